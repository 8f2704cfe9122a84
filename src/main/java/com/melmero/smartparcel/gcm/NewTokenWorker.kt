/*
 * Runs as a WorkManager job that passes a new token to addNewUser and then calls isValidDevice,
 * blocking its worker thread until that asynchronous chain ends. doWork reads the inputs
 * FCMService packed, builds the use case, subscribes and waits on a latch. An error sets a shared
 * flag, and that flag chooses between retry and success.
 */
package com.melmero.smartparcel.gcm

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.melmero.smartparcel.data.MobileInfoRepository
import com.melmero.smartparcel.domain.usecase.AppApiUsecase
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicBoolean

class NewTokenWorker(private val context: Context, workerParams: WorkerParameters): Worker(context, workerParams) {
    private val compositeDisposable = CompositeDisposable()
    override fun doWork(): Result {
        // Missing keys become empty strings, so a request built without some values still runs
        // instead of failing.
        val tk = inputData.getString("token") ?: ""
        val phone = inputData.getString("phoneNo") ?: ""
        val deviceId = inputData.getString("deviceId") ?: ""
        val version = inputData.getString("appVersion") ?: ""
        val sex = inputData.getString("sex") ?: ""
        val birthDay = inputData.getString("birthDay") ?: ""
        val ci = inputData.getString("ci") ?: ""
        val userId = inputData.getString("userId") ?: ""

        val osType = "S"

        val mHomeUsecase = AppApiUsecase(MobileInfoRepository.getInstance(context), null, null)

        // doFinally releases the latch, and Rx runs it after the error callback, so failed is
        // already set by the time await returns.
        val done = CountDownLatch(1)
        val failed = AtomicBoolean(false)

        // Register the new token, then validate the device
        val disposable = mHomeUsecase.addNewUser(tk, phone, deviceId, version, sex, birthDay, ci)
                ?.flatMapSingle {
                    mHomeUsecase.isValidDevice(userId, phone, deviceId, osType, ci)
                }
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.doFinally { done.countDown() }
                ?.subscribe({
                }, {
                    // Errors are printed and mark the work for retry.
                    failed.set(true)
                    it.printStackTrace()
                })
        // If addNewUser returns null, the safe-call chain yields null, nothing is awaited and the
        // work reports success.
        if (disposable != null) {
            compositeDisposable.add(disposable)
            done.await()
        }

        // Waits for the chain to finish; if registration or validation failed, WorkManager
        // retries this work.
        return if (failed.get()) Result.retry() else Result.success()
    }
}
