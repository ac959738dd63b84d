// Stand-in for the crash reporter's background prefetch work (Crashlytics internals, not served).
package reporting;

import java.util.concurrent.Callable;

import settings.LoginPresenter;

public class BackgroundRunnable implements Callable<Object> {
    public final CrashWorker worker;
    public final int kind;
    public final LoginPresenter settings;

    public BackgroundRunnable(CrashWorker worker, int kind, LoginPresenter settings) {
        this.worker = worker;
        this.kind = kind;
        this.settings = settings;
    }

    @Override
    public Object call() {
        return settings;
    }
}
