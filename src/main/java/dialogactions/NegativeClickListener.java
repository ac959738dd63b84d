package dialogactions;

import android.content.DialogInterface;

import dialogs.DialogState;

/**
 * Negative button of a permission dialog (kind 2): closes it without running the state's actions.
 */
public final class NegativeClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final DialogState state;

    public NegativeClickListener(int kind, DialogState state) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
