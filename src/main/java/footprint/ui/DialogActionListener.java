package footprint.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import location.LocationPrompt;

import np.com.ebps.feature.footprint.BuildingFootprintActivity;

import reporting.DialogCallback;

/**
 * Action 0 clears vertices, 1 opens location settings, and any other value dismisses and notifies
 * a DialogCallback. The target must match the action's type or the cast throws.
 */
public final class DialogActionListener implements DialogInterface.OnClickListener {

    public final int action;
    public final Object target;

    public DialogActionListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    /**
     * @param dialog The dialog that received the click
     * @param which The button that was clicked (ex.
     *              {@link android.content.DialogInterface#BUTTON_POSITIVE}) or the position
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (action){
            case 0:
                ((BuildingFootprintActivity) target).clearVertices();
                break;
            case 1:
                // A null target passes the cast and skips the intent, but the dialog is still
                // dismissed.
                Context context = (Context) target;
                if (context != null) {
                    context.startActivity(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
                }
                // Unlike the default branch, this requires a non-null dialog.
                dialog.dismiss();
                break;
            default:
                if (dialog != null) {
                    dialog.dismiss();
                }
                ((DialogCallback) target).onDismissed();
                break;
        }
    }

    // Opens the location settings when clicked; the prompt itself is not kept.
    public DialogActionListener(Context context, LocationPrompt prompt) {
        this.action = 1;
        this.target = context;
    }
}
