/*
 * Represents one parcel: its index, name, company and number, dates, purchase source, status
 * strings and a set of boolean and int flags, plus optional PurchaseInfo and TrackingDetail
 * objects. Several constructors fill different subsets of fields, and the flags are then toggled
 * through setters. Identity rests on ParcelIdx alone: equals and hashCode both use it, so
 * hash-based collections treat two objects with the same index as one parcel. A few getters derive
 * their result instead of returning the field, trimming dates to ten characters or replacing a
 * zero level, while separate getters give the untrimmed completion date.
 */
package com.melmero.smartparcel.parcel;

import android.text.TextUtils;

import com.melmero.commons.resolver.model.TrackingDetail;
import com.melmero.shopping.model.PurchaseInfo;

public class ParcelInfo {

    /**
     * Serves as the identity of the object; changing it with setParcelIdx while the object is in a
     * HashSet or is a HashMap key leaves it filed under the old hash.
     */
    int ParcelIdx;
    String ParcelDate;
    String ParcelName;
    String ParcelCompany;
    String ParcelNumber;
    String ParcelUrl;
    String ParcelNew;
    String ParcelStatus;
    String ParcelComplete;
    String ParcelCompleteDate;
    String ParcelShoppingCompany;      // 구매처 - 브랜드
    String ParcelPurchaseSite;         // 구매처 - 판매사이트
    boolean isPolling;
    String ParcelProduct;    // 물건명
    String ParcelMsgBody;    // 문자원본내용

    String ParcelProductCode;    // 물건 코드
    boolean isDeleteMode;
    boolean isChangeMode;

    String ParcelEstimate;   // 배송예정일

    boolean bChecked;
    boolean isPraise;

    /**
     * Zero means unset: getLevel rewrites it to 1 on first read, while toString prints the raw
     * field, so it can show level=0 until getLevel runs.
     */
    int level;
    boolean isReceive;
    String ParcelOrderNo;
    PurchaseInfo purchaseInfo;

    TrackingDetail trackingDetail;
    boolean isDismiss;
    boolean isTracking;
    /**
     * Set to -1 by every constructor except ParcelInfo(int), which stores the given index.
     */
    int listIndex;

    int requestLevel;

    boolean isTitle;

    String deleteDate;

    String mappingDate;

    String rsvrDate;
    String rsvrNo;
    String pegDate;

    String memo;

    String trackingInfoName;

    boolean isUnipass;

    /**
     * An int despite the is prefix; it defaults to 0 and is read through isInfo() and written
     * through setInfo.
     */
    int isInfo = 0;

    boolean isFake = false; // 가짜 parcel

    boolean isMore = false;     // 더 보기

    boolean isDirectTracking = false;
    /**
     * Only the no-argument constructor sets this to true; every other constructor leaves it false
     * until setAD is called.
     */
    boolean isAd;

    /**
     * Compares ParcelIdx alone, so two objects with the same index are equal even if every other
     * field differs; anything that is not a ParcelInfo, null included, gives false. Objects built
     * by the no-argument, int or boolean constructors all keep ParcelIdx 0 and so equal each other
     * until setParcelIdx is called.
     */
    @Override
    public boolean equals(Object o) {

        if(o instanceof ParcelInfo) {
            ParcelInfo other = (ParcelInfo) o;

            if(this.getParcelIdx() == other.getParcelIdx())
                return true;
        }

        return false;
    }

    /**
     * Returns ParcelIdx directly, matching equals, so equal objects always share a hash code.
     */
    @Override
    public int hashCode() {
        return ParcelIdx;
    }

    /**
     * Has a side effect: a stored 0 is replaced by 1 before returning, e.g. a parcel built with
     * level 0 returns 1 and keeps 1 afterwards; negative or other values are returned unchanged.
     */
    public int getLevel(){
        if(level == 0) level = 1;
        return this.level;
    }

