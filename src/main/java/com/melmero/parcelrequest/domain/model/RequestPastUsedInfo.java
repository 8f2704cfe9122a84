/*
 * Keeps one previously used request entry: an index, the time it was used, an order and a
 * reservation number, a level, and the sender, receiver, product and sender-data details as raw
 * JSON strings. Being Parcelable, it can be passed between Android components, and writeToParcel
 * and readFromParcel move the nine fields in one fixed order. The JSON strings are converted only
 * on demand by the Gson-based getters, each of which returns null when its string is null or
 * empty.
 */
package com.melmero.parcelrequest.domain.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.melmero.parcelrequest.model.RequestInputProductInfo;
import com.melmero.parcelrequest.model.RequestInputUserInfo;
import com.melmero.parcelrequest.model.RequestSendUserinfo;

public class RequestPastUsedInfo implements Parcelable {

    /**
     *  인덱스
     */
    public int index;
    /**
     *  보내는분 정보
     */
    public String sendJson;
    /**
     *  받는분 정보
     */
    public String receiveJson;
    /**
     *  상품정보
     */
    public String productJson;
    /**
     *  사용한 날짜
     */
    public long regDate;

    /**
     * 주문번호
     */
    public String ordNum;

    public int level;

    /**
     * 보내는분 정보 ( Json )
     */
    public String sendDataJson;

    /**
     * 예약번호
     */
    public String rsvNum;

    /**
     * Arguments follow the field order; the JSON strings are stored as given and are not checked
     * until one of the parse methods reads them.
     */
    public RequestPastUsedInfo(int index, String sendJson, String receiveJson, String productJson, long regDate, String ordNum, int level, String sendDataJson, String rsvNum) {
        this.index = index;
        this.sendJson = sendJson;
        this.receiveJson = receiveJson;
        this.productJson = productJson;
        this.regDate = regDate;
        this.ordNum = ordNum;
        this.level = level;
        this.sendDataJson = sendDataJson;
        this.rsvNum = rsvNum;
    }

    /**
     * Called only from CREATOR; every field is then filled by readFromParcel.
     */
    private RequestPastUsedInfo(Parcel in) {
        readFromParcel(in);
    }


    public int getIndex() {
        return index;
    }

    public int getLevel() {
        return level;
    }

    public String getOrdNum() {
        return ordNum;
    }

    public String getProductJson() {
        return productJson;
    }

    public String getReceiveJson() {
        return receiveJson;
    }

    public long getRegDate() {
        return regDate;
    }

    public String getSendDataJson() {
        return sendDataJson;
    }

    public String getSendJson() {
        return sendJson;
    }

    public String getRsvNum() {
        return rsvNum;
    }

    /**
     * Reads must match writeToParcel exactly in type and order (int, three strings, long, string,
     * int, two strings); moving or adding a field on one side only shifts every later value into
     * the wrong field.
     */
    private void readFromParcel(Parcel in) {
        index = in.readInt();
        sendJson = in.readString();
        receiveJson = in.readString();
        productJson = in.readString();
        regDate = in.readLong();
        ordNum = in.readString();
        level = in.readInt();
        sendDataJson = in.readString();
        rsvNum = in.readString();
    }

    /**
     * Android looks up this public static field by the name CREATOR to rebuild instances from a
     * Parcel, so its name and modifiers must stay as they are.
     */
    public static final Creator CREATOR = new Creator() {
        @Override
        public RequestPastUsedInfo createFromParcel(Parcel source) {
            return new RequestPastUsedInfo(source);
        }

        @Override
        public RequestPastUsedInfo[] newArray(int size) {
            return new RequestPastUsedInfo[size];
        }
    };


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(index);
        parcel.writeString(sendJson);
        parcel.writeString(receiveJson);
        parcel.writeString(productJson);
        parcel.writeLong(regDate);
        parcel.writeString(ordNum);
        parcel.writeInt(level);
        parcel.writeString(sendDataJson);
        parcel.writeString(rsvNum);
    }


    /**
     * 상품 정보 RequestInputProductInfo로 반환해준다.
     * @return 상품정보
     */
    public RequestInputProductInfo getProductInfo(){
        RequestInputProductInfo productInfo = null;
        // TextUtils.isEmpty treats both null and "" as empty, so a missing product value yields
        // null without calling Gson.
        if(TextUtils.isEmpty(productJson)){
            return null;
        }

        Gson gson = new GsonBuilder().create();
        // Gson maps JSON keys onto RequestInputProductInfo field names: keys with no matching
        // field are skipped, absent fields keep their defaults, and malformed JSON makes fromJson
        // throw.
        productInfo = gson.fromJson(productJson, RequestInputProductInfo.class);
        return productInfo;
    }

    /**
     * 받는분 정보를 RequestInputUserInfo로 변환
     * @return 받는분 정보
     */
    public RequestInputUserInfo getReceiveUserInfo(){
        RequestInputUserInfo inputUserInfo = null;
        if(TextUtils.isEmpty(receiveJson)){
            return null;
        }

        Gson gson = new GsonBuilder().create();
        inputUserInfo = gson.fromJson(receiveJson, RequestInputUserInfo.class);
        return inputUserInfo;
    }

    /**
     * 보내는분 정보 반환
     * @return 보내는분 정보
     */
    public RequestSendUserinfo getSendDataInfo(){
        // Same empty check, but this reads sendDataJson into RequestSendUserinfo, a different type
        // from the one getSendUserInfo builds from sendJson.
        if(TextUtils.isEmpty(sendDataJson)){
            return null;
        }
        Gson gson = new GsonBuilder().create();
        return gson.fromJson(sendDataJson, RequestSendUserinfo.class);
    }

    /**
     * 보내는분 정보를 RequestInputUserInfo로 변환
     * @return 보내는분 정보
     */
    public RequestInputUserInfo getSendUserInfo(){
        RequestInputUserInfo inputUserInfo = null;
        if(TextUtils.isEmpty(sendJson)){
            return null;
        }

        Gson gson = new GsonBuilder().create();
        inputUserInfo = gson.fromJson(sendJson, RequestInputUserInfo.class);
        return inputUserInfo;
    }

    @Override
    public String toString() {
        // sendDataJson and rsvNum are not included in this text.
        return "RequestPastUsedInfo{" +
                "sendJson='" + sendJson + '\'' +
                ", receiveJson='" + receiveJson + '\'' +
                ", productJson='" + productJson + '\'' +
                ", regDate=" + regDate +
                ", ordNum='" + ordNum + '\'' +
                ", level=" + level +
                ", index=" + index +
                '}';
    }
}
