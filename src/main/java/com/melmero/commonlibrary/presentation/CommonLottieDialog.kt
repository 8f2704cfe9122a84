/*
 * Shows a modal dialog with the layout_lottie content on a transparent window background, and
 * neither back nor an outside touch can dismiss it. Instances can only be created through Builder.
 */
package com.melmero.commonlibrary.presentation

import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle

import com.melmero.commonlibrary.R

class CommonLottieDialog private constructor(context: Context) : AlertDialog(context) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_lottie)

        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setCanceledOnTouchOutside(false)
        setCancelable(false)
    }

    data class Builder(
        private val context: Context? = null
    ) {
        fun build(): CommonLottieDialog {
            // A Builder made without a context throws NullPointerException here.
            return CommonLottieDialog(context!!)
        }
    }
}
