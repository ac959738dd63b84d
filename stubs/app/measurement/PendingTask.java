// Stand-in for the engine's delayed task (play-services-measurement internals, not served): a Runnable posted with a delay.
package app.measurement;

public class PendingTask implements Runnable {
    public final Runnable action;

    public PendingTask(Runnable action) {
        this.action = action;
    }

    @Override
    public void run() {
        action.run();
    }
}
