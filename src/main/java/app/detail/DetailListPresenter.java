package app.detail;

import app.base.BasePresenter;
import app.mvp.MvpView;

/**
 * Presenter whose token is turned into the charkilla request by SupervisionActions kind 3.
 */
public class DetailListPresenter extends BasePresenter<MvpView> {
    public DetailRepository repository = new DetailRepository();
}
