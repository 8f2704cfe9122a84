/*
 * Holds company, shop, invoice and level strings set by the constructor in that order; there are
 * no setters.
 */
package com.melmero.smartparcel.model;

public class PushAdInfo {
    String company;
    String shop;
    String invoice;
    String level;

    public PushAdInfo(String company, String shop, String invoice, String level) {
        this.company = company;
        this.shop = shop;
        this.invoice = invoice;
        this.level = level;
    }

    public String getCompany() {
        return company;
    }

    public String getInvoice() {
        return invoice;
    }

    public String getLevel() {
        return level;
    }

    public String getShop() {
        return shop;
    }

    @Override
    public String toString() {
        // Output begins with the label NotiAdInfo, and level is printed without quotes while the
        // other three values are quoted.
        return "NotiAdInfo{" +
                "company='" + company + '\'' +
                ", shop='" + shop + '\'' +
                ", invoice='" + invoice + '\'' +
                ", level=" + level +
                '}';
    }
}
