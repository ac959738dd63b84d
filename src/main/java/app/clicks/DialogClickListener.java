/*
 * Routes clicks by kind. Kind 0 hides the target text view and submits through the search
 * fragment's session, kind 1 opens the selected supervision photo in ImageDetailActivity, and any
 * other value launches the system image picker. Kind 1 and the default dismiss the listener as an
 * AlertDialog after starting the activity, so in those cases the listener must be that dialog.
 */
package app.clicks;

import android.app.AlertDialog;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import app.callbacks.CallbackWrapper;
import app.mvp.MvpPresenter;
import app.supervision.photo.SupervisionPhotoFragment;

import java.io.File;

import np.com.ebps.libs.utils.ImageDetailActivity;

public final class DialogClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final View.OnCreateContextMenuListener listener;

    public DialogClickListener(Object target, View.OnCreateContextMenuListener listener, int kind) {
        this.kind = kind;
        this.target = target;
        this.listener = listener;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                ((TextView) target).setVisibility(View.GONE);
                // For kind 0 the listener must be an ApplicationSearchFragment rather than a
                // dialog.
                MvpPresenter session = ((ApplicationSearchFragment) listener).session;
                session.submit(new CallbackWrapper(9, session));
                break;
            }
            case 1: {
                SupervisionPhotoFragment.ImageSlot imageSlot = (SupervisionPhotoFragment.ImageSlot) target;
                SupervisionPhotoFragment fragment = imageSlot.fragment;
                Intent intent = new Intent(fragment.getContext(), ImageDetailActivity.class);
                // imageSlot counts from 1, so slot 1 reads the first entry in images.
                File file = (File) fragment.images.get(fragment.imageSlot - 1);
                String imageUrl;
                // An empty slot puts a null "image" extra into the intent.
                if (file != null) {
                    imageUrl = file.getAbsolutePath();
                } else {
                    imageUrl = null;
                }
                intent.putExtra("image", imageUrl);
                fragment.startActivity(intent);
                ((AlertDialog) listener).dismiss();
                break;
            }
            default: {
                SupervisionPhotoFragment.AddImage addImage = (SupervisionPhotoFragment.AddImage) target;
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                intent.setType("image/*");
                // The picked image comes back to the fragment's onActivityResult with request code
                // 9999, so the same code must be checked there.
                addImage.fragment.startActivityForResult(intent, 9999);
                ((AlertDialog) listener).dismiss();
                break;
            }
        }
    }
}
