/*
 * Static text helpers for the crawler: regex extraction, cutting text between markers, dropping
 * control characters, gzip plus Base64 packing, and filling or counting SOPS_KEY_VALUE
 * placeholders. The private constructor keeps the class from being instantiated, and no method
 * shares state with another.
 */
package com.melmero.crawler.util;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPOutputStream;

public class StringUtil {
	
	private StringUtil() {
		// 아무일도 하지 않음
	}
	
	public static ArrayList getParsedText(String target, String regex) {
		ArrayList<String> links = new ArrayList();
		Matcher m;
		Pattern p = Pattern.compile(regex);
		m = p.matcher(target);
		// For each match, this adds group 1 if the pattern has any groups and the whole match
		// otherwise.
		while(m.find()) {
			int count = m.groupCount();
			
			if(m.groupCount() == 0) {
				links.add(m.group(0));
			}
			else {
				links.add(m.group(1));
			}
			
			if(links.size() == 0 && count > 0) {
				links.add(m.group(0));
			}
		}
		
		return links;
	}
	
	public static String substringBetween(String str, String open, String close) {
		if (str == null) {
			return null;
	    }
		if (open == null || close == null) {
			return str;
		}

		// For example, "a[b]c" with "[" and "]" gives "b".
		int start = str.indexOf(open);
		if (start != -1) {
			int end = str.indexOf(close, start + open.length());
			if (end != -1) {
				str = str.substring(start + open.length(), end);
				return str;
			}
		}
		
		// When open is absent, the text before the first close is returned, so "ab]c" gives "ab";
		// the search here starts at index open.length() - 1.
		if(start == -1) {
			int end = str.indexOf(close, start + open.length());
			if (end != -1) {
				str = str.substring(0, end);
				return str;
			}
		}
		
		// When open is found but close is not, the result runs from open itself to the end; when
		// neither is found, str comes back unchanged.
		int end = str.indexOf(close, start + open.length());
		if (end == -1 && start != -1) {
			str = str.substring(start, str.length());
		}
		
		return str;
	}
	
	
	public static String replaceASCII(String str) {
		int i;
		char inputchar;

		if (str == null) {
			return "";
		}
			
		StringBuilder buffer = new StringBuilder(str.length());
		// Only chars with code 32 or more are kept, so tabs, newlines and other control chars are
		// dropped.
		for (i = 0; i < str.length(); i++) {
			inputchar = str.charAt(i);
			// 이 정도면 한글 및 영문을 사용하기에 무리가 없을 듯 함
			if(inputchar >= 32) {
				buffer.append(inputchar);
			}
		}
		
		return buffer.toString();
	}
	
	
	
	
	/**
	 * Gzip of the UTF-8 text, Base64-encoded without line breaks for the upload; null if it cannot be packed.
	 */
	public static String gzipCompress(String originData) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try (GZIPOutputStream gzip = new GZIPOutputStream(out)) {
			gzip.write(originData.getBytes(StandardCharsets.UTF_8));
		} catch (IOException e) {
			return null;
		}
		return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
	}
	
	
	public static String matchArrayList(String originText, ArrayList<String> replaceArray) {
		return matchArrayList(originText, replaceArray, "SOPS_KEY_VALUE");
	}
	
	public static String matchArrayList(String originText, ArrayList<String> replaceArray,  String replaceTxt) {
		if(replaceArray != null) {
			for(int i = 0; i < replaceArray.size(); i++) {
				String replaceText = replaceArray.get(i);

				// Slots are filled left to right, one value per slot:
				// "a=SOPS_KEY_VALUE&b=SOPS_KEY_VALUE" with ["1"] gives "a=1&b=". replaceFirst
				// reads replaceTxt as a regex, and it gives $ and \ in the value a special
				// meaning.
				if(originText.indexOf(replaceTxt) > -1) {
					originText = originText.replaceFirst(replaceTxt, replaceText);
				}
			}
			
			// 나머지는 모두 없애 줌
			originText = originText.replaceAll(replaceTxt, "");
		}
		
		return originText;
	}
	
	public static ArrayList<ArrayList<String>> getParsedTextMultivalueWithArray(String target, String regex) {
		ArrayList<ArrayList<String>> links = new ArrayList<ArrayList<String>>();
		Matcher m;
		Pattern p = Pattern.compile(regex);
		m = p.matcher(target);
		while(m.find()) {
			ArrayList<String> subLinks = new ArrayList<String>();
			
			int count = m.groupCount();
			// Each match yields one inner list of groups 1 to n; a group that did not take part in
			// the match adds null.
			for(int i = 0; i < count; i++) {
				subLinks.add(m.group(i + 1));
			}
			links.add(subLinks);
		}
		
		return links;
	}

	
	public static int getReplaceStringNumber(String url) {
		int count = 0;
		Matcher m;
		Pattern p = Pattern.compile("SOPS_KEY_VALUE");
		m = p.matcher(url);
		
		// Counts non-overlapping placeholder slots, the number of values matchArrayList can fill.
		while(m.find()) {
			count++;
		}
		
		return count;
	}
}
