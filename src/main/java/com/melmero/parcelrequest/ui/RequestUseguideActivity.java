/*
 * Shows a guide image and closes itself on confirm, on the home button or on back. The image path
 * comes from the "firstPage" extra and is loaded with Glide. When the "isCupost" extra is true,
 * the checkbox and close icon are shown and the registration button is hidden. In that mode,
 * confirming saves the checkbox state to RequestPreference under "request_cupost_event".
 */
package com.melmero.parcelrequest.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.melmero.parcelrequest.R;
import com.melmero.parcelrequest.commons.RequestPreference;

public class RequestUseguideActivity extends RequestBaseActivity implements CompoundButton.OnCheckedChangeListener {

    private FrameLayout btnReg;
    private ImageView btnClose;
    private ImageView imgGuide;
    private CheckBox chkBox;

    /**
     * Set only from the intent in onCreate. It controls both the layout switch there and whether
     * goUsedTerms saves the preference.
     */
    private boolean isCupost = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.request_use_guide);

        btnReg = (FrameLayout) findViewById(R.id.btn_registration);
        btnClose = (ImageView) findViewById(R.id.guide_close);
        chkBox = (CheckBox) findViewById(R.id.chk_terms);

        Intent intent = getIntent();
        String isGuide = intent.getStringExtra("firstPage");
        isCupost = intent.getBooleanExtra("isCupost", false);
        if(isCupost) {
            chkBox.setVisibility(View.VISIBLE);
            btnClose.setVisibility(View.VISIBLE);
            btnReg.setVisibility(View.GONE);
        }
        // TextUtils.isEmpty is true for both null and "", so a missing extra skips the load and
        // leaves imgGuide null.
        if(!TextUtils.isEmpty(isGuide)) {
            imgGuide = (ImageView) findViewById(R.id.img_request_guide);
            String guidePath = isGuide;

            RequestManager mGlide = Glide.with(getApplicationContext());

            // DiskCacheStrategy.ALL keeps the image on disk, while skipMemoryCache(true) stops
            // Glide from reusing a copy held in memory, so each open loads the image again from
            // the disk cache.
            RequestBuilder builder =
                    mGlide.load(guidePath).dontAnimate().fitCenter()
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .skipMemoryCache(true);

            builder.into(imgGuide);
        }
    }

    public void goUsedTerms(View view) {
        // Only in isCupost mode, where the checkbox was made visible, is its state saved; in every
        // other case the method just finishes.
        if(isCupost) {
            RequestPreference pref = new RequestPreference(this);
            pref.put("request_cupost_event", chkBox.isChecked());
        }
        finish();
    }

    public void onRefuse() {
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // onRefuse finishes the activity, and the item is then still passed to the superclass.
            case android.R.id.home:
                onRefuse();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // finish is called before the default back handling, so leaving by back saves no checkbox
        // state.
        onRefuse();
        super.onBackPressed();
    }

    /**
     * Nothing happens here; the checkbox value is read directly in goUsedTerms.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

    }
}
