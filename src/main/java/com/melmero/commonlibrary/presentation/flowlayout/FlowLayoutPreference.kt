/*
 * Stores short string histories per key as JSON arrays in a private SharedPreferences file, using
 * Gson. The text setter reads the current list, moves the text to the front and passes the list to
 * the list setter, which keeps only the first five entries. Each key therefore holds a
 * newest-first list, and repeated text moves to the front instead of being added twice.
 */
package com.melmero.commonlibrary.presentation.flowlayout

import android.content.Context

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.lang.reflect.Type

class FlowLayoutPreference(private val context: Context) {
    private val PREF_NAME = "SmartParcelFlowLayout"

    /**
     * The value is a JSON array of strings. Nothing stored, or any exception while reading or
     * parsing, returns an empty list.
     */
    fun getValue(key: String): java.util.ArrayList<String>{
        return try {
            val pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
            val histories = pref.getString(key, "")
            val listType: Type = object : TypeToken<ArrayList<String>>() {}.type
            Gson().fromJson<ArrayList<String>>(histories, listType) ?: ArrayList()
        } catch (e: Exception){
            ArrayList()
        }
    }

    fun remove(key: String) {
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit().remove(key).apply()
    }

    //최대 5개까지 저장
    fun setValue(key: String, value: java.util.ArrayList<String>) {
        val pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        val editor = pref.edit()
        // take(5) keeps the first five entries. In the text setter these are the newest, because
        // new text is inserted at index 0.
        val list = ArrayList<String>(value.take(5))
        val gson = Gson()
        val json = gson.toJson(list)
        editor.putString(key, json)
        editor.apply()
    }

    fun setValue(key: String, text: String) {
        val list = getValue(key)
        // Given [b, a, c] and the text a, the list becomes [a, b, c]; given a new text d, it
        // becomes [d, b, a, c] before it is trimmed.
        if (list.contains(text)) list.remove(text)
        list.add(0, text)
        setValue(key, list)
    }
}
