/*
 * Tracking holds one delivery-tracking record for backup. It can be built from a JSON object, from
 * a database cursor row, or from explicit arguments, and it travels between components as a
 * Parcelable. The JSON and argument constructors set all five string fields. The cursor
 * constructor reads four columns and sets price to an empty string. Parcel reading and writing
 * must keep the same five-string order.
 */
package com.melmero.smartparcel.backup.model;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.melmero.smartparcel.backup.BackupCommonFunction;

import org.json.JSONObject;

public class Tracking implements Parcelable {

    /**구매회사*/
    public String company;
    /**송장번호*/
    public String invoice;
    /**구매데이터를 저장한 json 객체*/
    public String trackingData;
    /**상품명*/
    public String itemName;
    /**상품가격*/
    public String price;

    /**
     * Reads five strings in the same order writeToParcel writes them; the two must change
     * together.
     */
    protected Tracking(Parcel in) {
        company = in.readString();
        invoice = in.readString();
        trackingData = in.readString();
        itemName = in.readString();
        price = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here is the contract with the Parcel constructor, and the flags argument is
     * not used.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(company);
        parcel.writeString(invoice);
        parcel.writeString(trackingData);
        parcel.writeString(itemName);
        parcel.writeString(price);
    }

    /**
     * Android uses this creator to rebuild Tracking objects and arrays from a Parcel.
     */
    public static final Creator<Tracking> CREATOR = new Creator<Tracking>() {
        @Override
        public Tracking createFromParcel(Parcel parcel) {
            return new Tracking(parcel);
        }

        @Override
        public Tracking[] newArray(int i) {
            return new Tracking[i];
        }
    };

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getInvoice() {
        return invoice;
    }

    public void setInvoice(String invoice) {
        this.invoice = invoice;
    }

    public String getTrackingData() {
        return trackingData;
    }

    public void setTrackingData(String trackingData) {
        this.trackingData = trackingData;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    /**@brief json 데이터를 이용하여 객체*/
    public Tracking(JSONObject jsonObject){
        this.company = BackupCommonFunction.jsonString(jsonObject, "company");
        this.invoice = BackupCommonFunction.jsonString(jsonObject, "invoice");
        this.trackingData = BackupCommonFunction.jsonString(jsonObject, "trackingData");
        this.itemName = BackupCommonFunction.jsonString(jsonObject, "itemName");
        this.price= BackupCommonFunction.jsonString(jsonObject, "price");

    }
    /**
     * Sets all five fields directly, with no checks or conversions.
     */
    public Tracking(String company, String invoice, String trackingData, String itemName, String price) {
        this.company = company;
        this.invoice = invoice;
        this.trackingData = trackingData;
        this.itemName = itemName;
        this.price = price;
    }
    /**
     * Positional columns, so the query order must match: company 1, invoice 2, itemName 4,
     * trackingData 8. Columns 3, 5, 6 and 7 are not read.
     */
    public Tracking(Cursor cursor){
        this.company= cursor.getString(1);
        this.invoice= cursor.getString(2);
        this.trackingData = cursor.getString(8);
        this.itemName = cursor.getString(4);
        // No price column is read here; cursor-built records always carry "" rather than null.
        this.price = "";
    }

    @Override
    public String toString() {
        // Prints all five fields, including the full trackingData JSON text.
        return "Tracking{" +
                "company='" + company + '\'' +
                ", invoice='" + invoice + '\'' +
                ", trackingData='" + trackingData + '\'' +
                ", itemName='" + itemName + '\'' +
                ", price='" + price + '\'' +
                '}';
    }
}
