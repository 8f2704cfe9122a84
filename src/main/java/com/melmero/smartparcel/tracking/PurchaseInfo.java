/*
 * Holds one purchase record of eight strings, set once through the constructor and read through
 * getters; toString prints every field, including the receiver's name and address.
 */
package com.melmero.smartparcel.tracking;

public class PurchaseInfo {
    /**
     * The fields are package-private, so classes in this package can read or change them directly;
     * the getters are the access from outside.
     */
    String order;
    String takcde;
    String invoice_no;
    String receiver_name;
    String receiver_addr;
    String item_name;
    String ad_url;
    String item_image;

    /**
     * All eight arguments are strings taken by position, so swapping two of them still compiles;
     * each is stored exactly as given, nulls included.
     */
    public PurchaseInfo(String order, String takcde, String invoice_no,
                        String receiver_name, String receiver_addr, String item_name, String ad_url, String item_image) {
        this.order = order;
        this.takcde = takcde;
        this.invoice_no = invoice_no;
        this.receiver_name = receiver_name;
        this.receiver_addr = receiver_addr;
        this.item_name = item_name;
        this.ad_url = ad_url;
        this.item_image = item_image;
    }

    public String getAd_url() {
        return ad_url;
    }

    public String getInvoice_no() {
        return invoice_no;
    }

    public String getItem_image() {
        return item_image;
    }

    public String getItem_name() {
        return item_name;
    }

    public String getOrder() {
        return order;
    }

    public String getReceiver_addr() {
        return receiver_addr;
    }

    public String getReceiver_name() {
        return receiver_name;
    }

    public String getTakcde() {
        return takcde;
    }

    @Override
    public String toString() {
        return "PurchaseInfo [order=" + order + ", takcde=" + takcde
                + ", invoice_no=" + invoice_no + ", receiver_name="
                + receiver_name + ", receiver_addr=" + receiver_addr
                + ", item_name=" + item_name + ", ad_url=" + ad_url
                + ", item_image=" + item_image + "]";
    }

}
