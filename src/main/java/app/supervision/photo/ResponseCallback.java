package app.supervision.photo;

import functions.OneArgFunction;
import intrinsics.KotlinChecks;
import runtime.UnitValue;

import np.com.ebps.feature.shared.model.response.PostImageSuccessResponse;

/**
 * kind 0 treats the argument as an upload success response; any other kind treats it as a
 * Throwable.
 */
public final class ResponseCallback implements OneArgFunction
{
    public final int kind;

    public final ImageUploadView listener;

    public ResponseCallback(ImageUploadView presenter, int kind)
    {
        this.kind = kind;
        this.listener = presenter;
    }

    @Override
    public Object invoke(Object response)
    {
        switch (this.kind)
        {
            case 0:
            {
                PostImageSuccessResponse res = (PostImageSuccessResponse) response;
                ImageUploadView viewPresenter = this.listener;
                // Progress is dismissed before the null check, so it closes even when a null
                // response makes the check throw.
                viewPresenter.dismissProgress();
                KotlinChecks.checkNotNull(res);
                viewPresenter.showUploadSuccess(res);
                return UnitValue.INSTANCE;
            }

            default:
            {
                Throwable error = (Throwable) response;
                ImageUploadView viewPresenter = this.listener;
                viewPresenter.dismissProgress();
                String message = error.getLocalizedMessage();
                // A null message is shown as empty text.
                viewPresenter.showError(message == null ? "" : message);
                return UnitValue.INSTANCE;
            }
        }
    }
}
