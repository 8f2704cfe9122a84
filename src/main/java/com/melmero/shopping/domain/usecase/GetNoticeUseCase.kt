/*
 * Fetches the shopping diary notice and returns the MSGTLT field of its last_notice object. Notice
 * data is cached in preferences under a version key. The reply's version decides whether cached or
 * fresh data is parsed. Any parse or lookup failure yields an empty string.
 */
package com.melmero.shopping.domain.usecase

import com.melmero.shopping.commons.AppPreferences
import com.melmero.shopping.data.ShoppingDiaryDataRepository
import io.reactivex.Single
import org.json.JSONObject

class GetNoticeUseCase(
    private val hamaRepository: ShoppingDiaryDataRepository,
    private val shopDiaryPreference: AppPreferences
) {
    operator fun invoke(): Single<String>? {
        // The stored version is sent with the request and later compared with the version the
        // server returns.
        val previousVersion = shopDiaryPreference.getString("SHOPDIARY_NOTICE_VERSION", "")
        return hamaRepository.getShodaNotice(previousVersion)?.map { response ->
            JSONObject(response)
        }?.map { response ->
            var contents: String
            val version = response.getString("version")
            // Reuse the cached notice data when the version is unchanged
            if (previousVersion == version) {
                contents = shopDiaryPreference.getString("SHOPDIARY_NOTICE_DATA", "")
            } else {
                // Version and data are written together, so the next call with the same version
                // reads this data back.
                shopDiaryPreference.putString("SHOPDIARY_NOTICE_VERSION", version)
                contents = response.getString("data")
                shopDiaryPreference.putString("SHOPDIARY_NOTICE_DATA", contents)
            }
            return@map contents
        }?.map { response ->
            JSONObject(response)
        }?.map {
            val lastNotice = it.getJSONObject("last_notice")
            return@map lastNotice
        }?.map {
            return@map it.getString("MSGTLT")
        }?.onErrorReturn {
            it.printStackTrace()
            return@onErrorReturn ""
        }
    }
}
