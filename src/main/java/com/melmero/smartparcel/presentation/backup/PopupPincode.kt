/*
 * An activity that runs a backup after the user enters a PIN and reports its progress on a
 * progress bar and the button label. onCreate registers LiveData observers, sets up the view and
 * asks the view model for a total count. A button press requests the account count with the PIN,
 * and completedEncrypt then either shows the error text or starts doBackup. Progress comes from
 * progressCount, while a ticker held in intervalDisposable fills the bar during upload and after
 * it. setPercent detects completion and sets completedBackup, which changes what the next button
 * press does.
 */
package com.melmero.smartparcel.presentation.backup

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.View
import com.melmero.commonlibrary.CommonFunction
import com.melmero.commonlibrary.R
import com.melmero.commonlibrary.common.CommonRxBus
import com.melmero.commonlibrary.common.CommonRxEvent
import com.melmero.log.SLog
import com.melmero.smartparcel.SmartParcel
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class PopupPincode : BasePinCodeActivity() {
    /**
     * Holds whichever ticker was started last, either the slow upload ticker or the fast finishing
     * one, so each later step can cancel it.
     */
    private var intervalDisposable: Disposable? = null
    private var completedBackup = false

    private fun initBackupView() {
        binding.titleText.text = "보안코드 생성"
        binding.descriptionText.text =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) Html.fromHtml(
                getString(R.string.backup_description),
                Html.FROM_HTML_MODE_LEGACY
            ) else Html.fromHtml(
                getString(R.string.backup_description)
            )
        binding.closeButton.setOnClickListener {
            finish()
        }

        binding.backupButtonText.text = "백업 시작"
        binding.backupButton.setOnClickListener {
            // After completion the same button publishes a refresh event and closes, instead of
            // starting another backup.
            if (completedBackup) {
                CommonRxBus.publish(CommonRxEvent.RefreshBackup())
                finish()
            } else {
                disableBackupBtn()
                binding.closeButton.visibility = View.GONE
                binding.backupButton.background = null
                binding.progressBar.progress = 0
                binding.progressBar.visibility = View.VISIBLE

                // The PIN is read here, at press time, so it holds whatever was entered before the
                // press.
                val pinCode = super.getPinCode()
                setDoingDescription()
                binding.backupButtonText.text = "0% 백업중"

                val userId = CommonFunction.getUserId(this)
                val phoneNo = CommonFunction.getPhoneNo(this)
                viewModel.getAccountCount(userId, phoneNo, pinCode)

            }
        }
        disableButton()
        super.initView()
    }

    private fun setCompletedDescription() {
        binding.descriptionText.text =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) Html.fromHtml(
                getString(R.string.backup_description_completed),
                Html.FROM_HTML_MODE_LEGACY
            ) else Html.fromHtml(getString(R.string.backup_description_completed))
    }

    private fun setDoingDescription() {
        binding.descriptionText.text =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) Html.fromHtml(
                getString(R.string.backup_description_ing),
                Html.FROM_HTML_MODE_LEGACY
            ) else Html.fromHtml(getString(R.string.backup_description_ing))
    }

    private fun setErrorDescription() {
        binding.descriptionText.text =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) Html.fromHtml(
                getString(R.string.backup_description_error),
                Html.FROM_HTML_MODE_LEGACY
            ) else Html.fromHtml(getString(R.string.backup_description_error))
    }

    private fun setObserver() {
        // A true value is handled as failure and re-enables the button for a retry, while false
        // starts the backup with the database paths and the CI value built from the stored CI and
        // DI preferences.
        viewModel.completedEncrypt.observe(this) {
            if (it) {
                setErrorDescription()
                checkEnableButton("다시 시도하기")
            } else {
                val filePath = getDatabasePath("backup.zip").absolutePath
                val dbPath = getDatabasePath("backup").absolutePath.toString()
                val backupPath = getDir("backupData", Context.MODE_PRIVATE).path.toString()

                val app = applicationContext as SmartParcel
                val ci = app.getAlarmPreferences().getString("CI", "") ?: ""             // CI
                val di = app.getAlarmPreferences().getString("DI", "") ?: ""          // DI
                val userId = CommonFunction.getUserId(this)
                val phoneNo = CommonFunction.getPhoneNo(this)
                viewModel.doBackup(
                    phoneNo,
                    dbPath,
                    filePath,
                    backupPath,
                    userId,
                    CommonFunction.getCI(ci, di)
                )
            }
        }
        viewModel.completedSendFile.observe(this) {
            // Stops the 100 ms upload ticker so it cannot keep adding to the bar alongside the
            // finishing ticker or the error path.
            if (intervalDisposable != null && !intervalDisposable!!.isDisposed) {
                intervalDisposable!!.dispose()
            }
            if (it != true) {
                setErrorDescription()
                checkEnableButton("다시 시도하기")
            } else {
                // On success, a bar that is not yet full is filled one step every 5 ms, and
                // setPercent disposes this ticker once completion is reached. A bar that is
                // already full only needs setPercent to mark completion.
                if (binding.progressBar.progress < binding.progressBar.max) {
                    intervalDisposable =
                        Observable.interval(5, java.util.concurrent.TimeUnit.MILLISECONDS)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({
                                SLog.e("sendFileStart2")
                                binding.progressBar.progress++
                                setPercent()
                            }, {
                                it.printStackTrace()
                                setForceCompletedProgress()
                            }, {})
                } else {
                    setPercent()
                }
            }
        }
        viewModel.sendFileStart.observe(this) {
            intervalDisposable =
                Observable.interval(100, java.util.concurrent.TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        // Stops short of completion, so a slow upload is not shown as finished.
                        val next = binding.progressBar.progress + 1
                        // For example, with max 1600 the step is 16, so the ticker stops at
                        // progress 1599, which is 99 percent, and leaves the final step to
                        // completedSendFile.
                        if (next < binding.progressBar.max && next / (binding.progressBar.max / 100) < 100) {
                            binding.progressBar.progress = next
                            setPercent()
                        }
                    }, {
                        it.printStackTrace()
                        setErrorDescription()
                        checkEnableButton("다시 시도하기")
                    }, {})
        }

        viewModel.progressCount.observe(this) {
            binding.progressBar.progress += it
            setPercent()
        }
        viewModel.progressTotalCount.observe(this) {
            // Adds 600 units of headroom for the upload ticker, which also keeps max at 600 or
            // more, so max / 100 in setPercent is never zero for a non-negative count.
            binding.progressBar.max = it + 600
        }
    }

    private fun setPercent() {
        val current = binding.progressBar.progress
        val total = binding.progressBar.max
        // Integer division gives whole percent steps. For example, progress 800 of max 1600 gives
        // 800 / 16 = 50, and the label shows 51% because one is added below.
        val percent = current / (total / 100)

        // Either test marks completion. For example, max 1650 gives a step of 16, so progress 1600
        // already reaches 100 percent before progress equals max.
        if (current >= total || percent >= 100) {
            enableBackupBtn()
            completedBackup = true
            SLog.e("current : $current")
            SLog.e("percent : $percent")
            binding.backupButtonText.text = "백업완료"
            if (intervalDisposable != null) {
                intervalDisposable!!.dispose()
            }
            setCompletedDescription()
            setForceCompletedProgress()
        } else {
            binding.backupButtonText.text = "${percent + 1}% 백업중"
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Observers are registered before the view is built and before getTotalCount sets the
        // bar's max.
        setObserver()
        initBackupView()
        viewModel.getTotalCount()
    }

    override fun onDestroy() {
        // Cancels any running ticker so its callbacks stop updating views after the activity is
        // destroyed.
        intervalDisposable?.dispose()
        super.onDestroy()
    }
}
