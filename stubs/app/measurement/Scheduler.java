// Stand-in for the engine's worker scheduler (play-services-measurement internals, not served): work runs in order on its own single worker thread.
package app.measurement;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;

public class Scheduler {
    private final ExecutorService worker = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "Measurement Worker");
        thread.setDaemon(true);
        return thread;
    });

    public void checkOnWorkerThread() {
    }

    public void clear() {
        checkOnWorkerThread();
    }

    public void post(Runnable runnable) {
        worker.execute(runnable);
    }

    public FutureTask submit(Callable callable) {
        FutureTask task = new FutureTask(callable);
        worker.execute(task);
        return task;
    }
}
