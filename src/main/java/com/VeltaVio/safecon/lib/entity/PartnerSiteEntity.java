/*
 * One partner site entry: spId, siteId and a userID/userPW pair, kept as plain strings. It is
 * written as a flat JSON object together with the base error fields, and PartnerEntity creates and
 * emits one per array element.
 */
package com.VeltaVio.safecon.lib.entity;

import com.google.gson.annotations.SerializedName;

import org.json.JSONException;
import org.json.JSONObject;

public class PartnerSiteEntity extends BaseEntity {

    @SerializedName("spId")
    private String spId;

    @SerializedName("siteId")
    private String siteId;

    @SerializedName("userID")
    private String userID;

    @SerializedName("userPW")
    private String userPW;

    public String getSpId() {
        return spId;
    }

    public String getSiteId() {
        return siteId;
    }

    public String getUserID() {
        return userID;
    }

    public String getUserPW() {
        return userPW;
    }

    public void setSpId(String spId) {
        this.spId = spId;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public void setUserPW(String userPW) {
        this.userPW = userPW;
    }

    public PartnerSiteEntity() {
    }

    public PartnerSiteEntity(String errorMsg) {
        super(errorMsg);
    }

    public PartnerSiteEntity fromJson(String json) {
        super.fromJson(json);
        try {
            JSONObject jsonObject = new JSONObject(json);
            // Missing spId, userID and userPW keys read as empty strings.
            this.spId = jsonObject.optString("spId");
            // "siteId" takes precedence over the older "ptrSvcId" key
            if (jsonObject.has("ptrSvcId"))
                this.siteId = jsonObject.optString("ptrSvcId");
            // With only "ptrSvcId": "A", siteId becomes "A". With both that and "siteId": "B",
            // this second check overwrites it to "B". With neither key, siteId keeps its previous
            // value, which is null on a new instance.
            if (jsonObject.has("siteId"))
                this.siteId = jsonObject.optString("siteId");
            this.userID = jsonObject.optString("userID");
            this.userPW = jsonObject.optString("userPW");

        } catch (JSONException e) {
        }

        return this;
    }

    /**
     * siteId is always written under its current key, so input that used ptrSvcId comes out as
     * siteId. Null fields are left out.
     */
    public String toJson() {
        JSONObject jsonObject = super.toJsonObj();
        try {
            jsonObject.put("spId", this.spId);
            jsonObject.put("siteId", this.siteId);
            jsonObject.put("userID", this.userID);
            jsonObject.put("userPW", this.userPW);
        } catch (JSONException e) {
        }

        if (jsonObject.length() == 0)
            return null;
        else
            return jsonObject.toString();
    }
}
