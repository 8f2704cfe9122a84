/*
 * Pairs withdraw success and failure callbacks with a presenter that starts a withdrawal and can
 * be disposed.
 */
package com.melmero.smartparcel.presentation.userwithdraw;

public interface UserWithdrawContract {

    interface View {
        void withdrawSuccess();
        void withdrawFail();
    }

    interface Presenter {
        void dispose();
        void goWithdraw(String phoneNumber, String device, int what);
    }
}
