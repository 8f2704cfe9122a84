package com.melmero.parcelrequest.ui;

import androidx.appcompat.widget.Toolbar;

import com.melmero.commonlibrary.presentation.NewBaseActivity;

/**
 * Base of the legacy reservation screens: the toolbar and action-bar helpers of NewBaseActivity.
 * The toolbar each screen hands to setToolbar is its action bar, so the title and the menu it
 * inflates (save, search, address book) show on it.
 */
public class RequestBaseActivity extends NewBaseActivity {

    @Override
    public void setToolbar(Toolbar toolbar) {
        super.setToolbar(toolbar);
        setSupportActionBar(toolbar);
    }
}
