/*
 * Reports whether the last login for a shop code succeeded by reading a per-shop failure flag from
 * preferences; a missing flag counts as success.
 */
package com.melmero.shopping.domain.usecase

import com.melmero.shopping.commons.AppPreferences

class IsSuccessLastLoginUseCase(
    private val shopDiaryPreference: AppPreferences) {
    operator fun invoke(shopCode: String): Boolean {
        val key = String.format("CHAMELEON_LOGIN_FAILED_%s", shopCode)
        val isFailedLogin = shopDiaryPreference.getBoolean(key, false)
        return isFailedLogin.not()
    }
}
