/*
 * Holds four untyped values that each callback reads through its own casts. onCancel tears down a
 * cancelled view animation of a fragment transition. subscribe fetches a supervision report and
 * routes its success and error to the emitter through supervision callbacks. onLoginChecked
 * uploads images: it first gets a token from the session's request, flat-maps that token into an
 * image upload, and reports the outcome to an ApplicationView while tracking the subscription in
 * the session's disposables.
 */
package app.clicks;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.P_2;

import app.callbacks.CallbackWrapper;
import androidx.core.os.CancellationSignal;
import app.mvp.LoginCheckCallback;
import app.mvp.MvpView;
import app.network.ApiService;
import app.offline.SupervisionActions;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.internal.operators.single.SingleFlatMap;
import app.supervision.SupervisionCallback;
import app.supervision.SupervisionEmitter;
import app.supervision.SupervisionRepository;
import tasks.ApiUtils;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

/**
 * The four fields mean different things per callback: a view and animation state for onCancel,
 * repository, token, id and stage for subscribe, session, apply number, device id and images for
 * onLoginChecked.
 */
public final class ChainedRequestTask implements LoginCheckCallback, SingleOnSubscribe, CancellationSignal.OnCancelListener {
    public final Object owner;
    public final Object text;

    public final Object from;
    public final Object to;

    public ChainedRequestTask(Object owner, Object text, Object from, Object to) {

        this.owner = owner;
        this.text = text;
        this.from = from;
        this.to = to;
    }

    @Override
    public void onCancel() {
        P_2 controller = (androidx.fragment.app.g_2) text;
        Intrinsics.checkNotNullParameter(controller, "this$0");
        androidx.fragment.app.g_2.b_2 animationInfo = (androidx.fragment.app.g_2.a_2) from;

        Intrinsics.checkNotNullParameter(animationInfo, "$animationInfo");
        P_2.b_2 operation = (P_2.b_2) to;
        Intrinsics.checkNotNullParameter(operation, "$operation");

        View view = (View) owner;

        // The animation is cleared first, then endViewTransition releases the view that the
        // container kept attached during the transition.
        view.clearAnimation();
        ViewGroup container = controller.a;
        container.endViewTransition(view);
        animationInfo.a();
        // The message is built only when verbose logging is on for this tag.
        if (Log.isLoggable("FragmentManager", Log.VERBOSE))
            Log.v("FragmentManager", "Animation from operation " + operation + " has been cancelled.");
    }

    @Override
    public void subscribe(SingleEmitter emitter) {
        SupervisionRepository repository = (SupervisionRepository) owner;

        ApiService apiService = repository.apiService;

        // Both values are cast to Long, so they must be boxed Long values or null.
        Long fromTime = (Long) from;
        Long toTime = (Long) to;

        // text is the Authorization token, from the report id and to the stage.
        Single request = ApiUtils.toRequestCall(apiService.getSupervisionReport((String) text, fromTime, toTime));

        // If toRequestCall returns null, nothing subscribes and the emitter never receives a
        // result.
        if (request != null) {
            SupervisionActions actions = new SupervisionActions(emitter, 8, repository);

            SupervisionCallback successCallback = new SupervisionCallback(actions, 9);

            SupervisionEmitter emitterCallback = new SupervisionEmitter(emitter, 4);
            SupervisionCallback errorCallback = new SupervisionCallback(emitterCallback, 10);

            request.subscribe(successCallback, errorCallback);
        }
    }

    @Override
    public void onLoginChecked(MvpView view) {
        ApplicationView applicationView = (ApplicationView) view;

        // Without a network the progress is hidden and the method returns; unlike kind 3 in
        // CallbackDispatcher, no no-network view is shown.
        if (!applicationView.isNetworkAvailable()) {
            applicationView.hideProgress2();
            return;
        }

        applicationView.showProgress();


        ApplicationSession applicationSession = (ApplicationSession) owner;

        // This Single supplies the token that TokenRequestFunction receives; SingleFlatMap then
        // switches to the upload Single it returns, so the upload starts only after the token has
        // arrived.
        Single requestCall = applicationSession.createRequest();

        String applyNo = (String) text;
        ArrayList images = (ArrayList) to;
        String deviceId = (String) from;

        // applyNo fills the constructor's userId slot and deviceId its password slot.
        TokenRequestFunction tokenRequest = new TokenRequestFunction(applicationSession, applyNo, deviceId, images);

        Single mapCall = new SingleFlatMap(requestCall, new CallbackWrapper(12, tokenRequest));

        Single request = ApiUtils.toRequestCall(mapCall);

        if (request != null) {
            UploadResultHandler successHandler = new UploadResultHandler(applicationView, 0);
            CallbackWrapper successCallback = new CallbackWrapper(13, successHandler);

            UploadResultHandler errorHandler = new UploadResultHandler(applicationView, 1);
            CallbackWrapper errorCallback = new CallbackWrapper(14, errorHandler);

            // A single observer carries both callbacks, so it can be added to the session's
            // disposables and disposed together with them.
            ConsumerSingleObserver observer = new ConsumerSingleObserver(successCallback, errorCallback);

            request.subscribe(observer);

            CompositeDisposable disposables = applicationSession.disposables;

            // Without a CompositeDisposable the upload still runs, but the session cannot dispose
            // it.
            if (disposables != null) {
                disposables.add(observer);
            }

        }

    }


}
