package com.melmero.smartparcel.gcm

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.melmero.smartparcel.data.MobileInfoRepository
import com.melmero.smartparcel.domain.usecase.AppApiUsecase
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

class NewTokenWorker(private val context: Context, workerParams: WorkerParameters): Worker(context, workerParams) {
    private val compositeDisposable = CompositeDisposable()
    override fun doWork(): Result {
        val tk = inputData.getString("token") ?: ""
        val phone = inputData.getString("phoneNo") ?: ""
        val deviceId = inputData.getString("deviceId") ?: ""
        val version = inputData.getString("appVersion") ?: ""
        val sex = inputData.getString("sex") ?: ""
        val birthDay = inputData.getString("birthDay") ?: ""
        val ci = inputData.getString("ci") ?: ""
        val userId = inputData.getString("userId") ?: ""

        val osType = "S"

        // The second and third repositories are passed as null.
        val mHomeUsecase = AppApiUsecase(MobileInfoRepository.getInstance(context), null, null)

        // Register the new token, then validate the device
        val disposable = mHomeUsecase.addNewUser(tk, phone, deviceId, version, sex, birthDay, ci)
                ?.flatMapSingle {
                    // Device validation runs only after addNewUser emits; if addNewUser returns
                    // null, neither call is made.
                    mHomeUsecase.isValidDevice(userId, phone, deviceId, osType, ci)
                }
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe({
                }, {
                    // Errors are only printed and never reach the worker's result.
                    it.printStackTrace()
                })
        if (disposable != null) {
            compositeDisposable.add(disposable)
        }

        // Returns success as soon as the chain is subscribed, whatever its outcome, so WorkManager
        // never retries this work.
        return Result.success()
    }
}
