/*
 * Wraps the repositories for identity verification, SMS authentication, account and device checks
 * and in-app purchase records, and turns their results into the app's domain models as RxJava
 * streams. The verification calls receive a pair of a status code and a JSON body. Each JSON key
 * is read with a has-check fallback, success comes from a status of exactly 200, and failures are
 * reported to the error and Slack repositories as side effects inside map. Preferences hold an
 * auth-check failure counter and the in-app purchase record written by addIAP and getIAP. Because
 * most repositories are nullable, methods that rely on one return null when it was not supplied.
 */
package com.melmero.smartparcel.domain.usecase

import com.melmero.commonlibrary.CommonFunction
import com.melmero.commonlibrary.http.ErrorRepository
import com.melmero.commonlibrary.http.SlackRepository
import com.melmero.log.SLog
import com.melmero.smartparcel.data.InAppRepository
import com.melmero.smartparcel.data.MobileInfoRepository
import com.melmero.smartparcel.domain.PreferenceRepository
import com.melmero.smartparcel.domain.VerifyRepository
import com.melmero.smartparcel.domain.mapper.AuthMapper
import com.melmero.smartparcel.domain.mapper.InAppMapper
import com.melmero.smartparcel.domain.mapper.MobileInfoMapper
import com.melmero.smartparcel.domain.model.AuthUserModel
import com.melmero.smartparcel.domain.model.InAppInfoModel
import com.melmero.smartparcel.domain.model.MobileInfoModel
import com.melmero.smartparcel.domain.model.RequestVerifyIdentityModel
import com.melmero.smartparcel.domain.model.UserPhoneChangeResultModel
import com.melmero.smartparcel.domain.model.VerifyAuthSmsModel
import com.melmero.smartparcel.domain.model.VerifyIdentityModel
import com.melmero.smartparcel.domain.model.VerifyRequestSMSModel

import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.net.URLEncoder

/**
 * Only mobileInfoRepository is required; every other repository defaults to null. Without
 * verifyRepository, requestVerifyIdentity, verifyIdentity, requestAuthSMS and verifyAuthSMS return
 * null instead of a stream.
 */
