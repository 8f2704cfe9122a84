/*
 * Switches which launcher entry of the app is enabled each time an observed lifecycle owner
 * pauses. On pause it formats the current year and month. If they equal one hard-coded pair, it
 * enables the alternate icon component and disables the splash activity entry; otherwise it does
 * the reverse. The other lifecycle callbacks only call the default implementations.
 */
package com.melmero.commonlibrary

import android.app.Application
import android.content.ComponentName
import android.content.pm.PackageManager
import android.text.TextUtils
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.melmero.log.SLog
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class IconChangeObserver(private val application: Application) : DefaultLifecycleObserver {


    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)

        // Locale.US keeps the formatted digits ASCII, so the string compare below works whatever
        // the device locale is.
        val yearSimpleDateFormat: DateFormat = SimpleDateFormat("yyyy", Locale.US)
        val monthSimpleDateFormat: DateFormat = SimpleDateFormat("MM", Locale.US)
        val currentDate = Date()
        val year = yearSimpleDateFormat.format(currentDate)
        val month = monthSimpleDateFormat.format(currentDate)
        SLog.e("++change App Icon : $year-$month ++")
        // Both names are built from the package name, so the manifest must declare components with
        // exactly these suffixes; setComponentEnabledSetting throws for an unknown component.
        var enabledComponentName: ComponentName?
        var disabledComponentName: ComponentName?
        if (TextUtils.equals(year, "2024") && TextUtils.equals(month, "12")) {
            // Because this runs on every pause, the icon switches at the first pause after the
            // month changes, and DONT_KILL_APP keeps the process running while the entries change.
            enabledComponentName = ComponentName(
                application, application.packageName
                        + ".SmartParcelDecemberIcon"
            )
            disabledComponentName = ComponentName(
                application,
                application.packageName + ".presentation.SplashActivity"
            )
        } else {
            enabledComponentName = ComponentName(
                application,
                application.packageName + ".presentation.SplashActivity"
            )
            disabledComponentName = ComponentName(
                application, application.packageName
                        + ".SmartParcelDecemberIcon"
            )
        }

        //이전 런처 비활성화
        application.packageManager.setComponentEnabledSetting(
            disabledComponentName,
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP
        )

        //새 런처 활성화
        application.packageManager.setComponentEnabledSetting(
            enabledComponentName,
            PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
            PackageManager.DONT_KILL_APP
        )
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
    }
}
