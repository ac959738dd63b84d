package footprint.ui;

import android.content.DialogInterface;

import np.com.ebps.feature.footprint.BuildingFootprintActivity;

/**
 * Removes the vertex at the index fixed when the listener was built.
 */
public final class SelectDialogListener implements DialogInterface.OnClickListener {

    public final BuildingFootprintActivity activity;
    public final int index;

    public SelectDialogListener(BuildingFootprintActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    /**
     * @param dialog The dialog that received the click
     * @param which The button that was clicked (ex.
     *              {@link android.content.DialogInterface#BUTTON_POSITIVE}) or the position
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The clicked button or list position in which is ignored.
        activity.removeVertex(index);
    }
}
