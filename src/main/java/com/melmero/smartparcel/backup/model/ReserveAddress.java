/*
 * ReserveAddress holds one sender or recipient address record for backup. It can be built from a
 * JSON object, from a database cursor row, or from nine explicit arguments, and it travels between
 * components as a Parcelable. Every field is a string, and the cursor constructor converts the
 * integer type column to text. The JSON constructor restores only seven of the nine fields. Parcel
 * reading and writing must keep the same nine-string order.
 */
package com.melmero.smartparcel.backup.model;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.melmero.smartparcel.backup.BackupCommonFunction;

import org.json.JSONObject;

public class ReserveAddress implements Parcelable {
    /**주소*/
    public String address1;
    /**상세주소*/
    public String address2;
    /**전화번호*/
    public String phone1;
    /**전화번호*/
    public String phone2;
    /**수신인*/
    public String name;
    /**전체주소*/
    public String fullAddress;
    /**주소타입*/
    public String type;
    /**배송회사.*/
    public String company;
    /**우편번호*/
    public String zipCode;

    /**
     * Reads nine strings in the same order writeToParcel writes them; reordering either side mixes
     * up fields such as phone1 and phone2.
     */
    protected ReserveAddress(Parcel in) {
        address1 = in.readString();
        address2 = in.readString();
        phone1 = in.readString();
        phone2 = in.readString();
        name = in.readString();
        fullAddress = in.readString();
        type = in.readString();
        company = in.readString();
        zipCode = in.readString();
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
        parcel.writeString(address1);
        parcel.writeString(address2);
        parcel.writeString(phone1);
        parcel.writeString(phone2);
        parcel.writeString(name);
        parcel.writeString(fullAddress);
        parcel.writeString(type);
        parcel.writeString(company);
        parcel.writeString(zipCode);
    }

    /**
     * Android uses this creator to rebuild ReserveAddress objects and arrays from a Parcel.
     */
    public static final Creator<ReserveAddress> CREATOR = new Creator<ReserveAddress>() {
        @Override
        public ReserveAddress createFromParcel(Parcel parcel) {
            return new ReserveAddress(parcel);
        }

        @Override
        public ReserveAddress[] newArray(int i) {
            return new ReserveAddress[i];
        }
    };

    public String getAddress1() {
        return address1;
    }

    public String getAddress2() {
        return address2;
    }

    public String getPhone1() {
        return phone1;
    }

    public String getPhone2() {
        return phone2;
    }

    public String getName() {
        return name;
    }

    public String getFullAddress() {
        return fullAddress;
    }

    public String getType() {
        return type;
    }

    public String getCompany() {
        return company;
    }

    public void setAddress1(String address1) {
        this.address1 = address1;
    }

    public void setAddress2(String address2) {
        this.address2 = address2;
    }

    public void setPhone1(String phone1) {
        this.phone1 = phone1;
    }

    public void setPhone2(String phone2) {
        this.phone2 = phone2;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setFullAddress(String fullAddress) {
        this.fullAddress = fullAddress;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * company and zipCode have getters but no setters; they are set only by constructors, parcels
     * or direct field access.
     */
    public String getZipCode() {
        return zipCode;
    }

    /**
     * @brief json Data를 이용한 ReserveAddress 객체 생성
     * @param jsonObject
     * */
    public ReserveAddress(JSONObject jsonObject){
        // Only seven keys are read, and each matches its field name. company and zipCode are not
        // restored from JSON and stay null.
        this.address1 = BackupCommonFunction.jsonString(jsonObject, "address1");
        this.address2 = BackupCommonFunction.jsonString(jsonObject, "address2");
        this.phone1 = BackupCommonFunction.jsonString(jsonObject, "phone1");
        this.phone2 = BackupCommonFunction.jsonString(jsonObject, "phone2");
        this.name = BackupCommonFunction.jsonString(jsonObject, "name");
        this.fullAddress = BackupCommonFunction.jsonString(jsonObject, "fullAddress");
        this.type = BackupCommonFunction.jsonString(jsonObject, "type");
    }

    /**
     * Sets all nine fields directly, with no checks or conversions.
     */
    public ReserveAddress(String address1, String address2, String phone1, String phone2, String name, String fullAddress, String type, String company, String zipCode) {
        this.address1 = address1;
        this.address2 = address2;
        this.phone1 = phone1;
        this.phone2 = phone2;
        this.name = name;
        this.fullAddress = fullAddress;
        this.type = type;
        this.company = company;
        this.zipCode = zipCode;
    }

    /**
     * Positional columns, so the query order must match: name 1, zipCode 2, address1 4, address2
     * 5, phone1 6, phone2 7, type 8, fullAddress 9, company 10. Column 3 is not read.
     */
    public ReserveAddress(Cursor c) {
        this.address1 = c.getString(4);
        this.address2 = c.getString(5);
        this.phone1 = c.getString(6);
        this.phone2 = c.getString(7);
        this.name = c.getString(1);
        this.fullAddress = c.getString(9);
        // The type column is read as an int and stored as text, so 2 becomes "2" and a SQL NULL
        // becomes "0".
        this.type = String.valueOf(c.getInt(8));
        this.company = c.getString(10);
        this.zipCode = c.getString(2);
    }

    @Override
    public String toString() {
        // Prints all nine fields, including both phone numbers and the full address.
        return "ReserveAddress{" +
                "address1='" + address1 + '\'' +
                ", address2='" + address2 + '\'' +
                ", phone1='" + phone1 + '\'' +
                ", phone2='" + phone2 + '\'' +
                ", name='" + name + '\'' +
                ", fullAddress='" + fullAddress + '\'' +
                ", type='" + type + '\'' +
                ", company='" + company + '\'' +
                ", zipCode='" + zipCode + '\'' +
                '}';
    }
}
