/*
 * Stand-in for the support library's AccessibilityRecordCompat (Google Maven only), which the served
 * nispok Snackbar calls: setSource, on the platform's AccessibilityRecord it wraps.
 */
package android.support.v4.view.accessibility;

import android.view.View;
import android.view.accessibility.AccessibilityRecord;

public class AccessibilityRecordCompat {
    private final AccessibilityRecord record;

    public AccessibilityRecordCompat(Object record) {
        this.record = (AccessibilityRecord) record;
    }

    public void setSource(View source) {
        record.setSource(source);
    }
}
