package com.melmero.fourth.crawler.data.api;

import com.melmero.fourth.crawler.data.model.SetCrawlingEntity;

import io.reactivex.Single;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Process-wide Retrofit client for the V4 crawl-rule server (GETMALL / SETMALL), in the manner of
 * the legacy crawler's GetSetAPI.
 */
public class GetSetMallAPI {
    private static final String HOST = "https://parcelapi.example/sops/";
    private static volatile GetSetMallAPI mInstance;
    private final API mAPI;

    public interface API {
        @GET("getCrawlingInfo_v4")
        Single<Response<ResponseBody>> getCrawlingInfo(@Query("authKey") String authKey,
                                                       @Query("shopCode") String shopCode,
                                                       @Query("userUid") String userUid,
                                                       @Query("osDivide") String osDivide,
                                                       @Query("libVersion") String libVersion);

        @GET
        Single<Response<ResponseBody>> getCrawlingInfo(@Url String url);

        @POST("getMallData_v4")
        Single<Response<ResponseBody>> setCrawlingInfo(@Query("shopCode") String shopCode,
                                                       @Query("authKey") String authKey,
                                                       @Query("userUid") String userUid,
                                                       @Query("serviceKey") String serviceKey,
                                                       @Query("authtype") String authType,
                                                       @Query("authVersion") String authVersion,
                                                       @Query("orderDetailUrlCount") String orderDetailUrlCount,
                                                       @Query("osDivide") String osDivide,
                                                       @Query("appUserId") String appUserId,
                                                       @Body SetCrawlingEntity setMall);

        @POST
        Single<Response<ResponseBody>> setCrawlingInfo(@Url String url, @Body SetCrawlingEntity setMall);

        @GET("appLog.sops")
        Single<Response<ResponseBody>> appLog(@Query("serviceKey") String serviceKey,
                                              @Query("shopCode") String shopCode,
                                              @Query("userId") String userId);
    }

    public static GetSetMallAPI getInstance() {
        synchronized (GetSetMallAPI.class) {
            if (mInstance == null) mInstance = new GetSetMallAPI();
            return mInstance;
        }
    }

    private GetSetMallAPI() {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(2, TimeUnit.MINUTES)
                .readTimeout(2, TimeUnit.MINUTES)
                .build();
        mAPI = new Retrofit.Builder()
                .baseUrl(HOST)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(API.class);
    }

    public API getApi() {
        return mAPI;
    }
}
