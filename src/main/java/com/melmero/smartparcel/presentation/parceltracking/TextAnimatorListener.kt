/*
 * Animator listener that makes the given view visible when an animation starts. End, cancel and
 * repeat leave the view's visibility unchanged, so the view stays visible afterwards.
 */
package com.melmero.smartparcel.presentation.parceltracking

import android.animation.Animator
import android.view.View

class TextAnimatorListener(private val view: View) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {
        view.visibility = View.VISIBLE
    }

    override fun onAnimationEnd(animation: Animator) {
        return
    }

    override fun onAnimationCancel(animation: Animator) {
        return
    }

    override fun onAnimationRepeat(animation: Animator) {
        return
    }
}
