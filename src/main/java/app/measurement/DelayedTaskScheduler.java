/*
 * Holds a pending task for its handler component. cancelPending removes that task from the owner's
 * handler and, when the reset flag is on, turns off the stored timeout setting.
 */
package app.measurement;

public final class DelayedTaskScheduler {
    public final HandlerComponent owner;
    public PendingTask pending;

    public DelayedTaskScheduler(HandlerComponent component) {
        this.owner = component;
    }

    public final void cancelPending() {
        HandlerComponent helper = this.owner;
        helper.checkOnWorkerThread();
        PendingTask task = this.pending;
        if (task != null) {
            helper.handler.removeCallbacks(task);
        }
        MeasurementApp preferences = (MeasurementApp) helper.app;
        if (preferences.config.getBoolean(null, FeatureFlags.RESET_TIMEOUT_ON_CANCEL)) {
            helper.getPreferenceLogger().timeoutEnabled.set(false);
        }
    }
}
