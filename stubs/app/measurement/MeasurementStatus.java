// Stand-in for the engine's scheduled one-shot (play-services-measurement internals, not served): startTime is non-zero while scheduled; fire runs the action.
package app.measurement;

public class MeasurementStatus {
    public long startTime;
    public final Runnable action;

    public MeasurementStatus(Runnable action) {
        this.action = action;
    }

    public void fire() {
        action.run();
    }
}
