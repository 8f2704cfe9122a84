package app.analytics

import android.content.Context

/** What AnalyticsTracker reads its context from. */
interface AnalyticsHost {
    fun getContext(): Context?
}
