/*
 * Holds an identity verification result in mutable fields, so it can be created empty and filled
 * in later.
 */
package com.melmero.smartparcel.domain.model

/**
 * Defaults mean not yet successful: isSuccess false, errorCode -1.
 */
data class RequestVerifyIdentityModel(var isSuccess:Boolean = false,
                                      var status:String = "",
                                      var verificationCode:String = "",
                                      var errorMsg:String = "",
                                      var errorCode:Int = -1,
                                      var detail: String = "")
