/*
 * Builds its own Retrofit client for account, authentication, version, FAQ and splash-image calls
 * instead of reading the inherited one. Construction runs in declaration order: URL is set first,
 * then init builds an OkHttp client whose interceptor adds JSON headers to every request, builds
 * mobileInfoRetrofit from that client and finally creates mAPI from it. Callers reach the instance
 * only through getInstance and then call methods on mAPI.
 */
package com.melmero.smartparcel.data.api

import com.melmero.smartparcel.data.model.AddNewUserEntity
import com.melmero.smartparcel.data.model.AuthRequestEntity
import com.melmero.smartparcel.data.model.CheckAuthUserEntity
import com.melmero.smartparcel.data.model.UserPhoneChangeEntity
import com.melmero.smartparcel.data.model.UserPhoneChangeResultEntity
import com.melmero.smartparcel.data.model.UserWithdrawEntity
import io.reactivex.Observable
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url

class MobileInfoApi private constructor() : Api() {
    var mAPI: API

    /**
     * Host-only base URL, so relative paths such as "account/phone-number" resolve against the
     * root, giving .../account/phone-number. It must stay declared above init, because Kotlin runs
     * property initializers and init blocks in text order and init reads this value.
     */
    private val URL = "https://open-rest.parcel-api.example"
    private var mobileInfoRetrofit: Retrofit

    companion object {
        @Volatile
        private var mInstance: MobileInfoApi? = null

        fun getInstance(): MobileInfoApi =
            synchronized(MobileInfoApi::class.java) {
                mInstance ?: MobileInfoApi().also { mInstance = it }
            }
    }

    interface API {
        @POST("add_user_list_new")
        fun addNewUser(@Body entity: AddNewUserEntity): Single<Response<ResponseBody>>

        @PATCH("account/phone-number")
        fun changePhoneNumber(@Body entity: UserPhoneChangeEntity): Single<UserPhoneChangeResultEntity>

        @GET("account_check_new")
        fun checkAccount(
            @Query("usrtel") usrtel: String,
            @Query("usergb") userGb: String,
            @Query("hashkey") appHash: String
        ): Single<Response<ResponseBody>>

        @GET("auth_check")
        fun checkAuthNo(
            @Query("usrtel") userTel: String,
            @Query("authno") authNo: String
        ): Single<Response<ResponseBody>>

        @POST("authenticate/check_authenticate")
        fun checkAuthUser(@Body entity: CheckAuthUserEntity): Single<Response<ResponseBody>>

        @PATCH("delete_user_list")
        fun deleteUser(
            @Query("usrtel") usrtel: String,
            @Query("authno") authno: String,
            @Query("usergb") usergb: String
        ): Single<Response<ResponseBody>>

        @GET
        @Streaming
        fun downloadSplashImage(@Url url: String): Observable<Response<ResponseBody>>

        @GET
        fun getFaqInfomation(@Url url: String): Observable<Response<ResponseBody>>

        @GET("common/version_select_s")
        fun getInformation(
            @Query("version") appVersion: String,
            @Query("app") appName: String,
            @Query("os") os: String
        ): Observable<Response<ResponseBody>>

        @POST("auth_request")
        fun requestAuthNo(@Body entity: AuthRequestEntity): Single<Response<ResponseBody>>

        @HTTP(method = "DELETE", path = "users", hasBody = true)
        fun userWithdraw(@Body entity: UserWithdrawEntity): Single<Response<ResponseBody>>
    }

    init {
        val client = OkHttpClient.Builder()
            .addInterceptor { chain ->
                val original = chain.request()
                val request = original.newBuilder()
                    .addHeader("Content-Type", "application/json")
                    .addHeader("Accept", "application/hal+json")
                    .build()
                chain.proceed(request)
            }
            .connectTimeout(10, TimeUnit.SECONDS)
            .build()

        mobileInfoRetrofit = Retrofit.Builder().baseUrl(URL)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
        mAPI = mobileInfoRetrofit.create(API::class.java)
    }
}
