/*
 * Turns raw JSON strings from ShoppingDiaryRepository into typed shop lists, shop statuses,
 * product info, promotion data and SNS login settings. The local shop list and status calls parse
 * synchronously and return null when the repository has nothing stored. The remote calls wrap the
 * repository's Rx streams and return null only when the repository does. Shop lists and statuses
 * are also pushed into the ShoppingDiaryManager singleton, and SNS entries into SnsLoginInfo, so
 * other code reads them from there. Each Rx path replaces errors with an empty or default value
 * instead of signalling failure.
 */
package com.melmero.shopping.domain.usecase

import androidx.collection.ArrayMap
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.melmero.commons.shopping.model.ShopDiaryCompany
import com.melmero.log.SLog
import com.melmero.shopping.ShoppingDiaryManager
import com.melmero.shopping.domain.ShoppingDiaryRepository
import com.melmero.shopping.domain.model.ProductInfoEntity
import com.melmero.shopping.model.OpenStatusModel
import com.melmero.shopping.model.PromotionModel
import com.melmero.shopping.model.ShoppingDiaryStatus
import com.melmero.shopping.model.ShopsModel
import com.melmero.shopping.model.SnsLoginInfo
import io.reactivex.Maybe
import io.reactivex.Single
import org.json.JSONObject
import java.util.LinkedHashMap

class ShoppingDiaryInformationUseCase(private val repository: ShoppingDiaryRepository) {
    fun getLocalShopList(version: String, app: String, os: String): Map<String, ShopDiaryCompany>? {
        return try {
            // A null from the repository means nothing is stored locally. Parse errors below are
            // caught and also yield null.
            val shopListString = repository.getLocalShopList(version, app, os) ?: return null

            val shopsModel = Gson().fromJson<ShopsModel>(shopListString, ShopsModel::class.java)
            shopsModel?.data?.let {
                // Serializing data back to JSON and parsing it with this TypeToken yields a
                // LinkedHashMap with typed ShopDiaryCompany values that keeps the JSON key order.
                val listType = object : TypeToken<LinkedHashMap<String, ShopDiaryCompany>>() {}.type
                val newShopList = Gson().fromJson<LinkedHashMap<String, ShopDiaryCompany>>(
                    Gson().toJson(it), listType
                )
                // The manager is updated only when data is present. A null model or null data
                // skips this and the method returns null.
                ShoppingDiaryManager.getInstance().setShopList(newShopList)
                newShopList
            }
        } catch (e: JsonSyntaxException) {
            e.printStackTrace()
            null
        }
    }

    fun getLocalShopStatus(version: String, app: String, os: String): Map<String, ShoppingDiaryStatus>? {
        // Unlike getLocalShopList, a JsonSyntaxException is not caught here and reaches the
        // caller.
        val shopListString = repository.getLocalShopStatus(version, app, os) ?: return null

        val shopsStatusModel = Gson().fromJson<OpenStatusModel>(
            shopListString,
            OpenStatusModel::class.java
        )
        shopsStatusModel?.data?.let {
            val listType = object : TypeToken<LinkedHashMap<String, ShoppingDiaryStatus>>() {
            }.type
            val newShopList = Gson().fromJson<LinkedHashMap<String, ShoppingDiaryStatus>>(
                Gson().toJson(it), listType
            )
            // This uses the same round trip as for shop lists, and the manager's status map is
            // replaced only when data is present.
            ShoppingDiaryManager.getInstance().setShopStatus(newShopList)
            return newShopList
        } ?: return null
    }

    fun getProductInfo(shopCode: String, productNumber: String): Maybe<ProductInfoEntity>? {
        return repository.getProductInfo(shopCode, productNumber)
            ?.map {
                // Logs each raw product response at error level before it is parsed.
                SLog.e("it : $it")
                val json = JSONObject(it)
                // Invalid JSON throws above. A response whose success is false is dropped by the
                // filter, so the Maybe completes without a value. A missing success key makes
                // getBoolean throw instead.
                json
            }
            ?.filter { it.getBoolean("success") }
            ?.map { Gson().fromJson(it.toString(), ProductInfoEntity::class.java) }
            ?.onErrorReturn {
                it.printStackTrace()
                // Any thrown failure, such as invalid JSON or a missing success field, emits a
                // default ProductInfoEntity rather than an error.
                ProductInfoEntity()
            }
    }

