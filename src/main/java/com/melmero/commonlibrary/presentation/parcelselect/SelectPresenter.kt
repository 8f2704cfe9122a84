/*
 * Passes list requests straight to a SelectModel and also acts as that model's navigation,
 * supplying the view's context through a weak reference so the presenter does not keep the view
 * alive.
 */
package com.melmero.commonlibrary.presentation.parcelselect

import android.content.Context
import com.melmero.commons.resolver.model.ParcelCompany
import java.lang.ref.WeakReference

class SelectPresenter(val view: SelectContract.View) : SelectContract.Presenter, SelectContract.ActivityNavigation {

    private val selectView: WeakReference<SelectContract.View> = WeakReference(view)

    /**
     * Must stay declared after selectView, since SelectModel reads getContext during its own
     * construction.
     */
    private val selectModel = SelectModel(this)

    override fun getRecommendList(invoice: String): ArrayList<ParcelCompany> {
        return selectModel.getRecommendList(invoice)
    }

    /**
     * Null once the view has been collected; the model then gets no companies.
     */
    override fun getContext(): Context? = selectView.get()?.context

    override fun getInboundList(): ArrayList<ParcelCompany> {
        return selectModel.getInboundList()
    }

    override fun getOutboundList(): ArrayList<ParcelCompany> {
        return selectModel.getOutboundList()
    }

}
