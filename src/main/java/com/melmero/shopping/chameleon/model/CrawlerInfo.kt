/*
 * Keeps URL history and log entries in two LogArray buffers on the companion object, so every user
 * of the class shares one pair, and packs them into a compressed payload. toZipJson reads both
 * buffers through zipJson, which copies them into org.json arrays, empties the buffers, gzips the
 * JSON text and Base64-encodes it; the result becomes a Gson object with one gzip field. The
 * instance close is empty, so only the companion close clears the buffers.
 */
package com.melmero.shopping.chameleon.model

import android.util.Base64
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.melmero.commonlibrary.http.entity.LogArray
import com.melmero.log.SLog
import java.io.ByteArrayOutputStream
import java.io.Closeable
import java.io.IOException
import java.io.OutputStream
import java.util.zip.GZIPOutputStream
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class CrawlerInfo : Closeable {
    companion object {
        var urlHistory = LogArray()
        var log = LogArray()

        /**
         * gzip.close must run before toByteArray, because closing writes the final compressed
         * block and the trailer; an IOException is printed and gives null.
         */
        private fun Compress(str: String): ByteArray? {
            val obj = ByteArrayOutputStream(str.length)
            try {
                val gzip: OutputStream = GZIPOutputStream(obj)
                gzip.write(str.toByteArray(Charsets.UTF_8))
                gzip.close()
                val result = obj.toByteArray()
                obj.close()
                return result
            } catch (e: IOException) {
                e.printStackTrace()
            }
            return null
        }

        // Collects the history and log into JSON, clears them, and returns the gzip data as Base64
        private val zipJson: String?
            get() {
                val jObj = JSONObject()
                val urlHistoryJsonArray = JSONArray()
                val logJsonArray = JSONArray()
                if (!urlHistory.isEmpty()) {
                    for (i in 0 until urlHistory.size) {
                        urlHistoryJsonArray.put(urlHistory[i])
                    }
                }
                if (!log.isEmpty()) {
                    for (i in 0 until log.size) {
                        logJsonArray.put(log[i])
                    }
                }
                // The buffers are emptied before compression, so when Compress returns null the
                // copied entries are kept nowhere.
                close()
                try {
                    jObj.put("urlHistory", urlHistoryJsonArray)
                    jObj.put("log", logJsonArray)
                } catch (e: JSONException) {
                    SLog.e(e.message)
                }
                val jsonString = jObj.toString()
                val gzipByte = Compress(jsonString) ?: return null
                return Base64.encodeToString(gzipByte, Base64.DEFAULT)
            }

        fun close() {
            urlHistory.clear()
            log.clear()
        }

        /**
         * Example: two history entries and an empty log give a two-item array and an empty array,
         * compressed and encoded into the single gzip field; null means compression failed.
         */
        fun toZipJson(): JsonObject? {
            val parser = JsonParser()
            val jObj = JSONObject()
            val gzip = zipJson
            close()
            if (gzip == null) {
                return null
            }
            jObj.put("gzip", gzip)
            return parser.parse(jObj.toString()) as JsonObject
        }
    }

    override fun close() {}
}
