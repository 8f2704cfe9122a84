/*
 * Forwards HappyTalk requests from the view to a CustomerCenterModel. The presenter holds the view
 * weakly, so getViewContext returns null once the view has been collected.
 */
package com.melmero.smartparcel.presentation.customercenter

import android.content.Context

import com.melmero.smartparcel.domain.CustomerCenterModel

import java.lang.ref.WeakReference

class CustomerCenterPresenter(view: CustomerCenterContract.View) :
    CustomerCenterContract.Presenter, CustomerCenterContract.RequiredPresenter {


    private val view: WeakReference<CustomerCenterContract.View> = WeakReference(view)

    /**
     * The model gets this presenter back as its RequiredPresenter, which lets it ask for the
     * view's Context.
     */
    private val model: CustomerCenterModel = CustomerCenterModel(this)

    override fun getHappyTalkModel(uuid: String, usersId: String, userId: String) {
        model.getHappyTalkModel(uuid, usersId, userId)
    }

    override fun getViewContext(): Context? = view.get()?.getViewContext()

}
