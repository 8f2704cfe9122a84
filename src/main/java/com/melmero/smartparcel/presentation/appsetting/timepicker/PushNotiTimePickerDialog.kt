/*
 * Shows a time picker for one end of the notification window and publishes the chosen hour and
 * minute on RxBus, tagged with that end's type. newInstance puts the initial "time" string and the
 * type into the arguments, and onCreateDialog parses that string into the picker's starting value.
 */
package com.melmero.smartparcel.presentation.appsetting.timepicker

import android.app.AlertDialog
import android.app.Dialog
import android.app.TimePickerDialog
import android.os.Bundle
import android.text.format.DateFormat
import android.widget.TimePicker
import androidx.fragment.app.DialogFragment
import com.melmero.commonlibrary.CommonFunction
import com.melmero.smartparcel.util.RxBus
import com.melmero.smartparcel.util.RxEvent

class PushNotiTimePickerDialog: DialogFragment(), TimePickerDialog.OnTimeSetListener {

    companion object {
        fun newInstance(time: String, type: Int) : PushNotiTimePickerDialog {
            val dialog = PushNotiTimePickerDialog()
            val args = Bundle().apply {
                putString("time", time)
                putInt("type", type)
            }
            dialog.arguments = args
            return dialog
        }
    }

    private val type: Int by lazy{
        // Without arguments this is TYPE_END. If arguments exist but have no type key,
        // Bundle.getInt returns 0, which matches neither constant.
        arguments?.getInt("type") ?: TYPE_END
    }
    private val TYPE_START = 1
    private val TYPE_END = 2

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Used only when no time string was passed: 23:00 for the start and 07:00 for the end.
        var defaultTime = if(type == TYPE_START) {
            "23:00"
        } else {
            "07:00"
        }
        val time = arguments?.getString("time") ?: defaultTime
        val timeSplit = time.split(":").dropLastWhile { it.isEmpty() }
        // For "07:30" the split gives ["07", "30"], so hour is 7 and minute is 30. A string
        // without a colon, or with non-digits, throws here.
        val hour = timeSplit[0].trim { it <= ' ' }.toInt()
        val minute = timeSplit[1].trim { it <= ' ' }.toInt()

        val dialog = TimePickerDialog(requireActivity(),
            this,
            hour,
            minute,
            DateFormat.is24HourFormat(requireActivity())
        )

        // TimePicker 버튼 폰트 변경
        dialog.setOnShowListener {
            val context = requireContext()
            val typeFace = CommonFunction.getFontNomal(context)
            dialog.getButton(AlertDialog.BUTTON_POSITIVE)?.typeface = typeFace
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE)?.typeface = typeFace
        }

        return dialog
    }

    override fun onTimeSet(timePicker: TimePicker?, hour: Int, minute: Int) {
        RxBus.publish(RxEvent.PushNotiSettingValue(type, hour, minute))
    }

}
