/*
 * Single-method callback taking two strings, a Long and an Integer; the boxed types let callers
 * pass null.
 */
package com.android.vending.listener;

public interface OnPurchaseFinishedListener {
    void onFinish(String mdn, String reg, Long pp,
                  Integer rc);
}
