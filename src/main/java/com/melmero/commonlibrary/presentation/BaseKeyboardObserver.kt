package com.melmero.commonlibrary.presentation

import android.app.Activity
import android.app.Application
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver

/**
 * Tells listeners when the soft keyboard opens or closes in an activity: the keyboard counts as
 * visible while it hides more than a seventh of the content view. Listeners are dropped when the
 * activity is destroyed.
 */
abstract class BaseKeyboardObserver(private val activity: Activity) {

    interface OnKeyboardListener {
        fun onKeyboardChange(visible: Boolean)
    }

    private val contentView: View = activity.findViewById<View>(android.R.id.content)!!
    private val layoutListeners = ArrayList<ViewTreeObserver.OnGlobalLayoutListener>()

    private val lifecycleCallbacks = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityDestroyed(destroyed: Activity) {
            if (destroyed === activity) this@BaseKeyboardObserver.onActivityDestroyed()
        }
        override fun onActivityCreated(a: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityStarted(a: Activity) {}
        override fun onActivityResumed(a: Activity) {}
        override fun onActivityPaused(a: Activity) {}
        override fun onActivityStopped(a: Activity) {}
        override fun onActivitySaveInstanceState(a: Activity, outState: Bundle) {}
    }

    init {
        activity.application.registerActivityLifecycleCallbacks(lifecycleCallbacks)
    }

    protected fun internalListen(onKeyboardListener: OnKeyboardListener) {
        var lastVisible: Boolean? = null
        val listener = ViewTreeObserver.OnGlobalLayoutListener {
            val frame = Rect()
            contentView.getWindowVisibleDisplayFrame(frame)
            val height = contentView.rootView.height
            val visible = height - frame.bottom > height / 7
            if (visible != lastVisible) {
                lastVisible = visible
                onKeyboardListener.onKeyboardChange(visible)
            }
        }
        layoutListeners.add(listener)
        contentView.viewTreeObserver.addOnGlobalLayoutListener(listener)
    }

    open fun onActivityDestroyed() {
        layoutListeners.forEach { contentView.viewTreeObserver.removeOnGlobalLayoutListener(it) }
        layoutListeners.clear()
        activity.application.unregisterActivityLifecycleCallbacks(lifecycleCallbacks)
    }
}
