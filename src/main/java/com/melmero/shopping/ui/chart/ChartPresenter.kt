package com.melmero.shopping.ui.chart

import android.content.Context
import android.widget.AdapterView
import app.dashboard.CategoryListAdapter
import app.dashboard.MonthYearSpinnerAdapter
import app.dashboard.ShopPriceAdapter
import com.github.mikephil.charting.data.Entry
import java.lang.ref.WeakReference

/**
 * Forwards the chart screen's actions to ChartModel and the model's results to the screen; results are dropped once
 * the screen is gone.
 */
class ChartPresenter(chartView: ChartContract.View) : ChartContract.Presenter, ChartContract.RequiredPresenter {
    private val view = WeakReference(chartView)
    private val model: ChartContract.Model = ChartModel(this)

    override fun getContext(): Context? = view.get()?.context

    override fun checkActive(): Boolean? = view.get()?.checkActive()

    override fun makeSpinnerAdapter() = model.makeSpinnerAdapter()

    override fun makeShopList(isCurrent: Boolean) = model.makeShopList(isCurrent)

    override fun makeEmptyView() = model.makeEmptyView()

    override fun onItemSelectedListed(adapter: AdapterView<*>, position: Int) = model.onItemSelected(adapter, position)

    override fun onShopButtonClick() = model.onShopButtonClick()

    override fun onCategotyButtonClick() = model.onCategotyButtonClick()

    override fun setYearAdapter(adapter: MonthYearSpinnerAdapter) {
        view.get()?.setYearAdapter(adapter)
    }

    override fun setMonthAdapter(adapter: MonthYearSpinnerAdapter) {
        view.get()?.setMonthAdapter(adapter)
    }

    override fun showPrePrice(price: String) {
        view.get()?.showPrePrice(price)
    }

    override fun showTotalPrice(price: String) {
        view.get()?.showTotalPrice(price)
    }

    override fun setCategoryListAdapter(adapter: CategoryListAdapter) {
        view.get()?.setCategoryListAdapter(adapter)
    }

    override fun setShopListAdapter(adapter: ShopPriceAdapter) {
        view.get()?.setShopListAdapter(adapter)
    }

    override fun clearValue() {
        view.get()?.clearValue()
    }

    override fun clearDataSet() {
        view.get()?.clearDataSet()
    }

    override fun addDataSet(entryList: ArrayList<Entry>, label: String?, isActive: Boolean, isGuide: Boolean) {
        view.get()?.addDataSet(entryList, label, isActive, isGuide)
    }

    override fun isSelectedShopButton(): Boolean = view.get()?.isSelectedShopButton ?: false

    override fun chartLineSetting(startDay: Int, endDay: Int) {
        view.get()?.chartLineSetting(startDay, endDay)
    }

    override fun makeEmptyView(onlyEmpty: Boolean) {
        view.get()?.makeEmptyView(onlyEmpty)
    }

    override fun showProgressDialog() {
        view.get()?.showProgressDialog()
    }
}
