/*
 * Declares the identity and SMS verification requests. Each takes its own request entity and
 * returns the raw HTTP response. SMS verification is split into requesting a code and then
 * verifying it.
 */
package com.melmero.smartparcel.data.verify;

import com.melmero.smartparcel.data.model.AuthIdentityEntity;
import com.melmero.smartparcel.data.model.AuthIdentityVefifyEntity;
import com.melmero.smartparcel.data.model.AuthRequestSmsEntity;
import com.melmero.smartparcel.data.model.AuthSmsVerifyEntity;

import io.reactivex.Single;

import okhttp3.ResponseBody;

import retrofit2.Response;

public interface VerifyAuthDataSource {

    Single<Response<ResponseBody>> identityVerification(AuthIdentityEntity entity);

    Single<Response<ResponseBody>> requestAuthSMS(AuthRequestSmsEntity smsRequestEntity);

    Single<Response<ResponseBody>> verifyAuthSMS(AuthSmsVerifyEntity verifyEntity);

    /**
     * Uses its own entity type, separate from the AuthIdentityEntity that identityVerification
     * takes.
     */
    Single<Response<ResponseBody>> verifyIdentity(AuthIdentityVefifyEntity entity);
}
