package consent

import android.content.Context
import android.content.Intent
import com.melmero.smartparcel.ui.NewParcelPhone
import com.melmero.smartparcel.util.CommonFunction
import java.lang.ref.WeakReference

// Terms screen logic: logs its events and, on Next, stores the agreement that JoinLogic checks and
// leads on to the phone's identity check (NewParcelPhone), which sits over the join screen.
class TermsPresenter(view: TermsView) {
    private val viewRef = WeakReference(view)

    fun start() {
        CommonFunction.gAnalyticsSendView("약관동의", viewRef.get()?.getContext())
    }

    fun logEvent(category: String, action: String, label: String) {
        CommonFunction.gAnalytics(category, action, label, viewRef.get()?.getContext())
    }

    fun onNextClicked() {
        val view = viewRef.get() ?: return
        logEvent("약관동의", "다음", "")
        view.getContext()?.getSharedPreferences("parcelalarm", Context.MODE_PRIVATE)?.edit()
            ?.putBoolean("TERMS", true)?.putBoolean("TERMS_20120418", true)?.apply()
        view.getContext()?.let { it.startActivity(Intent(it, NewParcelPhone::class.java)) }
        view.activityFinish()
    }
}
