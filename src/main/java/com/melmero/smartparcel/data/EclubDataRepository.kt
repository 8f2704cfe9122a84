/*
 * Adapts the remote e-money and eclub calls to the EclubRepository interface by turning raw HTTP
 * responses into domain models. Most methods take the nullable Single from
 * EmoneyRemoteDataRepository and read the response body as a string. They then either deserialize
 * it with Gson or parse it with JSONObject and treat a "result" value of "Y" as success. The
 * safe-call chain means a null Single from the remote layer comes back as a null return. A
 * response without a body makes the first map emit null, which RxJava 2 turns into an error.
 */
package com.melmero.smartparcel.data

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.melmero.commonlibrary.http.ErrorRepository
import com.melmero.smartparcel.data.emoney.EmoneyRemoteDataRepository
import com.melmero.smartparcel.data.model.EmoneyUserHistoryEntity
import com.melmero.smartparcel.data.model.RequestMissionLinkEntity
import com.melmero.smartparcel.data.model.TnkAdTypeCodeEntity
import com.melmero.smartparcel.domain.EclubRepository
import com.melmero.smartparcel.domain.model.EclubMissionListModel
import com.melmero.smartparcel.domain.model.EclubPromotionModel
import com.melmero.smartparcel.domain.model.EclubPromotionUserModel
import com.melmero.smartparcel.domain.model.EclubRequestMissionLink
import com.melmero.smartparcel.domain.model.EmoneyModel
import com.melmero.smartparcel.domain.model.EmoneyReleaseModel
import com.melmero.smartparcel.domain.model.EmoneyRuletteModel
import com.melmero.smartparcel.domain.model.EmoneyUserModel
import com.melmero.smartparcel.domain.model.SendUserSyncHistoryModel
import com.melmero.smartparcel.domain.model.TnkAdTypeCodeModel
import com.melmero.smartparcel.domain.model.UserSyncHistoryModel
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject

class EclubDataRepository : EclubRepository {

    /**
     * Gson fills an EmoneyModel from the body, and the trailing flatMap only re-wraps that value,
     * so it emits the same model the map produced.
     */
    override fun checkEmoney(userId: String, enrId: String, userData: String): Single<EmoneyModel>? {
        return EmoneyRemoteDataRepository.checkEmoney(userId, enrId, userData)
            ?.map { it.body()?.string() }
            ?.map {
                Gson().fromJson(it, EmoneyModel::class.java)
            }
            ?.flatMap {
                Single.just(it)
            }
    }

    /**
     * Emits true only when "available" is present and equals "Y", so {"available":"N"} or a
     * missing key both give false.
     */
    override fun checkParticipation(userId: Int, userGb: String, enrId: String, adId: String): Single<Boolean>? {
        return EmoneyRemoteDataRepository.checkParticipation(userId, userGb, enrId, adId)
            ?.map { it.body()?.string() }
            ?.map {
                JSONObject(it)
            }
            ?.map {
                it.has("available") && it.getString("available") == "Y"
            }
    }

    /**
     * A "result" of "Y" maps to true, while any other value or a missing "result" key maps to
     * false.
     */
    override fun existCi(userId: String): Single<Boolean>? {
        return EmoneyRemoteDataRepository.existCi(userId)
            ?.map { it.body()?.string() }
            ?.map {
                JSONObject(it)
            }
            ?.flatMap {
                if (it.has("result")) {
                    val result = it.getString("result")
                    if (result == "Y") {
                        Single.just(true)
                    } else {
                        Single.just(false)
                    }
                } else {
                    Single.just(false)
                }

            }
    }

    override fun getEclubPromotion(userId: String,
                                   userGb: String,
                                   appVer: String,
                                   osVer: String): Single<ArrayList<EclubPromotionModel>>? {
        return EmoneyRemoteDataRepository.getEclubPromotion(userId, userGb, appVer, osVer)
            ?.map { it.body()?.string() }
            ?.map {
                JSONObject(it)
            }
            ?.map {
                // On success the "data" value is taken as a string, and otherwise an empty string
                // stands in for failure in the next step.
                if (it.has("result") && it.getString("result") == "Y") {
                    it.getString("data")
                } else ""
            }
            ?.map {
                if (it.isEmpty()) {
                    ArrayList<EclubPromotionModel>()
                } else {
                    // The TypeToken keeps the generic element type at runtime so Gson builds
                    // EclubPromotionModel items instead of untyped maps.
                    val type = object : TypeToken<ArrayList<EclubPromotionModel>>() {}.type
                    Gson().fromJson(it, type)
                }
            }
    }

