/*
 * Drives the recently deleted screen by running use case streams on the IO scheduler and handing
 * their results to the view on the Android main thread. All three record kinds follow the same
 * path. A fetch fills that kind's adapter. A restore or permanent delete that reports true
 * triggers a fresh fetch of that kind and then closes the view's action mode. Every subscription
 * goes into one CompositeDisposable, so dispose must be called once the view is gone.
 * deleteOldData runs the three purges together and only logs the outcome.
 */
package com.melmero.smartparcel.presentation.recentdeletion

import android.content.Context

import com.melmero.commonlibrary.R
import com.melmero.log.SLog
import com.melmero.parcelrequest.domain.model.ReserveDataModel
import com.melmero.parcelrequest.domain.usecase.GetDeletedReserveDataUseCase
import com.melmero.parcelrequest.domain.usecase.ReserveDeleteUseCase
import com.melmero.parcelrequest.domain.usecase.RestoreReserveUseCase
import com.melmero.shopping.data.ShoppingDiaryDataRepository
import com.melmero.shopping.domain.usecase.DeletePurchaseTemporarilyUseCase
import com.melmero.shopping.domain.usecase.PurchaseInfoUseCase
import com.melmero.shopping.domain.usecase.ShopDiaryUsecase
import com.melmero.shopping.model.PurchaseInfo
import com.melmero.smartparcel.db.PurchaseDatabaseRepository
import com.melmero.smartparcel.domain.usecase.ParcelListUsecase
import com.melmero.smartparcel.parcel.ParcelInfo

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Function3
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList

