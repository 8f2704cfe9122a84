package com.melmero.shopping.ui.chart;

import android.content.Context;
import android.widget.AdapterView;

import com.github.mikephil.charting.data.Entry;

import java.util.ArrayList;

import app.dashboard.CategoryListAdapter;
import app.dashboard.MonthYearSpinnerAdapter;
import app.dashboard.ShopPriceAdapter;

/**
 * The spending chart: the screen (View), what it asks of the presenter (Presenter), what the model asks of the
 * presenter (RequiredPresenter) and the model's work (Model).
 */
public interface ChartContract {

    interface View {
        Context getContext();

        Boolean checkActive();

        void setYearAdapter(MonthYearSpinnerAdapter adapter);

        void setMonthAdapter(MonthYearSpinnerAdapter adapter);

        void showPrePrice(String price);

        void showTotalPrice(String price);

        void setCategoryListAdapter(CategoryListAdapter adapter);

        void setShopListAdapter(ShopPriceAdapter adapter);

        void clearValue();

        void clearDataSet();

        void addDataSet(ArrayList<Entry> entryList, String label, boolean isActive, boolean isGuide);

        boolean isSelectedShopButton();

        void chartLineSetting(int startDay, int endDay);

        void makeEmptyView(boolean onlyEmpty);

        void showProgressDialog();
    }

    interface Presenter {
        void makeSpinnerAdapter();

        void makeShopList(boolean isCurrent);

        void makeEmptyView();

        void onItemSelectedListed(AdapterView<?> adapter, int position);

        void onShopButtonClick();

        void onCategotyButtonClick();
    }

    interface RequiredPresenter extends View {
    }

    interface Model {
        void makeSpinnerAdapter();

        void makeShopList(boolean isCurrent);

        void makeEmptyView();

        void onItemSelected(AdapterView<?> adapter, int position);

        void onShopButtonClick();

        void onCategotyButtonClick();
    }
}
