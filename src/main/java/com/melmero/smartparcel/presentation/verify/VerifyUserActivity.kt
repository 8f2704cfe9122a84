/*
 * Collects a phone number, name, seven-digit identity number and carrier step by step, then asks
 * the view model to start identity verification and, on success, opens VerifyNumberActivity with
 * the entered values. Each field's TextWatcher copies its text into the observable identityData,
 * whose setter re-checks the whole form. Sections appear in order after 300 ms: a valid phone
 * reveals the name field, a finished name reveals the identity fields, and the second identity
 * field reveals the carrier choice. While a request runs, an overlay covers the form and views
 * stay disabled until requestIdentity answers.
 */
package com.melmero.smartparcel.presentation.verify

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import com.google.android.material.snackbar.Snackbar
import com.melmero.commonlibrary.CommonFunction
import com.melmero.commonlibrary.R
import com.melmero.commonlibrary.common.CommonRxBus
import com.melmero.commonlibrary.common.CommonRxEvent
import com.melmero.commonlibrary.http.ErrorRepository
import com.melmero.commonlibrary.http.SlackRepository
import com.melmero.commonlibrary.presentation.slideview.CommonSlideFragment
import com.melmero.log.SLog
import com.melmero.shopping.ui.BaseActionBarActivity
import com.melmero.smartparcel.data.InAppRepository
import com.melmero.smartparcel.data.MobileInfoRepository
import com.melmero.smartparcel.data.SharedPreferencesRepository
import com.melmero.smartparcel.data.VerifyApiRepository
import com.melmero.smartparcel.domain.usecase.AppApiUsecase

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

import app.databinding.ActivityVerifyUserBinding
import app.databinding.BaseCarrierBinding

import kotlin.properties.Delegates

/**
 * Form state lives in identityData and the carrier choice in currentCarrierItem; both must be
 * filled before the verify controls appear.
 */
class VerifyUserActivity : BaseActionBarActivity() {

    lateinit var binding: ActivityVerifyUserBinding
    private lateinit var viewModel : VerifyUserVm
    /**
     * Set to true only around the setText call in the phone watcher, so the watcher run that this
     * setText triggers returns before formatting again.
     */
    private var isFormatting = false // 재귀 호출 방지 플래그
    /**
     * Bound to the main looper, so the debounced name callbacks run on the UI thread, where they
     * may touch views.
     */
    private var typingHandler =  Handler(Looper.getMainLooper())
    /**
     * Holds the single pending debounce callback; every text change removes it from typingHandler
     * before possibly posting a new one.
     */
    private var typingRunnable: Runnable? = null

    /**
     * Created anew on each showCarrierDialog call; onClickCarrier calls initAnimation on whichever
     * instance is held here.
     */
    private var authSlideFragment : CommonSlideFragment? =null

    /**
     * Index 0–5 of the chosen carrier as used by onClickCarrier, or -1 while none is chosen;
     * showCarrierDialog reads it to highlight the current choice.
     */
    private var currentCarrierItem = -1
    /**
     * Holds the RxBus subscription made in setObserver; cleared in onDestroy.
     */
    private var compositeDisposable = CompositeDisposable()

