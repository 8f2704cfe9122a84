/*
 * Wraps a remote data source's user and device calls as RxJava streams and turns raw HTTP replies
 * into strings, booleans or models. Most methods build a request entity, read the response body as
 * text, parse or compare it, and report unexpected replies through ErrorRepository with the phone
 * number attached. Every method except getInformation uses onErrorReturn to swap a failure for a
 * fallback value, so callers see a value rather than an error. getInformation stores the info
 * version and data in the "parcelalarm" preferences, and addNewUser stores the new user id. One
 * instance is shared through getInstance and keeps the first Context it was given.
 */
package com.melmero.smartparcel.data

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.melmero.commonlibrary.CommonFunction
import com.melmero.commonlibrary.http.ErrorRepository
import com.melmero.commonlibrary.mapper.Mapper
import com.melmero.log.SLog
import com.melmero.shopping.ShoppingDiaryManager
import com.melmero.smartparcel.data.mobileinfo.MobileInfoDataSource
import com.melmero.smartparcel.data.mobileinfo.MobileInfoRemoteRepository
import com.melmero.smartparcel.data.model.AddNewUserEntity
import com.melmero.smartparcel.data.model.AuthRequestEntity
import com.melmero.smartparcel.data.model.CheckAuthUserEntity
import com.melmero.smartparcel.data.model.MobileInfoEntity
import com.melmero.smartparcel.data.model.UserPhoneChangeEntity
import com.melmero.smartparcel.data.model.UserPhoneChangeResultEntity
import com.melmero.smartparcel.data.model.UserWithdrawEntity
import com.melmero.smartparcel.domain.mapper.AuthMapper
import com.melmero.smartparcel.domain.model.AuthUserModel
import com.melmero.smartparcel.domain.model.MobileInfoModel
import com.melmero.smartparcel.domain.model.UserPhoneChangeResultModel
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import numeric.NumericUtils
import org.json.JSONObject

/**
 * Holds the Context used for preferences, version lookups and user id storage; getInstance builds
 * the shared instance.
 */
class MobileInfoRepository(private val context: Context) {
    /**
     * Assigned in init, so every request goes through MobileInfoRemoteRepository.
     */
    private val mobileRespository: MobileInfoDataSource
    private var checkAuthStatusFailed: Boolean
    /**
     * Sends the stored info version with the app and OS versions. A reply whose data is non-null
     * saves its version and its data as JSON, then is mapped; a reply with null data emits nothing
     * and leaves the preferences unchanged. The result is null when the data source returns null.
     */
    fun getInformation(mapper: Mapper<MobileInfoEntity, MobileInfoModel>): Observable<MobileInfoModel?>? {
        // Private preferences file shared by the version and data keys written below.
        val sharedPreferences: SharedPreferences = context.getSharedPreferences("parcelalarm", Context.MODE_PRIVATE)
        var smartparcelInfoVersion = sharedPreferences.getString("SMARTPARCEL_INFO_VERSION", "")
        // With no stored version, a fixed default is sent so the server returns the full info.
        if (smartparcelInfoVersion == null || smartparcelInfoVersion.isEmpty()) {
            smartparcelInfoVersion = "201604271200"
        }
        // Uses the app's own util CommonFunction, not the imported commonlibrary one, for both
        // version strings.
        val appVesion: String = com.melmero.smartparcel.util.CommonFunction.getApplicationVersion(context)
        val osVersion: String = com.melmero.smartparcel.util.CommonFunction.getOSVersion()
        return mobileRespository.getMobileInformation(context, smartparcelInfoVersion, appVesion, osVersion)
            ?.subscribeOn(Schedulers.io())?.filter { it -> it.data != null }
            ?.flatMap { it ->
                sharedPreferences.edit().putString("SMARTPARCEL_INFO_VERSION", it.version).apply()
                // Two separate edits are applied, so the version is written before the JSON data.
                val data = Gson().toJson(it.data)
                sharedPreferences.edit().putString("SMARTPARCEL_INFO_DATA", data).apply()
                Observable.just(it)
            }
            ?.flatMap { it -> Observable.just(mapper.mapFromEntity(it) as MobileInfoModel) }
    }

