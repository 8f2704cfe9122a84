/*
 * Stores recent reservation data as one Gson JSON string under a single key in a private
 * SharedPreferences file. The data can be read back as a ReserveRecentModel or as the raw string.
 * Writes use apply, so they are saved asynchronously.
 */
package com.melmero.parcelrequest.util

import android.content.Context
import android.content.SharedPreferences

import com.google.gson.Gson
import com.melmero.parcelrequest.domain.model.ReserveRecentModel

class ReserveRecentPreference(private val context: Context) {

    private val PREF_NAME = "Reserve"
    private val KEY = "ReserveRecentData"

    private val pref: SharedPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)

    /**
     * Returns a model with three empty lists when nothing is stored, the stored string is empty,
     * or parsing throws.
     */
    fun getRecentValue(): ReserveRecentModel {
        try {
            val json = pref.getString(KEY, "")

            return if (json.isNullOrEmpty()) {
                ReserveRecentModel(arrayListOf(), arrayListOf(), arrayListOf())
            } else {
                Gson().fromJson(json, ReserveRecentModel::class.java)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return ReserveRecentModel(arrayListOf(), arrayListOf(), arrayListOf())
    }

    /**
     * Returns the stored JSON text as it is, or an empty string when the key is absent.
     */
    fun getRecentValueForString(): String {
        var str = ""
        try {
            pref.getString(KEY, "")?.let { str = it }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return str
    }

    /**
     * Removes at most one oldest entry from each list, so a list of 6 becomes 5, but a list of 7
     * only becomes 6. The caller's lists are changed in place.
     */
    fun setRecentValue(value: ReserveRecentModel) {
        // 5개까지 제한
        if (value.productInfo.size > 5) value.productInfo.removeFirst()
        if (value.sendUserInfo.size > 5) value.sendUserInfo.removeFirst()
        if (value.receiveUserInfo.size > 5) value.receiveUserInfo.removeFirst()

        val json = Gson().toJson(value)
        pref.edit().putString(KEY, json).apply()
    }

    /**
     * A null value is saved as an empty string, which the getters read as having no data.
     */
    fun setRecentValue(str: String?) {
        pref.edit().putString(KEY, str ?: "").apply()
    }

    fun remove() {
        pref.edit().remove(KEY).apply()
    }

}
