/*
 * Pairs a navigation-drawer presenter with View and ActivityNavigation interfaces that declare no
 * methods.
 */
package com.melmero.smartparcel.presentation.navigation;

public interface NavigationDrawerContract {

    interface Presenter {
        void onStop();
        void recommandPromotion(String phoneNumber, String inputCheckNum);
    }

    interface View {

    }

    interface ActivityNavigation {


    }

}
