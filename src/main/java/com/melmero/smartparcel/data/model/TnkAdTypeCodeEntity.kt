/*
 * Holds fixed integer ad type codes in four nested groups, each field defaulting to a set number,
 * so a no-argument instance yields every code, e.g. TYPE_PAYMENT.PURCHASE is 400.
 */
package com.melmero.smartparcel.data.model

data class TnkAdTypeCodeEntity(
    val TYPE_SUBSCRIBE: Subscribe = Subscribe(),
    val TYPE_ENTER_MISSION: EnterMission = EnterMission(),
    // 앱 설치/실행
    val TYPE_APP_LAUNCH: AppLaunch = AppLaunch(),
    // 결제
    val TYPE_PAYMENT: Payment = Payment()
) {
    /**
     * YOUTUBE here is 206 but 301 in EnterMission, so the group must be named when reading it.
     */
    data class Subscribe(
        val KAKAO_LOGIN: Int = 102,
        val LOGIN: Int = 103,
        val SUBS: Int = 104,
        val FACEBOOK: Int = 200,
        val TWITTER: Int = 201,
        val INSTAGRAM: Int = 202,
        val CASS: Int = 203,
        val JOIN: Int = 204,
        val YOUTUBE: Int = 206,
        val NAVER_CAFE: Int = 207,
        val SNS: Int = 299
    )

    data class EnterMission(
        val LEVEL: Int = 105,
        val TUTORIAL: Int = 106,
        val KAKAO_GAME: Int = 107,
        val ATTEND: Int = 108,
        val CLICKED: Int = 109,
        val ACTION: Int = 199,
        val DB_CRAWLLING: Int = 205,
        val VIDEO: Int = 300,
        val YOUTUBE: Int = 301,
        val NAVER: Int = 302,
        val OTHER_VIDEO: Int = 399
    )

    data class AppLaunch(
        val INSTALL: Int = 100,
        val LAUNCH: Int = 101
    )

    /**
     * Payment codes are the only ones in the 400 range.
     */
    data class Payment(
        val PURCHASE: Int = 400,
        val IN_ADVANCE: Int = 401,
        val CHARGED: Int = 402
    )
}
