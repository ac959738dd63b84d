/*
 * Creates one OkHttp client per ApiClient, with RequestInterceptor added and two-minute connect
 * and call timeouts. getApiService then lazily turns that client into a Retrofit ApiService whose
 * calls return RxJava 2 types, with bodies decoded by lenient Gson. ApiEnvironment.baseUrl is read
 * only when the service is first built, so a later change to that field never reaches the cached
 * service.
 */
package app.network;

import com.google.gson.GsonBuilder;

import interceptor.RequestInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit {@link ApiService} on a shared OkHttp client.
 */
public final class ApiClient {
    public static ApiClient instance;

    public final OkHttpClient httpClient;

    public ApiService apiService;

    public ApiService secondaryService;

    public ApiClient() {
        httpClient = new OkHttpClient.Builder()
            .addInterceptor(new RequestInterceptor())
            .connectTimeout(2, TimeUnit.MINUTES)
            .callTimeout(2, TimeUnit.MINUTES)
            .build()
        ;
    }

    public static synchronized ApiClient getInstance() {
        if (instance == null) {
            instance = new ApiClient();
        }
        return instance;
    }

    /** ApiService for the base URL override, or the default server when none is set. */
    public ApiService getApiService() {
        if (apiService == null) {
            Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
            String raw = ApiEnvironment.baseUrl;
            String primaryUrl = raw != null ? raw : "https://permits.example/";
            // Retrofit rejects a base URL without a trailing slash, so one is appended when
            // absent, and relative paths such as api/token resolve beneath it.
            retrofitBuilder.baseUrl( // Must end with /
                primaryUrl.endsWith("/") ? primaryUrl : primaryUrl + "/"
            );
            retrofitBuilder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
            retrofitBuilder.addConverterFactory(GsonConverterFactory.create(
                new GsonBuilder().setLenient().create()
            ));
            retrofitBuilder.client(httpClient);

            // Cached, so every later call returns this same service.
            apiService = retrofitBuilder.build().create(ApiService.class);
        }

        return apiService;
    }
}
