/*
 * Shows a popup offering to restore a backup, using intent extras for the backup date in the label
 * and the expiry date in the value line. Empty back callbacks swallow back events, so only the two
 * clickable texts close the popup. Both texts record the popup as shown through CommonFunction
 * before finishing. Tapping subtitleText also opens PopupRestore, passing along the restore extras
 * unchanged.
 */
package com.melmero.smartparcel.presentation.backup

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.window.OnBackInvokedCallback
import android.window.OnBackInvokedDispatcher
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import app.databinding.LayoutPopupAutoRestoreBinding
import com.melmero.commonlibrary.CommonFunction
import com.melmero.commonlibrary.presentation.NewBaseActivity
import com.melmero.smartparcel.R

class PopupInstallBackup : NewBaseActivity() {

    private lateinit var binding: LayoutPopupAutoRestoreBinding

    /**
     * The empty callback consumes back gestures on API 33 and up.
     */
    private val invokedCallback by lazy {
        OnBackInvokedCallback {
        }
    }

    /**
     * Enabled and empty, so back presses via OnBackPressedDispatcher do nothing.
     */
    private val backPressedCallback by lazy {
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.layout_popup_auto_restore)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            onBackInvokedDispatcher.registerOnBackInvokedCallback(
                OnBackInvokedDispatcher.PRIORITY_DEFAULT,
                invokedCallback
            )
        }
        onBackPressedDispatcher.addCallback(this, backPressedCallback)

        // Either date may be null; string formatting then prints the text "null".
        val expDate = this.intent.getStringExtra("expDate")
        val backupDate = this.intent.getStringExtra("backupDate")
        // Defaults are -1 for the count, false for key use, empty strings for sha1 and fileUrl,
        // and 0 for the size; all are forwarded as is.
        val totalCount = this.intent.getIntExtra("totalCount", -1)
        val useKey = this.intent.getBooleanExtra("useKey", false)
        val sha1 = this.intent.getStringExtra("sha1") ?: ""
        val fileUrl = this.intent.getStringExtra("fileUrl") ?: ""
        val fileSize = this.intent.getLongExtra("fileSize", 0)

        // The resource is filled with backupDate and treated as HTML on the next line.
        val description = String.format(getString(com.melmero.commonlibrary.R.string.auto_restore_description, backupDate))

        // The flags overload of Html.fromHtml exists only from API 24 (N); older versions fall
        // back to the single-argument form.
        binding.labelText.text = if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) Html.fromHtml(description, Html.FROM_HTML_MODE_LEGACY) else Html.fromHtml(description)

        binding.valueText.text = String.format(getString(com.melmero.commonlibrary.R.string.auto_restore_expdate), expDate)

        // Dismissing through titleText still marks the popup as shown, just as choosing restore
        // does.
        binding.titleText.setOnClickListener {
            CommonFunction.setShownInstallBackupPopup(this)
            this.finish()
        }


        // startActivity still runs after finish(), because finish only schedules closing this
        // activity.
        binding.subtitleText.setOnClickListener {
            CommonFunction.setShownInstallBackupPopup(this)
            this.finish()

            val intent = Intent(this, PopupRestore::class.java)
            intent.putExtra("totalCount", totalCount)
            intent.putExtra("useKey", useKey)
            intent.putExtra("sha1", sha1)
            intent.putExtra("fileUrl", fileUrl)
            intent.putExtra("fileSize", fileSize)
            startActivity(intent)
        }
    }
}
