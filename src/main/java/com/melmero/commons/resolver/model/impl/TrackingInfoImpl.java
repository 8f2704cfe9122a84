/*
 * Holds one parcel-tracking result (sender, receiver, item, invoice and company codes, error
 * fields) together with a list of time-stamped, levelled tracking details. The same object is
 * written to XML by JAXB under the tracking_info root and to JSON by Gson, where only @Expose
 * fields appear if Gson is built to honour that annotation. Details are added in order through
 * addTrackgDetail or handed over as a whole list. getFirstDetail, getLastDetail and
 * getLastStateDetail then pick single entries from that list by list order, presence of a time and
 * level.
 */
package com.melmero.commons.resolver.model.impl;

import com.google.gson.annotations.Expose;
import com.melmero.commons.resolver.model.ProductInfo;
import com.melmero.commons.resolver.model.TrackingDetail;
import com.melmero.commons.resolver.model.TrackingInfo;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.xml.bind.annotation.XmlAnyElement;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlTransient;

@XmlRootElement(name = "tracking_info")
@XmlSeeAlso({TrackingDetailImpl.class, ProductInfoImpl.class})
public class TrackingInfoImpl implements TrackingInfo {
    // result, level, complete and recipient carry no @Expose, so an @Expose-only Gson leaves them
    // out of JSON, while JAXB still writes result through its annotated getter.
    private String result;
    @Expose
    private String senderName = "";
    @Expose
    private String senderAddr = "";
    @Expose
    private String receiverName = "";
    @Expose
    private String itemName = "";
    @Expose
    private String itemImage = "";
    @Expose
    private String invoiceNo = "";
    @Expose
    private String comCode = "";
    @Expose
    private String receiverAddr = "";
    @Expose
    private String orderNumber = "";
    @Expose
    private String estimate = "";
    // Only stored and returned here; the detail selectors compare each detail's own level, not
    // this one.
    private Integer level = 0;
    // As a field it is kept out of XML; getCompleteYN writes it under the name complete as Y or N
    // instead.
    @XmlTransient
    private Boolean complete = false; // 배송완료 여부
    @Expose
    private List<TrackingDetail> trackingDetails = new ArrayList<TrackingDetail>();
    private String recipient;
    @Expose
    private ProductInfo productInfo;
    @Expose
    private String zipCode;
    @Expose
    private String exceptionCode;
    @Expose
    private String exceptionMsg;
    @Expose
    private String companyExceptionMsg;
    @Expose
    private String localInvoice;

    // JAXB needs a public no-arg constructor to create instances when unmarshalling.
    public TrackingInfoImpl() {
    }

    @Override
    public TrackingDetail getFirstDetail() {
        if (trackingDetails != null && trackingDetails.size() != 0) {
            for (TrackingDetail trackingDetail : trackingDetails) {
                Date time = trackingDetail.getTime();
                if (time != null) {
                    return trackingDetail;
                }
            }
        }

        return null;
    }

    @Override
    public TrackingDetail getLastDetail() {
        TrackingDetail lastDetail = null;
        if (trackingDetails != null && trackingDetails.size() != 0) {
            for (TrackingDetail trackingDetail : trackingDetails) {
                Date time = trackingDetail.getTime();
                if (time == null) {
                    if (lastDetail == null) {
                        lastDetail = trackingDetail;
                    } else if (lastDetail.getLevel() <= trackingDetail.getLevel()) {
                        lastDetail = trackingDetail;
                    }
                }

                if (time != null) {
                    if (lastDetail == null) {
                        lastDetail = trackingDetail;
                    } else if (lastDetail.getLevel() <= trackingDetail.getLevel()) {
                        lastDetail = trackingDetail;
                    }
                }
            }
        }

        return lastDetail;
    }

    @Override
    public TrackingDetail getLastStateDetail() {
        TrackingDetail lastDetail = null;
        if (trackingDetails != null && trackingDetails.size() != 0) {
            for (TrackingDetail trackingDetail : trackingDetails) {
                Date time = trackingDetail.getTime();

                if (time != null) {
                    if (lastDetail == null) {
                        lastDetail = trackingDetail;
                    } else if (lastDetail.getLevel() <= trackingDetail.getLevel()) {
                        lastDetail = trackingDetail;
                    }
                }
            }
        }

        return lastDetail;
    }

    // Arguments are stored as given, so a null replaces the "" default. comCode, senderAddr,
    // itemImage and orderNumber keep "", zipCode, localInvoice and result stay null, level stays 0
    // and complete stays false.
    public TrackingInfoImpl(String senderName, String receiverName, String itemName,
                            String invoiceNo, String receiverAddr,
                            String estimate,
                            String recipient, List<TrackingDetail> trackingDetails,
                            ProductInfo productInfo,
                            String exceptionCode,
                            String exceptionMsg,
                            String companyExceptionMsg) {
        this.invoiceNo = invoiceNo;
        this.receiverAddr = receiverAddr;
        this.receiverName = receiverName;
        this.itemName = itemName;
        this.senderName = senderName;
        this.estimate = estimate;
        this.trackingDetails = trackingDetails;
        this.recipient = recipient;
        this.productInfo = productInfo;
        this.exceptionCode = exceptionCode;
        this.exceptionMsg = exceptionMsg;
        this.companyExceptionMsg = companyExceptionMsg;
    }

