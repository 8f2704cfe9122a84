/*
 * Reports whether Makeshop authentication is complete, reading a stored preference flag that
 * defaults to false when unset.
 */
package com.melmero.shopping.domain.usecase

import com.melmero.shopping.commons.AppPreferences

class IsMakeshopAuthCompletedUseCase(
    private val shopDiaryPreference: AppPreferences
) {
    operator fun invoke(): Boolean {
        return shopDiaryPreference.getBoolean("COMPLETE_MAKESHOP_AUTH", false)
    }
}
