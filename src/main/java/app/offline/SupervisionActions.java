/*
 * Function callbacks selected by kind, serving several features. Kinds 0 and 1 replace the stored
 * offline images or the final supervision record. Kinds 2 to 5 and the default build
 * token-authenticated RxJava Singles for detail, stage, report and upload requests. Kind 6 handles
 * a building-footprint save response, and kinds 7 and 8 map Retrofit login and generic responses
 * onto a SingleEmitter. Kinds 0 and 1 run inside OfflineSupervisionRepository's performBlocking
 * calls and issue further performBlocking calls through OfflineClearActions and
 * OfflineQueryActions.
 */
package app.offline;

import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import io.reactivex.SingleEmitter;
import io.reactivex.internal.operators.single.SingleCreate;

import java.io.IOException;

import kotlin.Unit;
import kotlin.jdk7.AutoCloseableKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import np.com.ebps.R;
import okhttp3.ResponseBody;

import retrofit2.Response;

import android.app.Activity;
import android.widget.Toast;


import app.base.ApiRepository;
import app.clicks.ApplicationSession;
import app.data.DataRepository;
import L3.BuildingFootprintBinding;
import app.detail.DetailListPresenter;
import app.detail.DetailPresenter;
import app.detail.DetailRepository;
import app.network.ApiClient;
import app.services.Repositories;
import app.remote.LoginClient;
import app.remote.TokenIdRequest;
import app.remote.TokenLookupRequest;
import app.reports.ReportsRepository;
import app.stages.StagePresenter;
import app.submit.ReportSubmission;
import a4.UploadController;

import java.util.ArrayList;

import np.com.ebps.feature.footprint.BuildingFootprintActivity;
import np.com.ebps.feature.shared.model.database.FinalSupervisionOffline;
import np.com.ebps.feature.shared.model.footprint.FootprintSaveResponse;
import np.com.ebps.feature.shared.model.footprint.SaveBuildingFootprintRequest;
import np.com.ebps.feature.shared.model.response.LoginResponse;
import np.com.ebps.feature.shared.model.response.finalSupervision.FinalSuperVisionResponse;

/**
 * Callback that carries an owner and an argument. The kind value decides what invoke does and which
 * runtime types the owner, the argument and the incoming value must have. A wrong pairing fails
 * with ClassCastException inside invoke.
 */
public final class SupervisionActions implements Function1 {
    /**
     * Selects the branch in invoke. Kinds 0 and 1 receive an SQLiteConnection, kinds 2 to 5 and
     * the default receive a token String, and kinds 6 to 8 receive a Retrofit Response.
     */
    public final int kind;
    /**
     * For kinds 0 and 1 this is the OfflineSupervisionRepository whose database and adapters are
     * used; for the other kinds it is the presenter, session, activity, emitter or controller the
     * result is applied to.
     */
    public final Object owner;
    public final Object argument;

