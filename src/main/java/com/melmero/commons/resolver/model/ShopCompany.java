/*
 * Holds a shop's identity and display data, filled either through setters after the no-arg
 * constructor or from a raw map whose keys equal the field names. Only code and name carry
 * @Expose, so a Gson instance built to honor that annotation serializes just those two. The map
 * constructor casts each value straight to String or Boolean, so a value of another type throws
 * ClassCastException, while an absent key leaves the field null. subNames is the one derived
 * field: a comma-joined string is split and each piece has its whitespace removed.
 */
package com.melmero.commons.resolver.model;

import com.google.gson.annotations.Expose;
import com.melmero.commons.resolver.utils.MixedStringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ShopCompany {
    @Expose
    private String code;
    @Expose
    private String name;
    private String tel;
    private String homepageUrl;
    private String purchaseInfoUrl;
    private String productInfoUrl;
    private Boolean trendsAve;
    private Boolean darkTheme;
    private Boolean use;
    /**
     * Starts as an empty list so the map constructor can append to it and the no-arg constructor
     * yields an empty list rather than null; setSubNames can later swap in any list, null
     * included.
     */
    private List<String> subNames = new ArrayList<>();
    private String logoFile;
    private String backGroundColor;

    /**
     * Every field except subNames stays null until its setter runs.
     */
    @SuppressWarnings("unused")
    public ShopCompany() {
    }

    /**
     * Unlike ParcelCompany, no value here is unboxed and the sub-name string is null-checked, so
     * missing keys never throw; only a null map does, at the first get.
     */
    @SuppressWarnings("unchecked")
    public ShopCompany(final Map<String, Object> map) {
        code = (String) map.get("code");
        name = (String) map.get("name");
        tel = (String) map.get("tel");
        homepageUrl = (String) map.get("homepageUrl");
        purchaseInfoUrl = (String) map.get("purchaseInfoUrl");
        productInfoUrl = (String) map.get("productInfoUrl");
        trendsAve = (Boolean) map.get("trendsAve");
        darkTheme = (Boolean) map.get("darkTheme");
        use = (Boolean) map.get("use");

        // A missing key gives an empty array and so an empty list, but an empty string splits into
        // one empty piece, so one entry is still added.
        final String rawSubNames = (String) map.get("subNames");
        // "A, B ,C" splits into "A", " B " and "C", each then passed through deleteWhitespace. A
        // trailing comma adds no piece: "A,B," gives two.
        final String[] subNamesSplit = rawSubNames == null ? new String[0] : rawSubNames.split(",");

        // Appends to the list created at the field, which is empty here because the constructor
        // runs once.
        if (subNamesSplit.length > 0) for (final String subName : subNamesSplit)
            this.subNames.add(MixedStringUtils.deleteWhitespace(subName));

        logoFile = (String) map.get("logoFile");
        backGroundColor = (String) map.get("backGroundColor");
    }

    public String getBackGroundColor() {
        return (backGroundColor);
    }

    public String getCode() {
        return (code);
    }

    public Boolean getDarkTheme() {
        return (darkTheme);
    }

    public String getHomepageUrl() {
        return (homepageUrl);
    }

    public String getLogoFile() {
        return (logoFile);
    }

    public String getName() {
        return (name);
    }

    public String getProductInfoUrl() {
        return (productInfoUrl);
    }

    public String getPurchaseInfoUrl() {
        return (purchaseInfoUrl);
    }

    /**
     * Returns the internal list, so changes through it affect this object.
     */
    public List<String> getSubNames() {
        return (subNames);
    }

    public String getTel() {
        return (tel);
    }

    public Boolean getTrendsAve() {
        return (trendsAve);
    }

    public Boolean getUse() {
        return (use);
    }

    public void setBackGroundColor(String backGroundColor) {
        this.backGroundColor = backGroundColor;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDarkTheme(Boolean darkTheme) {
        this.darkTheme = darkTheme;
    }

    public void setHomepageUrl(String homepageUrl) {
        this.homepageUrl = homepageUrl;
    }

    public void setLogoFile(String logoFile) {
        this.logoFile = logoFile;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProductInfoUrl(String productInfoUrl) {
        this.productInfoUrl = productInfoUrl;
    }

    public void setPurchaseInfoUrl(String purchaseInfoUrl) {
        this.purchaseInfoUrl = purchaseInfoUrl;
    }

    /**
     * Replaces the list outright instead of merging.
     */
    public void setSubNames(List<String> subNames) {
        this.subNames = subNames;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public void setTrendsAve(Boolean trendsAve) {
        this.trendsAve = trendsAve;
    }

    public void setUse(Boolean use) {
        this.use = use;
    }

    /**
     * Prints all twelve fields; a null String field appears as 'null' inside its quotes, the same
     * as the literal text null.
     */
    @Override
    public String toString() {
        return (
                "ShopCompany{" +
                        "code='" + code + '\'' +
                        ", name='" + name + '\'' +
                        ", tel='" + tel + '\'' +
                        ", homepageUrl='" + homepageUrl + '\'' +
                        ", purchaseInfoUrl='" + purchaseInfoUrl + '\'' +
                        ", productInfoUrl='" + productInfoUrl + '\'' +
                        ", trendsAve=" + trendsAve +
                        ", darkTheme=" + darkTheme +
                        ", use=" + use +
                        ", subNames=" + subNames +
                        ", logoFile='" + logoFile + '\'' +
                        ", backGroundColor='" + backGroundColor + '\'' +
                        '}'
        );
    }
}
