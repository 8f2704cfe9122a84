/*
 * Declares a purchase detail screen. The presenter loads a purchase by id, then its product data,
 * large image, ads and links, and writes category, memo and tracking changes. The view receives
 * the results as cell updates, dialogs and an ad list.
 */
package com.melmero.shopping.presentation.shoppinginfo;

import com.melmero.commonlibrary.http.advertisement.AdvertisementEntity;
import com.melmero.shopping.model.PurchaseInfo;

import java.util.ArrayList;

public interface ShoppingInfoContract {

    interface Presenter {
        /**
         * Purchases are identified here by a long id, while the other calls pass the loaded
         * PurchaseInfo.
         */
        void getPurchaseInfo(long purchaseId);

        void getProductInfo(PurchaseInfo purchaseInfo);

        void getLargeImage(PurchaseInfo purchaseInfo);

        void getCoupangLink(String shop);

        void dispose();

        void updateCategory(PurchaseInfo purchaseInfo);

        /**
         * Memo and category travel as separate strings alongside the purchase.
         */
        void updateMemo(PurchaseInfo purchaseInfo, String memo, String category);

        void updateTrackingStatus(PurchaseInfo purchaseInfo);

        void getAdInfo(long purchaseId, String shop);

        void callUrlForAdStats(String url);

    }


    interface View {
        void setPurchaseInfo(PurchaseInfo purchaseInfo);

        void setCategoryCell(String categoryName, boolean isExpand);

        /**
         * isNewUrl is true when the large-image request finished, false when it was not made or failed.
         */
        void finishedGetLargeImage(PurchaseInfo purchaseInfo, boolean isNewUrl);

        void goCoupangLink(String shop);

        void showDialog(String message);

        void setMinPriceCell(String price, String shop);

        void successLoadPurchaseInfo(PurchaseInfo purchaseInfo);

        void showAdView(ArrayList<AdvertisementEntity.AdData> adDataList);

        void hideAdView();
    }

}
