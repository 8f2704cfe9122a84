/*
 * Adapts barcode-scanner callbacks to a ScannerActivity. Every decoded result goes to the
 * activity's static doForceParcel, along with the activity instance this callback holds. Possible
 * result points get the interface's default handling.
 */
package com.melmero.smartparcel.presentation;

import java.util.List;

import com.google.zxing.ResultPoint;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;

public final class ScannerActivityCallback implements BarcodeCallback {
    /**
     * Set once in the constructor; the same activity receives every scan result.
     */
    public final ScannerActivity scannerActivity;

    public ScannerActivityCallback(ScannerActivity scannerActivity) {
        this.scannerActivity = scannerActivity;
    }

    // Falls back to the callback's default handling
    @Override
    public void possibleResultPoints(List<ResultPoint> list) {
        BarcodeCallback.super.possibleResultPoints(list);
    }

    @Override
    public final void barcodeResult(BarcodeResult scanResult) {
        ScannerActivity.doForceParcel(this.scannerActivity, scanResult);
    }
}
