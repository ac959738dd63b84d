package Z3;

import app.mvp.MvpView;

/**
 * The launcher screen: it only routes, to the main screen or to login.
 */
public interface SplashView extends MvpView {
    void navigateToLogin();

    void navigateToMain();
}