    override fun getMissionLink(data: EclubRequestMissionLink): Single<String>? {
        // The request is copied into the entity through a Gson round trip, and the result is
        // "marketUrl" on success or an empty string otherwise, so callers must treat "" as no
        // link.
        return EmoneyRemoteDataRepository.getMissionLink(mapToRequestMissionLinkEntity(data))
            ?.map { it.body()?.string() }
            ?.map {
                JSONObject(it)
            }
            ?.map {
                if (it.has("result") && it.getString("result") == "Y") {
                    it.getString("marketUrl")
                } else ""
            }
    }

    override fun getMissionList(userId: String,
                                userGb: String,
                                adId: String,
                                useId: Int): Single<EclubMissionListModel>? {
        return EmoneyRemoteDataRepository.getMissionList(userId, userGb, adId, useId)
            ?.map { it.body()?.string() }
            ?.map {
                Gson().fromJson<EclubMissionListModel>(it, EclubMissionListModel::class.java)
            }
            ?.map<EclubMissionListModel> {
                // Only non-empty mission lists are touched, so a null or empty data list passes
                // through unchanged.
                if (!it.data.isNullOrEmpty()) {
                    val entity = TnkAdTypeCodeEntity()

                    // Missions of the app-launch and payment types are filtered out; the result is not used
                    val detailList = it.data.filter {
                        it.typeCode != entity.TYPE_APP_LAUNCH.INSTALL
                                && it.typeCode != entity.TYPE_APP_LAUNCH.LAUNCH
                                && it.typeCode != entity.TYPE_PAYMENT.PURCHASE
                                && it.typeCode != entity.TYPE_PAYMENT.IN_ADVANCE
                                && it.typeCode != entity.TYPE_PAYMENT.CHARGED
                    }

                    // sortBy reorders the model's own list in place by adSeq ascending, so the
                    // emitted model carries the sorted list, and a single element needs no sort.
                    if (it.data.size > 1) {
                        it.data.sortBy { it.adSeq }
                    }
                }

                // The type-code table is attached on every emission, including an empty mission
                // list, so consumers can compare each mission's typeCode against it.
                val entity = TnkAdTypeCodeEntity()
                it.tnkAdTypeCode = mapToTnkAdTypeCodeModel(entity)
                it
            }
    }

    override fun getPromotionNoticeData(): Single<EclubPromotionModel>? {
        return EmoneyRemoteDataRepository.getPromotionNoticeData()
            ?.map { it.body()?.string() }
            ?.map {
                JSONObject(it)
            }
            ?.map {
                // eventKey 0 marks a usable notice and -1 marks a failed one, so callers can
                // branch on eventKey alone.
                if (it.has("result") && it.getString("result") == "Y") {
                    val model = EclubPromotionModel()
                    model.eventKey = 0
                    // getString and getInt throw when a key is absent, which ends the Single with
                    // an error instead of falling back to the defaults.
                    model.title = it.getString("title") ?: ""
                    model.description = it.getString("description") ?: ""
                    model.shopCode = it.getString("shopCode") ?: ""
                    model.eventEmoney = it.getInt("eventEmoney")

                    model
                } else {
                    val model = EclubPromotionModel()
                    model.eventKey = -1

                    model
                }
            }
    }

    /**
     * The body is mapped straight onto EmoneyRuletteModel with Gson, and the flatMap re-emits it
     * unchanged.
     */
    override fun getRoletteUrl(userId: String, enrId: String, userData: String): Single<EmoneyRuletteModel>? {
        return EmoneyRemoteDataRepository.getRoletteUrl(userId, enrId, userData)
            ?.map { it.body()?.string() }
            ?.map {
                Gson().fromJson(it, EmoneyRuletteModel::class.java)
            }
            ?.flatMap {
                Single.just(it)
            }
    }

    /**
     * The body is mapped straight onto EmoneyUserModel with Gson, and the flatMap re-emits it
     * unchanged.
     */
    override fun getSignUrl(userId: String, userData: String): Single<EmoneyUserModel>? {
        return EmoneyRemoteDataRepository.getSignUrl(userId, userData)
            ?.map { it.body()?.string() }
            ?.map {
                Gson().fromJson(it, EmoneyUserModel::class.java)
            }
            ?.flatMap {
                Single.just(it)
            }
    }

