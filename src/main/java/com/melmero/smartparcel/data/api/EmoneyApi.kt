/*
 * Declares the REST calls under the enr, st and promotions paths and reaches them through one
 * lazily created singleton. It extends Api with a fixed base URL, so every request carries the
 * shared JSON and HAL headers and the one-minute timeouts. Its init block creates the service from
 * the inherited mRetrofit. Every method returns a Single of the raw Response, leaving status
 * checks and body parsing to callers.
 */
package com.melmero.smartparcel.data.api

import com.melmero.smartparcel.data.model.EmoneyUserHistoryEntity
import com.melmero.smartparcel.data.model.GetEmoneyEntity
import com.melmero.smartparcel.data.model.RequestMissionLinkEntity
import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

class EmoneyApi private constructor(): Api("https://open-rest.delivery-app.example/") {

    val TESTURL = "http://trace-api-dev.delivery-app.example:8111/"
    val REALURL = "https://open-rest.delivery-app.example/"

    lateinit var mAPI:API
    lateinit var testAPI:API

    init {
        // The superclass constructor runs before this init block, so mRetrofit is already built
        // from the base URL passed to Api.
        mAPI = mRetrofit.create(API::class.java)
    }

    companion object {

        @Volatile
        private var mInstance:EmoneyApi?=null
        /**
         * The getter is non-null: the synchronized block creates the instance on first access, so
         * the !! always succeeds.
         */
        val instance:EmoneyApi
            get(){
                synchronized(EmoneyApi::class.java){
                    if(mInstance == null){
                        mInstance = EmoneyApi()
                    }
                    return mInstance!!
                }
            }
    }

    interface API{

        @GET("enr/roulette/{userId}/{userGb}/{enrId}/{userData}")
        fun getRoletteUrl(@Path("userId")userId:String,
                          @Path("userGb")userGb:String,
                          @Path("enrId")enrId:String,
                          @Path("userData")userData:String ) : Single<Response<ResponseBody>>

        @GET("enr/emoney/{userId}/{userGb}/{enrId}/{userData}")
        fun checkEmoney(@Path("userId")userId:String,
                        @Path("userGb")userGb:String,
                        @Path("enrId")enrId:String,
                        @Path("userData")userData:String ) : Single<Response<ResponseBody>>

        @GET("enr/user/{userId}/{userGb}/{userData}")
        fun getSignUrl(@Path("userId")userId:String,
                     @Path("userGb")userGb:String,
                     @Path("userData")userData:String )  : Single<Response<ResponseBody>>

        /**
         * This is sent as an HTTP DELETE with no body, so every identifier travels in the path.
         */
        @DELETE("enr/unlink/{userId}/{userGb}/{enrId}/{userData}")
        fun releaseUser(@Path("userId")userId:String,
                     @Path("userGb")userGb:String,
                     @Path("enrId")enrId:String,
                     @Path("userData")userData:String ):Single<Response<ResponseBody>>

        @POST("enr/emoney")
        fun getEmoney( @Body getEmoneyEntity: GetEmoneyEntity ) :Single<Response<ResponseBody>>

        /**
         * userId goes into the path while the other three are appended as query parameters; the
         * Int imageType is sent as its decimal text, for example 2 becomes imageType=2.
         */
        @GET("st/incentive-ad/{userId}")
        fun getMissionList(@Path("userId")userId:String,
                           @Query("userGb")userGb:String,
                           @Query("adId")adId:String,
                           @Query("imageType")imageType:Int ) : Single<Response<ResponseBody>>

        @POST("st/incentive-ad/campaign/participation")
        fun getMissionLink( @Body requestMissionLinkEntity: RequestMissionLinkEntity ) : Single<Response<ResponseBody>>

        /**
         * appId is an Int turned into text for the path segment, and userGb, enrId and adId become
         * query parameters.
         */
        @GET("st/incentive-ad/campaign/{appId}/participation")
        fun checkParticipation(@Path("appId")appId:Int,
                               @Query("userGb")userGb:String,
                               @Query("enrId")enrId:String,
                               @Query("adId")adId:String ) : Single<Response<ResponseBody>>

        @POST("st/record")
        fun sendEmoneyUserSyncHistory(@Body emoneyUserHistoryEntity: EmoneyUserHistoryEntity) : Single<Response<ResponseBody>>

        @GET("st/record/{userId}/{userGb}")
        fun getUserSyncHistory(@Path("userId")userId:String,
                               @Path("userGb")userGb:String) : Single<Response<ResponseBody>>

        /**
         * Takes the same four path values as getEclubPromotion, but under the st/promotion prefix.
         */
        @GET("st/promotion/{userId}/{userGb}/{appVer}/{osVer}")
        fun getPromotionList(@Path("userId")userId:String,
                                       @Path("userGb")userGb:String,
                                       @Path("appVer")appVer:String,
                                       @Path("osVer")osVer:String ) : Single<Response<ResponseBody>>

        @GET("promotions/{userId}/{userGb}/{appVer}/{osVer}")
        fun getEclubPromotion(@Path("userId")userId:String,
                              @Path("userGb")userGb:String,
                              @Path("appVer")appVer:String,
                              @Path("osVer")osVer:String ) : Single<Response<ResponseBody>>

        /**
         * Takes no arguments, so every caller requests the same URL.
         */
        @GET("promotions/notice")
        fun getPromotionNoticeData() : Single<Response<ResponseBody>>

        @GET("st/promotion/shoda/{userId}")
        fun isPromotionUser(@Path("userId")userId:String) : Single<Response<ResponseBody>>

        @GET("st/ci/{userId}")
        fun existCi(@Path("userId")userId:String) : Single<Response<ResponseBody>>

    }
}
