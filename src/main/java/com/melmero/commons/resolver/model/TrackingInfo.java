/*
 * Declares, without any behaviour, the contract for a tracking lookup result. It covers the
 * carrier code and invoice number, an exception code and messages, completion as both a Boolean
 * and a string, sender and receiver data, and a list of TrackingDetail steps with accessors for
 * particular entries. Implementations decide how getFirstDetail, getLastDetail and
 * getLastStateDetail pick from that list.
 */
package com.melmero.commons.resolver.model;

import java.util.List;

/**
 * 배송 조회 결과
 */
public interface TrackingInfo {
    
    /**
     * 업체 코드
     */
    String getComCode();
    
    /**
     * 송장번호
     */
    String getInvoiceNo();
    
    /**
     * 예외 코드
     */
    String getExceptionCode();
    
    /**
     * 예외 메세지
     */
    String getExceptionMsg();


    String getCompanyExceptionMsg();
    
    /**
     * 최종 결과
     */
    Boolean getComplete();

    String getCompleteYN();
    
    void setComCode(String comCode);
    void setInvoiceNo(String invoiceNo);
    void setExceptionCode(String exceptionCode);
    void setExceptionMsg(String exceptionMsg);
    void setComplete(Boolean complete);
    void setCompanyExceptionMsg(String s);


    /**
     * Declares both a one-at-a-time append and setTrackingDetails, which takes a whole list.
     */
    void addTrackgDetail(TrackingDetail sweetTrackingDetail);

    /**
     * Also declared on each TrackingDetail, so a level exists for the whole result and for every
     * step.
     */
    Integer getLevel();

    TrackingDetail getLastStateDetail();

    // 가장 최근 트랙킹 결과
    TrackingDetail getLastDetail();

    // 가장 첫번째 트랙킹 결과
    TrackingDetail getFirstDetail();

    ProductInfo getProductInfo();

    String getEstimate();

    String getItemName();


    String getRecipient();


    String getResult();

    List<TrackingDetail> getTrackingDetails();

    void setTrackingDetails(List<TrackingDetail> trackingDetails);

    String getSenderName();

    String getSenderAddr();

    String getZipCode();

    String getReceiverName();

    String getReceiverAddr();

    void setProductInfo(ProductInfo productInfo);

    void setEstimate(String estimate);

    void setRecipient(String recipient);

    void setResult(String transResult);

    void setLevel(Integer nLevel);

    void setLocalInvoice(String localInvoice);

    String getLocalInvoice();

    void setSenderName(String name);

    void setSenderAddr(String fromAddress);
    void setZipCode(String toZipCode);

    void setReceiverName(String toName);

    void setReceiverAddr(String toAddress);

    void setOrderNumber(String orderNumber);
    String getOrderNumber();

    void setItemName(String itemName);

    // 상품 이미지
    String getItemImage();

    void setItemImage(String itemImage);
}
