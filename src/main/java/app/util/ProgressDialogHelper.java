package app.util;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

/**
 * One shared modal progress dialog: show opens it over the given context, hide closes it.
 */
public final class ProgressDialogHelper {
    public static Dialog dialog;

    public final Context context;

    public ProgressDialogHelper(Context context) {
        this.context = context;
    }

    public final void show() {
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        dialog = new Dialog(context);
        dialog.setContentView(new ProgressBar(context));
        dialog.setCancelable(false);
        dialog.show();
    }

    public static void hide() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
