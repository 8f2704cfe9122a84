/*
 * Defines the user-leave presenter, named Presentation here, and the callbacks it reports to. View
 * and ActivityNavigation declare identical method sets, so one class can implement both with one
 * set of bodies. Failure is split between a leave failure that carries an int code and an SMS
 * failure that carries nothing.
 */
package com.melmero.smartparcel.presentation.userleave;

import android.content.Context;

public interface UserLeaveContract {

    interface Presentation {
        void sendSMS(String phoneNo);
        /**
         * Takes the same phone number as sendSMS, plus an authNo.
         */
        void doLeave(String phoneNo, String authNo);
        void onStop();
    }

    interface View {
        /**
         * The failure reason arrives as an int code, not a message.
         */
        void failedLeave(int eCode);
        void completeLeave();

        void sendSMSFailed();

        void showLoadingView();

        void hideLoadingView();

        Context getContext();
    }

    interface ActivityNavigation {
        void failedLeave(int eCode);
        void completeLeave();

        void sendSMSFailed();

        void showLoadingView();

        void hideLoadingView();

        Context getContext();
    }


}
