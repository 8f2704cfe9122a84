/*
 * Gson-mapped holder for a version string and a map from string keys to SnsLoginInfo.SNSInfo, read
 * from the JSON keys "version" and "data".
 */
package com.melmero.shopping.model;

import androidx.collection.ArrayMap;

import com.google.gson.annotations.SerializedName;

public class SNSModel {
    @SerializedName("version")
    public String version;
    @SerializedName("data")
    public ArrayMap<String, SnsLoginInfo.SNSInfo> data;

    public ArrayMap<String, SnsLoginInfo.SNSInfo> getData() {
        return data;
    }

    public void setData(ArrayMap<String, SnsLoginInfo.SNSInfo> data) {
        this.data = data;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    @Override
    public String toString() {
        return "SNSModel{" +
                "version='" + version + '\'' +
                ", data=" + data +
                '}';
    }
}
