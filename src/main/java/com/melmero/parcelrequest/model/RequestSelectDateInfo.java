/*
 * Holds one date choice: an enable flag plus selectDate and visitDate strings, which are not
 * checked for format. All three fields are public and have setters, so an instance can be changed
 * after construction.
 */
package com.melmero.parcelrequest.model;

public class RequestSelectDateInfo {

    public boolean enable;
    public String selectDate;
    public String visitDate;

    /**
     * Arguments follow field order: enable, selectDate, visitDate.
     */
    public RequestSelectDateInfo(boolean enable, String selectDate, String visitDate) {
        this.enable = enable;
        this.selectDate = selectDate;
        this.visitDate = visitDate;
    }

    public String getSelectDate() {
        return selectDate;
    }

    public String getVisitDate() {
        return visitDate;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void setSelectDate(String selectDate) {
        this.selectDate = selectDate;
    }

    public void setVisitDate(String visitDate) {
        this.visitDate = visitDate;
    }

    @Override
    public String toString() {
        return "RequestSelectDateInfo{" +
                "enable=" + enable +
                ", selectDate='" + selectDate + '\'' +
                ", visitDate='" + visitDate + '\'' +
                '}';
    }
}
