/*
 * Gson maps the top-level version and data keys onto these fields. Data holds one
 * ShoppingDiaryStatus for each string key.
 */
package com.melmero.shopping.model;

import androidx.collection.ArrayMap;

import com.google.gson.annotations.SerializedName;

public class OpenStatusModel {
	@SerializedName("version")
	public String version;

	@SerializedName("data")
	public ArrayMap<String, ShoppingDiaryStatus> data;

	public ArrayMap<String, ShoppingDiaryStatus> getData() {
		return data;
	}

	public String getVersion() {
		return version;
	}

	public void setData(ArrayMap<String, ShoppingDiaryStatus> data) {
		this.data = data;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	@Override
	public String toString() {
		return "OpenStatusModel{" +
				"version='" + version + '\'' +
				", data=" + data +
				'}';
	}
}
