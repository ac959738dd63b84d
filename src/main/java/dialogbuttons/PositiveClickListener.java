package dialogbuttons;

import android.content.DialogInterface;

import java.util.ArrayList;

import dialogs.DialogState;
import kotlin.jvm.functions.Function1;

/**
 * Positive button of a permission dialog (kind 2): runs every action kept in the dialog state,
 * e.g. opening the app settings.
 */
public final class PositiveClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final DialogState state;

    public PositiveClickListener(int kind, DialogState state) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        for (Object listener : (ArrayList) this.state.listeners) {
            ((Function1) listener).invoke(dialog);
        }
    }
}
