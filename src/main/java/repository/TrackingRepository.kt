package repository

import android.content.Context
import com.melmero.commonlibrary.CommonFunction
import com.melmero.commonlibrary.http.ErrorRepository
import com.melmero.commonlibrary.http.ReportRepository
import com.melmero.commons.resolver.model.TrackingInfo
import com.melmero.parcelrequest.RequestManager
import com.melmero.shopping.ShoppingDiaryManager
import com.melmero.shopping.model.PurchaseInfo
import com.melmero.smartparcel.data.HamaRepository
import com.melmero.smartparcel.data.InAppRepository
import com.melmero.smartparcel.data.MobileInfoRepository
import com.melmero.smartparcel.data.ParcelCrawlerApiRepository
import com.melmero.smartparcel.db.MessageDataRepository
import com.melmero.smartparcel.db.ParcelDatabaseRepository
import com.melmero.smartparcel.db.TrackingDatabaseRepository
import com.melmero.smartparcel.db.message.MessageEntity
import com.melmero.smartparcel.domain.model.TrackingDataModel
import com.melmero.smartparcel.domain.usecase.AppApiUsecase
import com.melmero.smartparcel.domain.usecase.ParcelListUsecase
import com.melmero.smartparcel.domain.usecase.TrackingUseCase
import com.melmero.smartparcel.ui.trackingview.TrackingViewData
import io.reactivex.Observable
import io.reactivex.Single
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Where the older tracking screen's view model gets its data: the parcel's tracking, messages,
 * short link, pin and name through TrackingUseCase, the purchases of its invoice from the diary,
 * reports and the in-app item a clicked ad grants.
 */
class TrackingRepository(private val context: Context) {

    private val trackingUseCase: TrackingUseCase by lazy {
        val favoriteDBAdapter = RequestManager.getInstance().favoriteDBAdapter
        TrackingUseCase(HamaRepository.getInstance(), ParcelDatabaseRepository.getInstance(context),
            TrackingDatabaseRepository(context), MessageDataRepository(context), ShoppingDiaryManager.getPurchaseDBAdapter(),
            ErrorRepository.getInstance(), ParcelCrawlerApiRepository(), favoriteDBAdapter)
    }

    private val parcelListUsecase: ParcelListUsecase by lazy {
        ParcelListUsecase(HamaRepository.getInstance(), ParcelDatabaseRepository.getInstance(context), TrackingDatabaseRepository(context),
            ShoppingDiaryManager.getPurchaseDBAdapter(), ErrorRepository.getInstance(), RequestManager.getInstance().favoriteDBAdapter)
    }

    private val userId get() = CommonFunction.getUserId(context)
    private val phoneNo get() = CommonFunction.getPhoneNo(context)

    private fun TrackingViewData.toTrackingData() = TrackingDataModel(parcelId, parcelName, parcelCompany, shoppingCompany,
        itemName, invoice, statusCode, null, orderNo, purchaseInfo, parcelDate, pegDate = pegDate)

    fun getTrackingInfo(viewData: TrackingViewData): Observable<Pair<Boolean, TrackingInfo>>? =
        trackingUseCase.getTrackingInfo(viewData.toTrackingData(), userId, phoneNo)

    fun getMessages(viewData: TrackingViewData): Single<List<MessageEntity>> =
        trackingUseCase.getRelativeMessage(viewData.parcelCompany ?: "", viewData.invoice ?: "")

    fun makeShortUrl(viewData: TrackingViewData, companyName: String): Single<String> =
        trackingUseCase.makeShortUrl(viewData.toTrackingData(), companyName, null, userId, phoneNo)

    fun pegItem(parcelId: Long, date: String): Single<Boolean> = trackingUseCase.pegItem(parcelId, date)

    fun updateParcelName(parcelId: Long, name: String): Single<Boolean> = trackingUseCase.updateParcelName(parcelId, name)

    fun deleteParcel(parcelId: Long): Single<Boolean> = parcelListUsecase.deleteParcelTemporarily(parcelId, userId)

    fun getParcelName(parcelId: Long): Single<String> = trackingUseCase.getParcel(parcelId).map { it.parcelName.orEmpty() }

    fun isChangedName(parcelId: Long): Boolean = trackingUseCase.getIsChangedName(parcelId)

    /** The diary's purchases with this parcel's invoice. */
    fun getPurchases(viewData: TrackingViewData): ArrayList<PurchaseInfo> =
        ArrayList(ShoppingDiaryManager.getPurchaseDBAdapter().findPurchasesByInvoice(viewData.invoice).filterIsInstance<PurchaseInfo>())

    fun sendReport(message: String): Single<Boolean>? = ReportRepository.getInstance()?.sendReport(userId, phoneNo, "2", "", "",
        android.os.Build.VERSION.RELEASE, "", "", message)

    fun addInAppPurchase(item: String): Single<Boolean>? =
        AppApiUsecase(MobileInfoRepository.getInstance(context), InAppRepository.getInstance())
            .addIAP(userId, phoneNo, SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.KOREA).format(Date()), 1, item)
            ?.map { it.success }
}
