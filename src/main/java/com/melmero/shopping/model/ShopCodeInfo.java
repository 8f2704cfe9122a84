/*
 * Pairs a shop code with its display name; both fields are public, set once by the constructor and
 * read through the getters.
 */
package com.melmero.shopping.model;

public class ShopCodeInfo {
    public String shopCode;
    public String shopName;

    public ShopCodeInfo(String shopCode, String shopName) {
        this.shopCode = shopCode;
        this.shopName = shopName;
    }

    public String getShopCode() {
        return shopCode;
    }

    public String getShopName() {
        return shopName;
    }
}
