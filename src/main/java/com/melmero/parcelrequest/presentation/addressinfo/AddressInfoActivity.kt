/*
 * Shows a form for entering or editing a delivery address and its contact details, then hands the
 * result to a presenter to add, update or delete. When the launching intent carries a "userInfo"
 * model, the screen runs in edit mode: fields are prefilled, the register button updates instead
 * of adds, and a delete menu appears. Required values (name, zip code, main address, mobile phone)
 * are mirrored into an observable record whose every change recomputes the register button's
 * enabled state and style. Zip code and main address are never typed; they arrive from a bus event
 * after the search screen is opened.
 */
package com.melmero.parcelrequest.presentation.addressinfo

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.telephony.PhoneNumberFormattingTextWatcher
import android.text.Editable
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import com.melmero.commonlibrary.CommonFunction
import com.melmero.commonlibrary.common.CommonRxBus
import com.melmero.commonlibrary.common.CommonRxEvent
import com.melmero.parcelrequest.R
import com.melmero.parcelrequest.RequestManager
import com.melmero.parcelrequest.dao.FAddressDBAdapter
import com.melmero.parcelrequest.databinding.ActivityAddressInfoBinding
import com.melmero.parcelrequest.domain.model.InputUserInfoModel
import com.melmero.parcelrequest.presentation.searchaddress.SearchAddressActivity

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

import kotlin.properties.Delegates

internal class AddressInfoActivity : AppCompatActivity(), AddressInfoContract.View {
    private lateinit var binding: ActivityAddressInfoBinding
    /**
     * Lazily built so the binding and context exist first; falls back to a new FAddressDBAdapter
     * when RequestManager has none.
     */
    private val presenter: AddressInfoContract.Presenter by lazy {
        AddressInfoPresenter(
            this,
            RequestManager.getInstance().getfAddressDBAdapter()
                ?: FAddressDBAdapter(this)
        )
    }
    /**
     * Null means add mode and non-null means edit mode; this choice drives the register branch,
     * the options menu and the idx sent to the presenter.
     */
    private var userModel: InputUserInfoModel? = null
    private val compositeDisposable = CompositeDisposable()

    /**
     * Holds only the four fields that gate the register button; sub-address and secondary phone
     * are optional and read straight from the views.
     */
    private data class EssentialUserData(
        val name: String,
        val zipCode: String,
        val mainAddress: String,
        val userPhone: String,
    )

