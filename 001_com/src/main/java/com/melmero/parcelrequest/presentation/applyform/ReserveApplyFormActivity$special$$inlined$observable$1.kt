package com.melmero.parcelrequest.presentation.applyform

import android.widget.ImageView
import com.melmero.parcelrequest.databinding.ActivityReserveApplyBinding
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

/**
 * Delegate that mirrors a Boolean onto the product check image. It runs after every assignment,
 * even an unchanged value, and not for the initial value.
 */
class `ReserveApplyFormActivity$special$$inlined$observable$1`(
    initialValue: Boolean,
    private val activity: ReserveApplyFormActivity
) : ObservableProperty<Boolean>(initialValue) {

    override fun afterChange(property: KProperty<*>, oldValue: Boolean, newValue: Boolean) {
        if (newValue) {
            // Reads binding at assignment time, so binding must exist before the first set.
            val binding: ActivityReserveApplyBinding = activity.binding
            val btnProductCheck: ImageView = binding.includeProductInfo.btnProductCheck
            activity.setSelectBackground(btnProductCheck)
        } else {
            val binding: ActivityReserveApplyBinding = activity.binding
            val btnProductCheck: ImageView = binding.includeProductInfo.btnProductCheck
            activity.setUnSelectBackground(btnProductCheck)
        }
    }
}
