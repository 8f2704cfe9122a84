/*
 * Swallows Enter key-down events by returning true from onKey; every other key or action returns
 * false, so normal handling continues.
 */
package com.melmero.shopping.presentation.input

import android.view.KeyEvent
import android.view.View

class EnterKeyListener: View.OnKeyListener {

    override fun onKey(view: View?, keycode: Int, keyEvent: KeyEvent?): Boolean {
        if ((keyEvent?.action == KeyEvent.ACTION_DOWN) && (keycode == KeyEvent.KEYCODE_ENTER)) {
            return true
        }
        return false
    }

}
