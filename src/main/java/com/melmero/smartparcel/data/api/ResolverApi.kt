/*
 * Singleton that holds two Retrofit interfaces. One queries the version resolver with the app and
 * OS versions, and the other streams library files from any full URL it is given.
 */
package com.melmero.smartparcel.data.api

import io.reactivex.Observable
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url

class ResolverApi private constructor() : Api("https://app.parcel-api.example/") {
    var mAPI: API
    /**
     * Stays null whenever mFileRetrofit is null during init, so callers must check it before
     * downloading.
     */
    var mFileAPI: FileDownloadAPI? = null

    companion object {
        @Volatile
        private var mInstance: ResolverApi? = null

        fun getInstance(): ResolverApi =
            synchronized(ResolverApi::class.java) {
                mInstance ?: ResolverApi().also { mInstance = it }
            }
    }

    interface API {
        @POST("version_resolver.php")
        fun checkResolverVersion(
            @Query("app_version") appVersion: String,
            @Query("os_version") osVersion: String
        ): Observable<Response<ResponseBody>>
    }

    interface FileDownloadAPI {
        @GET
        @Streaming
        fun downloadLib(@Url requestUrl: String): Observable<Response<ResponseBody>>
    }

    init {
        // Called before mFileRetrofit is read below, so anything it assigns there is visible to
        // the create call.
        setFileAPI()
        mAPI = mRetrofit.create(API::class.java)
        mFileAPI = mFileRetrofit?.create(FileDownloadAPI::class.java)
    }
}
