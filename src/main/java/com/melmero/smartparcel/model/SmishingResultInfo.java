/*
 * Holds the outcome of one message check as a level, a message, a URL host, an IP address and a
 * flag, all fixed by the constructor.
 */
package com.melmero.smartparcel.model;

public class SmishingResultInfo {
    String smsLevel;
    String smsMessage;
    String smsURLHost;
    String smsIPAddress;
    boolean isSmishing;

    /**
     * No setters exist, so values change after construction only through package access; only
     * level and message have getters, and the other three appear through toString.
     */
    public SmishingResultInfo(String level, String message, String URLHost, String IPAddress, boolean isSmishing){
        smsLevel = level;
        smsMessage = message;
        smsURLHost = URLHost;
        smsIPAddress = IPAddress;
        this.isSmishing = isSmishing;
    }

    public String getLevel() {
        return smsLevel;
    }

    public String getMessage() {
        return smsMessage;
    }

    @Override
    public String toString() {
        return "SmishingResultInfo{" +
                "smsLevel='" + smsLevel + '\'' +
                ", smsMessage='" + smsMessage + '\'' +
                ", smsURLHost='" + smsURLHost + '\'' +
                ", smsIPAddress='" + smsIPAddress + '\'' +
                ", isSmishing=" + isSmishing +
                '}';
    }
}
