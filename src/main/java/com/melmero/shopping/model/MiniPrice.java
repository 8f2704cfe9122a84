/*
 * Holds the string fields of one price lookup result: result code and message, model number and
 * name, shop, url and price. It extends the data binding BaseObservable, but these setters only
 * assign their field and raise no change notification.
 */
package com.melmero.shopping.model;

import androidx.databinding.BaseObservable;

public class MiniPrice extends BaseObservable {

	String result;
	String result_msg;
	String modelno;
	String modelnm;
	String url;
	String shop;
	String price;

	public String getModelnm() {
		return modelnm;
	}

	public String getModelno() {
		return modelno;
	}

	/**
	 * Price is kept as a string, so any arithmetic needs the caller to parse it first.
	 */
	public String getPrice() {
		return price;
	}

	public String getResult() {
		return result;
	}

	public String getResult_msg() {
		return result_msg;
	}

	public String getShop() {
		return shop;
	}

	public String getUrl() {
		return url;
	}


	public void setModelnm(String modelnm) {
		this.modelnm = modelnm;
	}

	public void setModelno(String modelno) {
		this.modelno = modelno;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public void setResult(String result) {
		this.result = result;
	}

	public void setResult_msg(String result_msg) {
		this.result_msg = result_msg;
	}

	public void setShop(String shop) {
		this.shop = shop;
	}

	public void setUrl(String url) {
		this.url = url;
	}


	@Override
	public String toString() {
		return "MiniPrice{" +
				"result='" + result + '\'' +
				", result_msg='" + result_msg + '\'' +
				", modelno='" + modelno + '\'' +
				", modelnm='" + modelnm + '\'' +
				", url='" + url + '\'' +
				", shop='" + shop + '\'' +
				", price='" + price + '\'' +
				'}';
	}
}
