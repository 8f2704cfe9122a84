/*
 * Holds one coupon's name, number, expiration and status text, plus used and canceled flags, and
 * lets the coupon be passed through an Android Parcel. writeToParcel emits the four strings and
 * then the two flags as 1/0 ints. The Parcel constructor, reached through CREATOR, reads them back
 * in the same order through readFromParcel, so the two sequences must change together whenever a
 * field is added.
 */
package com.melmero.smartparcel.db.purchase;

import android.os.Parcel;
import android.os.Parcelable;

public class CouponEntity implements Parcelable{

    String name;
    String number;
    String expiration;
    String status;
    boolean isUsed;
    boolean isCanceled;

    public CouponEntity() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, and a mismatch shifts every
     * later value. Only an int equal to 1 gives true, so 0 or any other value reads as false.
     */
    private void readFromParcel(Parcel in) {
        name = in.readString();
        number = in.readString();
        expiration = in.readString();
        status = in.readString();

        if(in.readInt() ==1)
            isUsed = true;
        else
            isUsed = false;

        if(in.readInt() ==1)
            isCanceled = true;
        else
            isCanceled = false;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(name);
        parcel.writeString(number);
        parcel.writeString(expiration);
        parcel.writeString(status);

        // Booleans travel as ints: true writes 1 and false writes 0, which readFromParcel maps
        // back.
        if(isUsed)
            parcel.writeInt(1);
        else
            parcel.writeInt(0);

        if(isCanceled)
            parcel.writeInt(1);
        else
            parcel.writeInt(0);
    }

    public CouponEntity(Parcel parcel) {
        readFromParcel(parcel);
    }

    /**
     * Android uses this to rebuild coupons from a parcel, as PurchaseEntity's readTypedList call
     * does. newArray only allocates an array of the given size filled with nulls.
     */
    public static final Creator CREATOR = new Creator() {
        @Override
        public CouponEntity createFromParcel(Parcel in) {
            return new CouponEntity(in);
        }

        @Override
        public CouponEntity[] newArray(int size) {
            return new CouponEntity[size];
        }
    };

    public CouponEntity(String name, String number, String expiration, String status, boolean isUsed, boolean isCanceled) {
        this.name = name;
        this.number = number;
        this.expiration = expiration;
        this.status = status;
        this.isUsed = isUsed;
        this.isCanceled = isCanceled;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getExpiration() {
        return expiration;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

    public String getStatus() {
        return status;
    }

    public boolean isCanceled() {
        return isCanceled;
    }

    public boolean isUsed() {
        return isUsed;
    }

    public void setCanceled(boolean canceled) {
        isCanceled = canceled;
    }

    public void setExpiration(String expiration) {
        this.expiration = expiration;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUsed(boolean used) {
        isUsed = used;
    }

    @Override
    public String toString() {
        return "CouponInfo [name=" + name + ", number=" + number + ", expiration=" + expiration + ", status=" + status + ", isUsed=" + isUsed + ", isCanceled=" + isCanceled + "]";
    }
}
