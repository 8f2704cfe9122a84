/*
 * Holds an SMS auth check outcome whose defaults are both flags false, an empty message and
 * errorCode -1.
 */
package com.melmero.smartparcel.domain.model

data class VerifyAuthSmsModel(
    var isSuccess: Boolean = false,
    var result: Boolean = false,
    var errorMsg: String = "",
    var errorCode: Int = -1
)
