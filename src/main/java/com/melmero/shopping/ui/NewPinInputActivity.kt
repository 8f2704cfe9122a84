/*
 * Runs a four-digit PIN screen. onCreate inflates the layout, reads the launch extras and picks a
 * PinType mode from the "type" extra. It then attaches a TextWatcher to the PIN field. Each time
 * the text length changes, the watcher redraws four indicator images, filling one slot for each
 * character entered.
 */
package com.melmero.shopping.ui

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import androidx.databinding.DataBindingUtil
import app.binding.PinInputBinding
import com.melmero.shopping.R

class NewPinInputActivity : BaseActionBarActivity() {
    /**
     * The mode of the screen, chosen in onCreate by exact, case-sensitive matches against "set",
     * "update", "delete" and "check".
     */
    enum class PinType {
        SET,
        CHECK,
        UPDATE,
        DELETE
    }
    /**
     * Stays null when the type string matches none of the four values. In that case every branch
     * that switches on it falls to else.
     */
    private var pinType: PinType?=null
    private lateinit var binding: PinInputBinding
    /**
     * Defaults to -1 when the launching intent carries no "requestCode" extra.
     */
    private var requestCode: Int = -1
    private var type: String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.shop_activity_pin_input)
        intent.apply {
            requestCode = getIntExtra("requestCode", -1)
            // Inside apply the innermost receiver is the Intent, so type here is the Intent's own
            // type property. The extra is written through Intent.setType and read back by the when
            // below as intent.type. requestCode has no Intent property, so it goes to the activity
            // field.
            type = getStringExtra("type")
        }
        when {
            // TextUtils.equals accepts null, so a missing extra simply matches nothing.
            TextUtils.equals(intent.type, "set") -> pinType = PinType.SET
            TextUtils.equals(intent.type, "update") -> pinType = PinType.UPDATE
            TextUtils.equals(intent.type, "delete") -> pinType = PinType.DELETE
            TextUtils.equals(intent.type, "check") -> pinType = PinType.CHECK
        }
        // Only onTextChanged does any work; the other two watcher methods are left empty.
        binding.pinInput.addTextChangedListener(object : TextWatcher {
            // 입력된 자릿수만큼 PIN 표시를 채운다
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // A null text counts as length 0. Each branch sets all four images, so deleting
                // characters also clears slots. For example, going from "123" to "12" shows two
                // filled slots and two blank ones. A length above 4 matches no branch, so the
                // images stay as they were at 4.
                when (s?.length ?: 0) {
                    0 -> {
                        binding.pinFirst.setImageResource(R.drawable.ic_shop_pin_blank)
                        binding.pinSecond.setImageResource(R.drawable.ic_shop_pin_blank)
                        binding.pinThird.setImageResource(R.drawable.ic_shop_pin_blank)
                        binding.pinFourth.setImageResource(R.drawable.ic_shop_pin_blank)
                    }

                    1 -> {
                        binding.pinFirst.setImageResource(R.drawable.ic_shop_pin_input)
                        binding.pinSecond.setImageResource(R.drawable.ic_shop_pin_blank)
                        binding.pinThird.setImageResource(R.drawable.ic_shop_pin_blank)
                        binding.pinFourth.setImageResource(R.drawable.ic_shop_pin_blank)
                    }

                    2 -> {
                        binding.pinFirst.setImageResource(R.drawable.ic_shop_pin_input)
                        binding.pinSecond.setImageResource(R.drawable.ic_shop_pin_input)
                        binding.pinThird.setImageResource(R.drawable.ic_shop_pin_blank)
                        binding.pinFourth.setImageResource(R.drawable.ic_shop_pin_blank)
                    }

                    3-> {
                        binding.pinFirst.setImageResource(R.drawable.ic_shop_pin_input)
                        binding.pinSecond.setImageResource(R.drawable.ic_shop_pin_input)
                        binding.pinThird.setImageResource(R.drawable.ic_shop_pin_input)
                        binding.pinFourth.setImageResource(R.drawable.ic_shop_pin_blank)
                    }

                    4 -> {
                        binding.pinFirst.setImageResource(R.drawable.ic_shop_pin_input)
                        binding.pinSecond.setImageResource(R.drawable.ic_shop_pin_input)
                        binding.pinThird.setImageResource(R.drawable.ic_shop_pin_input)
                        binding.pinFourth.setImageResource(R.drawable.ic_shop_pin_input)
                        when(pinType){
                            PinType.SET->{

                            }
                            else->{}
                        }
                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
    }


}
