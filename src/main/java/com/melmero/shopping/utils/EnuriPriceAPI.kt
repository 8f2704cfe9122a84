/*
 * Builds three Retrofit clients against different base URLs, each with Gson conversion and an
 * RxJava2 call adapter. One looks up a category from two codes, one predicts a category from a
 * single data string, and one queries a price by model number. Each service interface is created
 * once, when the instance is constructed, and handed out by its getter. A single shared instance
 * is made lazily by obtain(). Every call returns an Observable of the raw Response, so callers
 * check the status and read the body themselves.
 */
package com.melmero.shopping.utils

import io.reactivex.Observable
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

class EnuriPriceAPI {
    private val enuriBaseUrl = "http://www.enuri.com/st/"
    private val stBaseUrl = "http://ct.category-api.example/"
    private val mobileBaseUrl = "http://m.enuri.com/mobilefirst/api/"

    /** Enuri category Api*/
    private val categoryRetrofit = Retrofit.Builder().baseUrl(enuriBaseUrl)
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()

    private var categoryService: CATEGORYAPI = categoryRetrofit.create(CATEGORYAPI::class.java)

    fun getCategoryApi(): CATEGORYAPI = categoryService

    interface CATEGORYAPI {
        /**
         * Although this is a POST, both codes are sent in the query string, not in a request body.
         */
        @POST("getSdCategory")
        abstract fun getCategory(
            @Query("scd") scd: String,
            @Query("gcd") gcd: String
        ): Observable<Response<ResponseBody>>
    }



    private val stRetrofit = Retrofit.Builder().baseUrl(stBaseUrl)
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()

    private var stCategoryService: STCATEGORYAPI = stRetrofit.create(STCATEGORYAPI::class.java)

    fun getSTCategoryApi(): STCATEGORYAPI = stCategoryService

    interface STCATEGORYAPI {
        @GET("predict")
        fun getCategory(
            @Query("data") stApiFormat: String
        ): Observable<Response<ResponseBody>>
    }



    /** Mobile Price Api*/
    private val priceRetrofit = Retrofit.Builder().baseUrl(mobileBaseUrl)
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()

    private var priceService: PRICEAPI = priceRetrofit.create(PRICEAPI::class.java)

    fun getPriceApi(): PRICEAPI = priceService

    interface PRICEAPI {
        @GET("miniPriceApi_stb.jsp")
        fun getMiniPrice(
            @Query("modelno") modelNo: String
        ): Observable<Response<ResponseBody>>
    }



    companion object {
        @Volatile
        private var instance: EnuriPriceAPI? = null

        /**
         * Locking on the class means concurrent first calls create only one instance. The result
         * is never null in practice, because the field is set before it is returned inside the
         * lock.
         */
        fun obtain(): EnuriPriceAPI? {
            synchronized(EnuriPriceAPI::class.java) {
                if (instance == null)
                    instance = EnuriPriceAPI()
                return instance
            }
        }
    }
}
