/*
 * Four strings fixed at construction and read through getters; the code getter strips a prefix.
 */
package com.melmero.smartparcel.model;

public class EaseCodeInfo {
    String tel_no;
    String tak_code;
    String invoice_no;
    String ease_code;

    public EaseCodeInfo(String tel_no, String tak_code, String invoice_no, String ease_code) {
        this.tel_no = tel_no;
        this.tak_code = tak_code;
        this.invoice_no = invoice_no;
        this.ease_code = ease_code;
    }

    public String getEase_code() {
        // String.replace strips every occurrence of "SAFE-", not only a leading one: "SAFE-AB"
        // gives "AB"; a null ease_code throws NullPointerException.
        return ease_code.replace("SAFE-", "");
    }

    public String getInvoice_no() {
        return invoice_no;
    }

    public String getTak_code() {
        return tak_code;
    }

    public String getTel_no() {
        return tel_no;
    }

    @Override
    public String toString() {
        // Prints the stored ease_code, so the prefix the getter removes still appears here.
        return "EaseCodeInfo [tel_no=" + tel_no + ", tak_code=" + tak_code
                + ", invoice_no=" + invoice_no + ", ease_code=" + ease_code
                + "]";
    }
}
