/*
 * Answers the four verification calls in memory with fixed JSON bodies, making no network call.
 * Each method ignores its entity argument and checks its own flag. It then wraps either a success
 * body or an error body in a Response, and that Response in Single.just. Both branches are built
 * with Response.success, so the HTTP status is always 200, and a caller can tell failure only from
 * the JSON fields httpCode, httpStatus and data. Unlike the remote repository, these methods never
 * return null.
 */
package com.melmero.smartparcel.data.verify

import com.melmero.smartparcel.data.model.AuthIdentityEntity
import com.melmero.smartparcel.data.model.AuthIdentityVefifyEntity
import com.melmero.smartparcel.data.model.AuthRequestSmsEntity
import com.melmero.smartparcel.data.model.AuthSmsVerifyEntity

import io.reactivex.Single

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.ResponseBody

import retrofit2.Response

object VerifyAuthLocalRepository : VerifyAuthDataSource {
    // Each flag chooses between the canned success and error response of its call
    val isRequestAuthSMSSuccess = true
    val isVerifyAuthSMSSuccess = true
    val isIdentityVerificationSuccess = true
    val isVerifyIdentitySuccess = true
    /**
     * Single.just takes an already built value, so the Response and its body are created when
     * identityVerification is called, not on subscribe. A subscriber receives it synchronously as
     * soon as it subscribes.
     */
    override fun identityVerification(entity: AuthIdentityEntity): Single<Response<ResponseBody>> =
        Single.just(
            if (isIdentityVerificationSuccess) {
                // Success body has httpCode 200, and its data holds status PENDING with a
                // verificationCode field.
                Response.success(
                    ResponseBody.create(
                        "application/json".toMediaTypeOrNull(),
                        "{\n" +
                                "  \"httpCode\": 200,\n" +
                                "  \"httpStatus\": \"OK\",\n" +
                                "  \"data\": {\n" +
                                "    \"status\": \"PENDING\",\n" +
                                "    \"verificationCode\": \"test\"\n" +
                                "  }\n" +
                                "}"
                    )
                )
            } else {
                // The error case still uses Response.success, so isSuccessful is true and code()
                // is 200. The failure shows only as httpCode 400, httpStatus BAD_REQUEST and
                // errorCode 2051 inside data, with a Korean message saying the phone number is
                // required.
                Response.success(
                    ResponseBody.create(
                        "application/json".toMediaTypeOrNull(),
                        "{\n" +
                                "  \"httpCode\": 400,\n" +
                                "  \"httpStatus\": \"BAD_REQUEST\",\n" +
                                "  \"data\": {\n" +
                                "    \"errorMessage\": \"전화번호는 필수 값 입니다.\",\n" +
                                "    \"errorCode\": 2051\n" +
                                "  }\n" +
                                "}"
                    )
                )
            } as Response<ResponseBody>
        )

    /**
     * Returns the SMS answer without sending anything; the entity is ignored, so the same authCode
     * 123456 comes back for every request while isRequestAuthSMSSuccess is true.
     */
    override fun requestAuthSMS(entity: AuthRequestSmsEntity): Single<Response<ResponseBody>> =
        Single.just(
            if (isRequestAuthSMSSuccess) {
                Response.success(
                    ResponseBody.create(
                        "application/json".toMediaTypeOrNull(),
                        "{\n" +
                                "  \"httpCode\": 200,\n" +
                                "  \"httpStatus\": \"OK\",\n" +
                                "  \"data\": {\n" +
                                "    \"authCode\": \"123456\"\n" +
                                "  }\n" +
                                "}"
                    )
                )
            } else {
                // Error body repeats errorCode 2051 with a message that the device type field is
                // required; as in every error branch here, only the JSON marks it as a failure.
                Response.success(
                    ResponseBody.create(
                        "application/json".toMediaTypeOrNull(),
                        "{\n" +
                                "  \"httpCode\": 400,\n" +
                                "  \"httpStatus\": \"BAD_REQUEST\",\n" +
                                "  \"data\": {\n" +
                                "    \"errorMessage\": \"기기 분류 정보는 필수 값 입니다.\",\n" +
                                "    \"errorCode\": 2051\n" +
                                "  }\n" +
                                "}"
                    )
                )
            } as Response<ResponseBody>
        )

    /**
     * Never compares the entered code with the authCode from requestAuthSMS: the entity is unread,
     * so with isVerifyAuthSMSSuccess true any code verifies.
     */
    override fun verifyAuthSMS(entity: AuthSmsVerifyEntity): Single<Response<ResponseBody>> =
        Single.just(
            if (isVerifyAuthSMSSuccess) {
                Response.success(
                    ResponseBody.create(
                        "application/json".toMediaTypeOrNull(),
                        "{\n" +
                                "  \"httpCode\": 200,\n" +
                                "  \"httpStatus\": \"OK\",\n" +
                                "  \"data\": {\n" +
                                "    \"result\": true\n" +
                                "  }\n" +
                                "}"
                    )
                )
            } else {
                // Error message says the authentication code is required, again with errorCode
                // 2051 under an HTTP 200 response.
                Response.success(
                    ResponseBody.create(
                        "application/json".toMediaTypeOrNull(),
                        "{\n" +
                                "  \"httpCode\": 400,\n" +
                                "  \"httpStatus\": \"BAD_REQUEST\",\n" +
                                "  \"data\": {\n" +
                                "    \"errorMessage\": \"인증코드는 필수 값 입니다.\",\n" +
                                "    \"errorCode\": 2051\n" +
                                "  }\n" +
                                "}"
                    )
                )
            } as Response<ResponseBody>
        )

    /**
     * Returns one fixed identity record regardless of the entity passed in.
     */
    override fun verifyIdentity(entity: AuthIdentityVefifyEntity): Single<Response<ResponseBody>> =
        Single.just(
            if (isVerifyIdentitySuccess) {
                // Success data carries status VERIFIED plus name, operator, phoneNumber,
                // birthDate, gender, isForeigner, ci and di, all fixed. isForeigner is a JSON
                // boolean and the rest are strings.
                Response.success(
                    ResponseBody.create(
                        "application/json".toMediaTypeOrNull(),
                        "{\n" +
                                "  \"httpCode\": 200,\n" +
                                "  \"httpStatus\": \"OK\",\n" +
                                "  \"data\": {\n" +
                                "    \"status\": \"VERIFIED\",\n" +
                                "    \"name\": \"홍길동\",\n" +
                                "    \"operator\": \"SKT\",\n" +
                                "    \"phoneNumber\": \"01012345678\",\n" +
                                "    \"birthDate\": \"1990-01-01\",\n" +
                                "    \"gender\": \"MALE\",\n" +
                                "    \"isForeigner\": false,\n" +
                                "    \"ci\": \"ci_value_123\",\n" +
                                "    \"di\": \"di_value_456\"\n" +
                                "  }\n" +
                                "}"
                    )
                )
            } else {
                // Error body is identical to the one verifyAuthSMS returns, including its message
                // about the authentication code.
                Response.success(
                    ResponseBody.create(
                        "application/json".toMediaTypeOrNull(),
                        "{\n" +
                                "  \"httpCode\": 400,\n" +
                                "  \"httpStatus\": \"BAD_REQUEST\",\n" +
                                "  \"data\": {\n" +
                                "    \"errorMessage\": \"인증코드는 필수 값 입니다.\",\n" +
                                "    \"errorCode\": 2051\n" +
                                "  }\n" +
                                "}"
                    )
                )
            } as Response<ResponseBody>
        )
}
