package com.melmero.shopping.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CouponInfo implements Parcelable{
	String name;		//	유형명	
	String number;		//	쿠폰번호
	String expiration;	//	유효기간
	String status;		//	사용여부
	boolean isUsed;		//	사용 했는지 안했는지 여부
	boolean isCanceled;	//	취소 되었는지 아닌지 여부
	
	/**
	 * Leaves every String null and both flags false.
	 */
	public CouponInfo() {
	}
	
	/**
	 * Reads in exactly the order writeToParcel writes: four strings, then isUsed and isCanceled as
	 * ints. Changing one side without the other shifts every later field.
	 */
	private void readFromParcel(Parcel in) {
		name = in.readString();
		number = in.readString();
		expiration = in.readString();
		status = in.readString(); 
		int temp = in.readInt();
		// Only 1 maps to true. Any other int read here becomes false.
		if(temp == 1) {
			isUsed = true;
		} else {
			isUsed = false;
		} 
		temp = in.readInt();
		if(temp == 1) {
			isCanceled = true;
		} else {
			isCanceled = false;
		}
	}
	
	@Override
	public int describeContents() {
		// Nothing written holds a file descriptor, so no content flags are reported.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(name);
		dest.writeString(number);
		dest.writeString(expiration);
		dest.writeString(status);
		// Booleans go out as 1 or 0 because readFromParcel tests for exactly 1.
		if(isUsed) {
			dest.writeInt(1);
		} else {
			dest.writeInt(0);
		}
		if(isCanceled) {
			dest.writeInt(1);
		} else {
			dest.writeInt(0);
		}
	}
	
	/**
	 * Android looks this field up by the name CREATOR, so it must stay public, static and final.
	 */
	public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
		public CouponInfo createFromParcel(Parcel in) {
			return new CouponInfo(in);
		}
	
		public CouponInfo[] newArray(int size) {
			return new CouponInfo[size];
		}
	};
	
	/**
	 * Used by CREATOR to rebuild an instance from a Parcel written by writeToParcel.
	 */
	public CouponInfo(Parcel in) {
		readFromParcel(in);
	}
 
	/**
	 * 
	 * @param name			유형명	
	 * @param number		쿠폰번호
	 * @param expiration	유효기간
	 * @param status		사용여부
	 * @param isUsed		사용 했는지 안했는지 여부
	 * @param isCanceled	취소 되었는지 아닌지 여부
	 */
	public CouponInfo(String name, String number, String expiration, String status, boolean isUsed, boolean isCanceled) {
		this.name = name;
		this.number = number;
		this.expiration = expiration;
		this.status = status;
		this.isUsed = isUsed;
		this.isCanceled = isCanceled;
	}

	/**
	 * @return the expiration
	 */
	public String getExpiration() {
		return expiration;
	}

	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}

	/**
	 * @return the number
	 */
	public String getNumber() {
		return number;
	}

	/**
	 * @return the status
	 */
	public String getStatus() {
		return status;
	}

	/**
	 * @return the isCanceled
	 */
	public boolean isCanceled() {
		return isCanceled;
	}

	/**
	 * @return the isUsed
	 */
	public boolean isUsed() {
		return isUsed;
	}

	/**
	 * @param isCanceled the isCanceled to set
	 */
	public void setCanceled(boolean isCanceled) {
		this.isCanceled = isCanceled;
	}

	/**
	 * @param expiration the expiration to set
	 */
	public void setExpiration(String expiration) {
		this.expiration = expiration;
	}

	/**
	 * @param name the name to set
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * @param number the number to set
	 */
	public void setNumber(String number) {
		this.number = number;
	}

	/**
	 * @param status the status to set
	 */
	public void setStatus(String status) {
		this.status = status;
	}

	/**
	 * @param isUsed the isUsed to set
	 */
	public void setUsed(boolean isUsed) {
		this.isUsed = isUsed;
	}

	@Override
	public String toString() {
		return "CouponInfo [name=" + name + ", number=" + number + ", expiration=" + expiration + ", status=" + status
				+ ", isUsed=" + isUsed + ", isCanceled=" + isCanceled + "]";
	}
}
