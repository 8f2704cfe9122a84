/*
 * Acts as the entry screen that routes the user. One second after creation it announces the end of
 * the splash on RxBus. On each resume it either exits or asks JoinPresenter to decide, and the
 * presenter answers through the JoinListener callbacks: open the terms, show a message, finish, or
 * open the parcel tab. Two companion flags set by other screens steer the next resume;
 * NewParcelPhone sets killOnResume when the user confirms exit.
 */
package com.melmero.smartparcel.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Process
import android.text.TextUtils
import android.widget.Toast
import app.terms.JoinListener
import app.terms.JoinPresenter
import com.melmero.smartparcel.presentation.tab.SmartParcelTab
import com.melmero.smartparcel.util.RxBus
import com.melmero.smartparcel.util.RxEvent

class NewParcelJoinActivity : Activity(), JoinListener {

    private val presenter: JoinPresenter = JoinPresenter(this)
    private var launchUri: Uri? = null

    override fun showTerms() {
        startActivity(Intent(this, NewParcelTerm::class.java))
    }

    override fun startParcelList() {
        val mainIntent = Intent(this, SmartParcelTab::class.java)

        // Push-ad extras are forwarded only when isPushAD is true. The launch Uri saved in
        // onCreate goes along as the tab's data, and SINGLE_TOP reuses a tab that is already on
        // top.
        if(intent.getBooleanExtra("isPushAD", false)) {
            mainIntent.putExtra("isPushAD", true)

            if(TextUtils.isEmpty(intent.getStringExtra("pushAdInfo")).not()) {
                mainIntent.putExtra("pushAdInfo", intent.getStringExtra("pushAdInfo"))
            }
        }

        mainIntent.data = launchUri
        mainIntent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
        startActivity(mainIntent)
    }

    override fun getContext(): Context {
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        launchUri = intent.data
        Handler().postDelayed({publishSplashFinished()}, 1000)
    }

    override fun onResume() {
        super.onResume()

        // The kill check comes first; killing the process ends everything, so the terms flag is
        // never reached in that pass.
        if (killOnResume) {
            killOnResume = false
            finish()
            Process.killProcess(Process.myPid())
        }

        // Back on the terms screen leaves the app instead of reopening the terms.
        if (termsBackPressed) {
            termsBackPressed = false
            finish()
            return
        }

        presenter.check()
    }

    override fun showMessage(message: String?) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }

    override fun activityFinish() {
        finish()
    }

    companion object {
        // onResume에서 kill진행 여부 체크
        private var killOnResume = false
        fun setKillOnResume(value: Boolean) {
            this.killOnResume = value
        }

        private var termsBackPressed = false
        fun setTermsBackPressed(value: Boolean) {
            this.termsBackPressed = value
        }
    }

    fun publishSplashFinished() {
        RxBus.publish(RxEvent.SplashFinsih(true))
    }
}
