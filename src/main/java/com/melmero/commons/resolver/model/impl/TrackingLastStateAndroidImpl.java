/*
 * Carries the latest tracking state of one invoice: result, description, time and its text form,
 * location, level and a Y/N completion flag. It has the same fields and defaults as
 * TrackingLastStateImpl but no JAXB annotations, so its only serialization hints are the @Expose
 * marks that an @Expose-only Gson follows.
 */
package com.melmero.commons.resolver.model.impl;

import com.google.gson.annotations.Expose;
import com.melmero.commons.resolver.model.TrackingLastState;

import java.util.Date;

public class TrackingLastStateAndroidImpl implements TrackingLastState {
    @Expose
    private String result;
    private String invoiceNumber;
    private Date time;
    private String description;
    @Expose
    private String complete = "N";
    @Expose
    private int level = 1;
    private String recipient;
    private String timeString;
    @Expose
    private String where = "";

    @Override
    public String getComplete() {
        return complete;
    }

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public String getInvoiceNumber() {
        return invoiceNumber;
    }

    @Override
    public int getLevel() {
        return level;
    }

    public String getRecipient() {
        return recipient;
    }

    @Override
    public String getResult() {
        return result;
    }

    @Override
    public Date getTime() {
        return time;
    }

    @Override
    public String getTimeString() {
        return timeString;
    }

    @Override
    public String getWhere() {
        return where;
    }

    @Override
    public void setComplete(String complete) {
        this.complete = complete;
    }

    @Override
    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    public void setInvoiceNumber(String invoiceNumber) {
        this.invoiceNumber = invoiceNumber;
    }

    @Override
    public void setLevel(int level) {
        this.level = level;
    }

    public void setRecipient(String recipient) {
        this.recipient = recipient;
    }

    @Override
    public void setResult(String result) {
        this.result = result;
    }

    @Override
    public void setTime(Date time) {
        this.time = time;
    }

    @Override
    public void setTimeString(String timeString) {
        this.timeString = timeString;
    }

    @Override
    public void setWhere(String where) {
        this.where = where;
    }

    @Override
    public String toString() {
        // Prints every field, including the ones Gson leaves out.
        return "TrackingLastStateAndroidImpl{" +
                "result='" + result + '\'' +
                ", invoiceNumber='" + invoiceNumber + '\'' +
                ", time=" + time +
                ", description='" + description + '\'' +
                ", complete='" + complete + '\'' +
                ", level=" + level +
                ", recipient='" + recipient + '\'' +
                ", timeString='" + timeString + '\'' +
                ", where='" + where + '\'' +
                '}';
    }
}
