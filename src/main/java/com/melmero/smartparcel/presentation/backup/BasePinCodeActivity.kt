/*
 * Hosts a six-box PIN entry screen on the backup popup layout and wires a backup use case into its
 * view model. onCreate inflates the layout, absorbs back presses and back gestures with empty
 * handlers, and builds a BackupUsecase from database adapters, preferences and repositories before
 * creating PopupPincodeVm. initView must run after onCreate; it attaches a text watcher and a key
 * listener to every box, and both paths store the digit in pinCodeArary, recolor the box outline,
 * move focus and call checkEnableButton. The backup button turns on only when findEmptyBox reports
 * no empty slot, and a delete key clears a slot and turns it off again. Callers read the entered
 * code through getPinCode and drive progress and button state through the remaining helpers.
 */
package com.melmero.smartparcel.presentation.backup

import android.content.Context
import android.content.res.ColorStateList
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.window.OnBackInvokedCallback
import android.window.OnBackInvokedDispatcher
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.google.android.material.textfield.TextInputLayout
import com.melmero.commonlibrary.R
import com.melmero.commonlibrary.http.ErrorRepository
import com.melmero.commonlibrary.presentation.NewBaseActivity
import com.melmero.log.SLog
import com.melmero.parcelrequest.RequestManager
import com.melmero.parcelrequest.commons.RequestPreference
import com.melmero.parcelrequest.dao.RequestFavoriteDBAdapter
import com.melmero.parcelrequest.util.ReserveRecentPreference
import com.melmero.shopping.ShoppingDiaryManager
import com.melmero.shopping.commons.AppPreferences
import com.melmero.shopping.resolver.ShoppingCoreInfoWrapper
import com.melmero.shopping.safelogin.SafeLoginManager
import com.melmero.smartparcel.data.BackupRepository
import com.melmero.smartparcel.data.HamaRepository
import com.melmero.smartparcel.data.ParcelCrawlerApiRepository
import com.melmero.smartparcel.db.GiftDatabaseRepository
import com.melmero.smartparcel.db.MessageDataRepository
import com.melmero.smartparcel.db.ParcelDatabaseRepository
import com.melmero.smartparcel.db.TrackingDatabaseRepository
import com.melmero.smartparcel.domain.usecase.BackupUsecase
import com.melmero.smartparcel.domain.usecase.TrackingUseCase
import databinding.PopupBackupBinding

/**
 * Open so other screens can extend it and reuse the PIN boxes, the view model and the button
 * helpers.
 */
open class BasePinCodeActivity : NewBaseActivity() {
    /**
     * Assigned in onCreate; every helper below reads it, so none of them may run before onCreate.
     */
    lateinit var binding: PopupBackupBinding
    lateinit var viewModel: PopupPincodeVm
    /**
     * Holds one digit string per box, in box order from pincode01 to pincode06; an empty string
     * marks an unfilled box, and findEmptyBox, checkEnableButton and getPinCode all read their
     * state from this list rather than from the EditTexts.
     */
    private var pinCodeArary = mutableListOf<String>("", "", "", "", "", "")

