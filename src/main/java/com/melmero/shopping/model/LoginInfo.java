/*
 * Carries login settings (id, password, SNS type, auto-login, save and change flags, and a
 * ShopDiaryCompany) and moves them through Android Parcels. writeToParcel and readFromParcel must
 * handle the fields in the same order: id, password, snsType, the auto-login int, the company as a
 * string, then the save int and the change int. Status and exception are set only through setters
 * and are never written to the parcel, so an object rebuilt from a parcel has both as null.
 */
package com.melmero.shopping.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.melmero.commons.shopping.model.ShopDiaryCompany;
import com.melmero.shopping.commons.ShoppingDiaryUtils;

import crypto.CryptoException;

public class LoginInfo implements Parcelable {
	String id;
	String password;
	boolean isAutoLogin;
	ShopDiaryCompany shopDiaryCompany;
	boolean isSave;
	CryptoException exception;
	String status;
	String snsType;
	boolean isChange;

	public LoginInfo() {
	}

	/**
	 * Each boolean travels as an int, and any int other than 1 reads back as false.
	 */
	private void readFromParcel(Parcel in) {
		id = in.readString();
		password = in.readString();
		snsType = in.readString();
		int temp = in.readInt();
		if(temp == 1) {
			isAutoLogin = true;
		} else {
			isAutoLogin = false;
		}

		// The company is rebuilt from the string that shopDiaryCompanyToJson wrote, so these two
		// ShoppingDiaryUtils calls must stay in agreement.
		shopDiaryCompany = ShoppingDiaryUtils.parseShopDiaryCompany(in.readString());

		temp = in.readInt();
		if(temp == 1) {
			isSave = true;
		} else {
			isSave = false;
		}

		temp = in.readInt();
		if(temp == 1) {
			isChange = true;
		} else {
			isChange = false;
		}
	}

	/**
	 * Returns an empty string when snsType is null or empty, so callers can compare the result
	 * without a null check.
	 */
	public String getSNSType() {
		if(TextUtils.isEmpty(snsType)){
			return "";
		}
		return snsType;
	}

	/**
	 * 0 declares that the parcel holds no special objects such as file descriptors.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(id);
		dest.writeString(password);
		dest.writeString(snsType);
		if(isAutoLogin) {
			dest.writeInt(1);
		} else {
			dest.writeInt(0);
		}
		dest.writeString(ShoppingDiaryUtils.shopDiaryCompanyToJson(shopDiaryCompany));
		if(isSave) {
			dest.writeInt(1);
		} else {
			dest.writeInt(0);
		}
		if(isChange) {
			dest.writeInt(1);
		} else {
			dest.writeInt(0);
		}
	}

	/**
	 * createFromParcel goes through the Parcel constructor, which reads the fields in the order
	 * writeToParcel wrote them.
	 */
	public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
		public LoginInfo createFromParcel(Parcel in) {
			return new LoginInfo(in);
		}

		public LoginInfo[] newArray(int size) {
			return new LoginInfo[size];
		}
	};

	public LoginInfo(Parcel in) {
		readFromParcel(in);
	}

	/**
	 * Leaves snsType, status and exception null; set them through their setters if needed.
	 */
	public LoginInfo(String id, String password, boolean isAutoLogin, ShopDiaryCompany shopDiaryCompany, boolean isSave, boolean isChange) {
		this.id = id;
		this.password = password;
		this.isAutoLogin = isAutoLogin;
		this.shopDiaryCompany = shopDiaryCompany;
		this.isSave = isSave;
		this.isChange = isChange;
	}

	/**
	 * @return the exception
	 */
	public CryptoException getException() {
		return exception;
	}

	/**
	 * @return the id
	 */
	public String getId() {
		return id;
	}

	/**
	 * @return the password
	 */
	public String getPassword() {
		return password;
	}

	/**
	 * @return the shopDiaryCompany
	 */
	public ShopDiaryCompany getShopDiaryCompany() {
		return shopDiaryCompany;
	}

	/**
	 * @return the status
	 */
	public String getStatus() {
		return status;
	}

	/**
	 * 자동 로그인 여부 반환
	 * @return boolean
	 */
	public boolean isAutoLogin() {
		return isAutoLogin;
	}

	/**
	 * 정보 수정 여부
	 * @return boolean
	 */
	public boolean isChange() {
		return isChange;
	}

	/**
	 *
	 * @return boolean
	 */
	public boolean isSave() {
		return isSave;
	}

	/**
	 * @param isAutoLogin the isAutoLogin to set
	 */
	public void setAutoLogin(boolean isAutoLogin) {
		this.isAutoLogin = isAutoLogin;
	}

	/**
	 * @param isChange set isChange
	 */
	public void setChange(boolean isChange) {
		this.isChange = isChange;
	}

	/**
	 * @param exception the exception to set
	 */
	public void setException(CryptoException exception) {
		this.exception = exception;
	}

	/**
	 * @param id the id to set
	 */
	public void setId(String id) {
		this.id = id;
	}

	/**
	 * @param password the password to set
	 */
	public void setPassword(String password) {
		this.password = password;
	}

	/**
	 * 	SNS Type 저장
	 */
	public void setSNSType(String snsType) {
		this.snsType = snsType;
	}

	/**
	 * @param isSave the isSave to set
	 */
	public void setSave(boolean isSave) {
		this.isSave = isSave;
	}

	/**
	 * @param shopDiaryCompany the shopDiaryCompany to set
	 */
	public void setShopDiaryCompany(ShopDiaryCompany shopDiaryCompany) {
		this.shopDiaryCompany = shopDiaryCompany;
	}

	/**
	 * @param status the status to set
	 */
	public void setStatus(String status) {
		this.status = status;
	}

	@Override
	public String toString() {
		// Lists every field, including password, exception and status.
		return "LoginInfo [id=" + id + ", password=" + password + ", isAutoLogin=" + isAutoLogin + ", shopDiaryCompany="
				+ shopDiaryCompany + ", isSave=" + isSave + ", exception=" + exception + ", status=" + status + ", snsType=" + snsType + ", isChange="+isChange+"]";
	}

}