    /**
     * Keeps only the first ten characters, e.g. a 19-character value returns characters 0 to 9,
     * and a value of ten characters or fewer is returned as is; null passes through.
     * getParcelCompleteDateTime and getParcelCompleteOriginDate return the full string.
     */
    public String getParcelCompleteDate() {
        if(ParcelCompleteDate != null) {
            if (ParcelCompleteDate.length() > 10) {
                return ParcelCompleteDate.substring(0, 10);
            }
        }
        return ParcelCompleteDate;
    }

    /**
     * TextUtils.isEmpty is true for null and for an empty string, so either is returned unchanged
     * before substring is reached; longer values are cut to ten characters as in
     * getParcelCompleteDate.
     */
    public String getParcelDate() {

        if(TextUtils.isEmpty(ParcelDate))
            return ParcelDate;

        if(ParcelDate.length() > 10 ){
            return ParcelDate.substring(0, 10);
        }

        return ParcelDate;
    }

    /**
     * Turns null into an empty string, so after this call getDeleteDate does not return null; the
     * 25-argument constructor stores deleteDate as given, and the other constructors leave it
     * null.
     */
    public void setDeleteDate(String deleteDate) {

        if(deleteDate == null)
            this.deleteDate = "";
        else
            this.deleteDate = deleteDate;
    }

    /**
     * Sets isAd to true and listIndex to -1; every other field keeps its Java default, including
     * ParcelIdx 0.
     */
    public ParcelInfo(){
        listIndex = -1;
        isAd = true;
    }

    public ParcelInfo(int index){
        listIndex = index;
    }

    /**
     * Sets only listIndex and isFake; isAd stays false here, unlike in the no-argument
     * constructor.
     */
    public ParcelInfo(boolean isFake)
    {
        listIndex = -1;
        this.isFake = isFake;
    }

    /**
     * Copies all 25 arguments without checks; level is stored raw, so a passed 0 is later turned
     * into 1 by getLevel. Fields it does not take, such as ParcelUrl, purchaseInfo and
     * trackingDetail, stay null.
     */
    public ParcelInfo(int ParcelIdx, String ParcelName, String ParcelCompany, String ParcelNumber, String ParcelDate, String ParcelNew, String ParcelStatus, String ParcelComplete, String ParcelCompleteDate, String ParcelShoppingCompany,
                      String ParcelPurchaseSite, String ParcelProduct, String ParcelMsgBody, String parcelProductCode, boolean isPolling, boolean isDeleteMode, boolean isChangeMode, String parcelEstimate, boolean isPraise,
                      int level, boolean isReceive, String ParcelOrderNo, String pegDate, String deleteDate, String memo){

        listIndex = -1;
        this.ParcelIdx = ParcelIdx;
        this.ParcelName = ParcelName;
        this.ParcelCompany = ParcelCompany;
        this.ParcelNumber = ParcelNumber;
        this.ParcelDate = ParcelDate;
        this.ParcelNew = ParcelNew;
        this.ParcelStatus = ParcelStatus;
        this.ParcelComplete = ParcelComplete;
        this.ParcelCompleteDate = ParcelCompleteDate;
        this.ParcelShoppingCompany = ParcelShoppingCompany;
        this.ParcelPurchaseSite = ParcelPurchaseSite;
        this.ParcelProduct = ParcelProduct;
        this.ParcelMsgBody = ParcelMsgBody;
        this.ParcelProductCode = parcelProductCode;
        this.isPolling = isPolling;
        this.isDeleteMode = isDeleteMode;
        this.isChangeMode = isChangeMode;
        this.ParcelEstimate = parcelEstimate;
        this.isPraise = isPraise;
        this.level = level;
        this.isReceive = isReceive;
        this.ParcelOrderNo = ParcelOrderNo;
        this.pegDate = pegDate;
        this.deleteDate = deleteDate;
        this.memo = memo;
    }

    /**
     * Fills only index, name, company, number, purchase source and message body; dates, status and
     * level stay at defaults, so getLevel returns 1 and getParcelDate returns null.
     */
    public ParcelInfo(int ParcelIdx, String ParcelName, String ParcelCompany, String ParcelNumber, String ParcelShoppingCompany,
                      String ParcelPurchaseSite, String ParcelMsgBody){

        listIndex = -1;
        this.ParcelIdx = ParcelIdx;
        this.ParcelName = ParcelName;
        this.ParcelCompany = ParcelCompany;
        this.ParcelNumber = ParcelNumber;
        this.ParcelShoppingCompany = ParcelShoppingCompany;
        this.ParcelPurchaseSite = ParcelPurchaseSite;
        this.ParcelMsgBody = ParcelMsgBody;
    }

