/*
 * Holds one message entry (company, invoice, shop, message text and date, all Strings) and can be
 * built from explicit values, a database Cursor row or a Parcel. writeToParcel and the Parcel
 * constructor share one five-string order, and CREATOR uses that constructor to rebuild instances.
 */
package com.melmero.smartparcel.backup.model;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

public class Message implements Parcelable {
    public String company;
    public String invoice;
    public String shop;
    public String message;
    public String date;

    public Message(String company, String invoice, String shop, String message, String date) {
        this.company = company;
        this.invoice = invoice;
        this.shop = shop;
        this.message = message;
        this.date = date;
    }

    public String getCompany() {
        return company;
    }

    public String getDate() {
        return date;
    }

    public String getInvoice() {
        return invoice;
    }

    public String getMessage() {
        return message;
    }

    public String getShop() {
        return shop;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setInvoice(String invoice) {
        this.invoice = invoice;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setShop(String shop) {
        this.shop = shop;
    }

    @Override
    public String toString() {
        return "Message{" +
                "company='" + company + '\'' +
                ", invoice='" + invoice + '\'' +
                ", shop='" + shop + '\'' +
                ", message='" + message + '\'' +
                ", date='" + date + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor below reads these five strings back in the same order; reordering
        // one side misassigns fields on the other.
        dest.writeString(this.company);
        dest.writeString(this.invoice);
        dest.writeString(this.shop);
        dest.writeString(this.message);
        dest.writeString(this.date);
    }

    /**
     * Reads columns 1 through 5 by position and skips column 0. The query must select its columns
     * in exactly this order, with the cursor already moved to a row; a different projection
     * silently shifts every field.
     */
    public Message(Cursor cursor){
        this.company = cursor.getString(1);
        this.invoice = cursor.getString(2);
        this.shop = cursor.getString(3);
        this.message = cursor.getString(4);
        this.date = cursor.getString(5);
    }
    protected Message(Parcel in) {
        this.company = in.readString();
        this.invoice = in.readString();
        this.shop = in.readString();
        this.message = in.readString();
        this.date = in.readString();
    }

    /**
     * Parcelable lookup point for rebuilding Message objects and arrays from a Parcel.
     */
    public static final Parcelable.Creator<Message> CREATOR = new Parcelable.Creator<Message>() {
        @Override
        public Message createFromParcel(Parcel source) {
            return new Message(source);
        }

        @Override
        public Message[] newArray(int size) {
            return new Message[size];
        }
    };
}
