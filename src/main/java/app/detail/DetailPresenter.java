package app.detail;

import app.base.BasePresenter;
import app.data.DataRepository;
import app.mvp.MvpView;

/**
 * Presenter whose token is turned into the owner-detail request by SupervisionActions kind 2.
 */
public class DetailPresenter extends BasePresenter<MvpView> {
    public DataRepository repository = new DataRepository();
}
