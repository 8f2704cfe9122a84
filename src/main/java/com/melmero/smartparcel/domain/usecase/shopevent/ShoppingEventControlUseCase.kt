/*
 * Exposes the shopping event's on/off flags, date and prize link as properties that read
 * ShoppingEventConfig on every access. Nothing is cached here, so two reads can differ if the
 * config changes.
 */
package com.melmero.smartparcel.domain.usecase.shopevent

import com.melmero.commonlibrary.ShoppingEventConfig
import org.json.JSONException

class ShoppingEventControlUseCase(
    private val shoppingEventConfig: ShoppingEventConfig
) {
    val enableEvent: Boolean
        get() = shoppingEventConfig.enableEvent()

    val showPopup: Boolean
        get() = shoppingEventConfig.showPopup()

    val enablePrizeAPI: Boolean
        get() = shoppingEventConfig.enablePrizeAPI()

    val eventDate: String
        get() = shoppingEventConfig.getEventDate()

    val finishApplyEvent: Boolean
        /**
         * Reading this property can throw JSONException from the config.
         */
        @Throws(JSONException::class)
        get() = shoppingEventConfig.getFinishApplyEvent()

    val eventPrizeLink: String
        get() = shoppingEventConfig.getEventPrizeLink()
}
