/*
 * Supplies text, image and colour values for the shopping event screens by delegating to
 * ShoppingEventConfig, with isKor passed through to pick the language variant. Several getters can
 * throw JSONException from the config. The isEnable getters choose between mission or prize
 * entries and default entries, returning an empty string where a state has no entry.
 */
package com.melmero.smartparcel.domain.usecase.shopevent

import com.melmero.commonlibrary.ShoppingEventConfig
import org.json.JSONException

class ShoppingEventComponentUseCase(private val shoppingEventConfig: ShoppingEventConfig) {

    fun getPointImage(isKor: Boolean): String = shoppingEventConfig.getPointImage(isKor)

    @Throws(JSONException::class)
    fun getPopupText(isKor: Boolean): String = shoppingEventConfig.getPopupText(isKor)

    /**
     * The colour is chosen by isParcelKing, not by language.
     */
    fun getBackgroundColor(isParcelKing: Boolean): String = shoppingEventConfig.getBackgroundColor(isParcelKing)

    fun getEventPageBannerBottom(isKor: Boolean): String = shoppingEventConfig.getEventPageBannerBottomText(isKor)

    fun getEventPageBannerContent(isKor: Boolean): String = shoppingEventConfig.getEventPageBannerContent(isKor)

    fun getEventPageBannerTitle(isKor: Boolean): String = shoppingEventConfig.getEventPageBannerTitle(isKor)

    @Throws(JSONException::class)
    fun getMorePageFinishTextContent(isKor: Boolean): String = shoppingEventConfig.getMorePageFinishTextContent(isKor)

    @Throws(JSONException::class)
    fun getMorePageFinishTextTitle(isKor: Boolean): String = shoppingEventConfig.getMorePageFinishTextTitle(isKor)

    @Throws(JSONException::class)
    fun getMorePagePrizeTextContent(isKor: Boolean): String = shoppingEventConfig.getMorePagePrizeTextContent(isKor)

    @Throws(JSONException::class)
    fun getMorePagePrizeTextTitle(isKor: Boolean): String = shoppingEventConfig.getMorePagePrizeTextTitle(isKor)

    @Throws(JSONException::class)
    fun getMorePageTextContent(isKor: Boolean): String = shoppingEventConfig.getMorePageTextContent(isKor)

    @Throws(JSONException::class)
    fun getMorePageTextTitle(isKor: Boolean): String = shoppingEventConfig.getMorePageTextTitle(isKor)

    /**
     * When enabled, the mission bottom text is used; otherwise the plain content bottom text.
     */
    fun getBottomContentParticipatingEventBottom(isEnable: Boolean, isKor: Boolean): String =
        if (isEnable) shoppingEventConfig.getEventPageBottomMissionBottom(isKor) else shoppingEventConfig.getEventPageBottomContentBottom(isKor)


    /**
     * When enabled there is no content text: for example, (true, false) returns "".
     */
    fun getBottomContentParticipatingEventContent(isEnable: Boolean, isKor: Boolean): String =
        if (isEnable) "" else shoppingEventConfig.getEventPageBottomContent(isKor)


    /**
     * Follows the same switch as the bottom text: the mission top text when enabled, the default
     * top text otherwise.
     */
    fun getBottomContentParticipatingEventTop(isEnable: Boolean, isKor: Boolean): String =
        if (isEnable) shoppingEventConfig.getEventPageBottomMissionTop(isKor) else shoppingEventConfig.getEventPageBottomTop(isKor)


    /**
     * The prize top text exists only when enabled; when disabled the result is "".
     */
    fun getEventPageBottomPrizeTop(isEnable: Boolean, isKor: Boolean): String =
        if (isEnable) shoppingEventConfig.getEventPageBottomPrizeTop(isKor) else ""


    /**
     * Mirrors the prize top: the prize bottom text when enabled, "" otherwise.
     */
    fun getDescriptionCheckPrizeBottom(isEnable: Boolean, isKor: Boolean): String =
        if (isEnable) shoppingEventConfig.getEventPageDescriptionPrizeBottom(isKor) else ""


    /**
     * Unlike the other prize getters, the disabled state has its own "not prize" text instead of
     * "".
     */
    fun getDescriptionCheckPrizeTop(isEnable: Boolean, isKor: Boolean): String =
        if (isEnable)
            shoppingEventConfig.getEventPageDescriptionPrizeTop(isKor)
        else
            shoppingEventConfig.getEventPageDescriptionNotPrizeTop(isKor)


    /**
     * Returns the mission description bottom when enabled, the general description bottom
     * otherwise.
     */
    fun getDescriptionParticipatingEventBottom(isEnable: Boolean, isKor: Boolean): String =
        if (isEnable)
            shoppingEventConfig.getEventPageDescriptionMissionBottom(isKor)
        else
            shoppingEventConfig.getEventPageDescriptionBottom(isKor)


    /**
     * Uses the same pairing for the description top.
     */
    fun getDescriptionParticipatingEventTop(isEnable: Boolean, isKor: Boolean): String =
        if (isEnable)
            shoppingEventConfig.getEventPageDescriptionMissionTop(isKor)
        else
            shoppingEventConfig.getEventPageDescriptionTop(isKor)


}