    /**
     * The body is mapped straight onto UserSyncHistoryModel with Gson, and the flatMap re-emits it
     * unchanged.
     */
    override fun getUserSyncHistory(userId: String): Single<UserSyncHistoryModel>? {
        return EmoneyRemoteDataRepository.getUserSyncHistory(userId)
            ?.map { it.body()?.string() }
            ?.map {
                Gson().fromJson(it, UserSyncHistoryModel::class.java)
            }
            ?.flatMap {
                Single.just(it)
            }
    }

    override fun isPromotionUser(userId: String): Single<EclubPromotionUserModel>? {
        return EmoneyRemoteDataRepository.isPromotionUser(userId)
            ?.map { it.body()?.string() }
            ?.map {
                JSONObject(it)
            }
            ?.map {
                // On success the three fields build the model, while a non-"Y" result gives the
                // fixed default (false, 0, 0).
                if (it.has("result") && it.getString("result") == "Y") {
                    EclubPromotionUserModel(
                        it.getBoolean("joinPossibility"),
                        it.getInt("remainPoint"),
                        it.getInt("remainJoinCount")
                    )
                } else EclubPromotionUserModel(false, 0, 0)
            }
            ?.onErrorReturn {
                // Errors from the request or from parsing are printed and replaced by the same
                // default as a non-"Y" result, so subscribers receive a model instead of an error.
                it.printStackTrace()
                EclubPromotionUserModel(false, 0, 0)
            }
    }

    override fun sendEmoneyUserSyncHistory(userId: String,
                                           enrId: String,
                                           enrNickName: String,
                                           userData: String,
                                           regDate: String): Single<SendUserSyncHistoryModel>? {
        val entity = EmoneyUserHistoryEntity()
        // toLong throws NumberFormatException for a non-numeric id, and this happens before any
        // Single exists, so the exception reaches the caller directly.
        entity.userId = userId.toLong()
        entity.enrId = enrId
        entity.enrName = enrNickName
        entity.userData = userData
        // The user kind is always sent as "S" here, whatever the caller passes.
        entity.userGb = "S"
        entity.regTime = regDate

        return EmoneyRemoteDataRepository.sendEmoneyUserSyncHistory(entity)
            ?.map { it.body()?.string() }
            ?.map {
                Gson().fromJson(it, SendUserSyncHistoryModel::class.java)
            }
            ?.flatMap {
                Single.just(it)
            }
    }

    override fun sendError(userId: String?,
                           sendType: String,
                           comCode: String,
                           invoice: String,
                           errorMsg: String,
                           extraInfo: String?) {
        // When getInstance returns null the safe call skips the report without any signal to the
        // caller.
        ErrorRepository.getInstance()?.sendError(userId, sendType, comCode, invoice, errorMsg, extraInfo)
    }

    override fun unlinkUser(userId: String, enrId: String, userData: String): Single<EmoneyReleaseModel>? {
        // Unlike the other methods, this one sets subscribeOn(Schedulers.io()), so the request and
        // the following maps run on the IO scheduler.
        return EmoneyRemoteDataRepository.releaseUser(userId, enrId, userData)
            ?.subscribeOn(Schedulers.io())
            ?.map { it.body()?.string() }
            ?.map {
                Gson().fromJson(it, EmoneyReleaseModel::class.java)
            }
            ?.flatMap {
                Single.just(it)
            }
    }

    private fun mapToRequestMissionLinkEntity(link: EclubRequestMissionLink): RequestMissionLinkEntity {
        // Serializing the domain object and reading it back as the entity copies fields whose JSON
        // names match, and fields the entity lacks are dropped.
        val gson = Gson()
        val json = gson.toJson(link)
        return gson.fromJson(json, RequestMissionLinkEntity::class.java)
    }

    private fun mapToTnkAdTypeCodeModel(entity: TnkAdTypeCodeEntity): TnkAdTypeCodeModel {
        // The same Gson round trip copies the type-code constants from the entity into the domain
        // model by matching field names.
        val gson = Gson()
        val data = gson.toJson(entity)

        return gson.fromJson(data, TnkAdTypeCodeModel::class.java)
    }
}
