/*
 * Reserve holds one reservation record for backup. It is built from a database cursor row or from
 * a parcel. The cursor constructor formats the registration time from a long and keeps the status
 * number as a string. It parses the product JSON with Gson only to take the price, and derives the
 * cancel flag from the status. There are no setters, so values change only through the public
 * fields.
 */
package com.melmero.smartparcel.backup.model;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.GsonBuilder;
import com.melmero.parcelrequest.model.RequestInputProductInfo;
import com.melmero.smartparcel.util.CommonFunction;

public class Reserve implements Parcelable {
    /**
     * 예약등록일.
     */
    public String regDate;
    /**
     * 배송일.
     */
    public String sendData;
    /**
     * 예약상태.
     */
    public String level;
    /**
     * 상품가격.
     */
    public String price;
    /**
     * 예약취소 여부.
     */
    public int isCancel;
    /**
     * 삭제일.
     */
    public String deleteDate;

    public String getDeleteDate() {
        return deleteDate;
    }

    /**
     * Reads six values in the same order writeToParcel writes them; the single int, isCancel, sits
     * fifth.
     */
    protected Reserve(Parcel in) {
        regDate = in.readString();
        sendData = in.readString();
        level = in.readString();
        price = in.readString();
        isCancel = in.readInt();
        deleteDate = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(regDate);
        parcel.writeString(sendData);
        parcel.writeString(level);
        parcel.writeString(price);
        parcel.writeInt(isCancel);
        parcel.writeString(deleteDate);
    }

    public static final Creator<Reserve> CREATOR = new Creator<Reserve>() {
        @Override
        public Reserve createFromParcel(Parcel parcel) {
            return new Reserve(parcel);
        }

        @Override
        public Reserve[] newArray(int i) {
            return new Reserve[i];
        }
    };

    public String getRegDate() {
        return regDate;
    }

    public String getSendData() {
        return sendData;
    }

    public String getLevel() {
        return level;
    }

    public String getPrice() {
        return price;
    }

    public int getIsCancel() {
        return isCancel;
    }

    /**
     * Positional columns: product JSON 3, registration time as a long 4, status 6, send data 7,
     * delete date 9. The status is read twice, once as a string for level and once as an int for
     * isCancel.
     */
    public Reserve(Cursor c) {

        this.regDate = convertRegDate(c.getLong(4));
        this.sendData = c.getString(7);
        this.level = String.valueOf(c.getInt(6));
        this.deleteDate = c.getString(9);
        // 상품 정보 json에서 가격만 사용
        RequestInputProductInfo info = new GsonBuilder().create().fromJson(c.getString(3), RequestInputProductInfo.class);
        // Gson returns null for null input, so a missing product JSON gives an empty price instead
        // of a failure here.
        this.price = info != null ? info.getProductPrice() : "";
        // This local variable shadows the level field; the field keeps the string form of the same
        // value.
        int level = c.getInt(6);
        this.isCancel = chkReserveCancel(level);
    }

    /**
     * Maps the status to a cancel flag: status 1 gives 1, and any other status, for example 0 or
     * 2, gives 0.
     */
    public int chkReserveCancel(int level) {
        int r = 0;
        if (level == 1) {
            r = 1;
        } else {
            r = 0;
        }
        return r;
    }

    /**
     * Formats the millisecond value through CommonFunction. Any exception is caught and ignored,
     * so the result is an empty string rather than a thrown error.
     */
    public String convertRegDate(long longRegDate) {

        String r = "";
        try {
            r = CommonFunction.getTimetoDateTimeString(longRegDate);
        } catch (Exception e) {

        }
        return r;
    }

    @Override
    public String toString() {
        return "Reserve{" +
                "regDate='" + regDate + '\'' +
                ", sendData='" + sendData + '\'' +
                ", level='" + level + '\'' +
                ", price='" + price + '\'' +
                ", isCancel=" + isCancel +
                ", deleteDate=" + deleteDate +
                '}';
    }
}
