/*
 * Declares the screen callbacks and the single presenter entry point for submitting a reservation
 * and reporting errors or completion.
 */
package com.melmero.parcelrequest.presentation.apply;

import com.melmero.parcelrequest.domain.model.ReserveRequestModel;

public interface ReserveApplyContract {
    interface View {
        void showErrorDialog(String message);

        void closeProgressBar();

        void reserveComplete(int count);
    }

    interface Presenter {
        void requestReserve(int company, ReserveRequestModel model);
    }
}
