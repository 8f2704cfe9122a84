package com.melmero.parcelrequest.data.api

import com.melmero.parcelrequest.commons.IConstant
import com.melmero.parcelrequest.data.entity.CancelReserveEntity
import com.melmero.parcelrequest.data.entity.DeleteDataListEntity
import com.melmero.parcelrequest.data.entity.EnableDateEntity
import com.melmero.parcelrequest.data.entity.GetInfoResponseEntity
import com.melmero.parcelrequest.data.entity.ReserveDataEntity
import com.melmero.parcelrequest.data.entity.ReserveRequestEntity
import com.melmero.parcelrequest.data.entity.ReserveResponseEntity
import com.melmero.parcelrequest.data.entity.RestoreDataListEntity
import io.reactivex.Single
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url
import java.util.concurrent.TimeUnit

/**
 * Singleton client for the reservation server, whose URL comes from the setting (IConstant.HOST).
 */
class ReserveAPI private constructor() {

    private val mRetrofit: Retrofit
    var mAPI: API

    init {
        val builder = OkHttpClient.Builder()
        builder.connectTimeout((1).toLong(), TimeUnit.MINUTES)
        builder.readTimeout((1).toLong(), TimeUnit.MINUTES)
        builder.writeTimeout((1).toLong(), TimeUnit.MINUTES)
        mRetrofit = Retrofit.Builder()
            .baseUrl(IConstant.HOST + "/")
            .client(builder.build())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()

        this.mAPI = mRetrofit.create(API::class.java)
    }

    companion object {
        @Volatile
        private var mInstance: ReserveAPI? = null

        fun getInstance(): ReserveAPI? {
            synchronized(ReserveAPI::class.java) {
                if (mInstance == null) {
                    mInstance = ReserveAPI()
                }
                return mInstance
            }
        }
    }

    interface API {

        @GET("get_reserve_list")
        fun getReserveDataList(@Query("userId") userId: String,
                               @Query("deleteYN") deleteYN: Boolean = false): Single<ArrayList<ReserveDataEntity>>

        @GET("get_reserve_info")
        fun getReserveInfo(@Query("ordNo") ordNo: String): Single<Response<GetInfoResponseEntity>>

        @GET("get_reserve_cancel")
        fun cancelData(@Query("ordNo") ordNo: String): Single<Response<CancelReserveEntity>>

        @POST("post_reserve")
        fun doReserve(@Body data: ArrayList<ReserveRequestEntity>): Single<ArrayList<ReserveResponseEntity>>

        @POST
        fun requestReserve(@Url url: String, @Body data: ArrayList<ReserveRequestEntity>): Single<ArrayList<ReserveResponseEntity>>

        @GET("get_reserve_delete")
        fun deleteData(@Query("ordNo") ordNo: String, @Query("comCode") comCode: String): Single<Response<ResponseBody>>

        @GET("get_reserve_remove")
        fun permanentlyDeleteData(@Query("userId") userId: String): Single<Response<ResponseBody>>

        @POST("post_reserve_remove")
        fun permanentlyDeleteData(@Body data: DeleteDataListEntity): Single<Response<ResponseBody>>

        @POST("post_reserve_restore")
        fun restoreData(@Body data: RestoreDataListEntity): Single<Response<ResponseBody>>

        @GET
        fun getAddressData(@Url url: String, @Query("t_dongname") address: String): Single<Response<ResponseBody>>

        @GET("get_enable_date")
        fun getEnableDate(@Query("company") company: String, @Query("os") os: String,
                          @Query("version") version: String): Single<ArrayList<EnableDateEntity>>

        @GET("get_reserve_data")
        fun getReserveData(@Query("userId") userId: String): Single<Response<ResponseBody>>

        @GET("get_reserve_delete")
        fun deleteReserveData(@Query("ordNo") ordNo: String, @Query("comCode") company: String): Single<Response<ResponseBody>>

        @GET("get_reserve_cancel")
        fun cancelReserve(@Query("ordNo") ordNo: String, @Query("comCode") company: String): Single<Response<ResponseBody>>
    }
}
