package app.presentation;

import app.base.BasePresenter;
import app.base.BaseView;
import app.mvp.LoginCheckCallback;
import app.mvp.MvpPresenter;
import app.mvp.MvpView;
import app.offline.SupervisionActions;
import detail.DetailFragment;
import io.reactivex.Single;
import io.reactivex.functions.BiConsumer;
import io.reactivex.functions.Function;
import land.LandFragment;
import np.com.ebps.feature.shared.model.response.appDetail.chauhaddiDetail.ChauhaddiDetail;
import np.com.ebps.feature.shared.model.response.appDetail.landDetail.LandDetail;
import np.com.ebps.feature.shared.model.response.appDetail.ownerDetail.OwnerDetail;
import tasks.ApiUtils;

/**
 * Loads one tab of the application detail screen for the application id. kind picks the tab:
 * 0 Charkilla (GET api/ChauhaddiInfo), 1 Detail (GET api/DetailApplication), 2 Land (GET
 * api/LandDetail). The request waits for the presenter's session check (getToken), and its answer
 * (the body, or the error with the server's message) goes to the view attached when it arrives.
 */
public final class LoadDetailAction implements LoginCheckCallback, Function, BiConsumer {
    public final MvpPresenter presenter;
    public final int kind;
    public final Long id;

    public LoadDetailAction(MvpPresenter presenter, int kind, Long id) {
        this.presenter = presenter;
        this.kind = kind;
        this.id = id;
    }

    @Override
    public void onLoginChecked(MvpView view) {
        BaseView baseView = (BaseView) view;
        // Without a network the progress is hidden and no request is made.
        if (!baseView.isNetworkAvailable()) {
            baseView.hideProgress2();
            return;
        }
        baseView.showProgress();
        BasePresenter basePresenter = (BasePresenter) presenter;
        Single single = ApiUtils.toRequestCall(basePresenter.getToken().flatMap(this));
        basePresenter.disposables.add(single.subscribe(this));
    }

    /**
     * The token from the session check becomes this tab's request, built by SupervisionActions
     * kinds 2 (owner detail, DetailPresenter), 3 (charkilla, DetailListPresenter) and 4 (land
     * detail, StagePresenter); it emits the body, or the server's error.
     */
    @Override
    public Object apply(Object token) {
        switch (kind) {
            case 1:
                return new SupervisionActions(presenter, 2, id).invoke(token);
            case 2:
                return new SupervisionActions(presenter, 4, id).invoke(token);
            default:
                return new SupervisionActions(presenter, 3, id).invoke(token);
        }
    }

    @Override
    public void accept(Object result, Object error) {
        BaseView view = (BaseView) ((BasePresenter) presenter).getView();
        if (view == null) {
            return;
        }
        view.hideProgress2();
        if (error != null) {
            String message = ((Throwable) error).getLocalizedMessage();
            if (message == null) {
                view.showDefaultErrorToast();
            } else {
                view.showAlertWithCallback("Error", message, null);
            }
            return;
        }
        switch (kind) {
            case 1:
                ((DetailFragment) view).showDetail((OwnerDetail) result);
                break;
            case 2:
                ((LandFragment) view).showDetail((LandDetail) result);
                break;
            default:
                ((ChauhaddiDetailView) view).showDetail((ChauhaddiDetail) result);
                break;
        }
    }
}
