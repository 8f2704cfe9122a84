/*
 * Builds one shared Retrofit client for the backup server and exposes its request interface.
 * Callers get the object through getInstance and then reach the endpoints through getBackupAPI.
 * Every endpoint returns an RxJava2 Single wrapping the raw Response, so callers check the status
 * and read the body themselves. Endpoints marked @Url take their address from the caller, while
 * the others use fixed paths resolved against BASEURL.
 */
package com.melmero.smartparcel.data.api;

import io.reactivex.Single;

import java.util.concurrent.TimeUnit;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public class BackupAPI {

    /**
     * Set once by getInstance; volatile makes the written reference visible to any thread that
     * reads the public field directly.
     */
    public static volatile BackupAPI mInstance;
    private API mAPI;

    public interface API {

        @GET
        @Streaming
        Single<Response<ResponseBody>> downloadZip(@Url String path);

        @GET
        Single<Response<ResponseBody>> getInformation(@Url String path);

        // 백업된 파일 목록 리스트 가져오기
        @GET("/backup-data/last-data/users/{userId}")
        Single<Response<ResponseBody>> getBackupData(@Path("userId") int userId);

        @Multipart
        @POST
        Single<Response<ResponseBody>> sendFile(
                @Url String url,
                @Part MultipartBody.Part file);

        /**
         * The caller builds the whole MultipartBody, including every part and the boundary, before
         * passing it in.
         */
        @POST("/backup-data")
        Single<Response<ResponseBody>> sendBackupFile(
                @Body MultipartBody body);

        @DELETE
        Single<Response<ResponseBody>> removeDB(@Url String url);

        // 첨부된 백업 파일 지우기
        @DELETE("/backup-data/{seq}")
        Single<Response<ResponseBody>> deleteBackupData(@Path("seq") int seq);
    }

    /**
     * Field initializers run before this body, so BASEURL is already set here even though it is
     * declared below.
     */
    private BackupAPI() {

        // Connect, read and write each time out after one minute, which allows for slow uploads
        // and downloads of backup files.
        OkHttpClient httpClient = new OkHttpClient.Builder()
                .connectTimeout(1, TimeUnit.MINUTES)
                .readTimeout(1, TimeUnit.MINUTES)
                .writeTimeout(1, TimeUnit.MINUTES)
                .build();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BASEURL)
                .client(httpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();

        mAPI = retrofit.create(API.class);
    }

    public static BackupAPI getInstance() {
        // Every call takes the class lock, so two threads that arrive at the same time still
        // create only one instance.
        synchronized (BackupAPI.class) {
            if (mInstance == null) {
                mInstance = new BackupAPI();
            }
            return mInstance;
        }
    }

    public API getBackupAPI() {
        return mAPI;
    }

    private String FILEBASEURL = "https://203.0.113.10:2323/saveFile/";
    private String BASEURL = "https://backup.example:1116";
}
