// Stand-in for an engine component that owns a scheduler (play-services-measurement internals, not served).
package app.measurement;

public class MeasurementContext {
    public final MeasurementApp app;

    public MeasurementContext(MeasurementApp app) {
        this.app = app;
    }

    public void assertInitialized() {
        MeasurementApp.checkInitialized(app.scheduler);
    }

    public Scheduler getScheduler() {
        return app.scheduler;
    }
}
