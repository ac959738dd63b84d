package Z3;

import W3.BaseActivity;
import app.base.BasePresenter;
import app.network.SessionExpiredException;
import app.util.DeviceUtils;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import kotlin.text.StringsKt;

/**
 * The splash's token check. Its rules are those of CallbackDispatcher's default check (logged in,
 * session valid, token set, token of the selected environment), but a failed check ends in
 * SessionExpiredException instead of the expired-login alert, so the splash routes to login.
 */
public final class SplashPresenter extends BasePresenter<SplashView> {
    @Override
    public final Single<String> getToken() {
        return Single.create(new SingleOnSubscribe<String>() {
            @Override
            public void subscribe(SingleEmitter<String> emitter) {
                // The view is the splash activity. One that is gone before the check leaves the
                // Single without a signal.
                BaseActivity activity = (BaseActivity) getView();
                if (activity == null) {
                    return;
                }
                String deviceId = DeviceUtils.getDeviceId(activity);
                if (activity.isLoggedIn() && activity.isSessionValid() && deviceId != null && !StringsKt.isBlank(deviceId)
                        && activity.isApiEnvReady()) {
                    emitter.onSuccess(deviceId);
                } else {
                    emitter.onError(new SessionExpiredException());
                }
            }
        }).subscribeOn(AndroidSchedulers.mainThread());
    }
}
