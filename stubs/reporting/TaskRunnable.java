// Stand-in for the crash reporter's callable runner (Crashlytics internals, not served): runs the
// callable and completes the source with its result or failure.
package reporting;

import com.google.android.gms.tasks.TaskCompletionSource;

public class TaskRunnable implements Runnable {
    public final BackgroundRunnable callable;
    public final TaskCompletionSource source;

    public TaskRunnable(BackgroundRunnable callable, TaskCompletionSource source) {
        this.callable = callable;
        this.source = source;
    }

    @Override
    public void run() {
        try {
            source.setResult(callable.call());
        } catch (Exception e) {
            source.setException(e);
        }
    }
}
