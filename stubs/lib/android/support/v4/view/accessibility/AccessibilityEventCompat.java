/*
 * Stand-in for the support library's AccessibilityEventCompat (Google Maven only), which the served
 * nispok Snackbar calls when it has shown: asRecord, over the platform's AccessibilityEvent.
 */
package android.support.v4.view.accessibility;

import android.view.accessibility.AccessibilityEvent;

public final class AccessibilityEventCompat {
    private AccessibilityEventCompat() {
    }

    public static AccessibilityRecordCompat asRecord(AccessibilityEvent event) {
        return new AccessibilityRecordCompat(event);
    }
}
