/*
 * Holds the configuration and status of one shop: whether it is enabled, login and captcha
 * settings, social-login values, notice texts and URLs, a timeout and many feature flags. There is
 * no constructor, so every field starts at its Java default (false, null or 0) except useBorder,
 * which starts true. Values are filled in through the setters and read back through the getters;
 * getTimeOut is the one getter that substitutes a value. shopCode, shopName, msg and isCapcha have
 * getters but no setter, so code outside this class must write those package-private fields
 * directly.
 */
package com.melmero.shopping.model;

import android.text.TextUtils;

import java.util.ArrayList;

public class ShoppingDiaryStatus {

	/**
	 * enable and isConstruct default to false, so a freshly created status reads as disabled until
	 * setEnable(true) is called.
	 */
	boolean enable;
	boolean isConstruct;
	String shopCode;
	String shopName;
	String msg;
	String loginType;
	String workType;
	/**
	 * postURL, loginCheckUrl and the captcha and auth URL fields are stored as given; nothing here
	 * checks their format or whether they are null.
	 */
	String postURL;
	String returnMsg;
	boolean isCapcha;
	boolean useLibLogin;
	boolean useLibGathering;
	String loginCheckUrl;
	/**
	 * snsLogins and the four per-provider login strings are free text that is read back unchanged;
	 * enableSNSLogin and useOnlySns are separate boolean switches that no method here derives from
	 * them.
	 */
	String snsLogins;
	String naverLogin;
	String facebookLogin;
	String kakaoLogin;
	String paycoLogin;
	/**
	 * captchaLoginRule, captchaCheckText, captchaCheckUrl and captchaCheckAlert are plain Strings
	 * passed through unchanged; isCapcha and isSecureCaptcha are independent flags that no method
	 * here links to them.
	 */
	String captchaLoginRule;
	boolean isSecureCaptcha;
	String captchaCheckText;
	String captchaCheckUrl;
	String captchaCheckAlert;
	String standardDate;
	String encodingType;
	/**
	 * authCheckMsgs and authCheckUrls are each one String; no method here splits them into parts.
	 */
	String authCheckMsgs;
	String authCheckUrls;
	String loginErrMsg;
	String agentType;
	/**
	 * useCustomNotice and useBindedNotice are booleans kept apart from the customNotice text and
	 * URL fields; no method here requires the texts to be present when a flag is set.
	 */
	boolean useOnlySns;
	boolean useCustomNotice;
	String customNoticeUrl;
	String customNoticeTitle;
	String customNoticeSpanMsg;
	String customNoticeDirectUrl;
	boolean useBindedNotice;
	/**
	 * timeOut is read through getTimeOut, which replaces the default 0 with 150000.
	 */
	int timeOut;
	boolean useMultiTask;
	/**
	 * shopNames starts null; the getter returns the stored list itself, so callers that modify it
	 * change this object's state.
	 */
	ArrayList<String> shopNames;
	boolean isNewSupportShop;
	String newSupportImg;
	/**
	 * useBorder is the only field with a non-default initial value: it starts true, so a status
	 * that was never passed to setUseBorder(false) reports a border.
	 */
	boolean useBorder = true;
	boolean emptyDetailUrl;
	boolean disableAccount;
	boolean disableAutoLogin;
	/**
	 * isCrawlerV4, isChameleonV2, isSmart, smartSupportImg, customPolling, isSmartChameleon and
	 * enableSNSLogin are not included in toString, so they must be checked through their getters
	 * when debugging.
	 */
	boolean isCrawlerV4;
	boolean isChameleonV2;
	boolean isSmart;
	String smartSupportImg;
	boolean isFavorite;
	boolean customPolling;
	boolean isSmartChameleon;
	String noticeText;
	String noticeTextUrl;
	boolean enableSNSLogin;

	/**
	 * Returns the isConstruct field as set by setIsConstruct; a null or empty shopCode is caught
	 * by TextUtils.isEmpty before equals is called, so the check cannot throw.
	 */
	public boolean isConstruct() {
		if(!TextUtils.isEmpty(shopCode) && (shopCode.equals("03") || shopCode.equals("14")) ) {
			return isConstruct;
		} else {
			return isConstruct;
		}
	}

	public String getAgentType() {
		return agentType;
	}

	public String getAuthCheckMsgs() {
		return authCheckMsgs;
	}

	public String getAuthCheckUrls() {
		return authCheckUrls;
	}

