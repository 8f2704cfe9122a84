/*
 * Models a sender or receiver in a request (name, zip code, addresses, two phone numbers, payment
 * type and carrier). It is filled by Gson from stored JSON, by the twelve-argument constructor, or
 * from a Parcel, and writeToParcel and readFromParcel move all twelve fields in one shared order.
 * Every getter except getCompany returns its field unchanged; getCompany reduces the stored
 * carrier to one of two codes. setUserAddr1 is the only setter.
 */
package com.melmero.parcelrequest.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

/**
 * Request 등록/사용 유저 모델 클래스
 */
public class RequestInputUserInfo implements Parcelable {

    /**
     * db index
     */
    int idx;
    /**
     * 유저명
     */
    String userName;
    /**
     * 유저 우편번호
     */
    String userZipcode;
    /**
     * 유저 주소 ( 상세제외 )
     */
    String sendAddr;
    /**
     * 유저 주소
     */
    String userAddr1;
    /**
     * 유저 주소 ( 상세주소 )
     */
    String userAddr2;
    /**
     * 유저 핸드폰번호
     */
    String userPhone1;
    /**
     * 유저 핸드폰번호
     */
    String userPhone2;
    /**
     * 여분 필드
     */
    String esName;

    /**
     * 전체 주소
     */
    String addrFull;

    /**
     * 결제타입
     */
    String payType;

    /**
     * 택배사
     */
    String company;

    /**
     * Must mirror writeToParcel: one int, then eleven strings in field order; reordering either
     * side alone shifts values into the wrong fields.
     */
    private void readFromParcel(Parcel in) {
        idx = in.readInt();
        userName = in.readString();
        userZipcode = in.readString();
        sendAddr = in.readString();
        userAddr1 = in.readString();
        userAddr2 = in.readString();
        userPhone1 = in.readString();
        userPhone2 = in.readString();
        esName = in.readString();
        addrFull = in.readString();
        payType = in.readString();
        company = in.readString();
    }

    /**
     * 택배사 정보 반환
     * @return 값이 없거나 "null", "1"이면 "1", 그 외에는 "2"
     */
    public String getCompany() {
        // Traced cases: null, "" or "null" return "1", and "1" returns "1". "2", "3" or " 1" with
        // a leading space return "2", since only an exact "1" matches. The raw company value is
        // never returned, so callers only ever see these two codes.
        if (!TextUtils.isEmpty(company) && company != null && !TextUtils.equals(company, "null")) {
            if (TextUtils.equals(company, "1"))
                return "1";
            else
                return "2";

        } else
            return "1";
    }

    /**
     * Android finds this field by the name CREATOR when unparceling, and it builds each instance
     * with the Parcel constructor.
     */
    public static final Creator CREATOR = new Creator() {
        @Override
        public RequestInputUserInfo createFromParcel(Parcel source) {
            return new RequestInputUserInfo(source);
        }

        @Override
        public RequestInputUserInfo[] newArray(int size) {
            return new RequestInputUserInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Write order must match readFromParcel; the flags argument is not used.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(idx);
        parcel.writeString(userName);
        parcel.writeString(userZipcode);
        parcel.writeString(sendAddr);
        parcel.writeString(userAddr1);
        parcel.writeString(userAddr2);
        parcel.writeString(userPhone1);
        parcel.writeString(userPhone2);
        parcel.writeString(esName);
        parcel.writeString(addrFull);
        parcel.writeString(payType);
        parcel.writeString(company);
    }

    /**
     * The only setter in the class, so userAddr1 is the one field that can change after
     * construction.
     */
    public void setUserAddr1(String address1) {
        this.userAddr1 = address1;
    }

    /* 생성자 ======================================================================================*/
    public RequestInputUserInfo() {
    }


    /**
     * Public so CREATOR can call it; the fields come from readFromParcel.
     */
    public RequestInputUserInfo(Parcel parcel) {
        this.readFromParcel(parcel);
    }

    /**
     * Parameters are in field order. Values, including company, are stored as given and are only
     * reduced later when getCompany is read.
     */
    public RequestInputUserInfo(int idx, String userName, String userZipcode,
                                String sendAddr, String userAddr1, String userAddr2,
                                String userPhone1, String userPhone2, String esName,
                                String addrFull, String payType, String company) {
        this.idx = idx;
        this.userName = userName;
        this.userZipcode = userZipcode;
        this.sendAddr = sendAddr;
        this.userAddr1 = userAddr1;
        this.userAddr2 = userAddr2;
        this.userPhone1 = userPhone1;
        this.userPhone2 = userPhone2;
        this.esName = esName;
        this.addrFull = addrFull;
        this.payType = payType;
        this.company = company;

    }

    public String getAddrFull() {
        return addrFull;
    }

    public String getEsName() {
        return esName;
    }

    public int getIdx() {
        return idx;
    }

    public String getPayType() {
        return payType;
    }

    public String getSendAddr() {
        return sendAddr;
    }

    public String getUserAddr1() {
        return userAddr1;
    }

    public String getUserAddr2() {
        return userAddr2;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserPhone1() {
        return userPhone1;
    }

    public String getUserPhone2() {
        return userPhone2;
    }


    /**
     * 우편번호 반환
     */
    public String getUserZipcode() {
        return userZipcode;
    }

    @Override
    public String toString() {
        return "RequestInputUserInfo{" +
                "idx=" + idx +
                ", userName='" + userName + '\'' +
                ", userZipcode='" + userZipcode + '\'' +
                ", sendAddr='" + sendAddr + '\'' +
                ", userAddr1='" + userAddr1 + '\'' +
                ", userAddr2='" + userAddr2 + '\'' +
                ", userPhone1='" + userPhone1 + '\'' +
                ", userPhone2='" + userPhone2 + '\'' +
                ", esName='" + esName + '\'' +
                ", addrFull='" + addrFull + '\'' +
                ", payType='" + payType + '\'' +
                ", company='" + company + '\'' +
                '}';
    }
}
