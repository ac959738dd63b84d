// Stand-in for the crash reporter's executors (Crashlytics internals, not served).
package reporting;

import java.util.concurrent.Executor;

public class CrashWorker {
    public final Executor backgroundExecutor;

    public CrashWorker(Executor backgroundExecutor) {
        this.backgroundExecutor = backgroundExecutor;
    }
}