	public String getCaptchaCheckAlert() {
		return captchaCheckAlert;
	}

	public String getCaptchaCheckText() {
		return captchaCheckText;
	}

	public String getCaptchaCheckUrl() {
		return captchaCheckUrl;
	}

	public String getCaptchaLoginRule() {
		return captchaLoginRule;
	}

	public String getCustomNoticeDirectUrl() {
		return customNoticeDirectUrl;
	}

	public String getCustomNoticeSpanMsg() {
		return customNoticeSpanMsg;
	}

	public String getCustomNoticeTitle() {
		return customNoticeTitle;
	}

	public String getCustomNoticeUrl() {
		return customNoticeUrl;
	}

	public String getEncodingType() {
		return encodingType;
	}

	public String getFacebookLogin() {
		return facebookLogin;
	}

	public String getKakaoLogin() {
		return kakaoLogin;
	}

	public String getLoginCheckUrl() {
		return loginCheckUrl;
	}

	public String getLoginErrMsg() {
		return loginErrMsg;
	}

	public String getLoginType() {
		return loginType;
	}

	public String getMsg() {
		return msg;
	}

	public String getNaverLogin() {
		return naverLogin;
	}

	public String getNewSupportImg() {
		return newSupportImg;
	}

	public String getNoticeText() {
		return noticeText;
	}

	public String getNoticeTextUrl() {
		return noticeTextUrl;
	}

	public String getPaycoLogin() {
		return paycoLogin;
	}

	public String getPostURL() {
		return postURL;
	}

	public String getReturnMsg() {
		return returnMsg;
	}

	public String getShopCode() {
		return shopCode;
	}

	public String getShopName() {
		return shopName;
	}

	public ArrayList<String> getShopNames() {
		return shopNames;
	}

	public String getSmartSupportImg() {
		return smartSupportImg;
	}

	public String getSnsLogins() {
		return snsLogins;
	}

	public String getStandardDate() {
		return standardDate;
	}

	/**
	 * A stored 0, which is also the value when setTimeOut was never called, yields 150 * 1000 =
	 * 150000; any other value, including a negative one, is returned as is, so setTimeOut(30000)
	 * gives 30000.
	 */
	public int getTimeOut() {

		if (timeOut == 0)
			return 150 * 1000;

		return timeOut;
	}

	public String getWorkType() {
		return workType;
	}

	public boolean isCapcha() {
		return isCapcha;
	}

	public boolean isChameleonV2() {
		return isChameleonV2;
	}

	public boolean isCrawlerV4() {
		return isCrawlerV4;
	}

	public boolean isCustomPolling() {
		return customPolling;
	}

	public boolean isDisableAccount() {
		return disableAccount;
	}

	public boolean isDisableAutoLogin() {
		return disableAutoLogin;
	}

	public boolean isEmptyDetailUrl() {
		return emptyDetailUrl;
	}

	public boolean isEnable() {
		return enable;
	}

	public boolean isEnableSNSLogin() {
		return enableSNSLogin;
	}

	public boolean isFavorite() {
		return isFavorite;
	}

	public boolean isNewSupportShop() {
		return isNewSupportShop;
	}

	public boolean isSecureCaptcha() {
		return isSecureCaptcha;
	}

	public boolean isSmart() {
		return isSmart;
	}

	public boolean isSmartChameleon() {
		return isSmartChameleon;
	}

	public boolean isUseBindedNotice() {
		return useBindedNotice;
	}

	public boolean isUseBorder() {
		return useBorder;
	}

	public boolean isUseCustomNotice() {
		return useCustomNotice;
	}

	public boolean isUseMultiTask() {
		return useMultiTask;
	}

	/**
	 * useLibGathering, useLibLogin and useOnlySns drop the is or get prefix, so JavaBeans-style
	 * introspection will not see them as properties.
	 */
	public boolean useLibGathering() {
		return useLibGathering;
	}

	public boolean useLibLogin() {
		return useLibLogin;
	}

	public boolean useOnlySns() {
		return useOnlySns;
	}

	/**
	 * Setter names do not always mirror the getters: isConstruct is set with setIsConstruct,
	 * isSecureCaptcha with setIsSecureCaptcha, and useLibGathering with setUseGathering.
	 */
	public void setAgentType(String agentType) {
		this.agentType = agentType;
	}

	public void setAuthCheckMsgs(String authCheckMsgs) {
		this.authCheckMsgs = authCheckMsgs;
	}

