/*
 * Gson-ready bean that pairs an order number and a Status stage with a RefineMemo and a
 * ShopCompany. All four fields carry @Expose, and the accessors simply read and replace them.
 */
package com.melmero.commons.resolver.model;

import com.google.gson.annotations.Expose;

public class FunneledDataOpen {
    @Expose
    private String orderNumber;
    @Expose
    private RefineMemo refineMemo;
    @Expose
    private ShopCompany shopCompany;
    @Expose
    private Status status;

    public String getOrderNumber() {
        return orderNumber;
    }

    public RefineMemo getRefineMemo() {
        return refineMemo;
    }

    public ShopCompany getShopCompany() {
        return shopCompany;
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

    public void setShopCompany(ShopCompany shopCompany) {
        this.shopCompany = shopCompany;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return "FunneledDataOpen{" +
                "refineMemo=" + refineMemo +
                ", shopCompany=" + shopCompany +
                ", orderNumber='" + orderNumber + '\'' +
                ", status=" + status +
                '}';
    }

    /**
     * By default Gson writes and reads these constants by name, so renaming one changes the stored
     * form; a null status prints as null in toString.
     */
    public enum Status {
        ORDER_PAYMENT, BEFORE_TRACKING, TRACKING
    }
}
