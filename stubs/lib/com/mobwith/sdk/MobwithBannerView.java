/*
 * Stand-in for the Mobwith ad SDK's banner (a vendor SDK that Maven does not serve; an ad service is
 * not rebuilt): a view that holds no ad, so each load reports that no banner was loaded.
 */
package com.mobwith.sdk;

import android.content.Context;
import android.widget.FrameLayout;

import com.mobwith.sdk.callback.iBannerCallback;

public class MobwithBannerView extends FrameLayout {
    private String unitId;
    private iBannerCallback listener;

    public MobwithBannerView(Context context) {
        super(context);
    }

    public MobwithBannerView setBannerUnitId(String unitId) {
        this.unitId = unitId;
        return this;
    }

    public void setAdListener(iBannerCallback listener) {
        this.listener = listener;
    }

    public void loadAd() {
        if (listener != null) {
            listener.onLoadedAdInfo(false, unitId);
        }
    }

    public void destroyAd() {
        removeAllViews();
    }
}
