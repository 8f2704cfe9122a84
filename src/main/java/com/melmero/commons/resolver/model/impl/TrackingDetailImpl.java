/*
 * Holds one tracking event for a TrackingDetail and also binds it to XML through JAXB, with
 * tracking_details as the root element. The annotated getters name their elements: trans_kind,
 * trans_time, trans_where, trans_telno and trans_telno2, with the Date passed through DateAdapter.
 * The same fields carry @Expose for Gson. setTelno and setTelno2 cut incoming text down to the
 * first phone-like number, while the remaining setters store values unchanged.
 */
package com.melmero.commons.resolver.model.impl;

import com.google.gson.annotations.Expose;
import com.melmero.commons.resolver.DateAdapter;
import com.melmero.commons.resolver.model.TrackingDetail;
import com.melmero.commons.resolver.utils.MixedStringUtils;

import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

@XmlRootElement(name = "tracking_details")
public class TrackingDetailImpl implements TrackingDetail {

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
    private Integer level = 0;

    /**
     * The input passes through convertNbsp first, and only a non-null result is searched for the
     * leftmost dashed 2-4/3-4/3-4 group, run of 8 to 12 digits, or dashed 2-4/2-4 pair. 'Phone
     * 031-123-4567' stores 031-123-4567, while '1588 1234' matches nothing and leaves the field as
     * it was. Since the XML binding sits on the getters, values read from trans_telno reach the
     * field through this setter.
     */
    public void setTelno(String telno) {
        telno = MixedStringUtils.convertNbsp(telno);
        if (telno != null) {
            Pattern p = Pattern.compile("([0-9]{2,4}-[0-9]{3,4}-[0-9]{3,4})|([0-9]{8,12})|([0-9]{2,4}-[0-9]{2,4})");
            Matcher m = p.matcher(telno);
            if (m.find()) {
                this.telno = m.group();
            }
        }
    }

    /**
     * Same conversion, null test and pattern as setTelno, applied to the second number and to
     * trans_telno2 on unmarshal.
     */
    public void setTelno2(String telno2) {
        telno2 = MixedStringUtils.convertNbsp(telno2);
        if (telno2 != null) {
            Pattern p = Pattern.compile("([0-9]{2,4}-[0-9]{3,4}-[0-9]{3,4})|([0-9]{8,12})|([0-9]{2,4}-[0-9]{2,4})");
            Matcher m = p.matcher(telno2);
            if (m.find()) {
                this.telno2 = m.group();
            }
        }
    }

    /**
     * JAXB needs this no-argument constructor to create instances while unmarshalling.
     */
    public TrackingDetailImpl() {


    }

    @XmlElement(name = "trans_kind")
    public String getKind() {
        return kind;
    }

    public Integer getLevel() {
        return level;
    }

    public String getManName() {
        return manName;
    }

    public String getManPic() {
        return manPic;
    }

    public String getRemark() {
        return remark;
    }

    public String getStCode() {
        return stCode;
    }

    public String getStCodeMsg() {
        return stCodeMsg;
    }

    @XmlElement(name = "trans_telno")
    public String getTelno() {
        return telno;
    }

    @XmlElement(name = "trans_telno2")
    public String getTelno2() {
        return telno2;
    }

    /**
     * DateAdapter handles conversion between this Date and the text of trans_time in both
     * directions.
     */
    @XmlElement(name = "trans_time")
    @XmlJavaTypeAdapter(DateAdapter.class)
    public Date getTime() {
        return time;
    }

    public String getTimeString() {
        return timeString;
    }

    @XmlElement(name = "trans_where")
    public String getWhere() {
        return where;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

    public void setManName(String manName) {
        this.manName = manName;
    }

    public void setManPic(String manPic) {
        this.manPic = manPic;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setStCode(String stCode) {
        this.stCode = stCode;
    }

    public void setStCodeMsg(String stCodeMsg) {
        this.stCodeMsg = stCodeMsg;
    }

    public void setTime(Date time) {
        this.time = time;
    }

    public void setTimeString(String timeString) {
        this.timeString = timeString;
    }

    public void setWhere(String where) {
        this.where = where;
    }

    @Override
    public String toString() {
        return "TrackingDetailImpl{" +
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
