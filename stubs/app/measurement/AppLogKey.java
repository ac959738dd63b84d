// Stand-in for the engine's redacting app id wrapper used in log lines (play-services-measurement internals, not served).
package app.measurement;

public final class AppLogKey {
    public final String appId;

    public AppLogKey(String appId) {
        this.appId = appId;
    }

    @Override
    public String toString() {
        return appId;
    }
}
