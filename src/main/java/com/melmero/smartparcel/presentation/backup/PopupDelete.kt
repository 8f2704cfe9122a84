/*
 * Shows a confirmation dialog for deleting a remote backup, or a finished-deletion notice when the
 * "completed" extra is true. Empty back callbacks consume every back event, so the dialog closes
 * only through its buttons. In confirmation mode, the confirm button publishes RemoveRemoteBackup
 * on CommonRxBus with the "seq" extra. The deletion itself happens in whichever subscriber handles
 * that event.
 */
package com.melmero.smartparcel.presentation.backup

import android.os.Build
import android.os.Bundle
import android.view.View
import android.window.OnBackInvokedCallback
import android.window.OnBackInvokedDispatcher
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.databinding.BaseDialogBinding
import com.melmero.commonlibrary.common.CommonRxBus
import com.melmero.commonlibrary.common.CommonRxEvent
import com.melmero.commonlibrary.presentation.NewBaseActivity
import com.melmero.smartparcel.R

class PopupDelete : NewBaseActivity() {

    private lateinit var binding: BaseDialogBinding

    private lateinit var viewModel: BackupRestoreVm

    /**
     * The empty body means that, once registered on API 33 and up, the back gesture is consumed
     * and does nothing.
     */
    private val invokedCallback by lazy {
        OnBackInvokedCallback {
        }
    }

    /**
     * Enabled from construction with an empty handler, so back presses routed through
     * OnBackPressedDispatcher are swallowed.
     */
    private val backPressedCallback by lazy {
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        binding = DataBindingUtil.setContentView(this, R.layout.layout_popup_backup_delete)

        // API 33 and up takes back events through OnBackInvokedDispatcher when the manifest sets
        // enableOnBackInvokedCallback. Every version uses OnBackPressedDispatcher bound to this
        // lifecycle.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            onBackInvokedDispatcher.registerOnBackInvokedCallback(
                OnBackInvokedDispatcher.PRIORITY_DEFAULT,
                invokedCallback
            )
        }
        onBackPressedDispatcher.addCallback(this, backPressedCallback)


        // Falls back to -1 when no seq is supplied, and that value is published unchanged.
        val seq = this.intent.getIntExtra("seq", -1)
        val completed = this.intent.getBooleanExtra("completed", false)

        // Notice mode hides cancel and gives the confirm button the bottom-corner background.
        if(completed){
            binding.descriptionText.text = getText(com.melmero.commonlibrary.R.string.backup_description_deleted_completed)
            binding.cancelButton.visibility = View.GONE
            binding.confirmButton.background = ContextCompat.getDrawable(this, com.melmero.commonlibrary.R.drawable.bg_bottom_corner_key_color)
        }

        binding.cancelButton.setOnClickListener {
            this.finish()
        }

        // finish() only schedules the close, so the publish below still runs in this click.
        binding.confirmButton.setOnClickListener {
            this.finish()

            if(!completed) {
                // 리모트 데이터 삭제하라고 Publish
                CommonRxBus.publish(CommonRxEvent.RemoveRemoteBackup(seq = seq))
            }
        }
    }
}
