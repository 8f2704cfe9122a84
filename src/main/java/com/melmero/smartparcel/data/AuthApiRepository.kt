/*
 * Holds a lazily created singleton that forwards login data to the remote auth repository and
 * turns the HTTP response body into a JSON object on the IO scheduler.
 */
package com.melmero.smartparcel.data

import com.melmero.smartparcel.data.auth.AuthApiRemoteRepository
import com.melmero.smartparcel.login.LoginModel

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

import org.json.JSONObject

/**
 * 로그인 관련 API를 관리하는 리포지토리
 */
class AuthApiRepository private constructor(){
    companion object {
        @Volatile private var mInstance: AuthApiRepository? = null
        private var authApiRemoteRepository = AuthApiRemoteRepository
        /**
         * Every call locks on the class object, so concurrent first calls create only one
         * instance.
         */
        fun getInstance(): AuthApiRepository = synchronized(AuthApiRepository::class.java){
            mInstance ?: AuthApiRepository().also{ mInstance = it }
        }
    }
    /**
     * Fields read with !! throw NullPointerException before any request is made when they are
     * null; only birthday and gender have fallbacks.
     */
    fun getUUID(loginModel: LoginModel): Observable<JSONObject>? = authApiRemoteRepository.getUUID(
        loginModel.sns_type!!, loginModel.access_token!!, loginModel.uid!!, loginModel.nickname!!, loginModel.name!!,
        loginModel.birthday ?: """{"min":0}""", loginModel.email!!,
        loginModel.device_id!!, loginModel.hp!!, loginModel.usergb!!, loginModel.gender ?: "0")
        ?.subscribeOn(Schedulers.io())
        ?.map {
            // A null body becomes an empty JSON object instead of an error.
            JSONObject(it.body()?.string() ?: "{}") }
        ?.flatMap {
            Observable.just(it) }
}
