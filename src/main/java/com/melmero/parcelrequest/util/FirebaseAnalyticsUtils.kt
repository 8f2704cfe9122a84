/*
 * Logs a Firebase Analytics event with an empty parameter Bundle, whose name is the given name
 * with a fixed prefix added in front.
 */
package com.melmero.parcelrequest.util

import android.content.Context
import android.os.Bundle

import com.google.firebase.analytics.FirebaseAnalytics

class FirebaseAnalyticsUtils {
    companion object {

        fun sendEventName(ctx: Context, eventName: String) {
            val firebaseAnalytics = FirebaseAnalytics.getInstance(ctx)

            val bundle = Bundle()

            firebaseAnalytics.logEvent("택배예약_$eventName" ,bundle )
        }

    }
}
