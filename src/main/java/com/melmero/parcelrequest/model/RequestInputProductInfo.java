/*
 * Describes the product in a request (name, price, count, purchase place, carrier type, tax type,
 * per-package count and weight). It is filled either from JSON by Gson in RequestPastUsedInfo and
 * RequestRegistrationInfo or from a Parcel. Values such as price, count and weight are kept as
 * strings, so no number parsing happens here, and only the carrier and tax types are ints.
 * writeToParcel and readFromParcel move the fields in one shared order.
 */
package com.melmero.parcelrequest.model;

import android.os.Parcel;
import android.os.Parcelable;

public class RequestInputProductInfo implements Parcelable {

    /**
     * 상품명
     */
    String productName;
    /**
     * 가격
     */
    String productPrice;
    /**
     * 수량
     */
    String productCount;
    /**
     * 구매처
     */
    String productEtc;
    /**
     * 택배사 타입
     */
    int companyType;
    /**
     * 면세( 관세 ) 타입 ( 과세, 면세 )
     */
    int productType;
    /**
     * 건별 수량
     */
    String productInCount;
    /**
     * 상품 무게
     */
    String productWeight;

    public String getProductName() {
        return productName;
    }

    public String getProductPrice() {
        return productPrice;
    }

    public String getProductCount() {
        return productCount;
    }

    public String getProductEtc() {
        return productEtc;
    }

    public int getCompanyType() {
        return companyType;
    }

    public int getProductType() {
        return productType;
    }

    public String getProductInCount() {
        return productInCount;
    }

    public String getProductWeight() {
        return productWeight;
    }

    /**
     * Order must stay identical to writeToParcel: four strings, two ints, then two strings; a
     * mismatch shifts every later value into the wrong field.
     */
    private void readFromParcel(Parcel in) {
        productName = in.readString();
        productPrice = in.readString();
        productCount = in.readString();
        productEtc = in.readString();
        companyType = in.readInt();
        productType = in.readInt();
        productInCount = in.readString();
        productWeight = in.readString();
    }

    /**
     * Android looks up this public static CREATOR field by name to rebuild objects through the
     * Parcel constructor.
     */
    public static final Creator<RequestInputProductInfo> CREATOR = new Creator<RequestInputProductInfo>() {
        @Override
        public RequestInputProductInfo createFromParcel(Parcel source) {
            return new RequestInputProductInfo(source);
        }

        @Override
        public RequestInputProductInfo[] newArray(int size) {
            return new RequestInputProductInfo[size];
        }
    };


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Same field order as readFromParcel; the flags argument is not used.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(productName);
        parcel.writeString(productPrice);
        parcel.writeString(productCount);
        parcel.writeString(productEtc);
        parcel.writeInt(companyType);
        parcel.writeInt(productType);
        parcel.writeString(productInCount);
        parcel.writeString(productWeight);
    }

    /**
     * Gson can create instances through this no-argument constructor and then sets the
     * package-private fields by reflection, matching JSON keys to field names exactly. For
     * example, JSON without a companyType key leaves it at 0.
     */
    public RequestInputProductInfo() {
    }

    /**
     * Public so CREATOR can call it; it fills every field from the parcel in readFromParcel order.
     */
    public RequestInputProductInfo(Parcel parcel) {
        this.readFromParcel(parcel);
    }

    /**
     * Arguments follow the field order, and no value is checked.
     */
    public RequestInputProductInfo(String productName, String productPrice, String productCount, String productEtc, int companyType, int productType, String productInCount, String productWeight) {
        this.productName = productName;
        this.productPrice = productPrice;
        this.productCount = productCount;
        this.productEtc = productEtc;
        this.companyType = companyType;
        this.productType = productType;
        this.productInCount = productInCount;
        this.productWeight = productWeight;
    }

    @Override
    public String toString() {
        return "RequestInputProductInfo{" +
                "productName='" + productName + '\'' +
                ", productPrice='" + productPrice + '\'' +
                ", productCount='" + productCount + '\'' +
                ", productEtc='" + productEtc + '\'' +
                ", companyType=" + companyType +
                ", productType=" + productType +
                ", productInCount='" + productInCount + '\'' +
                ", productWeight='" + productWeight + '\'' +
                '}';
    }
}
