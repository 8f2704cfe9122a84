/*
 * Pairs a view that is told of phone-change success or gets a String error code with a presenter
 * that changes a user's phone number.
 */
package com.melmero.smartparcel.presentation.usermanage;

public interface UserManageContract {

    interface View {
        void phoneChangeSuccess();
        void showErrorDialog(String errorCode);
    }

    interface Presenter {
        void dispose();
        void changeUserPhoneNumber(String userToken, String phoneNumber, String authNo);
    }
}
