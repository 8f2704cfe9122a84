/*
 * Declares invoice, tracking and deletion calls on the same base URL as EmoneyApi, reached through
 * one lazily created singleton whose init block builds the service from the inherited mRetrofit.
 * Because it extends Api, every request carries the JSON and HAL headers and the one-minute
 * timeouts. Both tracking lookups return Observable and all other calls return Single, each
 * emitting the raw Response for callers to check and parse.
 */
package com.melmero.smartparcel.data.api

import com.melmero.smartparcel.data.model.DeleteInvoiceEntity
import com.melmero.smartparcel.data.model.InvoiceEntity
import com.melmero.smartparcel.data.model.PushReceiverLogEntity
import com.melmero.smartparcel.data.model.RecentDeletionEntity
import com.melmero.smartparcel.data.model.ShortUrlEntity
import com.melmero.smartparcel.data.model.TrackingInfoEntity
import com.melmero.smartparcel.data.model.UpdateInvoiceEntity
import io.reactivex.Observable
import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

class HamaApi private constructor(): Api("https://open-rest.delivery-app.example/") {

    val TESTURL = "http://trace-api-dev.delivery-app.example:8111/"
    val REALURL = "https://open-rest.delivery-app.example/"

    var mAPI: API

    init {
        mAPI = mRetrofit.create(API::class.java)
    }

    companion object {

        @Volatile
        private var mInstance: HamaApi? = null
        val instance: HamaApi
            get() {
                // Creation happens inside the lock, so concurrent first accesses still build a
                // single instance and the !! cannot fail.
                synchronized(HamaApi::class.java) {
                    if (mInstance == null) {
                        mInstance = HamaApi()
                    }
                    return mInstance!!
                }
            }
    }

    interface API {
        
        @POST("addInvoiceList")
        fun addInvoiceList(@Body invoiceEntity: InvoiceEntity):Single<Response<ResponseBody>>

        @POST("deleteInvoice")
        fun deleteInvoice(@Body deleteInvoiceEntity: DeleteInvoiceEntity):Single<Response<ResponseBody>>

        @POST("updateInvoice")
        fun updateInvoice(@Body updateInvoiceEntity: UpdateInvoiceEntity):Single<Response<ResponseBody>>

        /**
         * The three timeout values are sent only as request headers under these names. The
         * interceptor in Api does not read them, so the client's one-minute timeouts still apply.
         */
        @POST("getTrackingInfo")
        fun getTrackingInfo(@Body trackingInfoEntity:TrackingInfoEntity,
                            @Header("CONNECT_TIMEOUT")CONNECT_TIMEOUT:String,
                            @Header("READ_TIMEOUT")READ_TIMEOUT:String,
                            @Header("WRITE_TIMEOUT")WRITE_TIMEOUT:String ):Observable<Response<ResponseBody>>

        /**
         * This overloads the POST variant by its parameter list: it sends code, num, token and
         * tier as query parameters with a GET.
         */
        @GET("trackingInfo")
        fun getTrackingInfo(@Query("code")code:String,
                            @Query("num")num:String,
                            @Query("token")token:String,
                            @Query("tier")tier:String ):Observable<Response<ResponseBody>>

        /*
        * 최근삭제 목록 관련 프로세스 시작
        * */
        @PATCH("users/{userId}/invoices/delete")
        fun deleteParcelAfter15Days(@Path("userId")userId:String):Single<Response<ResponseBody>>

        /**
         * Gson serializes the list as a JSON array body, whereas the userId-based PATCH above has
         * no body parameter and names the user in the path.
         */
        @PATCH("invoices/delete")
        fun deleteParcelPermanently(@Body recentDeletionEntities:ArrayList<RecentDeletionEntity>):Single<Response<ResponseBody>>

        /**
         * Takes the same list payload as the permanent delete; only the path tells the two
         * operations apart.
         */
        @PATCH("invoices/remove")
        fun deleteParcelTemporarily(@Body recentDeletionEntities:ArrayList<RecentDeletionEntity>):Single<Response<ResponseBody>>

        @PATCH("invoices/recover")
        fun restoreParcel(@Body recentDeletionEntities: ArrayList<RecentDeletionEntity>):Single<Response<ResponseBody>>
        /*
        * 최근삭제 목록 관련 프로세스 종료
        * */

        @POST("makeShortUrl")
        fun makeShortUrl(@Body shortUrlEntity: ShortUrlEntity):Single<Response<ResponseBody>>

        /**
         * The entity is sent as a JSON body, and even an error status still arrives through
         * onSuccess as a Response.
         */
        @POST("pushReceiveLog")
        fun pushReceiveLog(@Body pushReceiverLogEntity: PushReceiverLogEntity):Single<Response<ResponseBody>>
    }
}
