/*
 * Passes events and screen views to CommonFunction's analytics helpers, asking the host for its
 * context on each call, which may be null.
 */
package app.analytics

import com.melmero.smartparcel.util.CommonFunction

// 🔹 AnalyticsTracker 역할 수행, 핵심 비즈니스 로직만 포함
class AnalyticsTracker(private val host: AnalyticsHost) {

    fun trackEvent(category: String, action: String, label: String) {
        CommonFunction.gAnalytics(category, action, label, host.getContext())
    }

    fun trackScreen(screen: String) {
        CommonFunction.gAnalyticsSendView(screen, host.getContext())
    }
}
