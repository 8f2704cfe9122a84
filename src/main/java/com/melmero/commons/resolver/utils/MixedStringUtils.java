package com.melmero.commons.resolver.utils;

import org.apache.commons.lang3.StringUtils;

/**
 * The null-safe string tests of commons-lang (contains, equals, isBlank, deleteWhitespace...) plus
 * the clean-up that courier pages need.
 */
public class MixedStringUtils extends StringUtils {

    /**
     * Turns non-breaking spaces, as characters or as the HTML entity, into plain spaces.
     */
    public static String convertNbsp(String text) {
        return text == null ? null : text.replace("&nbsp;", " ").replace('\u00A0', ' ');
    }
}
