/*
 * Runs a four-digit keypad screen that sets, checks, changes or removes a PIN whose hash is kept
 * in AppPreferences under "pin_hash". Each digit tap appends to tempPin, and changePinView redraws
 * four dots. On the fourth digit, changePinView waits briefly on the main thread and then calls
 * savePin for SET or checkPin for every other mode. SET needs two matching entries: the first is
 * held in firstInputPin and isFirstInput turns true before the second. UPDATE first checks the old
 * PIN, then switches pinType to SET so the new PIN goes through the same two-entry path.
 */
package com.melmero.shopping.presentation

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.MenuItem
import android.view.View
import android.widget.Button
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import app.binding.KeypadBinding
import com.melmero.shopping.R
import com.melmero.shopping.commons.AppPreferences
import com.melmero.shopping.ui.BaseActionBarActivity
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import device.DeviceInfoHelper2

class PinInputActivity : BaseActionBarActivity(), View.OnClickListener {

    private lateinit var binding : KeypadBinding

    private lateinit var btnList : ArrayList<Button>

    /**
     * True only while the first SET entry is stored and the screen waits for the confirming entry;
     * reEntryPin and the UPDATE-to-SET switch both reset it.
     */
    private var isFirstInput = false

    /**
     * Digits typed so far, at most four characters, each being the btnList index of the tapped
     * button.
     */
    private var tempPin : String = ""

    private var firstInputPin : String = ""

    /**
     * Stays null when the "type" extra is missing or unknown; then no text is changed and a full
     * entry goes to checkPin, as CHECK does.
     */
    private var pinType : PinType? = null

    private var type : String? = null

