package app.sanitation;

import A4.F;

import android.widget.Toast;

import app.core.n_2;

import np.com.ebps.R;
import np.com.ebps.feature.sanitation.SanitationActivity;

import q3.l_2;

/**
 * Kind 0 receives a save outcome, and any other kind receives a Throwable. Both finish the
 * activity with the message first and then toast on failure.
 */
public final class SanitationSaveCallback implements l_2 {

    public final int kind;
    public final SanitationActivity activity;
    public final String message;

    public SanitationSaveCallback(SanitationActivity sanitationActivity, String str, int i) {
        this.kind = i;
        this.activity = sanitationActivity;
        this.message = str;
    }

    @Override // q3.l_2
    public final Object k(Object p) {
        SanitationActivity activity = this.activity;
        String message = this.message;
        switch (this.kind) {
            case 0:
                F outcome = (F) p;
                int i = SanitationActivity.STATIC_FLAG;
                activity.finishWithMessage(message);
                // The toast appears only when outcome.a.d() is false. Duration 1 is
                // Toast.LENGTH_LONG.
                if (!outcome.a.d()) {
                    Toast.makeText(activity, activity.getString(R.string.error_save_failed), 1).show();
                }
                return n_2.a;
            default:
                Throwable it = (Throwable) p;
                int i2 = SanitationActivity.STATIC_FLAG;
                activity.finishWithMessage(message);
                Toast.makeText(activity, activity.getString(R.string.error_save_failed), 1).show();
                return n_2.a;
        }
    }
}
