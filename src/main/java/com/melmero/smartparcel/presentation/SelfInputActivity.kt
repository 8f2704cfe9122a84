package com.melmero.smartparcel.presentation

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import com.google.android.material.snackbar.Snackbar
import com.melmero.commonlibrary.common.CommonRxBus
import com.melmero.commonlibrary.common.CommonRxEvent
import com.melmero.commonlibrary.http.CoreDataRepository
import com.melmero.commonlibrary.http.ErrorRepository
import com.melmero.commonlibrary.presentation.ParcelSelectActivity
import com.melmero.parcelrequest.RequestManager
import com.melmero.shopping.ShoppingDiaryManager
import com.melmero.shopping.ui.BaseActionBarActivity
import com.melmero.smartparcel.R
import com.melmero.smartparcel.data.HamaRepository
import com.melmero.smartparcel.data.ParcelCrawlerApiRepository
import com.melmero.smartparcel.db.MessageDataRepository
import com.melmero.smartparcel.db.ParcelDatabaseRepository
import com.melmero.smartparcel.db.TrackingDatabaseRepository
import com.melmero.smartparcel.domain.model.ParcelInputModel
import com.melmero.smartparcel.domain.model.TrackingDataModel
import com.melmero.smartparcel.domain.usecase.ParcelListUsecase
import com.melmero.smartparcel.domain.usecase.TrackingUseCase
import com.melmero.smartparcel.presentation.input.SelfInputViewModel
import com.melmero.smartparcel.presentation.input.model.SnackbarType
import com.melmero.smartparcel.presentation.parceltracking.ParcelTrackingActivity
import com.melmero.smartparcel.resolver.FunnelWrapper
import io.reactivex.disposables.Disposable

/**
 * Adds a parcel by hand (carrier, invoice, name, memo) or, with "bModify", edits the one that
 * "ParcelInputData" names; "shareData" prefills it from shared text. Saving goes through
 * SelfInputViewModel and opens the parcel's tracking screen.
 */
class SelfInputActivity : BaseActionBarActivity() {

