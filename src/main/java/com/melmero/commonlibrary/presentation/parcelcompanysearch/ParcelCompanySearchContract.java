/*
 * Declares the two roles for searching parcel companies by keyword: a presenter that runs, cancels
 * and disposes searches, and a view that shows results, an empty state or an error message.
 */
package com.melmero.commonlibrary.presentation.parcelcompanysearch;

import com.melmero.commonlibrary.presentation.parcelcompanysearch.adapter.CompanySearchAdapterModel;

import java.util.ArrayList;

public interface ParcelCompanySearchContract {

    interface View {

        void showErrorDialog(String errorMessage);

        void setAdapter(ArrayList<CompanySearchAdapterModel> list);

        void setNoSearchDataView();

    }

    interface Presenter {
        void searchCompanyList(String keyword);
        void cancelSearch();
        void dispose();
    }

}
