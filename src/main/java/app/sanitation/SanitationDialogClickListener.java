/*
 * Handles a dialog click by the kind set at construction. Kind 0 treats the target as a
 * SanitationActivity and either launches the camera or starts an image pick. Kind 1 dismisses the
 * dialog and calls g() on the target. Any other kind dismisses a non-null dialog and calls a() on
 * the target. The target's runtime class must match the cast of the chosen branch, or onClick
 * throws ClassCastException.
 */
package app.sanitation;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.MediaStore;

import np.com.ebps.feature.sanitation.SanitationActivity;

public final class SanitationDialogClickListener implements DialogInterface.OnClickListener {

    /**
     * Picks the branch in onClick: 0 and 1 have their own branches and every other value falls to
     * the default.
     */
    public final int kind;
    public final Object target;

    public SanitationDialogClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            case 0:
                SanitationActivity sanitationActivity = (SanitationActivity) this.target;
                // which is the clicked position. Only 0 launches the camera; any other value,
                // including negative button constants, falls through to the gallery pick.
                if (which == 0) {
                    sanitationActivity.launchCamera();
                    return;
                }
                sanitationActivity.getClass();
                Intent intent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                intent.setType("image/*");
                // REQUEST_GALLERY identifies this pick when the result comes back.
                sanitationActivity.startActivityForResult(intent, SanitationActivity.REQUEST_GALLERY);
                return;
            case 1:
                // The dialog is closed before g() runs on the target.
                dialog.dismiss();
                ((f4.c_2) this.target).g();
                return;
            default:
                // Unlike kind 1, this branch accepts a null dialog and still calls a() on the
                // target.
                DialogInterface dialogInterface2 = dialog;
                if (dialogInterface2 != null) {
                    dialogInterface2.dismiss();
                }
                ((W1.e_2) this.target).a();
                return;
        }
    }
}
