package com.melmero.smartparcel.data.auth;

import io.reactivex.Observable;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import okhttp3.ResponseBody;

import retrofit2.Response;

public interface AuthApiDataSource {
    Observable<Response<ResponseBody>> getUUID(String snsType, String accessToken, String uid, String nickname, String name, String birthday, String email, String deviceId, String hp, String usergb, String gender) throws KeyManagementException, NoSuchAlgorithmException;
}
