package com.melmero.smartparcel.halibut;

import com.google.gson.JsonObject;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public class HalibutAPI {

    interface API {
        @Headers("Content-Type: application/json; charset=utf-8")
        @POST("insert")
        Observable<Response<ResponseBody>> sendData(@Body JsonObject body);
    }

    private String BaseUrl = com.melmero.parcelrequest.commons.ServerSetting.get("halibut.server", "http://203.0.113.10") + "/";
    private Retrofit retrofit = new Retrofit.Builder()
            .baseUrl(BaseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build();


    public API getService() {
        return retrofit.create(API.class);
    }
}
