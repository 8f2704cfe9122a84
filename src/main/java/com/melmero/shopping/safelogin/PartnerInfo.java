/*
 * Carries a partner login's spid, site id, user id and user password as four strings that can pass
 * through an Android Parcel. writeToParcel and readFromParcel move the fields in one fixed order,
 * and CREATOR rebuilds an instance on the receiving side through the Parcel constructor.
 */
package com.melmero.shopping.safelogin;

import android.os.Parcel;
import android.os.Parcelable;

public class PartnerInfo implements Parcelable {
    private String spid;
    private String siteId;
    private String userId;
    private String userPwd;

    public PartnerInfo(String spid, String siteId, String userId, String userPwd) {
        this.spid = spid;
        this.siteId = siteId;
        this.userId = userId;
        this.userPwd = userPwd;
    }

    /**
     * The fields are read in the same order writeToParcel writes them, because a Parcel keeps no
     * field names, so reordering either method would put values into the wrong fields.
     */
    public void readFromParcel(Parcel parcel) {
        spid = parcel.readString();
        siteId = parcel.readString();
        userId = parcel.readString();
        userPwd = parcel.readString();
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(spid);
        dest.writeString(siteId);
        dest.writeString(userId);
        dest.writeString(userPwd);
    }

    /**
     * CREATOR uses this constructor to rebuild an instance from a Parcel.
     */
    public PartnerInfo(Parcel in) {
        readFromParcel(in);
    }

    public int describeContents()
    {
        // Returns 0 because the contents hold only strings and no file descriptors.
        return 0;
    }

    public static final Parcelable.Creator<PartnerInfo> CREATOR = new Parcelable.Creator<PartnerInfo>()
    {
        public PartnerInfo createFromParcel(Parcel in)
        {
            return new PartnerInfo(in);
        }

        // The returned array has every slot set to null.
        public PartnerInfo[] newArray(int size)
        {
            return new PartnerInfo[size];
        }
    };

    public String getSiteId() {
        return siteId;
    }

    public String getSpid() {
        return spid;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserPwd() {
        return userPwd;
    }

    @Override
    public String toString() {
        // String concatenation prints a null field as 'null' inside the quotes.
        return "PartnerInfo{" +
                "spid='" + spid + '\'' +
                ", siteId='" + siteId + '\'' +
                ", userId='" + userId + '\'' +
                ", userPwd='" + userPwd + '\'' +
                '}';
    }
}
