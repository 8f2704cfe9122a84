/*
 * Holds the latest tracking state of one shipment as a mutable bean, read and written through
 * plain getters and setters. complete starts as "N" and level as 1 until they are set. Only
 * result, complete, level, timeString and recipient carry @Expose, so a Gson instance that
 * excludes unexposed fields leaves out invoiceNumber, time and description.
 */
package com.melmero.commons.shopping.model;

import com.google.gson.annotations.Expose;

public class TrackingLastState {

    @Expose
    private String result;
    private String invoiceNumber;
    private String time;
    private String description;
    @Expose
    private String complete = "N";
    @Expose
    private int level = 1;
    @Expose
    private String timeString;

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getComplete() {
        return complete;
    }

    public void setComplete(String complete) {
        this.complete = complete;
    }

    @Expose
    private String recipient;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getInvoiceNumber() {
        return invoiceNumber;
    }

    public void setInvoiceNumber(String invoiceNumber) {
        this.invoiceNumber = invoiceNumber;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getRecipient() {
        return recipient;
    }

    public void setRecipient(String recipient) {
        this.recipient = recipient;
    }

    public String getTimeString() {
        return timeString;
    }

    public void setTimeString(String timeString) {
        this.timeString = timeString;
    }

    /**
     * Includes every field, exposed or not, so this text shows invoiceNumber, time and description
     * even though serialization limited to exposed fields drops them.
     */
    @Override
    public String toString() {
        return "TrackingLastState {" +
                "result='" + result + '\'' +
                ", invoiceNumber='" + invoiceNumber + '\'' +
                ", time='" + time + '\'' +
                ", description='" + description + '\'' +
                ", complete='" + complete + '\'' +
                ", level=" + level +
                ", timeString='" + timeString + '\'' +
                ", recipient='" + recipient + '\'' +
                '}';
    }
}
