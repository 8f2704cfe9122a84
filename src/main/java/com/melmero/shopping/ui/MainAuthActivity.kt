/*
 * Shows the phone authentication state and lets the user turn it on or off. The stored
 * COMPLETE_MAKESHOP_AUTH flag drives the switch and the info text through showUserInfo, which also
 * registers or clears the account. Three click targets start other activities with request code
 * 100. onActivityResult turns their result codes back into showUserInfo calls, or passes 10000 up
 * to the caller.
 */
package com.melmero.shopping.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import app.binding.SettingsBindingBase
import app.shopping.helpers.MakeshopAuth
import com.melmero.shopping.R
import com.melmero.shopping.commons.AppPreferences

class MainAuthActivity : BaseActionBarActivity() {
    private lateinit var authBinding: SettingsBindingBase
    /**
     * Writes the flag before updating any view, so the stored state and the switch agree. A false
     * value calls clearAuth every time, including the first call from onCreate when nothing was
     * stored.
     */
    private fun showUserInfo(isAuth: Boolean) {
        val pref = AppPreferences(this)
        pref.putBoolean("COMPLETE_MAKESHOP_AUTH", isAuth)
        authBinding.checked = isAuth
        authBinding.pushSwitch.isChecked = isAuth
        if (isAuth) {
            // A missing date or phone falls back to an empty string, which leaves the title or
            // subtitle blank.
            val authTime = pref.getString("MAKESHOP_AUTH_DATE", "")
            val authPhone = pref.getString("MAKESHOP_AUTH_PHONE", "")
            authBinding.title = authTime
            authBinding.subtitle = authPhone
            MakeshopAuth.registerAccount(this)
        } else {
            MakeshopAuth.clearAuth(this)

        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // All three launches share request code 100, so only the result code tells them apart.
        // 1000 means success, 1001 means failure, 10000 closes this screen with the same code, and
        // any other value is ignored.
        if (requestCode == 100) {
            when (resultCode) {
                1000 -> {
                    showUserInfo(true)
                }

                1001 -> {
                    showUserInfo(false)
                }
                10000 -> {
                    setResult(10000)
                    finish()
                }
                else -> {
                }
            }

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        authBinding = DataBindingUtil.setContentView(this, R.layout.activity_auth)
        val toolbar = findViewById<View>(R.id.toolbar) as Toolbar
        setToolbar(toolbar)
        // supportActionBar is non-null only after setSupportActionBar, so these two calls must
        // stay in this order.
        setSupportActionBar(toolbar)
        mActionBar = supportActionBar
        setMyActionBar(mActionBar)
        authBinding.parentInfos.setOnClickListener {
            startActivityForResult(
                Intent(this, AuthPhoneActivity::class.java),
                100
            )
        }
        val pref = AppPreferences(this)
        val hasAuth = pref.getBoolean("COMPLETE_MAKESHOP_AUTH", false)
        showUserInfo(hasAuth)

        authBinding.pushSwitch.setOnClickListener {
            // A CompoundButton toggles itself before its click listener runs, so isEnabled holds
            // the state the user just picked. The next line undoes that toggle, so the switch
            // changes only through showUserInfo once the outcome is known.
            val isEnabled = authBinding.pushSwitch.isChecked
            authBinding.pushSwitch.isChecked = !isEnabled
            if (isEnabled) {
                startActivityForResult(
                    Intent(this, AuthPhoneActivity::class.java),
                    100
                )
            }else {
                // The first callback turns auth off. The second is empty, so choosing it keeps the
                // current state and the reverted switch.
                MakeshopAuth.showReauthDialog(this, { _, _ ->
                    showUserInfo(false)
                }) { _, _ ->

                }
            }
        }
        authBinding.textView.setOnClickListener{
            startActivityForResult(
                Intent(this, SearchMakeShopActivity::class.java),
                100
            )
        }
    }
}
