/*
 * Holds the last known tracking state of a parcel as plain fields with getters and setters. The
 * fields marked @Expose (complete, level, recipient, result, timeString) are the only ones Gson
 * writes or reads when it is set to require that annotation. Description, invoiceNumber and time
 * are left out in that mode, but toString still prints them.
 */
package com.melmero.smartparcel.db.purchase;

import com.google.gson.annotations.Expose;

public class TrackingLastState {

    @Expose
    private String complete;
    private String description;
    private String invoiceNumber;
    @Expose
    private int level;
    @Expose
    private String recipient;
    @Expose
    private String result;
    private String time;
    @Expose
    private String timeString;

    /**
     * A fresh state starts as not complete ("N") at level 1. Every String field other than
     * complete stays null until its setter is called.
     */
    public TrackingLastState() {
        super();
        this.complete = "N";
        this.level = 1;
    }

    public String getComplete() {
        return complete;
    }

    public String getDescription() {
        return description;
    }

    public String getInvoiceNumber() {
        return invoiceNumber;
    }

    public int getLevel() {
        return level;
    }

    public String getRecipient() {
        return recipient;
    }

    public String getResult() {
        return result;
    }

    public String getTime() {
        return time;
    }

    public String getTimeString() {
        return timeString;
    }

    public void setComplete(String complete) {
        this.complete = complete;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setInvoiceNumber(String invoiceNumber) {
        this.invoiceNumber = invoiceNumber;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setRecipient(String recipient) {
        this.recipient = recipient;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTimeString(String timeString) {
        this.timeString = timeString;
    }

    @Override
    public String toString() {
        // Prints all eight fields, exposed or not, so nulls show as the text "null".
        return "TrackingLastState {" +
                "result='" + this.result + '\'' +
                ", invoiceNumber='" + this.invoiceNumber + '\'' +
                ", time='" + this.time + '\'' +
                ", description='" + this.description + '\'' +
                ", complete='" + this.complete + '\'' +
                ", level=" + this.level +
                ", timeString='" + this.timeString + '\'' +
                ", recipient='" + this.recipient + '\'' +
                '}';
    }
}
