/*
 * Base JSON payload with an error flag and message. Subclasses build on it: they call fromJson or
 * toJsonObj here first, then read or add their own keys on the same flat object. The no-argument
 * constructor marks success and the string constructor marks failure.
 */
package com.VeltaVio.safecon.lib.entity;

import com.google.gson.annotations.SerializedName;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseEntity {

    public BaseEntity(){ this.isError = false; }

    public BaseEntity(String errorMsg){ this.isError = true; this.errorMsg = errorMsg; }

    @SerializedName("isError")
    private boolean isError;

    @SerializedName("errorMsg")
    private String errorMsg;

    public String getErrorMsg() {
        return errorMsg;
    }

    public boolean isError() {
        return isError;
    }

    public void setError(boolean error) {
        isError = error;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    /**
     * Missing keys read as false and an empty string through optBoolean and optString. Text that
     * is not a JSON object does not throw; it sets isError to true and stores the parse message.
     */
    public BaseEntity fromJson(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            this.isError = jsonObject.optBoolean("isError");
            this.errorMsg = jsonObject.optString("errorMsg");
        } catch (JSONException e) {
            this.isError = true;
            this.errorMsg = e.getMessage();
        }

        return this;
    }

    /**
     * Returns a fresh object so subclasses can append keys to it. With Android's org.json, putting
     * a null errorMsg leaves that key out.
     */
    public JSONObject toJsonObj() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("isError", this.isError);
            jsonObject.put("errorMsg", this.errorMsg);
        } catch (JSONException e) {
        }

        return jsonObject;
    }
}
