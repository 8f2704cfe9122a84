/*
 * Enabled from construction, so every back press while registered goes to the activity's
 * backPressEvent.
 */
package com.melmero.shopping.ui

import androidx.activity.OnBackPressedCallback

/**
 * 뒤로가기 입력을 NewShopListTutorialActivity.backPressEvent로 전달한다.
 */
class NewShopListBackPressedCallback(private val activity: NewShopListTutorialActivity) :
    OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        // That call marks the tutorial as shown, sets result 1000 and finishes the activity.
        activity.backPressEvent()
    }

}
