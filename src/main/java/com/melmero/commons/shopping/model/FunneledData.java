package com.melmero.commons.shopping.model;

import com.google.gson.annotations.Expose;
import com.melmero.commons.resolver.model.RefineMemo;

/**
 * What the shopping resolver read from one message: the shop, the order's stage, its order
 * number and the product memo.
 */
public class FunneledData {
    @Expose
    private String orderNumber;
    @Expose
    private RefineMemo refineMemo;
    @Expose
    private ShopDiaryCompany shopDiaryCompany;
    @Expose
    private Status status;

    public String getOrderNumber() {
        return orderNumber;
    }

    public RefineMemo getRefineMemo() {
        return refineMemo;
    }

    public ShopDiaryCompany getShopDiaryCompany() {
        return shopDiaryCompany;
    }

    public Status getStatus() {
        return status;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public void setRefineMemo(RefineMemo refineMemo) {
        this.refineMemo = refineMemo;
    }

    public void setShopDiaryCompany(ShopDiaryCompany shopDiaryCompany) {
        this.shopDiaryCompany = shopDiaryCompany;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public enum Status {
        ORDER_PAYMENT, BEFORE_TRACKING, TRACKING
    }
}
