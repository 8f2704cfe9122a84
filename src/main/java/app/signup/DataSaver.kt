/*
 * Parses a comma-separated sign-up result and stores its fields in the "parcelalarm" preferences
 * before telling the host to move on. When fewer than five fields arrive, it reports an error
 * instead.
 */
package app.signup

import android.content.Context
import com.melmero.commonlibrary.CommonFunction
import com.melmero.log.SLog

// 🔹 DataSaver 역할 수행, 핵심 비즈니스 로직만 포함
class DataSaver(val host: DataSaverHost) {

    fun saveData(data: String) {
        val dataList: List<String> = data.split(",")
        // Fields beyond the fifth are ignored; e.g. "F,19900101,c,d,01012345678" yields sex F, CI
        // c, DI d and phone 01012345678.
        if (dataList.size >= 5) {
            val sex = dataList[0]
            val birth = dataList[1]
            val ci = dataList[2]
            val di = dataList[3]
            val phone = dataList[4]

            // Without a context, prefs is null, so nothing is stored and deviceID stays null, yet
            // navigateNext still runs.
            val prefs = host.getContext()?.getSharedPreferences("parcelalarm", Context.MODE_PRIVATE)

            var deviceID: String? = null
            prefs?.let {
                CommonFunction.setPhoneNo(host.getContext(), phone)
                it.edit().putString("SEX", sex).apply()
                it.edit().putString("BIRTHDAY", birth).apply()
                it.edit().putString("DI", di).apply()
                it.edit().putString("CI", ci).apply()
                deviceID = CommonFunction.getDeviceID(host.getContext())
            }
            SLog.e("TAG", "device ID : $deviceID")

            host.navigateNext()
        } else {
            host.showError("data split size is not 5")
        }
    }

}
