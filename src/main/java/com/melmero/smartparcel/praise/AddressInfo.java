/*
 * Holds an address, its zip code and its seq, and can be passed between Android components as a
 * Parcelable. writeToParcel and readFromParcel handle the fields in the same order, address,
 * zipcode, seq, and must stay in step. The three-argument constructor takes the fields in that
 * same order.
 */
package com.melmero.smartparcel.praise;

import android.os.Parcel;
import android.os.Parcelable;

public class AddressInfo implements Parcelable {
	String address;
	String zipcode;
	String seq;

	/**
	 * Rebuilds instances through the Parcel constructor, which reads the fields back in the order
	 * they were written.
	 */
	public static final Creator CREATOR = new Creator() {
		@Override
		public AddressInfo createFromParcel(Parcel in) {
			return new AddressInfo(in);
		}

		@Override
		public AddressInfo[] newArray(int size) {
			return new AddressInfo[size];
		}
	};

	public AddressInfo() {
		super();
	}

	public AddressInfo(Parcel in) {
		readFromParcel(in);
	}
	
	public AddressInfo(String address, String zipcode, String seq) {
		super();
		this.address = address;
		this.zipcode = zipcode;
		this.seq = seq;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public String getAddress() {
		return address;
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

	public void setSeq(String seq) {
		this.seq = seq;
	}
	
	public void setZipcode(String zipcode) {
		this.zipcode = zipcode;
	}

	@Override
	public String toString() {		
		return "AddressInfo [address=" + address + ", zipcode=" + zipcode + ", seq=" + seq + "]";
	}

	/**
	 * The write order here must match readFromParcel exactly, or the fields are restored into the
	 * wrong members.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(address);
		dest.writeString(zipcode);
		dest.writeString(seq);
	}
	
	private void readFromParcel(Parcel in) {
		address = in.readString();
		zipcode = in.readString();
		seq = in.readString();
	}
}
