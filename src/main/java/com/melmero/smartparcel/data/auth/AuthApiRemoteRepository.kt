/*
 * Forwards sign-in profile data unchanged to the getUUID call on the AuthApi singleton, and
 * returns null when either the singleton or its mAPI proxy is absent.
 */
package com.melmero.smartparcel.data.auth

import com.melmero.smartparcel.data.api.AuthApi
import io.reactivex.Observable
import java.security.KeyManagementException
import java.security.NoSuchAlgorithmException
import okhttp3.ResponseBody
import retrofit2.Response

object AuthApiRemoteRepository : AuthApiDataSource {
    /**
     * Declares these checked exceptions for Java callers; the body itself only delegates.
     */
    @Throws(KeyManagementException::class, NoSuchAlgorithmException::class)
    override fun getUUID(snsType: String, accessToken: String, uid: String, nickname: String, name: String, birthday: String, email: String, deviceId: String, hp: String, usergb: String, gender: String): Observable<Response<ResponseBody>>? {
        return AuthApi.instance?.mAPI?.getUUID(snsType, accessToken, uid, nickname, name, birthday, email, deviceId, hp, usergb, gender)
    }
}
