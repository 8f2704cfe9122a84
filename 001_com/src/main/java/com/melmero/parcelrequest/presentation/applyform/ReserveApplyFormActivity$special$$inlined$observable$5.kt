package com.melmero.parcelrequest.presentation.applyform

import android.widget.ImageView
import com.melmero.parcelrequest.databinding.ActivityReserveApplyBinding
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

/**
 * Delegate that mirrors a Boolean onto the service terms check image. True selects it and false
 * unselects it, on every assignment but not at construction.
 */
class `ReserveApplyFormActivity$special$$inlined$observable$5`(
    initialValue: Boolean,
    private val activity: ReserveApplyFormActivity
) : ObservableProperty<Boolean>(initialValue) {

    override fun afterChange(property: KProperty<*>, oldValue: Boolean, newValue: Boolean) {
        if (newValue) {
            // Reads binding at assignment time, so binding must exist before the first set.
            val binding: ActivityReserveApplyBinding = activity.binding
            val imageView: ImageView = binding.includeReserveTerms.btnCheckService
            activity.setSelectBackground(imageView)
        } else {
            val binding: ActivityReserveApplyBinding = activity.binding
            val imageView: ImageView = binding.includeReserveTerms.btnCheckService
            activity.setUnSelectBackground(imageView)
        }
    }
}
