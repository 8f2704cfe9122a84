/*
 * Implements ChameleonDataSource by passing each call straight to one of three API singletons and
 * returning their reactive streams unchanged. Result uploads, login rules and user registration go
 * through ChameleonOpenRestAPI's mAPI. Total counts, search lists and user certification go
 * through ChameleonMkshop's mCertAPI. Shop disconnection and the connected shop list go through
 * ChameleonAPI's mAPI and come back as Single rather than Observable. The class holds no state and
 * fetches the singleton on every call, so scheduling, error handling and reading the response body
 * are left to the caller.
 */
package com.melmero.shopping.data.chameleon

import com.google.gson.JsonObject
import com.melmero.shopping.chameleon.model.CertUserInfo
import com.melmero.shopping.chameleon.model.ServerUserInfoMaster
import com.melmero.shopping.chameleon.model.UserInfo
import com.melmero.shopping.chameleon.model.UserInfoMaster
import com.melmero.shopping.data.api.ChameleonAPI
import com.melmero.shopping.data.api.ChameleonMkshop
import com.melmero.shopping.data.api.ChameleonOpenRestAPI

import io.reactivex.Observable
import io.reactivex.Single

import okhttp3.ResponseBody

import retrofit2.Response

class ChameleonRemoteRepository : ChameleonDataSource {
    /**
     * The gzip JsonObject is passed through as is; any compression is up to the caller or the API
     * layer.
     */
    override fun sendResult(
        shopCode: String,
        userId: String,
        status: String,
        appType: String,
        gzip: JsonObject
    ): Observable<Response<ResponseBody>> = ChameleonOpenRestAPI.getInstance()
        .mAPI.sendResult(shopCode, userId, status, appType, gzip)

    override fun getLoginRule(
        appVersion: String,
        osVersion: String,
        os: String,
        shopCode: String,
        version: String,
        appName: String
    ): Observable<Response<ResponseBody>> = ChameleonOpenRestAPI.getInstance()
        .mAPI.getLoginRule(appVersion, osVersion, os, shopCode, version, appName)

    /**
     * Unlike the other methods, this returns the decoded ServerUserInfoMaster, not the raw
     * Response, so the caller sees no status code or headers.
     */
    override fun addUserMaster(data: UserInfoMaster): Observable<ServerUserInfoMaster> =
        ChameleonOpenRestAPI.getInstance()
            .mAPI.addUserMaster(data)

    override fun addUser(data: UserInfo): Observable<Response<ResponseBody>> =
        ChameleonOpenRestAPI.getInstance()
            .mAPI.addUser(data)

    /**
     * Same parameters as sendResult, but sent to a different endpoint on the same API.
     */
    override fun crawlerResult(
        shopCode: String,
        userId: String,
        status: String,
        appType: String,
        gzip: JsonObject
    ): Observable<Response<ResponseBody>> = ChameleonOpenRestAPI.getInstance()
        .mAPI.crawlerResult(shopCode, userId, status, appType, gzip)

    override fun getTotalCount(
        tier: String,
        key: String
    ): Observable<Response<ResponseBody>> = ChameleonMkshop.getInstance()
        .mCertAPI.getTotalCount(tier, key)

    override fun getSearchList(
        tier: String,
        key: String,
        search: String
    ): Observable<Response<ResponseBody>> = ChameleonMkshop.getInstance()
        .mCertAPI.getSearchList(tier, key, search)

    override fun certUser(data: CertUserInfo): Observable<Response<ResponseBody>> =
        ChameleonMkshop.getInstance()
            .mCertAPI.certUser(data)

    /**
     * The return is a Single, so the caller gets one response or one error, not a stream.
     */
    override fun disconnectShop(
        userId: String,
        shopCode: String,
        os: String
    ): Single<Response<ResponseBody>> = ChameleonAPI.getInstance()
        .mAPI.disconnectShop(userId, shopCode, os)

    override fun getConnectedShopList(
        userId: String,
        os: String
    ): Single<Response<ResponseBody>> = ChameleonAPI.getInstance()
        .mAPI.getConnectedShopList(userId, os)

}
