package app.signup

import android.content.Context

/** The view of the phone-auth page: told whether the identity data was saved. */
interface AuthResultListener {
    fun onAuthFailed(msg: String)

    fun onAuthSuccess()

    fun getContext(): Context?
}
