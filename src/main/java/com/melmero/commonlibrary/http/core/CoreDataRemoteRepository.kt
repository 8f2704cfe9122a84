/*
 * Answers the same parcel-company queries from the parcel companies held by RemoteConfigUtil
 * rather than from a bundled file. Every lookup method re-reads and re-parses that config before
 * scanning, so each call sees the current values and starts from the first company. getUserAgent
 * instead reads the raw config directly, taking the userAgent field of the entry keyed by the
 * given code.
 */
package com.melmero.commonlibrary.http.core

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.melmero.commonlibrary.RemoteConfigUtil
import com.melmero.commons.resolver.model.ParcelCompany
import org.json.JSONException
import org.json.JSONObject

class CoreDataRemoteRepository(val context: Context) : CoreDataSource {
    private var iterator: Iterator<ParcelCompany>? = null
    private fun loadRemoteConfig() {
        val parcelCompaniesRaw =  RemoteConfigUtil.getInstance().getParcelCompanies()
        val gson = Gson()
        val companyListType = object : TypeToken<LinkedHashMap<String, ParcelCompany>>() {}.type
        // The raw config is turned into a string and parsed into an ordered map; the map keys are
        // dropped and the values are scanned in order.
        val list = gson.fromJson<Map<String, ParcelCompany>>(parcelCompaniesRaw.toString(), companyListType)
        iterator = list?.values?.iterator()
    }

    override fun getParcel(code: String): ParcelCompany? {
        loadRemoteConfig()
        while (iterator?.hasNext() == true) {
            val parcelCompany = iterator?.next()
            if (parcelCompany?.code == code) return parcelCompany
        }
        return null
    }

    override fun getParcelCode(companyName: String): String {
        loadRemoteConfig()
        while (iterator?.hasNext() == true) {
            val parcelCompany = iterator?.next()
            // The first match by name wins, so later entries with a duplicate name are never
            // reached; no match gives an empty string.
            if (parcelCompany?.name == companyName) return parcelCompany.code
        }
        return ""
    }


    override fun getParcelNames(): ArrayList<String> {
        val parcelNames = ArrayList<String>()
        loadRemoteConfig()
        while (iterator?.hasNext() == true) {
            val parcelCompany = iterator?.next()
            parcelNames.add(parcelCompany?.name ?: "")
        }
        return parcelNames
    }

    override fun getParcelCompanyList(): ArrayList<ParcelCompany?> {
        val companyList = ArrayList<ParcelCompany?>()
        loadRemoteConfig()
        while (iterator?.hasNext() == true) {
            val parcelCompany = iterator?.next()
            companyList.add(parcelCompany)
        }

        return companyList
    }

    override fun getUserAgent(code: String): String {
        if (iterator == null) loadRemoteConfig()
        val parcelCompanies = RemoteConfigUtil.getInstance().getParcelCompanies()
        var userAgent = ""
        try {
            // The key is the code argument itself. An entry without userAgent leaves the result
            // empty, and any thrown lookup or read error is printed and also yields an empty
            // string.
            val parcelObject = parcelCompanies?.getJSONObject(code)
            if(parcelObject != null) {
                if (parcelObject.has("userAgent")) {
                    userAgent = parcelObject.getString("userAgent") ?:""
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
            return ""
        }
        catch (e: Exception) {
            e.printStackTrace()
            return ""
        }
        return userAgent
    }
}
