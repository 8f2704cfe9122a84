/*
 * Keeps one process-wide registry of SNSInfo records, keyed by shop name, each holding rules, a
 * URL and captcha settings. Callers get the single instance from getInstance. They fill it one
 * shop at a time with setSnsInfo or replace it all at once with setSNSInfoMap, then look records
 * up by shop. The map is created lazily, so until the first store every query reports nothing.
 */
package com.melmero.shopping.model;

import java.util.HashMap;

public class SnsLoginInfo {

	private static SnsLoginInfo mInstance;
	/**
	 * Null until the first setSnsInfo or setSNSInfoMap call; each reader below checks for null
	 * before use.
	 */
	private HashMap<String, SNSInfo> mSnsInfoMap;
	
	public void setSnsInfo(String shop, String rules, String url, String captchaLoginRule, String captchaRule, String captchaText, boolean isSecureCaptcha) {
		if (mSnsInfoMap == null) {
			mSnsInfoMap = new HashMap<>();
		}
		SNSInfo info = new SNSInfo(rules, url, captchaLoginRule, captchaRule, captchaText, isSecureCaptcha);
		// A second call for the same shop replaces the earlier record rather than adding one.
		mSnsInfoMap.put(shop, info);
	}
	
	public static SnsLoginInfo getInstance() {
		// Locking on the class object keeps two threads from each creating an instance on first
		// use.
		synchronized(SnsLoginInfo.class) {
			if (mInstance == null) {
				mInstance = new SnsLoginInfo();
			}
			return mInstance;
		}
	}
	private SnsLoginInfo() {
	}
	
	public SNSInfo getSNSInfo(String shop) {
		// Returns null in three cases: no map, an empty map, or no entry for this shop.
		if (mSnsInfoMap == null) {
			return null;
		}
		if (mSnsInfoMap.size() == 0) {
			return null;
		}
		return mSnsInfoMap.get(shop);
	}
	
	public boolean existSNSInfo() {
		if (mSnsInfoMap == null || mSnsInfoMap.size() == 0) {
			return false;
		} else {
			return true;
		}
	}
	
	/**
	 * Gives the same answer as existSNSInfo.
	 */
	public boolean isExistMap() {
		if (mSnsInfoMap == null) {
			return false;
		}
		if (mSnsInfoMap.size() == 0) {
			return false;
		}
		return true;
	}

	public void setSNSInfoMap(HashMap<String, SNSInfo> map) {
		// Replaces the whole registry; passing null returns it to the unfilled state.
		this.mSnsInfoMap = map;
	}
	

	/**
	 * As a non-static inner class, each record carries a reference to the SnsLoginInfo that
	 * created it.
	 */
	public class SNSInfo {
		public String rules;
		public String url;
		public String captchaRule;
		public String captchaLoginRule;
		public String captchaText;
		public boolean isSecureCaptcha;
		/**
		 * Parameter order puts captchaLoginRule before captchaRule, the reverse of the field
		 * declarations.
		 */
		public SNSInfo(String rules, String url, String captchaLoginRule, String captchaRule, String captchaText, boolean isSecureCaptcha) {
			this.rules = rules;
			this.url = url;
			this.captchaLoginRule = captchaLoginRule;
			this.captchaRule = captchaRule;
			this.captchaText = captchaText;
			this.isSecureCaptcha = isSecureCaptcha;
		}
		
		public String getCaptchaLoginRule() {
			return captchaLoginRule;
		}
		public String getCaptchaRule() {
			return captchaRule;
		}
		public String getCaptchaText() {
			return captchaText;
		}
		public String getRules() {
			return rules;
		}
		public String getUrl() {
			return url;
		}
		public boolean isSecureCaptcha() {
			return isSecureCaptcha;
		}

		public void setCaptchaLoginRule(String captchaLoginRule) {
			this.captchaLoginRule = captchaLoginRule;
		}

		public void setCaptchaRule(String captchaRule) {
			this.captchaRule = captchaRule;
		}

		public void setCaptchaText(String captchaText) {
			this.captchaText = captchaText;
		}

		public void setIsSecureCaptcha(boolean isSecureCaptcha) {
			this.isSecureCaptcha = isSecureCaptcha;
		}

		public void setRules(String rules) {
			this.rules = rules;
		}

		public void setUrl(String url) {
			this.url = url;
		}
		
		@Override
		public String toString() {
			
			return "SNSInfo[" +
					"rules=" + rules +
					",url=" + url +
					",captchaRule=" + captchaRule +
					",captchaLoginRule=" + captchaLoginRule +
					",captchaText=" + captchaText +
					",isSecureCaptcha=" + isSecureCaptcha +
					"]";
		}
	}
	
}