class AppApiUsecase(
    private val mobileInfoRepository: MobileInfoRepository,
    private val inAppRepository: InAppRepository? = null,
    private val preferenceRepository: PreferenceRepository? = null,
    private val verifyRepository: VerifyRepository? = null,
    private val errorRepository: ErrorRepository? = null,
    private val slackRepository: SlackRepository? = null
) {
    /**
     * Adds one to the counter stored under key on failure and writes zero on success. Example:
     * stored 1 with isSuccess false writes 2, and isSuccess true writes 0.
     */
    private fun saveAuthFailCount(key: String, isSuccess: Boolean = false) {
        var failCount = 0
        if (!isSuccess) {
            // Without a preference repository the read falls back to 0 and the write below does
            // nothing, so the counter never grows.
            failCount = (preferenceRepository?.getInt(key, 0) ?: 0).plus(1)
        }
        preferenceRepository?.putInt(key, failCount)
    }

    /**
     * 실명 인증 정보 요청
     * */
    fun requestVerifyIdentity(
        userTel: String,
        name: String,
        identityNumber: String,
        operator: String
    ): Single<RequestVerifyIdentityModel>? {
        // The mapping and the reports inside it run once for each emission of the repository
        // stream, so each subscription can send its own reports.
        return verifyRepository?.identityVerification(userTel, name, identityNumber, operator)
            ?.map {
                SLog.e("identityVerification : $it")
                var model = RequestVerifyIdentityModel()
                // Only exactly 200 counts as success; for example, 201 is treated as a failure.
                model.isSuccess = it.first.toInt() == 200
                model.verificationCode =
                    if (it.second.has("verificationCode"))
                        it.second.getString("verificationCode")
                    else
                        ""
                model.status = if (it.second.has("status")) it.second.getString("status") else ""
                // -1 stands for an absent errorCode; it matches neither excluded code, so a Slack
                // report is still sent.
                model.errorCode = if (it.second.has("errorCode")) it.second.getInt("errorCode") else -1
                // errorMessage wins over localError, and with neither present the message is an
                // empty string.
                model.errorMsg =
                    if (it.second.has("errorMessage"))
                        it.second.getString("errorMessage")
                    else
                        if (it.second.has("localError"))
                            it.second.getString("localError")
                        else
                            ""
                model.detail = if (it.second.has("detail")) it.second.getString("detail") else ""

                if (!model.isSuccess) {
                    // 1125, 2053 오류는 슬랙 전송 제외
                    if (model.errorCode != 1125 && model.errorCode != 2053) {
                        slackRepository?.sendReport("requestVerifyIdentity error!!\ncode : ${model.errorCode}\nmsg : ${model.errorMsg}")
                    }
                    errorRepository?.sendError(
                        "", "222", "", "",
                        "code : ${model.errorCode}\nmsg : ${model.errorMsg}\ndetail : ${model.detail}",
                        userTel
                    )
                }

                // A 200 response without a verificationCode is downgraded to failure.
                // verifyIdentity takes a verification code as its input, so this response cannot
                // be used for that next step.
                if (model.isSuccess && model.verificationCode.isEmpty()) {
                    model.isSuccess = false
                    errorRepository?.sendError(
                        "", "222", "", "",
                        model.status.ifEmpty {
                            model.errorMsg.ifEmpty { "" }
                        },
                        userTel
                    )
                }
                return@map model
            }
    }

    /**
     * 실명 인증 진행
     * */
    fun verifyIdentity(
        userTel: String,
        verificationCode: String,
        smsOpt: String
    ): Single<VerifyIdentityModel>? {
        // userTel is not sent to the repository and is used only in the error reports.
        return verifyRepository?.verifyIdentity(verificationCode, smsOpt)
            ?.map {
                var model = VerifyIdentityModel()
                model.isSuccess = it.first.toInt() == 200
                model.status = if (it.second.has("status")) it.second.getString("status") else ""
                model.name = if (it.second.has("name")) it.second.getString("name") else ""
                model.operator = if (it.second.has("operator")) it.second.getString("operator") else ""
                model.phoneNumber =
                    if (it.second.has("phoneNumber")) it.second.getString("phoneNumber") else ""
                model.birthDate = if (it.second.has("birthDate")) it.second.getString("birthDate") else ""
                model.gender = if (it.second.has("gender")) it.second.getString("gender") else ""
                model.foreigner =
                    if (it.second.has("isForeigner")) it.second.getBoolean("isForeigner") else false
                model.ci = if (it.second.has("ci")) it.second.getString("ci") else ""
                model.di = if (it.second.has("di")) it.second.getString("di") else ""
                model.errorCode = if (it.second.has("errorCode")) it.second.getInt("errorCode") else -1
                model.errorMessage =
                    if (it.second.has("errorMessage"))
                        it.second.getString("errorMessage")
                    else
                        if (it.second.has("localError"))
                            it.second.getString("localError")
                        else
                            ""
                model.detail = if (it.second.has("detail")) it.second.getString("detail") else ""

                // A failed response that also lacks a VERIFIED status passes through both this
                // block and the status check below, so each repository receives two reports.
                if (!model.isSuccess) {
                    // 500, 1124, 2053 오류만 슬랙 전송
                    if (model.errorCode == 500 || model.errorCode == 1124 || model.errorCode == 2053) {
                        slackRepository?.sendReport("verifyIdentity error!!\ncode : ${model.errorCode}\nmsg : ${model.errorMessage}\ndetail : ${model.detail}")
                    }
                    errorRepository?.sendError(
                        "",
                        "223",
                        "",
                        "",
                        "code : ${model.errorCode}\nmsg : ${model.errorMessage}\ndetail : ${model.detail}",
                        userTel
                    )
                }

                // Even a 200 response counts as success only when status equals "VERIFIED". Unlike
                // the block above, this Slack report is sent whatever the error code is.
                if (model.status.isEmpty() || model.status != "VERIFIED") {
                    // Uses a placeholder text so the report is not blank when the status is
                    // missing.
                    var sendMsg = if (model.status.isNotEmpty()) model.status else "status is null or empty"
                    model.isSuccess = false
                    slackRepository?.sendReport("verifyIdentity error!!\n${sendMsg}")
                    errorRepository?.sendError(
                        "",
                        "223",
                        "",
                        "",
                        sendMsg,
                        userTel
                    )
                }

                return@map model
            }
    }

    //region MobileInfoRepository

    fun checkAuthUser(phoneNo: String): Single<AuthUserModel>? {
        return mobileInfoRepository.checkAuthUser(phoneNo, AuthMapper())
            ?.map {
                // The first "N" in a row is hidden as a null code, and only from the second one
                // onward is "N" passed through. Example: stored 0, then "N", stores 1 and yields
                // null; another "N" stores 2 and yields "N". Any other code resets the count to 0.
                if (it.code == "N") {
                    saveAuthFailCount("auth_check_fail_count")
                    // Without a preference repository this read is always 0, so "N" is always
                    // replaced by null.
                    if ((preferenceRepository?.getInt(
                            "auth_check_fail_count",
                            0
                        ) ?: 0) > 1
                    ) {
                        it.code = "N"
                    } else {
                        it.code = null
                    }
                } else {
                    saveAuthFailCount("auth_check_fail_count", true)
                }
                // The model is changed in place and emitted again as the same object.
                return@map it
            }
    }

    fun requestAuthNumber(userId: String, phoneNo: String): Single<String>? {
        // Dashes are stripped before sending, so "010-1234-5678" becomes "01012345678". The
        // repository result is cast to Single<String>?.
        return mobileInfoRepository.requestAuthNumber(userId, phoneNo.replace("-", "")) as Single<String>?
    }

    fun userWithdraw(
        userId: String?,
        phoneNo: String?,
        reasonCode: Int?
    ): Single<Boolean>? {
        // Passes all three values through unchanged, with no dash stripping, unlike
        // requestAuthNumber and deleteUser.
        return mobileInfoRepository.userWithdraw(userId, phoneNo, reasonCode)
    }

    fun getInformation(): Observable<MobileInfoModel>? {
        return mobileInfoRepository.getInformation(MobileInfoMapper()) as Observable<MobileInfoModel>?
    }

    fun deleteUser(phoneNo: String, authNo: String): Single<String>? {
        return mobileInfoRepository.deleteUser(phoneNo.replace("-", ""), authNo) as Single<String>?
    }

    fun verifyAuthNumber(phoneNo: String, authNo: String): Single<Boolean>? {
        // Because observeOn comes before map, the comparison runs on the Android main thread. "1"
        // maps to true, and any other string, including an empty one, maps to false.
        return mobileInfoRepository.verifyAuthNumber(phoneNo.replace("-", ""), authNo)?.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            ?.map {
                return@map it == "1"
            }
    }

    fun changeUserPhone(
        userId: String?,
        phoneNo: String?,
        authNo: String?
    ): Single<UserPhoneChangeResultModel>? {
        return mobileInfoRepository.changeUserPhone(userId, phoneNo, authNo)
    }

    /**
     * 본인 인증을 위한 메세지 발송
     */
    fun requestAuthSMS(userId: String, userTel: String): Single<VerifyRequestSMSModel>? {
        // userId is not sent to the repository and only tags the error report.
        return verifyRepository?.requestAuthSMS(userTel)
            ?.map {
                var model = VerifyRequestSMSModel()
                model.isSuccess = it.first.toInt() == 200
                model.authCode =
                    if (it.second.has("authCode")) it.second.getString("authCode") else ""
                model.errorCode = if (it.second.has("errorCode")) it.second.getInt("errorCode") else -1
                model.errorMsg =
                    if (it.second.has("errorMessage"))
                        it.second.getString("errorMessage")
                    else
                        if (it.second.has("localError"))
                            it.second.getString("localError")
                        else
                            ""

                // Checks the raw status, which here always agrees with isSuccess because nothing
                // downgrades it. Every failure goes to both Slack and the error repository.
                if (it.first.toInt() != 200) {
                    slackRepository?.sendReport("requestAuthSMS error!!\ncode : ${model.errorCode}\nmsg : ${model.errorMsg}")
                    errorRepository?.sendError(
                        userId, "220", "", "",
                        "code : ${model.errorCode}\nmsg : ${model.errorMsg}",
                        userTel
                    )
                }
                return@map model
            }
    }

    /**
     * 문자 인증번호 검증
     */
    fun verifyAuthSMS(
        userId: String,
        userTel: String,
        authCode: String
    ): Single<VerifyAuthSmsModel>? {
        return verifyRepository?.verifyAuthSMS(userTel, authCode)
            ?.map {
                var model = VerifyAuthSmsModel()
                model.isSuccess = it.first.toInt() == 200
                // result holds the server's verdict on the code separately from isSuccess, so a
                // 200 response can still carry false.
                model.result =
                    if (it.second.has("result")) it.second.getBoolean("result") else false
                model.errorCode = if (it.second.has("errorCode")) it.second.getInt("errorCode") else -1
                model.errorMsg =
                    if (it.second.has("errorMessage"))
                        it.second.getString("errorMessage")
                    else
                        if (it.second.has("localError"))
                            it.second.getString("localError")
                        else
                            ""

                if (!model.isSuccess) {
                    // The if has no braces, so only the Slack report depends on there being a
                    // message; errorRepository is called on every failure.
                    if (model.errorMsg.isNotEmpty())
                        slackRepository?.sendReport("verifyAuthSMS error!!\ncode : ${model.errorCode}\nmsg : ${model.errorMsg}")
                    errorRepository?.sendError(
                        userId, "221", "", "",
                        "code : ${model.errorCode}\nmsg : ${model.errorMsg}",
                        userTel
                    )
                }

                return@map model
            }
    }

    fun addNewUser(registrationId: String, phoneNo: String, deviceId: String, appVersion: String, sex: String, birthDay: String, ci: String): Maybe<String>? {
        return mobileInfoRepository.addNewUser(registrationId, phoneNo, deviceId, appVersion, sex, birthDay, ci) as Maybe<String>?
    }

    fun isValidDevice(userId: String, usrtel: String, hashkey: String, usergb: String, ci: String): Single<String>? {
        // The hash key is URL-encoded once and reused for both requests, so characters such as '+'
        // and '/' are sent as percent escapes.
        var encodeHashKey = URLEncoder.encode(hashkey, "UTF-8")
        return mobileInfoRepository.checkValidationUser(
            userId,
            usrtel,
            encodeHashKey
        )?.subscribeOn(Schedulers.io())?.flatMap {
            // An empty first reply triggers exactly one more request. An empty second reply is
            // passed on without further retries.
            if (it.isEmpty()) {
                // 빈 응답이면 한 번 더 요청
                return@flatMap mobileInfoRepository.checkValidationUser(
                    userId,
                    usrtel,
                    encodeHashKey
                )
            } else {
                return@flatMap Single.just(it)
            }
        }?.observeOn(AndroidSchedulers.mainThread())
            ?.map {
                // Runs on the main thread. An empty reply gives "". If usrtel fails
                // CommonFunction.isValidPhoneNumber, the result is "-1" whatever the server said;
                // otherwise the server's value is returned unchanged.
                return@map if (it.isEmpty()) "" else {
                    if (!CommonFunction.isValidPhoneNumber(usrtel))
                        "-1"
                    else
                        it
                }
            }
    }
    //endregion

    //region InAppRepository
    /**
     * 인앱 결제 정보 등록
     * */
    fun addIAP(userId: String, phoneNo: String, paymentdt: String, i: Int, orderNo: String): Single<InAppInfoModel>? {
        // The same InAppInfoModel is emitted whatever happens. Preferences are written only when
        // the call succeeded and the data reports has as true.
        return inAppRepository?.sendInAppInformation(
            userId,
            phoneNo,
            paymentdt,
            i,
            orderNo,
            InAppMapper()
        )?.map {
            if (it.success) {
                if (it.data != null && it.data!!.has) {
                    saveInAppInfo(it)
                }
            }

            return@map it
        }
    }

    private fun saveInAppInfo(it: InAppInfoModel) {
        // A missing option gives 0 days of use; otherwise the option is converted to an Int.
        val inAppUse = if (it.data?.option == null) 0 else it.data!!.option!!.toInt()
        val limitPurchaseDate =
            com.melmero.smartparcel.util.CommonFunction.getLimitPurchaseDate(it.data?.paymentdt, inAppUse)

        SLog.e("orderNo : ${it.data?.orderno}")
        SLog.e("purchaseDate : ${it.data?.paymentdt}")
        SLog.e("limitpurchaseDate : ${it.data?.paymentdt}")
        SLog.e("inAppUse : $inAppUse")
        SLog.e("limitpurchase : $limitPurchaseDate")

        // A missing order number is stored as an empty string.
        preferenceRepository?.putString(
            "INAPP_ORDERNO",
            (it.data?.orderno ?: "")!!
        )
        preferenceRepository?.putString("INAPP_PURCHASEDATE", it.data?.paymentdt)
        preferenceRepository?.putString("INAPP_LIMIT_PURCHASEDATE", limitPurchaseDate)
        preferenceRepository?.putInt(
            "INAPP_USE_DATE",
            inAppUse
        )
        // Written last, after the order number, dates and use days, to mark that a purchase record
        // is present.
        preferenceRepository?.putBoolean("INAPP_RESULT", true)
    }

    /**
     * 인앱 결제 정보 확인
     * */
    @Suppress("MemberVisibilityCanPrivate")
    fun getIAP(phoneNo: String, isCheck: Boolean = false): Single<InAppInfoModel>? {
        return inAppRepository?.getInAppInformation(phoneNo, InAppMapper())
            ?.map {
                // Passing isCheck as true lets the caller read the server's purchase info without
                // overwriting the stored record. The other conditions match addIAP.
                if (it.success && it.data != null && it.data!!.has && !isCheck) {
                    saveInAppInfo(it)
                }

                return@map it
            }
    }


    //endregion

}
