package app.offline;

import A4.F;

import android.widget.Toast;

import androidx.appcompat.app.AlertController;

import app.base.ApiRepository;
import app.clicks.ApplicationSession;
import app.data.DataRepository;
import app.databinding.FootprintBinding;
import app.detail.DetailListPresenter;
import app.detail.DetailPresenter;
import app.detail.DetailRepository;
import app.records.RecordsRepository;
import app.remote.ApiClient;
import app.remote.LoginClient;
import app.remote.TokenIdRequest;
import app.remote.TokenLookupRequest;
import app.reports.ReportsRepository;
import app.stages.StagePresenter;
import app.submit.ReportSubmission;
import app.upload.UploadController;

import j4.C_2;

import java.util.ArrayList;

import np.com.ebps.feature.footprint.BuildingFootprintActivity;
import np.com.ebps.feature.shared.model.database.FinalSupervisionOffline;
import np.com.ebps.feature.shared.model.footprint.FootprintSaveResponse;
import np.com.ebps.feature.shared.model.footprint.SaveBuildingFootprintRequest;
import np.com.ebps.feature.shared.model.response.LoginResponse;
import np.com.ebps.feature.shared.model.response.finalSupervision.FinalSuperVisionResponse;

/**
 * Callback that carries an owner and an argument. The kind value decides what k does and which
 * runtime types the owner, the argument and the incoming value must have. A wrong pairing fails
 * with ClassCastException inside k.
 */
public final class SupervisionActions implements q3.l_2 {
    public final int kind;
    public final Object owner;
    public final Object argument;

