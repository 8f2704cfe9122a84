/*
 * Groups a phone number, CI, gender and birth date parts with an optional user ID.
 */
package com.melmero.smartparcel.presentation.confirm

data class BirthDialogModel (
        val phoneNum: String,
        val ci: String,
        val gender: String,
        val yyyy: String,
        val mm: String,
        val dd: String,
        val userId:String? = null
)
