/*
 * Declares the in-app purchase screen's contract. The presenter gets, adds and checks purchase
 * records by product id, token and order id. The View receives success or failure for each,
 * purchase details to save, a request to start purchasing and a restore popup. ActivityNavigation
 * repeats the View's methods.
 */
package com.melmero.smartparcel.presentation.inapp;

import android.content.Context;

public interface InAppContract {

    interface View {

        void successAddInAppInfo(String productId);

        void failedAddInAppInfo();

        /**
         * Reports whether a record exists and whether the lookup succeeded, along with token,
         * order id, product id and the consume flag.
         */
        void successGetInAppInfo(boolean exist, boolean succuess, String purchaseToken, String orderId, String productId, boolean consume);

        void failedGetInAppInfo();

        void saveInAppInfo(String purchaseToken, String orderId, String productId, String url);

        void goToPurhcaseProcess(String productId);

        void restorePopup();

        Context getContext();
    }

    interface Presenter {

        void getIAP(boolean checkExisted);

        /**
         * days is the only numeric argument in this contract.
         */
        void addIAP(String productId, int days, String purchaseToken, String orderId);

        void checkIAP(String productId);

        void onStop();
    }

    /**
     * Mirrors every View method with the same signatures, so a class implementing both needs one
     * set of methods.
     */
    interface ActivityNavigation {

        void successAddInAppInfo(String productId);

        void failedAddInAppInfo();

        void successGetInAppInfo(boolean exist, boolean succuess, String purchaseToken, String orderId, String productId, boolean consume);

        void failedGetInAppInfo();

        void saveInAppInfo(String purchaseToken, String orderId, String productId, String url);

        void goToPurhcaseProcess(String productId);

        void restorePopup();

        Context getContext();
    }


}
