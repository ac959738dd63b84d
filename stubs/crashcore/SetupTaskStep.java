// Stand-in for the crash reporter's setup step (Crashlytics internals, not served): a success
// continuation run after the settings step; it completes at once.
package crashcore;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.ExecutorService;

import settings.LoginPresenter;

public class SetupTaskStep implements SuccessContinuation<Object, Object> {
    public final CallbackWrapperSecond core;
    public final String applicationId;
    public final LoginPresenter settings;
    public final ExecutorService executor;

    public SetupTaskStep(CallbackWrapperSecond core, String applicationId, LoginPresenter settings, ExecutorService executor) {
        this.core = core;
        this.applicationId = applicationId;
        this.settings = settings;
        this.executor = executor;
    }

    @Override
    public Task<Object> then(Object result) {
        return Tasks.forResult(null);
    }
}