    public String getDeleteDate() {
        return deleteDate;
    }

    public int getListIndex() {
        return listIndex;
    }

    public String getMappingDate() {
        return mappingDate;
    }

    public String getMemo() {
        return memo;
    }

    public String getParcelCompany() {
        return ParcelCompany;
    }

    public String getParcelComplete() {
        return ParcelComplete;
    }

    public String getParcelCompleteDateTime() {
        return ParcelCompleteDate;
    }

    public String getParcelCompleteOriginDate() {
        return ParcelCompleteDate;
    }

    public String getParcelEstimate() {
        return ParcelEstimate;
    }

    public int getParcelIdx() {
        return ParcelIdx;
    }

    public String getParcelMsgBody() {
        return ParcelMsgBody;
    }

    public String getParcelName() {
        return ParcelName;
    }

    public String getParcelNew() {
        return ParcelNew;
    }

    public String getParcelNumber() {
        return ParcelNumber;
    }

    public String getParcelOrderNo() {
        return ParcelOrderNo;
    }

    public String getParcelProduct() {
        return ParcelProduct;
    }

    public String getParcelProductCode() {
        return ParcelProductCode;
    }

    public String getParcelPurchaseSite() {
        return ParcelPurchaseSite;
    }

    public String getParcelShoppingCompany() {
        return ParcelShoppingCompany;
    }

    public String getParcelStatus() {
        return ParcelStatus;
    }

    public String getParcelUrl() {
        return ParcelUrl;
    }

    public String getPegDate() {
        return pegDate;
    }

    public PurchaseInfo getPurchaseInfo() {
        return purchaseInfo;
    }

    public int getRequestLevel() {
        return requestLevel;
    }

    public String getRsvrDate() {
        return rsvrDate;
    }

    public String getRsvrNo() {
        return rsvrNo;
    }

    public TrackingDetail getTrackingDetail() {
        return trackingDetail;
    }

    public String getTrackingInfoName() {
        return trackingInfoName;
    }

    public boolean isAd() {
        return isAd;
    }

    public boolean isChangeMode() {
        return isChangeMode;
    }

    public boolean isDeleteMode() {
        return isDeleteMode;
    }

    public boolean isDirectTracking() {
        return isDirectTracking;
    }

    public boolean isDismiss() {
        return isDismiss;
    }

    public boolean isFake() {
        return isFake;
    }

    public int isInfo() {
        return isInfo;
    }

    public boolean isMore() {
        return isMore;
    }

    public boolean isPolling() {
        return isPolling;
    }

    public boolean isPraise() {
        return isPraise;
    }

    public boolean isReceive() {
        return isReceive;
    }

    public boolean isTitle() {
        return isTitle;
    }

    public boolean isTracking() {
        return isTracking;
    }

    public boolean isUnipass() {
        return isUnipass;
    }

    public boolean isbChecked() {
        return bChecked;
    }

    public void setAD(boolean ad) {
        isAd = ad;
    }

    public void setChangeMode(boolean changeMode) {
        isChangeMode = changeMode;
    }

    public void setDeleteMode(boolean deleteMode) {
        isDeleteMode = deleteMode;
    }

    public void setDirectTracking(boolean directTracking) {
        isDirectTracking = directTracking;
    }

    public void setInfo(int info) {
        isInfo = info;
    }

    public void setIsDismiss(boolean flag){
        this.isDismiss = flag;
    }

    public void setIsFake(boolean flag){
        isFake = flag;
    }

    public void setIsTitle(boolean flag){
        isTitle = flag;
    }

    public void setIsTracking(boolean isTracking) {
        this.isTracking = isTracking;
    }

    public void setListIndex(int listIndex) {
        this.listIndex = listIndex;
    }

