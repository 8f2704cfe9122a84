/*
 * Loads recently used product entries from the favorites database for the input-product screen.
 * The presenter borrows the favorites adapter from the RequestManager singleton and opens it if
 * needed. It then walks the rows of selectLately and turns each row's JSON into an
 * InputProductInfoModel with Gson. The cursor and the adapter are both closed afterwards, so each
 * call reopens the adapter.
 */
package com.melmero.parcelrequest.presentation.inputproduct;

import android.database.Cursor;

import com.google.gson.Gson;
import com.melmero.parcelrequest.RequestManager;
import com.melmero.parcelrequest.dao.RequestFavoriteDBAdapter;
import com.melmero.parcelrequest.domain.model.InputProductInfoModel;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class InputProductPresenter implements InputProductContract.Presenter {
    @Override
    public ArrayList<InputProductInfoModel> getLatelyData() {
        ArrayList<InputProductInfoModel> data = new ArrayList<>();
        RequestManager instance = RequestManager.getInstance();
        Intrinsics.checkNotNullExpressionValue(instance, "RequestManager.getInstance()");
        RequestFavoriteDBAdapter fAdapter = instance.getFavoriteDBAdapter();
        // With no adapter the method returns an empty list rather than null.
        if(fAdapter != null){
            if (!fAdapter.isOpen()) {
                fAdapter.open();
            }
            Cursor cursor = fAdapter.selectLately();
            try {
            if(cursor != null){
                if (cursor.getCount() > 0) {
                    Gson gson = new Gson();

                    while(cursor.moveToNext()) {
                        // Column 3 holds the serialized product; a row that Gson parses to null is
                        // skipped by the name check below.
                        InputProductInfoModel model = gson.fromJson(cursor.getString(3), InputProductInfoModel.class);
                        CharSequence productName = model == null ? null : model.getProductName();
                        // Only entries with a product name are listed
                        if (!(productName == null || productName.length() == 0)) {
                            data.add(model);
                        }
                    }
                }
            }
            } finally {
                // Cursor and adapter are closed once reading ends.
                if (cursor != null) {
                    cursor.close();
                }
                fAdapter.close();
            }
        }
        return data;
    }
}
