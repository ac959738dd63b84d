// Stand-in for the engine's install-referrer client (play-services-measurement internals, not served).
package app.measurement;

public class InstallReferrerClient {
    public final MeasurementApp app;

    public InstallReferrerClient(MeasurementApp app) {
        this.app = app;
    }
}
