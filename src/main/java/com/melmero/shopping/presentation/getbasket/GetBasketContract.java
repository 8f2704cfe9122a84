/*
 * Pairs a presenter that starts crawling a URL with a user id, password and IMEI with callbacks
 * for failure or the fetched HTML; ActivityNavagation repeats the View methods.
 */
package com.melmero.shopping.presentation.getbasket;

import android.content.Context;

public interface GetBasketContract {
    interface View {
        Context getContext();

        void crawlingFailed();

        void crawlingSuccess(String html);
    }

    interface Presenter {
        void onDestroy();

        void doCrawling(String url, String userId, String pw, String imei);
    }

    interface ActivityNavagation {
        Context getContext();

        void crawlingFailed();

        void crawlingSuccess(String html);
    }
}
