package com.melmero.smartparcel.domain.model

import android.content.Context
import com.melmero.shopping.commons.AppPreferences
import com.melmero.smartparcel.data.SharedPreferencesRepository
import com.melmero.smartparcel.domain.PreferenceRepository

/**
 * Stores the parts of the server's mobile info that other screens read back from preferences:
 * the cupost promotion link and the polling interval ("parcelalarm"), and the shopping-cycle
 * switch (shopping preferences).
 */
class MobileInfoSaver {

    fun save(context: Context, mobileInfo: MobileInfoModel) {
        save(SharedPreferencesRepository(context.getSharedPreferences("parcelalarm", 0)),
            AppPreferences(context), mobileInfo)
    }

    fun save(preferences: PreferenceRepository, shoppingPreferences: AppPreferences, mobileInfo: MobileInfoModel) {
        val data = mobileInfo.data ?: return
        data.requestCupostPromotion?.let { preferences.putString("REQUEST_CUPOST_PROMOTION_URL", it) }
        val version = data.version ?: return
        version.pollingInterval?.let { preferences.putString("ALARM_INTERVAL", it) }
        shoppingPreferences.putBoolean("IS_SHOPPING_CYCLE", "1" == version.isShoppingCycle)
    }
}
