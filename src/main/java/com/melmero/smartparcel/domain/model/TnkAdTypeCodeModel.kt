/*
 * Holds integer codes in four nested, immutable data classes, and the outer model bundles one
 * instance of each group.
 */
package com.melmero.smartparcel.domain.model

data class TnkAdTypeCodeModel(
    val TYPE_SUBSCRIBE: Subscribe,
    val TYPE_ENTER_MISSION: EnterMission,
    val TYPE_APP_LAUNCH: AppLaunch,
    val TYPE_PAYMENT: Payment,
) {
    data class Subscribe(
        val KAKAO_LOGIN: Int,
        val LOGIN: Int,
        val SUBS: Int,
        val FACEBOOK: Int,
        val TWITTER: Int,
        val INSTAGRAM: Int,
        val CASS: Int,
        val JOIN: Int,
        val YOUTUBE: Int,
        val NAVER_CAFE: Int,
        val SNS: Int,
    )

    data class EnterMission(
        val LEVEL: Int,
        val TUTORIAL: Int,
        val KAKAO_GAME: Int,
        val ATTEND: Int,
        val CLICKED: Int,
        val ACTION: Int,
        val DB_CRAWLLING: Int,
        val VIDEO: Int,
        val YOUTUBE: Int,
        val NAVER: Int,
        val OTHER_VIDEO: Int,
    )

    data class AppLaunch(
        val INSTALL: Int,
        val LAUNCH: Int,
    )

    /**
     * CHARGED is the only field in the whole model with a default, so callers may leave it out and
     * get 402; they must pass every other code explicitly.
     */
    data class Payment(
        val PURCHASE: Int,
        val IN_ADVANCE: Int,
        val CHARGED: Int = 402
    )
}
