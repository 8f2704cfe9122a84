/*
 * Runs the backup restore screen: it reads the download details from the launching intent, waits
 * for the PIN, and asks the view model to download the backup zip into database storage. Progress
 * combines real increments from progressCount with two Rx interval tickers. A 100 ms ticker,
 * started by downloadFileStart, stops short of 100%, and a 5 ms ticker, started on success, runs
 * the bar to the end. Both tickers share intervalDisposable, which the completion observers,
 * setPercent and onDestroy dispose. setPercent sets completedRestore, after which the button
 * publishes a refresh event and closes the screen.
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

class PopupRestore : BasePinCodeActivity() {
    /**
     * Holds whichever ticker was started last, either the 100 ms or the 5 ms one, so that a single
     * dispose call stops the running animation.
     */
    private var intervalDisposable: Disposable? = null
    /**
     * Stays -1 when the intent has no count, which still gives a bar maximum of 599.
     */
    private var totalCount = -1
    /**
     * Once true, the main button no longer starts a restore; it publishes RefreshRestore and
     * closes the screen.
     */
    private var completedRestore = false
    private var useKey = false
    private var sha1 = ""
    private var fileUrl = ""
    private var fileSize = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        completedRestore = false
        totalCount = intent.getIntExtra("totalCount", -1)
        useKey = intent.getBooleanExtra("useKey", false)
        sha1 = intent.getStringExtra("sha1").orEmpty()
        fileUrl = intent.getStringExtra("fileUrl").orEmpty()
        fileSize = intent.getLongExtra("fileSize", 0L)
        // Observers are registered before the button handler exists, so no view model event from a
        // started download can be missed.
        setObserver()
        initBackupView()
    }

    override fun onDestroy() {
        // Stops a ticker that would otherwise keep writing to the binding after the activity is
        // gone.
        intervalDisposable?.dispose()
        super.onDestroy()
    }

    private fun initBackupView() {
        // The 600 extra steps give the tickers room to animate. For example, totalCount 400 gives
        // a max of 1000, so each percent equals 10 steps.
        binding.progressBar.max = totalCount + 600
        binding.titleText.text = "보안코드 입력"
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            binding.descriptionText.text = Html.fromHtml(getString(R.string.restore_description), Html.FROM_HTML_MODE_LEGACY)
        } else {
            binding.descriptionText.text = Html.fromHtml(getString(R.string.restore_description))
        }
        binding.closeButton.setOnClickListener {
            finish()
        }
        binding.backupButtonText.text = "복원 시작"
        binding.backupButton.setOnClickListener {
            // The second tap after a finished restore only refreshes listeners and closes the
            // screen.
            if (completedRestore) {
                CommonRxBus.publish(CommonRxEvent.RefreshRestore())
                finish()
            } else {
                disableBackupBtn()
                binding.closeButton.visibility = View.GONE
                binding.backupButton.background = null
                binding.progressBar.progress = 0
                binding.progressBar.visibility = View.VISIBLE

                val pinCode = getPinCode()
                setDoingDescription()
                binding.backupButtonText.text = "0% 복원중"
                val zipPath = getDatabasePath("backup.zip").absolutePath
                val backupFilePath = getDatabasePath("backup").absolutePath
                // Creates the backup data directory if it does not exist yet
                getDir("backupData", Context.MODE_PRIVATE).path
                val userId = CommonFunction.getUserId(this)
                val phoneNo = CommonFunction.getPhoneNo(this)
                val app = applicationContext as SmartParcel
                CommonFunction.getCI(
                    app.alarmPreferences.getString("CI", "") ?: "",
                    app.alarmPreferences.getString("DI", "") ?: ""
                )
                // Results come back through the LiveData observers set up in setObserver, not
                // through a return value.
                viewModel.downloadZipFile(
                    userId,
                    phoneNo,
                    pinCode,
                    useKey,
                    zipPath,
                    backupFilePath,
                    sha1,
                    fileSize,
                    fileUrl
                )
            }
        }

        disableButton()
        super.initView()
    }


    private fun setCompletedDescription() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            binding.descriptionText.text = Html.fromHtml(getString(R.string.restore_description_completed), Html.FROM_HTML_MODE_LEGACY)
        } else {
            binding.descriptionText.text = Html.fromHtml(getString(R.string.restore_description_completed))
        }
    }

    private fun setDoingDescription() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            binding.descriptionText.text = Html.fromHtml(getString(R.string.restore_description_ing), Html.FROM_HTML_MODE_LEGACY)
        } else {
            binding.descriptionText.text = Html.fromHtml(getString(R.string.restore_description_ing))
        }
    }

    private fun setErrorDescription() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            binding.descriptionText.text = Html.fromHtml(getString(R.string.restore_description_error), Html.FROM_HTML_MODE_LEGACY)
        } else {
            binding.descriptionText.text = Html.fromHtml(getString(R.string.restore_description_error))
        }
    }

    private fun setObserver() {
        viewModel.downloadFileStart.observe(this, {
            intervalDisposable = Observable.interval(100, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Simulated progress stops below 99%. With max 599, max/100 is 5, so the
                    // ticker stops once next/5 reaches 100, which leaves progress at 499 until
                    // real increments or the success ticker push it further.
                    val next = binding.progressBar.progress + 1
                    if (next < binding.progressBar.max && next / (binding.progressBar.max / 100) < 100) {
                        binding.progressBar.progress = next
                        setPercent()
                    }
                }, {
                    it.printStackTrace()
                    setErrorDescription()
                    checkEnableButton("다시 시도하기")
                }, {

                })
        })

        viewModel.completedDownloadFile.observe(this, {

            // The simulated ticker is stopped whether the download succeeded or failed; on success
            // the view model's progress and completion events take over.
            intervalDisposable?.let{
                if(!it.isDisposed){
                    it.dispose()
                }
            }

            if (!it) {
                setErrorDescription()
                checkEnableButton("다시 시도하기")
            }
        })

        viewModel.progressCount.observe(this, {
            // The view model sends deltas, not totals, so each value is added to the current
            // progress.
            binding.progressBar.progress = binding.progressBar.progress + it
            setPercent()
        })

        viewModel.completedRestore.observe(this, {
            // A value of 1 means a general failure with a retry offered, and 2 means a wrong PIN,
            // which resets the screen to start again. Any other value is treated as success.
            if (it == 1) {
                setErrorDescription()
                checkEnableButton("다시 시도하기")
            } else if (it == 2) {
                setPinCodeUnmatchedDescription()
                disableButton()
                removeEditText()
                binding.backupButtonText.text = "복원 시작"
            } else {
                // On success, the 5 ms ticker adds one step at a time. setPercent disposes it as
                // soon as the completion branch is reached.
                if (binding.progressBar.progress < binding.progressBar.max) {
                    intervalDisposable = Observable.interval(5, TimeUnit.MILLISECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            SLog.e("sendFileStart2")
                            binding.progressBar.progress = binding.progressBar.progress + 1
                            setPercent()
                        }, {
                            it.printStackTrace()
                            setForceCompletedProgress()
                        }, {

                        })
                } else {
                    setPercent()
                }
            }
        })
    }

    private fun setPercent() {
        val current = binding.progressBar.progress
        // Integer division turns progress into whole percents. With max 1000, progress 0 shows
        // "1%" because of the +1 below, and progress 995 gives 99, shown as "100%".
        val percent = current / (binding.progressBar.max / 100)
        // The else branch runs once progress reaches max or the percent reaches 100, whichever
        // comes first.
        if (current < binding.progressBar.max && percent < 100) {
            binding.backupButtonText.text = "${percent + 1}% 복원중"
        } else {
            checkEnableButton("복원완료")
            SLog.e("current : " + current)
            SLog.e("percent : " + percent)
            completedRestore = true
            intervalDisposable?.dispose()
            setCompletedDescription()
            setForceCompletedProgress()
        }
    }

    private fun setPinCodeUnmatchedDescription() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            binding.descriptionText.text = Html.fromHtml(getString(R.string.restore_description_wrong_password), Html.FROM_HTML_MODE_LEGACY)
        } else {
            binding.descriptionText.text = Html.fromHtml(getString(R.string.restore_description_wrong_password))
        }
    }


}
