/*
 * Holds one diary item with its name, price, company, date text, type and new flag; all fields are
 * public and set by the constructor.
 */
package com.melmero.shopping.model;

public class ShopDiaryInfo {
	public int ShopDiaryIdx; //아이템 넘버
	public String ShopDiaryName; // 아이템명
	/**
	 * The price is kept as text, not a number, so callers must parse it before doing any
	 * arithmetic.
	 */
	public String ShopDiaryPrice; // 가격
	public String ShopDiaryCompany; // 쇼핑업체
	public String ShopDiaryDate;
	public int Type;
	public boolean isNew;

	public ShopDiaryInfo(int shopDiaryIdx, String shopDiaryName, String shopDiaryPrice, String shopDiaryCompany,
			String shopDiaryDate, int type, boolean isNew) {
		ShopDiaryIdx = shopDiaryIdx;
		ShopDiaryName = shopDiaryName;
		ShopDiaryPrice = shopDiaryPrice;
		ShopDiaryCompany = shopDiaryCompany;
		ShopDiaryDate = shopDiaryDate;
		Type = type;
		this.isNew = isNew;
	}

	/**
	 * Returns at most the first 10 characters of ShopDiaryDate: a 16-character value yields its
	 * first 10, and a value of 10 or fewer comes back unchanged. A null date throws
	 * NullPointerException on length().
	 */
	public String getParcelDate() {
		String parcelDate = "";
		if (ShopDiaryDate.length() > 10) {
			parcelDate = ShopDiaryDate.substring(0, 10);
		}else {
			parcelDate = ShopDiaryDate;
		}
        return parcelDate;
	}

	public String getShopDiaryCompany() {
		return ShopDiaryCompany;
	}

	public String getShopDiaryDate() {
		return ShopDiaryDate;
	}

	public String getShopDiaryName() {
		return ShopDiaryName;
	}

	public String getShopDiaryPrice() {
		return ShopDiaryPrice;
	}

	public int getShopDiaryType() {
		return Type;
	}

	@Override
	public String toString() {
		return "ShopDiaryInfo [ShopDiaryIdx=" + ShopDiaryIdx + 
				"," +
				"ShopDiaryName=" + ShopDiaryName + ", ShopDiaryPrice="
				+ ShopDiaryPrice + ", ShopDiaryCompany=" + ShopDiaryCompany
				+ ", ShopDiaryDate=" + ShopDiaryDate + ", Type=" + Type + ", isNew=" + isNew + "]";
	}

}
