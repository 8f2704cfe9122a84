/*
 * Aggregates one backup's ParcelParent, PraiseAddress, ReserveAddress, Purchase and Reserve lists,
 * plus a decryption flag, an accounts string, a privacy-agreement int and recent reservation data.
 * Only the five lists take part in parcelling and toString. The four scalar fields are not written
 * by writeToParcel, so a copy rebuilt through CREATOR has them at false, null, 0 and null. Lists
 * are stored and returned by reference, so changes made through a getter's result show up in this
 * model.
 */
package com.melmero.smartparcel.backup.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class BackupModel implements Parcelable {
    public ArrayList<ParcelParent> parceldata;
    public ArrayList<PraiseAddress> praise_address;
    public ArrayList<ReserveAddress> reserve_address;
    public ArrayList<Purchase> otherpurchase;
    public ArrayList<Reserve> otherreserve;

    /**
     * Not parcelled; it defaults to false and changes only through setSuccessDecryption or direct
     * field access.
     */
    public boolean isSuccessDecryption;

    /**
     * Held as a single String and not parsed here; like the fields below it, it is lost when the
     * model is parcelled.
     */
    public String accounts;

    public int shoppingDiaryPrivacyAgree;
    public String recentReserveData;


    /**
     * Stores the five lists by reference, with no copying or null checks; the scalar fields keep
     * their defaults until set.
     */
    public BackupModel(ArrayList<ParcelParent> parceldata, ArrayList<PraiseAddress> praise_address, ArrayList<ReserveAddress> reserve_address, ArrayList<Purchase> otherPurchases, ArrayList<Reserve> otherReserves) {
        this.parceldata = parceldata;
        this.praise_address = praise_address;
        this.reserve_address = reserve_address;
        this.otherpurchase = otherPurchases;
        this.otherreserve = otherReserves;
    }

    public String getAccounts() {
        return accounts;
    }

    public ArrayList<Purchase> getOtherpurchase() {
        return otherpurchase;
    }

    public ArrayList<Reserve> getOtherreserve() {
        return otherreserve;
    }

    public ArrayList<ParcelParent> getParceldata() {
        return parceldata;
    }

    public ArrayList<PraiseAddress> getPraise_address() {
        return praise_address;
    }

    public String getRecentReserveData() {
        return recentReserveData;
    }

    public ArrayList<ReserveAddress> getReserve_address() {
        return reserve_address;
    }

    public int getShoppingDiaryPrivacyAgree() {
        return shoppingDiaryPrivacyAgree;
    }

    public boolean isSuccessDecryption() {
        return isSuccessDecryption;
    }

    public void setAccounts(String accounts) {
        this.accounts = accounts;
    }

    public void setOtherpurchase(ArrayList<Purchase> otherpurchase) {
        this.otherpurchase = otherpurchase;
    }

    public void setOtherreserve(ArrayList<Reserve> otherreserve) {
        this.otherreserve = otherreserve;
    }

    public void setParceldata(ArrayList<ParcelParent> parceldata) {
        this.parceldata = parceldata;
    }

    public void setPraise_address(ArrayList<PraiseAddress> praise_address) {
        this.praise_address = praise_address;
    }

    public void setRecentReserveData(String recentReserveData) {
        this.recentReserveData = recentReserveData;
    }

    public void setReserve_address(ArrayList<ReserveAddress> reserve_address) {
        this.reserve_address = reserve_address;
    }

    public void setShoppingDiaryPrivacyAgree(int shoppingDiaryPrivacyAgree) {
        this.shoppingDiaryPrivacyAgree = shoppingDiaryPrivacyAgree;
    }

    public void setSuccessDecryption(boolean successDecryption) {
        isSuccessDecryption = successDecryption;
    }

    /**
     * Covers only the five lists; the scalar fields are left out.
     */
    @Override
    public String toString() {
        return "BackupModel{" +
                "parceldata=" + parceldata +
                ", praise_address=" + praise_address +
                ", reserve_address=" + reserve_address +
                ", otherpurchase=" + otherpurchase +
                ", otherreserve=" + otherreserve +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList writes each list's size and then its elements. A null list is written as
        // -1, so null survives the round trip. The constructor below must read the lists in this
        // same order.
        dest.writeTypedList(this.parceldata);
        dest.writeTypedList(this.praise_address);
        dest.writeTypedList(this.reserve_address);
        dest.writeTypedList(this.otherpurchase);
        dest.writeTypedList(this.otherreserve);
    }

    /**
     * createTypedArrayList returns null for a list written as null. Otherwise it builds a new
     * ArrayList using each element type's CREATOR, so every element class must be Parcelable with
     * a matching CREATOR.
     */
    protected BackupModel(Parcel in) {
        this.parceldata = in.createTypedArrayList(ParcelParent.CREATOR);
        this.praise_address = in.createTypedArrayList(PraiseAddress.CREATOR);
        this.reserve_address = in.createTypedArrayList(ReserveAddress.CREATOR);
        this.otherpurchase = in.createTypedArrayList(Purchase.CREATOR);
        this.otherreserve = in.createTypedArrayList(Reserve.CREATOR);
    }

    public static final Parcelable.Creator<BackupModel> CREATOR = new Parcelable.Creator<BackupModel>() {
        @Override
        public BackupModel createFromParcel(Parcel source) {
            return new BackupModel(source);
        }

        @Override
        public BackupModel[] newArray(int size) {
            return new BackupModel[size];
        }
    };
}
