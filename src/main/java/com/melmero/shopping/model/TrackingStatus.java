/*
 * Carries one tracking step, made of a level, a recipient and a date string, and flattens it into
 * an Android Parcel so it can pass between components.
 */
package com.melmero.shopping.model;

import android.os.Parcel;
import android.os.Parcelable;

public class TrackingStatus implements Parcelable{

	int level;
	String recipient;
	String date;

	public TrackingStatus() {

	}

	private void readFromParcel(Parcel in) {

		// We just need to read back each
		// field in the order that it was
		// written to the parcel
		level = in.readInt();
		recipient = in.readString();
		date = in.readString();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The write order int, string, string must match readFromParcel exactly, or the fields are
		// read back shifted.
		dest.writeInt(level);
		dest.writeString(recipient);
		dest.writeString(date);
	}

	@Override
	public int describeContents() {
		// Zero says the parcel holds no file descriptors.
		return 0;
	}

	/**
	 * The platform looks up this static field to rebuild instances; it is declared with a raw
	 * Creator type.
	 */
	public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
		public TrackingStatus createFromParcel(Parcel in) {
			return new TrackingStatus(in);
		}

		public TrackingStatus[] newArray(int size) {
			return new TrackingStatus[size];
		}
	};

	public TrackingStatus(Parcel in) {
		readFromParcel(in);
	}

	public TrackingStatus(int level, String recipient, String date) {
		super();
		this.level = level;
		this.recipient = recipient;
		this.date = date;
	}

	public String getDate() {
		return date;
	}
	public int getLevel() {
		return level;
	}
	public String getRecipient() {
		return recipient;
	}
	public void setDate(String date) {
		this.date = date;
	}
	public void setLevel(int level) {
		this.level = level;
	}
	public void setRecipient(String recipient) {
		this.recipient = recipient;
	}

	@Override
	public String toString() {
		return "TrackingStatus [level=" + level + ", recipient=" + recipient
				+ ", date=" + date + "]";
	}

}
