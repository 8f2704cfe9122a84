package com.melmero.shopping.data.smart

import com.melmero.shopping.data.model.AddZZimRequestEntity
import com.melmero.shopping.data.model.AddZZimResponseEntity
import com.melmero.shopping.data.model.CheckZZimResponseEntity
import com.melmero.smartparcel.data.api.Api
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** Singleton over Api for the smart basket's saved items (ZZim). */
class SMartApi private constructor() : Api("http://smart.enuri.com/") {
    var mAPI: API = mRetrofit.create(API::class.java)

    companion object {
        @Volatile
        private var mInstance: SMartApi? = null

        fun getInstance(): SMartApi = synchronized(SMartApi::class.java) {
            mInstance ?: SMartApi().also { mInstance = it }
        }
    }

    interface API {
        @POST("zzim/add")
        fun addZZim(@Body body: AddZZimRequestEntity): Single<AddZZimResponseEntity>

        @GET("zzim/check")
        fun checkAddZZIM(@Query("userid") userid: String, @Query("seq") seq: String, @Query("st_shopcode") shopCode: String): Single<CheckZZimResponseEntity>

        @POST("zzim/delete")
        fun deleteZZim(@Body body: AddZZimRequestEntity): Single<AddZZimResponseEntity>
    }
}
