/*
 * Parses the shop category JSON from RemoteConfigUtil into category keys and names, shared through
 * one instance from getInstance. Each public lookup calls init, which refetches the string, then
 * walks the "data" array of a fresh JSONObject. getCategories gets its refresh through
 * getCategoryKeys.
 */
package com.melmero.commonlibrary

import org.json.JSONException
import org.json.JSONObject

class ShopCategoryConfig {

    //取得經過Remote Config排序好之CategoryList
    //shopCategoryConfig資料範例
    //{"data":[{"key":4,"name":"百貨"},{"key":2,"name":"折扣"},{"key":1,"name":"優惠券"},{"key":3,"name":"資訊"},{"key":6,"name":"用品"},{"key":5,"name":"禮物"},{"key":7,"name":"娛樂"}]}
    @Throws(JSONException::class)
    fun getCategories(): List<String> {
        // Keys come back in array order, so the sample above yields 百貨, 折扣, 優惠券, 資訊, 用品, 禮物, 娛樂;
        // only entries whose key matches are added.
        val categoryKey = getCategoryKeys()
        // No separate init is needed here, because getCategoryKeys has just refreshed
        // shopCategoryConfig.
        val jsonArray = JSONObject(shopCategoryConfig).getJSONArray("data")
        val categoryNameCounterpart = mutableListOf<String>()

        for (key in categoryKey) {
            for (i in 0 until jsonArray.length()) {
                val jsonObject = jsonArray.getJSONObject(i)
                if (jsonObject.getInt("key") == key) {
                    val categoryName = jsonObject.getString("name")
                    categoryNameCounterpart.add(categoryName)
                }
            }
        }
        return categoryNameCounterpart
    }

    @Throws(JSONException::class)
    fun getCategory(categoryKey: Int): String {
        init()
        val jsonArray = JSONObject(shopCategoryConfig).getJSONArray("data")
        for (i in 0 until jsonArray.length()) {
            val jsonObject = jsonArray.getJSONObject(i)
            if (jsonObject.getInt("key") == categoryKey) {
                return jsonObject.getString("name")
            }
        }
        // An unknown key returns an empty string instead of throwing; with the sample data, key 2
        // returns 折扣 at the first match.
        return ""
    }

    @Throws(JSONException::class)
    fun getCategoryKeys(): List<Int> {
        init()
        val jsonArray = JSONObject(shopCategoryConfig).getJSONArray("data")
        val categoryKeyList = mutableListOf<Int>()
        for (i in 0 until jsonArray.length()) {
            categoryKeyList.add(jsonArray.getJSONObject(i).getInt("key"))
        }
        return categoryKeyList
    }

    private var shopCategoryConfig: String? = null

    fun init() {
        // Overwrites the cached string on every call, so each lookup uses whatever
        // RemoteConfigUtil returns at that moment.
        shopCategoryConfig = RemoteConfigUtil.getInstance().getShopCategory()
    }

    companion object {
        @Volatile
        private var mInstance: ShopCategoryConfig? = null

        fun getInstance(): ShopCategoryConfig {
            // The class-level lock means concurrent first calls create only one instance.
            synchronized(ShopCategoryConfig::class.java) {
                if (mInstance == null) {
                    mInstance =
                        ShopCategoryConfig()
                }
                return mInstance!!
            }
        }
    }
}