	public void setAuthCheckUrls(String authCheckUrls) {
		this.authCheckUrls = authCheckUrls;
	}

	public void setCaptchaCheckAlert(String captchaCheckAlert) {
		this.captchaCheckAlert = captchaCheckAlert;
	}

	public void setCaptchaCheckText(String captchaCheckText) {
		this.captchaCheckText = captchaCheckText;
	}

	public void setCaptchaCheckUrl(String captchaCheckUrl) {
		this.captchaCheckUrl = captchaCheckUrl;
	}

	public void setCaptchaLoginRule(String captchaLoginRule) {
		this.captchaLoginRule = captchaLoginRule;
	}

	public void setChameleonV2(boolean isChameleonV2) {
		this.isChameleonV2 = isChameleonV2;
	}

	public void setCrawlerV4(boolean isCrawlerV4) {
		this.isCrawlerV4 = isCrawlerV4;
	}

	public void setCustomNoticeDirectUrl(String customNoticeDirectUrl) {
		this.customNoticeDirectUrl = customNoticeDirectUrl;
	}

	public void setCustomNoticeSpanMsg(String customNoticeSpanMsg) {
		this.customNoticeSpanMsg = customNoticeSpanMsg;
	}

	public void setCustomNoticeTitle(String customNoticeTitle) {
		this.customNoticeTitle = customNoticeTitle;
	}

	public void setCustomNoticeUrl(String customNoticeUrl) {
		this.customNoticeUrl = customNoticeUrl;
	}

	public void setCustomPolling(boolean customPolling) {
		this.customPolling = customPolling;
	}

	public void setDisableAccount(boolean disableAccount) {
		this.disableAccount = disableAccount;
	}

	public void setDisableAutoLogin(boolean disableAutoLogin) {
		this.disableAutoLogin = disableAutoLogin;
	}

	public void setEmptyDetailUrl(boolean emptyDetailUrl) {
		this.emptyDetailUrl = emptyDetailUrl;
	}

	public void setEnable(boolean enable) {
		this.enable = enable;
	}

	public void setEnableSNSLogin(boolean enableSNSLogin) {
		this.enableSNSLogin = enableSNSLogin;
	}

	public void setEncodingType(String encodingType) {
		this.encodingType = encodingType;
	}

	public void setFacebookLogin(String facebookLogin) {
		this.facebookLogin = facebookLogin;
	}

	public void setFavorite(boolean isFavorite) {
		this.isFavorite = isFavorite;
	}

	public void setIsConstruct(boolean isConstruct) {
		this.isConstruct = isConstruct;
	}

	public void setIsSecureCaptcha(boolean isSecureCaptcha) {
		this.isSecureCaptcha = isSecureCaptcha;
	}

	public void setKakaoLogin(String kakaoLogin) {
		this.kakaoLogin = kakaoLogin;
	}

	public void setLoginCheckUrl(String loginCheckUrl) {
		this.loginCheckUrl = loginCheckUrl;
	}

	public void setLoginErrMsg(String loginErrMsg) {
		this.loginErrMsg = loginErrMsg;
	}

	public void setLoginType(String loginType) {
		this.loginType = loginType;
	}

	public void setNaverLogin(String naverLogin) {
		this.naverLogin = naverLogin;
	}

	public void setNewSupportImg(String newSupportImg) {
		this.newSupportImg = newSupportImg;
	}

	public void setNewSupportShop(boolean isNewSupportShop) {
		this.isNewSupportShop = isNewSupportShop;
	}

	public void setNoticeText(String noticeText) {
		this.noticeText = noticeText;
	}

	public void setNoticeTextUrl(String noticeTextUrl) {
		this.noticeTextUrl = noticeTextUrl;
	}

	public void setPaycoLogin(String paycoLogin) {
		this.paycoLogin = paycoLogin;
	}

	public void setPostURL(String postURL) {
		this.postURL = postURL;
	}

	public void setReturnMsg(String returnMsg) {
		this.returnMsg = returnMsg;
	}

	/**
	 * Stores the caller's list reference without copying it, so later changes to that list show up
	 * here.
	 */
	public void setShopNames(ArrayList<String> shopNames) {
		this.shopNames = shopNames;
	}

	public void setSmart(boolean isSmart) {
		this.isSmart = isSmart;
	}