    /**
     * Every assignment, including each copy made by the text watchers, runs this callback, which
     * logs the old and new values and recomputes the visibility of layoutVerify and btnVerify from
     * the new value alone.
     */
    private var identityData: IdentityData by Delegates.observable(
        IdentityData("", "", "", "")
    ) { _, oldValue, newValue ->
        SLog.e("oldValue : $oldValue")
        SLog.e("newValue : $newValue")
        binding.apply {
            val phoneNumber = newValue.phoneNo
            val phoneNumberNoSym = phoneNumber?.replace("-", "")
            val name = newValue.name
            val identityNum = newValue.identityNumber
            val carrier = newValue.carrier
            // The form counts as complete when the phone with dashes removed passes
            // CommonFunction.isValidPhoneNumber, the name has at least two characters, the
            // identity number is exactly seven digits and a carrier is set. For example birthday
            // 900101 plus digit 1 gives 9001011, which passes; 900101 alone has six characters and
            // hides the section.
            if (!phoneNumber.isNullOrEmpty()
                && phoneNumberNoSym?.let { CommonFunction.isValidPhoneNumber(it) } == true
                && !name.isNullOrEmpty()
                && name.length > 1
                && !identityNum.isNullOrEmpty()
                && identityNum.length == 7
                && TextUtils.isDigitsOnly(identityNum)
                && !carrier.isNullOrEmpty()
            ) {
                layoutVerify.visibility = View.VISIBLE
            } else {
                layoutVerify.visibility = View.GONE
            }
            // The same condition drives the button itself.
            if (!phoneNumber.isNullOrEmpty()
                && phoneNumberNoSym?.let { CommonFunction.isValidPhoneNumber(it) } == true
                && !name.isNullOrEmpty()
                && name.length > 1
                && !identityNum.isNullOrEmpty()
                && identityNum.length == 7
                && TextUtils.isDigitsOnly(identityNum)
                && !carrier.isNullOrEmpty()
            ) {
                btnVerify.visibility = View.VISIBLE
            } else {
                btnVerify.visibility = View.GONE
            }

        }

    }

    /**
     * 입력하신 정보가 올바르지 않습니다. 다시 입력하여 주십시요
     * */
    fun showInvalidMessage(){
        // Both the focused and the default state map to the same red, so the five input boxes stay
        // red whether focused or not until hideInvalidMessage restores them.
        binding.apply {
            textInvalid.visibility = View.VISIBLE
            textInvalid.text = "입력하신 정보가 올바르지 않습니다. 다시 입력하여 주십시오."

            val states = arrayOf(
                intArrayOf(android.R.attr.state_focused), // Focus 상태
                intArrayOf() // 기본 상태
            )
            val colors = intArrayOf(
                ContextCompat.getColor(this@VerifyUserActivity, R.color.color_dark_ff001f), // Focus 상태 색상
                ContextCompat.getColor(this@VerifyUserActivity, R.color.color_dark_ff001f) // 기본 상태 색상
            )

            layoutBirthday.setBoxStrokeColorStateList(ColorStateList(states, colors))
            layoutCarrier.setBoxStrokeColorStateList(ColorStateList(states, colors))
            layoutPhone.setBoxStrokeColorStateList(ColorStateList(states, colors))
            layoutName.setBoxStrokeColorStateList(ColorStateList(states, colors))
            layoutIdentityDigit.setBoxStrokeColorStateList(ColorStateList(states, colors))
        }


    }

    /**
     * Restores the normal stroke colors on all five input boxes; every text watcher and
     * showCarrierDialog call this first, so the error clears as soon as the user edits anything.
     */
    fun hideInvalidMessage(){
        binding.apply {
            textInvalid.visibility = View.GONE

            layoutIdentityDigit.setBoxStrokeColorStateList(ContextCompat.getColorStateList(this@VerifyUserActivity, R.color.color_input_layout)!!)
            layoutBirthday.setBoxStrokeColorStateList(ContextCompat.getColorStateList(this@VerifyUserActivity, R.color.color_input_layout)!!)
            layoutCarrier.setBoxStrokeColorStateList(ContextCompat.getColorStateList(this@VerifyUserActivity, R.color.color_input_layout)!!)
            layoutPhone.setBoxStrokeColorStateList(ContextCompat.getColorStateList(this@VerifyUserActivity, R.color.color_input_layout)!!)
            layoutName.setBoxStrokeColorStateList(ContextCompat.getColorStateList(this@VerifyUserActivity, R.color.color_input_layout)!!)
        }
    }


