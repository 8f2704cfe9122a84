/*
 * Forwards e-money connection requests from the view to an EmoneyConnectData model and relays the
 * model's results back to the view. The model is built with this presenter as its callback target,
 * so each request goes view → presenter → model, and each result or failure comes back model →
 * presenter → view. The view is held only weakly, so results that arrive after the view is gone
 * are dropped without error. onDestroy should be called when the view is torn down so the model
 * can release what it holds.
 */
package com.melmero.smartparcel.presentation.emoney

import android.content.Context

import com.melmero.commonlibrary.mapper.Mapper
import com.melmero.smartparcel.domain.EmoneyConnectData
import com.melmero.smartparcel.domain.model.EmoneyPromotionModel
import com.melmero.smartparcel.presentation.emoney.model.PromotionEntity

import java.lang.ref.WeakReference

class EmoneyConnectPresenter(view : EmoneyConnectContract.View)
    : EmoneyConnectContract.Presenter, EmoneyConnectContract.ActivityNavigation {

    /**
     * Held weakly so a pending model callback does not keep a finished screen alive; every use
     * goes through get() and becomes a no-op once the view has been collected.
     */
    private val view : WeakReference<EmoneyConnectContract.View> = WeakReference(view)
    /**
     * The model gets this presenter, not the view, so all of its results pass back through the
     * forwarding methods below.
     */
    private val model = EmoneyConnectData(this)

    /**
     * Request methods like this one only delegate to the model; the answer arrives later through
     * the matching success or failed callback, not as a return value.
     */
    override fun checkCI(userId: String) {
        model.existCI(userId)
    }

    override fun checkEmoney(userId: String, enrId: String, userData: String) {
        model.checkEmoney(userId, enrId, userData)
    }

    /**
     * Each callback passes its arguments to the view unchanged; if get() returns null the call is
     * silently skipped.
     */
    override fun checkEmoneyFailed(error: String, message: String) {
        view.get()?.checkEmoneyFailed(error, message)
    }

    override fun checkEmoneySuccess(money: String) {
        view.get()?.checkEmoneySuccess(money)
    }

    override fun existCI(isExist: Boolean, userId: String) {
        view.get()?.existCI(isExist, userId)
    }

    override fun existCIFailed(error: String, message: String) {
        view.get()?.existCIFailed(error, message)
    }

    override fun getPrmotionListFailed(error: String, message: String) {
        view.get()?.getPrmotionListFailed(error, message)
    }

    /**
     * The mapper converts the model's Promotion list into the PromotionEntity list that
     * getPromotionListSuccess delivers, and isFirstPage is handed to the model with the rest.
     */
    override fun getPromotionList(
        isFirstPage: Boolean,
        userId: String,
        appVersion: String,
        osVersion: String,
        mapper: Mapper<ArrayList<EmoneyPromotionModel.Promotion>, ArrayList<PromotionEntity>>
    ) {
        model.getPromotionList(isFirstPage, userId, appVersion, osVersion, mapper)
    }

    /**
     * Takes the same isFirstPage flag as the request, so the view can tell a first page from a
     * later one.
     */
    override fun getPromotionListSuccess(isFirstPage: Boolean, list: ArrayList<PromotionEntity>) {
            view.get()?.getPromotionListSuccess(isFirstPage, list)
    }

    override fun getRuletteUrl(userId: String, enrId: String, userData: String) {
        model.getRoletteUrl(userId, enrId, userData)
    }

    override fun getRuletteUrlFailed(error: String, message: String) {
        view.get()?.getRuletteUrlFailed(error, message)
    }

    override fun getRuletteUrlSuccess(url: String) {
        view.get()?.getRuletteUrlSuccess(url)
    }

    override fun getSignUrl(userId: String, userData: String) {
        model.getSignUrl(userId, userData)
    }

    override fun getSignUrlFailed(error: String, message: String) {
        view.get()?.getSignUrlFailed(error, message)
    }

    override fun getUserHistory(userId: String) {
        model.getUserHistory(userId)
    }

    override fun getUserInfoFailed(error: String, message: String) {
        view.get()?.getUserInfoFailed(error, message)
    }

    override fun getUserInfoSuccess(
        isValid: Boolean,
        enrId: String,
        enrName: String,
        activeYn: String,
        regTime: String,
        cancelTime: String
    ) {
        view.get()?.getUserInfoSuccess(isValid, enrId, enrName, activeYn, regTime, cancelTime)
    }

    override fun goToWeb(url: String) {
        view.get()?.goToWeb(url)
    }

    override fun isDuplicationUser(enrId: String, enrName: String, regTime: String) {
        view.get()?.isDuplicationUser(enrId, enrName, regTime)
    }

    override fun sendEnuriAccount(
        userId: String,
        enrId: String,
        enrName: String,
        userData: String,
        regDate: String
    ) {
        model.sendEnuriAccount(userId, enrId, enrName, userData, regDate)
    }

    override fun sendEnuriAccountFailed(
        error: String,
        message: String,
        enrId: String,
        enrNickName: String,
        userData: String,
        regDate: String
    ) {
        view.get()?.sendEnuriAccountFailed(error, message, enrId, enrNickName, userData, regDate)
    }

    override fun sendEnuriAccountSuccess(enrId: String, enrName: String, regTime: String) {
        view.get()?.sendEnuriAccountSuccess(enrId, enrName, regTime)
    }

    override fun showDialog(message: String) {
        view.get()?.showDialog(message)
    }

    override fun showSnackbar(message: String) {
        view.get()?.showSnackbar(message)
    }

    /**
     * Returns null once the view is gone, so callers must handle a missing Context.
     */
    override fun getContext(): Context? = view.get()?.getContext()

    /**
     * Falls back to an empty string when the view is gone, so callers get a String rather than
     * null.
     */
    override fun getPhoneNumber(): String = view.get()?.getPhoneNumber() ?: ""

    override fun hideLottieView() {
        view.get()?.hideLottieView()
    }

    /**
     * Only the model is shut down here; the weak view reference is left as is and simply stops
     * resolving once the view is collected.
     */
    override fun onDestroy() {
        model.onDestroy()
    }

    override fun showLottieView() {
        view.get()?.showLottieView()
    }

}
