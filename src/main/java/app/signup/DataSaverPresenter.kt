/*
 * Hosts a DataSaver for a weakly held view, turning its error and success callbacks into
 * onAuthFailed and onAuthSuccess. Once the view is collected, these callbacks are dropped and
 * getContext returns null.
 */
package app.signup

import android.content.Context
import java.lang.ref.WeakReference

// 🔹 View-Presenter 역할 수행, UI 로직과 연계
class DataSaverPresenter(view: AuthResultListener) : DataSaverHost {
    private val viewRef = WeakReference(view)
    private val dataSaver = DataSaver(this)

    fun saveData(data: String) {
        dataSaver.saveData(data)
    }


    override fun showError(msg: String) {
        viewRef.get()?.onAuthFailed(msg)
    }

    override fun navigateNext() {
        viewRef.get()?.onAuthSuccess()
    }

    override fun getContext(): Context? {
        return viewRef.get()?.getContext()
    }
}
