package base;

import app.base.BasePresenter;
import app.base.BaseView;
import app.mvp.MvpView;

/**
 * Presenter for views that are attached either as a plain MvpView or as a BaseView.
 */
public class AppPresenter extends BasePresenter<MvpView> {
    public void attachView(BaseView view) {
        super.attachView(view);
    }
}