	public void setSmartChameleon(boolean isSmartChameleon) {
		this.isSmartChameleon = isSmartChameleon;
	}

	public void setSmartSupportImg(String smartSupportImg) {
		this.smartSupportImg = smartSupportImg;
	}

	public void setSnsLogins(String snsLogins) {
		this.snsLogins = snsLogins;
	}

	public void setStandardDate(String standardDate) {
		this.standardDate = standardDate;
	}

	/**
	 * Storing 0 here does not disable the timeout, because getTimeOut turns 0 back into 150000.
	 */
	public void setTimeOut(int timeOut) {
		this.timeOut = timeOut;
	}

	public void setUseBindedNotice(boolean useBindedNotice) {
		this.useBindedNotice = useBindedNotice;
	}

	/**
	 * Passing false is the only way to turn off useBorder, which starts true.
	 */
	public void setUseBorder(boolean useBorder) {
		this.useBorder = useBorder;
	}

	public void setUseCustomNotice(boolean useCustomNotice) {
		this.useCustomNotice = useCustomNotice;
	}

	/**
	 * Writes useLibGathering, the value read back by useLibGathering().
	 */
	public void setUseGathering(boolean useGathering) {
		this.useLibGathering = useGathering;
	}

	public void setUseLibLogin(boolean useLibLogin) {
		this.useLibLogin = useLibLogin;
	}

	public void setUseMultiTask(boolean useMultiTask) {
		this.useMultiTask = useMultiTask;
	}

	public void setUseOnlySns(boolean useOnlySns) {
		this.useOnlySns = useOnlySns;
	}

	public void setWorkType(String workType) {
		this.workType = workType;
	}

	/**
	 * Most String fields are wrapped in single quotes so empty and blank values stay visible;
	 * noticeText and noticeTextUrl are printed bare.
	 */
	@Override
	public String toString() {
		return "ShoppingDiaryStatus{" +
				"enable=" + enable +
				", isConstruct=" + isConstruct +
				", shopCode='" + shopCode + '\'' +
				", shopName='" + shopName + '\'' +
				", msg='" + msg + '\'' +
				", loginType='" + loginType + '\'' +
				", workType='" + workType + '\'' +
				", postURL='" + postURL + '\'' +
				", returnMsg='" + returnMsg + '\'' +
				", isCapcha=" + isCapcha +
				", useLibLogin=" + useLibLogin +
				", useLibGathering=" + useLibGathering +
				", loginCheckUrl='" + loginCheckUrl + '\'' +
				", snsLogins='" + snsLogins + '\'' +
				", naverLogin='" + naverLogin + '\'' +
				", facebookLogin='" + facebookLogin + '\'' +
				", kakaoLogin='" + kakaoLogin + '\'' +
				", paycoLogin='" + paycoLogin + '\'' +
				", captchaLoginRule='" + captchaLoginRule + '\'' +
				", isSecureCaptcha=" + isSecureCaptcha +
				", captchaCheckText='" + captchaCheckText + '\'' +
				", captchaCheckUrl='" + captchaCheckUrl + '\'' +
				", captchaCheckAlert='" + captchaCheckAlert + '\'' +
				", standardDate='" + standardDate + '\'' +
				", encodingType='" + encodingType + '\'' +
				", authCheckMsgs='" + authCheckMsgs + '\'' +
				", authCheckUrls='" + authCheckUrls + '\'' +
				", loginErrMsg='" + loginErrMsg + '\'' +
				", agentType='" + agentType + '\'' +
				", useOnlySns=" + useOnlySns +
				", useCustomNotice=" + useCustomNotice +
				", customNoticeUrl='" + customNoticeUrl + '\'' +
				", customNoticeTitle='" + customNoticeTitle + '\'' +
				", customNoticeSpanMsg='" + customNoticeSpanMsg + '\'' +
				", customNoticeDirectUrl='" + customNoticeDirectUrl + '\'' +
				", useBindedNotice=" + useBindedNotice +
				", timeOut=" + timeOut +
				", useMultiTask=" + useMultiTask +
				", isFavorite=" + isFavorite +
				", isNewSupportShop=" + isNewSupportShop +
				", newSupportImg='" + newSupportImg + '\'' +
				", useBorder=" + useBorder +
				", emptyDetailUrl=" + emptyDetailUrl +
				", disableAccount=" + disableAccount +
				", noticeText=" + noticeText +
				", noticeTextUrl=" + noticeTextUrl +
				'}';
	}
}
