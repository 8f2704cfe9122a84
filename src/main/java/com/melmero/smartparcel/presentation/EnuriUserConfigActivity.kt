/*
 * Shows the linked e-money account (nickname or linked ID, plus registration date) taken from
 * intent extras, and lets the user unlink it by switching the switch off. Turning the switch off
 * opens a confirmation dialog. Confirming shows the loading view and calls presenter.releaseUser.
 * The result comes back through releaseSuccess or releaseFaild, which move onto the UI thread
 * before touching views. binding.hideLoading is the shared state: showLottieView and
 * hideLottieView write it, and backPressEvent reads it so the screen cannot be left mid-request.
 * The presenter is built in onCreate and released in onDestroy.
 */
package com.melmero.smartparcel.presentation

import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.window.OnBackInvokedCallback
import android.window.OnBackInvokedDispatcher
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.databinding.ActivityEmoneyConfigBinding
import com.google.android.material.snackbar.Snackbar
import com.melmero.commonlibrary.CommonFunction
import com.melmero.commonlibrary.R
import com.melmero.commonlibrary.http.ErrorRepository
import com.melmero.commonlibrary.presentation.NewBaseActivity
import com.melmero.smartparcel.SmartParcel
import com.melmero.smartparcel.data.EclubDataRepository
import com.melmero.smartparcel.domain.usecase.eclub.UnlinkEclubUseCase
import com.melmero.smartparcel.presentation.emoney.EmoneyUserConfigContract
import com.melmero.smartparcel.presentation.emoney.EmoneyUserConfigPresenter
import java.text.SimpleDateFormat
import java.util.Locale

class EnuriUserConfigActivity : NewBaseActivity(), EmoneyUserConfigContract.View {

    /**
     * Held in a lazy field so the instance given to register is the same one passed to unregister
     * in onDestroy.
     */
    private val invokedCallback : OnBackInvokedCallback by lazy {
        OnBackInvokedCallback {
            backPressEvent()
        }
    }

    /**
     * Constructed enabled, so it takes every back press while the activity's lifecycle allows the
     * dispatcher to use it.
     */
    private val backPressedCallback : OnBackPressedCallback by lazy{
        object : OnBackPressedCallback(true){
            override fun handleOnBackPressed() {
                backPressEvent()
            }
        }
    }

    // Back navigation is ignored while the loading view is shown
    fun backPressEvent() {
        // Compared with false rather than negated, so only an explicit false from showLottieView
        // blocks; hideLottieView in onCreate sets true before any back press can arrive.
        if(binding.hideLoading == false) return
        finish()
    }

    /**
     * Assigned first thing in onCreate; every other method reads it, so none may run before that.
     */
    private lateinit var binding: ActivityEmoneyConfigBinding

    private lateinit var presenter: EmoneyUserConfigContract.Presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inflates the layout and returns its binding; this must precede hideLottieView and every
        // binding access below.
        binding = DataBindingUtil.setContentView(this, com.melmero.smartparcel.R.layout.activity_emoney_config)

        setToolbar(binding.toolbar)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = "e머니 설정"

        // Starts with the loading view hidden, so back works until a request starts.
        hideLottieView()

        // The !! makes a null ErrorRepository instance fail right here, before any extras are
        // read.
        presenter = EmoneyUserConfigPresenter(this, UnlinkEclubUseCase(EclubDataRepository(), ErrorRepository.getInstance()!!))

        val regDate = intent.getStringExtra("regDate")
        val enuriId = intent.getStringExtra("enuriId")
        val userId = intent.getStringExtra("userId")
        val userData = intent.getStringExtra("userData")
        val nickName = intent.getStringExtra("nickName")

        // Placeholders stay only if the extras below are missing or the date cannot be parsed.
        binding.setSecondValue("정보없음")
        binding.setFirstValue("정보없음")

