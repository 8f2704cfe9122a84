/*
 * Packs the log entries collected in the shared companion log into one compressed string for
 * upload. Entries are wrapped as {"log": [...]}, gzip-compressed and Base64-encoded. The shared
 * log is cleared as part of every export, so the next export starts from an empty log.
 */
package com.melmero.commonlibrary.http.entity

import android.util.Base64
import com.google.gson.JsonParser
import com.melmero.log.SLog
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.io.ByteArrayOutputStream
import java.io.Closeable
import java.io.IOException
import java.util.zip.GZIPOutputStream

class CommonLogInfo :Closeable {
    override fun close() {

    }

    companion object {
        var log = LogArray()
        /**
         * Returns null on an IOException, which turns the whole export into an empty string.
         */
        private fun Compress(json: String): ByteArray? {
            val languageList = ByteArrayOutputStream(json.length)
            try {
                val dataOutputStream = GZIPOutputStream(languageList)
                dataOutputStream.write(json.toByteArray())
                dataOutputStream.close()
                val gzipCompressed = languageList.toByteArray()
                languageList.close()
                gzipCompressed.toString()
                return gzipCompressed
            } catch (e: IOException) {
                e.printStackTrace()
            }
            return null
        }

        private val zipJson: String?
            get() {
                val jsonObject = JSONObject()
                val logList = JSONArray()
                if (!log.isEmpty()) {
                    for (i in 0 until log.size) {
                        logList.put(log[i])
                    }
                }
                // Clearing here loses nothing, because the entries were already copied into
                // logList.
                close()
                try {
                    jsonObject.put("log", logList)
                } catch (e2: JSONException) {
                    SLog.e(e2.message)
                }
                val code = jsonObject.toString()
                val compressed = Compress(code) ?: return null
                // Base64.DEFAULT pads the result and inserts line breaks into long output.
                return Base64.encodeToString(compressed, Base64.DEFAULT)
            }

        fun toZipJson(): String {
            val resultObj = JsonParser()
            val resultObject = JSONObject()
            val json = zipJson
            close()
            return json ?: ""
        }

        /**
         * Clears the shared log; the instance close() above does nothing and does not call this.
         */
        fun close() {
            log.clear()
        }
    }
}
