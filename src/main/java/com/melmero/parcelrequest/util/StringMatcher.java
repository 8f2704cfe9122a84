package com.melmero.parcelrequest.util;

/**
 * Matches an index section against text: equal characters match, and a Hangul syllable matches
 * its initial consonant (e.g. "가" matches "ㄱ").
 */
public class StringMatcher {

    private static final String INITIALS = "ㄱㄲㄴㄷㄸㄹㅁㅂㅃㅅㅆㅇㅈㅉㅊㅋㅌㅍㅎ";

    public static boolean match(String value, String keyword) {
        if (value == null || keyword == null || keyword.length() > value.length()) return false;
        for (int i = 0; i < keyword.length(); i++) {
            char v = value.charAt(i);
            char k = keyword.charAt(i);
            if (v == k) continue;
            if (v >= 0xAC00 && v <= 0xD7A3) v = INITIALS.charAt((v - 0xAC00) / 588);
            if (v != k) return false;
        }
        return true;
    }
}
