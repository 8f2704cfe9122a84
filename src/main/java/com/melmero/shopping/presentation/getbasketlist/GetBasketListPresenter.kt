/*
 * Forwards add and remove requests to a GetBasketListModel built with this presenter, which
 * reports back through the success and failed methods. Those results reach the view through a weak
 * reference, so they are silently dropped once the view has been collected.
 */
package com.melmero.shopping.presentation.getbasketlist

import com.melmero.shopping.domain.GetBasketListModel
import java.lang.ref.WeakReference

class GetBasketListPresenter(view: GetBasketListContract.View) : GetBasketListContract.Presenter, GetBasketListContract.ActivityNavigation {

    var view : GetBasketListContract.View = view

    private val getBasketModel: GetBasketListModel = GetBasketListModel(this)

    private val getBasketView = WeakReference(this.view)

    override fun addZZim(userId: String, seq: String, shopCode: String) {
        getBasketModel.addZZim(userId, seq, shopCode)
    }

    override fun removeZZim(userId: String, seq: String, shopCode: String) {
        getBasketModel.removeZZim(userId, seq, shopCode)
    }

    override fun failedAddZZim() {
        getBasketView.get()?.failedAddZZim()
    }

    override fun failedRemoveZZim() {
        getBasketView.get()?.failedRemoveZZim()
    }

    override fun successAddZZim() {
        getBasketView.get()?.successAddZZim()
    }

    override fun successRemoveZZim() {
        getBasketView.get()?.successRemoveZZim()
    }


}
