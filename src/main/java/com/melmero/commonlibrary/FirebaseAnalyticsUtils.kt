/*
 * Sends Firebase Analytics events whose names come from caller text. Each method replaces certain
 * punctuation and spaces with underscores, logs the cleaned name through SLog, and calls logEvent
 * with a fixed Korean prefix. Parcel methods and Shoda methods use different prefixes. Item
 * methods attach ITEM_NAME, and the value method attaches a Long as VALUE. No state is kept: every
 * call gets the FirebaseAnalytics instance from the Context it is given.
 */
package com.melmero.commonlibrary

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.melmero.log.SLog

class FirebaseAnalyticsUtils {


    companion object {

        fun sendParcelEventName(ctx: Context, eventName: String) {
            // Example: "A (B)/C-D" becomes "A__B__C_D", because each listed character maps to its
            // own underscore and runs of them are not merged.
            val cleanedEventName = eventName.replace("(", "_")
                .replace(")", "_")
                .replace("&", "_")
                .replace("/", "_")
                .replace(" ", "_")
                .replace("-", "_")
            SLog.e("sendEventName event : $cleanedEventName")
            FirebaseAnalytics.getInstance(ctx).logEvent("스마트택배_$cleanedEventName", Bundle())
        }

        fun sendParcelItemName(ctx: Context, eventName: String?, itemName: String?) {
            // A null eventName stays null, and the template below then puts the text "null" after
            // the prefix.
            val cleanedEventName = eventName?.replace("(", "_")
                ?.replace(")", "_")
                ?.replace("&", "_")
                ?.replace("/", "_")
                ?.replace(" ", "_")
                ?.replace("-", "_")
            // Item names get a shorter cleanup than event names: only spaces, hyphens and slashes
            // are replaced.
            val cleanedItemName = itemName?.replace(" ", "_")?.replace("-", "_")?.replace("/", "_")
            SLog.e("sendItemName event : $cleanedEventName")
            val bundle = Bundle()
            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, cleanedItemName)
            FirebaseAnalytics.getInstance(ctx).logEvent("스마트택배_$cleanedEventName", bundle)
        }

        fun sendShodaItemName(ctx: Context, eventName: String?, itemName: String) {
            val cleanedEventName = eventName?.replace("(", "_")
                ?.replace(")", "_")
                ?.replace("&", "_")
                ?.replace("/", "_")
                ?.replace(" ", "_")
                ?.replace("-", "_")
            SLog.e("sendItemName event : $cleanedEventName")
            // Only spaces are replaced here, so other punctuation in the item name is sent
            // unchanged.
            val cleanedItemName = itemName.replace(" ", "_")
            val bundle = Bundle()
            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, cleanedItemName)
            FirebaseAnalytics.getInstance(ctx).logEvent("쇼핑다이어리_$cleanedEventName", bundle)
        }

        fun sendShodaItemValue(ctx: Context, eventName: String, companyName: String?, value: Long) {
            val cleanedCompanyName = companyName?.replace("(", "_")
                ?.replace(")", "_")
                ?.replace("&", "_")
                ?.replace("/", "_")
                ?.replace(" ", "_")
                ?.replace("-", "_")
            SLog.e("companyName event : $cleanedCompanyName")
            val bundle = Bundle()
            bundle.putLong(FirebaseAnalytics.Param.VALUE, value)
            // The cleaned company name goes before the raw eventName, which is not cleaned; for
            // example, company "X Y" with event "buy" gives the prefix plus "X_Y_buy".
            FirebaseAnalytics.getInstance(ctx)
                .logEvent("쇼핑다이어리_${cleanedCompanyName}_${eventName}", bundle)
        }
    }

}
