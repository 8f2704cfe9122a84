/*
 * Hosts the parcel request screen. It opens the address list for receiver or sender with different
 * type extras and request codes, and passes each activity result to FragmentRequest. A result for
 * request 300 carrying isFinish closes the screen instead, and the request company is reset when
 * the activity is destroyed.
 */
package com.melmero.parcelrequest.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.melmero.parcelrequest.R;
import com.melmero.parcelrequest.databinding.RequestActivityBinding;
import com.melmero.parcelrequest.util.CommonFunction;

public class RequestActivity extends RequestBaseActivity {

    String TAG = RequestActivity.class.getSimpleName();
    public FragmentRequest fragmentRequest;

    public void goAddressFromReceive(View v) {
        Intent faddress = new Intent(getApplicationContext(), FAddressListActivity.class);
        faddress.putExtra("type", 4000);
        // Receiver picks use type 4000 and request code 100; sender picks use type 3000 and
        // request code 0. FragmentRequest tells the two apart by these codes.
        startActivityForResult(faddress, 100);
        CommonFunction.gAnalytics("택배예약", "주소록", "", getApplicationContext());
    }

    public void goAddressFromSend(View v) {
        Intent faddress = new Intent(getApplicationContext(), FAddressListActivity.class);
        faddress.putExtra("type", 3000);
        startActivityForResult(faddress, 0);
        CommonFunction.gAnalytics("택배예약", "주소록", "", getApplicationContext());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 300) {
            if(data != null && data.getBooleanExtra("isFinish", false)) {
                finish();
                return;
            }

        }
        // Results with no data are also forwarded, so setActivityResult receives a null intent
        // when nothing came back.
        FragmentRequest.setActivityResult(data, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RequestActivityBinding binding = DataBindingUtil.setContentView(this, R.layout.request_activity);
        mToolbar = binding.toolbar;
        setToolbar( mToolbar);

        setSupportActionBar(mToolbar);
        setMyActionBar(getSupportActionBar());

        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        CommonFunction.setRequestCompany(0);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }





}
