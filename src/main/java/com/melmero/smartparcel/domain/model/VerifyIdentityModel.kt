/*
 * Holds identity verification details with non-null defaults, so an instance built without
 * arguments has isSuccess and foreigner false, empty strings and errorCode -1.
 */
package com.melmero.smartparcel.domain.model

data class VerifyIdentityModel(
    var isSuccess: Boolean = false,
    var status: String = "",
    var name: String = "",
    var operator: String = "",
    var phoneNumber: String = "",
    var birthDate: String = "",
    var gender: String = "",
    var foreigner: Boolean = false,
    var ci: String = "",
    var di: String = "",
    var errorMessage: String = "",
    var errorCode: Int = -1,
    var detail: String = ""
)
