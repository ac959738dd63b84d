/*
 * Reports the end of an image upload to an ApplicationView. Kind 0 treats the input as a
 * PostImageSuccessResponse and any other kind as a Throwable. Both cases hide the second progress
 * indicator and log, and return Unit so the class fits an RxJava Function.
 */
package app.clicks;

import android.util.Log;

import kotlin.Unit;

import io.reactivex.functions.Function;
import np.com.ebps.feature.shared.model.response.PostImageSuccessResponse;

public final class UploadResultHandler implements Function {
    public final int kind;
    public final ApplicationView presenter;

    public UploadResultHandler(ApplicationView presenter, int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public final Object apply(Object obj) {
        switch (kind) {
            case 0: {
                PostImageSuccessResponse response = (PostImageSuccessResponse) obj;

                this.presenter.hideProgress2();

                Log.d("UploadSuccess", "Images uploaded successfully");

                return Unit.INSTANCE;
            }

            default: {
                Throwable error = (Throwable) obj;

                this.presenter.hideProgress2();
                // Only the message is logged, without the stack trace, and the log shows "null"
                // when the error has no message.
                Log.e("UploadError", "Error uploading images: " + error.getMessage());

                return Unit.INSTANCE;
            }

        }
    }
}
