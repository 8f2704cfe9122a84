/*
 * Represents one row of a registration form: a title, the row's value as a JSON string, the kind
 * of view that shows it, and flags for whether required input is complete and whether the terms
 * were accepted. Gson parses the JSON on demand as either product or user info, and the caller
 * must pick the method that matches what the row holds.
 */
package com.melmero.parcelrequest.model;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * 등록폼에 필요한 정보들을 가지고 있는 모델 클래스
 */
public class RequestRegistrationInfo {

    /**
     * Sets the three given values; isReg and isTerms start as false.
     */
    public RequestRegistrationInfo(String title, String jsonString, ViewType viewType) {
        this.title = title;
        this.jsonString = jsonString;
        this.viewType = viewType;
    }

    /** 각 리스트의 타이틀 */
    public String title;
    /** 각 리스트의 value ( Json ) */
    public String jsonString;
    /** 해당뷰의 타입 */
    public ViewType viewType;
    /** 필수입력 항목이 입력되었는지 true = 필수입력칸이 모두 채워졌다. */
    boolean isReg;
    /** 이용약관 동의 체크 */
    boolean isTerms;

    /**
     * Each value's number equals its declaration position, from 0 for SENDER through 7 for FOOTER.
     */
    public enum ViewType
    {
        SENDER(0),
        ITEM(1),
        COUNT(2),
        RECEIVER(3),
        DATE(4),
        TERMS(5),
        COMPANY(6),
        FOOTER(7)
        ;

        private int value;

        ViewType(int value) {
            this.value = value;
        }

        public int getValue(){
            return this.value;
        }
    }

    /**
     * Leaves viewType null, so getViewType returns null for rows built this way.
     */
    public RequestRegistrationInfo(String title, String jsonString) {
        this.title = title;
        this.jsonString = jsonString;
    }

    public boolean getIsReg() {
        return isReg;
    }

    public String getJsonString() {
        return jsonString;
    }

    public ViewType getViewType() {
        return viewType;
    }

    public boolean isTerms() {
        return isTerms;
    }

    public void setIsTerms(boolean terms) {
        isTerms = terms;
    }

    public void setReg(boolean reg) {
        isReg = reg;
    }

    /**
     * Parses jsonString with no check of viewType; fields with no matching JSON key stay null or
     * 0.
     */
    public RequestInputProductInfo parseProductInfo(){
        Gson gson = new GsonBuilder().create();
        return gson.fromJson(jsonString, RequestInputProductInfo.class);
    }

    public RequestInputUserInfo parseUserInfo(){
        Gson gson = new GsonBuilder().create();
        return gson.fromJson(jsonString, RequestInputUserInfo.class);
    }

    /**
     * isTerms is not part of this text.
     */
    @Override
    public String toString() {
        return "RequestRegistrationInfo{" +
                "title='" + title + '\'' +
                ", jsonString='" + jsonString + '\'' +
                ", viewType=" + viewType +
                ", isReg=" + isReg +
                '}';
    }
}
