package com.melmero.parcelrequest.ui.widget;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/**
 * The dialog builder of the legacy reservation screens.
 */
public class SuccessPopup extends AlertDialog.Builder {

    public SuccessPopup(Context context) {
        super(context);
    }
}
