/*
 * Declares the input-product screen's contract: an empty view interface and a presenter that
 * returns recent product entries.
 */
package com.melmero.parcelrequest.presentation.inputproduct;

import com.melmero.parcelrequest.domain.model.InputProductInfoModel;

import java.util.ArrayList;

public interface InputProductContract {
    interface View {
    }

    interface Presenter {
        public ArrayList<InputProductInfoModel> getLatelyData();
    }
}
