/*
 * Sends each verification entity through the VerifyApi client and returns its Single untouched,
 * leaving status checks and body parsing to the subscriber. It implements the same
 * VerifyAuthDataSource as VerifyAuthLocalRepository, so either can be passed where that interface
 * is expected. Unlike the local one, every method here returns null when getInstance() or mAPI is
 * null.
 */
package com.melmero.smartparcel.data.verify

import com.melmero.smartparcel.data.api.VerifyApi
import com.melmero.smartparcel.data.model.AuthIdentityEntity
import com.melmero.smartparcel.data.model.AuthIdentityVefifyEntity
import com.melmero.smartparcel.data.model.AuthRequestSmsEntity
import com.melmero.smartparcel.data.model.AuthSmsVerifyEntity

import io.reactivex.Single

import okhttp3.ResponseBody

import retrofit2.Response

object VerifyAuthRemoteRepository : VerifyAuthDataSource {
    override fun identityVerification(entity: AuthIdentityEntity): Single<Response<ResponseBody>>? {
        return VerifyApi.getInstance()?.mAPI?.identityVerification(entity)
    }

    override fun requestAuthSMS(entity: AuthRequestSmsEntity): Single<Response<ResponseBody>>? {
        return VerifyApi.getInstance()?.mAPI?.requestAuthSMS(entity)
    }

    override fun verifyAuthSMS(entity: AuthSmsVerifyEntity): Single<Response<ResponseBody>>? {
        return VerifyApi.getInstance()?.mAPI?.verifyAuthSMS(entity)
    }

    override fun verifyIdentity(entity: AuthIdentityVefifyEntity): Single<Response<ResponseBody>>? {
        return VerifyApi.getInstance()?.mAPI?.verifyIdentity(entity)
    }
}
