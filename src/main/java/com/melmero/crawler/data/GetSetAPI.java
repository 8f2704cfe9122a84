/*
 * Builds one shared Retrofit client for the parcel API and exposes its endpoint interface.
 * getInstance creates the object on the first call, under a class lock. The constructor sets up
 * OkHttp with long timeouts, Gson for JSON bodies and RxJava 2, so each endpoint returns an
 * Observable or a Single. Callers take the interface through getAPI and subscribe to start a
 * request.
 */
package com.melmero.crawler.data;

import com.melmero.crawler.model.BasketGetModel;
import com.melmero.crawler.model.GetMallModel;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.HeaderMap;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Url;

public class GetSetAPI {
    /**
     * Volatile and written only in the synchronized getInstance, so every thread sees the single
     * instance once it exists.
     */
    private static volatile GetSetAPI mInstance = null;
    private static final String HOST = "https://parcelapi.example/sops/";
    private Retrofit mRetrofit;
    private API mAPI;

    public interface API {
        /**
         * Relative paths like this one are resolved against HOST, so the request goes under the
         * sops base path.
         */
        @GET("singlePageInfo.sops")
        Observable<BasketGetModel> getBasketCrawlingData(@Query("serviceType") String serviceType, @Query("shopCode") String code, @HeaderMap Map<String, String> header);

        @GET("crawlingInfo.sops")
        Observable<GetMallModel> getCrawlingData(@Query("authKey") String authKey,
                                                 @Query("shopCode") String code,
                                                 @Query("userUid") String userUid,
                                                 @Query("osDivide") String osDivide, @HeaderMap Map<String, String> header);

        @GET
        Observable<GetMallModel> getCrawlingData(@Url String url, @HeaderMap Map<String, String> header);

        /**
         * Response<ResponseBody> hands back the raw status and body, so an HTTP error status
         * arrives as a value instead of failing the stream.
         */
        @Multipart
        @POST
        Observable<Response<ResponseBody>> setMall(@Url String url,
                                                   @Part MultipartBody.Part data,
                                                   @Header("Content-Encoding") String contentEncoding,
                                                   @Header("User-Agent") String userAgent);

        @Multipart
        @POST
        Observable<Response<ResponseBody>> setMall(@Url String url,
                                                   @Part MultipartBody.Part data,
                                                   @HeaderMap Map<String, String> header);


        /**
         * Single emits one result for the log call, and nothing is sent until it is subscribed.
         */
        @GET("appLog.sops")
        Single<Response<ResponseBody>> addLog(@Query("serviceKey") String key,
                             @Query("shopCode") String code,
                             @Query("userId") String userId);
    }

    public static synchronized GetSetAPI getInstance() {
        if (mInstance == null) mInstance = new GetSetAPI();
        return mInstance;
    }

    private GetSetAPI() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        // Connect, read and write each allow two minutes, so a slow server can hold a request that
        // long before it fails.
        builder.connectTimeout(2, TimeUnit.MINUTES);
        builder.readTimeout(2, TimeUnit.MINUTES);
        builder.writeTimeout(2, TimeUnit.MINUTES);

        OkHttpClient client = builder.build();

        mRetrofit = new Retrofit.Builder()
                .baseUrl(HOST)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        // Retrofit generates the API implementation once here, and getAPI returns that same object
        // on every call.
        mAPI = mRetrofit.create(API.class);
    }

    public API getAPI() {
        return mAPI;
    }
}
