/*
 * Collects URL history and log entries in two LogArray buffers on the companion object and drains
 * them into a compressed payload. Since the buffers are companion fields, every caller adds to and
 * reads from the same pair. toZipJson takes the Base64 text of the gzipped JSON from zipJson,
 * which also empties the buffers, and wraps it in a Gson object under the gzip key. Only the
 * companion close clears the buffers; the instance close is empty.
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

class DecisionLog : Closeable {
    companion object {
        var urlHistory = LogArray()
        var log = LogArray()

        /**
         * The bytes are read only after gzip.close, which flushes the last block and writes the
         * trailer; earlier reads would give a cut-off stream. An IOException is printed and null
         * returned.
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
                // Emptying here, before Compress runs, means a compression failure leaves neither
                // the buffers nor a payload.
                close()
                try {
                    jObj.put("urlHistory", urlHistoryJsonArray)
                    jObj.put("log", logJsonArray)
                } catch (e: JSONException) {
                    SLog.e(e.message)
                }
                val jsonString = jObj.toString()
                val gzipByte = Compress(jsonString) ?: return null
                // Base64.DEFAULT inserts line breaks into the text, and JSON serialization later
                // escapes them.
                return Base64.encodeToString(gzipByte, Base64.DEFAULT)
            }

        fun close() {
            urlHistory.clear()
            log.clear()
        }

        /**
         * Example: one history entry and three log entries become arrays of one and three items
         * inside the compressed field; null is returned only when compression fails.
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