    /**
     * Resolves a user id for the phone and hash key. The result is the server's userid, "-1" when
     * the server says false or gives an empty userid, and "" on any failure. For example,
     * {"result":true,"userid":"u1"} gives "u1", and {"result":false} gives "-1" and reports code
     * 95. A null body makes the first map return null, which RxJava 2 rejects, so that case also
     * ends as "".
     */
    fun checkValidationUser(userId: String, phoneNo: String, hashkey: String): Single<String?>? {
        // The buffer is only used in error reports. Its parts are appended without separators.
        val buffer = StringBuffer()
        buffer.append("usrtel : $phoneNo")
        buffer.append("hashkey : $hashkey")
        buffer.append("usergb : S")
        return mobileRespository.isValidUser(phoneNo, "S", hashkey)
            ?.subscribeOn(Schedulers.io())
            ?.map { it ->
                val body = it.body()
                var resultString: String? = null
                if (body != null) {
                    resultString = body.string()
                }
                resultString
            }
            ?.map { it -> JSONObject(it) }
            ?.map { it ->
                var result: String? = "-1"
                SLog.e("isValidDevice : $it")
                // getBoolean throws when "result" is absent or not a boolean, which leads to the
                // "" fallback.
                if (it.getBoolean("result")) {
                    // getString throws when "userid" is absent, so only an empty userid reaches
                    // this "-1" branch.
                    result = if (it.getString("userid").isNullOrEmpty()) {
                        ErrorRepository.getInstance()?.sendError(userId, "95", "", "", "$buffer $it", phoneNo)
                        "-1"
                    } else {
                        it.getString("userid")
                    }
                } else {
                    ErrorRepository.getInstance()?.sendError(userId, "95", "", "", "$buffer $it", phoneNo)
                }
                result
            }?.onErrorReturn { error ->
                error.printStackTrace()
                // The report joins the request details and the exception message with a single
                // space.
                ErrorRepository.getInstance()?.sendError(userId, "95", "", "", buffer.toString() + " " + error.message, phoneNo)
                ""
            }
    }

    /**
     * Asks the server for an auth number and returns the reply text unchanged. A "0" reply is
     * reported as code 202 and still returned. Stream errors, including a null body rejected by
     * the null-returning map, become "0", so callers get the same value for a refusal and a
     * failure.
     */
    fun requestAuthNumber(userId: String, phoneNo: String): Single<String?>? {
        val body = AuthRequestEntity()
        body.usergb = "S"
        body.usrtel = phoneNo
        return mobileRespository.requestAuthNo(body)
            ?.subscribeOn(Schedulers.io())
            ?.map { it ->
                val body = it.body()
                var resultString: String? = null
                if (body != null) {
                    resultString = body.string()
                }
                resultString
            }
            ?.map { it ->
                if (it != null) {
                    // Only "0" is reported; any other text passes through silently.
                    when (it) {
                        "0" -> {
                            val result = "response : $it"
                            ErrorRepository.getInstance()
                                ?.sendError(userId, "202", "", "", result, phoneNo)
                        }
                    }
                }
                it
            }
            ?.onErrorReturn { error ->
                error.printStackTrace()
                ErrorRepository.getInstance()
                    ?.sendError(userId, "202", "", "", "error : $error", phoneNo)
                "0"
            }
    }

    /**
     * Checks an auth number and returns the reply text as it is. Failures, including a missing
     * body, become "0", the same value as a refused number.
     */
    fun verifyAuthNumber(phoneNo: String, authNo: String): Single<String?>? {
        return mobileRespository.checkAuthNo(phoneNo, authNo)?.subscribeOn(Schedulers.io())
            ?.map { it ->
                val body = it.body()
                var resultString: String? = null
                if (body != null) {
                    resultString = body.string()
                }
                resultString
            }
            ?.map { it ->
                if (it != null) {
                    // A "0" reply is reported as error 201 and passed on unchanged.
                    when (it) {
                        "0" -> ErrorRepository.getInstance()?.sendError(
                            "", "201", "", "",
                            "response is false\n authNumber : $authNo", phoneNo
                        )
                    }
                }
                it
            }?.onErrorReturn { error ->
                error.printStackTrace()
                ErrorRepository.getInstance()
                    ?.sendError("", "201", "", "", error.message ?: "", phoneNo)
                "0"
            }
    }

