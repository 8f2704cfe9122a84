/*
 * Holds one lazily created client for the in-app purchase endpoints. It reads purchase data by
 * phone number and app kind, and posts new purchase records. Both calls return a Single, which
 * does nothing until a caller subscribes to it.
 */
package com.melmero.smartparcel.data.api

import com.melmero.smartparcel.data.model.AddInAppEntity
import com.melmero.smartparcel.data.model.InAppEntity
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

class InAppApi private constructor() : Api("https://open-rest.parcel-api.example/api/") {
    var mAPI: API

    companion object {
        @Volatile
        private var mInstance: InAppApi? = null

        /**
         * Every call takes the class lock, so at most one instance is built even when several
         * threads make the first call at once.
         */
        fun getInstance(): InAppApi =
            synchronized(InAppApi::class.java) {
                mInstance ?: InAppApi().also { mInstance = it }
            }
    }

    interface API {
        @GET("get_iap")
        fun getInAppInformation(
            @Query("tel") tel: String,
            @Query("app_kind") appKind: String
        ): Single<InAppEntity>

        @POST("add_iap")
        fun sendInAppInformation(
            @Body entity: AddInAppEntity
        ): Single<InAppEntity>
    }

    init {
        mAPI = mRetrofit.create(API::class.java)
    }
}
