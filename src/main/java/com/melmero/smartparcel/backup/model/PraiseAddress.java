/*
 * Holds an address entry whose seq, zipcode, address text and count are all strings. It can be
 * built from a JSON backup object, from explicit values, from a database cursor row or from an
 * Android parcel. The cursor path depends on a fixed column layout, while the JSON path reads keys
 * named like the fields. Writing and reading the parcel share one order, so an instance can be
 * passed between Android components.
 */
package com.melmero.smartparcel.backup.model;

import android.database.Cursor;
import android.os.Parcelable;

import com.melmero.smartparcel.backup.BackupCommonFunction;

import org.json.JSONObject;

public class PraiseAddress implements Parcelable {
    public String seq;
    public String zipcode;
    public String address;
    public String count;

    public PraiseAddress(JSONObject obj) {
        seq = BackupCommonFunction.jsonString(obj, "seq");
        zipcode = BackupCommonFunction.jsonString(obj, "zipcode");
        address = BackupCommonFunction.jsonString(obj, "address");
        count = BackupCommonFunction.jsonString(obj, "count");
    }

    public PraiseAddress(String seq, String zipcode, String address, String count) {
        this.seq = seq;
        this.zipcode = zipcode;
        this.address = address;
        this.count = count;
    }


    /**
     * Reads by column index: column 1 is seq, 2 is address, 3 is zipcode and 4 is count, and
     * column 0 is not read. count is fetched with getString, so it arrives as text.
     */
    public PraiseAddress(Cursor cursor) {
        seq = cursor.getString(1);
        zipcode = cursor.getString(3);
        address =  cursor.getString(2);
        count = cursor.getString(4);
    }

    /**
     * Reads seq, zipcode, address and count in the order writeToParcel writes them, which differs
     * from the cursor's column order.
     */
    protected PraiseAddress(android.os.Parcel in) {
        seq = in.readString();
        zipcode = in.readString();
        address = in.readString();
        count = in.readString();
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        dest.writeString(seq);
        dest.writeString(zipcode);
        dest.writeString(address);
        dest.writeString(count);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android rebuilds a PraiseAddress from the stream through this CREATOR, which calls the
     * protected parcel constructor.
     */
    public static final Creator<PraiseAddress> CREATOR = new Creator<PraiseAddress>() {
        @Override
        public PraiseAddress createFromParcel(android.os.Parcel in) {
            return new PraiseAddress(in);
        }

        @Override
        public PraiseAddress[] newArray(int size) {
            return new PraiseAddress[size];
        }
    };

    public String getAddress() {
        return address;
    }

    public String getCount() {
        return count;
    }

    public String getSeq() {
        return seq;
    }

    public String getZipcode() {
        return zipcode;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setSeq(String seq) {
        this.seq = seq;
    }

    public void setZipcode(String zipcode) {
        this.zipcode = zipcode;
    }

    @Override
    public String toString() {
        return "PraiseAddress{" +
                "seq='" + seq + '\'' +
                ", zipcode='" + zipcode + '\'' +
                ", address='" + address + '\'' +
                ", count='" + count + '\'' +
                '}';
    }
}
