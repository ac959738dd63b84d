/*
 * Kotlin one-argument function that reports an image upload outcome to an ImageUploadView. Kind 0
 * treats the argument as the success response and any other kind as the error. Both paths stop the
 * progress indicator first and return Unit.
 */
package app.supervision.photo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import np.com.ebps.feature.shared.model.response.PostImageSuccessResponse;

public final class ResponseCallback implements Function1
{
    public final int kind;

    public final ImageUploadView listener;

    public ResponseCallback(ImageUploadView view, int kind)
    {
        this.kind = kind;
        this.listener = view;
    }

    @Override
    public Object invoke(Object response)
    {
        switch (this.kind)
        {
            case 0:
            {
                PostImageSuccessResponse res = (PostImageSuccessResponse) response;
                ImageUploadView view = this.listener;
                // Runs before the null check, so progress is hidden even when a null response then
                // throws NullPointerException.
                view.hideProgress2();
                Intrinsics.checkNotNull(res);
                view.showUploadSuccess(res);
                return Unit.INSTANCE;
            }

            default:
            {
                // A non-Throwable argument here throws ClassCastException.
                Throwable error = (Throwable) response;
                ImageUploadView view = this.listener;
                view.hideProgress2();
                String message = error.getLocalizedMessage();
                // getLocalizedMessage can be null, e.g. for an exception built without a message,
                // and an empty string is shown instead.
                view.showError(message == null ? "" : message);
                return Unit.INSTANCE;
            }
        }
    }
}
