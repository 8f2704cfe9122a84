/*
 * Partner record made of a ptrSvcSn string and a list of PartnerSiteEntity items, each held as a
 * nested JSON object in the spIdList array. Both parsing and writing hand each item to
 * PartnerSiteEntity, so the item format is defined there. The base class adds the shared error
 * fields at the top level.
 */
package com.VeltaVio.safecon.lib.entity;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PartnerEntity extends BaseEntity {
    @SerializedName("ptrSvcSn")
    private String ptrSvcSn;
    @SerializedName("spIdList")
    private List<PartnerSiteEntity> spIdList;

    public PartnerEntity() {
    }

    public PartnerEntity(String errorMsg) {
        super(errorMsg);
    }

    public String getPtrSvcSn() {
        return ptrSvcSn;
    }

    public List<PartnerSiteEntity> getSpIdList() {
        return spIdList;
    }

    public void setPtrSvcSn(String ptrSvcSn) {
        this.ptrSvcSn = ptrSvcSn;
    }

    public void setSpIdList(List<PartnerSiteEntity> spIdList) {
        this.spIdList = spIdList;
    }

    public PartnerEntity fromJson(String json) {
        super.fromJson(json);
        try {
            JSONObject jsonObject = new JSONObject(json);
            this.ptrSvcSn = jsonObject.optString("ptrSvcSn");
            JSONArray jsonArray = jsonObject.optJSONArray("spIdList");
            // A missing or empty array leaves spIdList unchanged rather than making an empty list,
            // so on a new instance it stays null.
            if (jsonArray != null && jsonArray.length() > 0) {
                this.spIdList = new ArrayList<>();
                int size = jsonArray.length();
                for (int i = 0; i < size; i++) {
                    // optString returns an object element's JSON text, which the item then parses
                    // again. A non-object element, such as a number, gives an item whose isError
                    // is set by the base parser.
                    String strObj = jsonArray.optString(i);
                    PartnerSiteEntity partnerSiteEntity = new PartnerSiteEntity();
                    partnerSiteEntity.fromJson(strObj);
                    this.spIdList.add(partnerSiteEntity);
                }
            }

        } catch (JSONException e) {
        }

        return this;
    }

    public String toJson() {
        JSONObject jsonObject = super.toJsonObj();
        try {
            jsonObject.put("ptrSvcSn", this.ptrSvcSn);
            // Only a non-empty list is written. A null or empty list produces no spIdList key,
            // which fromJson reads back as a null field.
            if (getSpIdList() != null && getSpIdList().size() > 0) {
                JSONArray jsonArray = new JSONArray();
                int size = getSpIdList().size();
                for (int i = 0; i < size; i++) {
                    PartnerSiteEntity p = this.getSpIdList().get(i);
                    // A JSONException from any item stops the loop and the array is never
                    // attached, while ptrSvcSn stays in the output.
                    jsonArray.put(new JSONObject(p.toJson()));
                }
                if (jsonArray.length() > 0) {
                    jsonObject.put("spIdList", jsonArray);
                }
            }
        } catch (JSONException e) {
        }

        if (jsonObject.length() == 0)
            return null;
        else
            return jsonObject.toString();
    }
}
