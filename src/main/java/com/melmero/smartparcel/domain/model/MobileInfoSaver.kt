package com.melmero.smartparcel.domain.model

import android.content.Context
import com.melmero.shopping.commons.AppPreferences
import com.melmero.smartparcel.SmartParcel
import com.melmero.smartparcel.data.SharedPreferencesRepository
import com.melmero.smartparcel.domain.PreferenceRepository

/**
 * Stores the switches of the server's app information where the app reads them: the parcel
 * request promotion page and the polling interval in "parcelalarm", the shopping cycle and
 * safe-login switches in the shopping preferences, and the couriers open for booking (Hanjin, CU)
 * where RequestManager.init takes them.
 */
class MobileInfoSaver {
    fun save(context: Context?, mobileInfo: MobileInfoModel) {
        context ?: return
        save(SharedPreferencesRepository(context.getSharedPreferences("parcelalarm", Context.MODE_PRIVATE)), AppPreferences(context), mobileInfo)
    }

    fun save(preferenceRepository: PreferenceRepository, shoppingPreference: AppPreferences, mobileInfo: MobileInfoModel) {
        val data = mobileInfo.data ?: return
        data.requestCupostPromotion?.let { preferenceRepository.putString("REQUEST_CUPOST_PROMOTION_URL", it) }
        val version = data.version ?: return
        SmartParcel.requestOption = version.isParcelRequestHanjin == "1"
        SmartParcel.requestSubOption = version.isParcelRequestCupost == "1"
        version.pollingInterval?.let { preferenceRepository.putString("ALARM_INTERVAL", it) }
        shoppingPreference.putBoolean("IS_SHOPPING_CYCLE", version.isShoppingCycle == "1")
        shoppingPreference.putBoolean("shop_at_solutions", version.isVeltaVio20160401 == "1")
    }
}