    public void setMappingDate(String mappingDate) {
        this.mappingDate = mappingDate;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public void setMore(boolean more) {
        isMore = more;
    }

    public void setParcelCompany(String parcelCompany) {
        ParcelCompany = parcelCompany;
    }

    public void setParcelComplete(String parcelComplete) {
        ParcelComplete = parcelComplete;
    }

    public void setParcelDate(String parcelDate) {
        ParcelDate = parcelDate;
    }

    public void setParcelIdx(int parcelIdx) {
        ParcelIdx = parcelIdx;
    }

    public void setParcelName(String parcelName) {
        ParcelName = parcelName;
    }

    public void setParcelNew(String parcelNew) {
        ParcelNew = parcelNew;
    }

    public void setParcelNumber(String parcelNumber) {
        ParcelNumber = parcelNumber;
    }

    public void setPegDate(String pegDate) {
        this.pegDate = pegDate;
    }

    public void setPurchaseInfo(PurchaseInfo purchaseInfo) {
        this.purchaseInfo = purchaseInfo;
    }

    public void setRequestLevel(int requestLevel) {
        this.requestLevel = requestLevel;
    }

    public void setRsvrDate(String rsvrDate) {
        this.rsvrDate = rsvrDate;
    }

    public void setRsvrNo(String rsvrNo) {
        this.rsvrNo = rsvrNo;
    }

    public void setTrackingDetail(TrackingDetail trackingDetail) {
        this.trackingDetail = trackingDetail;
    }

    public void setTrackingInfoName(String trackingInfoName) {
        this.trackingInfoName = trackingInfoName;
    }

    public void setUnipass(boolean unipass) {
        isUnipass = unipass;
    }

    public void setbChecked(boolean bChecked) {
        this.bChecked = bChecked;
    }

    /**
     * Prints only part of the state: listIndex, requestLevel, isAd, isFake, isMore, isTitle,
     * isUnipass, isInfo, isDirectTracking, mappingDate, pegDate, rsvrDate, rsvrNo and
     * trackingInfoName are left out, and deleteDate is printed without quotes. purchaseInfo and
     * trackingDetail appear through their own toString, or as null.
     */
    @Override
    public String toString() {
        return "ParcelInfo{" +
                "ParcelIdx=" + ParcelIdx +
                ", ParcelDate='" + ParcelDate + '\'' +
                ", ParcelName='" + ParcelName + '\'' +
                ", ParcelCompany='" + ParcelCompany + '\'' +
                ", ParcelNumber='" + ParcelNumber + '\'' +
                ", ParcelUrl='" + ParcelUrl + '\'' +
                ", ParcelNew='" + ParcelNew + '\'' +
                ", ParcelStatus='" + ParcelStatus + '\'' +
                ", ParcelComplete='" + ParcelComplete + '\'' +
                ", ParcelCompleteDate='" + ParcelCompleteDate + '\'' +
                ", ParcelShoppingCompany='" + ParcelShoppingCompany + '\'' +
                ", ParcelPurchaseSite='" + ParcelPurchaseSite + '\'' +
                ", isPolling=" + isPolling +
                ", ParcelProduct='" + ParcelProduct + '\'' +
                ", ParcelMsgBody='" + ParcelMsgBody + '\'' +
                ", memo='" + memo + '\'' +
                ", ParcelProductCode='" + ParcelProductCode + '\'' +
                ", isDeleteMode=" + isDeleteMode +
                ", isChangeMode=" + isChangeMode +
                ", ParcelEstimate='" + ParcelEstimate + '\'' +
                ", bChecked=" + bChecked +
                ", isPraise=" + isPraise +
                ", level=" + level +
                ", isReceive=" + isReceive +
                ", ParcelOrderNo='" + ParcelOrderNo + '\'' +
                ", purchaseInfo=" + purchaseInfo +
                ", trackingDetail=" + trackingDetail +
                ", isDismiss=" + isDismiss +
                ", isTracking=" + isTracking +
                ", deleteDate=" + deleteDate +
                '}';
    }
}
