/*
 * Holds the two integer values kakaoPushExp and kakaoPushDest as one immutable value.
 */
package com.melmero.shopping.domain.model

data class KakaoGiftNotiInfo(
    val kakaoPushExp: Int,
    val kakaoPushDest: Int
)
