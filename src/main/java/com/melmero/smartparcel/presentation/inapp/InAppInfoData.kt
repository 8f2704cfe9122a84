/*
 * Result of a purchase status lookup, delivered to observers as one value.
 */
package com.melmero.smartparcel.presentation.inapp

class InAppInfoData(
    val success:Boolean,
    val has:Boolean,
    val descript:String,
    val event:String,
    val expiredt:String,
    val isFirstCheck:Boolean
) {
}
