/*
 * Contract for views that keep a login session: the session and login checks, saving a login
 * response, logout, the progress and message helpers, and the device id.
 */
package app.base;

import app.callback.ResultCallback;
import app.mvp.MvpView;
import np.com.ebps.feature.shared.model.response.LoginResponse;

/**
 * View side of the login session, progress and messages.
 */
public interface BaseView extends MvpView {
    void logout();

    void showAlertWithCallback(String title, String message, ResultCallback<?> callback);

    void saveLoginSession(LoginResponse response);

    void hideProgress2();

    boolean isSessionValid();

    boolean isLoggedIn();

    void showToast(String message);

    boolean isNetworkAvailable();

    void showProgress();

    void showDefaultErrorToast();

    boolean isApiEnvReady();

    String getDeviceId();
}
