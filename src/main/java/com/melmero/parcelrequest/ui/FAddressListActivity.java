package com.melmero.parcelrequest.ui;

import android.os.Bundle;

/**
 * Hosts the legacy address book (FragmentFAddressList); the caller's "type" extra tells the
 * fragment how to hand the chosen entry back.
 */
public class FAddressListActivity extends RequestBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, new FragmentFAddressList())
                    .commit();
        }
    }
}
