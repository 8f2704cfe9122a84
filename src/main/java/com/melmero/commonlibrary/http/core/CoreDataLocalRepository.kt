/*
 * Answers parcel-company queries from a JSON asset bundled with the app, parsed with Gson into an
 * insertion-ordered map whose values are cached. All four lookup methods share one iterator field.
 * The first call loads the asset; later calls take a fresh iterator over the cached values. Each
 * method then scans linearly from the first company. Because the scan position lives in that
 * shared field, calls on one instance must not overlap.
 */
package com.melmero.commonlibrary.http.core

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.melmero.commons.resolver.model.ParcelCompany
import org.json.JSONObject

class CoreDataLocalRepository(val context: Context) : CoreDataSource {
    /**
     * Null until the first successful load; if parsing yields null it stays null, so the next call
     * loads the asset again.
     */
    private var iterator: Iterator<ParcelCompany>? = null
    private var companies: Collection<ParcelCompany>? = null
    private fun loadAssets() {
        val inputStream = context.resources.assets.open("ParcelCompanyList.json")
        val json = inputStream.bufferedReader().use { it.readText() }
        inputStream.close()

        val jo = JSONObject(json)
        val gson = Gson()
        // The keys of the top-level JSON object are discarded; only the values become companies,
        // kept in file order by the LinkedHashMap.
        val companyListType = object : TypeToken<LinkedHashMap<String, ParcelCompany>>() {}.type
        val list = gson.fromJson<Map<String, ParcelCompany>>(jo.toString(), companyListType)
        companies = list?.values
        iterator = companies?.iterator()
    }

    override fun getParcel(code: String): ParcelCompany? {
        if (iterator == null) loadAssets() else iterator = companies?.iterator()
        while (iterator?.hasNext() == true) {
            val parcelCompany = iterator?.next()
            if (parcelCompany?.code == code) return parcelCompany
        }
        return null
    }

    override fun getParcelCode(companyName: String): String {
        if (iterator == null) loadAssets() else iterator = companies?.iterator()
        while (iterator?.hasNext() == true) {
            val parcelCompany = iterator?.next()
            if (parcelCompany?.name == companyName) return parcelCompany.code
        }
        return ""
    }

    /**
     * Returns an empty string for any code; no user-agent data is read from the asset.
     */
    override fun getUserAgent(code: String): String {
        return ""
    }

    override fun getParcelNames(): ArrayList<String> {
        val parcelNames = ArrayList<String>()
        if (iterator == null) loadAssets() else iterator = companies?.iterator()
        while (iterator?.hasNext() == true) {
            val parcelCompany = iterator?.next()
            parcelNames.add(parcelCompany?.name ?: "")
        }
        return parcelNames
    }

    override fun getParcelCompanyList(): ArrayList<ParcelCompany?> {
        val companyList = ArrayList<ParcelCompany?>()
        if (iterator == null) loadAssets() else iterator = companies?.iterator()
        while (iterator?.hasNext() == true) {
            val parcelCompany = iterator?.next()
            companyList.add(parcelCompany)
        }

        return companyList
    }
}
