/*
 * Declares reporting a Room conversion error for a device, invoice and user; callers must handle
 * the checked security exceptions.
 */
package com.melmero.smartparcel.data.room;

import io.reactivex.Single;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import okhttp3.ResponseBody;

import retrofit2.Response;

public interface RoomApiDataSource {
    Single<Response<ResponseBody>> sendRoomConvertError(String deviceId, String invoice, String userId) throws KeyManagementException, NoSuchAlgorithmException;
}