    fun getPromotion(version: String, app: String, os: String): Single<PromotionModel.PromotionData>? {
        return repository.getPromotion(version, app, os)
            ?.map {
                val json = JSONObject(it)
                // Only the "data" field is parsed. If it is absent, getString throws and the error
                // handler runs, which answers a promotion that is switched off.
                val dataString = json.getString("data")
                Gson().fromJson(dataString, PromotionModel.PromotionData::class.java)
            }
            ?.onErrorReturn {
                it.printStackTrace()
                // The nested PromotionData is built through a fresh PromotionModel instance,
                // because its constructor needs an outer object.
                PromotionModel().PromotionData()
            }
    }

    fun getShopList(version: String, app: String, os: String): Single<Map<String, ShopDiaryCompany>>? {
        return repository.getShopList(version, app, os)
            ?.map {
                val shopsModel = Gson().fromJson<ShopsModel>(it, ShopsModel::class.java)
                // A null model or null data becomes an empty map. It still runs through the round
                // trip as an empty object and reaches the manager, so the stored shop list is
                // replaced with an empty one.
                shopsModel?.data ?: ArrayMap<String, ShopDiaryCompany>()
            }
            ?.map {
                val listType = object : TypeToken<LinkedHashMap<String, ShopDiaryCompany>>() {}.type
                Gson().fromJson<LinkedHashMap<String, ShopDiaryCompany>>(Gson().toJson(it), listType)
            }
            ?.map<Map<String, ShopDiaryCompany>> {
                ShoppingDiaryManager.getInstance().setShopList(it)
                it
            }
            ?.onErrorReturn {
                it.printStackTrace()
                // On error the manager's list is left unchanged and subscribers get an empty map.
                ArrayMap<String, ShopDiaryCompany>()
            }
    }

    fun getShopStatus(version: String, app: String, os: String): Single<Map<String, ShoppingDiaryStatus>>? {
        return repository.getShopStatus(version, app, os)
            ?.map {
                val openStatusModel = Gson().fromJson<OpenStatusModel>(it, OpenStatusModel::class.java)
                // As in getShopList, missing data becomes an empty map, and that empty map still
                // replaces the manager's status.
                openStatusModel?.data ?: ArrayMap<String, ShoppingDiaryStatus>()
            }
            ?.map {
                val listType = object : TypeToken<LinkedHashMap<String, ShoppingDiaryStatus>>() {}.type
                Gson().fromJson<LinkedHashMap<String, ShoppingDiaryStatus>>(Gson().toJson(it), listType)
            }
            ?.map<Map<String, ShoppingDiaryStatus>> {
                ShoppingDiaryManager.getInstance().setShopStatus(it)
                it
            }
            ?.onErrorReturn {
                it.printStackTrace()
                ArrayMap<String, ShoppingDiaryStatus>()
            }
    }

    fun getSnsInfo(version: String): Single<Boolean>? {
        return repository.getSnsInfo(version)
            ?.map {
                val json = JSONObject(it)
                // A missing data object or an entry that is not an object throws, and the result
                // is false. Entries stored before the failure stay in SnsLoginInfo.
                val data = json.getJSONObject("data")
                val keys = data.keys()
                while (keys.hasNext()) {
                    val key = keys.next()
                    if (data.has(key)) {
                        val snsObject = data.getJSONObject(key)
                        // Each absent text field defaults to an empty string and isSecureCaptcha
                        // defaults to false, so partial entries are still registered.
                        val rules = if (snsObject.has("rules")) snsObject.getString("rules") else ""
                        val url = if (snsObject.has("url")) snsObject.getString("url") else ""
                        val captchaRule : String= if (snsObject.has("captchaRule")) snsObject.getString("captchaRule") else ""
                        val capchaLoginRule : String= if (snsObject.has("capchaLoginRule")) snsObject.getString("capchaLoginRule") else ""
                        val captchaText: String = if (snsObject.has("captchaText")) snsObject.getString("captchaText") else ""
                        val isSecure = if (snsObject.has("isSecureCaptcha")) snsObject.getBoolean("isSecureCaptcha") else false
                        SnsLoginInfo.getInstance().setSnsInfo(key, rules, url, capchaLoginRule, captchaRule, captchaText, isSecure)
                    }
                }
                // True only means that every entry in data was parsed and stored.
                true
            }
            ?.onErrorReturn {
                it.printStackTrace()
                false
            }
    }
}