    /**
     * Only a reply of exactly "1" skips the code 206 report. Any other reply, including null, is
     * reported and returned unchanged. Errors become "0".
     */
    fun deleteUser(phoneNo: String, authNo: String): Single<String?>? {
        return mobileRespository.deleteUser(phoneNo, authNo, "S")
            ?.subscribeOn(Schedulers.io())
            ?.map { it ->
                val body = it.body()
                var resultString: String? = null
                if (body != null) {
                    resultString = body.string()
                }
                resultString
            }
            ?.map { it ->
                if (it != "1") {
                    ErrorRepository.getInstance()?.sendError(
                        "", "206", "", "",
                        "authNo : $authNo\nresponse : $it", phoneNo
                    )
                }
                it
            }?.onErrorReturn { error ->
                error.printStackTrace()
                ErrorRepository.getInstance()?.sendError("", "206", "", "", error.message ?: "", phoneNo)
                "0"
            }
    }

    fun changeUserPhone(userId: String?, oldPhone: String?, newPhone: String?): Single<UserPhoneChangeResultModel>? {
        // Arguments are passed by position with the fixed user kind "S"; null values are passed on
        // as they are.
        val userPhoneChangeEntity = UserPhoneChangeEntity(userId, oldPhone, newPhone, "S")
        // This chain has no subscribeOn, so it runs on whatever scheduler the source or caller
        // uses. The Gson round trip copies fields whose names match between the entity and the
        // model.
        return mobileRespository.changeUserPhone(userPhoneChangeEntity)?.map(Function<UserPhoneChangeResultEntity, UserPhoneChangeResultModel> { t ->
            val gson = Gson()
            val json = gson.toJson(t)
            gson.fromJson(json, UserPhoneChangeResultModel::class.java)
        })
            ?.onErrorReturn { error ->
                error.printStackTrace()
                // Errors become a result of "false" instead of reaching the caller.
                UserPhoneChangeResultModel("false", null, "")
            }
    }

    /**
     * Registers the user and emits the new user id only when one is obtained; otherwise the Maybe
     * completes empty. Refusals, a missing userid and errors are reported as code 98 with the
     * registration details. The id is saved only on the success path, after filtering.
     */
    fun addNewUser(registrationId: String, phoneNo: String, deviceId: String, appVersion: String, sex: String, birthDay: String, ci: String): Maybe<String?>? {
        val entity = AddNewUserEntity()
        entity.usrtel = phoneNo
        entity.usrkey = registrationId
        entity.ver = appVersion
        entity.ci = ci
        entity.birthday = birthDay
        entity.sex = sex
        entity.hashkey = deviceId
        entity.usergb = "S"
        return mobileRespository.addNewUser(entity)
            ?.subscribeOn(Schedulers.io())
            ?.map { it ->
                val body = it.body()
                // A null body makes this map return null, which RxJava 2 turns into an error, so
                // it ends in onErrorReturn as "" and is filtered out.
                if (body == null) null else body.string()
            }
            ?.map { t ->
                SLog.e("it : $t")
                JSONObject(t)
            }
            ?.map { it ->
                SLog.e("it : $it")
                // Stays "" when the server refuses or omits the user id, so nothing is saved.
                var savedUserId = ""
                if (it.getBoolean("result")) {
                    // Only a missing key is reported. A present but empty userid yields "" with no
                    // report and is then filtered out.
                    savedUserId = if (it.has("userid")) {
                        it.getString("userid")
                    } else {
                        val builder = StringBuilder()
                        builder.append("registration_id : $registrationId")
                                .append("\ndeviceId : $deviceId")
                                .append("\nphoneVersion : $phoneNo")
                                .append("\nsex : $sex")
                                .append("\nbirthDay : $birthDay")
                                .append("\nci : $ci")
                                .append("\nresponse : $it")
                        val errorMessage = builder.toString()
                        ErrorRepository.getInstance()?.sendError("", "98", "", "", errorMessage, phoneNo)
                        ""
                    }
                } else {
                    val builder = StringBuilder()
                    builder.append("registration_id : $registrationId")
                            .append("\ndeviceId : $deviceId")
                            .append("\nphoneVersion : $phoneNo")
                            .append("\nsex : $sex")
                            .append("\nbirthDay : $birthDay")
                            .append("\nci : $ci")
                            .append("\nresponse : $it")
                    val errorMessage = builder.toString()
                    ErrorRepository.getInstance()?.sendError("", "98", "", "", errorMessage, phoneNo)
                }
                savedUserId
            }?.onErrorReturn { error ->
                error.printStackTrace()
                val builder = StringBuilder()
                builder.append("registration_id : $registrationId")
                        .append("\ndeviceId : $deviceId")
                        .append("\nphoneVersion : $phoneNo")
                        .append("\nsex : $sex")
                        .append("\nbirthDay : $birthDay")
                        .append("\nci : $ci")
                        .append("\nerror : $error")
                val errorMessage = builder.toString()
                ErrorRepository.getInstance()?.sendError("", "98", "", "", errorMessage, phoneNo)
                ""
            }
            ?.filter { it -> it.length > 0 }
            ?.map { it ->
                ShoppingDiaryManager.getInstance().setUserId(context, it)
                CommonFunction.setUserId(context, it)
                it
            }
    }

