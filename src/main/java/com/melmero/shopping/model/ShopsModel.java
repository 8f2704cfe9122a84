/*
 * Maps a JSON object that holds a version string and a data object; Gson's SerializedName binds
 * those JSON keys to the fields, and data becomes a map from string keys to ShopDiaryCompany
 * entries.
 */
package com.melmero.shopping.model;

import androidx.collection.ArrayMap;

import com.google.gson.annotations.SerializedName;
import com.melmero.commons.shopping.model.ShopDiaryCompany;

public class ShopsModel {
    @SerializedName("version")
    public String version;

    @SerializedName("data")
    public ArrayMap<String, ShopDiaryCompany> data;

    public ArrayMap<String, ShopDiaryCompany> getData() {
        return data;
    }

    public String getVersion() {
        return version;
    }

    public void setData(ArrayMap<String, ShopDiaryCompany> data) {
        this.data = data;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * data is printed through the map's own toString, wrapped in single quotes.
     */
    @Override
    public String toString() {
        return "ShopsModel{" +
                "version='" + version + '\'' +
                ", data='" + data + '\'' +
                '}';
    }
}
