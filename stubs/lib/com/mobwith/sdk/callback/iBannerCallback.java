/*
 * Stand-in for the Mobwith ad SDK's banner callback (see com.mobwith.sdk.MobwithBannerView).
 */
package com.mobwith.sdk.callback;

public interface iBannerCallback {
    void onLoadedAdInfo(boolean isLoaded, String unitCode);

    void onAdClicked();
}
