/*
 * Runs the phone and identity verification calls against VerifyAuthRemoteRepository and turns each
 * reply into a Pair of a status code and a JSONObject. Each of the four methods fills a request
 * entity, logs it, then pipes the Retrofit response through the same chain. The chain reads the
 * body or error body as text, parses it, takes its "data" object, and tags it 200 or 500 by
 * whether it holds "errorCode". Any exception along the chain, from the network or from parsing,
 * becomes a 400 pair instead of an error signal, so subscribers only learn of failures through the
 * code.
 */
package com.melmero.smartparcel.data

import com.melmero.log.SLog
import com.melmero.smartparcel.data.model.AuthIdentityEntity
import com.melmero.smartparcel.data.model.AuthIdentityVefifyEntity
import com.melmero.smartparcel.data.model.AuthRequestSmsEntity
import com.melmero.smartparcel.data.model.AuthSmsVerifyEntity
import com.melmero.smartparcel.data.verify.VerifyAuthRemoteRepository
import com.melmero.smartparcel.domain.VerifyRepository
import io.reactivex.Single
import org.json.JSONObject

class VerifyApiRepository : VerifyRepository {

    override fun identityVerification(
        phoneNumber: String,
        name: String,
        identityNumber: String,
        operator: String
    ): Single<Pair<Int, JSONObject>?>? {
        val params = AuthIdentityEntity()
        params.phoneNumber = phoneNumber
        params.name = name
        params.identityNumber = identityNumber
        params.operator = operator

        // The entity carries the identity number, so its contents are not logged
        SLog.d("AuthIdentityEntity : ")

        // The error body is read too, so an HTTP error reply still reaches the parsing steps, and
        // the codes below come from the payload rather than the HTTP status. For example, HTTP 401
        // with {"data":{"errorCode":"E1"}} gives Pair(500, {"errorCode":"E1"}), while HTTP 200
        // with {"data":{"name":"x"}} gives Pair(200, {"name":"x"}).
        return VerifyAuthRemoteRepository.identityVerification(
            params
        )?.map { response ->
            if (response.isSuccessful) response.body()?.string() else response.errorBody()?.string()
        }?.map { response -> JSONObject(response) }?.map { json -> json.getJSONObject("data") }
            ?.map { json ->
                // 500 when the payload reports an error, 200 otherwise
                when {
                    json.has("errorCode") -> Pair(500, json)
                    else -> Pair(200, json)
                }
            }?.onErrorReturn {
                // A body missing "data", a non-JSON body and a network failure all end up here,
                // and the pair then carries only the exception message under "remoteError", not
                // the server payload.
                it.printStackTrace()
                val json = JSONObject()
                json.put("remoteError", it.message.toString())
                return@onErrorReturn Pair(400, json)
            }
    }

    override fun requestAuthSMS(userTel: String): Single<Pair<Int, JSONObject>?>? {

        val params = AuthRequestSmsEntity()
        params.userTel = userTel
        // This fixed device type value is sent with every SMS request.
        params.deviceType = "S"

        SLog.d("AuthRequestSmsEntity : $params")

        return VerifyAuthRemoteRepository.requestAuthSMS(
            params
        )?.map { response ->
            if (response.isSuccessful) response.body()?.string() else response.errorBody()?.string()
        }?.map { response -> JSONObject(response) }?.map { json -> json.getJSONObject("data") }
            ?.map { json ->
                when {
                    json.has("errorCode") -> Pair(500, json)
                    else -> Pair(200, json)
                }
            }?.onErrorReturn {
                it.printStackTrace()
                val json = JSONObject()
                // Unlike the other three methods, this error object also holds "errorCode" 400 and
                // stores the message under "localError", so callers that read "remoteError" find
                // nothing here.
                json.put("errorCode", 400)
                json.put("localError", it.message.toString())
                return@onErrorReturn Pair(400, json)
            }
    }

    override fun verifyAuthSMS(userTel: String, authCode: String): Single<Pair<Int, JSONObject>?>? {
        val params = AuthSmsVerifyEntity()
        params.userTel = userTel
        params.authCode = authCode

        // The entity carries the auth code, so its contents are not logged
        SLog.d("AuthSmsVerifyEntity : ")

        return VerifyAuthRemoteRepository.verifyAuthSMS(
            params
        )?.map { response ->
            if (response.isSuccessful) response.body()?.string() else response.errorBody()?.string()
        }?.map { response -> JSONObject(response) }?.map { json -> json.getJSONObject("data") }
            ?.map { json ->
                when {
                    json.has("errorCode") -> Pair(500, json)
                    else -> Pair(200, json)
                }
            }?.onErrorReturn {
                it.printStackTrace()
                val json = JSONObject()
                json.put("remoteError", it.message.toString())
                return@onErrorReturn Pair(400, json)
            }
    }

    override fun verifyIdentity(verificationCode: String, smsOtp: String): Single<Pair<Int, JSONObject>?>? {
        val params = AuthIdentityVefifyEntity()
        params.verificationCode = verificationCode
        params.smsOtp = smsOtp

        // The entity carries the OTP, so its contents are not logged
        SLog.d("AuthIdentityVefifyEntity : ")

        return VerifyAuthRemoteRepository.verifyIdentity(
            params
        )?.map { response ->
            if (response.isSuccessful) response.body()?.string() else response.errorBody()?.string()
        }?.map { response -> JSONObject(response) }?.map { json -> json.getJSONObject("data") }
            ?.map { json ->
                when {
                    json.has("errorCode") -> Pair(500, json)
                    else -> Pair(200, json)
                }
            }?.onErrorReturn {
                it.printStackTrace()
                val json = JSONObject()
                json.put("remoteError", it.message.toString())
                return@onErrorReturn Pair(400, json)
            }
    }
}
