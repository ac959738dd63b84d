package app.stages;

import app.base.BasePresenter;
import app.detail.DetailRepository;
import app.mvp.MvpView;

/**
 * Presenter whose token is turned into the land-detail request by SupervisionActions kind 4.
 */
public class StagePresenter extends BasePresenter<MvpView> {
    public DetailRepository repository = new DetailRepository();
}
