/*
 * Carries the details of one stored backup file between Android components via Parcel: hash, file
 * name, path, URL, expiry, size, owner email, device type and token, plus a few integer fields.
 * The only constructor reads from a Parcel, so each instance is built from parcelled data,
 * normally via CREATOR. Afterwards only exp_dt, reg_dt and usekey have setters; the rest can
 * change only through the public fields.
 */
package com.melmero.smartparcel.backup.model;

import android.os.Parcel;
import android.os.Parcelable;

public class BackupDataInfo implements Parcelable {
    public String sha1;        // 파일의 sha1 해시 값
    public int del_flag;
    public String filename;
    public String reg_dt;
    public String filepath;
    public String fileurl;
    public String exp_dt;      // 백업 만료일
    /**
     * Stored as a String, so any size arithmetic needs parsing first.
     */
    public String filesize;    // 백업 용량
    public int seq;
    public String email;
    public String devicetype;
    public String token;
    public int usekey;

    /**
     * Reads 13 fields in the exact sequence writeToParcel writes them: a String, an int, six
     * Strings, an int, three Strings and an int. Any change to one side must be mirrored on the
     * other, or every later field is misread.
     */
    protected BackupDataInfo(Parcel in) {
        sha1 = in.readString();
        del_flag = in.readInt();
        filename = in.readString();
        reg_dt = in.readString();
        filepath = in.readString();
        fileurl = in.readString();
        exp_dt = in.readString();
        filesize = in.readString();
        seq = in.readInt();
        email = in.readString();
        devicetype = in.readString();
        token = in.readString();
        usekey = in.readInt();
    }

    /**
     * The field order here defines the layout that the Parcel constructor above reads back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(sha1);
        dest.writeInt(del_flag);
        dest.writeString(filename);
        dest.writeString(reg_dt);
        dest.writeString(filepath);
        dest.writeString(fileurl);
        dest.writeString(exp_dt);
        dest.writeString(filesize);
        dest.writeInt(seq);
        dest.writeString(email);
        dest.writeString(devicetype);
        dest.writeString(token);
        dest.writeInt(usekey);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcelable requires this static CREATOR, and it is the usual way to obtain instances because
     * no public constructor exists.
     */
    public static final Creator<BackupDataInfo> CREATOR = new Creator<BackupDataInfo>() {
        @Override
        public BackupDataInfo createFromParcel(Parcel in) {
            return new BackupDataInfo(in);
        }

        @Override
        public BackupDataInfo[] newArray(int size) {
            return new BackupDataInfo[size];
        }
    };

    public int getDel_flag() {
        return del_flag;
    }

    public String getDevicetype() {
        return devicetype;
    }

    public String getEmail() {
        return email;
    }

    public String getExp_dt() {
        return exp_dt;
    }

    public String getFilename() {
        return filename;
    }

    public String getFilepath() {
        return filepath;
    }

    public String getFilesize() {
        return filesize;
    }

    public String getFileurl() {
        return fileurl;
    }

    public String getReg_dt() {
        return reg_dt;
    }

    public int getSeq() {
        return seq;
    }

    public String getSha1() {
        return sha1;
    }

    public String getToken() {
        return token;
    }

    public int getUsekey() {
        return usekey;
    }

    public void setExp_dt(String exp_dt) {
        this.exp_dt = exp_dt;
    }

    public void setReg_dt(String reg_dt) {
        this.reg_dt = reg_dt;
    }

    public void setUsekey(int usekey) {
        this.usekey = usekey;
    }

    /**
     * Includes all 13 fields in declaration order.
     */
    @Override
    public String toString() {
        return "BackupDataInfo{" +
                "sha1='" + sha1 + '\'' +
                ", del_flag=" + del_flag +
                ", filename='" + filename + '\'' +
                ", req_dt='" + reg_dt + '\'' +
                ", filepath='" + filepath + '\'' +
                ", fileurl='" + fileurl + '\'' +
                ", exp_dt='" + exp_dt + '\'' +
                ", filesize='" + filesize + '\'' +
                ", seq=" + seq +
                ", email='" + email + '\'' +
                ", devicetype='" + devicetype + '\'' +
                ", token='" + token + '\'' +
                ", usekey=" + usekey +
                '}';
    }
}
