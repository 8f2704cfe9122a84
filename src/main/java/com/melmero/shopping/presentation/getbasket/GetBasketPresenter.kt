/*
 * Links the basket screen to the domain GetBasketModel. doCrawling and onDestroy are passed on to
 * the model, and the model reports results back through crawlingSuccess and crawlingFailed. Those
 * results reach the view only while the weak reference to it still holds.
 */
package com.melmero.shopping.presentation.getbasket

import android.content.Context
import com.melmero.shopping.domain.GetBasketModel
import java.lang.ref.WeakReference

class GetBasketPresenter(_view: GetBasketContract.View) : GetBasketContract.Presenter, GetBasketContract.ActivityNavagation {
    var view: GetBasketContract.View = _view

    private val getBasketModel: GetBasketModel = GetBasketModel(this)
    /**
     * Once the view has been collected, the callbacks below do nothing and getContext returns
     * null.
     */
    private val getBasketView: WeakReference<GetBasketContract.View> = WeakReference(this.view)

    override fun onDestroy() {
        getBasketModel.onDestroy()
    }

    override fun doCrawling(shop: String, id: String, pwd: String, code: String) {
        getBasketModel.doCrawling(shop, id, pwd, code)
    }

    override fun crawlingSuccess(json: String) {
        getBasketView.get()?.crawlingSuccess(json)
    }

    override fun crawlingFailed() {
        getBasketView.get()?.crawlingFailed()
    }

    override fun getContext(): Context? {
        return getBasketView.get()?.getContext()
    }
}
