/*
 * Carries the latest tracking state of one invoice and maps it to XML under the RSLT_RTN root,
 * with upper-case element names set on the getters. Its fields and defaults match
 * TrackingLastStateAndroidImpl, and the same four fields carry @Expose, so Gson output is the same
 * for both. Unlike that class, it can be marshalled and unmarshalled by JAXB.
 */
package com.melmero.commons.resolver.model.impl;

import com.google.gson.annotations.Expose;
import com.melmero.commons.resolver.model.TrackingLastState;

import java.util.Date;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "RSLT_RTN")
public class TrackingLastStateImpl implements TrackingLastState {
    @Expose
    private String result;
    private String invoiceNumber;
    /**
     * Written by JAXB as TIME in the xs:dateTime form it uses for java.util.Date; timeString is
     * kept separately and is not derived from it here.
     */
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
    @XmlElement(name = "COMPLETE")
    public String getComplete() {
        return complete;
    }

    @Override
    @XmlElement(name = "LAST_STATE")
    public String getDescription() {
        return description;
    }

    @Override
    @XmlElement(name = "INVOICE")
    public String getInvoiceNumber() {
        return invoiceNumber;
    }

    @Override
    @XmlElement(name = "LEVEL")
    public int getLevel() {
        return level;
    }

    public String getRecipient() {
        return recipient;
    }

    @Override
    @XmlElement(name = "CHECK")
    public String getResult() {
        return result;
    }

    @Override
    @XmlElement(name = "TIME")
    public Date getTime() {
        return time;
    }

    @Override
    public String getTimeString() {
        return timeString;
    }

    @Override
    @XmlElement(name = "WHERE")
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
        // Lists timeString before recipient, the reverse of TrackingLastStateAndroidImpl's
        // toString.
        return "TrackingLastStateImpl{" +
                "result='" + result + '\'' +
                ", invoiceNumber='" + invoiceNumber + '\'' +
                ", time=" + time +
                ", description='" + description + '\'' +
                ", complete='" + complete + '\'' +
                ", level=" + level +
                ", timeString='" + timeString + '\'' +
                ", recipient='" + recipient + '\'' +
                ", where='" + where + '\'' +
                '}';
    }
}
