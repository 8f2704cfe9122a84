/*
 * Decides where the join screen goes from the terms flags stored in the "parcelalarm" preferences.
 * Agreement to the current terms opens the parcel list and closes the activity. Otherwise the
 * terms screen is shown, preceded by a change notice when the older "TERMS" flag is set.
 */
package app.terms

import android.content.Context
import android.content.SharedPreferences
import com.melmero.commonlibrary.CommonFunction
import com.melmero.log.SLog
import com.melmero.smartparcel.R

class JoinLogic(val host: JoinHost) {
    fun checkTerms() {
        val appPrefs: SharedPreferences? = host.getContext()?.getSharedPreferences("parcelalarm", Context.MODE_PRIVATE)
        SLog.d("join!!!!!!!!!!!!!!!!!!!")
        SLog.d("onResume - restartSession")
        SLog.d("mApp.getPreferences().getBoolean(IConstant.TERMS, false) : " + appPrefs?.getBoolean("TERMS_20120418", false))
        // This is null when there is no context, which takes the terms branch just as false does.
        val is_agree = appPrefs?.getBoolean("TERMS_20120418", false)
        // The phone number is read here only to be logged.
        val phoneNo = CommonFunction.getPhoneNo(host.getContext())
        SLog.e("폰전화번호 : ")
        SLog.e("-----------------------------------------")
        // getPhoneNo gives "" when no phone number is stored.
        SLog.e("phoneNo = ${phoneNo}")
        SLog.e("-----------------------------------------")
        if (is_agree == true) {
            SLog.d("startParcelList!!!")
            host.startParcelList()
            host.activityFinish()
        } else {
            if (appPrefs?.getBoolean("TERMS", false) == true) {
                host.showMessage(host.getContext()?.getString(R.string.change_terms))
            }
            host.showTerms()
        }
    }
}
