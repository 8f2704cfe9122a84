/*
 * Declares the sides of a user release flow. releaseUser takes a user id, CI, email and name.
 * Success, or a code-and-message failure, reaches the View or ActivityNavigation. Only the View
 * has the loading animation methods; both expose the phone number.
 */
package com.melmero.smartparcel.presentation.emoney;

public interface EmoneyUserConfigContract {

    interface View {

        void releaseSuccess();

        void releaseFaild(String code, String message);

        void showLottieView();

        void hideLottieView();
        String getPhoneNumber();
    }

    interface Presenter {

        void releaseUser(String userId, String ci, String email, String name);

        void onDestroy();
    }

    interface ActivityNavigation {

        void releaseSuccess();

        void releaseFaild(String code, String message);
        String getPhoneNumber();
    }
}
