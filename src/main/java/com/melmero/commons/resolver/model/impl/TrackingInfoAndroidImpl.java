/*
 * Collects one tracking lookup result: sender, receiver and item text, status fields (result,
 * exception code and messages, level, complete flag), an optional ProductInfo and a list of
 * TrackingDetail entries. Callers fill it through setters or the nine-argument constructor and
 * append entries with addTrackgDetail. getFirstDetail, getLastDetail and getLastStateDetail then
 * read that list and consider only entries whose time is set. Fields marked @Expose are the ones
 * Gson writes when built for exposed fields only, so result, the exception fields, level, complete
 * and recipient stay out of that output.
 */
package com.melmero.commons.resolver.model.impl;

import com.google.gson.annotations.Expose;
import com.melmero.commons.resolver.model.ProductInfo;
import com.melmero.commons.resolver.model.TrackingDetail;
import com.melmero.commons.resolver.model.TrackingInfo;

import java.util.ArrayList;
import java.util.List;

public class TrackingInfoAndroidImpl implements TrackingInfo {


    private String result;
    @Expose
    private String senderName = "";
    @Expose
    private String receiverName = "";
    @Expose
    private String itemName = "";
    @Expose
    private String itemImage = "";
    @Expose
    private String invoiceNo = "";
    @Expose
    private String receiverAddr = "";
    @Expose
    private String orderNumber = "";
    @Expose
    private String estimate = "";
    private String exceptionCode;
    private String exceptionMsg;
    private String companyExceptionMsg;
    private Integer level = 0;
    private Boolean complete = false;
    private String recipient;

    /**
     * Starts as an empty ArrayList, but the constructor and setTrackingDetails store whatever list
     * they are given, so addTrackgDetail and the detail getters work on the caller's own list.
     * addTrackgDetail needs that list to be non-null and modifiable.
     */
    @Expose
    private List<TrackingDetail> trackingDetails = new ArrayList<>();
    @Expose
    private ProductInfo productInfo;
    @Expose
    private String zipCode;
    @Expose
    private String senderAddr = "";
    @Expose
    private String comCode = "";

    public TrackingInfoAndroidImpl() {
    }

    /**
     * Returns the first detail in list order whose time is set, not the earliest time: for [A(no
     * time), B(10:00), C(09:00)] it gives B. Returns null for a null or empty list, or when no
     * detail has a time.
     */
    @Override
    public TrackingDetail getFirstDetail() {
        if (trackingDetails == null || trackingDetails.size() == 0) {
            return null;
        }

        for (TrackingDetail td : trackingDetails) {
            if (td.getTime() != null) {
                return td;
            }
        }

        return null;
    }

    /**
     * Scans the timed details and replaces the pick whenever the next one's level is greater than
     * or equal to it. The highest level wins and ties go to the later entry, so levels 2, 5, 5, 3
     * select the second 5. Untimed details are never chosen, and with none timed the result is
     * null. Timed details need non-null levels, since the comparison unboxes them.
     */
    @Override
    public TrackingDetail getLastDetail() {

        if (trackingDetails == null || trackingDetails.size() == 0) {
            return null;
        }

        TrackingDetail returns = null;
        for (TrackingDetail td : trackingDetails) {
            if (td.getTime() == null) {

            } else {
                if (returns == null || returns.getLevel() <= td.getLevel()) {
                    returns = td;
                }
            }
        }
        return returns;
    }

    /**
     * Picks by exactly the same rule as getLastDetail: the highest level among timed details, with
     * the later entry winning ties.
     */
    @Override
    public TrackingDetail getLastStateDetail() {

        if (trackingDetails == null || trackingDetails.size() == 0) {
            return null;
        }

        TrackingDetail returns = null;
        for (TrackingDetail td : trackingDetails) {
            if (td.getTime() == null) {

            } else {
                if (returns == null || returns.getLevel() <= td.getLevel()) {
                    returns = td;
                }
            }
        }
        return returns;
    }