        // API 33 and later take back events through OnBackInvokedDispatcher when the manifest sets
        // enableOnBackInvokedCallback, every version through OnBackPressedDispatcher. onDestroy
        // undoes the same branch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            onBackInvokedDispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT,invokedCallback)
        }
        onBackPressedDispatcher.addCallback(this,backPressedCallback)

        // regDate, userId and userData are required, while enuriId and nickName are optional. The
        // dialog cannot be cancelled, so only its button, which finishes, closes it; onCreate
        // still goes on filling the views beneath.
        if(regDate.isNullOrEmpty()||userId.isNullOrEmpty()||userData.isNullOrEmpty()) {
            val warningDialog = AlertDialog
                .Builder(this)
                .setTitle("확인")
                .setMessage("사용자 정보가 존재하지 않습니다.\n" +
                        "잠시 후 다시 이용해주세요.")
                .setCancelable(false)
                .setPositiveButton("확인",DialogInterface.OnClickListener { dialogInterface, i ->
                    finish()
                }).show()

            // Styling happens after show() because the dialog's message and button views exist
            // only once it is shown; the safe calls skip any view that is absent.
            val keycolor: Int = ContextCompat.getColor(
                this@EnuriUserConfigActivity,
                R.color.color_dark_keycolor
            )

            warningDialog.findViewById<TextView>(android.R.id.message)?.typeface = CommonFunction.getFontNomal(this)
            // Converts 6 scaled pixels to pixels for extra line spacing, e.g. scaledDensity 3.0
            // adds 18 px per line with multiplier 1.
            warningDialog.findViewById<TextView>(android.R.id.message)?.setLineSpacing(6 * this@EnuriUserConfigActivity.resources.displayMetrics.scaledDensity, 1f)
            warningDialog.findViewById<TextView>(android.R.id.button1)?.typeface = CommonFunction.getFontNomal(this)
            warningDialog.findViewById<TextView>(android.R.id.button1)?.setTextColor(keycolor)
        }

        // A string that does not match the pattern makes parse throw; the catch leaves the
        // placeholder in place.
        if(!regDate.isNullOrEmpty()) {
            try {
                val simpleFomat: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                val parsedDate = simpleFomat.parse(regDate)
                // Re-formats into a Korean year-month-day pattern, dropping the time part.
                val dateString = CommonFunction.getFomattedDate(parsedDate,"yyyy년 MM월 dd일")
                binding.setSecondValue(dateString)
            } catch (e:Exception) {
                e.printStackTrace()
            }
        }

        // nickName wins. Otherwise enuriId is shown and the first label is changed to name it.
        // With both empty, the placeholder and default label remain.
        if(!nickName.isNullOrEmpty()) {
            binding.setFirstValue(nickName)
        } else {
            if(!enuriId.isNullOrEmpty()) {
                binding.valueOne.text = "연동 에누리 아이디"
                binding.setFirstValue(enuriId)
            }
        }

        // Fires on programmatic changes too; resetting isChecked to true (cancel, releaseFaild)
        // enters with isChecked true and does nothing, so there is no loop.
        binding.switchView.setOnCheckedChangeListener { buttonView, isChecked ->
            if(!isChecked) {
                val warningDialog = AlertDialog
                    .Builder(this)
                    .setTitle("확인")
                    .setMessage("연동을 해제하시면, 스마트택배에서 에\n" +
                            "누리 e머니 추가 적립 및 조회가 불가능\n" +
                            "합니다. 그래도 연동을 해제하시겠습니\n" +
                            "까?")
                    .setCancelable(false)
                    .setNegativeButton("연동해제",DialogInterface.OnClickListener { dialogInterface, i ->
                        if (enuriId == null) {
                            // With no enuriId no request is sent; the failure path re-checks the
                            // switch and shows the snackbar.
                            releaseFaild("", "")
                            return@OnClickListener
                        }
                        // Shown before the request so backPressEvent refuses to leave until
                        // releaseSuccess or releaseFaild hides it again.
                        showLottieView()
                        var phoneNumber = CommonFunction.getPhoneNo(this@EnuriUserConfigActivity)
                        presenter.releaseUser(userId!!, enuriId!!, userData!!, phoneNumber)
                    })
                    .setPositiveButton("취소",DialogInterface.OnClickListener { dialogInterface, i ->
                        binding.switchView.isChecked = true
                    }).show()

                val keycolor: Int = ContextCompat.getColor(
                    this@EnuriUserConfigActivity,
                    R.color.color_dark_keycolor
                )

                warningDialog.findViewById<TextView>(android.R.id.message)?.typeface = CommonFunction.getFontNomal(this)
                warningDialog.findViewById<TextView>(android.R.id.message)?.setLineSpacing(6 * this@EnuriUserConfigActivity.resources.displayMetrics.scaledDensity, 1f)
                warningDialog.findViewById<TextView>(android.R.id.button1)?.typeface = CommonFunction.getFontNomal(this)
                warningDialog.findViewById<TextView>(android.R.id.button1)?.setTextColor(keycolor)
                // button2 is the negative ("unlink") button, styled like the positive one.
                warningDialog.findViewById<TextView>(android.R.id.button2)?.typeface = CommonFunction.getFontNomal(this)
                warningDialog.findViewById<TextView>(android.R.id.button2)?.setTextColor(keycolor)
            }
        }
    }

    override fun onDestroy() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            onBackInvokedDispatcher.unregisterOnBackInvokedCallback(invokedCallback)
        } else {
            backPressedCallback.remove()
        }
        // The presenter is released before super.onDestroy so it is done before the activity
        // finishes tearing down.
        presenter.onDestroy()
        super.onDestroy()
    }

    override fun releaseFaild(error: String, message: String) {
        // runOnUiThread runs the block at once when already on the UI thread, otherwise posts it,
        // so the presenter may call this from any thread.
        runOnUiThread {
            hideLottieView()
            // Restores the switch, so the user can try unlinking again.
            binding.switchView.isChecked = true
            // LENGTH_INDEFINITE keeps the message until the action is tapped; the empty listener
            // is enough, because tapping a Snackbar action dismisses it.
            var snackbar = Snackbar.make(
                binding.root,
                "연동 해제에 실패하였습니다. 잠시 후 다시 시도해주세요.",
                Snackbar.LENGTH_INDEFINITE
            ).setAction("확인", View.OnClickListener {

            })

            // Material's own text and action view ids; the safe calls skip styling if either is
            // not found.
            var tv = snackbar.view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
            tv?.typeface = CommonFunction.getFontNomal(this)

            var tx = snackbar.view.findViewById<TextView>(com.google.android.material.R.id.snackbar_action)
            tx?.typeface = CommonFunction.getFontNomal(this)
            snackbar.show()
        }
    }

    override fun getPhoneNumber(): String {
        return CommonFunction.getPhoneNo(this@EnuriUserConfigActivity)
    }

    override fun hideLottieView() {
        binding.hideLoading = true
    }

    override fun releaseSuccess() {
        runOnUiThread {
            val pref = SmartParcel().getAlarmPreferences()
            // Stores an empty enrId before closing; apply() writes the preference asynchronously.
            pref.edit().putString("enrId","").apply()
            hideLottieView()
            finish()
        }
    }

    override fun showLottieView() {
        // false shows the loading view and makes backPressEvent ignore back events.
        binding.hideLoading = false
    }
}
