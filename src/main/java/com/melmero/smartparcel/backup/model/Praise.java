/*
 * Holds a record of company, invoice, shop, address sequence, review text, rating, two integer
 * flags and a registration timestamp. It can be built from a JSON backup object, from explicit
 * values or from an Android parcel. The JSON constructor reads each field by a key equal to its
 * name through BackupCommonFunction, and it reads isParcel and isPraise as integers. writeToParcel
 * and the protected parcel constructor share one field order, and CREATOR lets Android and
 * ParcelParent rebuild an instance from that stream.
 */
package com.melmero.smartparcel.backup.model;

import android.os.Parcelable;

import com.melmero.smartparcel.backup.BackupCommonFunction;

import org.json.JSONObject;

public class Praise implements Parcelable {
    public String company;
    public String invoice;
    public String shop;
    /**
     * addressSeq and rating are kept as strings on every path, so callers that need numbers must
     * parse them.
     */
    public String addressSeq;
    public String review;
    public String rating;
    /**
     * These are integer flags; the JSON constructor reads them through jsonInteger instead of
     * jsonString.
     */
    public int isParcel;
    public int isPraise;
    public String regDt;

    /**
     * Every field is looked up by a key equal to its name, so a JSON backup must use these exact
     * key names for the values to come back.
     */
    public Praise(JSONObject obj) {
        company = BackupCommonFunction.jsonString(obj, "company");
        invoice = BackupCommonFunction.jsonString(obj, "invoice");
        shop = BackupCommonFunction.jsonString(obj, "shop");
        addressSeq = BackupCommonFunction.jsonString(obj, "addressSeq");
        review = BackupCommonFunction.jsonString(obj, "review");
        rating = BackupCommonFunction.jsonString(obj, "rating");
        isParcel = BackupCommonFunction.jsonInteger(obj, "isParcel");
        isPraise = BackupCommonFunction.jsonInteger(obj, "isPraise");
        regDt = BackupCommonFunction.jsonString(obj, "regDt");
    }

    public Praise(String company, String invoice, String shop, String addressSeq, String review, String rating, int isParcel, int isPraise, String regDt) {
        this.company = company;
        this.invoice = invoice;
        this.shop = shop;
        this.addressSeq = addressSeq;
        this.review = review;
        this.rating = rating;
        this.isParcel = isParcel;
        this.isPraise = isPraise;
        this.regDt = regDt;
    }

    /**
     * Reads the nine fields in writeToParcel's order: six strings, two ints, then regDt. A
     * mismatch between the two methods shifts every value after it.
     */
    protected Praise(android.os.Parcel in) {
        company = in.readString();
        invoice = in.readString();
        shop = in.readString();
        addressSeq = in.readString();
        review = in.readString();
        rating = in.readString();
        isParcel = in.readInt();
        isPraise = in.readInt();
        regDt = in.readString();
    }

    /**
     * The order here defines the stream layout that the parcel constructor replays, so any new
     * field goes into both methods at the same position.
     */
    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {

        dest.writeString(company);
        dest.writeString(invoice);
        dest.writeString(shop);
        dest.writeString(addressSeq);
        dest.writeString(review);
        dest.writeString(rating);
        dest.writeInt(isParcel);
        dest.writeInt(isPraise);
        dest.writeString(regDt);
    }

    /**
     * Only strings and ints are written and no file descriptors, so no content flags are reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * ParcelParent's readParcelable call and any other parcel reader recreate a Praise through
     * this CREATOR.
     */
    public static final Creator<Praise> CREATOR = new Creator<Praise>() {
        @Override
        public Praise createFromParcel(android.os.Parcel in) {
            return new Praise(in);
        }

        @Override
        public Praise[] newArray(int size) {
            return new Praise[size];
        }
    };

    public String getAddressSeq() {
        return addressSeq;
    }

    public String getCompany() {
        return company;
    }

    public String getInvoice() {
        return invoice;
    }

    public int getIsParcel() {
        return isParcel;
    }

    public int getIsPraise() {
        return isPraise;
    }

    public String getRating() {
        return rating;
    }

    public String getRegDt() {
        return regDt;
    }

    public String getReview() {
        return review;
    }

    public String getShop() {
        return shop;
    }

    public void setAddressSeq(String addressSeq) {
        this.addressSeq = addressSeq;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setInvoice(String invoice) {
        this.invoice = invoice;
    }

    public void setIsParcel(int isParcel) {
        this.isParcel = isParcel;
    }

    public void setIsPraise(int isPraise) {
        this.isPraise = isPraise;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public void setRegDt(String regDt) {
        this.regDt = regDt;
    }

    public void setReview(String review) {
        this.review = review;
    }

    public void setShop(String shop) {
        this.shop = shop;
    }

    /**
     * Includes all nine fields, quoting the strings and leaving the two ints bare.
     */
    @Override
    public String toString() {
        return "Praise{" +
                "company='" + company + '\'' +
                ", invoice='" + invoice + '\'' +
                ", shop='" + shop + '\'' +
                ", addressSeq='" + addressSeq + '\'' +
                ", review='" + review + '\'' +
                ", rating='" + rating + '\'' +
                ", isParcel=" + isParcel +
                ", isPraise=" + isPraise +
                ", regDt='" + regDt + '\'' +
                '}';
    }
}
