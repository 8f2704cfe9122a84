/*
 * Wraps each e-money remote call in an RxJava Single that runs on the IO scheduler, reads the
 * response body as a string and turns it into either a domain model with Gson or a Boolean with
 * JSONObject. Callers reach it through the lazily created shared instance from getInstance. Each
 * method passes its arguments to the shared remote object, and its `?.` chain returns null if that
 * call returns null. Only getEmoney and isPromotionUser turn stream errors into false; the other
 * methods pass errors to the subscriber.
 */
package com.melmero.smartparcel.data

import com.google.gson.Gson
import com.melmero.smartparcel.data.emoney.EmoneyRemoteDataRepository
import com.melmero.smartparcel.data.model.EmoneyUserHistoryEntity
import com.melmero.smartparcel.data.model.GetEmoneyEntity
import com.melmero.smartparcel.domain.model.EmoneyModel
import com.melmero.smartparcel.domain.model.EmoneyPromotionModel
import com.melmero.smartparcel.domain.model.EmoneyReleaseModel
import com.melmero.smartparcel.domain.model.EmoneyRuletteModel
import com.melmero.smartparcel.domain.model.EmoneyUserModel
import com.melmero.smartparcel.domain.model.SendUserSyncHistoryModel
import com.melmero.smartparcel.domain.model.UserSyncHistoryModel
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject

/**
 * @fileoverview 이머니 API 이용을 총괄하는 Repository
 */
class EmoneyRepository private constructor() {

    /**
     * Refers directly to the shared EmoneyRemoteDataRepository object, so every instance of this
     * class uses the same remote source.
     */
    private val emoneyRepository: EmoneyRemoteDataRepository = EmoneyRemoteDataRepository

    // 이머니 가입여부 확인
    fun checkEmoney(userId: String, enrId: String, userData: String): Single<EmoneyModel>? {
        // The trailing flatMap re-wraps the parsed model unchanged, so the emitted value is
        // exactly what Gson produced from the body text.
        return emoneyRepository.checkEmoney(userId, enrId, userData)
            ?.subscribeOn(Schedulers.io())
            ?.map { it.body()?.string() }
            ?.map { Gson().fromJson(it, EmoneyModel::class.java) }
            ?.flatMap { Single.just(it) }
    }

    // CI정보 존재여부 확인
    fun existCi(userId: String): Single<Boolean>? {
        return emoneyRepository.existCi(userId)
            ?.subscribeOn(Schedulers.io())
            ?.map { it.body()?.string() }
            ?.map { JSONObject(it) }
            ?.flatMap {
                // A body such as {"result":"Y"} gives true, while {"result":"N"} or a body without
                // the key gives false; parse errors are not caught here and reach the subscriber
                // as errors.
                if (it.has("result")) {
                    if (it.getString("result") == "Y")
                        Single.just(true)
                    else
                        Single.just(false)
                } else {
                    Single.just(false)
                }
            }
    }

    // 이머니 가입
    fun getEmoney(userId: String, enrId: String, userData: String, shopId: String, shopCode: String): Single<Boolean>? {
        val data = GetEmoneyEntity()
        // toLong runs before the request exists, so a non-numeric userId such as "abc" throws
        // NumberFormatException straight to the caller, and the onErrorReturn below never sees it.
        data.userId = userId.toLong()
        data.enrId = enrId
        data.shodaId = shopId
        data.userData = userData
        // userGb is fixed to "S" here and in sendEmoneyUserSyncHistory rather than taken from the
        // caller.
        data.userGb = "S"
        data.shodaShopCd = shopCode
        // Emits true only when "result" is exactly "Y". Any other value, a missing key or a stream
        // error gives false.
        return emoneyRepository.getEmoney(data)
            ?.subscribeOn(Schedulers.io())
            ?.map { it.body()?.string() }
            ?.map { JSONObject(it) }
            ?.flatMap { Single.just(it.has("result") && it.getString("result") == "Y") }
            ?.onErrorReturn { false } // 실패
    }

