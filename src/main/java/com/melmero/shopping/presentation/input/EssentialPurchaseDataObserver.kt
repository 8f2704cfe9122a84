/*
 * Acts as a property delegate for EssentialPurchaseData and, after each assignment, restyles the
 * activity's save button from the new value. An empty shop name is first replaced with a fixed
 * placeholder. The button is then enabled with the active colour and background only when the
 * purchase name, date and shop name are all non-blank. Otherwise it gets the disabled text colour
 * and the faded background, and it is disabled.
 */
package com.melmero.shopping.presentation.input

import androidx.core.content.ContextCompat

import com.melmero.commonlibrary.R
import com.melmero.log.SLog

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class EssentialPurchaseDataObserver(data: PurchaseInfoInputActivity.EssentialPurchaseData, private val activity: PurchaseInfoInputActivity): ObservableProperty<PurchaseInfoInputActivity.EssentialPurchaseData>(data) {

    override fun afterChange(property: KProperty<*>, oldValue: PurchaseInfoInputActivity.EssentialPurchaseData, newValue: PurchaseInfoInputActivity.EssentialPurchaseData) {
        // Only an empty name is replaced. A whitespace-only name is kept, so hasShopName becomes
        // false and the button stays disabled. The placeholder is written into newValue itself, so
        // the stored value carries it.
        if (newValue.shopName.isEmpty()) {
            newValue.shopName = "\uc815\ubcf4\uc5c6\uc74c"
        }
        SLog.e("newValue.productImg : ${newValue.productImg}")
        val hasName =  newValue.purchaseName.isBlank().not()
        val hasDate = newValue.purchaseDate.isBlank().not()
        val hasShopName = newValue.shopName.isBlank().not()

        // Example: name "Shoes", a date set and an empty shop name; the placeholder fills the shop
        // name, all three checks pass and the button is enabled.
        if (hasName && hasDate && hasShopName) {
            if (activity.index > -1) {
                activity.binding.saveButtonText.setTextColor(ContextCompat.getColor(activity, R.color.color_dark_ffffff_non_change));
                activity.binding.saveButton.background =
                    ContextCompat.getDrawable(activity, R.drawable.bg_round_radius_12_keycolor);
                activity.binding.saveButton.isEnabled = true;
            } else {
                activity.binding.saveButtonText.setTextColor(ContextCompat.getColor(activity, R.color.color_dark_ffffff_non_change));
                activity.binding.saveButton.background =
                    ContextCompat.getDrawable(activity, R.drawable.bg_round_radius_12_keycolor);
                activity.binding.saveButton.isEnabled = true;
            }
        } else {
            activity.binding.saveButtonText.setTextColor(ContextCompat.getColor(activity, R.color.color_dark_ffffff_btn_disable_text));
            activity.binding.saveButton.background = ContextCompat.getDrawable(
                activity, R.drawable.bg_round_radius_12_80_keycolor
            );
            activity.binding.saveButton.isEnabled = false;
        }
    }

}
