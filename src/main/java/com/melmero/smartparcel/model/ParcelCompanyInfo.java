/*
 * Pairs a company name with a recommend flag; both fields are public and non-final, so they can be
 * reassigned directly as well as read through getters.
 */
package com.melmero.smartparcel.model;

public class ParcelCompanyInfo {
    public String strCompanyName;
    public boolean recommend;

    public ParcelCompanyInfo(String strCompanyName, boolean recommend) {
        this.strCompanyName = strCompanyName;
        this.recommend = recommend;
    }

    public String getStrCompanyName() {
        return strCompanyName;
    }

    public boolean isRecommend() {
        return recommend;
    }

    @Override
    public String toString() {
        return "ParcelCompanyInfo{" +
                "strCompanyName='" + strCompanyName + '\'' +
                ", recommend=" + recommend +
                '}';
    }
}
