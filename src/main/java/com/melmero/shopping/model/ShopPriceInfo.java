/*
 * Pairs a shop code with a list of integer prices; the constructor replaces the default empty list
 * with the caller's list reference.
 */
package com.melmero.shopping.model;

import java.util.ArrayList;

public class ShopPriceInfo {
    int mTotalMonthPrice;
    String mShopCode;
    ArrayList<Integer> mPriceArr= new ArrayList<Integer>();

    public ShopPriceInfo(String shopCode, ArrayList<Integer> arr){
        mShopCode = shopCode;
        mPriceArr = arr;
    }
    public void setShopCode(String shopCode) {
        this.mShopCode = shopCode;
    }
}