    // The register button is enabled only while all required fields are filled in.
    private var essentialData: EssentialUserData by Delegates.observable(
        EssentialUserData("", "", "", "")
    ) { _, _, after ->
        binding.btnRegister.apply {
            // Delegates.observable does not run for the initial empty value, which is why onCreate
            // disables the button itself.
            if (after.name.isNotEmpty() && after.zipCode.isNotEmpty() && after.mainAddress.isNotEmpty() && after.userPhone.isNotEmpty()) {
                setTextColor(
                    ContextCompat.getColor(
                        this@AddressInfoActivity,
                        com.melmero.commonlibrary.R.color.color_dark_ffffff_non_change
                    )
                )
                background = ContextCompat.getDrawable(
                    this@AddressInfoActivity,
                    com.melmero.commonlibrary.R.drawable.bg_round_radius_12_keycolor
                )
                isEnabled = true
            } else {
                setTextColor(
                    ContextCompat.getColor(
                        this@AddressInfoActivity,
                        com.melmero.commonlibrary.R.color.color_dark_ffffff_btn_disable_text
                    )
                )
                background = ContextCompat.getDrawable(
                    this@AddressInfoActivity,
                    com.melmero.commonlibrary.R.drawable.bg_round_radius_12_80_keycolor
                )
                isEnabled = false
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddressInfoBinding.inflate(layoutInflater)
        // Collapses the app bar without animation before the content is shown.
        binding.appBarLayout.setExpanded(false, false)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayUseLogoEnabled(false)
            setDisplayShowTitleEnabled(true)
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            // A transparent drawable as icon keeps the action bar from showing a logo next to the
            // title.
            setIcon(
                ColorDrawable(
                    ContextCompat.getColor(
                        this@AddressInfoActivity,
                        android.R.color.transparent
                    )
                )
            )
        }
        title = getString(com.melmero.commonlibrary.R.string.title_address_info)
        // Explicit initial state, since the observer has not fired yet.
        binding.btnRegister.isEnabled = false
        binding.btnSearchAddress.setOnClickListener(listener)
        binding.mainAddress.setOnClickListener(listener)
        binding.zipCode.setOnClickListener(listener)
        binding.btnRegister.setOnClickListener(listener)
        binding.userName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // copy keeps the other three required values; a null Editable counts as empty.
                essentialData =
                    essentialData.copy(name = s?.toString().orEmpty())
            }
        })
        // The secondary phone is only formatted, not tracked, because it is not required.
        binding.userTel.addTextChangedListener(
            PhoneNumberFormattingTextWatcher()
        )
        binding.userPhone.apply {
            // The formatter may insert dashes into the text, so the stored phone can contain them;
            // makeUserInfo strips them before sending.
            addTextChangedListener(
                PhoneNumberFormattingTextWatcher()
            )
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    essentialData =
                        essentialData.copy(userPhone = s?.toString().orEmpty())
                }
            })
        }
        // API 33 adds the typed getParcelableExtra overload; older versions need the untyped call
        // and a cast.
        val extraData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            intent?.getParcelableExtra(
                "userInfo",
                InputUserInfoModel::class.java
            ) else intent?.getParcelableExtra("userInfo") as InputUserInfoModel?
        if (extraData != null) {
            userModel = extraData
            // Zip code and main address have no text watchers, so they must be copied here;
            // without this they would stay empty in edit mode and the button would stay disabled.
            essentialData = EssentialUserData(
                name = extraData.userName.orEmpty(),
                zipCode = extraData.userZipcode.orEmpty(),
                mainAddress = extraData.userAddr1.orEmpty(),
                userPhone = extraData.userPhone1.orEmpty()
            )
            // Setting the name and phone texts also fires their watchers, rewriting the same
            // values.
            initModifyView()
        }
        // Each GetUserAddress event fills both address views and updates the required record,
        // which can enable the register button.
        val observable =
            CommonRxBus.listen(CommonRxEvent.GetUserAddress::class.java)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    binding.zipCode.setText(it.zipCode)
                    binding.mainAddress.setText(it.address)
                    essentialData = essentialData.copy(
                        zipCode = it.zipCode,
                        mainAddress = it.address
                    )
                }
        // Held so onDestroy can dispose the subscription with the activity.
        compositeDisposable.add(observable)
    }

    private val listener: View.OnClickListener = View.OnClickListener {
        when (it.id) {
            // The search button and both read-only address fields all open the address search
            // screen.
            R.id.btn_search_address, R.id.main_address, R.id.zipCode -> {
                startActivity(
                    Intent(
                        this@AddressInfoActivity,
                        SearchAddressActivity::class.java
                    )
                )
            }
            R.id.btn_register -> {
                // Chosen by mode: add for a new entry, update when editing an existing model.
                if (userModel == null)
                    presenter.addInfo(makeUserInfo())
                else
                    presenter.updateInfo(makeUserInfo())
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // onCreate has already set userModel, so the delete menu appears only in edit mode.
        if (userModel != null) menuInflater.inflate(R.menu.faddress_menu, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Both branches still fall through to the superclass result.
        if (item.itemId == android.R.id.home)
            finish()
        else if (item.itemId == R.id.delete) {
            // Deletion is sent only after the user confirms; makeUserInfo carries the existing
            // idx.
            val alertDialog: AlertDialog =
                AlertDialog.Builder(this).setMessage(getString(com.melmero.commonlibrary.R.string.string_delete_info))
                    .setPositiveButton(getString(com.melmero.commonlibrary.R.string.positive_btn_ok)) { _, _ ->
                        presenter.deleteInfo(makeUserInfo())
                    }
                    .setNegativeButton(getString(com.melmero.commonlibrary.R.string.negative_btn_negative), null).show()
            // The dialog's views exist only after show(), so styling comes after it.
            val btnColor = ContextCompat.getColor(this, com.melmero.commonlibrary.R.color.color_dark_keycolor)
            alertDialog.findViewById<TextView>(android.R.id.message)?.typeface =
                CommonFunction.getFontNomal(this)
            alertDialog.findViewById<TextView>(android.R.id.message)
                ?.setLineSpacing(6 * resources.displayMetrics.scaledDensity, 1F)
            alertDialog.findViewById<TextView>(android.R.id.button1)?.typeface =
                CommonFunction.getFontNomal(this)
            alertDialog.findViewById<TextView>(android.R.id.button1)?.setTextColor(btnColor)
            alertDialog.findViewById<TextView>(android.R.id.button2)?.typeface =
                CommonFunction.getFontNomal(this)
            alertDialog.findViewById<TextView>(android.R.id.button2)?.setTextColor(btnColor)
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Fills all six fields, including the optional ones, from the model passed in.
     */
    private fun initModifyView() {
        binding.userName.setText(userModel?.userName.orEmpty())
        binding.zipCode.setText(userModel?.userZipcode.orEmpty())
        binding.mainAddress.setText(userModel?.userAddr1.orEmpty())
        binding.subAddress.setText(userModel?.userAddr2.orEmpty())
        binding.userPhone.setText(userModel?.userPhone1.orEmpty())
        binding.userTel.setText(userModel?.userPhone2.orEmpty())
    }

    /**
     * idx is -1 when there is no existing model. The address string joins main and sub address
     * with a space, so "A" and "B" give "A B" and an empty sub-address leaves a trailing space.
     * Dashes are removed from both phones, so "010-1234-5678" becomes "01012345678". In add mode
     * company defaults to "2" and isSection to "".
     */
    private fun makeUserInfo(): InputUserInfoModel {
        return InputUserInfoModel(
            userModel?.idx ?: -1,
            essentialData.name,
            essentialData.zipCode,
            "${essentialData.mainAddress} ${binding.subAddress.text}",
            essentialData.mainAddress,
            binding.subAddress.text.toString(),
            essentialData.userPhone.replace("-", ""),
            binding.userTel.text.toString().replace("-", ""),
            "",
            "${essentialData.mainAddress} ${binding.subAddress.text}",
            "",
            userModel?.company ?: "2",
            userModel?.isSection ?: ""
        )
    }

    /**
     * A single confirm button that returns focus to the mobile phone field, using the same styling
     * as the delete dialog.
     */
    override fun showFormatErrorDialog() {
        val alertDialog: AlertDialog =
            AlertDialog.Builder(this).setMessage(getString(com.melmero.commonlibrary.R.string.not_valid_phone_num))
                .setPositiveButton(getString(com.melmero.commonlibrary.R.string.positive_btn_confirm)) { _, _ ->
                    binding.userPhone.requestFocus()
                }.show()
        val btnColor = ContextCompat.getColor(this, com.melmero.commonlibrary.R.color.color_dark_keycolor)
        alertDialog.findViewById<TextView>(android.R.id.message)?.typeface =
            CommonFunction.getFontNomal(this)
        alertDialog.findViewById<TextView>(android.R.id.message)
            ?.setLineSpacing(6 * resources.displayMetrics.scaledDensity, 1F)
        alertDialog.findViewById<TextView>(android.R.id.button1)?.typeface =
            CommonFunction.getFontNomal(this)
        alertDialog.findViewById<TextView>(android.R.id.button1)?.setTextColor(btnColor)
    }

    /**
     * Publishes a refresh event before closing, so listeners on the bus can reload addresses.
     */
    override fun finishCallback() {
        CommonRxBus.publish(CommonRxEvent.RefreshReserveAddress())
        finish()
    }

    /**
     * Releases the presenter, then stops the address event subscription so it no longer touches
     * this activity's views.
     */
    override fun onDestroy() {
        presenter.destroy()
        compositeDisposable.dispose()
        super.onDestroy()
    }
}