    @Override
    public void addTrackgDetail(TrackingDetail e) {
        trackingDetails.add(e);
    }

    @Override
    public String getComCode() {
        return comCode;
    }

    @Override
    public String getCompanyExceptionMsg() {
        return companyExceptionMsg;
    }

    @Override
    @XmlTransient
    public Boolean getComplete() {
        return complete;
    }

    @Override
    @XmlElement(name = "complete")
    public String getCompleteYN() {
        // Unboxes complete, so it gives "Y" only for TRUE, and throws NullPointerException if
        // setComplete was given null.
        return complete == true ? "Y" : "N";
    }

    @Override
    public String getEstimate() {
        return estimate;
    }

    @Override
    public String getExceptionCode() {
        return exceptionCode;
    }

    @Override
    public String getExceptionMsg() {
        return exceptionMsg;
    }

    @Override
    @XmlElement(name = "invoice_no")
    public String getInvoiceNo() {
        return invoiceNo;
    }

    @Override
    @XmlElement(name = "item_name")
    public String getItemName() {
        return itemName;
    }

    @Override
    public Integer getLevel() {
        return level;
    }

    @Override
    public String getLocalInvoice() {
        return localInvoice;
    }

    @Override
    @XmlElement(name = "order_no")
    public String getOrderNumber() {
        return orderNumber;
    }

    @Override
    @XmlTransient
    public ProductInfo getProductInfo() {
        return productInfo;
    }

    // The element names reciver_addr and reciver_name are written exactly as spelled, so readers
    // of this XML must use the same names.
    @Override
    @XmlElement(name = "reciver_addr")
    public String getReceiverAddr() {
        return receiverAddr;
    }

    @Override
    @XmlElement(name = "reciver_name")
    public String getReceiverName() {
        return receiverName;
    }

    @Override
    public String getRecipient() {
        return recipient;
    }

    @Override
    @XmlElement(name = "result")
    public String getResult() {
        return result;
    }

    @Override
    public String getSenderAddr() {
        return senderAddr;
    }

    @Override
    @XmlElement(name = "sender_name")
    public String getSenderName() {
        return senderName;
    }

    @Override
    @XmlAnyElement
    public List<TrackingDetail> getTrackingDetails() {
        return trackingDetails;
    }

    @Override
    public String getZipCode() {
        return zipCode;
    }

    @Override
    public void setComCode(String comCode) {
        this.comCode = comCode;
    }

    @Override
    public void setCompanyExceptionMsg(String companyExceptionMsg) {
        this.companyExceptionMsg = companyExceptionMsg;
    }

    @Override
    public void setComplete(Boolean complete) {
        this.complete = complete;
    }

    @Override
    public void setEstimate(String estimate) {
        this.estimate = estimate;
    }

    @Override
    public void setExceptionCode(String exceptionCode) {
        this.exceptionCode = exceptionCode;
    }

    @Override
    public void setExceptionMsg(String exceptionMsg) {
        this.exceptionMsg = exceptionMsg;
    }

    @Override
    public void setInvoiceNo(String invoiceNo) {
        this.invoiceNo = invoiceNo;
    }

    @Override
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

    @Override
    public void setLevel(Integer level) {
        this.level = level;
    }

    @Override
    public void setLocalInvoice(String localInvoice) {
        this.localInvoice = localInvoice;
    }

    @Override
    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    @Override
    public void setProductInfo(ProductInfo productInfo) {
        this.productInfo = productInfo;
    }

    @Override
    public void setReceiverAddr(String receiverAddr) {
        this.receiverAddr = receiverAddr;
    }

    @Override
    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    @Override
    public void setRecipient(String recipient) {
        this.recipient = recipient;
    }

    @Override
    public void setResult(String result) {
        this.result = result;
    }

    @Override
    public void setSenderAddr(String senderAddr) {
        this.senderAddr = senderAddr;
    }

    @Override
    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    @Override
    public void setTrackingDetails(List<TrackingDetail> trackingDetails) {
        this.trackingDetails = trackingDetails;
    }

    @Override
    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    @Override
    public String toString() {
        // Covers every field except itemImage and localInvoice; the details and product info print
        // through their own toString.
        return "TrackingInfoImpl{" +
                "result='" + result + '\'' +
                ", senderName='" + senderName + '\'' +
                ", senderAddr='" + senderAddr + '\'' +
                ", receiverName='" + receiverName + '\'' +
                ", itemName='" + itemName + '\'' +
                ", invoiceNo='" + invoiceNo + '\'' +
                ", comCode='" + comCode + '\'' +
                ", receiverAddr='" + receiverAddr + '\'' +
                ", orderNumber='" + orderNumber + '\'' +
                ", estimate='" + estimate + '\'' +
                ", level=" + level +
                ", complete=" + complete +
                ", recipient='" + recipient + '\'' +
                ", trackingDetails=" + trackingDetails +
                ", productInfo=" + productInfo +
                ", zipCode='" + zipCode + '\'' +
                ", exceptionCode='" + exceptionCode + '\'' +
                ", exceptionMsg='" + exceptionMsg + '\'' +
                ", companyExceptionMsg='" + companyExceptionMsg + '\'' +
                '}';
    }
}