    // 이머니 프로모션 목록을 가져온다
    fun getPromotionList(userId: String, appVer: String, osVer: String): Single<EmoneyPromotionModel>? {
        return emoneyRepository.getPromotionList(userId, appVer, osVer)
            ?.subscribeOn(Schedulers.io())
            ?.map { it.body()?.string() }
            ?.map { Gson().fromJson(it, EmoneyPromotionModel::class.java) }
            ?.flatMap { Single.just(it) }
    }

    // 룰렛 가져오기
    fun getRoletteUrl(userId: String, enrId: String, userData: String): Single<EmoneyRuletteModel>? {
        return emoneyRepository.getRoletteUrl(userId, enrId, userData)
            ?.subscribeOn(Schedulers.io())
            ?.map { it.body()?.string() }
            ?.map { Gson().fromJson(it, EmoneyRuletteModel::class.java) }
            ?.flatMap { Single.just(it) }
    }

    // emoney 사용자 동의 가져오기
    fun getSignUrl(userId: String, userData: String): Single<EmoneyUserModel>? {
        return emoneyRepository.getSignUrl(userId, userData)
            ?.subscribeOn(Schedulers.io())
            ?.map { it.body()?.string() }
            ?.map { Gson().fromJson(it, EmoneyUserModel::class.java) }
            ?.flatMap { Single.just(it) }
    }

    // emoney 사용자 연동 상태 가져오기
    fun getUserSyncHistory(userId: String): Single<UserSyncHistoryModel>? {
        return emoneyRepository.getUserSyncHistory(userId)
            ?.subscribeOn(Schedulers.io())
            ?.map { it.body()?.string() }
            ?.map { Gson().fromJson(it, UserSyncHistoryModel::class.java) }
            ?.flatMap { Single.just(it) }
    }

    // 이머니 프로모션 참여 가능한 유저인지 여부 조사
    fun isPromotionUser(userId: String): Single<Boolean>? {
        return emoneyRepository.isPromotionUser(userId)
            ?.subscribeOn(Schedulers.io())
            ?.map { it.body()?.string() }
            ?.map { JSONObject(it) }
            ?.flatMap {
                when {
                    // All three checks must pass, so {"result":"Y","joinPossibility":true} gives
                    // true while {"result":"Y"} gives false; getBoolean also accepts the strings
                    // "true" and "false", and any other value throws JSONException, which
                    // onErrorReturn turns into false.
                    it.has("result") && it.getString("result") == "Y" && it.has("joinPossibility") -> Single.just(it.getBoolean("joinPossibility"))
                    else -> Single.just(false)
                }
            }
            ?.onErrorReturn { false } // 실패
    }

    // 이머니 연결 해제하기
    fun releaseUser(userId: String, enrId: String, userData: String): Single<EmoneyReleaseModel>? {
        return emoneyRepository.releaseUser(userId, enrId, userData)
            ?.subscribeOn(Schedulers.io())
            ?.map { it.body()?.string() }
            ?.map { Gson().fromJson(it, EmoneyReleaseModel::class.java) }
            ?.flatMap {
                Single.just(it)
            }
    }

    // 이머니 연결 히스토리 보내기
    fun sendEmoneyUserSyncHistory(userId: String, enrId: String, enrName: String, userData: String, regDate: String): Single<SendUserSyncHistoryModel>? {
        val data = EmoneyUserHistoryEntity()
        // As in getEmoney, a non-numeric userId throws here synchronously, before any network call
        // is made.
        data.userId = userId.toLong()
        data.enrId = enrId
        data.enrName = enrName
        data.userData = userData
        data.userGb = "S"
        // regDate is copied as given into regTime, with no formatting or checking here.
        data.regTime = regDate
        return emoneyRepository.sendEmoneyUserSyncHistory(data)
            ?.subscribeOn(Schedulers.io())
            ?.map { it.body()?.string() }
            ?.map { Gson().fromJson(it, SendUserSyncHistoryModel::class.java) }
            ?.flatMap { Single.just(it) }
    }

    companion object {

        @Volatile private var mInstance: EmoneyRepository? = null

        // 클래스 인스턴스를 호출 할 때 사용하는 함수
        fun getInstance()  =
            mInstance ?: synchronized(this) {
                // The second null check inside synchronized stops two threads that both saw null
                // from each creating and storing their own instance.
                mInstance ?: EmoneyRepository().also {
                    mInstance = it
                }
            }
    }
}
