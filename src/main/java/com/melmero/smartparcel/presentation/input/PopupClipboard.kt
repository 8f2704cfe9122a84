/*
 * Shows a full-screen clipboard popup that closes itself on back navigation or a tap on its root
 * layout. On API 33 and later, back is also handled by a platform OnBackInvokedCallback registered
 * at default priority. The AndroidX back callback is added on every API level.
 */
package com.melmero.smartparcel.presentation.input

import android.os.Build
import android.os.Bundle
import android.window.OnBackInvokedCallback
import android.window.OnBackInvokedDispatcher
import androidx.activity.OnBackPressedCallback
import androidx.annotation.RequiresApi
import androidx.databinding.DataBindingUtil
import databinding.LayoutPopupClipboardBinding
import com.melmero.commonlibrary.presentation.NewBaseActivity
import com.melmero.smartparcel.R

class PopupClipboard : NewBaseActivity() {

    // Binding
    private lateinit var binding: LayoutPopupClipboardBinding

    /**
     * The getter is restricted to API 33, and the lazy value is only touched inside the matching
     * SDK check in onCreate.
     */
    @get:RequiresApi(Build.VERSION_CODES.TIRAMISU)
    private val invokedCallback: OnBackInvokedCallback by lazy {
        OnBackInvokedCallback { finish() }
    }

    // callback for AndroidX
    private val backPressedCallback by lazy {
        // Passing true enables the callback from the start, so back presses go to finish instead
        // of the default handling.
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil
            .setContentView(this, R.layout.layout_popup_clipboard)

        // 일반 back button handling
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            onBackInvokedDispatcher
                .registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT, invokedCallback)
        }
        // Tying the callback to this activity's lifecycle lets the dispatcher remove it when the
        // activity is destroyed.
        onBackPressedDispatcher.addCallback(
            this,
            backPressedCallback
        )

        // A tap anywhere on the root layout dismisses the popup.
        binding.layout.setOnClickListener{ finish() }
    }
}
