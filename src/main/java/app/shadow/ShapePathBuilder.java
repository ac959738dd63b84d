/*
 * Continues after the picked photos are stored offline. onSaved asks the presenter to run an
 * ApplicationLoader on the view, and onFailure shows a fixed error through the view.
 */
package app.shadow;

import android.content.Context;

import java.util.ArrayList;

import app.clicks.ApplicationLoader;
import app.supervision.photo.ImageUploadView;
import app.supervision.photo.ImagesPresenter;

/**
 * Result of saving the picked photos offline: once saved they are uploaded (ApplicationLoader kind
 * 1); a failed or empty save is reported to the view.
 */
public final class ShapePathBuilder {
    public final Context context;
    public final ImagesPresenter presenter;
    public final String idText;
    public final String refText;
    public final ArrayList allFiles;
    public final ImageUploadView view;
    public final Integer inspectionId;

    public ShapePathBuilder(Context context, ImagesPresenter presenter, String idText, String refText, ArrayList allFiles, ImageUploadView view, Integer inspectionId) {
        this.context = context;
        this.presenter = presenter;
        this.idText = idText;
        this.refText = refText;
        this.allFiles = allFiles;
        this.view = view;
        this.inspectionId = inspectionId;
    }

    public final void onSaved() {
        // The loader gets the presenter, idText, refText and allFiles exactly as given to the
        // constructor.
        this.presenter.runOnView(new ApplicationLoader(this.presenter, this.idText, this.refText, this.allFiles));
    }

    /**
     * The text is fixed; no cause of the failure reaches the user.
     */
    public final void onFailure() {
        this.view.showError("The images could not be saved on the device.");
    }
}
