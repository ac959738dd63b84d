/*
 * Implements several callback interfaces in one class, with kind deciding which type target is
 * cast to and what is done with it. accept forwards the value to a handler's apply or invoke.
 * apply forwards to a mapper and returns the result as a SingleSource for flat-mapping.
 * onInfoWindowClick either offers to remove a footprint vertex or recentres the map.
 * onLoginChecked either starts loading offline images or passes the device ID to a waiting
 * SingleEmitter. Each kind works only with the target type its branch casts to, and a wrong
 * pairing fails with ClassCastException when the callback runs.
 */
package app.clicks;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.P_2;

import app.base.BaseView;
import app.binding.RecyclerBinding;
import androidx.core.os.CancellationSignal;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import app.mvp.LoginCheckCallback;
import app.mvp.MvpView;
import app.offline.ConsumerFactory;
import app.offline.DatabaseTask;
import app.offline.OfflineImageRepository;
import app.offline.OfflineQueryActions;
import app.offline.ProviderTask;
import app.offline.QueryMapper;
import tasks.RepositoryBase;
import app.offline.SupervisionActions;
import app.services.Repositories;
import io.reactivex.SingleSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import io.reactivex.SingleEmitter;
import app.supervision.SupervisionActionHandler;
import app.supervision.photo.ResponseCallback;
import app.upload.TaskHandler;
import com.google.android.gms.maps.model.LatLng;
import footprint.ui.SelectDialogListener;
import np.com.ebps.R;
import np.com.ebps.feature.footprint.BuildingFootprintActivity;
import np.com.ebps.feature.googleMap.MapRequestHandler;
import np.com.ebps.feature.googleMap.MapsActivity;
import ui.login.LoginHandler;

public final class CallbackDispatcher implements Consumer, Function, LoginCheckCallback, GoogleMap.OnInfoWindowClickListener, CancellationSignal.OnCancelListener {
    /**
     * Shared by all five callback methods, and the same value can mean different things in each:
     * 11 selects the vertex dialog in onInfoWindowClick but falls to the default ResponseCallback
     * branch in accept.
     */
    public final int kind;
    public final Object target;

    public CallbackDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onCancel() {
        // Ignores kind; target must be the operation object, which is null-checked before a() is
        // called on it.
        P_2.b_2 operation = (P_2.b_2) target;
        Intrinsics.checkNotNullParameter(operation, "this$0");
        operation.a();
    }

    @Override
    public void accept(Object data) {
        // Kinds that are not listed, such as 0, 3, 5, 11, 16 and 20, reach the default branch, so
        // their target must be a ResponseCallback.
        switch (kind) {
            case 1:
                ApplicationResultHandler deleteHandler = (ApplicationResultHandler) target;
                // The handler's Unit result is discarded; only the presenter calls it makes matter
                // here.
                deleteHandler.apply(data);
                break;

            case 2:
                ApplicationResultHandler postHandler = (ApplicationResultHandler) target;
                postHandler.apply(data);
                break;

            case 4:
                ApplicationResultHandler getHandler = (ApplicationResultHandler) target;
                getHandler.apply(data);
                break;

            case 6:
                OfflineQueryActions actions = (OfflineQueryActions) target;
                actions.invoke(data);
                break;

            case 7:
                ApplicationResultHandler listHandler = (ApplicationResultHandler) target;
                listHandler.apply(data);
                break;

            case 8:
                FootprintMapAction listener = (FootprintMapAction) target;
                listener.invoke(data);
                break;

            case 9:
                SupervisionActions supervisionActions = (SupervisionActions) target;
                supervisionActions.invoke(data);
                break;

            case 10:
                ConsumerFactory consumer = (ConsumerFactory) target;
                consumer.invoke(data);
                break;

            case 12:
                OfflineQueryActions offlineActions = (OfflineQueryActions) target;
                offlineActions.invoke(data);
                break;

            case 13:
                QueryMapper queryMapper = (QueryMapper) target;
                queryMapper.invoke(data);
                break;

            case 14:
                MapRequestHandler handler1 = (MapRequestHandler) target;
                handler1.invoke(data);
                break;

            case 15:
                MapRequestHandler handler2 = (MapRequestHandler) target;
                handler2.invoke(data);
                break;

            case 17:
                LoginHandler loginHandler = (LoginHandler) target;
                loginHandler.invoke(data);
                break;

            case 18:
                LoginHandler tokenHandler = (LoginHandler) target;
                tokenHandler.invoke(data);
                break;

            case 19:
                kotlin.jvm.functions.Function1 resultHandler = (kotlin.jvm.functions.Function1) target;
                resultHandler.invoke(data);
                break;

            case 21:
                OfflineQueryActions trackActions = (OfflineQueryActions) target;
                trackActions.invoke(data);
                break;

            case 22:
                SupervisionActionHandler trackHandler = (SupervisionActionHandler) target;
                trackHandler.invoke(data);
                break;

            case 23:
                OfflineQueryActions authActions = (OfflineQueryActions) target;
                authActions.invoke(data);
                break;

            case 24:
                SupervisionActionHandler authHandler = (SupervisionActionHandler) target;
                authHandler.invoke(data);
                break;

            case 25:
                OfflineQueryActions listActions = (OfflineQueryActions) target;
                listActions.invoke(data);
                break;

            case 26:
                SupervisionActionHandler listImagesHandler = (SupervisionActionHandler) target;
                listImagesHandler.invoke(data);
                break;

            default:
                ResponseCallback callback = (ResponseCallback) target;
                callback.invoke(data);
                break;
        }
    }

