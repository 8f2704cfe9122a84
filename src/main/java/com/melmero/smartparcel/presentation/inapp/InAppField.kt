/*
 * Process-wide observable state for the in-app purchase screen, held in a singleton so any bound
 * layout sees updates when a field is set.
 */
package com.melmero.smartparcel.presentation.inapp

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

object InAppField {
    var showLottieView = ObservableBoolean(false)
    var isInAppUser = ObservableBoolean(false)
    var eventList = ObservableField<String>()
    var descript = ObservableField<String>()
    var expiredDate = ObservableField<String>()
    var priceForOneYear = ObservableField<String>()
    var priceForTwoYear = ObservableField<String>()
}
