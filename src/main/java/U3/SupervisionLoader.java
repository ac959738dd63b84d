/*
 * Loads and shows the final-supervision report for one dpcId and stageId on the screen that
 * UploadController presents. The presenter runs one instance as a view action, and onLoginChecked
 * starts the request chain. The token from getToken reaches apply on the same object, and the
 * request it builds is subscribed with two fresh copies: kind 0 takes the report and kind 2 the
 * error. Only accept reads kind.
 */
package U3;

import a4.SupervisionView;
import a4.UploadController;

import app.clicks.ChainedRequestTask;
import app.mvp.LoginCheckCallback;
import app.mvp.MvpView;
import app.supervision.SupervisionRepository;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.internal.operators.single.SingleCreate;

import np.com.ebps.feature.shared.model.response.PostFinalSupervisionResponse;
import np.com.ebps.feature.shared.model.response.finalSupervision.FinalSuperVisionResponse;

import tasks.ApiUtils;

/**
 * kind 3 loads the report for dpcId and stageId (run on the view, then token -> GET
 * api/SupervisionReport through ChainedRequestTask); kinds 0, 1 and 2 take a result: the report,
 * the submit answer, or an error.
 */
public final class SupervisionLoader implements LoginCheckCallback, Function, Consumer {
    public final UploadController controller;
    public final Long dpcId;
    public final Long stageId;
    public final int kind;

    public SupervisionLoader(UploadController controller, Long dpcId, Long stageId, int kind) {
        this.controller = controller;
        this.dpcId = dpcId;
        this.stageId = stageId;
        this.kind = kind;
    }

    @Override
    public final void onLoginChecked(MvpView v) {
        SupervisionView view = (SupervisionView) v;
        // Offline, no request is made, so nothing is added to disposables.
        if (!view.isNetworkAvailable()) {
            view.hideProgress2();
            return;
        }
        view.showProgress();
        // Both copies keep the controller and ids but differ in kind, so accept routes success and
        // failure differently.
        ConsumerSingleObserver observer = new ConsumerSingleObserver(new SupervisionLoader(this.controller, this.dpcId, this.stageId, 0), new SupervisionLoader(this.controller, this.dpcId, this.stageId, 2));
        ApiUtils.applySchedulers(this.controller.getToken().flatMap(this)).subscribe(observer);
        // detachView clears disposables, which disposes this observer so no late callback reaches
        // a detached screen.
        this.controller.disposables.add(observer);
    }

    @Override
    public final Object apply(Object token) {
        return new SingleCreate<>(new ChainedRequestTask(new SupervisionRepository(), token, this.dpcId, this.stageId));
    }

    @Override
    public final void accept(Object value) {
        SupervisionView view = this.controller.getView();
        // A result that arrives after the screen has gone is dropped.
        if (view == null) {
            return;
        }
        view.hideProgress2();
        switch (this.kind) {
            case 0:
                view.showFinalSupervision((FinalSuperVisionResponse) value);
                return;
            case 1:
                view.onPostSupervisionSuccess((PostFinalSupervisionResponse) value);
                return;
            // Kind 2, or any kind other than 0 and 1, casts the value to Throwable. A null message
            // is shown as an empty string.
            default:
                String message = ((Throwable) value).getLocalizedMessage();
                view.showAlertWithCallback("Error", message == null ? "" : message, null);
        }
    }
}