    private lateinit var viewModel: SelfInputViewModel
    private lateinit var companyText: TextView
    private lateinit var invoiceEdit: EditText
    private lateinit var nameEdit: EditText
    private lateinit var memoEdit: EditText
    private lateinit var unipassCheck: CompoundButton
    private lateinit var receiveCheck: CompoundButton
    private lateinit var progress: View
    private var selectDisposable: Disposable? = null
    private var scanDisposable: Disposable? = null
    private var isModify = false
    private var inputData: ParcelInputModel? = null
    private var companyCode = ""
    private var originInvoice = ""
    private var originCompany = ""
    private var estimate = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_self_input)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        companyText = findViewById<TextView>(R.id.txt_company)!!
        invoiceEdit = findViewById<EditText>(R.id.edit_invoice)!!
        nameEdit = findViewById<EditText>(R.id.edit_name)!!
        memoEdit = findViewById<EditText>(R.id.edit_memo)!!
        unipassCheck = findViewById<CompoundButton>(R.id.switch_unipass)!!
        receiveCheck = findViewById<CompoundButton>(R.id.radio_receive)!!
        progress = findViewById<View>(R.id.progress)!!

        isModify = intent.getBooleanExtra("bModify", false)
        inputData = intent.getParcelableExtra("ParcelInputData")
        supportActionBar?.title = if (isModify) "운송장 수정" else "운송장 직접등록"

        val context = this
        val favoriteDBAdapter = RequestManager.getInstance().favoriteDBAdapter
        val parcelDatabaseRepository = ParcelDatabaseRepository.getInstance(context)
        viewModel = SelfInputViewModel(application,
            ParcelListUsecase(HamaRepository.getInstance(), parcelDatabaseRepository, TrackingDatabaseRepository(context),
                ShoppingDiaryManager.getPurchaseDBAdapter(), ErrorRepository.getInstance(), favoriteDBAdapter),
            TrackingUseCase(HamaRepository.getInstance(), parcelDatabaseRepository, TrackingDatabaseRepository(context),
                MessageDataRepository(context), ShoppingDiaryManager.getPurchaseDBAdapter(), ErrorRepository.getInstance(),
                ParcelCrawlerApiRepository(), favoriteDBAdapter),
            HamaRepository.getInstance(), FunnelWrapper(context))

        companyText.setOnClickListener {
            startActivity(Intent(this, ParcelSelectActivity::class.java).putExtra("invoice", invoiceEdit.text.toString()))
        }
        findViewById<View>(R.id.save)!!.setOnClickListener { save() }
        // the scanner announces the invoice it read (SelectInvoice) as it closes
        findViewById<View>(R.id.btn_scan)!!.setOnClickListener { startActivity(Intent(this, ScannerActivity::class.java)) }
        selectDisposable = CommonRxBus.listen(CommonRxEvent.SelectParcelCode::class.java).subscribe {
            companyCode = it.code
            companyText.text = it.parcelName
        }
        scanDisposable = CommonRxBus.listen(CommonRxEvent.SelectInvoice::class.java).subscribe { invoiceEdit.setText(it.invoice) }
        setupObservers()

        viewModel.setInputData(inputData?.index?.toLong(), inputData?.purchaseInfo, inputData?.shippingCompleted, inputData?.requestDate)
        val shareData = intent.getStringExtra("shareData")
        if (!shareData.isNullOrEmpty()) {
            viewModel.setSharedData(shareData)
        } else if (!isModify) {
            val clip = (getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip
            val clipText = if (clip != null && clip.itemCount > 0) clip.getItemAt(0).text?.toString() else null
            if (!clipText.isNullOrEmpty()) viewModel.doSmsParsing(clipText)
        }
    }

    private fun setupObservers() {
        viewModel.initViewData.observe(this) {
            originInvoice = it.originInvoice
            originCompany = it.originParcelCode
            companyCode = it.originParcelCode
            companyText.text = it.originParcelCompanyName
            invoiceEdit.setText(it.originInvoice)
            nameEdit.setText(it.originParcelName)
            memoEdit.setText(it.originMemo)
            unipassCheck.isChecked = it.isUnipass
            receiveCheck.isChecked = it.isReceive
            findViewById<CompoundButton>(R.id.radio_send)!!.isChecked = !it.isReceive
        }
        viewModel.sharedFunnelData.observe(this) {
            showCompany(it.companyName)
            invoiceEdit.setText(it.invoice)
            nameEdit.setText(it.parcelName)
            estimate = it.estimate
        }
        viewModel.clipboardData.observe(this) {
            if (invoiceEdit.text.isEmpty()) {
                companyCode = it.company
                companyText.text = it.companyName
                invoiceEdit.setText(it.invoice)
                estimate = it.estimate
            }
        }
        viewModel.hideProgress.observe(this) { progress.visibility = View.GONE }
        viewModel.showSnackbar.observe(this) {
            showMessage(when (it) {
                SnackbarType.DATA_ALREADY_EXIST -> "이미 등록된 운송장번호입니다."
                SnackbarType.DATA_SAVED_FAILED_MESSAGE -> "저장하지 못했습니다. 다시 시도해 주세요."
                else -> "오류가 발생했습니다."
            })
        }
        // A parcel with this invoice lies among the recently deleted: deleting it for good lets this one be saved.
        viewModel.showDialogData.observe(this) { data ->
            AlertDialog.Builder(this)
                .setMessage("최근 삭제한 택배에 같은 운송장번호가 있습니다. 삭제하고 새로 등록할까요?")
                .setPositiveButton("확인") { _, _ ->
                    viewModel.deleteParcelPermanently(data.index, data.invoice, data.parcelCompany, data.isNew, "Y",
                        com.melmero.commonlibrary.CommonFunction.getUserId(this))
                }
                .setNegativeButton("취소", null)
                .show()
        }
        viewModel.retrySaveParcel.observe(this) { if (it) save() }
        viewModel.trackingViewData.observe(this) {
            CommonRxBus.publish(CommonRxEvent.RefreshData(-1))
            startActivity(Intent(this, ParcelTrackingActivity::class.java).putExtra("TrackingDataModel",
                TrackingDataModel(it.index.toInt(), it.parcelName, it.company, it.shopDiaryCompany, null, it.invoice,
                    it.shippingCompleted, purchaseInfo = it.purchaseInfo, parcelDate = it.regDate, requestVisitDate = it.visitDate,
                    isUnipass = unipassCheck.isChecked)))
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    private fun showCompany(companyName: String) {
        companyText.text = companyName
        companyCode = CoreDataRepository.getInstance()?.getParcelCompanies(this)
            ?.firstOrNull { it.name == companyName }?.code ?: companyCode
    }

    private fun save() {
        val invoice = invoiceEdit.text.toString().trim()
        if (companyCode.isEmpty()) return showMessage("택배사를 선택해 주세요.")
        if (invoice.isEmpty()) return showMessage("운송장번호를 입력해 주세요.")
        progress.visibility = View.VISIBLE
        val userId = com.melmero.commonlibrary.CommonFunction.getUserId(this)
        val phoneNo = com.melmero.commonlibrary.CommonFunction.getPhoneNo(this)
        val index = inputData?.index
        if (isModify && index != null) {
            viewModel.updateParcelInformation(index.toLong(), userId, phoneNo, originInvoice, originCompany, invoice, companyCode,
                unipassCheck.isChecked, memoEdit.text.toString(), nameEdit.text.toString(), receiveCheck.isChecked)
        } else {
            viewModel.insertParcelInformation(userId, phoneNo, invoice, companyCode, unipassCheck.isChecked,
                memoEdit.text.toString(), nameEdit.text.toString(), estimate, receiveCheck.isChecked)
        }
    }

    private fun showMessage(message: String) {
        Snackbar.make(findViewById<View>(android.R.id.content)!!, message, Snackbar.LENGTH_SHORT).show()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        selectDisposable?.dispose()
        scanDisposable?.dispose()
        super.onDestroy()
    }
}
