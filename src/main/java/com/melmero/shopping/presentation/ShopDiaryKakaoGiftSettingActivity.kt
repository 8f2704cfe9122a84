/*
 * Shows a settings screen where the user chooses, separately for coupon expiry and
 * delivery-address deadline, how many days ahead to be notified, from four fixed labels. onCreate
 * builds the labels and asks the presenter for the saved choices, which come back through
 * setNotiInfo as indexes into those labels. Tapping a row opens a radio dialog, records which
 * GiftType is being edited, and sends the picked option's tag code to the presenter. The presenter
 * then calls setState to update that row and close the dialog, or errorDialog on failure.
 * selectType and settingDialog are shared between these calls, so a dialog must be opened before
 * setState runs.
 */
package com.melmero.shopping.presentation

import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import app.binding.GiftSettingBinding as KakaoGiftSettingActivityBinding
import app.binding.KakaoGiftSettingBinding

import com.melmero.commonlibrary.CommonFunction
import com.melmero.shopping.R
import com.melmero.shopping.presentation.kakaogiftsetting.ShopDiaryKakaoGiftSettingContract
import com.melmero.shopping.presentation.kakaogiftsetting.ShopDiaryKakaoGiftSettingPresenter
import com.melmero.shopping.ui.BaseActionBarActivity

class ShopDiaryKakaoGiftSettingActivity : BaseActionBarActivity(), ShopDiaryKakaoGiftSettingContract.View {


    private lateinit var binding: KakaoGiftSettingActivityBinding
    private lateinit var settingDialog: AlertDialog
    /**
     * Set only in dialogForNotiSetting; setState reads it to decide which row to update.
     */
    private lateinit var selectType: GiftType
    private val presenter: ShopDiaryKakaoGiftSettingPresenter by lazy {
        ShopDiaryKakaoGiftSettingPresenter(
            this,
            this
        )
    }
    /**
     * Index 0 to 3 of this array is the value shown for each row, so every index passed in must be
     * in that range.
     */
    private var items: Array<String>? = null

    /**
     * Both start at 3, the last label, until setNotiInfo supplies the stored values.
     */
    private var couponIndex = 3
    private var deliverIndex = 3

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.kakao_gift_setting_activity)
        items = arrayOf(
            "5일 전 알림",
            "3일 전 알림",
            "1일 전 알림",
            "알림 안함"
        )

        title = "설정"

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setToolbar(toolbar)
        setSupportActionBar(toolbar)
        setMyActionBar(supportActionBar)

        presenter.getNotiInfo()
        binding.couponTerms.setOnClickListener(listener)
        // listener is a property initialized at construction, so it already exists when these
        // lines run, even though it is declared further down.
        binding.deliverTerms.setOnClickListener(listener)

    }

    /**
     * The indexes are used directly as positions in items; for example, (0, 2) shows the first
     * label on the coupon row and the third on the delivery row.
     */
    override fun setNotiInfo(couponIndex: Int, deliverIndex: Int) {
        this.couponIndex = couponIndex
        this.deliverIndex = deliverIndex

        binding.couponTerms.text = this.items?.get(this.couponIndex) ?: ""
        binding.deliverTerms.text = this.items?.get(this.deliverIndex) ?: ""

    }

    private val listener = View.OnClickListener {
        when (it.id) {
            R.id.coupon_terms -> {
                dialogForNotiSetting(GiftType.COUPON)
            }
            R.id.deliver_terms -> {
                dialogForNotiSetting(GiftType.DELIVER)
            }
        }
    }

    /**
     * Each call inflates a new dialog view and replaces settingDialog, so later dismiss calls act
     * on the newest dialog.
     */
    private fun dialogForNotiSetting(selectType: GiftType) {
        this.selectType = selectType
        val dialogViewBinding = KakaoGiftSettingBinding.inflate(layoutInflater)
        dialogViewBinding.titleText.text = this.selectType.title
        dialogViewBinding.optionRadio1.text = this.items?.get(0) ?: ""
        dialogViewBinding.optionRadio2.text = this.items?.get(1) ?: ""
        dialogViewBinding.optionRadio3.text = this.items?.get(2) ?: ""
        dialogViewBinding.optionRadio4.text = this.items?.get(3) ?: ""
        dialogViewBinding.setSelectedOption(this.selectType.title)
        val dialog = AlertDialog.Builder(this)
            .setView(dialogViewBinding.root)
            .create()
        settingDialog = dialog
        settingDialog.show()

        dialogViewBinding.descriptionText.setOnClickListener {
            settingDialog.dismiss()
        }

        dialogViewBinding.optionGroup.setOnCheckedChangeListener { radioG, i ->
            dialogViewBinding.optionLayoutA.visibility = View.VISIBLE
            val view = layoutInflater.inflate(R.layout.kakao_gift_setting_dialog, null)
            // The option's code is read from the tag of the matching button in a fresh copy of the layout
            val selectOption = view.findViewById<View>(i) as RadioButton
            val code = selectOption.tag.toString().toInt()
            // The GiftType value (1 for coupon, 2 for delivery) tells the presenter which setting
            // the code applies to.
            presenter.setPushNoti(selectType.value, code)
        }
    }

    /**
     * Uses the type saved when the dialog opened; idx must be 0 to 3, like the indexes in
     * setNotiInfo.
     */
    override fun setState(idx: Int) {
        if (selectType == GiftType.COUPON) {
            couponIndex = idx
            binding.couponTerms.text = this.items?.get(couponIndex) ?: ""
        } else {
            deliverIndex = idx
            binding.deliverTerms.text = this.items?.get(deliverIndex) ?: ""
        }

        settingDialog.dismiss()
    }

    enum class GiftType(val title: String, val value: Int) {
        COUPON("쿠폰 유효기간 만료 전", 1),
        DELIVER("배송지 입력기한 만료 전", 2)
    }

    /**
     * Type 1 gives the message for failing to load settings, and any other value gives the message
     * for a failed save. Both get a try-again line.
     */
    override fun errorDialog(type: Int) {
        var errorM =
            if (type == 1)
                "알림 정보를 가져오는데 실패했습니다."
            else
                "알림 설정 실패"

        errorM += "\n잠시 후 다시 시도하세요"

        val alertDialog = AlertDialog.Builder(this).apply {
            setMessage(errorM)
            setPositiveButton("확인") { dialog, _ ->
                dialog.dismiss()
                // A load error can arrive before any dialog has been opened, so settingDialog may
                // still be uninitialized here.
                if (::settingDialog.isInitialized) {
                    settingDialog.dismiss()
                }
            }
        }.show()

        val button = ContextCompat.getColor(this, com.melmero.commonlibrary.R.color.color_dark_keycolor)

        alertDialog.findViewById<TextView>(android.R.id.message)?.typeface =
            CommonFunction.getFontNomal(this)
        // Adds 6 scaled pixels of line spacing; with a scaledDensity of 2.0 that is 12 px.
        alertDialog.findViewById<TextView>(android.R.id.message)?.setLineSpacing(
            (1 * 6 * resources.displayMetrics.scaledDensity), 1.0f
        )

        alertDialog.findViewById<TextView>(android.R.id.button1)?.typeface =
            CommonFunction.getFontNomal(this)
        alertDialog.findViewById<TextView>(android.R.id.button1)?.setTextColor(button)

    }

    override fun onStop() {
        // Disposing in onStop lets in-flight presenter work end when the screen is no longer
        // visible.
        presenter.dispose()
        super.onStop()
    }
}
