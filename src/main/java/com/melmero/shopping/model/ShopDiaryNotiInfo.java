/*
 * Carries one order notification entry: shop, order, item, delivery company and invoice, status
 * text, images and several state flags. Most fields are fixed by the constructor and read through
 * getters. Only company, date, icon URL, idx, invoice, the new flag and the checked flag can
 * change afterward, through their setters.
 */
package com.melmero.shopping.model;

public class ShopDiaryNotiInfo {
	/**
	 * idx and isChecked are not constructor parameters, so they start at 0 and false until setIdx
	 * or setChecked is called.
	 */
	int idx;
	boolean isChecked;
	String shop;
	String shopName;
	String orderNo; // 주문 번호
	String item; // 아이템 명
	String date; // 아이템 등록일
	boolean isNew;// new 아이템 여부
	String status; // 아이템 상태 정보 ( 현재위치입니다 등등.. )
	String company; //  택배사 정보 - 물류코드
	String invoice; // 운송장 번호
	String companyName; // 택배사 명
	String productImg; // 아이콘 이미지 주소
	boolean isAutoLogin;
	boolean isComplete;// 택배 도착여부
	boolean isCancel;// 결제 취소 여부
	boolean nonTracking; // 배송추적 없는 아이템 여부
	boolean isCoupon;// coupon 아이템 여부
	String option;
	String productNo;
	String iconImgUrl; // 노티 큰 아이콘 이미지

	/**
	 * The 19 arguments are positional and include runs of adjacent Strings and booleans, so a
	 * swapped pair still compiles and silently lands in the wrong field; keep call sites in
	 * exactly this order.
	 */
	public ShopDiaryNotiInfo(String shop, String shopName, String orderNo,
			String item, String date, boolean isNew, String status,
			String company, String invoice, String companyName,
			String productImg, boolean isAutoLogin, boolean isComplete, boolean isCancel,
			boolean nonTracking, boolean isCoupon, String option, String productNo, String iconImgUrl) {
		this.shop = shop;
		this.shopName = shopName;
		this.orderNo = orderNo;
		this.item = item;
		this.date = date;
		this.isNew = isNew;
		this.status = status;
		this.company = company;
		this.invoice = invoice;
		this.companyName = companyName;
		this.productImg = productImg;
		this.isAutoLogin = isAutoLogin;
		this.isComplete = isComplete;
		this.isCancel = isCancel;
		this.nonTracking = nonTracking;
		this.isCoupon =isCoupon;
		this.option = option;
		this.productNo = productNo;
		this.iconImgUrl=iconImgUrl;
	}

	public String getCompany() {
		return company;
	}

	public String getCompanyName() {
		return companyName;
	}

	public String getDate() {
		return date;
	}

	public String getIconImgUrl() {
		return iconImgUrl;
	}

	public int getIdx() {
		return idx;
	}

	public String getInvoice() {
		return invoice;
	}

	public String getItem() {
		return item;
	}

	public String getOption() {
		return option;
	}

	public String getOrderNo() {
		return orderNo;
	}

	public String getProductImg() {
		return productImg;
	}

	public String getProductNo() {
		return productNo;
	}

	public String getShop() {
		return shop;
	}

	public String getShopName() {
		return shopName;
	}

	public String getStatus() {
		return status;
	}

	public boolean isAutoLogin() {
		return isAutoLogin;
	}

	public boolean isCancel() {
		return isCancel;
	}

	/**
	 * The checked state is separate from isNew and is never set by the constructor; setChecked is
	 * the only method that changes it.
	 */
	public boolean isChecked() {
		return isChecked;
	}

	public boolean isComplete() {
		return isComplete;
	}

	public boolean isCoupon() {
		return isCoupon;
	}

	public boolean isNew() {
		return isNew;
	}

	public boolean isNonTracking() {
		return nonTracking;
	}

	public void setChecked(boolean isChecked) {
		this.isChecked = isChecked;
	}

	public void setCompany(String company) {
		this.company = company;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public void setIconImgUrl(String iconImgUrl) {
		this.iconImgUrl = iconImgUrl;
	}

	public void setIdx(int idx) {
		this.idx = idx;
	}

	public void setInvoice(String invoice) {
		this.invoice = invoice;
	}

	public void setNew(boolean isNew) {
		this.isNew = isNew;
	}

	/**
	 * Prints every field except shop and idx, so two entries that differ only in those look the
	 * same in logs.
	 */
	@Override
	public String toString() {
		return "ShopDiaryNotiInfo{" +
				", shopName=" + shopName +
				", orderNo=" + orderNo +
				", item=" + item +
				", date=" + date +
				", isNew=" + isNew +
				", status=" + status +
				", company=" + company +
				", invoice=" + invoice +
				", companyName=" + companyName +
				", productImg=" + productImg +
				", isAutoLogin=" + isAutoLogin +
				", isComplete=" + isComplete +
				", isCancel=" + isCancel +
				", nonTracking=" + nonTracking +
				", isCoupon=" + isCoupon +
				", option=" + option +
				", productNo=" + productNo +
				", isChecked=" + isChecked +
				"], iconImgUrl='" + iconImgUrl + "'}";
	}


}