    private var requestCode : Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()
        binding = DataBindingUtil.setContentView(this, R.layout.pin_input_layout)
        setTitle("쇼핑다이어리 암호 설정")
        val mToolbar = findViewById<Toolbar>(R.id.toolbar)
        setToolbar(mToolbar)
        setSupportActionBar(mToolbar)
        setMyActionBar(supportActionBar)
        // Defaults to -1 when the extra is absent; later passed as the result code on finish.
        requestCode = intent.getIntExtra("requestCode", -1)
        type = intent.getStringExtra("type")
        when (type) {
            "set" -> {
                pinType = PinType.SET
            }
            "check" -> {
                pinType = PinType.CHECK
            }
            "update" -> {
                pinType = PinType.UPDATE
            }
            "delete" -> {
                pinType = PinType.DELETE
            }
        }
        // Index in this list is the digit the button enters
        btnList = ArrayList()
        btnList.add(binding.btn0)
        btnList.add(binding.btn1)
        btnList.add(binding.btn2)
        btnList.add(binding.btn3)
        btnList.add(binding.btn4)
        btnList.add(binding.btn5)
        btnList.add(binding.btn6)
        btnList.add(binding.btn7)
        btnList.add(binding.btn8)
        btnList.add(binding.btn9)
        for (button : Button in btnList) {
            button.setOnClickListener(this)
        }
        binding.btnDel.setOnClickListener(this)
        // CHECK and a null pinType keep the title and description from the layout.
        when (pinType) {
            PinType.SET -> {
                binding.tvDesc.text = "아이디와 패스워드를 보호할 암호를 입력해 주세요."
            }
            PinType.UPDATE -> {
                binding.tvTitle.text = "이전 암호입력"
            }
            PinType.DELETE -> {
                binding.tvDesc.text = "암호 잠금을 해제 하려면 비밀번호 4자리를 입력하세요."
            }
            else -> {}
        }
    }

    override fun onBackPressed() {

        // During SET, back asks for confirmation through the same dialog as the toolbar; other
        // modes close at once without setting a result.
        if (pinType == PinType.SET) {
            cancelDialog()
        } else {
            super.onBackPressed()
        }
    }

    override fun onClick(view: View?) {

        // Delete drops the last digit and does nothing on an empty entry.
        if (view?.id == R.id.btn_del) {
            if (tempPin.isNotEmpty()) {
                tempPin = tempPin.substring(0, tempPin.length -1)
                changePinView()
            }
        } else if (tempPin.length < 4) {
            view?.apply {
                // The tapped button's position in btnList is the digit, e.g. tapping binding.btn7
                // turns tempPin "12" into "127".
                val num = btnList.indexOf(findViewById(view.id))
                tempPin += num
                changePinView()
            }
        }
    }

    private fun changePinView() {
        // onClick takes no digit past the fourth, so taps before the delayed handler runs change
        // neither the dots nor the handling.
        when (tempPin.length) {
            0 -> {
                binding.ivPin1.setImageResource(R.drawable.pin_circle_blank)
                binding.ivPin2.setImageResource(R.drawable.pin_circle_blank)
                binding.ivPin3.setImageResource(R.drawable.pin_circle_blank)
                binding.ivPin4.setImageResource(R.drawable.pin_circle_blank)
            }
            1 -> {
                binding.ivPin1.setImageResource(R.drawable.pin_circle_input)
                binding.ivPin2.setImageResource(R.drawable.pin_circle_blank)
                binding.ivPin3.setImageResource(R.drawable.pin_circle_blank)
                binding.ivPin4.setImageResource(R.drawable.pin_circle_blank)
            }
            2 -> {
                binding.ivPin1.setImageResource(R.drawable.pin_circle_input)
                binding.ivPin2.setImageResource(R.drawable.pin_circle_input)
                binding.ivPin3.setImageResource(R.drawable.pin_circle_blank)
                binding.ivPin4.setImageResource(R.drawable.pin_circle_blank)
            }
            3 -> {
                binding.ivPin1.setImageResource(R.drawable.pin_circle_input)
                binding.ivPin2.setImageResource(R.drawable.pin_circle_input)
                binding.ivPin3.setImageResource(R.drawable.pin_circle_input)
                binding.ivPin4.setImageResource(R.drawable.pin_circle_blank)
            }
            4 -> {
                binding.ivPin1.setImageResource(R.drawable.pin_circle_input)
                binding.ivPin2.setImageResource(R.drawable.pin_circle_input)
                binding.ivPin3.setImageResource(R.drawable.pin_circle_input)
                binding.ivPin4.setImageResource(R.drawable.pin_circle_input)

                // SET waits 500 ms and the other modes 200 ms, which leaves the fourth dot filled
                // on screen before the entry is handled and cleared.
                when (pinType) {
                    PinType.SET -> {
                        Observable.timer(500L, TimeUnit.MILLISECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe {
                                savePin()
                            }
                    }
                    else -> {
                        Observable.timer(200L, TimeUnit.MILLISECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe {
                                checkPin()
                            }
                    }
                }
            }
        }
    }

    /**
     * An empty default is returned when no hash is stored, and it is compared against the hash of
     * the typed PIN.
     */
    private fun checkPin() {
        val appPreferences = AppPreferences(this)
        val savePin = appPreferences.getString("pin_hash", "")
        if (savePin != DeviceInfoHelper2.hash(tempPin)) {
            reEntryPin()
        } else {
            // DELETE clears the stored hash before finishing. UPDATE stays open for a new PIN.
            // CHECK or a null pinType just finishes.
            when (pinType) {
                PinType.DELETE -> {
                    appPreferences.remove("pin_hash")
                    finishPinInput()
                }
                PinType.UPDATE -> {
                    // The old PIN matched, so the screen restarts as a fresh SET, beginning with
                    // the first entry of the new PIN.
                    isFirstInput = false
                    tempPin = ""
                    changePinView()
                    binding.tvTitle.text = "암호입력"
                    binding.tvDesc.text = "아이디와 패스워드를 보호할 암호를 입력해 주세요."
                    pinType = PinType.SET
                }
                else -> {
                    finishPinInput()
                }
            }
        }
    }

    /**
     * Moves the first entry aside and clears the dots, so the next four digits are the
     * confirmation that savePin compares against.
     */
    private fun entrySecondPin() {
        firstInputPin = tempPin
        tempPin = ""
        changePinView()
        binding.tvTitle.text = "암호 재입력"
        binding.tvDesc.text = "확인을 위해 한번 더 입력해 주세요."
        isFirstInput = true
    }

    /**
     * The first call only stores the entry. The second call compares the two plain entries, and
     * only the hash of a matching PIN is written.
     */
    private fun savePin() {
        if (!isFirstInput) {
            entrySecondPin()
        } else {
            if (firstInputPin == tempPin) {
                val hashPin = DeviceInfoHelper2.hash(tempPin)
                val appPreferences = AppPreferences(this)
                appPreferences.putString("pin_hash", hashPin)
                finishPinInput()
            } else {
                //First Input PIN is not equal Second Input PIN
                reEntryPin()
            }
        }
    }

    /**
     * Shared by a wrong PIN in checkPin and a confirmation mismatch in savePin. Both vibrate for
     * 1200 ms and restart from an empty first entry.
     */
    private fun reEntryPin() {
        val vibrator : Vibrator = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        // VibrationEffect exists only from API 26; older versions use the millisecond overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            vibrator.vibrate(VibrationEffect.createOneShot(1200, VibrationEffect.DEFAULT_AMPLITUDE))
        else {
            vibrator.vibrate(1200);
        }
        // Clearing this makes a failed SET confirmation start over at the first entry rather than
        // retrying the second.
        isFirstInput = false
        tempPin = ""
        changePinView()
        binding.tvDesc.text = "암호가 일치하지 않습니다\n처음부터 다시 시도해주세요."
    }

    /**
     * Every menu item, including the toolbar's up button, opens the cancel confirmation instead of
     * navigating.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        cancelDialog()
        return true
    }

    /**
     * Confirming sets a result with extra "password" = false and closes. The negative button only
     * dismisses the dialog.
     */
    private fun cancelDialog() {
        val builder = AlertDialog.Builder(this)
            .setMessage("쇼핑다이어리 비밀번호 설정을 취소하시겠습니까?")
            .setPositiveButton("확인") {_, _ ->

                val intent = Intent().apply {
                    putExtra("password", false)
                }
                setResult(this@PinInputActivity.requestCode!!, intent)
                finish()
            }
            .setNegativeButton("취소", null)
        builder.show()
    }

    /**
     * Finishes with requestCode as the result code and no data intent, unlike the cancel path.
     */
    private fun finishPinInput() {
        setResult(this.requestCode!!)
        finish()
    }

    /**
     * Chosen from the "type" extra: "set", "check", "update" or "delete".
     */
    enum class PinType {
        SET, CHECK, UPDATE, DELETE
    }
}
