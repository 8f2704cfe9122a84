/*
 * TempAccount is a plain mutable holder for one account's id, password, spid, connection time, two
 * int flags, an error flag and a ShopDiaryCompany. It has no constructor logic, and every value
 * starts at its Java default until a setter assigns it. Fields are package-private, so classes in
 * this package can also read them directly.
 */
package com.melmero.smartparcel.backup.model;

import com.melmero.commons.shopping.model.ShopDiaryCompany;

public  class TempAccount {
    boolean isError;
    String id;
    String pw;
    String spid;
    String connectTime;
    int isSafe;
    int isChange;
    ShopDiaryCompany shopDiaryCompany;

    public String getConnectTime() {
        return connectTime;
    }

    public void setConnectTime(String connectTime) {
        this.connectTime = connectTime;
    }

    public boolean isError() {
        return isError;
    }

    /**
     * The setter is named setIsError while the getter is isError; both touch the same field.
     */
    public void setIsError(boolean isError) {
        this.isError = isError;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPw() {
        return pw;
    }

    public void setPw(String pw) {
        this.pw = pw;
    }

    public String getSpid() {
        return spid;
    }

    public void setSpid(String spid) {
        this.spid = spid;
    }

    public int getIsSafe() {
        return isSafe;
    }

    public void setIsSafe(int isSafe) {
        this.isSafe = isSafe;
    }

    public int getIsChange() {
        return isChange;
    }

    public void setIsChange(int isChange) {
        this.isChange = isChange;
    }

    public ShopDiaryCompany getShopDiaryCompany() {
        return shopDiaryCompany;
    }

    public void setShopDiaryCompany(ShopDiaryCompany shopDiaryCompany) {
        this.shopDiaryCompany = shopDiaryCompany;
    }
}
