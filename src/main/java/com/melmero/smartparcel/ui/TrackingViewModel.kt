package com.melmero.smartparcel.ui

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.melmero.commonlibrary.http.CoreDataRepository
import com.melmero.commons.resolver.model.TrackingDetail
import com.melmero.commons.resolver.model.TrackingInfo
import com.melmero.shopping.model.PurchaseInfo
import com.melmero.smartparcel.tracking.PurchaseAdapter
import com.melmero.smartparcel.tracking.TrackingDetailAdapter2
import com.melmero.smartparcel.ui.trackingview.TrackingViewData
import contract.ActivityNavigation
import contract.ResourceProvider
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import repository.TrackingRepository
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The older tracking screen's state, bound into activty_tracking: the parcel's steps, level and
 * texts as observable fields, and the actions its views and menu call.
 */
class TrackingViewModel(
    private val navigation: ActivityNavigation,
    private val repository: TrackingRepository,
    private val resourceProvider: ResourceProvider,
    data: TrackingViewData?
) {
    val viewData = ObservableField<TrackingViewData>()
    val trackingInfo = ObservableField<TrackingInfo>()
    val trackingDetail = ObservableField<TrackingDetail>()
    val trackingItems = ObservableArrayList<TrackingDetail>()
    val trackingDetailAdapter = ObservableField(TrackingDetailAdapter2 { trackingDetail.set(it) })
    val bundle = ObservableField<PurchaseAdapter>()
    val statusText = ObservableField<String>()
    val titleText = ObservableField<String>()
    val subText = ObservableField<String>()
    val itemName = ObservableField<String>()
    val levelText = ObservableField<String>()
    val loadingText = ObservableField<String>()
    val expandText = ObservableField<String>()
    val decisionStatus = ObservableField<String>()
    val level = ObservableInt(0)
    val expanded = ObservableBoolean(false)
    val arrowExpanded = ObservableBoolean(false)
    val multiBundle = ObservableBoolean(false)
    val purchaseDecision = ObservableBoolean(false)
    val disposables = CompositeDisposable()

    private val context: Context get() = resourceProvider.context

    init {
        if (data != null) initTrackingData(data)
    }

    /** Shows the parcel and tracks it: its steps, level and the purchases of its invoice. */
    fun initTrackingData(data: TrackingViewData) {
        viewData.set(data)
        titleText.set(data.parcelName ?: "")
        itemName.set(data.itemName ?: data.parcelName ?: "")
        subText.set(data.invoice ?: "")
        navigation.showCompanyName(data.parcelCompany)
        data.purchaseInfo?.let { navigation.showProductImg(it.productImg, false) }
        navigation.setAdapter(repository.getPurchases(data))
        if (!isTrackingAvailable()) return
        loadingText.set("배송정보를 조회하고 있습니다.")
        navigation.showLoading()
        repository.getTrackingInfo(data)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({ (_, info) -> showTrackingInfo(data, info) }, {
                it.printStackTrace()
                navigation.hideLoading()
            })
            ?.let { disposables.add(it) }
    }

    private fun showTrackingInfo(data: TrackingViewData, info: TrackingInfo) {
        trackingInfo.set(info)
        trackingItems.clear()
        trackingItems.addAll(info.trackingDetails.sortedByDescending { it.timeString })
        trackingDetail.set(info.lastDetail)
        statusText.set(info.recipient ?: "")
        val shownLevel = if (data.statusCode == "Y" || data.statusCode == "C") 6 else info.level ?: 1
        level.set(shownLevel)
        levelText.set(when {
            shownLevel <= 1 -> "상품인수"
            shownLevel <= 4 -> "상품이동중"
            shownLevel == 5 -> "배송출발"
            else -> "배송완료"
        })
        navigation.hideLoading()
        val parcelId = data.parcelId ?: return
        val name = info.itemName.orEmpty()
        if (name.isEmpty() || data.purchaseInfo != null || repository.isChangedName(parcelId.toLong())) return
        repository.getParcelName(parcelId.toLong())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ stored ->
                if (stored != name) navigation.showParcelNameChangeDialog(stored, name, parcelId.toLong())
            }, { it.printStackTrace() })
            .let { disposables.add(it) }
    }

    fun isTrackingAvailable(): Boolean {
        val data = viewData.get() ?: return false
        return !data.invoice.isNullOrEmpty() && !data.parcelCompany.isNullOrEmpty() && data.statusCode != "T"
    }

    fun hasPegDate(): Boolean = !viewData.get()?.pegDate.isNullOrEmpty()

    /** Pins the parcel, or unpins a pinned one. */
    fun requestPegItem() {
        val data = viewData.get() ?: return
        val parcelId = data.parcelId ?: return
        val date = if (hasPegDate()) "" else SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.KOREA).format(Date())
        repository.pegItem(parcelId.toLong(), date)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ success ->
                if (success) {
                    data.pegDate = date
                    navigation.refreshCurrent()
                } else navigation.showUpdateError()
            }, { navigation.showUpdateError() })
            .let { disposables.add(it) }
    }

    /** Hands the short link of the parcel to [callback]: "N" for a parcel that cannot be shared, "" when it failed. */
    fun shareParcel(callback: (String) -> Unit) {
        val data = viewData.get()
        if (data == null || !isTrackingAvailable()) return callback("N")
        val companyName = CoreDataRepository.getInstance()?.getParcel(context, data.parcelCompany ?: "")?.name ?: ""
        repository.makeShortUrl(data, companyName)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ callback(it) }, { callback("") })
            .let { disposables.add(it) }
    }

    fun loadLargeImage() {
        navigation.showProductImg(viewData.get()?.purchaseInfo?.productImg, true)
    }

    /** Tells [callback] whether messages were received about this parcel. */
    fun loadMessages(callback: (Boolean) -> Unit) {
        val data = viewData.get() ?: return
        repository.getMessages(data)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ callback(it.isNotEmpty()) }, { callback(false) })
            .let { disposables.add(it) }
    }

    /** Hands the received messages' text, with the last one's date and type, to [callback]. */
    fun loadMessageList(callback: (String, String, String) -> Unit) {
        val data = viewData.get() ?: return
        repository.getMessages(data)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ messages ->
                callback(messages.joinToString("") { it.message.orEmpty() },
                    messages.lastOrNull()?.messageDate.orEmpty(), messages.lastOrNull()?.messageType.orEmpty())
            }, { callback("", "", "") })
            .let { disposables.add(it) }
    }

    fun sendReport(message: String) {
        repository.sendReport(message)
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({ if (it) navigation.showReportDone() else navigation.showReportError() }, { navigation.showReportError() })
            ?.let { disposables.add(it) }
    }

    /** The purchases of the invoice less the one shown and less repeats of one purchase. */
    fun removeDuplicatePurchases(list: ArrayList<PurchaseInfo>, data: TrackingViewData?): ArrayList<PurchaseInfo> =
        ArrayList(list.filter { it.idx != data?.purchaseInfo?.idx }.distinctBy { it.idx })

    fun setButtonEnabled(enabled: Boolean) {
        multiBundle.set(enabled)
    }

    /** A clicked ad grants the in-app item; the ad area is then loaded anew. */
    fun addInAppPurchase(item: String) {
        repository.addInAppPurchase(item)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({ navigation.reloadAdView(it) }, { it.printStackTrace() })
            ?.let { disposables.add(it) }
    }

    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK) viewData.get()?.let { initTrackingData(it) }
    }

    /** Keeps the name the user chose; [changedCheck] tells that the found name was turned down. */
    fun updateParcelName2(parcelId: Long, name: String, changedCheck: Boolean) {
        repository.updateParcelName(parcelId, name)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ success ->
                if (!success) return@subscribe navigation.showUpdateError()
                if (!changedCheck) titleText.set(name)
                navigation.refreshCurrent()
            }, { navigation.showUpdateError() })
            .let { disposables.add(it) }
    }

    /** Back closes an open detail sheet first, then the screen. */
    fun toggleDetailView() {
        if (expanded.get()) toggleProductSheet(null) else navigation.finishScreen()
    }

    fun toggleProductSheet(view: View?) {
        expanded.set(!expanded.get())
        arrowExpanded.set(expanded.get())
    }

    fun openPurchaseDecision(view: View?) {
        purchaseDecision.set(!purchaseDecision.get())
    }

    fun openPurchaseDecisions(view: View?) {
        openPurchaseDecision(view)
    }

    fun openWebView(view: View?) {
        val data = viewData.get() ?: return
        WebViewActivity.setTrackingInfo(data.parcelCompany, data.shoppingCompany, data.invoice)
        navigation.startActivity(Intent(context, WebViewActivity::class.java))
    }

    /** Opens the diary's page of the parcel's purchase (by name: the diary's screens are another part's). */
    fun openShoppingInfo(view: View?) {
        val purchase = viewData.get()?.purchaseInfo ?: return
        navigation.startActivity(Intent().setClassName(context, "com.melmero.shopping.presentation.shoppinginfo.ShoppingInfoActivity")
            .putExtra("isTracking", true).putExtra("idx", purchase.idx))
    }

    fun copyInvoice(view: View?) {
        val invoice = viewData.get()?.invoice ?: return
        (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
            .setPrimaryClip(ClipData.newPlainText("invoice", invoice))
        navigation.showCopyDialog(viewData.get()?.orderNo, invoice)
    }

    fun callParcelCompany(view: View?) {
        val tel = CoreDataRepository.getInstance()?.getParcel(context, viewData.get()?.parcelCompany ?: "")?.tel
        if (!tel.isNullOrEmpty()) navigation.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$tel")))
    }

    fun sendShopReport(view: View?) {
        val data = viewData.get() ?: return
        sendReport("shop : ${data.shoppingCompany}\ninvoice : ${data.invoice}\norder : ${data.orderNo}")
    }

    /** Opens the chat with the help desk (by name: the help screens are another part's). */
    fun sendHappyTalk(view: View?) {
        navigation.startActivity(Intent().setClassName(context, "com.melmero.smartparcel.presentation.HappyTalkActivity"))
    }

    /** Moves the parcel to the recently deleted and closes the screen. */
    fun onRemoveClick(view: View?) {
        val parcelId = viewData.get()?.parcelId ?: return
        repository.deleteParcel(parcelId.toLong())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ success ->
                if (!success) return@subscribe navigation.showUpdateError()
                navigation.refreshAll()
                navigation.finishScreen()
            }, { navigation.showUpdateError() })
            .let { disposables.add(it) }
    }

    fun onRefreshClick(view: View?) {
        viewData.get()?.let { initTrackingData(it) }
    }

    fun disposeSubscriptions() {
        disposables.clear()
    }
}
