/*
 * One adapter object stands in for three callback types, and what target is depends on which
 * interface the caller invokes. The RxJava Consumer forwards to a ResponseCallback, the Play
 * services success listener forwards to a ConsumerFactory, and the activity result callback treats
 * target as a PermissionRequest. In the last case a denied permission can open a non-cancelable
 * explanation dialog whose buttons share one DialogState.
 */
package app.supervision.photo;

import android.app.AlertDialog;
import android.content.Context;

import java.util.ArrayList;

import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.Fragment;

import com.google.android.gms.tasks.OnSuccessListener;

import dialogactions.NegativeClickListener;
import dialogbuttons.PositiveClickListener;
import dialogs.DialogState;
import app.offline.ConsumerFactory;
import io.reactivex.functions.Consumer;
import np.com.ebps.R;
import permissions.PermissionRequest;

public final class PermissionCallbackWrapper implements Consumer, OnSuccessListener, ActivityResultCallback
{
    /**
     * Cast on each call to the type the invoked interface expects; a mismatched target throws
     * ClassCastException.
     */
    public final Object target;

    public PermissionCallbackWrapper(Object target)
    {
        this.target = target;
    }

    @Override
    public void accept(Object response)
    {
        ((ResponseCallback) target).invoke(response);
    }

    @Override
    public void onSuccess(Object response)
    {
        ((ConsumerFactory) target).invoke(response);
    }

    @Override
    public void onActivityResult(Object response)
    {
        // permission denied: explain why it is needed
        if (!(((Boolean) response).booleanValue()))
        {
            // The response is the Boolean grant result; a null response would already have failed
            // on unboxing above.
            PermissionRequest state = (PermissionRequest) target;

            // A denial produces a dialog only when this flag is set.
            boolean show = state.showDialog;

            if (show)
            {
                Fragment host = (Fragment) state.host;

                Context context = host.getContext();

                // A detached fragment has no context, so no dialog is shown then.
                if (context != null)
                {
                    // Shared by both button listeners and by the listener list filled after the
                    // dialog is shown.
                    DialogState dialogState = new DialogState();

                    AlertDialog.Builder builder = new AlertDialog.Builder(context);

                    builder.setTitle("Camera");
                    builder.setMessage("The permission is required to use this feature. Please enable it in the app settings.");
                    // Not cancelable, so the user must choose one of the two buttons to close it.
                    builder.setCancelable(false);

                    builder.setPositiveButton("Okay", new PositiveClickListener(2, dialogState));

                    builder.setNegativeButton(context.getString(R.string.permission_cancel),
                            new NegativeClickListener(2, dialogState));

                    builder.create().show();
                    // Created with the dialog's context and added to the same DialogState the
                    // button listeners hold, once the dialog is already showing.
                    final ConsumerFactory consumer = new ConsumerFactory(9, context);

                    ((ArrayList) dialogState.listeners).add(consumer);
                }
            }
        }
    }
}
