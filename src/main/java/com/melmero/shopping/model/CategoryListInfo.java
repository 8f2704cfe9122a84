package com.melmero.shopping.model;

import java.util.List;

public class CategoryListInfo {
	public String categoryName;
	public int count;
	/**
	 * The total is an int, while the getter returns it boxed as Integer.
	 */
	public int totalPrice;
	public List<PurchaseInfo> purchaseInfos;
	
	/**
	 * 구매 품목 데이터 클래스
	 * @param categoryName 카테고리명
	 * @param count 구매갯수
	 * @param totalPrice 총합
	 * @param purchaseInfos 구매품목 클래스
	 */

	public CategoryListInfo(String categoryName, int count, int totalPrice, List<PurchaseInfo> purchaseInfos) {
		this.categoryName = categoryName;
		this.count = count;
		this.totalPrice = totalPrice;
		// The list is kept as given, not copied, so later changes to the caller's list show
		// through getPurchaseInfos.
		this.purchaseInfos = purchaseInfos;
	}

	/**
	 * 카테고리명
	 * @return String
	 */
	public String getCategoryName() {
		return categoryName;
	}

	/**
	 * 카테고리별 구매갯수
	 * @return int
	 */
	public int getCount() {
		return count;
	}

	/**
	 * 구매품들 정보 리스트
	 * @return List<PurchaseInfo>
	 */
	public List<PurchaseInfo> getPurchaseInfos() {
		return purchaseInfos;
	}

	/**
	 * 카테고리별 구매 총액
	 * @return Integer
	 */
	public Integer getTotalPrice() {
		// This boxes the int field, so the result is never null.
		return totalPrice;
	}

	public void setCategoryName(String categoryName) {
		this.categoryName = categoryName;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void setPurchaseInfos(List<PurchaseInfo> purchaseInfos) {
		this.purchaseInfos = purchaseInfos;
	}

	public void setTotalPrice(int totalPrice) {
		this.totalPrice = totalPrice;
	}

	@Override
	public String toString() {
		// totalPrice is printed inside quotes, like the String fields.
		return "CategoryListInfo{" +
				"categoryName='" + categoryName + '\'' +
				", count=" + count +
				", totalPrice='" + totalPrice + '\'' +
				", purchaseInfos=" + purchaseInfos +
				'}';
	}
}
