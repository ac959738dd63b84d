/*
 * Declares GIS server calls as RxJava Singles of full Responses: gisLogin posts email and password
 * as form fields, and getWmsLayer fetches one named layer with an Authorization header.
 */
package app.network;

import io.reactivex.Single;

import np.com.ebps.feature.shared.model.gis.GisLoginResponse;
import np.com.ebps.feature.shared.model.gis.WmsLayerResponse;

import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Retrofit service for the GIS API.
 */
public interface GisApiService {

    /** Login by email + password. */
    @FormUrlEncoded
    @POST("api/login")
    Single<Response<GisLoginResponse>> gisLogin(
            @Field("email") String email,
            @Field("password") String password
    );

    /**
     * The layer name fills {layer}; Retrofit percent-encodes it because encoded is not set.
     */
    @GET("api/wms/{layer}")
    Single<Response<WmsLayerResponse>> getWmsLayer(
            @Header("Authorization") String bearerToken,
            @Path("layer") String layer
    );
}
