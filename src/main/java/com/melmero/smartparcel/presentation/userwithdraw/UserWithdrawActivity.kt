/*
 * Runs the account-withdrawal screen: the user picks a reason from a radio group whose labels come
 * from the withdraw_reason array, and the header button becomes enabled once that choice is
 * complete. Tapping the button puts the confirm fragment into loadingContainer on the back stack.
 * The activity then waits on RxBus for UserWithdrawConfirm, which closes that view and, when
 * confirmed, shows loading and asks the presenter to withdraw. The presenter answers through
 * withdrawSuccess or withdrawFail, and a separate AccountDrop event ends the activity with a
 * result.
 */
package com.melmero.smartparcel.presentation.userwithdraw

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.RadioButton
import android.widget.TextView
import android.window.OnBackInvokedCallback
import android.window.OnBackInvokedDispatcher
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.databinding.AccountFormBinding
import com.melmero.commonlibrary.CommonFunction
import com.melmero.commonlibrary.R
import com.melmero.log.SLog
import com.melmero.shopping.commons.AppPreferences
import com.melmero.shopping.ui.BaseActionBarActivity
import com.melmero.smartparcel.presentation.AppLeaveCompleteActivity
import com.melmero.smartparcel.presentation.userwithdraw.withdrawconfirm.UserWithDrawConfirmFragment
import com.melmero.smartparcel.util.RxBus
import com.melmero.smartparcel.util.RxEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import kotlin.properties.Delegates

class UserWithdrawActivity : BaseActionBarActivity(), UserWithdrawContract.View {
    private lateinit var binding: AccountFormBinding
    /**
     * One instance is reused, so every showWithdrawConfirmView places the same fragment into the
     * container.
     */
    private val confirmFragment by lazy { UserWithDrawConfirmFragment() }
    private val compositeDisposable = CompositeDisposable()
    /**
     * Lazy, so it is first built by goWithdraw, or by onDestroy when no withdraw was ever
     * requested.
     */
    private val presenter: UserWithdrawContract.Presenter by lazy {
        UserWithdrawPresenter(this, this)
    }

    private val invokedCallback by lazy {
        OnBackInvokedCallback {
            backPressEvent()
        }
    }

