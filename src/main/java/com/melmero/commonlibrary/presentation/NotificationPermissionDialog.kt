/*
 * Wraps one data-bound dialog layout in a chainable builder. setImage, setCancelBtn and
 * setGotoSettingBtn fill the lazily inflated view and return the same instance, and show() then
 * builds and displays a non-cancelable AlertDialog around it. The view and builder are created
 * once per instance and reused by every show() call, so settings made earlier stay in effect on
 * later shows.
 */
package com.melmero.commonlibrary.presentation

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import com.melmero.commonlibrary.R
import com.melmero.commonlibrary.databinding.LayoutNotificationDialogBinding

class NotificationPermissionDialog(private val context: Context) {
    private var dialog: AlertDialog? = null
    /**
     * Inflated on first access with no parent; the builder below and all the setters share this
     * one root.
     */
    private val view: LayoutNotificationDialogBinding by lazy {
        DataBindingUtil.inflate<LayoutNotificationDialogBinding>(LayoutInflater.from(context),
            R.layout.layout_notification_dialog,
            null, false)
    }

    private val builder: AlertDialog.Builder by lazy {
        AlertDialog.Builder(context)
            .setView(view.root)
    }

    fun create() {
        dialog?.setCanceledOnTouchOutside(false)
        dialog = builder.setCancelable(false)
            .create()
    }

    fun setImage(drawable: Drawable?): NotificationPermissionDialog {
        view.imgInfo.setImageDrawable(drawable)
        return this
    }

    /**
     * The close button becomes visible only after this is called; a click dismisses the dialog
     * before running the caller's listener.
     */
    fun setCancelBtn(listener: (View) -> Unit):NotificationPermissionDialog {
        view.permissionClose.visibility = View.VISIBLE
        view.permissionClose.setOnClickListener{
            dismiss()
            listener.invoke(it)
        }

        return this
    }

    fun setGotoSettingBtn(str: String?, listener: (View) -> Unit): NotificationPermissionDialog {
        view.permissionConfirm.text = str
        view.permissionConfirm.visibility = View.VISIBLE
        view.permissionConfirm.setOnClickListener{
            dismiss()
            listener.invoke(it)
        }

        return this
    }

    /**
     * Each call creates a new dialog around the same root view, so the root is first detached from
     * any parent left by an earlier dialog, because Android throws when a view that already has a
     * parent is added again.
     */
    fun show() {
        dialog?.setCanceledOnTouchOutside(false)
        (view.root.parent as? ViewGroup)?.removeView(view.root)
        dialog = builder.setCancelable(false).create()
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.show()
    }

    fun dismiss() {
        dialog?.dismiss()
    }
}
