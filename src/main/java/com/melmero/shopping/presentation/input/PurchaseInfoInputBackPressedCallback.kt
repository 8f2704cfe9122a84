package com.melmero.shopping.presentation.input

import androidx.activity.OnBackPressedCallback

/**
 * Enabled from construction, so every back press goes to the activity's backPressEvent.
 */
class PurchaseInfoInputBackPressedCallback(private val activity: PurchaseInfoInputActivity)
    : OnBackPressedCallback(true) {

    // Whenever your back button is pressed  this function will be called as we have declared it when initializing we set it true
    override fun handleOnBackPressed() {
        activity.backPressEvent()
    }
}
