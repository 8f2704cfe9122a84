/*
 * Sorts entries so that those with non-empty event box text come before those without. Both
 * arguments may be shopping diary ids (Strings) looked up in the manager's company map, or both
 * may be ShopDiaryCompany objects read directly. Mixed argument types, other types, and two
 * entries with the same event status all compare as 0.
 */
package com.melmero.shopping.commons

import com.melmero.commons.shopping.model.ShopDiaryCompany
import com.melmero.shopping.ShoppingDiaryManager
import java.util.Comparator

class EventBoxTextComparator: Comparator<Any?> {
    /**
     * The company map is read once, when the comparator is built.
     */
    private val companies = ShoppingDiaryManager.getInstance().getShopDiaryCompanyMap()
    override fun compare(shoppingDiaryId1: Any?, shoppingDiaryId2: Any?): Int {
        if(shoppingDiaryId1 is String && shoppingDiaryId2 is String) {
            val shopDiaryCompany1 = companies.get(shoppingDiaryId1)
            val shopDiaryCompany2 = companies.get(shoppingDiaryId2)


            // An id with no company in the map gives null here, and null counts as not an event,
            // so unknown ids sort after event entries.
            val isEvent1 = shopDiaryCompany1?.eventBoxText.isNullOrEmpty().not()
            val isEvent2 = shopDiaryCompany2?.eventBoxText.isNullOrEmpty().not()

            if(isEvent1 && !isEvent2) {
                return -1
            }

            if(!isEvent1 && isEvent2) {
                return 1
            }
        }

        // A pair that mixes a String with a ShopDiaryCompany matches neither branch and returns 0.
        if(shoppingDiaryId1 is ShopDiaryCompany && shoppingDiaryId2 is ShopDiaryCompany) {
            val shopDiaryCompany1 = shoppingDiaryId1 as ShopDiaryCompany
            val shopDiaryCompany2 = shoppingDiaryId2 as ShopDiaryCompany

            val isEvent1 = shopDiaryCompany1.eventBoxText.isNotEmpty()
            val isEvent2 = shopDiaryCompany2.eventBoxText.isNotEmpty()

            if(isEvent1 && !isEvent2) {
                return -1
            }

            if(!isEvent1 && isEvent2) {
                return 1
            }
        }

        return 0
    }
}
