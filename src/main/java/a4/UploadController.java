package a4;

import U3.SupervisionLoader;

import W3.BaseActivity;

import app.base.BasePresenter;
import app.callback.ResultCallback;
import app.offline.SupervisionActions;
import app.reports.ReportsRepository;
import app.supervision.SupervisionCallback;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.schedulers.Schedulers;

import kotlin.text.StringsKt;

import np.com.ebps.feature.shared.model.response.finalSupervision.FinalSuperVisionResponse;

import app.util.DeviceUtils;
import tasks.ApiUtils;

/**
 * Presenter of the final-supervision screen: loads the report (SupervisionLoader kind 3 through
 * execute) and submits it with the page edits.
 */
public final class UploadController extends BasePresenter<SupervisionView> {
    public ReportsRepository repository = new ReportsRepository();

    /**
     * The stored session token, checked on the main thread like CallbackDispatcher's check (logged
     * in, session valid, token set, environment ready); a failed check shows the expired-login
     * alert, whose OK logs out. The token is delivered on an io thread.
     */
    @Override
    public final Single<String> getToken() {
        return Single.create(new SingleOnSubscribe<String>() {
            @Override
            public void subscribe(SingleEmitter<String> emitter) {
                final BaseActivity activity = (BaseActivity) getView();
                if (activity == null) {
                    return;
                }
                String deviceId = DeviceUtils.getDeviceId(activity);
                if (activity.isLoggedIn() && activity.isSessionValid() && deviceId != null && !StringsKt.isBlank(deviceId)
                        && activity.isApiEnvReady()) {
                    emitter.onSuccess(deviceId);
                    return;
                }
                activity.hideProgress2();
                activity.showMessage("Error", "Your Login Has Expired", new ResultCallback() {
                    @Override
                    public void onResult() {
                        activity.logout();
                    }
                });
            }
        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(Schedulers.io());
    }

    /**
     * Posts the report: token, then SupervisionActions' default kind (ReportSubmission); the answer
     * reaches onPostSupervisionSuccess, an error the view's alert.
     */
    public final void submitReport(FinalSuperVisionResponse report) {
        SupervisionView view = getView();
        if (view == null) {
            return;
        }
        if (!view.isNetworkAvailable()) {
            view.hideProgress2();
            return;
        }
        view.showProgress();
        ConsumerSingleObserver observer = new ConsumerSingleObserver(new SupervisionLoader(this, null, null, 1), new SupervisionLoader(this, null, null, 2));
        ApiUtils.applySchedulers(getToken().flatMap(new SupervisionCallback(new SupervisionActions(this, 9, report), 9))).subscribe(observer);
        this.disposables.add(observer);
    }
}
