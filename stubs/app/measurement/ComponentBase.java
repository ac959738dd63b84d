// Stand-in for the engine's component base class (play-services-measurement internals, not served): holds the app and reaches its preferences.
package app.measurement;

public abstract class ComponentBase {
    public final MeasurementApp app;

    public ComponentBase(MeasurementApp app) {
        this.app = app;
    }

    public void checkOnWorkerThread() {
        app.scheduler.checkOnWorkerThread();
    }

    public PreferenceLogger getPreferenceLogger() {
        return app.preferences;
    }
}
