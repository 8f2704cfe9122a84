package com.melmero.shopping.safelogin.data;

public class ConstantsDefine {
	/** 제휴사 등록/수정 */
	public static final int REQUEST_TYPE_SITE_ADD_MODIFY 	= 256;
	/** PIN Setting 화면 이동을 위한 request code */	
	public static final int REQUEST_TYPE_PIN_SETTING	= 512;
	
	/** PIN 설정 이동  */
	public static final String PIN_SETTING_MOVE = "com.VeltaVio.safecon.SET_PIN";
}
