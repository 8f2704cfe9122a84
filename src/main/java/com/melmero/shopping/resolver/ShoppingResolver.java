/*
 * Holds one resolver record: version, SHA-1, location, registration date and file size. Under Gson
 * the fields map to the upper-case JSON keys in the annotations. Android passes the record between
 * components through Parcel, using the CREATOR and writeToParcel. writeToParcel and readFromParcel
 * must keep the same field order. fileSize is -1 unless a size is passed to the five-argument
 * constructor or read from a parcel.
 */
package com.melmero.shopping.resolver;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ShoppingResolver implements Parcelable {

    /**
     * Raw-typed Creator built in the static block below; Android finds it by this public static
     * field name when unparcelling.
     */
    public static final Parcelable.Creator CREATOR;

    @SerializedName("FILESIZE")
    long fileSize;

    @SerializedName("LOCATE")
    String locate;

    @SerializedName("REGDATE")
    String regdate;

    @SerializedName("SHA1")
    String sha1;

    @SerializedName("VERSION")
    String version;

    static {
        CREATOR = new Creator() {
            @Override
            public ShoppingResolver[] newArray(int size) {
                return new ShoppingResolver[size];
            }

            @Override
            public ShoppingResolver createFromParcel(Parcel source) {
                return new ShoppingResolver(source);
            }
        };
    }

    public ShoppingResolver() {
        fileSize = -1;
    }

    public ShoppingResolver(String version, String sha1, String locate, String regdate) {
        fileSize = -1;
        this.version = version;
        this.sha1 = sha1;
        this.locate = locate;
        this.regdate = regdate;
    }

    public ShoppingResolver(String version, String sha1, String locate, String regdate, long fileSize) {
        this.version = version;
        this.sha1 = sha1;
        this.locate = locate;
        this.regdate = regdate;
        this.fileSize = fileSize;
    }

    /**
     * The -1 is always overwritten, because readFromParcel reads the size as its last step.
     */
    public ShoppingResolver(Parcel parcel) {
        fileSize = -1;
        readFromParcel(parcel);
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    public int describeContents() {
        return 0;
    }

    public long getFileSize() {
        return fileSize;
    }

    public String getLocate() {
        return locate;
    }

    public String getRegdate() {
        return regdate;
    }

    public String getSha1() {
        return sha1;
    }

    public String getVersion() {
        return version;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public void setLocate(String locate) {
        this.locate = locate;
    }

    public void setRegdate(String regdate) {
        this.regdate = regdate;
    }

    public void setSha1(String sha1) {
        this.sha1 = sha1;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String toString() {
        return "ShoppingResolver{version='" + version + "'" + ", sha1='" + sha1 + "'" + ", locate='" + locate + "'"
                + ", regdate='" + regdate + "'" + ", fileSize=" + fileSize + '}';
    }

    /**
     * Writes four strings and then the long, in the order readFromParcel reads them; changing
     * either side alone would put values into the wrong fields.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(version);
        dest.writeString(sha1);
        dest.writeString(locate);
        dest.writeString(regdate);
        dest.writeLong(fileSize);
    }

    /**
     * A null string written by writeString comes back as null here.
     */
    private void readFromParcel(Parcel parcel) {
        version = parcel.readString();
        sha1 = parcel.readString();
        locate = parcel.readString();
        regdate = parcel.readString();
        fileSize = parcel.readLong();
    }
}
