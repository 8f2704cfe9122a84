package app.signup

import android.content.Context

/** What DataSaver reports to and reads from. */
interface DataSaverHost {
    fun showError(msg: String)

    fun navigateNext()

    fun getContext(): Context?
}
