package app.mvp;

/**
 * An action a presenter runs on its view, only while a view is attached.
 */
public interface LoginCheckCallback {
    void onLoginChecked(MvpView view);
}
