package com.melmero.fourth.crawler.domain.util

import com.melmero.crawler.util.StringUtil as LegacyStringUtil

/**
 * The V4 crawler's text helpers: the legacy crawler's StringUtil, taking null where a rule field is unset.
 */
object StringUtil {
    fun getParsedText(target: String?, regex: String?): ArrayList<String> {
        if (target == null || regex.isNullOrEmpty()) return ArrayList()
        @Suppress("UNCHECKED_CAST")
        return LegacyStringUtil.getParsedText(target, regex) as ArrayList<String>
    }

    fun getParsedTextMultivalueWithArray(target: String?, regex: String?): ArrayList<ArrayList<String>> {
        if (target == null || regex.isNullOrEmpty()) return ArrayList()
        return LegacyStringUtil.getParsedTextMultivalueWithArray(target, regex)
    }

    fun substringBetween(str: String?, open: String?, close: String?): String =
        LegacyStringUtil.substringBetween(str, open, close) ?: ""

    fun replaceASCII(str: String?): String = LegacyStringUtil.replaceASCII(str)

    /**
     * Puts the values in place of the key in turn (the legacy crawler's matchArrayList); the keys left over are
     * always dropped, which is what every caller asks for with removeRest.
     */
    fun matchArrayList(
        originText: String?,
        replaceArray: List<String>?,
        replaceTxt: String = "SOPS_KEY_VALUE",
        @Suppress("UNUSED_PARAMETER") removeRest: Boolean = true
    ): String = LegacyStringUtil.matchArrayList(originText ?: "", replaceArray?.let { ArrayList(it) }, replaceTxt)

    fun compressGZIP(text: String): String = LegacyStringUtil.gzipCompress(text) ?: ""
}
