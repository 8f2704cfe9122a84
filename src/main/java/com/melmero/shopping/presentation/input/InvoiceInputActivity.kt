package com.melmero.shopping.presentation.input

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melmero.commonlibrary.common.CommonRxBus
import com.melmero.commonlibrary.common.CommonRxEvent
import com.melmero.commonlibrary.http.ErrorRepository
import com.melmero.commonlibrary.http.core.ParcelServiceWrapper
import com.melmero.shopping.R
import com.melmero.shopping.ShoppingDiaryManager
import com.melmero.shopping.commons.AppPreferences
import com.melmero.shopping.data.ShoppingDiaryDataRepository
import com.melmero.shopping.domain.usecase.ShopDiaryUsecase
import com.melmero.shopping.presentation.input.adapter.ExistInvoiceInformation
import com.melmero.shopping.presentation.input.adapter.ExistInvoiceListAdapter
import com.melmero.shopping.ui.BaseActionBarActivity
import com.melmero.smartparcel.db.GiftDatabaseRepository
import com.melmero.smartparcel.db.ParcelDatabaseRepository
import com.melmero.smartparcel.db.PurchaseDatabaseRepository
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * Chooses the invoice of the purchase that PurchaseInfoInputActivity edits (extras index, invoice, parcelCode,
 * isInternational, useUnipass): one of the tracked parcels, or none. The answer goes back over the bus:
 * OnFinishedSelectedInvoice for a chosen parcel, RemoveInvoiceInfo (-1 when the removal failed) for none.
 */
class InvoiceInputActivity : BaseActionBarActivity() {
    private val compositeDisposable = CompositeDisposable()
    private lateinit var shopDiaryUsecase: ShopDiaryUsecase
    private var selected: ExistInvoiceInformation? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<ViewDataBinding>(this, R.layout.activity_invoice_input)
        setSupportActionBar(binding.root.requireViewById(R.id.toolbar))
        title = getString(R.string.menu_add_invoice)
        shopDiaryUsecase = ShopDiaryUsecase(
            ShoppingDiaryManager.getPurchaseDBAdapter(),
            GiftDatabaseRepository.getInstance(this),
            ShoppingDiaryDataRepository(),
            ErrorRepository.getInstance(),
            AppPreferences(this),
            parcelDatabaseRepository = ParcelDatabaseRepository.getInstance(this),
            purchaseDatabaseRepository = PurchaseDatabaseRepository(this)
        )
        val viewModel = InvoiceInputVm(application, shopDiaryUsecase)
        val index = intent.getLongExtra("index", -1L)
        val invoice = intent.getStringExtra("invoice") ?: ""

        // The invoice the purchase holds is shown with its remove button; a purchase not yet stored has none to remove.
        val hasInvoiceLayout = binding.root.requireViewById<View>(R.id.layout_has_invoice_btn)
        if (invoice.isEmpty() || index < 0) {
            hasInvoiceLayout.visibility = View.GONE
        } else {
            val company = ParcelServiceWrapper.getStrName(this, intent.getStringExtra("parcelCode") ?: "") ?: ""
            binding.root.requireViewById<TextView>(R.id.txt_has_invoice_info).text = "$company / $invoice"
            hasInvoiceLayout.setOnClickListener { removeInvoice(index) }
        }

        val list = binding.root.requireViewById<RecyclerView>(R.id.list_invoice)
        list.layoutManager = LinearLayoutManager(this)
        viewModel.existInvoiceList.observe(this) { parcels ->
            list.adapter = ExistInvoiceListAdapter(parcels) { selected = it }
        }
        binding.root.requireViewById<View>(R.id.btn_confirm).setOnClickListener {
            selected?.let {
                CommonRxBus.publish(CommonRxEvent.OnFinishedSelectedInvoice(it.invoice, it.companyCode, it.companyName, it.isInternational, false))
                finish()
            }
        }
        binding.root.requireViewById<View>(R.id.btn_cancel).setOnClickListener { finish() }
        viewModel.loadExistInvoiceList()
    }

    private fun removeInvoice(index: Long) {
        compositeDisposable.add(shopDiaryUsecase.removeInvoiceInfo(index)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ removed ->
                CommonRxBus.publish(CommonRxEvent.RemoveInvoiceInfo(if (removed) index else -1L))
                finish()
            }, {
                CommonRxBus.publish(CommonRxEvent.RemoveInvoiceInfo(-1L))
                finish()
            }))
    }

    override fun onDestroy() {
        compositeDisposable.dispose()
        super.onDestroy()
    }
}
