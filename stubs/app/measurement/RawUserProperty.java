// Stand-in for the engine's stored user property row (play-services-measurement internals, not served): app id, origin, name, time and value.
package app.measurement;

public final class RawUserProperty {
    public final String appId;
    public final String origin;
    public final String name;
    public final long timestamp;
    public final Object value;

    public RawUserProperty(String appId, String origin, String name, long timestamp, Object value) {
        this.appId = appId;
        this.origin = origin;
        this.name = name;
        this.timestamp = timestamp;
        this.value = value;
    }
}
