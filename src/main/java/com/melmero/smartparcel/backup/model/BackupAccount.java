/*
 * Holds one linked account's credentials, service type, link time and two integer status flags,
 * and moves them between Android components through Parcel. Fields are public and also exposed
 * through getters and setters. writeToParcel and the Parcel constructor must keep the same
 * seven-field order, which CREATOR relies on to rebuild instances.
 */
package com.melmero.smartparcel.backup.model;

import android.os.Parcel;
import android.os.Parcelable;

public class BackupAccount implements Parcelable {
    /*
     *  계정 번호
     */
    public String code;

    /*
     *  계정 정보
     */
    public String id;
    public String password;

    /*
     *  서비스 업체
     */
    public String snsType;

    /*
     * 서비스 업체와 연동한 시간
     */
    public String connectTime;

    /*
     * 백업 시 로그인 정상 처리 되었는지 여부
     */
    public int isSafe;

    /*
     * 백업 시 구매 내역을 가져올 때 에러가 있었는지 여부
     */
    public int isError;

    public BackupAccount(String code, String id, String password, String snsType, String connectTime, int isSafe, int isError) {
        this.code = code;
        this.id = id;
        this.password = password;
        this.snsType = snsType;
        this.connectTime = connectTime;
        this.isSafe = isSafe;
        this.isError = isError;
    }
    /**
     * Leaves every String null and both flags 0; callers fill the fields through the setters or
     * the public fields.
     */
    public BackupAccount(){

    }

    public String getCode() {
        return code;
    }

    public String getConnectTime() {
        return connectTime;
    }

    public String getId() {
        return id;
    }

    public int getIsError() {
        return isError;
    }

    public int getIsSafe() {
        return isSafe;
    }

    public String getPassword() {
        return password;
    }

    public String getSnsType() {
        // Null is turned into an empty string so callers can compare or display the type without a
        // null check; the field itself stays null.
        if(snsType == null) return "";
        return snsType;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setConnectTime(String connectTime) {
        this.connectTime = connectTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsError(int isError) {
        this.isError = isError;
    }

    public void setIsSafe(int isSafe) {
        this.isSafe = isSafe;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setSnsType(String snsType) {
        this.snsType = snsType;
    }

    @Override
    public String toString() {
        // Lists all seven fields in declaration order, password included.
        return "BackupAccount{" +
                "code='" + code + '\'' +
                ", id='" + id + '\'' +
                ", password='" + password + '\'' +
                ", snsType='" + snsType + '\'' +
                ", connectTime='" + connectTime + '\'' +
                ", isSafe=" + isSafe +
                ", isError=" + isError +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes five strings then two ints. The Parcel constructor reads in this exact order, so
        // adding, removing or reordering a field here must be mirrored there, or every later field
        // is read misaligned.
        dest.writeString(this.code);
        dest.writeString(this.id);
        dest.writeString(this.password);
        dest.writeString(this.snsType);
        dest.writeString(this.connectTime);
        dest.writeInt(this.isSafe);
        dest.writeInt(this.isError);
    }

    /**
     * Called by CREATOR; reads the fields back in the order writeToParcel wrote them.
     */
    protected BackupAccount(Parcel in) {
        this.code = in.readString();
        this.id = in.readString();
        this.password = in.readString();
        this.snsType = in.readString();
        this.connectTime = in.readString();
        this.isSafe = in.readInt();
        this.isError = in.readInt();
    }

    /**
     * Android's Parcelable contract looks up this static field to rebuild BackupAccount objects
     * and arrays when unparcelling.
     */
    public static final Parcelable.Creator<BackupAccount> CREATOR = new Parcelable.Creator<BackupAccount>() {
        @Override
        public BackupAccount createFromParcel(Parcel source) {
            return new BackupAccount(source);
        }

        @Override
        public BackupAccount[] newArray(int size) {
            return new BackupAccount[size];
        }
    };
}
