// Stand-in for the crash reporter's settings step (Crashlytics internals, not served): a success
// continuation that yields the settings controller.
package crashcore;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import settings.LoginPresenter;

public class SettingsTaskStep implements SuccessContinuation<Object, Object> {
    public final LoginPresenter settings;

    public SettingsTaskStep(LoginPresenter settings) {
        this.settings = settings;
    }

    @Override
    public Task<Object> then(Object result) {
        return Tasks.forResult(settings);
    }
}
