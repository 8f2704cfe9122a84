/*
 * Lazily builds one shared pair of Retrofit clients that decode JSON with Gson and return RxJava2
 * Observables. The common client creates API, whose relative paths resolve against the common base
 * URL. The image client creates FileDownloadAPI, whose methods take full URLs per call. Only API
 * is exposed through a getter.
 */
package com.melmero.shopping.utils;

import com.melmero.shopping.model.OpenStatusModel;
import com.melmero.shopping.model.PromotionModel;
import com.melmero.shopping.model.SNSModel;
import com.melmero.shopping.model.ShodaLibModel;
import com.melmero.shopping.model.ShodaLibSelectModel;
import com.melmero.shopping.model.ShopsModel;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public class ShoppingDiaryApi {
    private Retrofit commonRetrofit;
    private Retrofit imageRetrofit;

    private API api;
    private FileDownloadAPI fileDownloadApi;
    /**
     * volatile together with the synchronized getter ensures every thread sees the fully built
     * instance.
     */
    private static volatile ShoppingDiaryApi instance = null;

    private ShoppingDiaryApi() {
        // Retrofit requires each base URL to end with '/', otherwise the build fails; relative
        // paths such as shopping_shops_v3 are appended after it.
        commonRetrofit = new Retrofit.Builder()
                .baseUrl("http://www.parcel-service.example/common/")
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();

        imageRetrofit = new Retrofit.Builder()
                .baseUrl("http://img.parcel-service.example/image/shopping/")
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();


        api = commonRetrofit.create(API.class);
        fileDownloadApi = imageRetrofit.create(FileDownloadAPI.class);
    }

    /**
     * The first call builds both clients; later calls return the same object. Synchronization
     * stops two threads from building twice.
     */
    public static synchronized ShoppingDiaryApi getInstance() {
        if(instance == null) {
            instance = new ShoppingDiaryApi();
        }

        return instance;
    }

    public API getApi() {
        return api;
    }

    public interface API {

        @GET("shoda_promotion_select")
        Observable<PromotionModel> getPromotion(@Query("version") String version
                , @Query("app") String app
                , @Query("os") String os
        );

        @GET("shopping_shops_v3")
        Observable<ShopsModel> getShopList(@Query("version") String version
                , @Query("app") String app
                , @Query("os") String os
        );

        @GET("open_status_s")
        Observable<OpenStatusModel> getShopStatus(@Query("version") String version
                , @Query("app") String app
                , @Query("os") String os
        );

        /**
         * Takes only a version, unlike the other endpoints, which also send app and OS versions.
         */
        @GET("sns_login")
        Observable<SNSModel> getSnsInfo(@Query("version") String version);

        @GET("shoda_lib_select")
        Observable<ShodaLibSelectModel> getLibInfo(@Query("version") String version
                , @Query("app") String app
                , @Query("os") String os
        );
    }

    public interface FileDownloadAPI {
        @GET
        Observable<ShodaLibModel> getShoppingLibJson(@Url String url);

        @GET
        @Streaming
        Observable<Response<ResponseBody>> downloadLib(@Url String url);

        @GET
        Observable<Response<ResponseBody>> getCrawlerInfo(@Url String url);
    }
}
