/*
 * Holds a funneled result as a Gson-ready bean: an estimate and invoice number string, a
 * MiningCompany that pairs a ParcelCompany with an offset, a RefineMemo and a ShopCompany. Every
 * field carries @Expose, so a Gson built to skip unexposed fields still writes and reads all five.
 * The nested types decide which of their own fields appear, and toString prints them through their
 * own toString, with null shown as null.
 */
package com.melmero.commons.resolver.model;

import com.google.gson.annotations.Expose;

public class FunneledData {
    @Expose
    private String estimate, invoiceNumber;
    @Expose
    private MiningCompany miningCompany;
    @Expose
    private RefineMemo refineMemo;
    @Expose
    private ShopCompany shopCompany;

    public String getEstimate() {
        return estimate;
    }

    public String getInvoiceNumber() {
        return invoiceNumber;
    }

    public MiningCompany getMiningCompany() {
        return miningCompany;
    }

    public RefineMemo getRefineMemo() {
        return refineMemo;
    }

    public ShopCompany getShopCompany() {
        return shopCompany;
    }

    public void setEstimate(String estimate) {
        this.estimate = estimate;
    }

    public void setInvoiceNumber(String invoiceNumber) {
        this.invoiceNumber = invoiceNumber;
    }

    public void setMiningCompany(MiningCompany miningCompany) {
        this.miningCompany = miningCompany;
    }

    public void setRefineMemo(RefineMemo refineMemo) {
        this.refineMemo = refineMemo;
    }

    public void setShopCompany(ShopCompany shopCompany) {
        this.shopCompany = shopCompany;
    }

    @Override
    public String toString() {
        return "FunneledData{" +
                "refineMemo=" + refineMemo +
                ", miningCompany=" + miningCompany +
                ", shopCompany=" + shopCompany +
                ", invoiceNumber='" + invoiceNumber + '\'' +
                ", estimate='" + estimate + '\'' +
                '}';
    }
}
