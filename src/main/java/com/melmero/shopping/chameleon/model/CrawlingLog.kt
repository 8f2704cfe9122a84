/*
 * Buffers URL history and log entries in two LogArray lists held by the companion object, shared
 * by all callers, and turns them into an upload payload. toZipJson reads the lists through
 * zipJson, which copies them into org.json arrays, clears the lists, gzips the UTF-8 JSON text and
 * Base64-encodes it; the text is then wrapped as {"gzip": ...} and parsed into a Gson JsonObject.
 * The companion close clears the lists; the instance close does nothing.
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

class CrawlingLog : Closeable {
    companion object {
        var urlHistory = LogArray()
        var log = LogArray()

        /**
         * The stream starts at the string's length as capacity; closing the gzip stream writes the
         * trailer, so the bytes are read only after close, and an IOException yields null.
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
                // Clearing comes before compression, so a failed Compress loses the entries along
                // with the result.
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
         * Tells Java callers that JSONException may come from jObj.put.
         */
        @Throws(JSONException::class)
        fun toZipJson(): JsonObject? {
            val parser = JsonParser()
            val jObj = JSONObject()
            val gzip = zipJson
            close()
            // Null here only follows a compression failure, since empty buffers still produce two
            // empty arrays.
            if (gzip == null) {
                return null
            }
            jObj.put("gzip", gzip)
            return parser.parse(jObj.toString()) as JsonObject
        }
    }

    override fun close() {}
}
