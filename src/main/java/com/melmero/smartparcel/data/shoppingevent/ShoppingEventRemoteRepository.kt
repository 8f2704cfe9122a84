/*
 * Fetches shopping-event data from the ShoppingEventAPI client and turns each raw response into
 * its body text. Each method calls one endpoint, then maps the emitted response. Status 200 yields
 * the body as a String. Any other status throws, so the Single fails with an exception whose
 * message is the response's string form. Every method returns null instead of a Single when
 * getInstance() or mAPI is null, and the mapping runs only when the caller subscribes.
 */
package com.melmero.smartparcel.data.shoppingevent

import com.melmero.smartparcel.data.api.ShoppingEventAPI

import io.reactivex.Single

object ShoppingEventRemoteRepository : ShoppingEventDataSource {
    override fun getPrizeEventAllList(): Single<String>? {
        // Only an exact 200 counts: a 201 or 204 reply, though successful, also ends in the
        // throwing branch.
        return ShoppingEventAPI.getInstance()?.mAPI?.getPrizeEventAll()
            ?.map { response ->
                if (response.code() == 200) {
                    val body = response.body()
                    // string() reads the whole body into memory and closes it, and a 200 with no
                    // body gives an empty string rather than an error.
                    return@map body?.string() ?: ""
                } else {
                    throw Exception(response.toString())
                }
            }
    }

    override fun checkPrizeEvent(userId: String): Single<String>? {
        return ShoppingEventAPI.getInstance()?.mAPI?.checkPrizeEvent(userId)
            ?.map { response ->
                if (response.code() == 200) {
                    val body = response.body()
                    return@map body?.string() ?: ""
                } else {
                    throw Exception(response.toString())
                }
            }
    }

    override fun checkParticipatingShop(
        userId: String,
        eventDate: String,
        deviceType: String
    ): Single<String>? {
        return ShoppingEventAPI.getInstance()?.mAPI?.checkParticipatingShop(userId, eventDate, deviceType)
            ?.map { response ->
                if (response.code() == 200) {
                    val body = response.body()
                    return@map body?.string() ?: ""
                } else {
                    throw Exception(response.toString())
                }
            }
    }

    override fun enableEventShopList(userId: String): Single<String>? {
        return ShoppingEventAPI.getInstance()?.mAPI?.enableShopList(userId)
            ?.map { response ->
                if (response.code() == 200) {
                    val body = response.body()
                    return@map body?.string() ?: ""
                } else {
                    throw Exception(response.toString())
                }
            }
    }

    override fun checkParticipatingShopCrawling(
        userId: String,
        eventDate: String,
        deviceType: String
    ): Single<String>? {
        return ShoppingEventAPI.getInstance()?.mAPI?.checkParticipatingShopCrawling(userId, eventDate, deviceType)
            ?.map { response ->
                if (response.code() == 200) {
                    val body = response.body()
                    return@map body?.string() ?: ""
                } else {
                    throw Exception("${response}}")
                }
            }
    }

}
