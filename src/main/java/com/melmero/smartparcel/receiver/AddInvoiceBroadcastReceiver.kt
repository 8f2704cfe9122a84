/*
 * Resubmits stored parcels whose earlier invoice registration is marked as failed, each time a
 * broadcast arrives. onReceive reads the user id from alarm preferences and gets the phone number.
 * It then queries getParcelForAddList on an io thread and hands the list to addInvoices inside
 * map. addInvoices calls HamaRepository.addInvoice for each qualifying parcel and waits on each
 * call in turn. Any error in that chain ends in logError, and success reaches an empty handler.
 */
package com.melmero.smartparcel.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.melmero.commonlibrary.CommonFunction
import com.melmero.commonlibrary.RemoteConfigUtil
import com.melmero.log.SLog
import com.melmero.smartparcel.SmartParcel
import com.melmero.smartparcel.data.HamaRepository
import com.melmero.smartparcel.db.ParcelDatabaseRepository
import com.melmero.smartparcel.db.parcel.ParcelEntity
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class AddInvoiceBroadcastReceiver : BroadcastReceiver() {

    private val disposables: CompositeDisposable = CompositeDisposable()
    override fun onReceive(
        context: Context?,
        intent: Intent?
    ) {
        SLog.e("++AddInvoiceService++")

        val application = context!!.applicationContext as SmartParcel
        val userId = application.alarmPreferences!!.getString("USER_ID", "") ?: ""
        val phoneNo = CommonFunction.getPhoneNo(context)
        // The subscription runs asynchronously, so onReceive carries on and clears the FCM
        // preference before the parcels are sent.
        disposables.add(
            ParcelDatabaseRepository.getInstance(context)!!
                .getParcelForAddList()
                .subscribeOn(Schedulers.io())
                .map { entities: List<ParcelEntity> ->
                    addInvoices(
                        context,
                        userId,
                        phoneNo,
                        entities
                    )
                }
                .subscribe(
                    { unit: Unit -> onAddInvoiceDone(unit) },
                    { error: Throwable -> logError(error) })
        )
        try {
            val config = RemoteConfigUtil.getInstance().getFCMConfig()
            if (config != null && config.has("sendLog")) {
                config.getBoolean("sendLog")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        application.alarmPreferences!!.edit().putString("FCM", "").apply()
    }

    private fun logError(error: Throwable) {
        SLog.e("AddInvoiceService error : $error")
    }

    private fun onAddInvoiceDone(unit: Unit) {}
    private fun addInvoices(
        context: Context,
        userId: String,
        phoneNo: String,
        entities: List<ParcelEntity>
    ) {
        for (item in entities) {
            // Only parcels whose successAddInvoice is exactly false go on; true and null are both
            // skipped, as are parcels with no invoice or no carrier.
            if (item.successAddInvoice != false) continue
            if (item.invoice.isNullOrEmpty()) continue
            if (item.parcelCompany.isNullOrEmpty()) continue
            SLog.e("++AddInvoiceService : " + item);
            // True only for a non-null, non-empty shoppingCompany: a null one gives null from the
            // safe call, which is not equal to false.
            val bPassThrough = item.shoppingCompany?.isNullOrEmpty() == false
            // A null repository skips only this parcel, not the rest of the loop.
            val repository = HamaRepository.getInstance() ?: continue
            // blockingGet makes the uploads run one after another on the io thread. An error it
            // throws ends the loop and reaches logError, so later parcels are not sent. A null
            // index is sent as -1 and a null isUnipass as false.
            repository.addInvoice(
                context,
                item.parcelName,
                item.parcelCompany,
                item.invoice,
                item.shoppingCompany,
                if (null == item.index) -1 else item.index!!.toLong(),
                userId,
                phoneNo,
                bPassThrough,
                if (null == item.isUnipass) false else item.isUnipass!!
            )?.blockingGet()
        }
    }
}
