/*
 * Holds the configuration of one shopping site as a mutable bean. This covers its code and name,
 * its login, logout, order and purchase pages with their rules, its social-login entries, and its
 * image, text and colour values for light and dark display. Instances come from the no-argument
 * constructor plus setters, from the positional constructor, or from a map of keys to values. The
 * map constructor is the only one that reads the social-login, type and display fields, and it
 * splits a comma-separated alias string into subNames. Only code and name carry @Expose, so a Gson
 * instance set to exclude unexposed fields writes just those two.
 */
package com.melmero.commons.shopping.model;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ShopDiaryCompany {
    /**
     * Neither constructor fills this; it is set only through setConnectedTime, and toString does
     * not show it.
     */
    private String connectedTime;

    public boolean isSuccessLastLogin() {
        return isSuccessLastLogin;
    }

    public void setSuccessLastLogin(boolean successLastLogin) {
        isSuccessLastLogin = successLastLogin;
    }

    /**
     * Defaults to false and, like connectedTime, is left untouched by both constructors and by
     * toString.
     */
    private boolean isSuccessLastLogin;

    public String getConnectedTime() {
        return connectedTime;
    }

    public void setConnectedTime(String connectedTime) {
        this.connectedTime = connectedTime;
    }
    @Expose
    private String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    @Expose
    private String name;
    private String homepageUrl;
    private String loginUrl;

    public String getLoginUrl() {
        return loginUrl;
    }

    public void setLoginUrl(String loginUrl) {
        this.loginUrl = loginUrl;
    }

    private String purchaseInfoUrl;
    private String loginRule;
    private String jsLocate;
    private String logoutUrl;
    private String loginImg;
    private String iconImg;
    private boolean isDirect;
    private boolean isUse;
    /**
     * Defaults to false; the map constructor never reads a value for it, so map-built instances
     * always keep false unless the setter is called.
     */
    private boolean isAutoLogin = false;
    private String idHint;
    private String pwHint;
    private boolean isConstruct = false;
    /**
     * The map constructor overwrites this empty default with the map's value, which is null when
     * the key is absent.
     */
    private String idSnippet = "";
    private String loginImgUrl;
    private String iconImgUrl;
    private boolean isUseTitle;
    private String loginTitle;
    private String purchaseTitle;
    /**
     * Starts as an empty mutable list so the map constructor can append to it; the positional
     * constructor and setSubNames replace it with the caller's list, which may be null.
     */
    private List<String> subNames = new ArrayList<String>();
    private String mainUrl;
    private String postloginRule;
    private String postURL;
    private String capchaRule;
    private String orderUrl;

    /**
     * Defaults to 0 and is changed only through setCategory; no constructor reads it and toString
     * leaves it out.
     */
    private int category = 0;

    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public String getNewIconImg() {
        return newIconImg;
    }

    public void setNewIconImg(String newIconImg) {
        this.newIconImg = newIconImg;
    }

    /**
     * Set by the positional constructor and its setter; the map constructor leaves it null.
     */
    private String newIconImg;


    private String snsLogins;
    private String naverLogin;
    private String facebookLogin;
    private String kakaoLogin;
    private String paycoLogin;
    private String lottemartLogin;
    private String type;

    private String darkFloatingImg;
    private String darkIconImg;

    private String lightFloatingImg;
    private String lightIconImg;
    private String transparentLogoImg;
    private String darkTransparentLogoImg;

    private String failedText;
    private String failedTextColor;
    private String darkFailedTextColor;
    private String failedBoxColor;
    private String darkFailedBoxColor;

    private String eventBoxText;
    private String eventBoxColor;
    private String darkEventBoxColor;
    private String eventTextColor;
    private String darkEventTextColor;

    /**
     * Copies every character that Character.isWhitespace rejects into a buffer sized to the input,
     * then builds a string from the first count slots. Null or empty input is passed back
     * unchanged. Example: " b c" has length 4, count ends at 2, and the result is "bc".
     */
    private String deleteWhitespace(String str) {
        if (isEmpty(str)) {
            return str;
        } else {
            int sz = str.length();
            char[] chs = new char[sz];
            int count = 0;

            for(int i = 0; i < sz; ++i) {
                if (!Character.isWhitespace(str.charAt(i))) {
                    chs[count++] = str.charAt(i);
                }
            }

            // Nothing was removed, so the original instance is returned instead of a new copy.
            if (count == sz) {
                return str;
            } else {
                return new String(chs, 0, count);
            }
        }
    }

    public String getOrderUrl() {
        return orderUrl;
    }

    public void setOrderUrl(String orderUrl) {
        this.orderUrl = orderUrl;
    }

    public String getCapchaRule() {
        return capchaRule;
    }

    public void setCapchaRule(String capchaRule) {
        this.capchaRule = capchaRule;
    }

    public String getPostURL() {
        return postURL;
    }

    public void setPostURL(String postURL) {
        this.postURL = postURL;
    }

    public String getPostloginRule() {
        return postloginRule;
    }

    public void setPostloginRule(String postloginRule) {
        this.postloginRule = postloginRule;
    }

    public String getIconImgUrl() {
        return iconImgUrl;
    }

    public void setIconImgUrl(String iconImgUrl) {
        this.iconImgUrl = iconImgUrl;
    }

    public String getMainUrl() {
        return mainUrl;
    }

    public void setMainUrl(String mainUrl) {
        this.mainUrl = mainUrl;
    }

    /**
     * Returns the live list, not a copy, so changes made by the caller show up in this object.
     */
    public List<String> getSubNames() {
        return subNames;
    }

    public void setSubNames(List<String> subNames) {
        this.subNames = subNames;
    }

    public ShopDiaryCompany() {
    }

    /**
     * Assigns each argument to the field of the same name and stores subNames by reference. It
     * does not set category, the social-login fields, type, or any image, text or colour display
     * field, so those stay at their defaults.
     */
    public ShopDiaryCompany(String code, String name, String homepageUrl, String loginUrl, String purchaseInfoUrl, String loginRule, String jsLocate, String logoutUrl, String loginImg, String iconImg, boolean isDirect, boolean isUse, boolean isAutoLogin, String idHint, String pwHint, boolean isConstruct, String idSnippet, String loginImgUrl, String iconImgUrl, boolean isUseTitle, String loginTitle, String purchaseTitle, List<String> subNames, String mainUrl, String postloginRule, String postURL, String capchaRule, String orderUrl, String newIconImg) {
        this.code = code;
        this.name = name;
        this.homepageUrl = homepageUrl;
        this.loginUrl = loginUrl;
        this.purchaseInfoUrl = purchaseInfoUrl;
        this.loginRule = loginRule;
        this.jsLocate = jsLocate;
        this.logoutUrl = logoutUrl;
        this.loginImg = loginImg;
        this.iconImg = iconImg;
        this.isDirect = isDirect;
        this.isUse = isUse;
        this.isAutoLogin = isAutoLogin;
        this.idHint = idHint;
        this.pwHint = pwHint;
        this.isConstruct = isConstruct;
        this.idSnippet = idSnippet;
        this.loginImgUrl = loginImgUrl;
        this.iconImgUrl = iconImgUrl;
        this.isUseTitle = isUseTitle;
        this.loginTitle = loginTitle;
        this.purchaseTitle = purchaseTitle;
        this.subNames = subNames;
        this.mainUrl = mainUrl;
        this.postloginRule = postloginRule;
        this.postURL = postURL;
        this.capchaRule = capchaRule;
        this.orderUrl = orderUrl;
        this.newIconImg = newIconImg;
    }

    /**
     * Reads each field from the map by key and casts it. A missing String key just leaves that
     * field null. Each boolean key (isDirect, isUse, isConstruct, isUseTitle) must hold a Boolean:
     * a null value throws NullPointerException on unboxing, and another type throws
     * ClassCastException. isAutoLogin, newIconImg, category, connectedTime and isSuccessLastLogin
     * are not read.
     */
    public ShopDiaryCompany(Map<String, Object> row) {
        this.code = (String)row.get("code");
        this.name = (String)row.get("name");
        this.homepageUrl = (String)row.get("homepageUrl");
        this.loginUrl = (String)row.get("loginUrl");
        this.purchaseInfoUrl = (String)row.get("purchaseInfoUrl");
        this.loginRule = (String)row.get("loginRule");
        this.jsLocate = (String)row.get("jsLocate");
        this.logoutUrl = (String)row.get("logoutUrl");
        this.loginImg = (String)row.get("loginImg");
        this.iconImg = (String)row.get("iconImg");
        this.isDirect = (boolean)row.get("isDirect");
        this.isUse = (boolean)row.get("isUse");
        this.idHint = (String)row.get("idHint");
        this.pwHint = (String)row.get("pwHint");
        this.isConstruct = (boolean)row.get("isConstruct");
        this.idSnippet = (String)row.get("idSnippet");
        // comma separated alternative names, stored without whitespace
        String strSubNames = (String)row.get("strSubName");
        // strSubName must be present, since split is called on it directly. Example: " a, b ,c"
        // becomes [a, b, c], and "a,,b" keeps an empty middle entry. The input "" yields one empty
        // entry, while "," yields none, because split drops trailing empty strings.
        String[] subNameArrays = strSubNames.split(",");
        if(subNameArrays.length > 0) {
            for (String cell : subNameArrays) {
                // Whitespace inside an alias is removed as well as at its ends, so "a b" is stored
                // as "ab"; entries are appended to the list created at the field declaration.
                this.subNames.add(deleteWhitespace(cell));
            }
        }
        this.loginImgUrl = (String)row.get("loginImgUrl");
        this.iconImgUrl = (String)row.get("iconImgUrl");
        this.isUseTitle = (boolean)row.get("isUseTitle");
        this.loginTitle = (String)row.get("loginTitle");
        this.purchaseTitle = (String)row.get("purchaseTitle");
        this.mainUrl = (String)row.get("mainUrl");
        this.postloginRule = (String)row.get("postloginRule");
        this.postURL = (String)row.get("postURL");
        this.capchaRule = (String)row.get("capchaRule");
        this.orderUrl = (String)row.get("orderUrl");

        // snsLogins and the per-provider login fields below are filled only here; the positional
        // constructor leaves them null.
        this.snsLogins = (String)row.get("snsLogins");

        this.naverLogin = (String)row.get("naverLogin");
        this.facebookLogin = (String)row.get("facebookLogin");
        this.kakaoLogin = (String)row.get("kakaoLogin");
        this.paycoLogin = (String)row.get("paycoLogin");
        this.lottemartLogin = (String)row.get("lottemartLogin");

        this.type = (String)row.get("type");

        // The image, failed-state and event-box values are likewise read only by this constructor;
        // otherwise they can be set only through their setters.
        this.darkFloatingImg = (String)row.get("darkFloatingImg");
        this.darkIconImg = (String)row.get("darkIconImg");
        this.lightFloatingImg = (String)row.get("lightFloatingImg");
        this.lightIconImg = (String)row.get("lightIconImg");
        this.transparentLogoImg = (String)row.get("transparentLogoImg");
        this.darkTransparentLogoImg = (String)row.get("darkTransparentLogoImg");
        this.failedText = (String)row.get("failedText");
        this.failedTextColor = (String)row.get("failedTextColor");
        this.darkFailedTextColor = (String)row.get("darkFailedTextColor");
        this.failedBoxColor = (String)row.get("failedBoxColor");
        this.darkFailedBoxColor = (String)row.get("darkFailedBoxColor");

        this.eventBoxText = (String)row.get("eventBoxText");
        this.eventBoxColor = (String)row.get("eventBoxColor");
        this.darkEventBoxColor = (String)row.get("darkEventBoxColor");
        this.eventTextColor = (String)row.get("eventTextColor");
        this.darkEventTextColor = (String)row.get("darkEventTextColor");
    }

    /**
     * True for null or zero-length text only; a string made of spaces counts as not empty here.
     */
    private boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHomepageUrl() {
        return homepageUrl;
    }

    public void setHomepageUrl(String homepageUrl) {
        this.homepageUrl = homepageUrl;
    }

    public String getLoginRule() {
        return loginRule;
    }

    public void setLoginRule(String loginRule) {
        this.loginRule = loginRule;
    }

    public String getPurchaseInfoUrl() {
        return purchaseInfoUrl;
    }

    public void setPurchaseInfoUrl(String purchaseInfoUrl) {
        this.purchaseInfoUrl = purchaseInfoUrl;
    }

    public String getJsLocate() {
        return jsLocate;
    }

    public void setJsLocate(String jsLocate) {
        this.jsLocate = jsLocate;
    }

    public String getLogoutUrl() {
        return logoutUrl;
    }

    public void setLogoutUrl(String logoutUrl) {
        this.logoutUrl = logoutUrl;
    }

    public String getLoginImg() {
        return loginImg;
    }

    public void setLoginImg(String loginImg) {
        this.loginImg = loginImg;
    }

    public String getIconImg() {
        return iconImg;
    }

    public void setIconImg(String iconImg) {
        this.iconImg = iconImg;
    }

    public boolean isDirect() {
        return isDirect;
    }

    public void setDirect(boolean direct) {
        isDirect = direct;
    }

    public boolean isUse() {
        return isUse;
    }

    public void setUse(boolean use) {
        isUse = use;
    }

    public String getIdHint() {
        return idHint;
    }

    public void setIdHint(String idHint) {
        this.idHint = idHint;
    }

    public String getPwHint() {
        return pwHint;
    }

    public void setPwHint(String pwHint) {
        this.pwHint = pwHint;
    }

    public boolean isConstruct() {
        return isConstruct;
    }

    public void setConstruct(boolean construct) {
        isConstruct = construct;
    }

    public String getIdSnippet() {
        return idSnippet;
    }

    public void setIdSnippet(String idSnippet) {
        this.idSnippet = idSnippet;
    }

    public String getLoginImgUrl() {
        return loginImgUrl;
    }

    public void setLoginImgUrl(String loginImgUrl) {
        this.loginImgUrl = loginImgUrl;
    }

    public boolean isUseTitle() {
        return isUseTitle;
    }

    public void setUseTitle(boolean useTitle) {
        isUseTitle = useTitle;
    }

    public String getLoginTitle() {
        return loginTitle;
    }

    public void setLoginTitle(String loginTitle) {
        this.loginTitle = loginTitle;
    }

    public String getPurchaseTitle() {
        return purchaseTitle;
    }

    public void setPurchaseTitle(String purchaseTitle) {
        this.purchaseTitle = purchaseTitle;
    }

    public boolean isAutoLogin() {
        return isAutoLogin;
    }

    public void setAutoLogin(boolean autoLogin) {
        isAutoLogin = autoLogin;
    }

    public String getSnsLogins() {
        return snsLogins;
    }

    public void setSnsLogins(String snsLogins) {
        this.snsLogins = snsLogins;
    }

    public String getNaverLogin() {
        return naverLogin;
    }

    public void setNaverLogin(String naverLogin) {
        this.naverLogin = naverLogin;
    }

    public String getFacebookLogin() {
        return facebookLogin;
    }

    public void setFacebookLogin(String facebookLogin) {
        this.facebookLogin = facebookLogin;
    }

    public String getKakaoLogin() {
        return kakaoLogin;
    }

    public void setKakaoLogin(String kakaoLogin) {
        this.kakaoLogin = kakaoLogin;
    }

    public String getPaycoLogin() {
        return paycoLogin;
    }

    public void setPaycoLogin(String paycoLogin) {
        this.paycoLogin = paycoLogin;
    }

    public String getLottemartLogin() {
        return lottemartLogin;
    }

    public void setLottemartLogin(String lottemartLogin) {
        this.lottemartLogin = lottemartLogin;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDarkFloatingImg() {
        return darkFloatingImg;
    }

    public void setDarkFloatingImg(String darkFloatingImg) {
        this.darkFloatingImg = darkFloatingImg;
    }

    public String getDarkIconImg() {
        return darkIconImg;
    }

    public void setDarkIconImg(String darkIconImg) {
        this.darkIconImg = darkIconImg;
    }

    public String getLightFloatingImg() {
        return lightFloatingImg;
    }

    public void setLightFloatingImg(String lightFloatingImg) {
        this.lightFloatingImg = lightFloatingImg;
    }

    public String getLightIconImg() {
        return lightIconImg;
    }

    public void setLightIconImg(String lightIconImg) {
        this.lightIconImg = lightIconImg;
    }

    public String getTransparentLogoImg() {
        return transparentLogoImg;
    }

    public void setTransparentLogoImg(String transparentLogoImg) {
        this.transparentLogoImg = transparentLogoImg;
    }

    public String getDarkTransparentLogoImg() {
        return darkTransparentLogoImg;
    }

    public void setDarkTransparentLogoImg(String darkTransparentLogoImg) {
        this.darkTransparentLogoImg = darkTransparentLogoImg;
    }

    public String getFailedText() {
        return failedText;
    }

    public void setFailedText(String failedText) {
        this.failedText = failedText;
    }

    public String getFailedTextColor() {
        return failedTextColor;
    }

    public void setFailedTextColor(String failedTextColor) {
        this.failedTextColor = failedTextColor;
    }

    public String getDarkFailedTextColor() {
        return darkFailedTextColor;
    }

    public void setDarkFailedTextColor(String darkFailedTextColor) {
        this.darkFailedTextColor = darkFailedTextColor;
    }

    public String getFailedBoxColor() {
        return failedBoxColor;
    }

    public void setFailedBoxColor(String failedBoxColor) {
        this.failedBoxColor = failedBoxColor;
    }

    public String getDarkFailedBoxColor() {
        return darkFailedBoxColor;
    }

    public void setDarkFailedBoxColor(String darkFailedBoxColor) {
        this.darkFailedBoxColor = darkFailedBoxColor;
    }

    public String getEventBoxText() {
        return eventBoxText;
    }

    public void setEventBoxText(String eventBoxText) {
        this.eventBoxText = eventBoxText;
    }

    public String getEventBoxColor() {
        return eventBoxColor;
    }

    public void setEventBoxColor(String eventBoxColor) {
        this.eventBoxColor = eventBoxColor;
    }

    public String getDarkEventBoxColor() {
        return darkEventBoxColor;
    }

    public void setDarkEventBoxColor(String darkEventBoxColor) {
        this.darkEventBoxColor = darkEventBoxColor;
    }

    public String getEventTextColor() {
        return eventTextColor;
    }

    public void setEventTextColor(String eventTextColor) {
        this.eventTextColor = eventTextColor;
    }

    public String getDarkEventTextColor() {
        return darkEventTextColor;
    }

    public void setDarkEventTextColor(String darkEventTextColor) {
        this.darkEventTextColor = darkEventTextColor;
    }

    /**
     * Lists the identifying, URL, rule and login fields through type, then newIconImg. category,
     * connectedTime, isSuccessLastLogin and all image, text and colour display fields other than
     * newIconImg are not included.
     */
    @Override
    public String toString() {
        return "ShopDiaryCompany{" +
                "code='" + code + '\'' +
                ", name='" + name + '\'' +
                ", homepageUrl='" + homepageUrl + '\'' +
                ", loginUrl='" + loginUrl + '\'' +
                ", purchaseInfoUrl='" + purchaseInfoUrl + '\'' +
                ", loginRule='" + loginRule + '\'' +
                ", jsLocate='" + jsLocate + '\'' +
                ", logoutUrl='" + logoutUrl + '\'' +
                ", loginImg='" + loginImg + '\'' +
                ", iconImg='" + iconImg + '\'' +
                ", isDirect=" + isDirect +
                ", isUse=" + isUse +
                ", isAutoLogin=" + isAutoLogin +
                ", idHint='" + idHint + '\'' +
                ", pwHint='" + pwHint + '\'' +
                ", isConstruct=" + isConstruct +
                ", idSnippet='" + idSnippet + '\'' +
                ", loginImgUrl='" + loginImgUrl + '\'' +
                ", iconImgUrl='" + iconImgUrl + '\'' +
                ", isUseTitle=" + isUseTitle +
                ", loginTitle='" + loginTitle + '\'' +
                ", purchaseTitle='" + purchaseTitle + '\'' +
                ", subNames=" + subNames +
                ", mainUrl='" + mainUrl + '\'' +
                ", postloginRule='" + postloginRule + '\'' +
                ", postURL='" + postURL + '\'' +
                ", capchaRule='" + capchaRule + '\'' +
                ", orderUrl='" + orderUrl + '\'' +
                ", snsLogins='" + snsLogins + '\'' +
                ", naverLogin='" + naverLogin + '\'' +
                ", facebookLogin='" + facebookLogin + '\'' +
                ", kakaoLogin='" + kakaoLogin + '\'' +
                ", paycoLogin='" + paycoLogin + '\'' +
                ", lottemartLogin='" + lottemartLogin + '\'' +
                ", type='" + type + '\'' +
                ", newIconImg='" + newIconImg + '\'' +
                '}';
    }
}
