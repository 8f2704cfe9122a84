/*
 * Holds one promotion entry: an on/off flag, landing and image links, a package name, a version,
 * action, label, category, message and title strings, and an ad position, with a getter and setter
 * for each. Gson's SerializedName annotations link the JSON keys landing, img and package to the
 * fields landingUrl, imgUrl and packageName. Under Gson's default naming the other fields use
 * their own names as keys.
 */
package com.melmero.smartparcel.model;

import com.google.gson.annotations.SerializedName;

public class TrackingPromotionInfo {
    /**
     * Defaults to false, and AdPostion to 0, when nothing assigns them, for example when the key
     * is absent from JSON parsed by Gson.
     */
    private boolean use;
    @SerializedName("landing")
    private String landingUrl;
    @SerializedName("img")
    private String imgUrl;
    /**
     * package is a Java keyword and cannot name a field, so that JSON key is bound to packageName
     * through this annotation instead.
     */
    @SerializedName("package")
    private String packageName;
    private String version;
    private String action;
    private String label;
    private String category;
    private String msg;
    private String title;
    /**
     * Package-private, unlike the other fields; with no SerializedName, Gson's default naming
     * matches it to the key AdPostion, capital A included.
     */
    int AdPostion;

    public String getAction() {
        return action;
    }

    public int getAdPostion() {
        return AdPostion;
    }

    public String getCategory() {
        return category;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getLabel() {
        return label;
    }

    public String getLandingUrl() {
        return landingUrl;
    }

    public String getMsg() {
        return msg;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getTitle() {
        return title;
    }

    public String getVersion() {
        return version;
    }

    public boolean isUse() {
        return use;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setAdPostion(int adPostion) {
        AdPostion = adPostion;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setLandingUrl(String landingUrl) {
        this.landingUrl = landingUrl;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUse(boolean use) {
        this.use = use;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    @Override
    public String toString() {
        return "TrackingPromotionInfo{" +
                "use=" + use +
                ", landingUrl='" + landingUrl + '\'' +
                ", imgUrl='" + imgUrl + '\'' +
                ", packageName='" + packageName + '\'' +
                ", version='" + version + '\'' +
                ", action='" + action + '\'' +
                ", label='" + label + '\'' +
                ", category='" + category + '\'' +
                ", msg='" + msg + '\'' +
                ", title='" + title + '\'' +
                ", AdPostion=" + AdPostion +
                '}';
    }
}
