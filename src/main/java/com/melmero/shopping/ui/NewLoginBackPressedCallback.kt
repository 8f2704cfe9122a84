/*
 * Hooks NewLoginActivity into the AndroidX back dispatcher, with the callback enabled from the
 * moment it is created.
 */
package com.melmero.shopping.ui

import androidx.activity.OnBackPressedCallback

/**
 * 뒤로가기 입력을 NewLoginActivity.backPressEvent로 전달한다.
 */
class NewLoginBackPressedCallback(private val activity: NewLoginActivity) :
    OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        activity.backPressEvent()
    }
}
