/*
 * Once a close animation ends, hides the activity's inputCloseLayout and stores INPUT_CLOSE as
 * true in app preferences.
 */
package com.melmero.shopping.presentation.input

import android.animation.Animator
import android.view.View

import com.melmero.shopping.commons.AppPreferences

class InputCloseAnimatorListener(private val activity: PurchaseInfoInputActivity): Animator.AnimatorListener {

    override fun onAnimationRepeat(animation: Animator) {

    }

    override fun onAnimationEnd(animation: Animator) {
        activity.binding.inputCloseLayout.visibility = View.GONE
        // Cancelling an Android animator also calls onAnimationEnd, so the flag is saved after a
        // cancel too.
        AppPreferences(activity).putBoolean("INPUT_CLOSE", true)
    }

    override fun onAnimationCancel(animation: Animator) {

    }

    override fun onAnimationStart(animation: Animator) {
    }

}
