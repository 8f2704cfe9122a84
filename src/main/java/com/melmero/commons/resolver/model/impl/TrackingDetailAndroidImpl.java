/*
 * Holds one tracking event for a TrackingDetail: time as a Date plus a separate time string, a
 * status code and message, location, kind, two phone fields, a remark, a level, and person name
 * and picture fields. Most setters store values as given, but setTelno and setTelno2 cut their
 * input down to the first phone-like run of digits. String fields marked @Expose default to empty
 * rather than null. The fields remark, stCode, stCodeMsg, time and timeString start null, and
 * level starts at 0.
 */
package com.melmero.commons.resolver.model.impl;

import com.google.gson.annotations.Expose;
import com.melmero.commons.resolver.model.TrackingDetail;
import com.melmero.commons.resolver.utils.MixedStringUtils;

import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TrackingDetailAndroidImpl implements TrackingDetail {


    @Expose
    private String kind = "";
    @Expose
    private String manName = "";
    @Expose
    private String manPic = "";
    @Expose
    private String remark;
    private String stCode;
    private String stCodeMsg;
    @Expose
    private Date time;
    private String timeString;
    @Expose
    private String telno = "";
    @Expose
    private String telno2 = "";
    @Expose
    private String where = "";
    /**
     * Boxed Integer, so setLevel(null) is accepted and getLevel then returns null.
     */
    private Integer level = 0;

    /**
     * Input that MixedStringUtils.isEmpty reports as empty is stored as given. Otherwise the text
     * goes through convertNbsp, and the pattern keeps the leftmost match. At each position it
     * tries a dashed 2-4/3-4/3-4 group, then 8 to 12 straight digits, then a dashed 2-4/2-4 pair.
     * For 'Tel: 02-1234-5678 ext' the field becomes 02-1234-5678, and for a 15-digit run only its
     * first 12 digits are kept. With no match the field keeps its previous value.
     */
    @Override
    public void setTelno(String telno) {
        if (MixedStringUtils.isEmpty(telno)) {
            this.telno = telno;
        } else {
            telno = MixedStringUtils.convertNbsp(telno);
            Pattern p = Pattern.compile("([0-9]{2,4}-[0-9]{3,4}-[0-9]{3,4})|([0-9]{8,12})|([0-9]{2,4}-[0-9]{2,4})");
            Matcher m = p.matcher(telno);
            if (m.find()) {
                this.telno = m.group();
            }
        }
    }

    /**
     * Applies the same empty check and phone pattern as setTelno to the second number.
     */
    @Override
    public void setTelno2(String telno2) {
        if (MixedStringUtils.isEmpty(telno2)) {
            this.telno2 = telno2;
        } else {
            telno2 = MixedStringUtils.convertNbsp(telno2);
            Pattern p = Pattern.compile("([0-9]{2,4}-[0-9]{3,4}-[0-9]{3,4})|([0-9]{8,12})|([0-9]{2,4}-[0-9]{2,4})");
            Matcher m = p.matcher(telno2);
            if (m.find()) {
                this.telno2 = m.group();
            }
        }
    }

    public TrackingDetailAndroidImpl() {
    }

    @Override
    public String getKind() {
        return kind;
    }

    @Override
    public Integer getLevel() {
        return level;
    }

    @Override
    public String getManName() {
        return manName;
    }

    @Override
    public String getManPic() {
        return manPic;
    }

    @Override
    public String getRemark() {
        return remark;
    }

    @Override
    public String getStCode() {
        return stCode;
    }

    @Override
    public String getStCodeMsg() {
        return stCodeMsg;
    }

    @Override
    public String getTelno() {
        return telno;
    }

    @Override
    public String getTelno2() {
        return telno2;
    }

    @Override
    public Date getTime() {
        return time;
    }

    @Override
    public String getTimeString() {
        return timeString;
    }

    @Override
    public String getWhere() {
        return where;
    }

    @Override
    public void setKind(String kind) {
        this.kind = kind;
    }

    @Override
    public void setLevel(Integer level) {
        this.level = level;
    }

    @Override
    public void setManName(String manName) {
        this.manName = manName;
    }

    @Override
    public void setManPic(String manPic) {
        this.manPic = manPic;
    }

    @Override
    public void setRemark(String remark) {
        this.remark = remark;
    }

    @Override
    public void setStCode(String stCode) {
        this.stCode = stCode;
    }

    @Override
    public void setStCodeMsg(String stCodeMsg) {
        this.stCodeMsg = stCodeMsg;
    }

    @Override
    public void setTime(Date time) {
        this.time = time;
    }

    @Override
    public void setTimeString(String timeString) {
        this.timeString = timeString;
    }

    @Override
    public void setWhere(String where) {
        this.where = where;
    }

    @Override
    public String toString() {
        return "TrackingDetailAndroidImpl{" +
                "time=" + time +
                ", timeString='" + timeString + '\'' +
                ", stCode='" + stCode + '\'' +
                ", stCodeMsg='" + stCodeMsg + '\'' +
                ", where='" + where + '\'' +
                ", kind='" + kind + '\'' +
                ", telno='" + telno + '\'' +
                ", telno2='" + telno2 + '\'' +
                ", remark='" + remark + '\'' +
                ", level=" + level +
                ", manName='" + manName + '\'' +
                ", manPic='" + manPic + '\'' +
                '}';
    }
}