    private val invokedCallback: OnBackInvokedCallback by lazy {
//        Empty callback to block swipe back
        OnBackInvokedCallback {
//           empty
        }
    }
    /**
     * Created enabled, so while this activity is started it takes every back press and, because
     * the handler does nothing, the activity is never closed by the back key.
     */
    private val backPressedCallback by lazy {
        object: OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
//                empty
            }
        }
    }

    /**
     * Inflation must come first because every later step and every helper depends on binding.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, com.melmero.smartparcel.R.layout.popup_backup)

        // The platform no-op back handler is registered on API 33+ (called only when the manifest
        // sets enableOnBackInvokedCallback), and the AndroidX one on every version.
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.TIRAMISU) {
            onBackInvokedDispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT, invokedCallback)

        }
        // Registered with this activity as lifecycle owner, so the dispatcher removes the callback
        // when the activity is destroyed.
        onBackPressedDispatcher.addCallback(this, backPressedCallback)

        val dao = ParcelDatabaseRepository.getInstance(this)

        val trackingDao = TrackingDatabaseRepository(this)
        val shoppingDao = ShoppingDiaryManager.getPurchaseDBAdapter()
        val giftDao = GiftDatabaseRepository.getInstance(this)
        val purchaseFavoriteDao = RequestManager.getInstance().favoriteDBAdapter
        val purchaseAddressDao = RequestManager.getInstance().getfAddressDBAdapter()
        val dtAdapter = ShoppingDiaryManager.getAccountDBAdapter()
        val safeManager = SafeLoginManager.getInstance(this)
        var appPreferences = AppPreferences(this)
        var preference = ShoppingDiaryManager.getInstance()
        val requestPreferences =  RequestPreference(this)
        val reservePreferences = ReserveRecentPreference(this)
        val backupRepository = BackupRepository.getInstance()
        val shopWrapper = ShoppingCoreInfoWrapper.getInstance(true)
        // The non-null assertion throws a NullPointerException here if getInstance returns null.
        val hamaRepository = HamaRepository.getInstance()!!

        // Built from its own calls to the factories and constructors rather than from the local
        // variables above.
        val trackingUsecase = TrackingUseCase(
            HamaRepository.getInstance(),
            ParcelDatabaseRepository.getInstance(this),
            TrackingDatabaseRepository(this),
            MessageDataRepository(this),
            ShoppingDiaryManager.getPurchaseDBAdapter(),
            ErrorRepository.getInstance(),
            ParcelCrawlerApiRepository(),
            RequestFavoriteDBAdapter(this),
        )
        val shopCycleDBAdapter = ShoppingDiaryManager.getShopCycleDBAdapter()
        // Arguments are positional, so their order has to match the BackupUsecase constructor
        // parameter list exactly.
        val usecase = BackupUsecase(
            dao,
            trackingDao,
            shoppingDao,
            giftDao,
            purchaseFavoriteDao,
            purchaseAddressDao,
            dtAdapter,
            safeManager,
            appPreferences,
            preference,
            requestPreferences,
            reservePreferences,
            backupRepository,
            shopWrapper,
            hamaRepository,
            trackingUsecase,
            shopCycleDBAdapter
        )

        viewModel = PopupPincodeVm(usecase)
    }

    /**
     * Must be called after onCreate. Each box gets two input paths: the key listener handles
     * hardware-style key events, including delete, and the text watcher handles text committed by
     * the soft keyboard.
     */
    fun initView() {
        binding.pincode01.addTextChangedListener(textWatcher(binding.pincode01))
        binding.pincode02.addTextChangedListener(textWatcher(binding.pincode02))
        binding.pincode03.addTextChangedListener(textWatcher(binding.pincode03))
        binding.pincode04.addTextChangedListener(textWatcher(binding.pincode04))
        binding.pincode05.addTextChangedListener(textWatcher(binding.pincode05))
        binding.pincode06.addTextChangedListener(textWatcher(binding.pincode06))

        // On a delete key the first box only clears itself; there is no earlier box to move focus
        // back to.
        binding.pincode01.setOnKeyListener { _, keyCode, keyEvent ->
            if ((keyEvent?.action == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_DEL)) {
                binding.pincode01.setText("")
                setPinCodeArray(binding.pincode01, "")
                var colorStateList: ColorStateList? = ContextCompat.getColorStateList(this, R.color.color_input_layout)

                colorStateList?.let {
                    binding.pincodeLayout01.setBoxStrokeColorStateList(it)
                }
                // Any deletion leaves at least one empty slot, so the button is switched off and
                // the guide view is shown again.
                disableButton()
            } else if ((keyEvent?.action == KeyEvent.ACTION_DOWN) && (keyCode > 6) && (keyCode < 17)) {
                // Focus moves to the next box before this box's text is set, so the user can keep
                // typing straight away.
                binding.pincode02.requestFocus()
                // Key codes 7 to 16 are Android's KEYCODE_0 to KEYCODE_9; for example KEYCODE_5
                // has code 12, and getNumber returns the character 5, stored as the string "5".
                val number: String = keyEvent?.keyCharacterMap?.getNumber(keyCode).toString()
                binding.pincode01.setText(number)

                pinCodeArary.set(0, number)

                var colorStateList: ColorStateList? = ContextCompat.getColorStateList(this, R.color.color_input_backup)
                colorStateList?.let {
                    binding.pincodeLayout01.setBoxStrokeColorStateList(it)
                }
                // Returns true and enables the button only if all six slots are now filled.
                checkEnableButton()
            }
            // Returning false leaves the event unconsumed, so the EditText's own key handling
            // still runs after this listener.
            return@setOnKeyListener false
        }

        // Boxes two to six follow the same pattern, except that a delete also moves focus to the
        // previous box.
        binding.pincode02.setOnKeyListener { _, keyCode, keyEvent ->
            if ((keyEvent?.action == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_DEL)) {
                binding.pincode01.requestFocus()
                binding.pincode02.setText("")

                setPinCodeArray(binding.pincode02, "")

                var colorStateList: ColorStateList? = ContextCompat.getColorStateList(this, R.color.color_input_layout)
                colorStateList?.let {
                    binding.pincodeLayout02.setBoxStrokeColorStateList(it)
                }
                disableButton()
            }
            if ((keyEvent?.action == KeyEvent.ACTION_DOWN) && (keyCode > 6) && (keyCode < 17)) {
                binding.pincode03.requestFocus()
                val number: String = keyEvent?.keyCharacterMap?.getNumber(keyCode).toString()
                binding.pincode02.setText(number)

                pinCodeArary.set(1, number)

                var colorStateList: ColorStateList? = ContextCompat.getColorStateList(this, R.color.color_input_backup)
                colorStateList?.let {
                    binding.pincodeLayout02.setBoxStrokeColorStateList(it)
                }
                checkEnableButton()
            }
            return@setOnKeyListener false
        }

        binding.pincode03.setOnKeyListener { _, keyCode, keyEvent ->
            if ((keyEvent?.action == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_DEL)) {
                binding.pincode02.requestFocus()
                binding.pincode03.setText("")

                setPinCodeArray(binding.pincode03, "")

                var colorStateList: ColorStateList? = ContextCompat.getColorStateList(this, R.color.color_input_layout)
                colorStateList?.let {
                    binding.pincodeLayout03.setBoxStrokeColorStateList(it)
                }
                disableButton()
            }
            if ((keyEvent?.action == KeyEvent.ACTION_DOWN) && (keyCode > 6) && (keyCode < 17)) {
                binding.pincode04.requestFocus()
                val number: String = keyEvent?.keyCharacterMap?.getNumber(keyCode).toString()
                binding.pincode03.setText(number)

                pinCodeArary.set(2, number)

                var colorStateList: ColorStateList? = ContextCompat.getColorStateList(this, R.color.color_input_backup)
                colorStateList?.let {
                    binding.pincodeLayout03.setBoxStrokeColorStateList(it)
                }
                checkEnableButton()
            }
            return@setOnKeyListener false
        }

        binding.pincode04.setOnKeyListener { _, keyCode, keyEvent ->
            if ((keyEvent?.action == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_DEL)) {
                binding.pincode03.requestFocus()
                binding.pincode04.setText("")

                setPinCodeArray(binding.pincode04, "")

                var colorStateList: ColorStateList? = ContextCompat.getColorStateList(this, R.color.color_input_layout)
                colorStateList?.let {
                    binding.pincodeLayout04.setBoxStrokeColorStateList(it)
                }
                disableButton()
            }
            if ((keyEvent?.action == KeyEvent.ACTION_DOWN) && (keyCode > 6) && (keyCode < 17)) {
                binding.pincode05.requestFocus()
                val number: String = keyEvent?.keyCharacterMap?.getNumber(keyCode).toString()
                binding.pincode04.setText(number)

                pinCodeArary.set(3, number)

                var colorStateList: ColorStateList? = ContextCompat.getColorStateList(this, R.color.color_input_backup)
                colorStateList?.let {
                    binding.pincodeLayout04.setBoxStrokeColorStateList(it)
                }
                checkEnableButton()
            }
            return@setOnKeyListener false
        }
        binding.pincode05.setOnKeyListener { _, keyCode, keyEvent ->
            if ((keyEvent?.action == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_DEL)) {
                binding.pincode04.requestFocus()
                binding.pincode05.setText("")

                setPinCodeArray(binding.pincode05, "")

                var colorStateList: ColorStateList? = ContextCompat.getColorStateList(this, R.color.color_input_layout)
                colorStateList?.let {
                    binding.pincodeLayout05.setBoxStrokeColorStateList(it)
                }
                disableButton()
            }
            if ((keyEvent?.action == KeyEvent.ACTION_DOWN) && (keyCode > 6) && (keyCode < 17)) {
                binding.pincode06.requestFocus()
                val number: String = keyEvent?.keyCharacterMap?.getNumber(keyCode).toString()
                binding.pincode05.setText(number)

                pinCodeArary.set(4, number)

                var colorStateList: ColorStateList? = ContextCompat.getColorStateList(this, R.color.color_input_backup)
                colorStateList?.let {
                    binding.pincodeLayout05.setBoxStrokeColorStateList(it)
                }
                checkEnableButton()
            }
            return@setOnKeyListener false
        }

        binding.pincode06.setOnKeyListener { _, keyCode, keyEvent ->
            if ((keyEvent?.action == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_DEL)) {
                binding.pincode05.requestFocus()
                binding.pincode06.setText("")

                setPinCodeArray(binding.pincode06, "")

                var colorStateList: ColorStateList? = ContextCompat.getColorStateList(this, R.color.color_input_layout)
                colorStateList?.let {
                    binding.pincodeLayout06.setBoxStrokeColorStateList(it)
                }
                disableButton()
            }
            // The last box has no next box, so after a digit it either ends input or jumps back to
            // a gap.
            if ((keyEvent?.action == KeyEvent.ACTION_DOWN) && (keyCode > 6) && (keyCode < 17)) {
                val number: String = keyEvent?.keyCharacterMap?.getNumber(keyCode).toString()
                binding.pincode06.setText(number)

                pinCodeArary.set(5, number)

                var colorStateList: ColorStateList? = ContextCompat.getColorStateList(this, R.color.color_input_backup)
                colorStateList?.let {
                    binding.pincodeLayout06.setBoxStrokeColorStateList(it)
                }
                // When all six slots are filled, focus is cleared and the soft keyboard is hidden
                // to end input.
                if (checkEnableButton()) {
                    binding.pincode06.clearFocus()
                    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(binding.pincode06.windowToken, 0)
                } else {
                    // Otherwise focus goes to the first empty box; for example with slots "1", "",
                    // "3", "4", "5", "6" it returns 1 and pincode02 gets focus.
                    val findValue = findEmptyBox()
                    if (findValue == 0) {
                        binding.pincode01.requestFocus()

                    } else if (findValue == 1) {
                        binding.pincode02.requestFocus()
                    } else if (findValue == 2) {
                        binding.pincode03.requestFocus()
                    } else if (findValue == 3) {
                        binding.pincode04.requestFocus()
                    } else if (findValue == 4) {
                        binding.pincode05.requestFocus()
                    } else if (findValue == 5) {
                        binding.pincode06.requestFocus()
                    }
                }
            }
            return@setOnKeyListener false
        }

    }

    /**
     * Forces the progress bar to show full completion regardless of its current value.
     */
    fun setForceCompletedProgress() {
        binding.progressBar.progress = binding.progressBar.max
    }

    /**
     * Clears only the visible text; the text watcher ignores empty text, so pinCodeArary keeps its
     * digits and the button state stays as it was.
     */
    fun removeEditText() {
        binding.pincode01.setText("")
        binding.pincode02.setText("")
        binding.pincode03.setText("")
        binding.pincode04.setText("")
        binding.pincode05.setText("")
        binding.pincode06.setText("")
    }

    /**
     * Concatenates the slots in order, but an empty slot resets the result to empty, so only the
     * digits after the last gap survive. For example "1", "", "3", "4", "5", "6" yields "3456",
     * and six filled slots yield the full six-digit code.
     */
    fun getPinCode(): String {
        var rValue = ""
        for (i in 0 until pinCodeArary.size) {
            if (pinCodeArary[i].isEmpty()) {
                rValue = pinCodeArary[i]
            } else {
                rValue += pinCodeArary[i]
            }

        }

        return rValue
    }

    /**
     * Builds a watcher bound to one box; nowCode tells which slot to update and which box comes
     * next.
     */
    private fun textWatcher(nowCode: EditText): TextWatcher {
        return object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Text that is null, empty, not a number, or a number above 9 such as "12" makes
                // the watcher return early, so clearing a box never changes pinCodeArary through
                // this path.
                var text = s?.toString() ?: return
                var numValue: Int = text.toIntOrNull() ?: return
                if ((numValue < 0) || (numValue>9)) return

                var colorStateList: ColorStateList? = ContextCompat.getColorStateList(this@BasePinCodeActivity, R.color.color_input_backup)
                // Recolors the outline of the TextInputLayout that wraps this box; a box outside
                // the six gets null and is left as it is.
                colorStateList?.let { getTextInputLayout(nowCode)?.setBoxStrokeColorStateList(it) }

                setPinCodeArray(nowCode, numValue.toString())

                // The sixth box has no successor, so getNextPinCode returns null and focus stays
                // where it is.
                getNextPinCode(nowCode)?.let {
                    it.requestFocus()
                }

                // Called for every box so that the button is enabled as soon as the last missing
                // digit arrives, whichever box it was typed into.
                var btnEnable = checkEnableButton()

                // Only the sixth box decides between finishing input and jumping back to the first
                // gap, the same way the key listener does.
                if (nowCode == binding.pincode06) {
                    if (btnEnable) {
                        binding.pincode06.clearFocus()
                        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        imm.hideSoftInputFromWindow(binding.pincode06.windowToken, 0)
                    } else {
                        val findValue = findEmptyBox()
                        if (findValue == 0) {
                            binding.pincode01.requestFocus()

                        } else if (findValue == 1) {
                            binding.pincode02.requestFocus()
                        } else if (findValue == 2) {
                            binding.pincode03.requestFocus()
                        } else if (findValue == 3) {
                            binding.pincode04.requestFocus()
                        } else if (findValue == 4) {
                            binding.pincode05.requestFocus()
                        } else if (findValue == 5) {
                            binding.pincode06.requestFocus()
                        }
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }

            private fun getTextInputLayout(current: EditText): TextInputLayout? {
                return when (current) {
                    binding.pincode01 -> binding.pincodeLayout01
                    binding.pincode02 -> binding.pincodeLayout02
                    binding.pincode03 -> binding.pincodeLayout03
                    binding.pincode04 -> binding.pincodeLayout04
                    binding.pincode05 -> binding.pincodeLayout05
                    binding.pincode06 -> binding.pincodeLayout06
                    else -> null
                }
            }
            /**
             * Maps each box to the one after it; pincode06 and any unknown view map to null.
             */
            private fun getNextPinCode(current: EditText): EditText? {

                return when (current) {
                    binding.pincode01 -> binding.pincode02
                    binding.pincode02 -> binding.pincode03
                    binding.pincode03 -> binding.pincode04
                    binding.pincode04 -> binding.pincode05
                    binding.pincode05 -> binding.pincode06
                    else -> null
                }
            }
        }
    }

    /**
     * Returns true and updates the UI only when every slot is filled: it hides the progress bar,
     * shows code in codeText if code is not null or empty, and enables the button with the
     * key-colored background. Otherwise it returns false and changes nothing, so turning the
     * button off is left to disableButton.
     */
    fun checkEnableButton(code: String? = null): Boolean {
        val findValue = findEmptyBox()
        if (findValue == -1) {
            binding.progressBar.visibility = View.GONE
            if (!code.isNullOrEmpty()) {
                binding.codeText.text = code
            }
            binding.backupButton.isEnabled = true
            binding.backupButton.background = ContextCompat.getDrawable(this, R.drawable.bg_round_radius_12_keycolor)
            return true
        }
        return false
    }

    /**
     * Returns the index of the first empty slot, or -1 when all six hold a digit; for example "1",
     * "2", "", "", "5", "6" gives 2.
     */
    fun findEmptyBox(): Int {
        var findBox = -1
        for (i in 0 until pinCodeArary.size) {
            if (pinCodeArary[i].isEmpty()) {
                findBox = i
                break
            }
        }
        return findBox
    }

    /**
     * Maps a box to its slot index; a view that is not one of the six boxes leaves the list
     * unchanged.
     */
    fun setPinCodeArray(nowCode: EditText, numValue: String) {
        when (nowCode) {
            binding.pincode01 -> {
                pinCodeArary.set(0, numValue)
            }
            binding.pincode02 -> {
                pinCodeArary.set(1, numValue)
            }
            binding.pincode03 -> {
                pinCodeArary.set(2, numValue)
            }
            binding.pincode04 -> {
                pinCodeArary.set(3, numValue)
            }
            binding.pincode05 -> {
                pinCodeArary.set(4, numValue)
            }
            binding.pincode06 -> {
                pinCodeArary.set(5, numValue)
            }
        }

        // Only the filled state of each box is logged, never the digits
        SLog.e("pin code array : " + pinCodeArary.map { if (it.isEmpty()) "" else "*" })
    }

    /**
     * Enables the button and applies the key-colored background without checking the slots.
     */
    fun enableBackupBtn() {
        binding.backupButton.isEnabled = true
        binding.backupButton.background = ContextCompat.getDrawable(this, R.drawable.bg_round_radius_12_keycolor)
    }

    /**
     * The same as disableButton but leaves the progress bar and guide view alone.
     */
    fun disableBackupBtn() {
        binding.backupButton.isEnabled = false
        binding.backupButton.background = ContextCompat.getDrawable(this, R.drawable.bg_round_radius_12_80_keycolor)
    }

    /**
     * Used after a deletion: besides disabling the button with the dimmed background, it hides the
     * progress bar and shows the guide view again.
     */
    fun disableButton() {
        binding.backupButton.isEnabled = false
        binding.progressBar.visibility = View.GONE
        binding.guideView.visibility = View.VISIBLE
        binding.backupButton.background = ContextCompat.getDrawable(this, R.drawable.bg_round_radius_12_80_keycolor)
    }
}
