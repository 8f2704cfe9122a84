/*
 * Handler on the creating thread's looper that adds no message handling.
 */
package com.melmero.shopping.receiver

import android.os.Handler
import android.os.Message

class ChameleonHandler internal constructor() : Handler() {
    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
    }
}
