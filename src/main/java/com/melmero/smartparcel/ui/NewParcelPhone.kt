/*
 * Gate screen for phone verification: tapping the empty container starts AuthActivity with request
 * code 1, and the returned result code decides what happens. Success records analytics, marks the
 * phone as verified, clears both exit flags and closes. Failure keeps the screen open behind an
 * indefinite snackbar. Back always asks whether to quit instead of leaving, and confirming sets
 * the flags that make NewParcelJoinActivity kill the process on its next resume.
 */
package com.melmero.smartparcel.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import app.analytics.AnalyticsPresenter
import app.analytics.AnalyticsView
import app.databinding.LottieLoadingBinding
import preferences.AppPreferences
import com.google.android.material.snackbar.Snackbar
import com.melmero.commonlibrary.presentation.NewBaseActivity
import com.melmero.log.SLog
import com.melmero.smartparcel.R
import com.melmero.smartparcel.util.CommonFunction

class NewParcelPhone : NewBaseActivity(), AnalyticsView {

    private val authRequestCode: Int = 1

    private lateinit var binding: LottieLoadingBinding

    private var presenter: AnalyticsPresenter? = null
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        SLog.e(requestCode.toString())

        if (requestCode == authRequestCode) {

            SLog.e(resultCode.toString())

            // Result codes set by AuthActivity: 1000 success, 1001 failure
            when (resultCode) {
                1000 -> {
                    CommonFunction.sendAppsFlyerAuthComplte(this)
                    presenter?.trackEvent("기타기능", "본인인증결과", "성공")
                    AppPreferences.getInstance().setPhoneAuthenticated(true)
                    // Reset so NewParcelJoinActivity does not kill the process when it resumes
                    // after this screen finishes.
                    NewParcelJoinActivity.setKillOnResume(false)
                    AppPreferences.getInstance().setExitRequested(false)
                    finish()
                }
                1001 -> {
                    Snackbar.make(binding.rootLayout, "본인 인증에 실패하였습니다. 다시 시도해주세요.", Snackbar.LENGTH_INDEFINITE).setAction("확인") {

                    }
                            .show()
                    presenter?.trackEvent("기타기능", "본인인증결과", "실패")
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_phone_auth)

        setToolbar(binding.emptyView.toolbar)

        setSupportActionBar(binding.emptyView.toolbar)

        binding.rootLayout.visibility = View.GONE

        binding.animationView.imageAssetsFolder = "images"

        presenter = AnalyticsPresenter(this)
        presenter?.trackScreen("본인인증")

        binding.emptyContainer.setOnClickListener {
            presenter?.trackEvent("기타기능", "본인인증", "")
            startActivityForResult(Intent(this, AuthActivity::class.java), authRequestCode)
        }
    }

    override fun onResume() {
        super.onResume()
        SLog.e("++onResume++")

    }

    private fun showExitDialog() {
        AlertDialog.Builder(this)
                .setTitle("종료하시겠습니까?")
                .setCancelable(false)
                .setPositiveButton("종료") { dialogInterface, i ->
                    NewParcelJoinActivity.setKillOnResume(true)
                    // Stores the exit request in preferences alongside the kill flag, which makes
                    // NewParcelJoinActivity end the process on its next resume.
                    AppPreferences.getInstance().setExitRequested(true)
                    finish()
                }
                .setNegativeButton("취소") { dialogInterface, i ->

                }
                .show()
    }
    override fun getContext(): Context {
        return this
    }
    override fun onBackPressed() {
        showExitDialog()
    }
}
