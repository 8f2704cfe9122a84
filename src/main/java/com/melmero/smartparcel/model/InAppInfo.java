/*
 * Holds a flag, an int option and four strings, set once by the constructor and read through
 * getters. Only code in the same package can change them afterwards.
 */
package com.melmero.smartparcel.model;

public class InAppInfo {
    boolean has;
    String userid;
    String usergb;
    String paymentdt;
    int option;
    String orderno;

    /**
     * Parameter order follows the fields; userid, usergb, paymentdt and orderno are all Strings,
     * so swapping them still compiles.
     */
    public InAppInfo(boolean has, String userid, String usergb, String paymentdt, int option, String orderno) {
        this.has = has;
        this.userid = userid;
        this.usergb = usergb;
        this.paymentdt = paymentdt;
        this.option = option;
        this.orderno = orderno;
    }

    public int getOption() {
        return option;
    }

    public String getOrderno() {
        return orderno;
    }

    public String getPaymentdt() {
        return paymentdt;
    }

    public String getUsergb() {
        return usergb;
    }

    public String getUserid() {
        return userid;
    }

    public boolean isHas() {
        return has;
    }

    @Override
    public String toString() {
        // has and option print unquoted, the four strings in quotes.
        return "InAppInfo{" +
                "has=" + has +
                ", userid='" + userid + '\'' +
                ", usergb='" + usergb + '\'' +
                ", paymentdt='" + paymentdt + '\'' +
                ", option=" + option +
                ", orderno='" + orderno + '\'' +
                '}';
    }
}
