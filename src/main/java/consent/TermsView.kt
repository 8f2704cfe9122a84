package consent

import android.content.Context

interface TermsView {
    fun activityFinish()
    fun getContext(): Context?
}
