/*
 * Callbacks the photo upload flow makes on its screen: list local images, report an error message,
 * stop the progress indicator and report a successful upload response.
 */
package app.supervision.photo;

import java.util.List;

import np.com.ebps.feature.shared.model.database.ImageOffline;
import np.com.ebps.feature.shared.model.response.PostImageSuccessResponse;

import app.base.BaseView;

public interface ImageUploadView extends BaseView
{
    void showImages(List<ImageOffline> images);

    void showError(String message);

    void hideProgress();

    void showUploadSuccess(PostImageSuccessResponse response);
}
