/*
 * Holds one address record as twenty string fields and carries it between Android components as a
 * Parcelable. The fields are filled either all at once by the twenty-argument constructor or from
 * a Parcel through readFromParcel. After that, only data can change, through setData.
 * writeToParcel and readFromParcel must list the fields in the same order, because a Parcel stores
 * values by position with no names.
 */
package com.melmero.parcelrequest.adapter;

import android.os.Parcel;
import android.os.Parcelable;

public class AddressInfo implements Parcelable {
    /**
     * The fields are package-private, so other classes in this package can read and write them
     * directly without the getters.
     */
    String code;
    String si;
    String gu;
    String dong;
    String ri;
    String seo;
    String bun_s;
    String san;
    String bun_ss;
    String bun_e;
    String bun_es;
    String multi;
    String multi_s;
    String multi_e;
    String prcju;
    String full;
    String full_jibun;
    String rgn;
    String use;
    String data;
    /**
     * Leaves every field null. writeString and readString carry nulls through a Parcel, so such an
     * instance round-trips unchanged.
     */
    public AddressInfo(){}


    /**
     * Reads the twenty strings in exactly the order writeToParcel writes them, code first and data
     * last. Adding or moving a field in one method but not the other shifts every later value into
     * the wrong field, and no error is raised.
     */
    private void readFromParcel(Parcel in) {
        code = in.readString();
        si = in.readString();
        gu = in.readString();
        dong = in.readString();
        ri = in.readString();
        seo = in.readString();
        bun_s = in.readString();
        san = in.readString();
        bun_ss = in.readString();
        bun_e = in.readString();
        bun_es = in.readString();
        multi = in.readString();
        multi_s = in.readString();
        multi_e = in.readString();
        prcju = in.readString();
        full = in.readString();
        full_jibun = in.readString();
        rgn = in.readString();
        use = in.readString();
        data = in.readString();

    }

    @Override
    public int describeContents() {
        // Returns 0 because only plain strings are written and none of them is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(code);
        dest.writeString(si);
        dest.writeString(gu);
        dest.writeString(dong);
        dest.writeString(ri);
        dest.writeString(seo);
        dest.writeString(bun_s);
        dest.writeString(san);
        dest.writeString(bun_ss);
        dest.writeString(bun_e);
        dest.writeString(bun_es);
        dest.writeString(multi);
        dest.writeString(multi_s);
        dest.writeString(multi_e);
        dest.writeString(prcju);
        dest.writeString(full);
        dest.writeString(full_jibun);
        dest.writeString(rgn);
        dest.writeString(use);
        dest.writeString(data);
    }

    /**
     * Used by CREATOR to rebuild an instance from a Parcel positioned at the start of the data
     * that writeToParcel wrote.
     */
    public AddressInfo(Parcel in){
        readFromParcel(in);
    }

    /**
     * Takes its arguments in the same order as the Parcel layout. All twenty are Strings, so
     * swapping two arguments compiles without any warning.
     */
    public AddressInfo(String code, String si, String gu, String dong,
                       String ri, String seo, String bun_s, String san,
                       String bun_ss,String bun_e,String bun_es, String multi,
                       String multi_s, String multi_e,String prcju, String full,
                       String full_jibun,String rgn,String use, String data) {
        this.code = code;
        this.si = si;
        this.gu = gu;
        this.dong = dong;
        this.ri = ri;
        this.seo = seo;
        this.bun_s = bun_s;
        this.san = san;
        this.bun_ss = bun_ss;
        this.bun_e = bun_e;
        this.bun_es = bun_es;
        this.multi = multi;
        this.multi_s = multi_s;
        this.multi_e = multi_e;
        this.prcju = prcju;
        this.full = full;
        this.full_jibun = full_jibun;
        this.rgn = rgn;
        this.use = use;
        this.data = data;
    }

    /**
     * The getters return the stored references unchanged, and any field left unset comes back as
     * null.
     */
    public String getBun_e() {
        return bun_e;
    }

    public String getBun_es() {
        return bun_es;
    }

    public String getBun_s() {
        return bun_s;
    }

    public String getBun_ss() {
        return bun_ss;
    }

    public String getCode() {
        return code;
    }

    public String getData() {
        return data;
    }

    public String getDong() {
        return dong;
    }

    public String getFull() {
        return full;
    }

    public String getFull_jibun() {
        return full_jibun;
    }

    public String getGu() {
        return gu;
    }

    public String getMulti() {
        return multi;
    }

    public String getMulti_e() {
        return multi_e;
    }

    public String getMulti_s() {
        return multi_s;
    }

    public String getPrcju() {
        return prcju;
    }

    public String getRgn() {
        return rgn;
    }

    public String getRi() {
        return ri;
    }

    public String getSan() {
        return san;
    }

    public String getSeo() {
        return seo;
    }

    public String getSi() {
        return si;
    }

    public String getUse() {
        return use;
    }

    /**
     * The only mutator. A changed data value travels with the object the next time it is written
     * to a Parcel.
     */
    public void setData(String data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // Quotes every value and prints a null field as the text null, for example code='null', so
        // an unset field is easy to spot in logs.
        return "AddressInfo{" +
                "code='" + code + '\'' +
                ", si='" + si + '\'' +
                ", gu='" + gu + '\'' +
                ", dong='" + dong + '\'' +
                ", ri='" + ri + '\'' +
                ", seo='" + seo + '\'' +
                ", bun_s='" + bun_s + '\'' +
                ", san='" + san + '\'' +
                ", bun_ss='" + bun_ss + '\'' +
                ", bun_e='" + bun_e + '\'' +
                ", bun_es='" + bun_es + '\'' +
                ", multi='" + multi + '\'' +
                ", multi_s='" + multi_s + '\'' +
                ", multi_e='" + multi_e + '\'' +
                ", prcju='" + prcju + '\'' +
                ", full='" + full + '\'' +
                ", full_jibun='" + full_jibun + '\'' +
                ", rgn='" + rgn + '\'' +
                ", use='" + use + '\'' +
                ", data='" + data + '\'' +
                '}';
    }

    /**
     * The Parcelable contract requires a public static field named CREATOR, which the framework
     * looks up when it unparcels. It is declared as a raw Creator, so the AddressInfo return types
     * below are allowed narrowings of Object.
     */
    public static final Creator CREATOR = new Creator() {
        @Override
        public AddressInfo createFromParcel(Parcel source) {
            return new AddressInfo(source);
        }

        @Override
        public AddressInfo[] newArray(int size) {
            // Returns an array of nulls of the requested size for the framework to fill.
            return new AddressInfo[size];
        }
    };


}
