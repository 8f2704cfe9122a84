/*
 * Runs account withdrawal for a user. It starts disconnecting every linked shop, asks the API use
 * case to withdraw, and on success wipes local data and tells the view. Network and database work
 * runs on the io scheduler, and view callbacks come back on the main thread. Every subscription
 * goes into one CompositeDisposable, so dispose cancels whatever is still pending, including
 * cleanup started after a successful withdraw.
 */
package com.melmero.smartparcel.presentation.userwithdraw

import android.content.Context
import android.database.Cursor

import app.db.AccountDBAdapter
import app.db.PurchaseDao

import com.melmero.log.SLog
import com.melmero.parcelrequest.dao.FAddressDBAdapter
import com.melmero.parcelrequest.dao.RequestFavoriteDBAdapter
import com.melmero.shopping.ShoppingDiaryManager
import com.melmero.shopping.chameleon.utils.ChameleonApiHelper
import com.melmero.smartparcel.data.MobileInfoRepository
import com.melmero.smartparcel.db.MessageDataRepository
import com.melmero.smartparcel.db.ParcelDatabaseRepository
import com.melmero.smartparcel.db.ProductDatabaseRepository
import com.melmero.smartparcel.db.TrackingDatabaseRepository
import com.melmero.smartparcel.domain.usecase.AppApiUsecase
import com.melmero.smartparcel.parcel.ParcelDao
import com.melmero.smartparcel.tracking.TrackingInfoStore

import app.db.NotificationDBAdapter

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class UserWithdrawPresenter(private val context: Context, private val view : UserWithdrawContract.View) : UserWithdrawContract.Presenter {

    private val compositeDisposable = CompositeDisposable()
    private val useCase : AppApiUsecase by lazy {  AppApiUsecase(MobileInfoRepository.getInstance(context)) }

    override fun goWithdraw(userId : String, reasonCode : String?, reasonOther : Int) {

        // This is fired without waiting for the result below, so the disconnect requests run
        // alongside the withdraw call and are sent whatever its outcome.
        shopAccountDrop(userId)

        // The call returns a nullable stream. If it is null, nothing is subscribed and the view
        // gets neither callback.
        useCase.userWithdraw(userId, reasonCode, reasonOther)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({ isSuccess ->
                if (isSuccess) {
                    removeDatabase()
                    // Cleanup has only been started on a background thread at this point, so the
                    // view hears of success before the tables are actually empty.
                    view.withdrawSuccess()
                }
                else view.withdrawFail()
            },{ error ->
                error.printStackTrace()
                // Any error from the call is reported to the view the same way as a false result.
                view.withdrawFail()
            })?.let { compositeDisposable.add(it) }
    }


    // Empties the repositories, then clears every remaining local table and database file
    private fun removeDatabase(){

        // The DAO tables below are cleared once all four repository deletions have finished. A
        // failed repository deletion is logged and does not skip them.
        Single.zip(
            ParcelDatabaseRepository.getInstance(context).deleteAllToObservable().map { true }.onErrorReturn { logDeleteError(it) },
            ProductDatabaseRepository(context).deleteAllToObservable().map { true }.onErrorReturn { logDeleteError(it) },
            TrackingDatabaseRepository(context).deleteAllToObservable().map { true }.onErrorReturn { logDeleteError(it) },
            MessageDataRepository(context).deleteAllToObservable().map { true }.onErrorReturn { logDeleteError(it) }
        ){ parcel, product, tracking, message ->

            ParcelDao(context).open().let {
                it.deleteAll()
                it.close()
            }

            TrackingInfoStore(context).open().let {
                it.deleteAll()
                it.close()
            }

            NotificationDBAdapter(context).open().let {
                it.deleteAll()
                it.close()
            }

            AccountDBAdapter(context).open().let {
                it.deleteAll()
                it.close()
            }

            PurchaseDao(context).open().let {
                it.deleteAllPurchases()
                it.close()
            }

            RequestFavoriteDBAdapter(context).open().let {
                it.deleteItemAll()
                it.close()
            }

            FAddressDBAdapter(context).open().let {
                it.deleteItemAll()
                it.close()
            }

            // The zip result is fixed at true, so the log below reads true unless a DAO call
            // throws, which routes to the error branch instead.
            return@zip true
        }
            .subscribeOn(Schedulers.io())
            .subscribe({
                SLog.e("deleteAll result : $it")
            }, {
                it.printStackTrace()
                SLog.e("deleteAll Throwable : $it")
            })
            .let { compositeDisposable.add(it) }

        // These deletions run at once on the calling thread, without waiting for the zipped work
        // above.
        context.deleteDatabase("._1")
        context.deleteDatabase(".notification")
        context.deleteDatabase(".shopcycledb")

    }

    /**
     * Maps a failure to false so that onErrorReturn gives zip a value for that slot.
     */
    private fun logDeleteError(error: Throwable): Boolean {
        error.printStackTrace()
        SLog.e("deleteAll Throwable : $error")
        return false
    }

    // Disconnects every linked shop of the user
    private fun shopAccountDrop(userId : String){

        // Emits the first column of each account row, so three rows send three ids to
        // flatMapSingle. A null cursor ends the stream with an error, and nothing is disconnected.
        Observable.create<String> { emiter ->

            val cursor: Cursor = ShoppingDiaryManager.getAccountDBAdapter()?.fetchAllAccounts() ?: kotlin.run {
                emiter.onError(Throwable("Cursor is Null"))
                return@create
            }

            if(cursor.count > 0){
                while (cursor.moveToNext()){
                    emiter.onNext(cursor.getString(0))
                }
            }

            cursor.close()
            emiter.onComplete()
        }
            .subscribeOn(Schedulers.io())
            .flatMapSingle{
                // flatMapSingle subscribes to every disconnect at once. The first failure ends the
                // stream and disposes the other requests, and the error is only printed.
                ChameleonApiHelper().disconnectShop(userId, it)
            }
            .subscribe({
            },{
                it.printStackTrace()
            },{
            }).let { compositeDisposable.add(it) }
    }

    override fun dispose(){
        // After this, the CompositeDisposable disposes anything added to it later, so work from
        // later calls on this presenter is cancelled as soon as it is subscribed.
        compositeDisposable.dispose()
    }
}
