/*
 * Yes/no check result that adds an isOk flag to the base error fields, read from and written to
 * the same flat JSON object.
 */
package com.VeltaVio.safecon.lib.entity;

import com.google.gson.annotations.SerializedName;

import org.json.JSONException;
import org.json.JSONObject;

public class CheckEntity extends BaseEntity {

    @SerializedName("isOk")
    private boolean isOk;

    public CheckEntity() {
    }

    public CheckEntity(String errorMsg) {
        super(errorMsg);
    }

    public boolean isOk() {
        return isOk;
    }

    public void setOk(boolean ok) {
        isOk = ok;
    }

    /**
     * The string is parsed twice, once by the base and once here. On malformed input the base has
     * already set the error, and isOk keeps its previous value.
     */
    public CheckEntity fromJson(String json) {
        super.fromJson(json);
        try {
            JSONObject jsonObject = new JSONObject(json);
            this.isOk = jsonObject.optBoolean("isOk");
        } catch (JSONException e) {
        }

        return this;
    }

    /**
     * For a default instance the output holds isError false and isOk false, and errorMsg is left
     * out while it is null.
     */
    public String toJson() {
        JSONObject jsonObject = super.toJsonObj();
        try {
            jsonObject.put("isOk", this.isOk);
        } catch (JSONException e) {
        }

        if (jsonObject.length() == 0)
            return null;
        else
            return jsonObject.toString();
    }
}