    /**
     * Returns the parsed auth model and forces its code to "N" when the HTTP status isn't 200. For
     * example, status 500 with a body parsed to code "Y" becomes "N". Errors are reported as code
     * 200 and produce a model whose code depends on whether a non-200 status was seen.
     */
    fun checkAuthUser(phoneNo: String, mapper: AuthMapper): Single<AuthUserModel>? {
        val authUser = CheckAuthUserEntity()
        authUser.phn = phoneNo
        authUser.usergb = "S"
        // A local var captured by the lambdas. Each call gets its own flag, separate from the
        // class field of the same name.
        var checkAuthStatusFailed = false
        return mobileRespository.checkAuthUser(authUser)
            ?.subscribeOn(Schedulers.io())
            ?.map { response ->
                SLog.e("checkAuthUser response code : " + response.raw().code)
                // This local flag carries the HTTP status from this step to the two later steps and
                // to onErrorReturn. It belongs to this call only, so an error raised before this
                // line runs sees false.
                checkAuthStatusFailed = response.raw().code != 200
                val body = response.body()
                var str = ""
                // A null body or null text gives "". Gson parses "" to null, and RxJava 2 rejects
                // that in the next map, so the error branch builds the model.
                if (body == null) str else body.string() ?: str
            }
            ?.map { response ->
                val gson = Gson()
                // Gson fills the model from the JSON keys; unknown keys are ignored.
                gson.fromJson(response, AuthUserModel::class.java)
            }?.map { authUser ->
                if(checkAuthStatusFailed) {
                    authUser.code = "N"
                }
                authUser
            }
            ?.onErrorReturn { error ->
                error.printStackTrace()
                val errorRepository = ErrorRepository.getInstance()
                errorRepository?.sendError(
                    "", "200", "", "",
                    error.message ?: "", phoneNo
                )
                // On failure the code is "N" only if a non-200 status was already recorded;
                // otherwise it stays null.
                AuthUserModel(if (checkAuthStatusFailed) "N" else null)
            }
    }

    /**
     * Sends a withdrawal request and reduces the reply to true or false; every error ends as
     * false. Like changeUserPhone, the chain sets no scheduler of its own.
     */
    fun userWithdraw(cipher: String?, reason: String?, osType: Int?): Single<Boolean>? {
        // The cipher is sent as a number; a null cipher sends null.
        val entity = UserWithdrawEntity(cipher?.let { NumericUtils.parseNumber(it) }, reason, osType)
        return mobileRespository.userWithdraw(entity)
            ?.map { response ->
                val body = response.body()
                var str = ""  // Return value
                if (body != null) {
                    val temp: String? = body.string() // 임시 String
                    if (temp != null) str = temp
                }
                // A missing body gives "", which JSONObject rejects, so the result is false.
                str
            }
            ?.map(Function<String, JSONObject> { t -> JSONObject(t) })?.map { jsonObject ->
                var res = false
                if (jsonObject.has("result")) {
                    val success = jsonObject.getString("result")
                    // Only a "result" of "Y" counts as success; a missing key or any other value
                    // gives false.
                    res = success == "Y"
                }
                res
            }?.onErrorReturn { error ->
                error.printStackTrace()
                false
            }
    }

    companion object {
        /**
         * Set once by getInstance and reused for the life of the process.
         */
        private var instance: MobileInfoRepository? = null

        /**
         * Always returns a non-null instance; the !! holds because the assignment happens in the
         * same locked block.
         */
        fun getInstance(context: Context): MobileInfoRepository {
            // Creation is locked so concurrent first calls share one instance. The context from
            // the first call is kept, and later contexts are ignored.
            synchronized(MobileInfoRepository::class.java) {
                if (instance == null)
                    instance = MobileInfoRepository(context)

                return instance!!
            }
        }
    }

    init {
        // All calls go to the remote source; nothing is served from a local cache except what
        // getInformation saves.
        mobileRespository = MobileInfoRemoteRepository
        // The field starts false, and checkAuthUser uses its own local flag rather than this one.
        checkAuthStatusFailed = false
    }
}
