package app.analytics

import android.content.Context

/** A screen whose events AnalyticsPresenter tracks. */
interface AnalyticsView {
    fun getContext(): Context?
}
