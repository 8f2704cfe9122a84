/*
 * Exposes BaseKeyboardObserver's internalListen publicly, either with a listener object or with a
 * lambda that is wrapped into an OnKeyboardListener receiving the visibility flag.
 */
package com.melmero.commonlibrary.presentation

import android.app.Activity

class KeyboardObserver(activity: Activity) : BaseKeyboardObserver(activity) {
    fun listen(onKeyboardListener: BaseKeyboardObserver.OnKeyboardListener) = super.internalListen(onKeyboardListener)
    fun listen(action: (Boolean) -> Unit) =
        super.internalListen(object : BaseKeyboardObserver.OnKeyboardListener {
            override fun onKeyboardChange(visible: Boolean) {
                action(visible)
            }
        })
}
