package com.melmero.shopping.model;

/**
 * Links one PurchaseInfo to the category it is filed under. The price is held as a String, so sums
 * need parsing first.
 */
public class CategoryMapInfo {
	private String category;
	private String price;
	private PurchaseInfo purchaseInfo;
	
	public CategoryMapInfo(String category, String price, PurchaseInfo purchaseInfo) {
		this.category = category;
		this.price = price;
		// The PurchaseInfo reference is stored as given, not copied.
		this.purchaseInfo = purchaseInfo;
	}

	/**
	 * @return the category
	 */
	public String getCategory() {
		return category;
	}

	/**
	 * @return the price
	 */
	public String getPrice() {
		return price;
	}


	/**
	 * @return the purchaseInfo
	 */
	public PurchaseInfo getPurchaseInfo() {
		return purchaseInfo;
	}

	/**
	 * @param category the category to set
	 */
	public void setCategory(String category) {
		this.category = category;
	}

	/**
	 * @param price the price to set
	 */
	public void setPrice(String price) {
		this.price = price;
	}

	/**
	 * @param purchaseInfo the purchaseInfo to set
	 */
	public void setPurchaseInfo(PurchaseInfo purchaseInfo) {
		this.purchaseInfo = purchaseInfo;
	}

	@Override
	public String toString() {
		return "CategoryMapInfo{" +
				"category='" + category + '\'' +
				", price='" + price + '\'' +
				", purchaseInfo=" + purchaseInfo +
				'}';
	}
}