    private val backPressedCallback by lazy {
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                backPressEvent()
            }
        }
    }

    /**
     * The visibility of loadingContainer is the only sign that the confirm view is open: it is
     * visible from showWithdrawConfirmView until closeWithdrawConfirmView.
     */
    private fun backPressEvent() {
        if (binding.loadingContainer.visibility == View.VISIBLE) {
            closeWithdrawConfirmView()
        } else {
            finish()
        }
    }

    /**
     * Parsed from the checked button's tag. It stays 0 until a button is checked, but the confirm
     * view cannot open before then because the header button is disabled.
     */
    private var selectedTag = 0

    /**
     * Holds the last non-blank text typed while tag 4 was selected. Blank input never overwrites
     * it.
     */
    private var etcReason: String? = null

    /**
     * The observer runs on every assignment, even when the value is unchanged, but not for the
     * initial false. The button's starting look therefore comes from the layout, and binding must
     * exist before the first assignment.
     */
    private var btnGoWithDraw: Boolean by Delegates.observable(false, { _, _, newValue ->
        if (newValue) {
            binding.headerText.setTextColor(ContextCompat.getColor(this, R.color.color_dark_ffffff_non_change))
            binding.headerText.background = ContextCompat.getDrawable(this, R.drawable.bg_round_radius_12_keycolor)
            binding.headerText.isEnabled = true
        } else {
            binding.headerText.setTextColor(ContextCompat.getColor(this, R.color.color_dark_ffffff_btn_disable_text))
            binding.headerText.background = ContextCompat.getDrawable(this, R.drawable.bg_round_radius_12_80_keycolor)
            binding.headerText.isEnabled = false
        }
    })


    private fun clearFocus() {
        binding.inputEdit.clearFocus()
        (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
            binding.inputEdit.windowToken, 0
        )
    }

    /**
     * On any ACTION_DOWN, focus is cleared and the keyboard hidden before the touch is passed on
     * to the views.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev?.action == MotionEvent.ACTION_DOWN) {
            clearFocus()
        }

        return super.dispatchTouchEvent(ev)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding must be set here, before initView and any callback that reads it.
        binding = DataBindingUtil.setContentView(this, com.melmero.smartparcel.R.layout.activity_user_withdraw)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.let {
            it.setDisplayUseLogoEnabled(false)
            it.setDisplayShowTitleEnabled(true)
            it.setDisplayHomeAsUpEnabled(true)
            it.setDisplayShowHomeEnabled(true)
            it.setIcon(
                ColorDrawable(ContextCompat.getColor(this, com.melmero.parcelrequest.R.color.transparent))
            )
        }

        // From API 33 the platform back dispatcher is used too, but it is called only when the
        // manifest sets enableOnBackInvokedCallback. The AndroidX one is added on every version, after
        // the fragment manager's, so back never pops the confirm view past backPressEvent.
        // onDestroy undoes the platform one, and the lifecycle removes the AndroidX one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            onBackInvokedDispatcher.registerOnBackInvokedCallback(
                OnBackInvokedDispatcher.PRIORITY_DEFAULT, invokedCallback
            )
        }
        onBackPressedDispatcher.addCallback(this, backPressedCallback)
        initView()

        // Both answers close the confirm view first, and only confirm == true goes on to the
        // withdraw request. Errors are only printed.
        RxBus.listen(RxEvent.UserWithdrawConfirm::class.java)
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe({
                closeWithdrawConfirmView()
                if (it.confirm) {
                    goWithdraw()
                }
            }, {
                it.printStackTrace()
            }).also {
                compositeDisposable.add(it)
            }

        // Delivered on the main thread, and acted on only when the flag is true.
        RxBus.listen(RxEvent.AccountDrop::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                if (it.boolean) {
                    completeAccountDrop()
                }
            }.also {
                compositeDisposable.add(it)
            }
    }


    /**
     * Kills this package's background processes, then returns the launching intent with
     * account_drop set to true under result code 600, and finishes.
     */
    private fun completeAccountDrop() {
        (getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager)?.killBackgroundProcesses(
            packageName
        )
        (intent)?.let {
            it.putExtra("account_drop", true)
            setResult(600, it)
        }
        finish()
    }

    override fun onDestroy() {
        // Disposing the presenter and the bus subscriptions stops late results or events from
        // reaching the destroyed activity.
        presenter.dispose()
        compositeDisposable.dispose()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            onBackInvokedDispatcher.unregisterOnBackInvokedCallback(
                invokedCallback
            )
        } else {
            backPressedCallback.remove()
        }
        super.onDestroy()
    }

    override fun withdrawFail() {
        hideLoadingView()
        showErrorDialog(getString(R.string.user_withdraw_fail))
    }

    override fun withdrawSuccess() {
        // Loading is hidden and preferences cleared before AppLeaveCompleteActivity starts. This
        // activity itself is not finished here.
        hideLoadingView()
        removeAllPref()
        startActivity(Intent(this, AppLeaveCompleteActivity::class.java))
    }

    private fun removeAllPref() {
        // Both this file and AppPreferences are wiped.
        val defaultPref = getSharedPreferences("parcelalarm", MODE_PRIVATE)
        defaultPref.edit().clear().apply()
        AppPreferences(this).clear()
    }


    private fun goWithdraw() {
        // The loading view stays up until the presenter calls withdrawSuccess or withdrawFail.
        showLoadingView()
        // tag 4 is the free-text reason, the only one sending the typed text
        presenter.goWithdraw(
            CommonFunction.getUserId(this),
            if (selectedTag == 4) etcReason else null,
            selectedTag
        )
    }


    private fun closeWithdrawConfirmView() {
        // Pops the confirm fragment pushed by showWithdrawConfirmView. Hiding the container
        // afterwards makes the next back press call finish.
        supportFragmentManager.popBackStack()
        binding.loadingContainer.visibility = View.GONE
    }

    private fun showLoadingView() {
        // setHideLoading(true) hides the loading state, so false here shows it.
        binding.setHideLoading(false)
    }

    private fun hideLoadingView() {
        binding.setHideLoading(true)
    }

    private fun showWithdrawConfirmView() {
        // The transaction is added to the back stack so closeWithdrawConfirmView can pop it, and
        // the visible container is what backPressEvent checks.
        supportFragmentManager.beginTransaction()
            .replace(binding.loadingContainer.id, confirmFragment)
            .addToBackStack(null)
            .commit()
        binding.loadingContainer.visibility = View.VISIBLE
    }


    private fun initView() {
        hideLoadingView()

        // API 24 and later use the flag overload, while older versions use the one-argument form
        // with the same markup. The color int is written into the font tag's color attribute.
        binding.titleText.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            Html.fromHtml(
                "어떤 사유로 <font color='" + ContextCompat.getColor(
                    this,
                    R.color.color_dark_keycolor
                ) + "'>탈퇴</font>하시는지,<br>저희가 부족한 부분이 무엇인지 알려주세요.",
                Html.FROM_HTML_MODE_LEGACY
            )
        else
            Html.fromHtml(
                "어떤 사유로 <font color='" + ContextCompat.getColor(
                    this,
                    R.color.color_dark_keycolor
                ) + "'>탈퇴</font>하시는지,<br>저희가 부족한 부분이 무엇인지 알려주세요."
            )

        val reasonTextList = resources.getStringArray(com.melmero.smartparcel.R.array.withdraw_reason)
        // Labels are set by position, so the radio group needs a RadioButton child for each array
        // entry. A missing child or one of another type throws.
        reasonTextList.forEachIndexed { index, s ->
            (binding.radioGroup.getChildAt(index) as RadioButton).text = s
        }

        binding.radioGroup.setOnCheckedChangeListener { _, checkedId ->
            val checkedReasonButton = findViewById<RadioButton>(checkedId)!!
            // Each button's tag must be a numeric string, or toInt throws NumberFormatException.
            selectedTag = checkedReasonButton.tag.toString().toInt()
            SLog.e("selectedTag : $selectedTag, ${checkedReasonButton.text}")

            // Every label is rebuilt: the label whose index equals the tag is semibold and the
            // rest are normal. Tags must therefore match positions; for example, tag "2" bolds the
            // third label.
            reasonTextList.forEachIndexed { index, s ->
                val spannable = SpannableString(s)
                if (selectedTag == index) {
                    spannable.setSpan(
                        CommonFunction.getFontSemiboldSpan(this), 0, spannable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                } else {
                    spannable.setSpan(
                        CommonFunction.getFontNomalSpan(this), 0, spannable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                (binding.radioGroup.getChildAt(index) as RadioButton).text = spannable
            }

            // The value5 button enables the text field, and the header button is enabled only if
            // that field already holds non-blank text, in which case the text is saved. Any other
            // reason disables the field, keeping its text, and enables the button.
            btnGoWithDraw = if ((checkedId == com.melmero.smartparcel.R.id.value5)) {
                binding.inputEdit.isEnabled = true
                (!binding.inputEdit.text.isNullOrBlank()).also {
                    if (it) {
                        etcReason = binding.inputEdit.text.toString()
                    }
                }
            } else {
                binding.inputEdit.isEnabled = false
                true
            }
        }

        binding.inputEdit.isEnabled = false
        // While tag 4 is selected, each edit recomputes the button state: typing "a" enables it
        // and clearing the field disables it again.
        binding.inputEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                if (selectedTag == 4) {
                    btnGoWithDraw = (!s.isBlank()).also {
                        if (it) {
                            etcReason = s.toString()
                        }
                    }
                }
            }
        })

        binding.headerText.setOnClickListener {
            // Guards the click even though the observer also sets isEnabled.
            if (!btnGoWithDraw) return@setOnClickListener
            showWithdrawConfirmView()
        }
    }

    private fun showErrorDialog(text: String) {
        // Hidden again here because this dialog can also be shown apart from withdrawFail.
        hideLoadingView()
        val defaultTextColor = ContextCompat.getColor(this, R.color.color_dark_keycolor)
        AlertDialog.Builder(this).setMessage(text)
            .setPositiveButton(getString(R.string.positive_btn_confirm), null).show().also {
                // The message and button views exist only after show(), so they are restyled
                // afterwards. The message also gets 6 scaled pixels of extra line spacing.
                it.findViewById<TextView>(android.R.id.message)?.typeface =
                    CommonFunction.getFontNomal(this)
                it.findViewById<TextView>(android.R.id.message)
                    ?.setLineSpacing(6 * resources.displayMetrics.scaledDensity, 1f)
                it.findViewById<TextView>(android.R.id.button1)?.typeface =
                    CommonFunction.getFontNomal(this)
                it.findViewById<TextView>(android.R.id.button1)
                    ?.setTextColor(defaultTextColor)
            }
    }
}
