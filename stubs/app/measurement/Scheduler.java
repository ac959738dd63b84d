// Stand-in for the engine's worker scheduler (play-services-measurement internals, not served): here work runs at once on the calling thread.
package app.measurement;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

public class Scheduler {
    public void checkOnWorkerThread() {
    }

    public void clear() {
        checkOnWorkerThread();
    }

    public void post(Runnable runnable) {
        runnable.run();
    }

    public FutureTask submit(Callable callable) {
        FutureTask task = new FutureTask(callable);
        task.run();
        return task;
    }
}
