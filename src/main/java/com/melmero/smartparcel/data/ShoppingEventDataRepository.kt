/*
 * Adapts the shopping-event remote calls to the domain interface. Each method forwards to
 * ShoppingEventRemoteRepository and turns its string reply into a Boolean or a Gson-parsed list. A
 * null Single from the remote side passes through as null.
 */
package com.melmero.smartparcel.data

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.melmero.smartparcel.data.shoppingevent.ShoppingEventRemoteRepository
import com.melmero.smartparcel.domain.ShoppingEventAPIRepository
import com.melmero.smartparcel.domain.model.PrizeEventModel
import io.reactivex.Single

class ShoppingEventDataRepository : ShoppingEventAPIRepository {
   override fun checkParticipatingShopCrawling(
        userId: String,
        eventDate: String
    ): Single<Boolean>? {
        // Only the exact text "true" yields true, and any other reply, including "True", maps to
        // false.
        return ShoppingEventRemoteRepository.checkParticipatingShopCrawling(
            userId,
            eventDate,
            "S"
        )?.map { it == "true" }
    }


    override fun getParticipateShop(userId: String, eventDate: String): Single<String>? {
        return ShoppingEventRemoteRepository.checkParticipatingShop(userId, eventDate, "S")
    }


    override fun enableEventShopList(userId: String): Single<ArrayList<String>>? {
        return ShoppingEventRemoteRepository.enableEventShopList(userId)?.map {
            // A reply such as ["a","b"] parses to a two-item list, so the string must be a JSON
            // array of strings.
            val type = object : TypeToken<ArrayList<String>>() {}.type
            Gson().fromJson(it, type)
        }
    }

    override fun checkPrizeEvent(userId: String): Single<Boolean>? {
        return ShoppingEventRemoteRepository.checkPrizeEvent(userId)?.map { it == "true" }
    }

    override fun getPrizeEventList(): Single<ArrayList<PrizeEventModel>>? {
        return ShoppingEventRemoteRepository.getPrizeEventAllList()?.map {
            // The anonymous TypeToken subclass keeps the generic element type at runtime, so Gson
            // builds PrizeEventModel objects rather than generic maps.
            val type = object : TypeToken<ArrayList<PrizeEventModel>>() {}.type
            Gson().fromJson(it, type)
        }
    }
}
