/*
 * Groups the customer-center interfaces. The View and RequiredPresenter sides each expose only a
 * Context getter, and the Presenter takes three strings in a single call.
 */
package com.melmero.smartparcel.presentation.customercenter;

import android.content.Context;

public final class CustomerCenterContract {

    public interface View {
        Context getViewContext();
    }

    public interface Presenter {
        void getHappyTalkModel(String race, String name, String code);
    }

    public interface RequiredPresenter {
        Context getViewContext();

    }

}
