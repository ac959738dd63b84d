// Stand-in for the engine's service connection holder (play-services-measurement internals, not served).
package app.measurement;

public class ServiceConnectionHolder {
    public boolean connecting;
    public final MeasurementClient client;

    public ServiceConnectionHolder(MeasurementClient client) {
        this.client = client;
    }
}