    /**
     * Sets nine fields. orderNumber, itemImage, senderAddr and comCode keep their empty defaults,
     * zipCode stays null, and the passed list is kept as the same reference.
     */
    public TrackingInfoAndroidImpl(String senderName, String receiverName, String itemName, String invoiceNo, String receiverAddr, String estimate, String recipient, List<TrackingDetail> trackingDetails, ProductInfo productInfo) {
        this.invoiceNo = invoiceNo;
        this.receiverAddr = receiverAddr;
        this.receiverName = receiverName;
        this.itemName = itemName;
        this.senderName = senderName;
        this.estimate = estimate;
        this.trackingDetails = trackingDetails;
        this.recipient = recipient;
        this.productInfo = productInfo;
    }

    /**
     * Appends without checking time or level; the order of appending is the order that
     * getFirstDetail and the level ties in getLastDetail follow.
     */
    public void addTrackgDetail(TrackingDetail td) {
        this.trackingDetails.add(td);
    }

    public String getComCode() {
        return comCode;
    }

    public String getCompanyExceptionMsg() {
        return companyExceptionMsg;
    }

    public Boolean getComplete() {
        return complete;
    }

    /**
     * Unboxes complete, so after setComplete(null) this call throws a NullPointerException instead
     * of returning Y or N.
     */
    public String getCompleteYN() {
        return complete ? "Y" : "N";
    }

    public String getEstimate() {
        return estimate;
    }

    public String getExceptionCode() {
        return exceptionCode;
    }

    public String getExceptionMsg() {
        return exceptionMsg;
    }

    public String getInvoiceNo() {
        return invoiceNo;
    }

    public String getItemName() {
        return itemName;
    }

    public Integer getLevel() {
        return level;
    }

    public String getLocalInvoice() {
        return null;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public ProductInfo getProductInfo() {
        return productInfo;
    }

    public String getReceiverAddr() {
        return receiverAddr;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public String getRecipient() {
        return recipient;
    }

    public String getResult() {
        return result;
    }

    public String getSenderAddr() {
        return senderAddr;
    }

    public String getSenderName() {
        return senderName;
    }

    /**
     * Returns the held list itself, so changes made through it affect later calls to the detail
     * getters.
     */
    public List<TrackingDetail> getTrackingDetails() {
        return trackingDetails;
    }

    public String getZipCode() {
        return zipCode;
    }

    public void setComCode(String comCode) {
        this.comCode = comCode;
    }

    public void setCompanyExceptionMsg(String companyExceptionMsg) {
        this.companyExceptionMsg = companyExceptionMsg;
    }

    public void setComplete(Boolean complete) {
        this.complete = complete;
    }

    public void setEstimate(String estimate) {
        this.estimate = estimate;
    }

    public void setExceptionCode(String exceptionCode) {
        this.exceptionCode = exceptionCode;
    }

    public void setExceptionMsg(String exceptionMsg) {
        this.exceptionMsg = exceptionMsg;
    }

    public void setInvoiceNo(String invoiceNo) {
        this.invoiceNo = invoiceNo;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    @Override
    public String getItemImage() {
        return itemImage;
    }

    @Override
    public void setItemImage(String itemImage) {
        this.itemImage = itemImage;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

    public void setLocalInvoice(String localInvoice) {

    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public void setProductInfo(ProductInfo productInfo) {
        this.productInfo = productInfo;
    }

    public void setReceiverAddr(String receiverAddr) {
        this.receiverAddr = receiverAddr;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public void setRecipient(String recipient) {
        this.recipient = recipient;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setSenderAddr(String senderAddr) {
        this.senderAddr = senderAddr;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public void setTrackingDetails(List<TrackingDetail> trackingDetails) {
        this.trackingDetails = trackingDetails;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    /**
     * Details are printed via the list's toString, which for standard lists prints each detail's
     * own toString. itemImage, senderAddr, comCode and the exception fields are not included.
     */
    @Override
    public String toString() {
        return "TrackingInfoAndroidImpl{" +
                "result='" + result + '\'' +
                ", senderName='" + senderName + '\'' +
                ", receiverName='" + receiverName + '\'' +
                ", itemName='" + itemName + '\'' +
                ", invoiceNo='" + invoiceNo + '\'' +
                ", receiverAddr='" + receiverAddr + '\'' +
                ", orderNumber='" + orderNumber + '\'' +
                ", estimate='" + estimate + '\'' +
                ", level=" + level +
                ", complete=" + complete +
                ", recipient='" + recipient + '\'' +
                ", trackingDetails=" + trackingDetails +
                ", productInfo=" + productInfo +
                ", zipCode='" + zipCode + '\'' +
                '}';
    }
}
