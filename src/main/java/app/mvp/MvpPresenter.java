package app.mvp;

/**
 * Presenter contract: a view is attached while its screen is shown. submit and execute run an
 * action with the attached view and do nothing while none is attached.
 */
public interface MvpPresenter<V extends MvpView> {
    void attachView(V view);

    void detachView();

    void submit(LoginCheckCallback action);

    void execute(LoginCheckCallback action);
}
