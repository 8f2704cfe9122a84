package com.melmero.fourth.crawler.domain.util

import android.util.Base64
import java.io.ByteArrayOutputStream
import java.util.zip.GZIPOutputStream
import com.melmero.crawler.util.StringUtil as LegacyStringUtil

/**
 * The V4 crawler's text helpers: the legacy crawler's StringUtil, taking null where a rule field is
 * unset, plus the gzip packing of the SETMALL upload.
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
     * Puts the values in place of the key in turn; with removeRest the keys left over are dropped.
     */
    fun matchArrayList(
        originText: String?,
        replaceArray: List<String>?,
        replaceTxt: String = "SOPS_KEY_VALUE",
        removeRest: Boolean = true
    ): String {
        var text = originText ?: return ""
        if (replaceArray == null) return text
        for (value in replaceArray) {
            val index = text.indexOf(replaceTxt)
            if (index > -1) text = text.substring(0, index) + value + text.substring(index + replaceTxt.length)
        }
        return if (removeRest) text.replace(replaceTxt, "") else text
    }

    /** Gzip of the UTF-8 text, Base64-encoded for the upload. */
    fun compressGZIP(text: String): String {
        val out = ByteArrayOutputStream()
        GZIPOutputStream(out).use { it.write(text.toByteArray(Charsets.UTF_8)) }
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP)
    }
}
