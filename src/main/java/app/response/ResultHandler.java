package app.response;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.base.ApiRepository;
import app.clicks.CallbackDispatcher;
import app.callbacks.CallbackWrapper;
import app.network.ApiClient;
import app.sanitation.SanitationLoadHandler;
import app.sanitation.SanitationSaveCallback;
import app.util.DeviceUtils;
import io.reactivex.Single;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import np.com.ebps.feature.sanitation.SanitationActivity;
import np.com.ebps.feature.shared.model.sanitation.MessageResponse;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Response;
import tasks.ApiUtils;

/**
 * Kind 5 (the only kind) takes the sanitation save's response for the SanitationActivity target:
 * a refused save goes to the save-error handler; an accepted one uploads the new photos, or
 * finishes with the server's message when there are none.
 */
public final class ResultHandler implements Function1 {

    public final int kind;
    public final Object target;

    public ResultHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        SanitationActivity activity = (SanitationActivity) target;
        Response response = (Response) value;
        MessageResponse body = (MessageResponse) response.body();
        if (!response.isSuccessful() || body == null) {
            String errorBody = null;
            try {
                if (response.errorBody() != null) {
                    errorBody = response.errorBody().string();
                }
            } catch (IOException ignored) {
                // An unreadable error body gives the generic message.
            }
            new SanitationLoadHandler(activity, 0).invoke(ApiRepository.errorFromBody(errorBody));
            return Unit.INSTANCE;
        }
        String message = body.getMessage();
        if (activity.photoFiles.isEmpty()) {
            activity.finishWithMessage(message);
            return Unit.INSTANCE;
        }
        // One part "files" per photo, in the order they were added.
        List<MultipartBody.Part> parts = new ArrayList<>();
        for (File file : activity.photoFiles) {
            parts.add(MultipartBody.Part.createFormData("files", file.getName(), RequestBody.create(MediaType.parse("image/jpeg"), file)));
        }
        Single single = ApiUtils.toRequestCall(ApiClient.getInstance().getApiService().uploadSanitationPhotos(DeviceUtils.getDeviceId(activity), activity.buildingPermitId, parts));
        if (single != null) {
            ConsumerSingleObserver observer = new ConsumerSingleObserver(
                    new CallbackDispatcher(19, new SanitationSaveCallback(activity, message, 0)),
                    new CallbackWrapper(23, new SanitationSaveCallback(activity, message, 1)));
            single.subscribe(observer);
            activity.disposables.add(observer);
        }
        return Unit.INSTANCE;
    }
}
