package com.melmero.parcelrequest.ui;

import com.melmero.commonlibrary.presentation.NewBaseActivity;

/**
 * Base of the legacy reservation screens: the toolbar and action-bar helpers of NewBaseActivity.
 */
public class RequestBaseActivity extends NewBaseActivity {
}
