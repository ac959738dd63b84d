/*
 * Describes the permit server's HTTP endpoints for Retrofit, each returning an RxJava Single that
 * emits the whole Response. A non-2xx reply therefore still arrives as a value, so callers must
 * check isSuccessful and the body themselves. login posts form fields and takes no header. Every
 * other call takes the Authorization header value as its first argument and sends that string
 * unchanged, so any scheme prefix must already be in it. Reads take an application id or an
 * inspection report id as the id query; writes post Gson-serialized bodies or multipart file
 * parts.
 */
package app.network;

import io.reactivex.Single;

import java.util.List;

import np.com.ebps.feature.shared.model.footprint.BuildingFootprintResponse;
import np.com.ebps.feature.shared.model.footprint.FootprintSaveResponse;
import np.com.ebps.feature.shared.model.footprint.SaveBuildingFootprintRequest;
import np.com.ebps.feature.shared.model.response.LoginResponse;
import np.com.ebps.feature.shared.model.response.PostFinalSupervisionResponse;
import np.com.ebps.feature.shared.model.response.PostImageSuccessResponse;
import np.com.ebps.feature.shared.model.response.appDetail.chauhaddiDetail.ChauhaddiDetail;
import np.com.ebps.feature.shared.model.response.appDetail.landDetail.LandDetail;
import np.com.ebps.feature.shared.model.response.appDetail.ownerDetail.OwnerDetail;
import np.com.ebps.feature.shared.model.response.applications.ApplicationBase;
import np.com.ebps.feature.shared.model.response.finalSupervision.FinalSuperVisionResponse;
import np.com.ebps.feature.shared.model.sanitation.MessageResponse;
import np.com.ebps.feature.shared.model.sanitation.SanitationReportResponse;
import np.com.ebps.feature.shared.model.sanitation.SanitationSaveRequest;

import okhttp3.MultipartBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * Instances come from Retrofit.create, as in ApiClient.getApiService; paths have no leading slash,
 * so they extend the base URL's path instead of replacing it.
 */
public interface ApiService {

    // ── Application list ──────────────────────────────────────────────────────

    @GET("api/Applications")
    Single<Response<ApplicationBase>> getApplications(
            @Header("Authorization") String bearerToken
    );

    /**
     * The two status filters are marked encoded, so Retrofit sends them as given and callers must
     * pass already percent-encoded text, while applicantName is encoded by Retrofit; a null
     * argument leaves that parameter out of the URL.
     */
    @GET("api/SearchApplication")
    Single<Response<ApplicationBase>> searchApplications(
            @Header("Authorization") String bearerToken,
            @Query("applicantName") String applicantName,
            @Query(value = "transactionStatus", encoded = true) String transactionStatus,
            @Query(value = "inspectionStatus", encoded = true) String inspectionStatus
    );

    // ── Auth ──────────────────────────────────────────────────────────────────

    @FormUrlEncoded
    @POST("api/token")
    Single<Response<LoginResponse>> login(
            @Field("grant_type") String grantType,
            @Field("username") String username,
            @Field("password") String password
    );

    // ── Application detail ────────────────────────────────────────────────────

    @GET("api/DetailApplication")
    Single<Response<OwnerDetail>> getOwnerDetail(
            @Header("Authorization") String bearerToken,
            @Query("id") Long applicationId
    );

    @GET("api/LandDetail")
    Single<Response<LandDetail>> getLandDetail(
            @Header("Authorization") String bearerToken,
            @Query("id") Long applicationId
    );

    /**
     * As with the other detail reads, a null applicationId omits the id query entirely rather than
     * sending an empty value.
     */
    @GET("api/ChauhaddiInfo")
    Single<Response<ChauhaddiDetail>> getChauhaddiInfo(
            @Header("Authorization") String bearerToken,
            @Query("id") Long applicationId
    );

    // ── Building Footprint ────────────────────────────────────────────────────

    @GET("api/BuildingFootPrint")
    Single<Response<BuildingFootprintResponse>> getBuildingFootprint(
            @Header("Authorization") String bearerToken,
            @Query("id") Long applicationId
    );

    /**
     * Shares its path with getBuildingFootprint and differs only by method; the request object is
     * serialized by the Retrofit converter, which ApiClient sets to Gson.
     */
    @POST("api/BuildingFootPrint")
    Single<Response<FootprintSaveResponse>> saveBuildingFootprint(
            @Header("Authorization") String bearerToken,
            @Body SaveBuildingFootprintRequest request
    );

    // ── Inspection Field Images ───────────────────────────────────────────────

    /** Upload field inspection images. */
    @Multipart
    @POST("api/UploadInspectionFieldImage")
    Single<Response<PostImageSuccessResponse>> uploadInspectionImages(
            @Header("Authorization") String bearerToken,
            @Query("id") String inspectionReportId,
            @Query("stage") String stageNumber,
            @Part List<MultipartBody.Part> parts
    );

    // ── Sanitation Report ─────────────────────────────────────────────────────

    @GET("api/SanitationReport")
    Single<Response<SanitationReportResponse>> getSanitationReport(
            @Header("Authorization") String bearerToken,
            @Query("id") Long inspectionReportId
    );

    /**
     * The report body and its photos travel in separate calls: this one posts the body, while
     * uploadSanitationPhotos sends multipart files for the same inspection report id.
     */
    @POST("api/SanitationReport")
    Single<Response<MessageResponse>> saveSanitationReport(
            @Header("Authorization") String bearerToken,
            @Body SanitationSaveRequest request
    );

    /** Upload sanitation photos. */
    @Multipart
    @POST("api/UploadSanitationPhoto")
    Single<Response<MessageResponse>> uploadSanitationPhotos(
            @Header("Authorization") String bearerToken,
            @Query("id") Long inspectionReportId,
            @Part List<MultipartBody.Part> parts
    );

    // ── Final Supervision Report ──────────────────────────────────────────────

    @GET("api/SupervisionReport")
    Single<Response<FinalSuperVisionResponse>> getSupervisionReport(
            @Header("Authorization") String bearerToken,
            @Query("id") Long inspectionReportId,
            @Query("stage") Long applicationStageId
    );

    /**
     * Posts the same FinalSuperVisionResponse type that getSupervisionReport returns, so an object
     * read there can be sent back after changes.
     */
    @POST("api/SupervisionReport")
    Single<Response<PostFinalSupervisionResponse>> submitFinalSupervision(
            @Header("Authorization") String bearerToken,
            @Body FinalSuperVisionResponse request
    );
}
