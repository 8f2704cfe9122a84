/*
 * Groups one Parcel with the records tied to it (a list of Purchase entries, a Tracking, a Praise
 * and a Reserve) along with shop, order and product identifiers, so the whole set travels as one
 * Android Parcelable. Nested objects are written with writeParcelable, which records each class
 * name so that the matching CREATOR can be found on read. The purchase list is written as a typed
 * list and rebuilt through Purchase.CREATOR. The parcel constructor has to read in the same order
 * that writeToParcel writes.
 */
package com.melmero.smartparcel.backup.model;

import android.os.Parcelable;

import java.util.ArrayList;

public class ParcelParent implements Parcelable {
    public Parcel parcel;
    public ArrayList<Purchase> purchase;
    public Tracking tracking;
    public Praise praise;
    public Reserve reserve;
    /**
     * Kept apart from parcel.shop; nothing in this class copies one value into the other.
     */
    public String shop;
    public String orderNo;
    public String productNo;

    public ParcelParent(Parcel parcel, ArrayList<Purchase> purchase, Tracking tracking, Praise praise, Reserve reserve, String shop, String orderNo, String productNo) {
        this.parcel = parcel;
        this.purchase = purchase;
        this.tracking = tracking;
        this.praise = praise;
        this.reserve = reserve;
        this.shop = shop;
        this.orderNo = orderNo;
        this.productNo = productNo;
    }

    /**
     * readParcelable returns null for a member that was written as null, and createTypedArrayList
     * returns null when a null list was written, so absent parts come back as null after the round
     * trip.
     */
    protected ParcelParent(android.os.Parcel in) {
        parcel = in.readParcelable(Parcel.class.getClassLoader());
        purchase = in.createTypedArrayList(Purchase.CREATOR);
        tracking = in.readParcelable(Tracking.class.getClassLoader());
        praise = in.readParcelable(Praise.class.getClassLoader());
        reserve = in.readParcelable(Reserve.class.getClassLoader());
        shop = in.readString();
        orderNo = in.readString();
        productNo = in.readString();
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        // flags is passed unchanged to the writeToParcel of each nested object.
        dest.writeParcelable(parcel, flags);
        dest.writeTypedList(purchase);
        dest.writeParcelable(tracking, flags);
        dest.writeParcelable(praise, flags);
        dest.writeParcelable(reserve, flags);
        dest.writeString(shop);
        dest.writeString(orderNo);
        dest.writeString(productNo);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ParcelParent> CREATOR = new Creator<ParcelParent>() {
        @Override
        public ParcelParent createFromParcel(android.os.Parcel in) {
            return new ParcelParent(in);
        }

        @Override
        public ParcelParent[] newArray(int size) {
            return new ParcelParent[size];
        }
    };

    public String getOrderNo() {
        return orderNo;
    }

    public Parcel getParcel() {
        return parcel;
    }

    public Praise getPraise() {
        return praise;
    }

    public String getProductNo() {
        return productNo;
    }

    /**
     * Returns the stored list itself rather than a copy, so changes made through it change this
     * object.
     */
    public ArrayList<Purchase> getPurchase() {
        return purchase;
    }

    public Reserve getReserve() {
        return reserve;
    }

    public String getShop() {
        return shop;
    }

    public Tracking getTracking() {
        return tracking;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setParcel(Parcel parcel) {
        this.parcel = parcel;
    }

    public void setPraise(Praise praise) {
        this.praise = praise;
    }

    public void setProductNo(String productNo) {
        this.productNo = productNo;
    }

    public void setPurchase(ArrayList<Purchase> purchase) {
        this.purchase = purchase;
    }

    public void setReserve(Reserve reserve) {
        this.reserve = reserve;
    }

    public void setShop(String shop) {
        this.shop = shop;
    }

    public void setTracking(Tracking tracking) {
        this.tracking = tracking;
    }
}
