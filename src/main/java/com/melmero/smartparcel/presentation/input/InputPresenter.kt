/*
 * Keeps the input screen's view at arm's length and splits its work into two kinds of calls. Data
 * operations such as parsing clipboard text, validating invoices, and inserting, updating or
 * deleting parcels are handed to an InputModel. Display requests such as snackbars, dialogs and
 * the tracking view go back to the view. The constructor builds the repositories and a
 * TrackingUseCase from the view's context and gives the model this presenter. The view is held
 * weakly, so every view-facing call becomes a no-op once the view has been collected.
 */
package com.melmero.smartparcel.presentation.input

import android.content.Context
import com.melmero.commonlibrary.http.CoreDataRepository
import com.melmero.commonlibrary.http.ErrorRepository
import com.melmero.parcelrequest.dao.RequestFavoriteDBAdapter
import com.melmero.shopping.ShoppingDiaryManager
import com.melmero.shopping.model.PurchaseInfo
import com.melmero.smartparcel.data.HamaRepository
import com.melmero.smartparcel.data.ParcelCrawlerApiRepository
import com.melmero.smartparcel.db.MessageDataRepository
import com.melmero.smartparcel.db.ParcelDatabaseRepository
import com.melmero.smartparcel.db.TrackingDatabaseRepository
import com.melmero.smartparcel.domain.InputModel
import com.melmero.smartparcel.domain.usecase.TrackingUseCase
import com.melmero.smartparcel.resolver.FunnelWrapper
import callback.InputResultCallback
import java.lang.ref.WeakReference

