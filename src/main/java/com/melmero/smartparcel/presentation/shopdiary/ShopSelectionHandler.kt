/*
 * Handles a shop selection in the shop diary by publishing a GoPurchaseList event with the shop
 * codes, a display name and the calendar label text. A null or empty list means a single shop code
 * in shopCode[0]. Otherwise the whole list is sent as a group of other shops.
 */
package com.melmero.smartparcel.presentation.shopdiary

import com.melmero.commonlibrary.common.CommonRxBus
import com.melmero.commonlibrary.common.CommonRxEvent
import com.melmero.log.SLog
import com.melmero.shopping.ShoppingDiaryManager

internal class ShopSelectionHandler(
    private val fragment: ShopDiaryFragment,
) : (ArrayList<String>, ArrayList<String>?) -> Unit {

    override fun invoke(shopCode: ArrayList<String>, list: ArrayList<String>?) {
        val binding = fragment.binding

        // When actionPanel.value is 1 the selection is ignored and no event is published.
        val isPauseOnScroll = (binding.actionPanel.value == 1)

        if (isPauseOnScroll) {
            return
        }

        var selectedShop = ""

        //선택한 상점 그룹 = 상점코드 1개(ArrayList 의 0번째 자리에 있음)

        if (list.isNullOrEmpty()) {
            // shopCode must hold at least one element here. Without a match in the
            // ShoppingDiaryManager map, code "00" becomes "전체" and any other code is shown as the
            // raw code. A matched company with no name also falls back to "전체".
            val company =
                ShoppingDiaryManager
                    .getInstance()
                    .shopDiaryCompanyMap?.get(shopCode[0])

            selectedShop = if (company == null) {
                if (shopCode[0] == "00") {
                    "전체"
                } else {
                    shopCode[0]
                }
            } else {
                company.name ?: "전체"
            }

            val calendarLabel = binding.calendarNav.label.text.toString()
            CommonRxBus.publish(
                CommonRxEvent.GoPurchaseList(shopCode, selectedShop, calendarLabel),
            )

            SLog.e(
                "ShopCode : $shopCode , ShopName : $selectedShop",
            )
        } else {
            // 그 외 인 상점리스트 = 선택한 특정 기타 상점코드의 상점리스트
            val shopListCount = list.size

            // Example: a list of three codes gives "그 외 쇼핑몰(3개)". shopCode is not used in this
            // branch.
            selectedShop = "그 외 쇼핑몰($shopListCount" + "개)"
            val calendarLabel = binding.calendarNav.label.text.toString()
            CommonRxBus.publish(
                CommonRxEvent.GoPurchaseList(list, selectedShop, calendarLabel),
            )

            SLog.e("Etc ShopList : $list")
        }
    }
}
