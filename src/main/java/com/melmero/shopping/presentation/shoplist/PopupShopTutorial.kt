/*
 * Shows the shopping diary tutorial popup and records under the SHOW_TUTORIAL preference that it
 * was seen. Tapping the OK area stores the flag and closes the popup. A back gesture through
 * either dispatcher stores the flag but leaves the activity open.
 */
package com.melmero.shopping.presentation.shoplist

import android.os.Build
import android.os.Bundle
import android.window.OnBackInvokedCallback
import android.window.OnBackInvokedDispatcher
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import app.binding.DialogBinding
import com.melmero.commonlibrary.presentation.NewBaseActivity
import com.melmero.shopping.R
import com.melmero.shopping.commons.AppPreferences

class PopupShopTutorial : NewBaseActivity() {

    private lateinit var binding: DialogBinding

    private val invokedCallback by lazy {
        OnBackInvokedCallback {
            confirm()
        }
    }
    private val backPressedCallback by lazy {
        // Enabled from creation, so it replaces the default back behaviour while the activity's
        // lifecycle is active.
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                confirm()
            }
        }
    }

    /**
     * Always writes true, so repeated back presses and the OK tap just rewrite the same value.
     */
    private fun confirm() {
        AppPreferences(this).putBoolean("SHOW_TUTORIAL", true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.popup_shopping_diary_tutorial)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            onBackInvokedDispatcher.registerOnBackInvokedCallback(
                OnBackInvokedDispatcher.PRIORITY_DEFAULT,
                invokedCallback
            )
        }
        onBackPressedDispatcher.addCallback(this, backPressedCallback)

        binding.okLayout.setOnClickListener {
            confirm()
            finish()
        }

    }

}