class InputPresenter(view: InputContract.View) : InputContract.Presenter,
    InputContract.ActivityNavigation {
    /**
     * A weak reference keeps the presenter from holding the view alive. Every forward below uses
     * get()?. and silently drops the call when the view is gone.
     */
    private val inputView: WeakReference<InputContract.View> = WeakReference(view)
    /**
     * Assigned once in init, after all repositories exist. Every data operation in this class goes
     * through it.
     */
    private val inputModel: InputModel

    init {
        val hamaRepository = HamaRepository.getInstance()
        // Repositories are built from view.context at construction time, so the view's context
        // must already be usable when the presenter is created. Some repositories come from
        // getInstance calls and others are new objects for each presenter.
        val parcelDatabaseRepository = ParcelDatabaseRepository.getInstance(view.context)
        val trackingDatabaseRepository = TrackingDatabaseRepository(view.context)
        val messageDataRepository = MessageDataRepository(view.context)
        val shoppingDatabaseRepository = ShoppingDiaryManager.getPurchaseDBAdapter()
        val errorRepository = ErrorRepository.getInstance()
        val parcelCrawlerApiRepository = ParcelCrawlerApiRepository()
        val requestFavoriteDBAdapter = RequestFavoriteDBAdapter(view.context)
        // Every repository built above is bundled into one use case, and the model receives that
        // use case rather than the individual repositories.
        val tuc = TrackingUseCase(
            hamaRepository, parcelDatabaseRepository, trackingDatabaseRepository,
            messageDataRepository, shoppingDatabaseRepository, errorRepository,
            parcelCrawlerApiRepository, requestFavoriteDBAdapter
        )
        // Passing this presenter gives the model a reference through which the view-facing methods
        // of this class can be reached.
        inputModel = InputModel(this, tuc)
    }

    /* Presenter 에서 함수 호출하면 이 함수를 실행 */
    override fun doSmsParsing(
        funnelWrapper: FunnelWrapper,
        clipboardText: String,
        callback: InputResultCallback
    ) {
        // The callback is handed straight to the model, and the presenter does not inspect the
        // result.
        inputModel.doSmsParsing(funnelWrapper, clipboardText, callback)
    }

    /**
     * This shorter overload takes no tracking repository and no original or new invoice and
     * company. The longer overload further down carries those.
     */
    override fun updateParcelInformation(
        parcelDatabaseRepository: ParcelDatabaseRepository,
        hamaRepository: HamaRepository,
        id: Long,
        userId: String,
        phoneNo: String,
        bPhoneChecked: Boolean,
        memo: String,
        parcelName: String,
        bStartUpdate: Boolean
    ) {
        inputModel.updateParcelInformation(parcelDatabaseRepository, hamaRepository, id,
            userId, phoneNo, bPhoneChecked, memo, parcelName, bStartUpdate)
    }

    /**
     * Returns the model's verdict unchanged.
     */
    override fun isValidInvoice(
        coreDataRepository: CoreDataRepository, invoice: String, parcelCompanyCode: String): Boolean {
        return inputModel.isValidInvoice(coreDataRepository, invoice, parcelCompanyCode)
    }

    override fun enableParcelCompany(parcelComapanyCode: String): Boolean {
        return inputModel.enableParcelCompany(parcelComapanyCode)
    }

    override fun insertParcelInformation(
        parcelDatabaseRepository: ParcelDatabaseRepository,
        trackingDatabaseRepository: TrackingDatabaseRepository,
        userId: String,
        phoneNo: String,
        originInvoice: String,
        originParcelCompany: String,
        invoice: String,
        parcelComapany: String,
        bPhoneChecked: Boolean,
        memo: String,
        parcelName: String,
        estimate: String,
        bStartUpdate: Boolean
    ) {
        // The trackingDatabaseRepository parameter is accepted here but is not among the arguments
        // handed to the model.
        inputModel.insertParcelInformation(parcelDatabaseRepository, userId, phoneNo, originInvoice, originParcelCompany,
            invoice, parcelComapany, bPhoneChecked, memo, parcelName, estimate, bStartUpdate)
    }

    override fun getInputResultData(callback: InputResultCallback) {
        inputModel.getInputResultData(callback)
    }

    override fun setInputData(
        parcelDatabaseRepository: ParcelDatabaseRepository,
        trackingDatabaseRepository: TrackingDatabaseRepository,
        purchaseId: Long?,
        isPhone: Boolean?,
        purchaseInfo: PurchaseInfo?,
        invoice: String?,
        parsedCompany: String?
    ) {
        // The nullable arguments are passed through as they are, so any defaulting for a missing
        // purchase, phone flag, invoice or company happens in the model.
        inputModel.setInputData(parcelDatabaseRepository, trackingDatabaseRepository,
            purchaseId, isPhone, purchaseInfo, invoice, parsedCompany)
    }

    override fun setSharedData(parcelDatabaseRepository: ParcelDatabaseRepository,
                               sharedData: String) {
        inputModel.setSharedData(parcelDatabaseRepository, sharedData)
    }

    override fun showSharedData(invoice: String, companyName: String,
                                parcelName: String, estimate: String) {
        // If the view has been collected, the shared data is dropped without notice.
        inputView.get()?.showSharedData(invoice, companyName, parcelName, estimate)
    }

    override fun initView() {
        // The no-argument form is a separate overload from the detailed initView below, and each
        // forwards to the matching overload on the view.
        inputView.get()?.initView()
    }

    override fun initView(
        regDate: String,
        originParcelName: String,
        shopDiaryCompany: String,
        originInvoice: String,
        originParcelCode: String,
        originParcelCompanyName: String,
        isManualInput: Boolean,
        originMemo: String,
        phoneNumberIncludeState: Boolean,
    ) {
        inputView.get()?.initView(regDate, originParcelName, shopDiaryCompany,
            originInvoice, originParcelCode, originParcelCompanyName, isManualInput, originMemo,
            phoneNumberIncludeState)
    }

    /**
     * Unlike the first overload, this one passes both the original and the new invoice and
     * company, together with the tracking repository, to the model.
     */
    override fun updateParcelInformation(parcelDatabaseRepository: ParcelDatabaseRepository,
                                         trackingDatabaseRepository: TrackingDatabaseRepository,
                                         hamaRepository: HamaRepository,
                                         id: Long,
                                         userId: String,
                                         phoneNo: String,
                                         originInvoice: String,
                                         originParcelCompany: String,
                                         invoice: String,
                                         parcelComapany: String,
                                         bPhoneChecked: Boolean,
                                         memo: String,
                                         parcelName: String,
                                         bStartUpdate: Boolean) {
        inputModel.updateParcelInformation(parcelDatabaseRepository, trackingDatabaseRepository,
            hamaRepository, id, userId, phoneNo, originInvoice, originParcelCompany,
            invoice, parcelComapany, bPhoneChecked, memo, parcelName, bStartUpdate)
    }

    override fun showTrackingView(
        parcelInsertedId: Long,
        userId: String?,
        phoneNo: String?,
        invoice: String,
        parcelcompany: String?,
        companyValid: String?,
        purchaseInfo: PurchaseInfo?,
        imgURL: String?,
        overview: String?,
    ) {
        // Nullable values are forwarded as they are, and the view decides how to present missing
        // ones.
        inputView.get()?.showTrackingView(
            parcelInsertedId,
            userId,
            phoneNo,
            invoice,
            parcelcompany,
            companyValid,
            purchaseInfo,
            imgURL,
            overview
        )
    }

    override fun showSnackBar(message: String) {
        inputView.get()?.showSnackBar(message)
    }

    override fun showDialog(
        nPurchaseId: Long?,
        invoice: String,
        parcelCompany: String,
        isNew: String,
        deleteState: String,
    ) {
        // The purchase id may be null, and isNew and deleteState are strings rather than booleans,
        // exactly as the view receives them.
        inputView.get()?.showDialog(
            nPurchaseId,
            invoice,
            parcelCompany,
            isNew,
            deleteState
        )
    }

    override fun deleteParcelPermanently(parcelDatabaseRepository: ParcelDatabaseRepository,
        hamaRepository: HamaRepository, id: Long?, invoice: String,
        parcelCompany: String, isNew: String, deleteState: String, userId: String){
        // The same isNew and deleteState strings that showDialog passes to the view are accepted
        // here and handed to the model.
        inputModel.deleteParcelPermanently(parcelDatabaseRepository, hamaRepository,
            id, invoice, parcelCompany, isNew, deleteState, userId)
    }

    override fun getContext(): Context? {
        // Returns null once the view has been collected, so callers must handle a missing context.
        return inputView.get()?.context
    }

    override fun release() {
        // Only the model is released. The weak view reference is left as it is.
        inputModel.release()
    }

    override fun retrySaveParcel() {
        inputView.get()?.retrySaveParcel()
    }

    override fun hideProgressDialog() {
        inputView.get()?.hideProgressDialog()
    }
}
