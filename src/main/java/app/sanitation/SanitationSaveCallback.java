/*
 * Finishes a SanitationActivity with a fixed message after a save attempt, and adds a long
 * save-failed toast when the attempt did not succeed. Kind 0 receives a retrofit Response and
 * shows the toast only when isSuccessful() is false. Any other kind receives a Throwable and
 * always shows the toast. In both branches, finishWithMessage runs before the toast, which still
 * uses the activity as its context.
 */
package app.sanitation;

import retrofit2.Response;

import android.widget.Toast;

import kotlin.Unit;

import np.com.ebps.R;
import np.com.ebps.feature.sanitation.SanitationActivity;

import kotlin.jvm.functions.Function1;

public final class SanitationSaveCallback implements Function1 {

    /**
     * 0 expects a Response, and every other value expects a Throwable. The argument is cast
     * without a check.
     */
    public final int kind;
    public final SanitationActivity activity;
    public final String message;

    public SanitationSaveCallback(SanitationActivity activity, String message, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.message = message;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p) {
        SanitationActivity activity = this.activity;
        String message = this.message;
        switch (this.kind) {
            case 0:
                Response outcome = (Response) p;
                activity.finishWithMessage(message);
                // The toast appears only when outcome.isSuccessful() is false.
                if (!outcome.isSuccessful()) {
                    Toast.makeText(activity, activity.getString(R.string.error_save_failed), Toast.LENGTH_LONG).show();
                }
                return Unit.INSTANCE;
            default:
                Throwable it = (Throwable) p;
                activity.finishWithMessage(message);
                Toast.makeText(activity, activity.getString(R.string.error_save_failed), Toast.LENGTH_LONG).show();
                return Unit.INSTANCE;
        }
    }
}