    /**
     * Debounces an EditText: each edit copies the text into identityData, cancels the pending
     * callback and, if the text has two or more characters, schedules onFinish after delayMillis.
     * With delayMillis 1000, typing "ab" and pausing a second calls onFinish("ab"); typing again
     * within that second cancels it and restarts the wait. Text shorter than two characters
     * schedules nothing, though the earlier callback is still cancelled.
     */
    private fun onTypingFinished(
        editText: EditText,
        delayMillis: Long = 2000,
        onFinish: (String) -> Unit
    ) {
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                hideInvalidMessage()
                // 기존의 타이핑 예약 작업 취소
                typingRunnable?.let { typingHandler.removeCallbacks(it) }

                // Stores the text as the name whichever EditText was passed; the only caller
                // passes editName.
                identityData = identityData.copy(
                    name = s.toString()
                )

                if (s != null && s.length > 1) {

                    // 타이핑이 끝난 후 delayMillis 뒤에 실행할 작업 정의
                    typingRunnable = Runnable {
                        onFinish(s.toString())
                    }

                    // delayMillis 뒤에 작업 실행
                    typingHandler.postDelayed(typingRunnable!!, delayMillis)
                }
            }
        })
    }

    /**
     * Re-enables every view under the root before hiding the overlay, undoing showLottieView.
     */
    private fun hideLottieView() {
        setAllViewsEnabled(binding.root,true)
        binding.layoutLottie.visibility = View.GONE
    }

    /**
     * Disables every view under the root so no field or button can be used while the verification
     * request is running.
     */
    private fun showLottieView() {
        setAllViewsEnabled(binding.root,false)
        binding.layoutLottie.visibility = View.VISIBLE

    }

    /**
     * Builds the view model from its repositories, subscribes the observers, then registers the
     * per-field watchers. The intent's phone and birthday extras are written into the fields last,
     * so their watchers run just as if the user had typed them.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, com.melmero.smartparcel.R.layout.activity_verify_user)
        // Lottie loads the animation's image assets from the images folder of the app assets.
        binding.lottieView.setImageAssetsFolder("images")

        val prefs = getSharedPreferences(
            "parcelalarm",
            Context.MODE_PRIVATE
        )

        viewModel = VerifyUserVm(
            AppApiUsecase(
                MobileInfoRepository.getInstance(this@VerifyUserActivity),
                InAppRepository.getInstance(),
                SharedPreferencesRepository(prefs),
                VerifyApiRepository(),
                ErrorRepository.getInstance(),
                SlackRepository.getInstance()
            )
        )


        // Subscribes before the verify button is wired, so requestIdentity already has an observer
        // when the first request is made.
        setObserver()

        binding.apply {
            textTitle.text = "본인인증"
            textGuide.text = "이름을 입력해주세요."

            // Starts with no carrier selected, so the first carrier panel highlights nothing.
            currentCarrierItem = -1
            btnVerify.setOnClickListener {

                showLottieView()
                // Null fields are sent as empty strings; the result arrives through the
                // requestIdentity observer, which also hides the overlay.
                viewModel.requestVerifyIdentity(
                    identityData.phoneNo?:""  ,
                    identityData.name?:"" ,
                    identityData.identityNumber?:"" ,
                    identityData.carrier?:""
                )
            }

            // On finger release the keyboard is hidden and the carrier panel opened; returning
            // false leaves the touch to the field's normal handling.
            editCarrier.setOnTouchListener { v, e ->
                when(e.action){
                    MotionEvent.ACTION_UP -> {
                        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        imm.hideSoftInputFromWindow(binding.root.windowToken, 0)

                        showCarrierDialog()
                    }
                }
                return@setOnTouchListener false
            }

            editPhone.addTextChangedListener(object: TextWatcher{
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // 재귀 호출 방지: 현재 포맷팅 중이면 실행하지 않음
                    hideInvalidMessage()
                    // Only dashes are removed before storing, so 010-1234-5678 is stored as
                    // 01012345678.
                    val phoneNo  = s.toString().replace("-","")
                    identityData = identityData.copy(
                        phoneNo = phoneNo
                     )
                    if(phoneNo.isNotEmpty()){

                        // When this run was triggered by the setText below, identityData has
                        // already been updated above and the rest is skipped.
                        if (isFormatting) {
                            return // 아래 코드는 실행하지 않음
                        }
                        val originalPhoneNumber = phoneNo

                        // The field is rewritten only when the formatted result differs from the
                        // current text, so a pass over already formatted text changes nothing.
                        val formattedPhoneNumber = CommonFunction.formatPhoneNumber(originalPhoneNumber)

                        // 이미 해당 포맷과 같다면 굳이 다시 setText 할 필요 없음
                        if (formattedPhoneNumber != s.toString()) {
                            // 포맷팅 시작을 감지
                            isFormatting = true

                            // 실제로 EditText에 새 포맷팅 텍스트 반영
                            binding.editPhone.setText(formattedPhoneNumber)

                            // 커서를 맨 뒤로 이동
                            binding.editPhone.setSelection(formattedPhoneNumber.length)

                            // 포맷팅 끝
                            isFormatting = false
                        }

                        // Once the number is valid, the name section is revealed after 300 ms if
                        // still hidden, with the guide text updated and focus moved to the name
                        // field.
                        if(CommonFunction.isValidPhoneNumber(phoneNo)){
                            if(binding.layoutName.visibility == View.GONE){
                                binding.layoutName.postDelayed(Runnable {
                                    textGuide.text = "이름을 입력해주세요."
                                    layoutName.visibility = View.VISIBLE
                                    editName.requestFocus()
                                },300)

                            }
                        }
                    }
                }
            })
            // Runs after a one-second pause on a name of two or more characters and reveals the
            // identity-number section 300 ms later if it is still hidden.
            onTypingFinished(binding.editName,1000){
                hideInvalidMessage()
                if(binding.layoutIdentificationView.visibility == View.GONE){
                    binding.layoutIdentificationView.postDelayed(Runnable {
                        textGuide.text = "주민등록번호를 입력해주세요."
                        layoutIdentificationView.visibility = View.VISIBLE
                    },300)

                }
            }
            editBirthday.addTextChangedListener(object: TextWatcher{
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                // The identity number is rebuilt from both fields on every edit of either,
                // birthday text first, so the order in which the two are typed does not matter.
                override fun afterTextChanged(s: Editable?) {
                    hideInvalidMessage()
                    identityData = identityData.copy(
                        identityNumber = s.toString()+ editIdentityDigit.text
                    )

                    // Six digits complete the birthday part, so focus jumps to the second field.
                    if(!s.isNullOrEmpty()&&s.length == 6&&TextUtils.isDigitsOnly(s.toString()) == true){
                        editIdentityDigit.requestFocus()
                    }
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }
            })
            editIdentityDigit.addTextChangedListener(object: TextWatcher{
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                // Same concatenation as the birthday watcher, with this field's text placed
                // second.
                override fun afterTextChanged(s: Editable?) {
                    hideInvalidMessage()
                    identityData = identityData.copy(
                        identityNumber = editBirthday.text.toString() + s.toString()
                    )



                    // Any non-empty, all-digit text here reveals the carrier section after 300 ms,
                    // hides the keyboard and opens the carrier panel; this fires on the first
                    // digit, since the seven-digit rule is checked only by identityData's
                    // observer.
                    if(!s.isNullOrEmpty()&&s.length != 0&&TextUtils.isDigitsOnly(s.toString()) == true){
                        if(binding.layoutCarrier.visibility == View.GONE){
                            binding.layoutCarrier.postDelayed(Runnable {
                                textGuide.text = "통신사 선택 후 인증하기를 눌러주세요."
                                layoutCarrier.visibility = View.VISIBLE
                                editIdentityDigit.clearFocus()

                                val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                                imm.hideSoftInputFromWindow(binding.root.windowToken, 0)
                                showCarrierDialog()
                            },300)

                        }
                    }
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }
            })

            // Prefills from the launching intent; setText runs the phone watcher, which stores the
            // dash-free number and may reveal the name section.
            val phoneNumber = intent.getStringExtra("phone")?:""
            editPhone.setText(phoneNumber)
            editBirthday.setText(intent.getStringExtra("birthday")?:"")

            // Overwrites phoneNo with the extra exactly as received, after the watcher stored its
            // dash-free form; the assignment also reruns the form check.
            identityData = identityData.copy(
                phoneNo = phoneNumber
            )
        }
    }



    /**
     * Registers two listeners: an RxBus subscription that finishes this activity when an SMS
     * verification finishes, and the requestIdentity observer that handles the verify response.
     */
    private fun setObserver() {
        compositeDisposable.add(
            CommonRxBus.listen(CommonRxEvent.FinishedAuthSMSVerify::class.java)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { _ ->
                        finish()
                    }, {
                        it.printStackTrace()
                    }
                )
        )
        viewModel.requestIdentity.observe(this){
            // Every response first removes the overlay and re-enables the views, so the form is
            // usable again whatever the result.
            hideLottieView()

            // Status 200 with a non-empty second value passes that value as verificationCode,
            // together with the current form values, to VerifyNumberActivity. Status 200 with an
            // empty value, and any status other than 1125 or 2053, shows the default network
            // error; 1125 and 2053 mark the inputs red.
            if(it.first == 200){
                if(it.second.isNullOrEmpty()){
                    showSnackbar(getString(R.string.network_error_default))
                    return@observe
                }
                val intent = Intent(this@VerifyUserActivity,VerifyNumberActivity::class.java)
                intent.putExtra("verificationCode",it.second)
                intent.putExtra("name",identityData.name)
                intent.putExtra("carrier",identityData.carrier)
                intent.putExtra("identityNumber",identityData.identityNumber)
                intent.putExtra("phone",identityData.phoneNo)
                startActivity(intent)
            }else if(it.first == 1125){
                showInvalidMessage()
            }else if(it.first == 2053){
                showInvalidMessage()
            }else{
                showSnackbar(getString(R.string.network_error_default))
            }
        }

    }


    /**
     *
     *
     * 통신사구분
     *
     * 0 KT
     *
     * 1 SKT
     *
     * 2 LGU+
     *
     * 3 알뜰폰 KT
     *
     * 4 알뜰폰 SKT
     *
     *  5 알뜰폰 LGU+
     *
     * */
    private fun onClickCarrier(carrierItem: Int){
        // Stores the index so the next panel highlights it, then writes the code sent to the
        // server into identityData and a display label into the field; for 2 the code is LGU while
        // the label is LGU+. Indexes outside 0–5 change only currentCarrierItem.
        currentCarrierItem = carrierItem

        when(carrierItem) {
            0 -> {
                identityData = identityData.copy(
                    carrier = "KT"
                )
                binding.editCarrier.setText("KT")
                binding.layoutCarrier.endIconDrawable = ContextCompat.getDrawable(this,R.drawable.ic_arrow_drop_down_212121)
            }

            1 -> {
                identityData = identityData.copy(
                    carrier = "SKT"
                )
                binding.editCarrier.setText("SKT")
                binding.layoutCarrier.endIconDrawable = ContextCompat.getDrawable(this,R.drawable.ic_arrow_drop_down_212121)
            }

            2 -> {
                identityData = identityData.copy(
                    carrier = "LGU"
                )
                binding.editCarrier.setText("LGU+")
                binding.layoutCarrier.endIconDrawable = ContextCompat.getDrawable(this,R.drawable.ic_arrow_drop_down_212121)
            }

            3 -> {
                identityData = identityData.copy(
                    carrier = "KT_MVNO"
                )
                binding.editCarrier.setText("KT 알뜰폰")
                binding.layoutCarrier.endIconDrawable = ContextCompat.getDrawable(this,R.drawable.ic_arrow_drop_down_212121)
            }

            4 -> {
                identityData = identityData.copy(
                    carrier = "SKT_MVNO"
                )
                binding.editCarrier.setText("SKT 알뜰폰")
                binding.layoutCarrier.endIconDrawable = ContextCompat.getDrawable(this,R.drawable.ic_arrow_drop_down_212121)
            }

            5 -> {
                 identityData = identityData.copy(
                     carrier = "LGU_MVNO"
                 )
                binding.editCarrier.setText("LGU+ 알뜰폰")
                binding.layoutCarrier.endIconDrawable = ContextCompat.getDrawable(this,R.drawable.ic_arrow_drop_down_212121)
            }
        }

        // Calls initAnimation on the panel instance currently held, if any.
        authSlideFragment?.initAnimation()
    }
    /**
     * Returns early once the activity is finishing. Otherwise builds a fresh carrier layout,
     * highlights the entry at currentCarrierItem, wires each entry to onClickCarrier, wraps the
     * layout in a new CommonSlideFragment and adds that to layoutSlideContainer.
     */
    private fun showCarrierDialog(){
        if (isFinishing) {
            return
        }
        hideInvalidMessage()
        val carrierBinding = BaseCarrierBinding.inflate(layoutInflater)
        // Indexes 0–5 restyle only the selected entry, leaving the others as inflated; -1 or any
        // other value paints all six with the plain border and dark text.
        when(currentCarrierItem){
            0 -> {
                carrierBinding.textKt.setTextColor(ContextCompat.getColor(this,R.color.color_dark_ffffff_non_change))
                carrierBinding.layoutKt.background = ContextCompat.getDrawable(this,R.drawable.bg_round_radius_12_keycolor)
            }
            1->{
                carrierBinding.textSkt.setTextColor(ContextCompat.getColor(this,R.color.color_dark_ffffff_non_change))
                carrierBinding.layoutSkt.background = ContextCompat.getDrawable(this,R.drawable.bg_round_radius_12_keycolor)
            }
            2->{
                carrierBinding.textLgu.setTextColor(ContextCompat.getColor(this,R.color.color_dark_ffffff_non_change))
                carrierBinding.layoutLgu.background = ContextCompat.getDrawable(this,R.drawable.bg_round_radius_12_keycolor)
            }
            3->{
                carrierBinding.textKtMvno.setTextColor(ContextCompat.getColor(this,R.color.color_dark_ffffff_non_change))
                carrierBinding.layoutKtMvno.background = ContextCompat.getDrawable(this,R.drawable.bg_round_radius_12_keycolor)
            }
            4->{
                carrierBinding.textSktMvno.setTextColor(ContextCompat.getColor(this,R.color.color_dark_ffffff_non_change))
                carrierBinding.layoutSktMvno.background = ContextCompat.getDrawable(this,R.drawable.bg_round_radius_12_keycolor)
            }
            5->{
                carrierBinding.textLguMvno.setTextColor(ContextCompat.getColor(this,R.color.color_dark_ffffff_non_change))
                carrierBinding.layoutLguMvno.background = ContextCompat.getDrawable(this,R.drawable.bg_round_radius_12_keycolor)
            }
            else->{
                carrierBinding.textKt.setTextColor(ContextCompat.getColor(this,R.color.color_dark_212121_text))
                carrierBinding.layoutKt.background = ContextCompat.getDrawable(this,R.drawable.bg_round_border_bdbdbd)
                carrierBinding.textSkt.setTextColor(ContextCompat.getColor(this,R.color.color_dark_212121_text))
                carrierBinding.layoutSkt.background = ContextCompat.getDrawable(this,R.drawable.bg_round_border_bdbdbd)
                carrierBinding.textLgu.setTextColor(ContextCompat.getColor(this,R.color.color_dark_212121_text))
                carrierBinding.layoutLgu.background = ContextCompat.getDrawable(this,R.drawable.bg_round_border_bdbdbd)
                carrierBinding.textKtMvno.setTextColor(ContextCompat.getColor(this,R.color.color_dark_212121_text))
                carrierBinding.layoutKtMvno.background = ContextCompat.getDrawable(this,R.drawable.bg_round_border_bdbdbd)
                carrierBinding.textSktMvno.setTextColor(ContextCompat.getColor(this,R.color.color_dark_212121_text))
                carrierBinding.layoutSktMvno.background = ContextCompat.getDrawable(this,R.drawable.bg_round_border_bdbdbd)
                carrierBinding.textLguMvno.setTextColor(ContextCompat.getColor(this,R.color.color_dark_212121_text))
                carrierBinding.layoutLguMvno.background = ContextCompat.getDrawable(this,R.drawable.bg_round_border_bdbdbd)
            }
        }

        carrierBinding.layoutKt.setOnClickListener {
            onClickCarrier(0)
        }
        carrierBinding.layoutSkt.setOnClickListener {
            onClickCarrier(1)
        }
        carrierBinding.layoutLgu.setOnClickListener {
            onClickCarrier(2)
        }
        carrierBinding.layoutKtMvno.setOnClickListener {
            onClickCarrier(3)
        }
        carrierBinding.layoutSktMvno.setOnClickListener {
            onClickCarrier(4)
        }
        carrierBinding.layoutLguMvno.setOnClickListener {
            onClickCarrier(5)
        }

        authSlideFragment = CommonSlideFragment(carrierBinding.root)

        // onStart flips isActive; onEnd then closes a DEFAULT-type panel only when that flip left
        // it inactive, while an event-image panel always closes its image view.
        authSlideFragment?.setInteractionListener(object : CommonSlideFragment.InteractionListener {
            override fun onStart() {
                authSlideFragment?.apply {
                    isActive = !isActive
                }


            }

            override fun onEnd() {
                when (authSlideFragment?.mViewType) {
                    CommonSlideFragment.ViewType.DEFAULT -> {
                        if (!authSlideFragment?.isActive!!)
                            authSlideFragment?.closeView()
                    }

                    CommonSlideFragment.ViewType.VIEW_EVENT_IMG -> {
                        authSlideFragment?.closeEventImageView()
                    }

                    else -> {}
                }
            }


        })
        // The fragment is added only while inactive; commitAllowingStateLoss lets the transaction
        // commit even after the activity state has been saved, where commit would throw.
        authSlideFragment?.let {
            if(!it.isActive){
                val tran = supportFragmentManager.beginTransaction()
                tran.add(binding.layoutSlideContainer.id, it)
                        .commitAllowingStateLoss()

            }
        }
    }
    /**
     * Stays until dismissed; the 확인 action has an empty body, and tapping a snackbar action
     * dismisses it. Message and action text both use CommonFunction.getFontNomal.
     */
    private fun showSnackbar(message: String){
        val snackbar =  Snackbar.make(
            binding.root,
            message,
            Snackbar.LENGTH_INDEFINITE
        ).setAction("확인") {  }

        snackbar.view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)!!.typeface = CommonFunction.getFontNomal(this)
        snackbar.view.findViewById<TextView>(com.google.android.material.R.id.snackbar_action)!!.typeface = CommonFunction.getFontNomal(this)

        snackbar.show()
    }

    /**
     * Clearing disposes the RxBus subscription, so the bus no longer calls finish on this
     * destroyed activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (!compositeDisposable.isDisposed)
            compositeDisposable.clear()
    }

    /**
     * Sets the enabled flag on the view and, recursively, on every descendant; called with false
     * to lock the form and with true to unlock it.
     */
    fun setAllViewsEnabled(view: View, enabled: Boolean) {
        view.isEnabled = enabled
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                setAllViewsEnabled(view.getChildAt(i), enabled)
            }
        }
    }

    /**
     * Immutable snapshot of the form; watchers replace it with copy(...) so that every change goes
     * through identityData's observable setter.
     */
    private data class IdentityData(
        val phoneNo: String?,
        val name: String?,
        val identityNumber: String?,
        val carrier: String?
    )
}
