/*
 * Relays JoinLogic's decisions to a weakly held JoinListener, and check runs the terms check.
 * Every host callback becomes a no-op once the view is collected, and getContext is then null.
 */
package app.terms

import android.content.Context
import java.lang.ref.WeakReference

class JoinPresenter(joinView: JoinListener) : JoinHost {
    private val viewRef = WeakReference(joinView)
    private val logic = JoinLogic(this)

    override fun showMessage(msg: String?) {
        viewRef.get()?.showMessage(msg)
    }

    override fun activityFinish() {
        viewRef.get()?.activityFinish()
    }

    override fun showTerms() {
        viewRef.get()?.showTerms()
    }

    override fun startParcelList() {
        viewRef.get()?.startParcelList()
    }

    override fun getContext(): Context? {
        return viewRef.get()?.getContext()
    }

    fun check() {
        logic.checkTerms()
    }

}
