/*
 * Base for components that add themselves to the app's component count when built and are marked
 * initialized at most once.
 */
package app.measurement;

public abstract class InitializableComponent extends ComponentBase {
    public boolean initialized;

    public InitializableComponent(MeasurementApp ctx) {
        super(ctx);
        MeasurementApp context = (MeasurementApp) app;
        context.componentCount++;
    }

    public final void checkInitialized() {
        if (!initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }

    public abstract boolean isDeferred();

    public final void initialize() {
        if (initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        // A deferred component is neither counted nor marked, so checkInitialized keeps throwing
        // and initialize may be called again.
        if (!isDeferred()) {
            MeasurementApp context = (MeasurementApp) app;
            context.initializedCount.incrementAndGet();
            initialized = true;
        }
    }
}