class RecentDeletionPresenter(private val context: Context,
                              private val view: RecentDeletionContract.View,
                              private val parcelUseCase: ParcelListUsecase,
                              private val shopDiaryUseCase: ShopDiaryUsecase,
                              private val getDeletedReserveDataUseCase: GetDeletedReserveDataUseCase,
                              private val reserveDeleteUseCase: ReserveDeleteUseCase,
                              private val restoreReserveUseCase: RestoreReserveUseCase,
                              private val userId: String) : RecentDeletionContract.Presenter {
    /**
     * Holds every subscription made by this presenter until dispose ends them all together.
     */
    private val compositeDisposable = CompositeDisposable()
    /**
     * Built here rather than passed in, and used only to fetch temporarily deleted purchases from
     * a PurchaseDatabaseRepository over the given context.
     */
    private val purchaseInfoUsecase: PurchaseInfoUseCase = PurchaseInfoUseCase(
        PurchaseDatabaseRepository(context))
    private val deletePurchaseTemporarilyUseCase: DeletePurchaseTemporarilyUseCase

    init {
        // Gets its own PurchaseDatabaseRepository instance, separate from the one inside
        // purchaseInfoUsecase, though both are built from the same context.
        deletePurchaseTemporarilyUseCase = DeletePurchaseTemporarilyUseCase(ShoppingDiaryDataRepository(), PurchaseDatabaseRepository(context))
    }

    /**
     * 임시 삭제된 데이터 요청
     */
    override fun getParcelDeletionData() {
        // The use case may return null. The safe calls then skip subscribing, so the view gets
        // neither a list nor an error dialog.
        parcelUseCase.getParcelWithTemporaryDeletion()?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({
                view.setParcelAdapter(it)
            }, {
                it.printStackTrace()
                // On error the adapter is first reset to an empty list, then the error dialog is
                // shown.
                view.setParcelAdapter(ArrayList())
                view.showDialog(context.getString(R.string.deletion_list_error))
            })?.let { compositeDisposable.add(it) }
    }

    /**
     * 임시 삭제된 쇼핑 다이어리 요청
     */
    override fun getDiaryDeletionData() {
        // Unlike the other fetches, this stream is not null-checked, so its subscription is always
        // created and added.
        val disposable = purchaseInfoUsecase.getPurchaseWithTemporaryDeletion()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                view.setDiaryAdapter(it)
            }, {
                it.printStackTrace()
                view.setDiaryAdapter(ArrayList())
                view.showDialog(context.getString(R.string.deletion_list_error))
            })
        compositeDisposable.add(disposable)
    }

    /**
     * 임시 삭제된 예약 정보 요청
     */
    override fun getReserveDeletionData() {
        // Reservations are fetched per userId, while the reservation restore and delete calls
        // below pass only the selected items.
        getDeletedReserveDataUseCase(userId)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({
                view.setReserveAdapter(it)
            }, {
                it.printStackTrace()
                view.setReserveAdapter(ArrayList<ReserveDataModel>())
                view.showDialog(context.getString(R.string.deletion_list_error))
            })
            ?.let {
                compositeDisposable.add(it)
            }
    }

    /**
     * 배송 정보 복원
     */
    override fun restoreParcelData(data: ArrayList<ParcelInfo>) {
        // Restore reports success as a Boolean. True reloads the parcel list and leaves action
        // mode. False leaves action mode open and shows the network error.
        parcelUseCase.restoreParcel(data, userId)?.
            subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({
                if(it) {
                    // The reload is a new subscription added to compositeDisposable.
                    // finishActionMode runs right away without waiting for the reloaded list to
                    // arrive.
                    getParcelDeletionData()
                    view.finishActionMode()
                } else {
                    view.showDialog(context.getString(R.string.network_error_default))
                }
            }, {
                it.printStackTrace()
                // A thrown error and a false result both end in the same network error dialog.
                view.showDialog(context.getString(R.string.network_error_default))
            })
            ?.let { compositeDisposable.add(it) }
    }

    /**
     * 쇼핑 다이어리 정보 복원
     */
    override fun restoreDiaryData(data: ArrayList<PurchaseInfo>) {
        // Same flow as restoreParcelData, except the diary list is reloaded on success.
        shopDiaryUseCase.restorePurchase(data, userId)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({
                if(it) {
                    getDiaryDeletionData()
                    view.finishActionMode()
                } else {
                    view.showDialog(context.getString(R.string.network_error_default))
                }
            }, {
                it.printStackTrace()
                view.showDialog(context.getString(R.string.network_error_default))
            })
            ?.let { compositeDisposable.add(it) }
    }

    /**
     * 예약 정보 복원
     */
    override fun restoreReserveData(data: ArrayList<ReserveDataModel>) {
        // Same flow as the other restores, but only the selected items are passed, with no userId,
        // and the reservation list is reloaded on success.
        restoreReserveUseCase(data)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({
                if(it) {
                    getReserveDeletionData()
                    view.finishActionMode()
                } else {
                    view.showDialog(context.getString(R.string.network_error_default))
                }
            }, {
                it.printStackTrace()
                view.showDialog(context.getString(R.string.network_error_default))
            })
            ?.let { compositeDisposable.add(it) }
    }

    /**
     * 배송 정보 데이터 완전 삭제
     */
    override fun deleteParcelData(data: ArrayList<ParcelInfo>) {
        // Permanent delete reuses the restore flow. True reloads the parcel list so the removed
        // rows drop out. False or an error shows the network error.
        parcelUseCase.deleteParcelPermanently(data, userId)?.
            subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({
                if(it) {
                    getParcelDeletionData()
                    view.finishActionMode()
                } else {
                    view.showDialog(context.getString(R.string.network_error_default))
                }
            }, {
                it.printStackTrace()
                view.showDialog(context.getString(R.string.network_error_default))
            })
            ?.let { compositeDisposable.add(it) }
    }

    /**
     * 쇼핑 다이어리 정보 데이터 완전 삭제
     */
    override fun deleteDiaryData(data: ArrayList<PurchaseInfo>) {
        // Same flow as deleteParcelData, except the diary list is reloaded on success.
        shopDiaryUseCase.deletePurchasePermanently(data, userId)?.
            subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({
                if(it) {
                    getDiaryDeletionData()
                    view.finishActionMode()
                } else {
                    view.showDialog(context.getString(R.string.network_error_default))
                }
            }, {
                it.printStackTrace()
                view.showDialog(context.getString(R.string.network_error_default))
            })
            ?.let { compositeDisposable.add(it) }
    }

    /**
     * 예약 정보 데이터 완전 삭제
     */
    override fun deleteReserveData(data: ArrayList<ReserveDataModel>) {
        // Same flow as deleteParcelData, but without userId, and the reservation list is reloaded
        // on true.
        reserveDeleteUseCase.deleteDataPermanently(data)?.
            subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({
                if(it) {
                    getReserveDeletionData()
                    view.finishActionMode()
                } else {
                    view.showDialog(context.getString(R.string.network_error_default))
                }
            }, {
                it.printStackTrace()
                view.showDialog(context.getString(R.string.network_error_default))
            })
            ?.let { compositeDisposable.add(it) }
    }

    override fun deleteOldData() {
        // zip waits for all three purges and combines their results with AND; for example, true,
        // false, true gives false. If any one of them errors, zip reports that error instead and
        // no combined value is produced.
        val disposable = Single.zip(parcelUseCase.deleteOldParcelDeletion(userId), shopDiaryUseCase.deleteOldPurchaseDeletion(userId), reserveDeleteUseCase.deleteOldReserve(), Function3 { t1: Boolean, t2: Boolean, t3: Boolean -> t1 && t2 && t3 })
                .subscribeOn(Schedulers.io())
                .subscribe({
                    SLog.d("임시삭제 후 15일 지난 데이터 처리: $it")
                },{
                    it.printStackTrace()
                    SLog.d("임시삭제 후 15일 지난 데이터 처리 onError")
                })

        // let simply passes the disposable through. It is added like the others so that dispose
        // can end a purge still in progress.
        disposable.let { compositeDisposable.add(it) }
    }

    /**
     * 구독 해제
     */
    override fun dispose() {
        // After dispose, CompositeDisposable disposes anything added later at once, so this
        // presenter cannot run new requests and a new instance is needed.
        compositeDisposable.dispose()
    }

}
