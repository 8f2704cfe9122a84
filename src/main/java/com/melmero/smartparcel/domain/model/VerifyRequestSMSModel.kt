/*
 * Holds an SMS request outcome whose defaults are isSuccess false, an empty authCode and errorCode
 * -1.
 */
package com.melmero.smartparcel.domain.model

data class VerifyRequestSMSModel(
    var isSuccess: Boolean = false,
    var authCode: String = "",
    var errorMsg: String = "",
    var errorCode: Int = -1,
)
