/*
 * Bridges a view to AnalyticsTracker by forwarding event and screen calls unchanged. The tracker
 * reads the context back through getContext, which yields null once the weakly held view is
 * collected.
 */
package app.analytics

import android.content.Context
import java.lang.ref.WeakReference

// 🔹 View-Presenter 역할 수행, UI 로직과 연계
class AnalyticsPresenter(view: AnalyticsView) : AnalyticsHost {
    private val viewRef = WeakReference(view)
    private val tracker = AnalyticsTracker(this)

    fun trackEvent(category: String, action: String, label: String) {
        tracker.trackEvent(category, action, label)
    }

    fun trackScreen(screen: String) {
        tracker.trackScreen(screen)
    }

    override fun getContext(): Context? {
        return viewRef.get()?.getContext()
    }
}