    public SupervisionActions(Object owner, int kind, Object argument) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public final Object k(Object obj) {
        // Kinds 0 and 1 are the write bodies used by insertImages and insertFinal. Kinds 2 to 5
        // and the default turn a token into a wrapped request. Kind 6 handles a footprint save
        // result. Kinds 7 and 8 pass a call result on to an emitter.
        switch (this.kind) {
            case 0:
                j0.a_2 connection = (j0.a_2) obj;
                r3.j_2.f(connection, "<unused var>");
                ArrayList images = (ArrayList) this.argument;
                OfflineSupervisionRepository offlineSupervisionRepository = (OfflineSupervisionRepository) this.owner;
                // Replace all stored images with the given list
                Z0.d_2.p(offlineSupervisionRepository.database, false, true, new OfflineClearActions(0));
                // The delete must run before this insert. Swapping the two calls would wipe out
                // the images just written. An empty list leaves the table empty.
                Z0.d_2.p(offlineSupervisionRepository.database, false, true, new OfflineQueryActions(offlineSupervisionRepository, 1, images));
                return c3.n_2.a;
            case 1:
                j0.a_2 connection2 = (j0.a_2) obj;
                r3.j_2.f(connection2, "<unused var>");
                FinalSupervisionOffline data = (FinalSupervisionOffline) this.argument;
                r3.j_2.f(data, "data");
                OfflineSupervisionRepository offlineSupervisionRepository2 = (OfflineSupervisionRepository) this.owner;
                // Clearing first means the table holds only this row afterwards. A leftover row
                // with the same id would otherwise make the OR ABORT insert fail.
                offlineSupervisionRepository2.clear();
                Z0.d_2.p(offlineSupervisionRepository2.database, false, true, new OfflineQueryActions(offlineSupervisionRepository2, 2, data));
                return c3.n_2.a;
            case 2:
                String token = (String) obj;
                r3.j_2.f(token, "token");
                DataRepository dataRepository = ((DetailPresenter) this.owner).repository;
                // When the presenter has no repository set, this returns null instead of a
                // request. Kinds 3, 4 and the default do the same, so callers must handle null.
                if (dataRepository != null) {
                    ApiClient apiClient = (ApiClient) dataRepository.api;
                    apiClient.getClass();
                    // The argument must be a Long. Kind 4 builds the same request type but passes
                    // 0 as the last argument instead of 1.
                    TokenIdRequest tokenIdRequest = new TokenIdRequest(apiClient, token, (Long) this.argument, 1);
                    return new R2.a_2<>(tokenIdRequest);
                }
                return null;
            case 3:
                String token2 = (String) obj;
                r3.j_2.f(token2, "token");
                DetailRepository detailRepository = ((DetailListPresenter) this.owner).repository;
                if (detailRepository != null) {
                    ApiClient apiClient2 = detailRepository.api;
                    apiClient2.getClass();
                    TokenLookupRequest tokenLookupRequest = new TokenLookupRequest(apiClient2, token2, (Long) this.argument);
                    return new R2.a_2<>(tokenLookupRequest);
                }
                return null;
            case 4:
                String token3 = (String) obj;
                r3.j_2.f(token3, "token");
                DetailRepository detailRepository2 = ((StagePresenter) this.owner).repository;
                if (detailRepository2 != null) {
                    ApiClient apiClient3 = detailRepository2.api;
                    apiClient3.getClass();
                    TokenIdRequest tokenIdRequest2 = new TokenIdRequest(apiClient3, token3, (Long) this.argument, 0);
                    return new R2.a_2<>(tokenIdRequest2);
                }
                return null;
            case 5:
                String token4 = (String) obj;
                r3.j_2.f(token4, "token");
                RecordsRepository recordsRepository = ((ApplicationSession) this.owner).services;
                // Kind 5 has no null branch. A null services field throws NullPointerException
                // here rather than returning null.
                recordsRepository.getClass();
                FinalSuperVisionResponse finalSuperVisionResponse = (FinalSuperVisionResponse) this.argument;
                ApiClient apiClient4 = (ApiClient) recordsRepository.api;
                apiClient4.getClass();
                // The argument must be a FinalSuperVisionResponse. The default kind builds the
                // same submission with 2 as the last argument instead of 1.
                ReportSubmission reportSubmission = new ReportSubmission(apiClient4, token4, finalSuperVisionResponse, 1);
                return new R2.a_2<>(reportSubmission);
            case 6:
                F result = (F) obj;
                BuildingFootprintActivity buildingFootprintActivity = (BuildingFootprintActivity) this.owner;
                FootprintBinding binding = buildingFootprintActivity.binding;
                if (binding == null) {
                    r3.j_2.k("binding");
                    throw null;
                }
                // The button is re-enabled before the branch, so it works again after both success
                // and failure.
                binding.saveButton.setEnabled(true);
                boolean saved = result.a.d();
                String string = null;
                SaveBuildingFootprintRequest saveBuildingFootprintRequest = (SaveBuildingFootprintRequest) this.argument;
                if (saved) {
                    FootprintSaveResponse footprintSaveResponse = (FootprintSaveResponse) result.b;
                    // The server's message is used when present. If the response body or its
                    // message is null, a bundled string is shown instead.
                    if (footprintSaveResponse == null || (string = footprintSaveResponse.getMessage()) == null) {
                        string = buildingFootprintActivity.getString(2131689593);
                        r3.j_2.e(string, "getString(...)");
                    }
                    Toast.makeText(buildingFootprintActivity, string, 1).show();
                    // Returns -1 (RESULT_OK) with the footprint taken from the request that was
                    // sent, not from the response, then closes the screen.
                    buildingFootprintActivity.setResult(-1, buildingFootprintActivity.getIntent().putExtra("FOOTPRINT_JSON", saveBuildingFootprintRequest.getBuildingFootprint()));
                    buildingFootprintActivity.finish();
                } else {
                    // The failure text is formatted with the integer result.a.g. The dialog has
                    // only an OK button, which has no action attached.
                    String string2 = buildingFootprintActivity.getString(2131689592, Integer.valueOf(result.a.g));
                    r3.j_2.e(string2, "getString(...)");
                    androidx.appcompat.app.d_2.a_2 builder = new androidx.appcompat.app.d_2.a_2(buildingFootprintActivity);
                    String string3 = buildingFootprintActivity.getString(2131689570);
                    AlertController.b_2 params = builder.a;
                    params.d = string3;
                    params.f = string2;
                    builder.b(android.R.string.ok, null);
                    builder.c();
                }
                return c3.n_2.a;
            case 7:
                F loginResult = (F) obj;
                LoginResponse loginResponse = loginResult != null ? (LoginResponse) loginResult.b : null;
                R2.a_2.a_3 loginEmitter = (R2.a_2.a_3) this.owner;
                // A null result, a null body, or result.a.d() being false all take the error path.
                if (loginResponse == null || !loginResult.a.d()) {
                    String errorText = null;
                    if (loginResult != null) {
                        C_2 errorBody = loginResult.c;
                        if (errorBody != null) {
                            errorText = errorBody.f();
                        }
                    }
                    ((LoginClient) this.argument).getClass();
                    loginEmitter.b(ApiRepository.errorFromBody(errorText));
                } else {
                    Object body = loginResult.b;
                    r3.j_2.c(body);
                    loginEmitter.c(body);
                }
                return c3.n_2.a;
            case 8:
                F callResult = (F) obj;
                R2.a_2.a_3 cb = (R2.a_2.a_3) this.owner;
                if (callResult == null || !callResult.a.d() || callResult.b == null) {
                    String message = null;
                    if (callResult != null) {
                        C_2 errorBody = callResult.c;
                        if (errorBody != null) {
                            message = errorBody.f();
                        }
                    }
                    // An empty string replaces null, so errorFromBody never receives null from
                    // this kind.
                    if (message == null) {
                        message = "";
                    }
                    ((ApiClient) this.argument).getClass();
                    cb.b(ApiRepository.errorFromBody(message));
                } else {
                    cb.c(callResult.b);
                }
                return c3.n_2.a;
            default:
                // Any kind not listed above lands here, not only 9.
                String token5 = (String) obj;
                r3.j_2.f(token5, "token");
                UploadController uploadController = (UploadController) this.owner;
                ReportsRepository reportsRepository = uploadController.repository;
                if (reportsRepository != null) {
                    FinalSuperVisionResponse finalSuperVisionResponse2 = (FinalSuperVisionResponse) this.argument;
                    ApiClient apiClient5 = (ApiClient) reportsRepository.api;
                    apiClient5.getClass();
                    ReportSubmission reportSubmission2 = new ReportSubmission(apiClient5, token5, finalSuperVisionResponse2, 2);
                    return new R2.a_2<>(reportSubmission2);
                }
                return null;
        }
    }
}
