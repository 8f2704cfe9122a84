package com.melmero.smartparcel.presentation;

import java.util.List;

import scanner.ScanCallback;
import scanner.ScanCallbackDefaults;
import scanner.ScanResult;

/**
 * Routes scanner callbacks to the ScannerActivity given at construction.
 */
public final class ScannerActivityCallback implements ScanCallback {
    public final ScannerActivity scannerActivity;

    public ScannerActivityCallback(ScannerActivity scannerActivity) {
        this.scannerActivity = scannerActivity;
    }

    // Falls back to the callback's default handling
    @Override
    public void onResultPoints(List list) {
        ScanCallbackDefaults.onResultPoints(this, list);
    }

    /**
     * Each result goes straight to the activity's static handler along with the held activity.
     */
    @Override
    public final void onScanResult(ScanResult scanResult) {
        ScannerActivity.doForceParcel(this.scannerActivity, scanResult);
    }
}
