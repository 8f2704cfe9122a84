/*
 * getLog returns the "log" value from the private "TEMP_LOG" preferences, or the default when it
 * is unset; setLog writes nothing there.
 */
package com.melmero.commonlibrary.log

import android.content.Context

class TempLog {
    companion object {
        fun getLog(context: Context): String? {
            return context.getSharedPreferences("TEMP_LOG", Context.MODE_PRIVATE)
                .getString("log", "")
        }

        // Logging is disabled; the message is ignored.
        fun setLog(context: Context, log: String) {
        }
    }
}