    @Override
    public void onInfoWindowClick(Marker result) {
        switch (kind) {
            case 11: {
                BuildingFootprintActivity mActivity = (BuildingFootprintActivity) target;

                // Find index of the selected marker
                int removedIndex = mActivity.vertexMarkers.indexOf(result);

                // A marker that is not one of the vertex markers gives -1, and no dialog appears.
                if (removedIndex >= 0) {
                    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(mActivity);
                    dialogBuilder.setTitle(mActivity.getString(R.string.dialog_remove_coordinate_title));
                    // The message shows a 1-based position, so the vertex at index 0 appears as 1,
                    // while the listener receives the 0-based index.
                    dialogBuilder.setMessage(mActivity.getString(R.string.dialog_remove_coordinate_message, removedIndex + 1));
                    dialogBuilder.setPositiveButton(android.R.string.ok, new SelectDialogListener(mActivity, removedIndex));
                    // A null listener means cancel just closes the dialog.
                    dialogBuilder.setNegativeButton(android.R.string.cancel, null);
                    dialogBuilder.show();
                }

                break;
            }
            default: {
                MapsActivity mapsActivity = (MapsActivity) target;
                LatLng latLng = result.getPosition();
                Intrinsics.checkNotNullExpressionValue(latLng, "getPosition(...)");
                // In the maps screen, clicking any marker's info window moves the camera to that
                // marker's position.
                mapsActivity.moveCamera(latLng);
            }
        }
    }

    @Override
    public Object apply(Object input) {
        switch (kind) {
            // Only kind 5 uses a ConsumerFactory; kind 0 and every other value use a
            // RequestMapper.
            case 5:
                // A null input throws here, before the target is used.
                Intrinsics.checkNotNullParameter(input, "p0");
                ConsumerFactory f = (ConsumerFactory) target;
                return (SingleSource) f.invoke(input);

            case 0:
                Intrinsics.checkNotNullParameter(input, "p0");
                RequestMapper requestMapper = (RequestMapper) target;
                return (SingleSource) requestMapper.invoke(input);

            default:
                Intrinsics.checkNotNullParameter(input, "p0");
                RequestMapper requestCall = (RequestMapper) target;
                return (SingleSource) requestCall.invoke(input);
        }
    }

    @Override
    public void onLoginChecked(MvpView callback) {
        // Kind 3 expects an ApplicationSession as target and an ApplicationView as callback; every
        // other kind expects a BaseView callback and a SingleEmitter target.
        switch (kind) {
            case 3: {
                ApplicationView callbackView = (ApplicationView) callback;

                // Without a network the progress is hidden, the retry offered and no work is started.
                if (!callbackView.isNetworkAvailable()) {
                    callbackView.hideProgress2();
                    callbackView.showNoNetwork();
                    return;
                }

                callbackView.showProgress();

                ApplicationSession session = (ApplicationSession) target;
                Repositories repositories = session.services;
                // The same RecyclerBinding instance is given to both the ConsumerFactory and the
                // DatabaseTask below.
                RecyclerBinding callback1 = new RecyclerBinding(session, callbackView);

                final OfflineImageRepository offlineImages = (OfflineImageRepository) repositories.offlineImages;

                RepositoryBase.execute(
                        new ProviderTask(0, offlineImages),
                        new ConsumerFactory(1, callback1),
                        new DatabaseTask(3, callback1)
                );

                break;
            }

            default: {

                BaseView session2 = (BaseView) callback;
                // The device ID is emitted only if the user is logged in, the session is valid,
                // the ID is not blank and the API environment is ready; if any check fails, the
                // expired-login alert is shown and this method does not signal the emitter.
                boolean sessionValid = session2.isLoggedIn() && session2.isSessionValid();

                if (sessionValid) {
                    String deviceId = session2.getDeviceId();
                    if (deviceId != null && !StringsKt.isBlank(deviceId)) {
                        if (session2.isApiEnvReady()) {
                            String deviceId1 = session2.getDeviceId();
                            // The ID is read a second time, so the empty-string fallback matters
                            // only if the value changed between the two reads.
                            String array = deviceId1 == null ? "" : deviceId1;

                            ((SingleEmitter) target).onSuccess(array);
                            // Returning here keeps the expired-login alert from showing after a
                            // successful emit.
                            return;
                        }

                    }
                }

                session2.showAlertWithCallback("Error", "Your Login Has Expired", new TaskHandler(10, session2));

                break;
            }
        }

    }


}
