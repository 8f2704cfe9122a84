/*
 * Declares one asynchronous call that sends a PushSendModel for remote push delivery.
 */
package com.melmero.commonlibrary.http.pushsend;

import io.reactivex.Single;

import okhttp3.ResponseBody;

import retrofit2.Response;

public interface PushSendDataSource {

    Single<Response<ResponseBody>> sendPushToRemote(PushSendModel params);
}
