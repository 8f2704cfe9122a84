/*
 * Classifies SMS text by substring search. A message is accepted when it names a listed shop or
 * courier and contains none of the exclusion words. isSendKeyword checks isIgnoreKeyword first, so
 * an exclusion always wins. Matching is case-sensitive, and short entries also match inside longer
 * words.
 */
package com.melmero.smartparcel.util;

public class CommonSMSFunction {

	final static String TAG = "SmartParcel-" + "CommonSMSFunction";

	/**
	 * Only the first hit matters, so order and repeated entries change nothing; "한진택배" matches
	 * before "한진" is reached.
	 */
	static String[] sendString = new String[]{"G마켓","옥션","인터파크","쿠팡","인터파크","신세계몰","현대Hmall","11번가","홈&쇼핑","롯데홈쇼핑","롯데아이몰","엔에스","롯데i몰","홈앤쇼핑","롯데닷컴","티켓몬스터","에이케이몰","예스이십사","네이버","네이버체크아웃","체크아웃","롯데백화점","티몬","TMON","위메프","GS샵","갤러리아","AK몰","CJ오쇼핑","뷰티넷","wemakeprice","gmarket","gmrk","CJ대한통운","대한통운","CJGLS","CJ GLS","CJ택배","씨제이택배","CJ택","한진택배","한진택","한진","현대택배","현대로지엠","현대택","우체국택배","우체국","로젠택배","로젠택","동부익스프레스","동부택배","동부익스프","동부택","동부익","옐로우캡","KG옐로우캡","yellowcap","옐로우택배","KG옐로우캡택배","옐로우","KG옐","KGB택배","KGB","일양로지스","일양로지스택배","일양택배","일양택","일양로","EMS","DHL","DHLGlobalMail","한덱스","FedEx","페덱스","UPS","유피에스","USPS","TPL","티피엘","TPL코리아","티피엘코리아","대신택배","대신택","경동택배","경동택","합동택배","합동택","CVSnet편의점택배","편의점택배","CVSnet","CVS택배","TNT Express","TNTExpress","TNT","한의사랑택배","한의사랑","GTX","GTX택배","GTX로지스","천일택배","천일택","건영택배","건영택","고려택배","고려택","인로스","inlos","에어보이익스프레스","airboyexpress","KGL","KGL네트웍스","i-Parcel","아이파슬"};

	/**
	 * Any of these words rejects a message even when it names a carrier.
	 */
	static String[] ignoreString = new String[]{"환불완료","거부","비밀번호","인증번호"};

	public static boolean isIgnoreKeyword(String message){

		for (String key: ignoreString) {
			// A null message throws here, since contains is called on it.
			if(message.contains(key)){
				return true;
			}
		}

		return false;
	}


	public static boolean isSendKeyword(String message){

		// A courier text containing "인증번호" returns false here before the carrier list is scanned.
		if(isIgnoreKeyword(message))
			return false;

		for (String key: sendString) {
			if(message.contains(key)){
				return true;
			}
		}

		return false;
	}

}
