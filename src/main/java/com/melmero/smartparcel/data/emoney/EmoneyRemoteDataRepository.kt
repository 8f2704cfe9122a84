/*
 * Singleton EmoneyDataSource that forwards every call to the Retrofit interface held by
 * EmoneyApi.instance.mAPI and returns its Single unchanged. No method caches, retries or reshapes
 * a response. Six methods add a fixed "S" argument the caller never supplies, always as the second
 * argument after userId. Every method returns null rather than a Single when EmoneyApi.instance or
 * its mAPI is null, so callers must handle a null result.
 */
package com.melmero.smartparcel.data.emoney

import com.melmero.smartparcel.data.api.EmoneyApi
import com.melmero.smartparcel.data.model.EmoneyUserHistoryEntity
import com.melmero.smartparcel.data.model.GetEmoneyEntity
import com.melmero.smartparcel.data.model.RequestMissionLinkEntity
import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.Response

object EmoneyRemoteDataRepository: EmoneyDataSource {

    /**
     * Inserts the literal "S" between userId and enrId, so the API receives four arguments from
     * three parameters.
     */
    override fun checkEmoney(
        userId: String,
        enrId: String,
        userData: String
    ): Single<Response<ResponseBody>>? = EmoneyApi.instance?.mAPI?.checkEmoney(
        userId,
        "S",
        enrId,
        userData
    )

    /**
     * Passes all four arguments through in the given order; no "S" is added here, and userGb comes
     * from the caller.
     */
    override fun checkParticipation(
        mobileType: Int,
        userGb: String,
        enrId: String,
        adId: String
    ): Single<Response<ResponseBody>>? = EmoneyApi.instance?.mAPI?.checkParticipation(
        mobileType,
        userGb,
        enrId,
        adId
    )

    override fun existCi(userId: String): Single<Response<ResponseBody>>? = EmoneyApi.instance?.mAPI?.existCi(
        userId
    )

    override fun getEclubPromotion(
        userId: String,
        userGb: String,
        appVer: String,
        osVer: String
    ): Single<Response<ResponseBody>>? = EmoneyApi.instance?.mAPI?.getEclubPromotion(
        userId,
        userGb,
        appVer,
        osVer
    )

    override fun getEmoney(entity: GetEmoneyEntity): Single<Response<ResponseBody>>? = EmoneyApi.instance?.mAPI?.getEmoney(entity)

    override fun getMissionLink(entity: RequestMissionLinkEntity): Single<Response<ResponseBody>>? = EmoneyApi.instance?.mAPI?.getMissionLink(entity)

    /**
     * Parameter order differs from checkParticipation: mobileType comes last here, and the API
     * call keeps that order.
     */
    override fun getMissionList(
        userId: String,
        userGb: String,
        adId: String,
        mobileType: Int
    ): Single<Response<ResponseBody>>? = EmoneyApi.instance?.mAPI?.getMissionList(
        userId,
        userGb,
        adId,
        mobileType
    )

    /**
     * Same shape as getEclubPromotion, except that the second argument is the fixed "S" where
     * getEclubPromotion passes the caller's userGb.
     */
    override fun getPromotionList(
        userId: String,
        appVer: String,
        osVer: String
    ): Single<Response<ResponseBody>>? = EmoneyApi.instance?.mAPI?.getPromotionList(
        userId,
        "S",
        appVer,
        osVer
    )

    override fun getRoletteUrl(
        userId: String,
        enrId: String,
        userData: String
    ): Single<Response<ResponseBody>>? = EmoneyApi.instance?.mAPI?.getRoletteUrl(
        userId,
        "S",
        enrId,
        userData
    )

    override fun getSignUrl(
        userId: String,
        userData: String
    ): Single<Response<ResponseBody>>? = EmoneyApi.instance?.mAPI?.getSignUrl(
        userId,
        "S",
        userData
    )

    /**
     * Two-argument API call: userId plus the fixed "S".
     */
    override fun getUserSyncHistory(userId: String): Single<Response<ResponseBody>>? = EmoneyApi.instance?.mAPI?.getUserSyncHistory(
        userId,
        "S"
    )

    override fun isPromotionUser(userId: String): Single<Response<ResponseBody>>? = EmoneyApi.instance?.mAPI?.isPromotionUser(userId)

    override fun releaseUser(
        userId: String,
        enrId: String,
        userData: String
    ): Single<Response<ResponseBody>>? = EmoneyApi.instance?.mAPI?.releaseUser(
        userId,
        "S",
        enrId,
        userData
    )

    override fun sendEmoneyUserSyncHistory(entity: EmoneyUserHistoryEntity): Single<Response<ResponseBody>>? = EmoneyApi.instance?.mAPI?.sendEmoneyUserSyncHistory(entity)

    /**
     * Takes no parameters, so the request carries nothing from the caller.
     */
    override fun getPromotionNoticeData(): Single<Response<ResponseBody>>? = EmoneyApi.instance?.mAPI?.getPromotionNoticeData()
}
