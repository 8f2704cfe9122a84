/*
 * Shows a radio-button dialog for choosing an alert type and reports the choice over RxBus.
 * getInstance stores the current value in the arguments under "typeValue". onCreateDialog reads
 * that value back, pre-checks the matching option and tracks clicks in a local variable. It
 * publishes an AlertTypeSettingDialog event only when the positive button is pressed, and
 * cancelling publishes nothing.
 */
package com.melmero.smartparcel.presentation.settingpreference.dialog

import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.DialogFragment
import app.databinding.AlertTypeDialogBinding
import com.melmero.commonlibrary.CommonFunction
import com.melmero.smartparcel.R
import com.melmero.smartparcel.util.RxBus
import com.melmero.smartparcel.util.RxEvent

class AlertTypeDialog : DialogFragment() {

    private var typeValue: String? = null

    companion object {
        /**
         * The current value travels in the fragment arguments, so onCreateDialog reads it back
         * from there rather than from a constructor parameter.
         */
        fun getInstance(value: String?): AlertTypeDialog {
            val dialog = AlertTypeDialog()
            val bundle = Bundle()
            bundle.putString("typeValue", value)
            dialog.arguments = bundle
            return dialog
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): AlertDialog {
        // Holds the label to publish. The click listeners and the positive button all capture it,
        // so the last option clicked before confirming is the one sent.
        var selectedStringValue: String? = null

        typeValue = arguments?.getString("typeValue")

        val binding = AlertTypeDialogBinding.inflate(requireActivity().layoutInflater).apply {
            // With no stored value, the first option is preselected and its text becomes the
            // default result.
            if (typeValue.isNullOrEmpty()) {
                firstOption.isChecked = true
                selectedStringValue = firstOption.text.toString()
            } else {
                selectedStringValue = typeValue
                val pushState = resources.getStringArray(R.array.notify)
                // Holds the index of typeValue in R.array.notify. If no entry matches, it stays 0,
                // so the first option is checked while selectedStringValue still keeps the
                // unmatched typeValue.
                var checkNum = 0
                // The loop scans every entry without breaking, so if entries are duplicated the
                // last matching index is used.
                for ((i, s) in pushState.withIndex()) {
                    if (s == typeValue) checkNum = i
                }
                // The radio buttons are not in the same order as R.array.notify
                when (checkNum) {
                    // Example: a typeValue equal to entry 1 of the array checks fourthOption.
                    0 -> firstOption.isChecked= true
                    1 -> fourthOption.isChecked = true
                    2 -> fifthOption.isChecked = true
                    3 -> secondOption.isChecked = true
                    4 -> thirdOption.isChecked = true
                }
            }

            // Each listener copies the option's displayed text, so the published value is an
            // option label and not an index.
            firstOption.setOnClickListener {
                selectedStringValue = firstOption.text.toString()
            }

            fourthOption.setOnClickListener {
                selectedStringValue = fourthOption.text.toString()
            }

            fifthOption.setOnClickListener {
                selectedStringValue = fifthOption.text.toString()
            }

            secondOption.setOnClickListener {
                selectedStringValue = secondOption.text.toString()
            }

            thirdOption.setOnClickListener {
                selectedStringValue = thirdOption.text.toString()
            }
        }

        // If no value was ever set, the positive button publishes the R.string.noti_all text as a
        // fallback.
        val dialog = AlertDialog.Builder(requireActivity())
            .setView(binding.root)
            .setTitle(getString(R.string.preferences_alerts_type_dialog))
            .setPositiveButton("확인") { dialog, _ ->
                RxBus.publish(
                    RxEvent.AlertTypeSettingDialog(
                        selectedStringValue ?: getString(R.string.noti_all)
                    )
                )
                dialog.dismiss()
            }.setNegativeButton("취소") { dialog, id ->
                dialog.cancel()
            }.show()
        // button1 and button2 are the platform ids of the positive and negative buttons. The safe
        // call skips the font change when a button is not found.
        dialog.findViewById<AppCompatButton>(android.R.id.button1)?.typeface =
            CommonFunction.getFontNomal(requireActivity())
        dialog.findViewById<AppCompatButton>(android.R.id.button2)?.typeface =
            CommonFunction.getFontNomal(requireActivity())
        return dialog
    }
}
