/*
 * Holds a company name together with a read-only recommended flag.
 */
package com.melmero.smartparcel.model

data class NewParcelCompanyInfo(
        val strCompanyName: String,
        val recommend: Boolean,
)
