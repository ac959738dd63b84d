/*
 * Callbacks that the supervision loader and controller make on the screen. Progress is shown and
 * hidden around each request, the loaded report or the submit answer arrives on success, and
 * errors come as an alert.
 */
package a4;

import app.callback.ResultCallback;
import app.mvp.MvpView;

import np.com.ebps.feature.shared.model.response.PostFinalSupervisionResponse;
import np.com.ebps.feature.shared.model.response.finalSupervision.FinalSuperVisionResponse;

/**
 * View of the final-supervision screen, driven by UploadController (the helpers are
 * W3.BaseActivity's).
 */
public interface SupervisionView extends MvpView {

    void showFinalSupervision(FinalSuperVisionResponse response);

    void onPostSupervisionSuccess(PostFinalSupervisionResponse response);

    boolean isNetworkAvailable();

    void showProgress();

    void hideProgress2();

    void showAlertWithCallback(String title, String message, ResultCallback callback);
}
