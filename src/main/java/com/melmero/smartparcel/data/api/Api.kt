/*
 * Builds the Retrofit instances the API classes share. Each constructor makes an OkHttp client
 * whose interceptor adds a JSON Content-Type and a HAL Accept header to every request, with
 * one-minute connect, read and write timeouts. It then wraps that client in Retrofit with Gson
 * conversion and RxJava2 call adapters. Subclasses pass their own base URL to the second
 * constructor and create service interfaces from mRetrofit. A second Retrofit, with its own fixed
 * base URL, is built only when setFileAPI is called.
 */
package com.melmero.smartparcel.data.api

import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

open class Api {
    /**
     * Stays null until setFileAPI runs, so callers must invoke that method before reading this.
     */
    var mFileRetrofit:Retrofit? = null
    val mRetrofit: Retrofit
    /**
     * With no primary constructor, property initializers run before a secondary constructor's
     * body, so this is already set when the no-argument constructor reads it.
     */
    private val HOST = "https://www.delivery-app.example/"

    constructor() {
        val builder = OkHttpClient.Builder()
            .addInterceptor {
                val original = it.request()

                val request = original.newBuilder()
                    .addHeader("Content-Type", "application/json")
                    .addHeader("Accept", "application/hal+json")
                    .build()

                it.proceed(request)
            }

        builder.connectTimeout((1).toLong(),TimeUnit.MINUTES)
        builder.readTimeout((1).toLong(), TimeUnit.MINUTES)
        builder.writeTimeout((1).toLong(),TimeUnit.MINUTES)
        mRetrofit = Retrofit.Builder()
                .baseUrl(HOST)
                .client(builder.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()

    }

    constructor(url: String){

        val builder = OkHttpClient.Builder()
            .addInterceptor {
                val original = it.request()

                val request = original.newBuilder()
                    .addHeader("Content-Type", "application/json")
                    .addHeader("Accept", "application/hal+json")
                    .build()

                it.proceed(request)
            }

        builder.connectTimeout((1).toLong(),TimeUnit.MINUTES)
        builder.readTimeout((1).toLong(), TimeUnit.MINUTES)
        builder.writeTimeout((1).toLong(),TimeUnit.MINUTES)
        mRetrofit = Retrofit.Builder()
            .baseUrl(url)
            .client(builder.build())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
    }

    fun setFileAPI(){
        // No client is set here, so Retrofit falls back to a default OkHttp client that has
        // neither the header interceptor nor the one-minute timeouts.
        mFileRetrofit = Retrofit.Builder()
            .baseUrl("https://img.delivery-app.example/")
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
    }


}
