/*
 * Holds the mdn and uiccid strings and converts them to and from a flat JSON object. Unlike the
 * other entities it carries no error fields.
 */
package com.VeltaVio.safecon.lib.entity;

import com.google.gson.annotations.SerializedName;

import org.json.JSONException;
import org.json.JSONObject;

public class MCertEntity {

    @SerializedName("mdn")
    private String mdn;

    @SerializedName("uiccid")
    private String uiccid;

    public String getMdn() {
        return mdn;
    }

    public String getUiccid() {
        return uiccid;
    }

    public void setMdn(String mdn) {
        this.mdn = mdn;
    }

    public void setUiccid(String uiccid) {
        this.uiccid = uiccid;
    }

    /**
     * Missing keys become empty strings. Malformed input is ignored and leaves both fields
     * unchanged, so a caller cannot tell a parse failure from stored values.
     */
    public MCertEntity fromJson(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            this.mdn = jsonObject.optString("mdn");
            this.uiccid = jsonObject.optString("uiccid");
        } catch (JSONException e) {
        }

        return this;
    }

    public String toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("mdn", this.mdn);
            jsonObject.put("uiccid", this.uiccid);
        } catch (JSONException e) {
        }

        // Null only when both fields are null, because put drops null values and leaves the object
        // empty.
        if (jsonObject.length() == 0)
            return null;
        else
            return jsonObject.toString();
    }

}