    public SupervisionActions(Object owner, int kind, Object argument) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                SQLiteConnection connection = (SQLiteConnection) obj;
                // The given connection is only checked for null. Both steps below run as separate
                // performBlocking calls on the repository's database, clearing first so that a
                // successful run leaves just the given list stored.
                Intrinsics.checkNotNullParameter(connection, "<unused var>");
                ArrayList images = (ArrayList) this.argument;
                OfflineSupervisionRepository offlineSupervisionRepository = (OfflineSupervisionRepository) this.owner;
                // Replace all stored images with the given list
                DBUtil.performBlocking(offlineSupervisionRepository.database, false, true, new OfflineClearActions(0));
                // The images go to OfflineQueryActions kind 1, which skips null entries and reuses
                // the repository's image adapter.
                DBUtil.performBlocking(offlineSupervisionRepository.database, false, true, new OfflineQueryActions(offlineSupervisionRepository, 1, images));
                return Unit.INSTANCE;
            case 1:
                SQLiteConnection connection2 = (SQLiteConnection) obj;
                Intrinsics.checkNotNullParameter(connection2, "<unused var>");
                FinalSupervisionOffline data = (FinalSupervisionOffline) this.argument;
                // data is checked before anything is deleted, so a null argument fails without
                // clearing the stored record.
                Intrinsics.checkNotNullParameter(data, "data");
                OfflineSupervisionRepository offlineSupervisionRepository2 = (OfflineSupervisionRepository) this.owner;
                // clear empties final_supervision_offline before the single insert, so a
                // successful call replaces any stored record with data.
                offlineSupervisionRepository2.clear();
                DBUtil.performBlocking(offlineSupervisionRepository2.database, false, true, new OfflineQueryActions(offlineSupervisionRepository2, 2, data));
                return Unit.INSTANCE;
            case 2:
                String token = (String) obj;
                Intrinsics.checkNotNullParameter(token, "token");
                DataRepository dataRepository = ((DetailPresenter) this.owner).repository;
                if (dataRepository != null) {
                    // The request wraps the API client, the token and the Long argument; kind 4
                    // builds the same request type with 0 as the last argument and a different
                    // owner.
                    ApiClient apiClient = (ApiClient) dataRepository.api;
                    apiClient.getClass();
                    TokenIdRequest tokenIdRequest = new TokenIdRequest(apiClient, token, (Long) this.argument, 1);
                    // Nothing is sent here: the request starts only when the returned Single is
                    // subscribed, once per subscriber.
                    return new SingleCreate<>(tokenIdRequest);
                }
                // A null repository yields null instead of a Single, so the caller must handle a
                // null result.
                return null;
            case 3:
                String token2 = (String) obj;
                Intrinsics.checkNotNullParameter(token2, "token");
                DetailRepository detailRepository = ((DetailListPresenter) this.owner).repository;
                if (detailRepository != null) {
                    ApiClient apiClient2 = detailRepository.api;
                    apiClient2.getClass();
                    // Same pattern as kind 2, but the repository comes from DetailListPresenter
                    // and the request type is TokenLookupRequest.
                    TokenLookupRequest tokenLookupRequest = new TokenLookupRequest(apiClient2, token2, (Long) this.argument);
                    return new SingleCreate<>(tokenLookupRequest);
                }
                return null;
            case 4:
                String token3 = (String) obj;
                Intrinsics.checkNotNullParameter(token3, "token");
                DetailRepository detailRepository2 = ((StagePresenter) this.owner).repository;
                if (detailRepository2 != null) {
                    ApiClient apiClient3 = detailRepository2.api;
                    apiClient3.getClass();
                    TokenIdRequest tokenIdRequest2 = new TokenIdRequest(apiClient3, token3, (Long) this.argument, 0);
                    return new SingleCreate<>(tokenIdRequest2);
                }
                return null;
            case 5:
                String token4 = (String) obj;
                Intrinsics.checkNotNullParameter(token4, "token");
                // This kind has no null branch; a null services field throws NullPointerException
                // at getClass.
                Repositories recordsRepository = ((ApplicationSession) this.owner).services;
                recordsRepository.getClass();
                FinalSuperVisionResponse finalSuperVisionResponse = (FinalSuperVisionResponse) this.argument;
                ApiClient apiClient4 = (ApiClient) recordsRepository.api;
                apiClient4.getClass();
                // Kind 5 and the default kind both build ReportSubmission, passing 1 and 2
                // respectively as the last argument.
                ReportSubmission reportSubmission = new ReportSubmission(apiClient4, token4, finalSuperVisionResponse, 1);
                return new SingleCreate<>(reportSubmission);
            case 6:
                Response result = (Response) obj;
                BuildingFootprintActivity buildingFootprintActivity = (BuildingFootprintActivity) this.owner;
                BuildingFootprintBinding binding = buildingFootprintActivity.binding;
                // binding is a late-initialized property; reaching this branch before it is set
                // throws UninitializedPropertyAccessException.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The save button is re-enabled before the outcome is checked, so it is usable
                // again after both success and failure.
                binding.saveButton.setEnabled(true);
                // Success here depends only on the HTTP status; the body may still be null.
                boolean saved = result.isSuccessful();
                String toastText = null;
                SaveBuildingFootprintRequest saveBuildingFootprintRequest = (SaveBuildingFootprintRequest) this.argument;
                if (saved) {
                    FootprintSaveResponse footprintSaveResponse = (FootprintSaveResponse) result.body();
                    // A null body or a null message falls back to the footprint_saved string
                    // resource.
                    if (footprintSaveResponse == null || (toastText = footprintSaveResponse.getMessage()) == null) {
                        toastText = buildingFootprintActivity.getString(R.string.footprint_saved);
                        Intrinsics.checkNotNullExpressionValue(toastText, "getString(...)");
                    }
                    Toast.makeText(buildingFootprintActivity, toastText, Toast.LENGTH_LONG).show();
                    // Returns RESULT_OK with the footprint taken from the request that was
                    // sent, not from the response, then closes the screen.
                    buildingFootprintActivity.setResult(Activity.RESULT_OK, buildingFootprintActivity.getIntent().putExtra("FOOTPRINT_JSON", saveBuildingFootprintRequest.getBuildingFootprint()));
                    buildingFootprintActivity.finish();
                } else {
                    // The failure text is formatted with the integer result.code(). The dialog has
                    // only an OK button, which has no action attached.
                    String failureText = buildingFootprintActivity.getString(R.string.footprint_save_failed, Integer.valueOf(result.code()));
                    Intrinsics.checkNotNullExpressionValue(failureText, "getString(...)");
                    androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(buildingFootprintActivity);
                    String failureTitle = buildingFootprintActivity.getString(R.string.footprint_save_failed_title);
                    builder.setTitle(failureTitle);
                    builder.setMessage(failureText);
                    builder.setPositiveButton(android.R.string.ok, null);
                    builder.show();
                }
                return Unit.INSTANCE;
            case 7:
                Response loginResult = (Response) obj;
                LoginResponse loginResponse = loginResult != null ? (LoginResponse) loginResult.body() : null;
                SingleEmitter loginEmitter = (SingleEmitter) this.owner;
                // A null result, a null body, or a failed response all take the error path.
                if (loginResponse == null || !loginResult.isSuccessful()) {
                    // Unlike kind 8, a missing or unreadable error body leaves errorText null, and
                    // errorFromBody receives that null.
                    String errorText = null;
                    if (loginResult != null) {
                        ResponseBody errorBody = loginResult.errorBody();
                        try {
                            if (errorBody != null) {
                                errorText = errorBody.string();
                            }
                        } catch (IOException unreadable) {
                            // An unreadable error body is treated like a missing one.
                        }
                    }
                    ((LoginClient) this.argument).getClass();
                    loginEmitter.onError(ApiRepository.errorFromBody(errorText));
                } else {
                    // The earlier check already ruled out a null body; checkNotNull repeats that
                    // check before onSuccess.
                    Object body = loginResult.body();
                    Intrinsics.checkNotNull(body);
                    loginEmitter.onSuccess(body);
                }
                return Unit.INSTANCE;
            case 8:
                Response callResult = (Response) obj;
                SingleEmitter cb = (SingleEmitter) this.owner;
                // Uses the same success test as OfflineQueryActions kind 5, but collects the text
                // into a variable that starts as null.
                if (callResult == null || !callResult.isSuccessful() || callResult.body() == null) {
                    String message = null;
                    if (callResult != null) {
                        ResponseBody errorBody = callResult.errorBody();
                        try {
                            if (errorBody != null) {
                                message = errorBody.string();
                            }
                        } catch (IOException unreadable) {
                            // An unreadable error body is treated like a missing one.
                        }
                    }
                    // Null becomes the empty string, so errorFromBody never receives null from
                    // this kind.
                    if (message == null) {
                        message = "";
                    }
                    java.util.Objects.requireNonNull(this.argument);
                    cb.onError(ApiRepository.errorFromBody(message));
                } else {
                    cb.onSuccess(callResult.body());
                }
                return Unit.INSTANCE;
            default:
                String token5 = (String) obj;
                Intrinsics.checkNotNullParameter(token5, "token");
                // Uses the upload controller's reports repository; as in kinds 2 to 4, a null
                // repository returns null instead of a Single.
                UploadController uploadController = (UploadController) this.owner;
                ReportsRepository reportsRepository = uploadController.repository;
                if (reportsRepository != null) {
                    FinalSuperVisionResponse finalSuperVisionResponse2 = (FinalSuperVisionResponse) this.argument;
                    ApiClient apiClient5 = (ApiClient) reportsRepository.api;
                    apiClient5.getClass();
                    ReportSubmission reportSubmission2 = new ReportSubmission(apiClient5, token5, finalSuperVisionResponse2, 2);
                    return new SingleCreate<>(reportSubmission2);
                }
                return null;
        }
    }
}
