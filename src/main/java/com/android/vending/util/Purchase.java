package com.android.vending.util;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One in-app purchase, read from the JSON that Play Billing signed (Purchase.getOriginalJson).
 */
public class Purchase {
    private final String mItemType;
    private final String mOriginalJson;
    private final String mSignature;
    private final String mToken;
    private String mOrderId = "";
    private String mPackageName = "";
    private String mSku = "";
    private long mPurchaseTime;
    private int mPurchaseState;
    private String mDeveloperPayload = "";

    public Purchase(String itemType, String jsonPurchaseInfo, String signature, String token) {
        mItemType = itemType;
        mOriginalJson = jsonPurchaseInfo;
        mSignature = signature;
        mToken = token;
        try {
            JSONObject o = new JSONObject(jsonPurchaseInfo);
            mOrderId = o.optString("orderId");
            mPackageName = o.optString("packageName");
            mSku = o.optString("productId");
            JSONArray ids = o.optJSONArray("productIds");
            if (mSku.isEmpty() && ids != null && ids.length() > 0) {
                mSku = ids.optString(0);
            }
            mPurchaseTime = o.optLong("purchaseTime");
            mPurchaseState = o.optInt("purchaseState");
            mDeveloperPayload = o.optString("developerPayload");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public String getItemType() { return mItemType; }
    public String getOrderId() { return mOrderId; }
    public String getPackageName() { return mPackageName; }
    public String getSku() { return mSku; }
    public long getPurchaseTime() { return mPurchaseTime; }
    public int getPurchaseState() { return mPurchaseState; }
    public String getDeveloperPayload() { return mDeveloperPayload; }
    public String getToken() { return mToken; }
    public String getPurchaseToken() { return mToken; }
    public String getOriginalJson() { return mOriginalJson; }
    public String getSignature() { return mSignature; }

    @Override
    public String toString() {
        return "PurchaseInfo(type:" + mItemType + "):" + mOriginalJson;
    }
}
