/*
 * Holds two Retrofit clients behind one lazily created instance. The first has two-minute timeouts
 * and serves the mall-data endpoint; the second serves app certification and shop search.
 * getInstance builds the object once, and the field initializers create each proxy from its own
 * Retrofit. Callers fetch the proxies with getMAPI and getMCertAPI and read the raw Response
 * themselves.
 */
package com.melmero.shopping.chameleon.persistence;

import com.melmero.shopping.chameleon.model.CertUserInfo;

import io.reactivex.Observable;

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

@SuppressWarnings("unused")
public final class ChameleonMkshop {
    private static volatile ChameleonMkshop mInstance;
    /**
     * Ends in a slash, so relative endpoint names resolve under this path segment instead of
     * replacing it.
     */
    private final String HOST = "https://parcelapi.partner.example/sops/";
    private final Retrofit mRetrofit = new Retrofit.Builder()
            .baseUrl(HOST)
            .client(new OkHttpClient.Builder()
                    .connectTimeout(2, TimeUnit.MINUTES)
                    .readTimeout(2, TimeUnit.MINUTES)
                    .writeTimeout(2, TimeUnit.MINUTES)
                    .build())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build();

    private API mAPI = mRetrofit.create(API.class);

    private final String CERT_HOST = "https://cert-api.service.example/";
    /**
     * Sets no client, so Retrofit builds its own OkHttpClient with OkHttp's default timeouts
     * rather than the two-minute ones above.
     */
    private final Retrofit mCertRetrofit = new Retrofit.Builder()
            .baseUrl(CERT_HOST)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build();

    private CertAPI mCertAPI = mCertRetrofit.create(CertAPI.class);

    private ChameleonMkshop() {
    }

    public static final Companion Companion = new Companion();

    public static final class Companion {

        private Companion() {
        }

        public ChameleonMkshop getInstance() {
            // Locks on the ChameleonAPI class object, so first-time creation here and in that
            // class runs one at a time.
            synchronized (ChameleonAPI.class) {
                if (mInstance == null) {
                    mInstance = new ChameleonMkshop();
                }
                return mInstance;
            }
        }
    }

    /**
     *
     * mkshop 서버 통신 API definition
     *
     */
    public interface API {

        /**
         * A GET, so all six values travel in the query string, and any null one is omitted.
         */
        @GET("mksSetMallData.sops")
        Observable<Response<ResponseBody>> mksSetMallData(
                @Query("tier") String tier,
                @Query("key") String key,
                @Query("userUid") String userUid,
                @Query("shopCode") String shopCode,
                @Query("first") String first,
                @Query("authKey") String authKey
        );
    }

    /**
     *
     * App 인증 및 쇼핑몰 리스트 조회 API
     *
     */
    public interface CertAPI {
        /**
         * Gson serializes the CertUserInfo body to JSON.
         */
        @POST("cert_user")
        Observable<Response<ResponseBody>> certUser(@Body CertUserInfo certUserInfo);

        /**
         * Although this is a POST, it sends no body; tier, key and search go in the query string.
         */
        @POST("searchShop")
        Observable<Response<ResponseBody>> getSearchList(
                @Query("tier") String tier,
                @Query("key") String key,
                @Query("search") String search
        );

        @POST("totalCount")
        Observable<Response<ResponseBody>> getTotalCount(
                @Query("tier") String tier,
                @Query("key") String key
        );
    }

    public API getMAPI() {
        return mAPI;
    }

    public void setMAPI(API mAPI) {
        this.mAPI = mAPI;
    }

    public CertAPI getMCertAPI() {
        return mCertAPI;
    }

    /**
     * Replaces the certification proxy for every later caller of getMCertAPI.
     */
    public void setMCertAPI(CertAPI mCertAPI) {
        this.mCertAPI = mCertAPI;
    }
}
