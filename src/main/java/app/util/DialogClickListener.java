package app.util;

import android.content.DialogInterface;

import app.callback.ResultCallback;
import app.upload.TaskHandler;

/**
 * kind 0 confirms the TaskHandler target; kind 1 reports an alert's OK to the ResultCallback
 * target, if there is one. The dialog closes itself after either.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final Object target;
    public final int kind;

    public DialogClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0:
                ((TaskHandler) target).onConfirm();
                break;
            default:
                if (target != null) {
                    ((ResultCallback) target).onResult();
                }
                break;
        }
    }
}
