package app.terms

import android.content.Context

// What JoinLogic asks of the screen that checks the terms.
interface JoinHost {
    fun showMessage(msg: String?)
    fun activityFinish()
    fun showTerms()
    fun startParcelList()
    fun getContext(): Context?
}
