package com.melmero.parcelrequest.presentation.applyform

import androidx.core.content.ContextCompat
import com.melmero.commonlibrary.R
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

/**
 * Delegate that ties the reserve button to a Boolean. Text colour, background and isEnabled always
 * change together. The initial value is not applied, so the button keeps its layout state until
 * the first assignment.
 */
class `ReserveApplyFormActivity$special$$inlined$observable$7`(
    initialValue: Boolean,
    private val activity: ReserveApplyFormActivity
) : ObservableProperty<Boolean>(initialValue) {

    override fun afterChange(property: KProperty<*>, oldValue: Boolean, newValue: Boolean) {
        // True gives the enabled look: white text on the key-colour background. False gives the
        // faded background and disabled text colour.
        if (newValue) {
            activity.binding.btnGoReserve.setTextColor(
                ContextCompat.getColor(activity, R.color.color_dark_ffffff_non_change)
            )
            activity.binding.btnGoReserve.background =
                ContextCompat.getDrawable(activity, R.drawable.bg_round_radius_12_keycolor)
            activity.binding.btnGoReserve.isEnabled = true
        } else {
            activity.binding.btnGoReserve.setTextColor(
                ContextCompat.getColor(activity, R.color.color_dark_ffffff_btn_disable_text)
            )
            activity.binding.btnGoReserve.background =
                ContextCompat.getDrawable(activity, R.drawable.bg_round_radius_12_80_keycolor)
            activity.binding.btnGoReserve.isEnabled = false
        }
    }
}
