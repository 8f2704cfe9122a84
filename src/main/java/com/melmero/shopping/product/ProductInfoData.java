/*
 * Holds the fields describing one product for a shop, device and user, with the product itself
 * kept as a Gson JsonElement.
 */
package com.melmero.shopping.product;

import com.google.gson.JsonElement;

public class ProductInfoData {
	String shop;
	String adid;
	/**
	 * Fixed at "1"; the constructor never sets it.
	 */
	String deviceType = "1";
	String uid;
	JsonElement product;

	public ProductInfoData(String adid, String shop, String uid, JsonElement product) {
		super();
		this.adid = adid;
		this.shop = shop;
		this.uid = uid;
		this.product = product;
	}

	@Override
	public String toString() {
		return "ProductInfoData{" +
				"adid='" + adid + '\'' +
				", shop='" + shop + '\'' +
				", deviceType='" + deviceType + '\'' +
				", uid='" + uid + '\'' +
				", product=" + product +
				'}';
	}
}
