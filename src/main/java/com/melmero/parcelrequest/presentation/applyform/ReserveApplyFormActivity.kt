/*
 * Runs the parcel reservation form: one screen gathers product details, sender and receiver
 * contacts and terms consent, checks them in a fixed order and hands a ReserveRequestModel to the
 * presenter to submit. The isHJ flag, read once in onCreate, picks between two variants of the
 * form. The variants differ in which sections are visible, in the price limits, in which counter
 * field the box count goes to, and in whether the product type, weight and pay type spinners are
 * built. The shared requestModel comes from the intent or is created fresh, is written piecemeal
 * by spinner listeners and counters, and is finished by setRequestModel just before submission.
 * Values chosen on the address, address-list and visit-date screens come back as CommonRxBus
 * events. Recently used products and contacts are read from ReserveRecentPreference at start and
 * written back in onDestroy, with new entries added only after a successful reservation.
 */
package com.melmero.parcelrequest.presentation.applyform

import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.telephony.PhoneNumberFormattingTextWatcher
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.melmero.commonlibrary.CommonFunction
import com.melmero.commonlibrary.R
import com.melmero.commonlibrary.RequestConfig
import com.melmero.commonlibrary.WebLinksConfig
import com.melmero.commonlibrary.common.CommonRxBus
import com.melmero.commonlibrary.common.CommonRxEvent
import com.melmero.commonlibrary.permission.CheckPermission
import com.melmero.commonlibrary.presentation.watcher.NumberCommaWatcher
import com.melmero.log.SLog
import com.melmero.parcelrequest.RequestManager
import com.melmero.parcelrequest.dao.FAddressDBAdapter
import com.melmero.parcelrequest.data.ReserveDataRepository
import com.melmero.parcelrequest.databinding.ActivityReserveApplyBinding
import com.melmero.parcelrequest.domain.model.InputUserInfoModel
import com.melmero.parcelrequest.domain.model.ReserveRequestModel
import com.melmero.parcelrequest.domain.usecase.InsertReserveDataUseCase
import com.melmero.parcelrequest.domain.usecase.RequestReserveUseCase
import com.melmero.parcelrequest.domain.usecase.SearchAddressDataUseCase
import com.melmero.parcelrequest.presentation.ReserveCompleteActivity
import com.melmero.parcelrequest.presentation.ReserveGuideActivity
import com.melmero.parcelrequest.presentation.addresslist.AddressListActivity
import com.melmero.parcelrequest.presentation.searchaddress.SearchAddressActivity
import com.melmero.parcelrequest.presentation.visitdate.VisitDateActivity
import com.melmero.parcelrequest.util.ReserveRecentPreference

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

import kotlin.properties.Delegates

/**
 * Implements the View side of ReserveApplyFormContract. The overrides setUserInfo,
 * showErrorDialog, goReserveCompleteActivity and closeProgressBar are the contract methods, and
 * this activity is passed to the presenter as both of its first two constructor arguments.
 */
class ReserveApplyFormActivity : AppCompatActivity(), ReserveApplyFormContract.View {

    private lateinit var binding: ActivityReserveApplyBinding
    /**
     * Holds the three CommonRxBus subscriptions made in onCreate. They are disposed in onDestroy,
     * so no later event writes into this activity's binding.
     */
    private val compositeDisposable = CompositeDisposable()
    /**
     * Created in onCreate before initView runs, and that order must stay: initView can reach
     * presenter.searchAddress through setUserInfo.
     */
    private lateinit var presenter: ReserveApplyFormContract.Presenter
    /**
     * Assigned once in onCreate and then changed in place. Spinner listeners, the count buttons,
     * the visit-date event and setRequestModel all write into this same object, and it is the
     * object requestReserve receives.
     */
    private lateinit var requestModel: ReserveRequestModel
    /**
     * Lazy, so the preference is first opened when makeLatelyProductBtn runs during initView.
     */
    private val reserveRecentPreference by lazy { ReserveRecentPreference(this) }
    /**
     * Loaded once and kept as a single in-memory object. The chip delete buttons remove entries
     * from its lists directly, and setRecentData saves it in onDestroy, so deletions are persisted
     * only when the activity is destroyed.
     */
    private val recentData by lazy { reserveRecentPreference.getRecentValue() }
    /**
     * Set in onCreate from getRequestCompany before initView runs, and every mode branch in this
     * class reads it. It stays false when that call returns neither 1 nor 2.
     */
    private var isHJ = false
    /**
     * User type codes. They are also sent as the userType intent extra to the address screens and
     * compared against the userType carried by bus events. Any value other than SEND_USER selects
     * the receiver layout.
     */
    private val SEND_USER = 1
    private val RECEIVE_USER = 2
    /**
     * Mirrors the restored pay type row. setUserInfo writes it, but the pay type dropdown
     * highlight reads requestModel.payTypeCU instead.
     */
    private var payTypePosition: Int = 0
    /**
     * Current weight spinner row, read by the weight dropdown to decide which row carries the
     * selected mark. It is kept in step by setProductInfo, by the weight listener and by the
     * initial selection of row 1 in setSpinnerForCU.
     */
    private var productWeightPosition = 0
    /**
     * Each change repaints its check image (or the reserve button); the initial value is not
     * applied, so binding must exist before the first assignment.
     */
    private var productTerms: Boolean by Delegates.observable(false) { _, _, new ->
        setCheck(binding.includeProductInfo.btnProductCheck, new)
    }
    /**
     * Toggled by the sender's check button and passed unchanged to presenter.requestReserve in
     * goReserve; receiveUserAdd below does the same for the receiver.
     */
    private var sendUserAdd: Boolean by Delegates.observable(false) { _, _, new ->
        setCheck(binding.includeSendUserInfo.btnCheck, new)
    }
    private var receiveUserAdd: Boolean by Delegates.observable(false) { _, _, new ->
        setCheck(binding.includeReceiveUserInfo.btnCheck, new)
    }

    // 예약 약관
    private var reserveTermsAll: Boolean by Delegates.observable(false) { _, _, new ->
        setCheck(binding.includeReserveTerms.btnCheckAll, new)
    }
    /**
     * The two required consents. activeReserveBtn enables the reserve button only when both are
     * true, and the click handlers derive reserveTermsAll from them instead of letting it change
     * independently.
     */
    private var serviceTerms: Boolean by Delegates.observable(false) { _, _, new ->
        setCheck(binding.includeReserveTerms.btnCheckService, new)
    }
    private var personalInfoTerms: Boolean by Delegates.observable(false) { _, _, new ->
        setCheck(binding.includeReserveTerms.btnCheckPersonalInfo, new)
    }
    // True gives white text on the key-colour background; false the faded background and
    // disabled text colour.
    private var btnGoReserve: Boolean by Delegates.observable(false) { _, _, new ->
        binding.btnGoReserve.setTextColor(ContextCompat.getColor(this,
            if (new) R.color.color_dark_ffffff_non_change else R.color.color_dark_ffffff_btn_disable_text))
        binding.btnGoReserve.background = ContextCompat.getDrawable(this,
            if (new) R.drawable.bg_round_radius_12_keycolor else R.drawable.bg_round_radius_12_80_keycolor)
        // The enabled state is what blocks clicks; the btn_go_reserve branch of the listener also
        // checks this flag before validating.
        binding.btnGoReserve.isEnabled = new
    }

    /**
     * Dispatches to the two drawable setters. All the check-state observers above route through
     * here; btnGoReserve does not.
     */
    private fun setCheck(imageView: ImageView, checked: Boolean) {
        if (checked) setSelectBackground(imageView) else setUnSelectBackground(imageView)
    }
    /**
     * Set only by goReserveCompleteActivity. onDestroy reads it to decide whether the submitted
     * product and both contacts are added to the recent lists.
     */
    private var reserveSuccess = false
    /**
     * True only during the clearFocus call in checkGoReserve. The price field's focus listener
     * then skips its own range dialog, so the price is checked once, by the when that follows.
     */
    private var checkingReserve = false

    /**
     * Names which bound a rejected price crossed; isValidPrice uses it to pick the error message.
     */
    enum class Price {
        MAX_PRICE, MIN_PRICE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Data binding inflates the layout and supplies the typed include sections used
        // throughout. binding must be assigned before any observable property above is written,
        // because their observers read it.
        binding =
            DataBindingUtil.setContentView(this, com.melmero.parcelrequest.R.layout.activity_reserve_apply)
        binding.appBarLayout.setExpanded(false, false)
        this.setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            this.setDisplayUseLogoEnabled(false)
            this.setDisplayShowTitleEnabled(true)
            this.setDisplayHomeAsUpEnabled(true)
            this.setDisplayShowHomeEnabled(true)
            this.setIcon(
                ColorDrawable(
                    ContextCompat.getColor(
                        this@ReserveApplyFormActivity,
                        android.R.color.transparent
                    )
                )
            )
        }

        // One repository instance serves both the reserve and the address-search use cases. The
        // address adapter falls back to a new FAddressDBAdapter on this activity when
        // RequestManager returns none.
        val reserveDataRepository = ReserveDataRepository()
        val favoriteDBAdapter = RequestManager.getInstance().favoriteDBAdapter
        presenter = ReserveApplyFormPresenter(
            this,
            this,
            RequestReserveUseCase(reserveDataRepository),
            InsertReserveDataUseCase(favoriteDBAdapter),
            SearchAddressDataUseCase(reserveDataRepository),
            RequestManager.getInstance().getfAddressDBAdapter() ?: FAddressDBAdapter(this)
        )

        // TIRAMISU and later use the typed getParcelableExtra overload, and older versions use the
        // untyped one. A missing extra, as on a fresh reservation, yields an empty
        // ReserveRequestModel that initView then fills with defaults.
        requestModel =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent?.getParcelableExtra(
                    "requestModel",
                    ReserveRequestModel::class.java
                ) ?: ReserveRequestModel()
            } else {
                intent?.getParcelableExtra<ReserveRequestModel>("requestModel") ?: ReserveRequestModel()
            }

        // 1 selects the isHJ variant and 2 the other; any other value keeps the current field,
        // which is still false at this point. goReserve sends the same numbers back: 1 when isHJ,
        // 2 otherwise.
        isHJ = when (com.melmero.parcelrequest.util.CommonFunction.getRequestCompany()) {
            1 -> {
                true
            }
            2 -> {
                false
            }
            else -> {
                isHJ
            }
        }
        title =
            "${if (isHJ) getString(R.string.title_hanjin) else getString(R.string.title_cu)} 예약"
        // Must follow the requestModel and isHJ assignments above, since initView branches on isHJ
        // and may copy values out of requestModel.
        initView()

        // The address, address-list and visit-date screens are opened with plain startActivity
        // calls. Their values reach this form through these three bus subscriptions, each routed
        // to a section by the event's userType where it has one.
        val onGetUserAddressDisposable =
            CommonRxBus.listen(CommonRxEvent.GetUserAddress::class.java).subscribeOn(
                AndroidSchedulers.mainThread()
            ).subscribe {
                // Only the main address and zip code change; the name, detail address and phone
                // stay as typed.
                setUserAddress(it.userType, it.address, it.zipCode)
            }
        compositeDisposable.add(onGetUserAddressDisposable)

        val onGetUserInfoDisposable =
            CommonRxBus.listen(CommonRxEvent.GetUserInfo::class.java)
                .subscribeOn(AndroidSchedulers.mainThread()).subscribe {
                    // With isBase false, an event in isHJ mode whose company is "2" goes through
                    // presenter.searchAddress instead of being written straight into the fields.
                    setUserInfo(
                        it.userType,
                        it.name,
                        it.address1,
                        it.address2,
                        it.zipCode,
                        it.phone1,
                        it.company,
                        isBase = false,
                    )
                }
        compositeDisposable.add(onGetUserInfoDisposable)

        val onGetVisitDateDisposable =
            CommonRxBus.listen(CommonRxEvent.GetVisitDate::class.java)
                .subscribeOn(AndroidSchedulers.mainThread()).subscribe {
                    // The label always updates, but an empty visitDate keeps the previous picDate,
                    // so checkGoReserve still sees the earlier choice.
                    binding.includeSendUserInfo.visitDateText.text = it.visitDateText
                    if (it.visitDate.isNotEmpty()) {
                        requestModel.picDate = it.visitDate
                    }
                }
        compositeDisposable.add(onGetVisitDateDisposable)
    }

    /**
     * Recent data is saved first, while requestModel still holds the submitted values. The
     * presenter and bus subscriptions are released before super.
     */
    override fun onDestroy() {
        setRecentData()
        presenter.dispose()
        compositeDisposable.dispose()
        super.onDestroy()
    }

    /**
     * The toolbar's up arrow closes the form, and the call still falls through to super. Any other
     * item id is left entirely to super.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finish()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Fills the sender or the receiver section; any userType other than SEND_USER targets the
     * receiver. The fields are filled directly when isBase is true, when company is anything but
     * "2", or when not in isHJ mode. For example, isHJ with company "2" and isBase false takes the
     * else branch and searches instead.
     */
    override fun setUserInfo(
        userType: Int,
        name: String,
        address1: String,
        address2: String,
        zipCode: String,
        phone: String,
        company: String,
        payType: String?,
        isBase: Boolean
    ) {
        val userInfoLayout =
            if (userType == SEND_USER) binding.includeSendUserInfo else binding.includeReceiveUserInfo

        if (isBase || company != "2" || !isHJ) {
            userInfoLayout.apply {
                this.userName.setText(name)
                this.mainAddress.setText(address1)
                this.subAddress.setText(address2)
                this.zipCode.setText(zipCode)
                // Cleared before the new value is set, so the phone field's text watchers work
                // from an empty field; setProductInfo does the same for the price.
                this.userPhone.setText("")
                this.userPhone.setText(phone)
            }
            // Pay type is restored only for the sender. A null or non-numeric payType resets the
            // spinner and payTypeCU to 0, and 1 or 2 select that row. Any other number, such as 3,
            // leaves both untouched. When the selection changes, the spinner listener writes the
            // same string again.
            if (userType == SEND_USER) {
                val payTypeCode = payType?.toIntOrNull()
                if (payTypeCode == null) {
                    payTypePosition = 0
                    binding.includeSendUserInfo.payTypeSpinner.setSelection(0)
                    requestModel.payTypeCU = "0"
                } else if (payTypeCode in 1..2) {
                    payTypePosition = payTypeCode
                    binding.includeSendUserInfo.payTypeSpinner.setSelection(payTypeCode)
                    requestModel.payTypeCU = when (payTypeCode) {
                        1 -> "1"
                        2 -> "2"
                        else -> "0"
                    }
                }
            }
        } else {
            // The model carries the address parts joined with a space, so main "A" and sub "B"
            // give "A B", and the same phone in two positions. presenter.searchAddress receives it
            // together with userType.
            val inputUserInfo =
                InputUserInfoModel(
                    -1,
                    name,
                    zipCode,
                    "$address1 $address2",
                    address1,
                    address2,
                    phone,
                    phone,
                    null,
                    null,
                    null,
                    company,
                    null
                )

            presenter.searchAddress(userType, inputUserInfo)
        }
    }

    /**
     * Called only from the GetUserAddress bus event. It overwrites the main address and zip code
     * and keeps the detail address, which the user still has to type.
     */
    private fun setUserAddress(userType: Int, address: String, zipCode: String) {
        val userInfoLayout =
            if (userType == SEND_USER) binding.includeSendUserInfo else binding.includeReceiveUserInfo

        userInfoLayout.apply {
            this.mainAddress.setText(address)
            this.zipCode.setText(zipCode)
        }
    }

    /**
     * Styling happens after show() because an AlertDialog's message and button views only exist
     * once it is shown; the findViewById results are null-checked for the same reason.
     */
    override fun showErrorDialog(msg: String) {
        val alertDialog =
            AlertDialog
                .Builder(this)
                .setMessage(msg)
                .setPositiveButton(getString(R.string.positive_btn_confirm), null)
                .show()

        val messageTextColor = ContextCompat.getColor(this, R.color.color_dark_keycolor)
        val alertMessage = alertDialog.findViewById<TextView>(android.R.id.message)
        alertMessage?.typeface = CommonFunction.getFontNomal(this)
        // Adds 6 sp of extra line spacing converted to pixels, with the multiplier left at 1; at a
        // scaledDensity of 3 that is 18 px.
        alertMessage?.setLineSpacing(6 * resources.displayMetrics.scaledDensity, 1f)

        val positiveBtn = alertDialog.findViewById<TextView>(android.R.id.button1)
        positiveBtn?.typeface = CommonFunction.getFontNomal(this)
        positiveBtn?.setTextColor(messageTextColor)
    }

    /**
     * reserveSuccess must be set before finish so that onDestroy records the submitted data in the
     * recent lists. RefreshReserveList goes out on the bus for any subscriber, and visitDate is
     * forwarded only when it is non-empty.
     */
    override fun goReserveCompleteActivity(visitDate: String?) {
        reserveSuccess = true
        CommonRxBus.publish(CommonRxEvent.RefreshReserveList())
        val intent = Intent(this, ReserveCompleteActivity::class.java)
        if (!visitDate.isNullOrEmpty()) {
            intent.putExtra("visitDate", visitDate)
        }
        startActivity(intent)
        finish()
    }

    /**
     * Writes product values into the form, and the count also straight into requestModel. Name,
     * price, weight and type reach the model later through setRequestModel or the spinner
     * listeners. Called from the copy path in initView and from the recent-product chips.
     */
    private fun setProductInfo(
        productName: String?,
        productPrice: String,
        productCountInBox: String,
        productTerms: Int? = null,
        productWeight: String? = null
    ) {
        val productInfoLayout = binding.includeProductInfo
        productInfoLayout.apply {
            this.productName.setText(productName)
            this.productPrice.setText("")
            this.productPrice.setText(productPrice)

            // The count goes to boxCount in isHJ mode and to productCountInBox otherwise, the same
            // split the plus and minus buttons use.
            this.layoutProductCount.apply {
                this.txtProductCount.setText(productCountInBox)
                if (isHJ) {
                    requestModel.boxCount = productCountInBox
                } else {
                    requestModel.productCountInBox = productCountInBox
                }
            }
        }

        // Maps a stored weight back to a spinner row: "5" to 1 and "20" to 2, the inverse of the
        // weight listener. A non-null value other than those two leaves the spinner where it was.
        // Null resets it to row 0, which the listener turns into a null weightInfo.
        productWeight?.let {
            when (it) {
                "5" -> {
                    productWeightPosition = 1
                    binding.includeProductInfo.weightTypeSpinner.setSelection(1)
                }
                "20" -> {
                    productWeightPosition = 2
                    binding.includeProductInfo.weightTypeSpinner.setSelection(2)
                }
            }
        } ?: run {
            productWeightPosition = 0
            binding.includeProductInfo.weightTypeSpinner.setSelection(0)
        }

        // Only codes 1..7 are restored. productType itself is not set here; the spinner's
        // selection listener fills it in. The guide text uses the code itself, so code 3 reads
        // product_agree[3].
        if (productTerms != null && productTerms in 1..7) {
            binding.includeProductInfo.productTypeSpinner.setSelection(productTerms)
            requestModel.productTypeCode = productTerms
            val productAgree =
                resources.getStringArray(com.melmero.parcelrequest.R.array.product_agree)
            binding.includeProductInfo.layoutGuideText.visibility = View.VISIBLE
            binding.includeProductInfo.txtProductGuide.text = (productAgree[productTerms])
        } else {
            binding.includeProductInfo.productTypeSpinner.setSelection(0)
            // this.productTerms is the consent property, because the parameter of the same name
            // shadows it inside this method; resetting it forces a new consent. In the 1..7 branch
            // the product type listener also clears the consent when it handles the new selection.
            this.productTerms = false
            requestModel.productTypeCode = 0
            requestModel.productType = ""
        }
    }

    /**
     * Wires the click, focus and text listeners, configures the form for the current mode, and
     * builds the recent-item chips. It then either copies requestModel into the fields or applies
     * fresh defaults. Depends on binding, presenter, requestModel and isHJ already being set.
     */
    private fun initView() {
        binding.includeProductInfo.btnProductCheck.setOnClickListener {
            productTerms = !productTerms
        }
        binding.includeSendUserInfo.apply {
            this.goAddressList.setOnClickListener {
                goAddressListActivity(
                    SEND_USER
                )
            }
            this.zipCode.setOnClickListener {
                goSearchAddressActivity(
                    SEND_USER
                )
            }
            this.btnSearchAddress.setOnClickListener {
                goSearchAddressActivity(
                    SEND_USER
                )
            }
            this.mainAddress.setOnClickListener {
                goSearchAddressActivity(
                    SEND_USER
                )
            }
            this.btnCheck.setOnClickListener {
                sendUserAdd = !sendUserAdd
            }
        }
        binding.includeReceiveUserInfo.apply {
            this.goAddressList.setOnClickListener {
                goAddressListActivity(
                    RECEIVE_USER
                )
            }
            this.zipCode.setOnClickListener {
                goSearchAddressActivity(
                    RECEIVE_USER
                )
            }
            this.btnSearchAddress.setOnClickListener {
                goSearchAddressActivity(
                    RECEIVE_USER
                )
            }
            this.mainAddress.setOnClickListener {
                goSearchAddressActivity(
                    RECEIVE_USER
                )
            }
            this.btnCheck.setOnClickListener {
                receiveUserAdd = !receiveUserAdd
            }
        }

        // 물품가액 체크
        binding.includeProductInfo.productPrice.setOnFocusChangeListener { v, hasFocus ->
            if (!hasFocus && !checkingReserve) {
                // Commas from NumberCommaWatcher are stripped before parsing, so "12,000" becomes
                // 12000. An empty field parses to null, which isValidPrice accepts, so leaving the
                // field blank shows no dialog.
                isValidPrice((v as EditText).text.toString().replace(",", "").toIntOrNull())
            }
        }

        // All of these views share the one listener below, which dispatches on view id, so their
        // ids must match the cases there.
        binding.includeProductInfo.layoutApplyGuide.setOnClickListener(listener)
        binding.includeProductInfo.layoutProductCount.layoutCountPlus.setOnClickListener(listener)
        binding.includeProductInfo.layoutProductCount.layoutCountMinus.setOnClickListener(listener)
        // Keeps thousands separators in the price while typing; every reader of the price strips
        // the commas again.
        binding.includeProductInfo.productPrice.addTextChangedListener(NumberCommaWatcher(binding.includeProductInfo.productPrice))
        binding.includeSendUserInfo.userPhone.addTextChangedListener(PhoneNumberFormattingTextWatcher())
        binding.includeReceiveUserInfo.userPhone.addTextChangedListener(PhoneNumberFormattingTextWatcher())
        binding.includeReserveTerms.btnCheckAll.setOnClickListener(listener)
        binding.includeReserveTerms.btnCheckService.setOnClickListener(listener)
        binding.includeReserveTerms.btnCheckPersonalInfo.setOnClickListener(listener)
        binding.includeReserveTerms.btnMoreTerms.setOnClickListener(listener)
        binding.btnGoReserve.setOnClickListener(listener)
        // Underlined, coloured link text built from inline HTML through setHtmlText.
        setHtmlText(
            binding.includeSendUserInfo.goAddressList,
            "<u><font color='#FF6D00'>주소록</font></u>"
        )
        setHtmlText(
            binding.includeReceiveUserInfo.goAddressList,
            "<u><font color='#FF6D00'>주소록</font></u>"
        )
        setHtmlText(
            binding.includeReserveTerms.btnMoreTerms,
            "<u><font color='#FF6D00'>자세히</font></u>"
        )

        // isHJ mode enables the visit date row, shows the per-box price label and hides the
        // product type, weight and pay type sections. The label uses the price RequestConfig
        // returns for key "05", or a fixed fallback string when there is no config instance or
        // price.
        if (isHJ) {
            binding.includeSendUserInfo.layoutVisitDate.setOnClickListener(listener)
            binding.includeProductInfo.layoutProductCount.hjCountPrice.text = getString(
                R.string.hanjin_price,
                RequestConfig.getInstance()?.getPrice("05") ?: "5,000원"
            )
            binding.includeProductInfo.layoutProductTypeCu.visibility = View.GONE
            binding.includeProductInfo.layoutGuideText.visibility = View.VISIBLE
            binding.includeProductInfo.layoutProductWeight.visibility = View.GONE
            binding.includeSendUserInfo.layoutVisitDate.visibility = View.VISIBLE
        } else {
            // In the other mode, requestModel starts with no pay type and no product type before
            // setSpinnerForCU builds the spinners. Their dropdowns therefore start with no row
            // marked, and checkGoReserve rejects the form until both are chosen.
            requestModel.payTypeCU = "0"
            requestModel.productTypeCode = 0
            setSpinnerForCU()
            binding.includeProductInfo.layoutProductCount.titleBoxCount.text =
                getString(R.string.product_count_in_box)
            binding.includeProductInfo.layoutProductCount.hjCountPrice.visibility = View.GONE
            binding.includeProductInfo.guideTitle.text = getString(
                R.string.cu_product_guide_title
            )
            binding.includeProductInfo.layoutProductTypeCu.visibility = View.VISIBLE
            binding.includeProductInfo.layoutGuideText.visibility = View.INVISIBLE
            binding.includeSendUserInfo.layoutPayTypeCu.visibility = View.VISIBLE
            binding.includeReserveTerms.serviceAgreeDescription.text =
                getString(R.string.cu_service_agree_title)
            binding.textCommonAttention.text = getString(R.string.cu_common_attention_description)
            binding.layoutHanjinAttention.visibility = View.GONE
        }

        // Recent chips are built in both modes, but the product type and weight from a recent
        // product are applied only outside isHJ mode.
        makeLatelyProductBtn()
        makeLatelyUserBtn(SEND_USER)
        makeLatelyUserBtn(RECEIVE_USER)

        // With isCopy set, the form is filled from the intent's requestModel. isBase true makes
        // setUserInfo write the fields directly instead of searching again. A missing count falls
        // back to "1" and a missing company to "2".
        val isCopy = intent?.getBooleanExtra("isCopy", false) ?: false
        if (isCopy) {
            SLog.e("Request Model : $requestModel")
            setProductInfo(
                productName = requestModel.productName ?: "",
                productPrice = requestModel.price ?: "",
                productCountInBox = if (isHJ) requestModel.boxCount ?: "1" else requestModel.productCountInBox
                    ?: "1",
                productTerms = requestModel.productTypeCode,
                productWeight = if (!isHJ) requestModel.weightInfo else null
            )
            setUserInfo(
                userType = SEND_USER,
                name = requestModel.sndName ?: "",
                address1 = requestModel.sndAddress1 ?: "",
                address2 = requestModel.sndAddress2 ?: "",
                zipCode = requestModel.sndZip ?: "",
                phone = requestModel.sndHPH ?: "",
                company = requestModel.company ?: "2",
                isBase = true
            )

            setUserInfo(
                userType = RECEIVE_USER,
                name = requestModel.rcvName ?: "",
                address1 = requestModel.rcvAddress1 ?: "",
                address2 = requestModel.rcvAddress2 ?: "",
                zipCode = requestModel.rcvZip ?: "",
                phone = requestModel.rcvHPH ?: "",
                company = requestModel.company ?: "2",
                isBase = true
            )

            // picDate is stored as yyyyMMdd and shown as the converted date followed by the
            // weekday in parentheses. If the weekday lookup gives nothing, the converted text is
            // shown alone, or the raw picDate when the conversion is also empty.
            if (isHJ) {
                binding.includeSendUserInfo.visitDateText.text =
                    with(requestModel.picDate) {
                        if (this.isNullOrEmpty()) {
                            ""
                        } else {
                            val visitDateText = CommonFunction.convertDate(
                                this!!,
                                "yyyyMMdd",
                                "yyyy년 MM월 dd일"
                            )
                            val visitDateDay =
                                CommonFunction.getCalendarDayOfWeek(this, "yyyyMMdd")
                            if (visitDateDay.isEmpty()) {
                                visitDateText.ifEmpty {
                                    this
                                }
                            } else {
                                "$visitDateText ($visitDateDay)"
                            }
                        }
                    }
            }
        } else {
            // A fresh form starts with a count of 1 in whichever field the mode uses, the minimum
            // the minus button allows. The sender may then be pre-filled from stored user info.
            if (isHJ) {
                requestModel.boxCount = "1"
            } else {
                requestModel.productCountInBox = "1"
            }
            getIsUserData()
        }

    }

    /**
     * Returns true when the price is acceptable or unknown, and false after showing a range
     * dialog. Below 1000 is too low; above 500000 is too high in isHJ mode, and above 1000000
     * otherwise. For example, 700000 passes outside isHJ mode but is rejected in it.
     */
    private fun isValidPrice(price: Int?): Boolean {
        // Null covers empty or non-numeric text, and also digit strings beyond the Int range,
        // since toIntOrNull returns null for them; none of these open a dialog here.
        if (price == null) return true

        var maxOrMin: Price? = null
        if (price < 1000) {
            maxOrMin = Price.MIN_PRICE
        } else if ((isHJ && price > 500000) || (!isHJ && price > 1000000)) {
            maxOrMin = Price.MAX_PRICE
        }

        if (maxOrMin == null) {
            return true
        }

        val message = if (maxOrMin == Price.MAX_PRICE) {
            if (isHJ) {
                getString(R.string.max_price_error_hj)
            } else {
                getString(R.string.max_price_error_cu)
            }
        } else {
            getString(R.string.min_price_error)
        }


        val alertDialog =
            AlertDialog
                .Builder(this)
                .setMessage(message)
                .setPositiveButton(getString(R.string.positive_btn_confirm)) { dialog, _ ->
                    binding.includeProductInfo.productPrice.apply {
                        // Confirming the dialog returns focus to the price field so the value can
                        // be corrected.
                        this.requestFocus()
                    }
                }
                .show()

        val messageTextColor = ContextCompat.getColor(this, R.color.color_dark_keycolor)
        val alertMessage = alertDialog.findViewById<TextView>(android.R.id.message)
        alertMessage?.typeface = CommonFunction.getFontNomal(this)
        alertMessage?.setLineSpacing(6 * resources.displayMetrics.scaledDensity, 1f)

        val positiveBtn = alertDialog.findViewById<TextView>(android.R.id.button1)
        positiveBtn?.typeface = CommonFunction.getFontNomal(this)
        positiveBtn?.setTextColor(messageTextColor)
        // Returned once the dialog is showing; checkGoReserve then only refocuses the price field.
        return false
    }

    /**
     * Single click handler for the views wired in initView, dispatched by view id; ids not listed
     * here are ignored.
     */
    private val listener = View.OnClickListener {
        when (it.id) {
            com.melmero.parcelrequest.R.id.layout_apply_guide -> {
                goGuideActivity()
            }

            // Minus never takes the count below 1, and non-numeric text does nothing. Leaving 50
            // restores the key colour on the plus icon, which the plus button greyed at 50; for
            // example, 50 becomes 49 and the plus tint is reset.
            com.melmero.parcelrequest.R.id.layout_count_minus -> {
                val countTextView =
                    binding.includeProductInfo.layoutProductCount.txtProductCount
                var countToInt =
                    countTextView.text.toString().toIntOrNull() ?: return@OnClickListener
                if (countToInt == 1) return@OnClickListener
                if (countToInt == 50) binding.includeProductInfo.layoutProductCount.imgCountPlus.backgroundTintList =
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            this,
                            R.color.color_dark_keycolor
                        )
                    )
                countToInt -= 1
                val minusCount = "$countToInt"
                if (isHJ) {
                    requestModel.boxCount = minusCount
                } else {
                    requestModel.productCountInBox = minusCount
                }
                countTextView.text = minusCount
            }

            // Plus caps the count at 50. Going from 49 to 50 greys the plus icon, and any value
            // above 49 returns unchanged, so pressing at 50 does nothing.
            com.melmero.parcelrequest.R.id.layout_count_plus -> {
                val countTextView =
                    binding.includeProductInfo.layoutProductCount.txtProductCount
                var countToInt =
                    countTextView.text.toString().toIntOrNull() ?: return@OnClickListener

                if (countToInt == 49) {
                    binding.includeProductInfo.layoutProductCount.imgCountPlus.backgroundTintList =
                        ColorStateList.valueOf(
                            ContextCompat.getColor(this, R.color.color_dark_9e9e9e_reserve_product)
                        )
                } else if (countToInt > 49) {
                    return@OnClickListener
                }
                countToInt += 1
                val plusCount = "$countToInt"
                if (isHJ) {
                    requestModel.boxCount = plusCount
                } else {
                    requestModel.productCountInBox = plusCount
                }
                countTextView.text = plusCount
                SLog.e("boxCount: $plusCount")
            }

            // Wired only in isHJ mode; the chosen date comes back through the GetVisitDate
            // subscription in onCreate.
            com.melmero.parcelrequest.R.id.layout_visit_date -> {
                startActivity(Intent(this, VisitDateActivity::class.java))

            }

            // Select-all works on the group. When both required terms are already on, all three
            // turn off; otherwise all three turn on, even if one of them was already on.
            com.melmero.parcelrequest.R.id.btn_check_all -> {
                if (serviceTerms && personalInfoTerms) {
                    reserveTermsAll = false
                    serviceTerms = false
                    personalInfoTerms = false
                } else {
                    reserveTermsAll = true
                    serviceTerms = true
                    personalInfoTerms = true
                }
                activeReserveBtn()
            }

            // Toggles one term and recomputes the select-all mark from both terms, so the three
            // checks always agree.
            com.melmero.parcelrequest.R.id.btn_check_service -> {
                serviceTerms = !serviceTerms
                reserveTermsAll = serviceTerms && personalInfoTerms
                activeReserveBtn()
            }

            com.melmero.parcelrequest.R.id.btn_check_personal_info -> {
                personalInfoTerms = !personalInfoTerms
                reserveTermsAll = serviceTerms && personalInfoTerms
                activeReserveBtn()
            }

            com.melmero.parcelrequest.R.id.btn_more_terms -> {
                goGuideActivity(true)
            }

            // The button is disabled while btnGoReserve is false, and the flag is checked again
            // here before validation starts.
            com.melmero.parcelrequest.R.id.btn_go_reserve -> {
                if (btnGoReserve) {
                    checkGoReserve()
                }
            }
        }
    }

    /**
     * Rebuilds the recent-product chips from recentData. Only entries at indices 0 to 5 with a
     * non-empty name get a chip, so at most six appear. removeAllViews runs first so a rebuild
     * does not duplicate chips.
     */
    private fun makeLatelyProductBtn() {
        if (recentData.productInfo.isEmpty()) {
            binding.includeProductInfo.recentProduct.visibility = View.GONE
            binding.includeProductInfo.flowLayout.visibility = View.GONE
        } else {
            binding.includeProductInfo.recentProduct.visibility = View.VISIBLE
            binding.includeProductInfo.flowLayout.removeAllViews()
            binding.includeProductInfo.flowLayout.visibility = View.VISIBLE
            recentData.productInfo.forEachIndexed { index, data ->
                if (!data.productName.isNullOrEmpty() && index <= 5) {
                    val latelyProductBtn =
                        LayoutInflater.from(this)
                            .inflate(com.melmero.parcelrequest.R.layout.reserve_lately_btn, null)

                    val productName: TextView =
                        latelyProductBtn.findViewById(com.melmero.parcelrequest.R.id.btn_title)!!
                    productName.text = data.productName

                    val productBtnLayout: ConstraintLayout =
                        latelyProductBtn.findViewById(com.melmero.parcelrequest.R.id.layout_btn)!!
                    productBtnLayout.tag = index

                    // Tapping a chip's title fills the product section; a missing price becomes
                    // "0" and a missing count "1".
                    latelyProductBtn.findViewById<TextView>(com.melmero.parcelrequest.R.id.btn_title)!!
                        .setOnClickListener {
                            setProductInfo(
                                productName = data.productName,
                                productPrice = data.productPrice ?: "0",
                                productCountInBox = data.productInCount ?: "1",
                                productTerms = if (!isHJ) data.productType else null,
                                productWeight = if (!isHJ) data.productWeight else null
                            )
                        }

                    val deleteBtn: ImageView =
                        latelyProductBtn.findViewById(com.melmero.parcelrequest.R.id.btn_delete)!!
                    // Deletes by the index captured when the chip was built and then rebuilds
                    // every chip, so the remaining chips get fresh indices. The change is saved
                    // only in onDestroy.
                    deleteBtn.setOnClickListener {
                        recentData.productInfo.removeAt(index)
                        makeLatelyProductBtn()
                    }
                    binding.includeProductInfo.flowLayout.addView(latelyProductBtn)
                }
            }
        }
    }

    /**
     * Same chip scheme as makeLatelyProductBtn, applied to the sender or receiver list; userType
     * selects both the list and the layout.
     */
    private fun makeLatelyUserBtn(userType: Int) {
        val isSendUser = userType == SEND_USER
        val userInfo =
            if (isSendUser) recentData.sendUserInfo else recentData.receiveUserInfo
        val userInfoLayout =
            if (isSendUser) binding.includeSendUserInfo else binding.includeReceiveUserInfo

        if (userInfo.isEmpty()) {
            userInfoLayout.recentUser.visibility = View.GONE
            userInfoLayout.flowLayout.visibility = View.GONE
        } else {
            userInfoLayout.recentUser.visibility = View.VISIBLE
            userInfoLayout.flowLayout.removeAllViews()
            userInfoLayout.flowLayout.visibility = View.VISIBLE
            userInfo.forEachIndexed { index, data ->
                if (!data.userName.isNullOrEmpty() && index <= 5) {
                    val latelyUserBtn =
                        LayoutInflater.from(this)
                            .inflate(com.melmero.parcelrequest.R.layout.reserve_lately_btn, null)

                    val userName: TextView =
                        latelyUserBtn.findViewById(com.melmero.parcelrequest.R.id.btn_title)!!
                    userName.text = data.userName

                    val userBtnLayout: ConstraintLayout =
                        latelyUserBtn.findViewById(com.melmero.parcelrequest.R.id.layout_btn)!!
                    userBtnLayout.tag = index

                    // A tapped contact goes through setUserInfo with isBase false. In isHJ mode a
                    // company of "2", which is also the default for a missing one, triggers an
                    // address search instead of a direct fill.
                    latelyUserBtn.findViewById<TextView>(com.melmero.parcelrequest.R.id.btn_title)!!
                        .setOnClickListener {
                            setUserInfo(
                                userType = userType,
                                name = data.userName,
                                address1 = data.userAddr1 ?: "",
                                address2 = data.userAddr2 ?: "",
                                zipCode = data.userZipcode ?: "",
                                phone = data.userPhone1 ?: "",
                                company = data.company ?: "2",
                                isBase = false
                            )
                        }

                    val deleteBtn: ImageView =
                        latelyUserBtn.findViewById(com.melmero.parcelrequest.R.id.btn_delete)!!
                    deleteBtn.setOnClickListener {
                        if (userType == SEND_USER) {
                            recentData.sendUserInfo.removeAt(index)
                        } else if (userType == RECEIVE_USER) {
                            recentData.receiveUserInfo.removeAt(index)
                        }
                        makeLatelyUserBtn(userType)
                    }
                    userInfoLayout.flowLayout.addView(latelyUserBtn)
                }
            }
        }
    }

    internal fun setSelectBackground(view: ImageView) {
        view.background =
            ContextCompat.getDrawable(view.context, R.drawable.ic_checked_keycolor)
    }

    internal fun setUnSelectBackground(view: ImageView) {
        view.background =
            ContextCompat.getDrawable(view.context, R.drawable.uncheck_circle_outline)
    }

    /**
     * FROM_HTML_MODE_LEGACY needs API 24 (N); older devices use the single-argument fromHtml,
     * whose behaviour that mode matches.
     */
    private fun setHtmlText(view: TextView, text: String) {
        view.text =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Html.fromHtml(
                    text,
                    Html.FROM_HTML_MODE_LEGACY
                )
            } else {
                Html.fromHtml(text)
            }
    }

    /**
     * Only the two required terms gate the reserve button; the product consent is checked later,
     * in checkGoReserve.
     */
    private fun activeReserveBtn() {
        btnGoReserve = serviceTerms && personalInfoTerms
    }

    /**
     * Shows a long Snackbar in the app font and focuses the given field, if any. It then scrolls
     * the form by the target view's top offset.
     */
    private fun requestViewFocus(view: View, message: String, editText: EditText? = null) {
        Snackbar
            .make(
                binding.root,
                message,
                Snackbar.LENGTH_LONG
            )
            .apply {
                this.view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)!!.typeface =
                    CommonFunction.getFontNomal(this@ReserveApplyFormActivity)
                this.view.findViewById<TextView>(com.google.android.material.R.id.snackbar_action)!!.typeface =
                    CommonFunction.getFontNomal(this@ReserveApplyFormActivity)
            }.show()
        editText?.requestFocus()
        binding.scrollView.scrollTo(
            0, view.top
        )
    }

    /**
     * Validates in a fixed order and stops at the first failure, showing one message for it. The
     * order is product type (other mode), name, price, price range, count, weight (other mode),
     * product consent and pay type (other mode). Then come sender name, zip, detail address, phone
     * and visit date (isHJ), followed by the same four checks for the receiver. Only when every
     * check passes does the permission dialog lead to submission.
     */
    private fun checkGoReserve() {
        // Clearing focus ends editing in whichever field holds it. The price range dialog is left
        // to the price check below.
        checkingReserve = true
        binding.root.clearFocus()
        checkingReserve = false
        when {
            // The type counts as missing when its name is empty or its code is null or 0;
            // selecting spinner row 0 produces exactly that.
            !isHJ && (requestModel.productType.isNullOrEmpty() || requestModel.productTypeCode == null || requestModel.productTypeCode == 0) -> {
                requestViewFocus(
                    view = binding.includeProductInfo.productTypeSpinner,
                    message = getString(R.string.product_type_check)
                )
            }

            binding.includeProductInfo.productName.text.isNullOrEmpty() -> {
                requestViewFocus(
                    view = binding.includeProductInfo.root,
                    message = getString(R.string.product_name_check),
                    editText = binding.includeProductInfo.productName
                )
            }

            binding.includeProductInfo.productPrice.text.isNullOrEmpty() -> {
                requestViewFocus(
                    view = binding.includeProductInfo.root,
                    message = getString(R.string.product_price_check)
                )
            }

            // isValidPrice shows its own dialog when the price is out of range, so this branch
            // only refocuses the field.
            !isValidPrice(
                binding.includeProductInfo.productPrice.text.toString()
                    .replace(",", "")
                    .toIntOrNull()
            ) -> {
                binding.includeProductInfo.productPrice.requestFocus()
            }

            (isHJ && requestModel.boxCount.isNullOrEmpty()) || (!isHJ && requestModel.productCountInBox.isNullOrEmpty()) -> {
                requestViewFocus(
                    view = binding.includeProductInfo.root,
                    message = getString(R.string.boxcount_check)
                )
            }

            !isHJ && (requestModel.weightInfo.isNullOrEmpty()) -> {
                requestViewFocus(
                    view = binding.includeProductInfo.root,
                    message = getString(R.string.product_weight_check)
                )
            }

            !productTerms -> {
                requestViewFocus(
                    view = binding.includeProductInfo.root,
                    message = getString(R.string.product_terms_check)
                )
            }

            // payTypeCU "0" is what row 0 of the pay type spinner stores, the state with no choice
            // made.
            !isHJ && (requestModel.payTypeCU == "0") -> {
                requestViewFocus(
                    view = binding.includeSendUserInfo.root,
                    message = getString(R.string.paytype_check)
                )
            }

            binding.includeSendUserInfo.userName.text.isNullOrEmpty() -> {
                requestViewFocus(
                    view = binding.includeSendUserInfo.root,
                    message = getString(R.string.name_check),
                    editText = binding.includeSendUserInfo.userName
                )
            }

            // The main address has no check of its own; only the zip code is tested here, and
            // setUserAddress fills both together.
            binding.includeSendUserInfo.zipCode.text.isNullOrEmpty() -> {
                requestViewFocus(
                    view = binding.includeSendUserInfo.root,
                    message = getString(R.string.zipcode_check)
                )
            }

            binding.includeSendUserInfo.subAddress.text.isNullOrEmpty() -> {
                requestViewFocus(
                    view = binding.includeSendUserInfo.root,
                    message = getString(R.string.sub_address_check),
                    editText = binding.includeSendUserInfo.subAddress
                )
            }

            binding.includeSendUserInfo.userPhone.text.isNullOrEmpty() -> {
                requestViewFocus(
                    view = binding.includeSendUserInfo.root,
                    message = getString(R.string.user_phone_check),
                    editText = binding.includeSendUserInfo.userPhone
                )
            }

            isHJ && requestModel.picDate.isNullOrEmpty() -> {
                requestViewFocus(
                    view = binding.includeSendUserInfo.root,
                    message = getString(R.string.visit_date_check)
                )
            }

            binding.includeReceiveUserInfo.userName.text.isNullOrEmpty() -> {
                requestViewFocus(
                    view = binding.includeReceiveUserInfo.root,
                    message = getString(R.string.name_check),
                    editText = binding.includeReceiveUserInfo.userName
                )
            }

            binding.includeReceiveUserInfo.zipCode.text.isNullOrEmpty() -> {
                requestViewFocus(
                    view = binding.includeReceiveUserInfo.root,
                    message = getString(R.string.zipcode_check)
                )
            }

            binding.includeReceiveUserInfo.subAddress.text.isNullOrEmpty() -> {
                requestViewFocus(
                    view = binding.includeReceiveUserInfo.root,
                    message = getString(R.string.sub_address_check),
                    editText = binding.includeReceiveUserInfo.subAddress
                )
            }

            binding.includeReceiveUserInfo.userPhone.text.isNullOrEmpty() -> {
                requestViewFocus(
                    view = binding.includeReceiveUserInfo.root,
                    message = getString(R.string.user_phone_check),
                    editText = binding.includeReceiveUserInfo.userPhone
                )
            }

            else -> {
                showCheckPermissionDialog()
            }
        }
    }

    /**
     * Submission goes ahead when the notification permission is granted or through the no-argument
     * denied callback. The denied callback with a list and the close button do nothing, so the
     * form stays open without submitting.
     */
    private fun showCheckPermissionDialog() {
        CheckPermission.showPostNotificationDialog(this, object :
            CheckPermission.CheckPermissionListener {
            override fun onPermissionGranted() {
                goReserve()

            }

            override fun onPermissionDenided(deniedPermissions: List<String>?) {
            }

            override fun onPermissionDenided() {
                goReserve()
            }

            override fun onClickCloseButton() {
            }
        })
    }

    /**
     * Pre-fills the sender from the JSON stored under base_user_info; an empty value leaves the
     * section blank. Missing fields become empty strings, and a missing company becomes "2".
     */
    private fun getIsUserData() {
        var userPref = RequestManager.getInstance().pref.getValue("base_user_info", "") ?: ""

        if (userPref.isNotEmpty()) {
            val inputUserInfo = Gson().fromJson(userPref, InputUserInfoModel::class.java)
            setUserInfo(
                SEND_USER,
                inputUserInfo.userName ?: "",
                inputUserInfo.userAddr1 ?: "",
                inputUserInfo.userAddr2 ?: "",
                inputUserInfo.userZipcode ?: "",
                inputUserInfo.userPhone1 ?: "",
                inputUserInfo.company ?: "2",
                isBase = false
            )
        }
    }

    /**
     * Copies the visible fields into requestModel right before submission. Values set earlier by
     * listeners and events, such as product type, weight, pay type, count and picDate, are left as
     * they are.
     */
    private fun setRequestModel() {
        requestModel.apply {
            this.userId = CommonFunction.getUserId(this@ReserveApplyFormActivity)
            this.courierCode =
                if (isHJ) "05" else "46"

            // 상품 요약
            this.productName = binding.includeProductInfo.productName.text.toString()
            // Commas are stripped, so "12,000" is sent as "12000".
            this.price =
                binding.includeProductInfo.productPrice.text.toString().replace(",", "")

            // 보내는 사람 요약
            this.sndName = binding.includeSendUserInfo.userName.text.toString()
            this.sndZip = binding.includeSendUserInfo.zipCode.text.toString()
            this.sndAddress1 = binding.includeSendUserInfo.mainAddress.text.toString()
            this.sndAddress2 = binding.includeSendUserInfo.subAddress.text.toString()
            // Dashes added by the phone formatter are removed, and the same digits fill both
            // sender phone fields; the receiver block below does the same.
            this.sndTelNum =
                binding.includeSendUserInfo.userPhone.text.toString().replace("-", "")
            this.sndHPH = this.sndTelNum

            // 받는 사람 요약
            this.rcvName = binding.includeReceiveUserInfo.userName.text.toString()
            this.rcvZip = binding.includeReceiveUserInfo.zipCode.text.toString()
            this.rcvAddress1 = binding.includeReceiveUserInfo.mainAddress.text.toString()
            this.rcvAddress2 = binding.includeReceiveUserInfo.subAddress.text.toString()
            this.rcvTelNum =
                binding.includeReceiveUserInfo.userPhone.text.toString().replace("-", "")
            this.rcvHPH = this.rcvTelNum
        }
    }

    /**
     * New entries go to the front of each list only after a successful reservation. The lists are
     * written back every time, which also saves chip deletions made on this screen.
     */
    private fun setRecentData() {
        if (reserveSuccess) {
            val recentProductData = requestModel.parseProductInfo()
            val recentSendUserData = requestModel.parseSendUserInfo()
            val recentReceiveUserData = requestModel.parseReceiveUserInfo()
            recentData.productInfo.add(0, recentProductData)
            recentData.sendUserInfo.add(0, recentSendUserData)
            recentData.receiveUserInfo.add(0, recentReceiveUserData)
        }
        reserveRecentPreference.setRecentValue(recentData)
    }

    /**
     * The userType extra tells the address screen which section it serves, matching how the bus
     * handlers in onCreate route results by userType.
     */
    private fun goSearchAddressActivity(userType: Int) {
        val intent = Intent(this, SearchAddressActivity::class.java)
        intent.putExtra("userType", userType)
        startActivity(intent)
    }

    private fun goAddressListActivity(userType: Int) {
        val intent = Intent(this, AddressListActivity::class.java)
        intent.putExtra("userType", userType)
        startActivity(intent)
    }

    /**
     * Opens the guide screen in one of two forms. Terms mode passes a title and a URL chosen by
     * isHJ, taken from WebLinksConfig with a built-in fallback when the config instance or its
     * value is null. Otherwise only the isHJ flag is passed. fromApply is set in both cases.
     */
    private fun goGuideActivity(isTerms: Boolean = false) {
        val intent = Intent(this, ReserveGuideActivity::class.java)
        intent.putExtra("fromApply", true)
        if (isTerms) {
            val title = if (isHJ) getString(R.string.hanjin_terms) else getString(R.string.cu_terms)
            val url = if (isHJ) {
                WebLinksConfig.getInstance()?.parcelRequestHanJinTermOfUseUrl
                    ?: "https://terms.example/hanjin-terms"
            } else {
                WebLinksConfig.getInstance()?.parcelRequestCUTermOfUseUrl
                    ?: "https://terms.example/cu-terms"
            }
            intent.putExtra("title", title)
            intent.putExtra("url", url)
        } else {
            intent.putExtra("isHJ", isHJ)
        }
        startActivity(intent)
    }

    /**
     * Order matters: the progress bar shows first, then setRequestModel completes the model before
     * the presenter receives it. The first argument uses the same 1 or 2 numbering that
     * getRequestCompany returned in onCreate.
     */
    private fun goReserve() {
        showProgressBar()
        setRequestModel()
        presenter.requestReserve(if (isHJ) 1 else 2, requestModel, sendUserAdd, receiveUserAdd)
    }

    /**
     * Builds the three spinners used outside isHJ mode: product type, weight and pay type. Each
     * adapter inflates a new closed view on every call. A dropdown row is bold with a selected
     * mark when it matches the current value, and row 0 never gets the mark.
     */
    private fun setSpinnerForCU() {
        val productSpinner = binding.includeProductInfo.productTypeSpinner
        val productMessage =
            productSpinner.resources.getStringArray(com.melmero.parcelrequest.R.array.product)
        val adapter = object : ArrayAdapter<String>(
            this,
            com.melmero.parcelrequest.R.layout.reserve_custom_dropdown_spinner,
            com.melmero.parcelrequest.R.id.item_text
        ) {
            override fun getDropDownView(
                position: Int,
                convertView: View?,
                parent: ViewGroup
            ): View {
                // Passing null instead of convertView makes the base adapter inflate a fresh row,
                // so spans and mark visibility from a recycled row never carry over.
                val view = super.getDropDownView(position, null, parent)

                val selected =
                    view.findViewById<LinearLayout>(com.melmero.parcelrequest.R.id.layout_selected)!!
                if (position == 0) {
                    selected.visibility = View.GONE
                } else {
                    val textView =
                        view.findViewById<TextView>(com.melmero.parcelrequest.R.id.item_text)!!
                    val text = textView.text
                    // The mark follows requestModel.productTypeCode, which the listener below sets
                    // to the selected position.
                    if (requestModel.productTypeCode == null || position != requestModel.productTypeCode) {
                        selected.visibility = View.GONE
                        val textView =
                            view.findViewById<TextView>(com.melmero.parcelrequest.R.id.item_text)!!
                        val spannableString = SpannableString(text)
                        spannableString.setSpan(
                            CommonFunction.getFontNomalSpan(this@ReserveApplyFormActivity),
                            0,
                            spannableString.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        textView.text = spannableString
                    } else {
                        selected.visibility = View.VISIBLE
                        val textView =
                            view.findViewById<TextView>(com.melmero.parcelrequest.R.id.item_text)!!
                        val spannableString = SpannableString(text)
                        spannableString.setSpan(
                            CommonFunction.getFontSemiboldSpan(this@ReserveApplyFormActivity),
                            0,
                            spannableString.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        textView.text = spannableString
                    }
                }
                return view
            }

            @SuppressLint("ViewHolder")
            override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                // Inflated anew on every call, as the lint suppression allows; the closed spinner
                // shows the label at this position in semibold.
                val mView = LayoutInflater.from(this@ReserveApplyFormActivity)
                    .inflate(com.melmero.parcelrequest.R.layout.reserve_custom_spinner_main, parent, false)
                val text = productMessage[position]
                val textView =
                    mView.findViewById<TextView>(com.melmero.parcelrequest.R.id.title_text)!!
                val spannableString = SpannableString(text)
                spannableString.setSpan(
                    CommonFunction.getFontSemiboldSpan(this@ReserveApplyFormActivity),
                    0,
                    spannableString.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                textView.text = spannableString
                return mView
            }
        }
        productMessage.forEach {
            adapter.add(it)
        }
        productSpinner.adapter = adapter
        productSpinner
            .onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // Any selection clears the product consent, so the user must agree again after
                // changing type. Row 0 empties productType and hides the guide. Other rows show
                // the product_agree text at the same index and store the row's label as
                // productType.
                requestModel.productTypeCode = position
                requestModel.productType = if (position == 0) {
                    productTerms = false
                    binding.includeProductInfo.layoutGuideText.visibility = View.INVISIBLE
                    ""
                } else {
                    productTerms = false
                    val productAgree =
                        productSpinner.resources.getStringArray(com.melmero.parcelrequest.R.array.product_agree)

                    binding.includeProductInfo.txtProductGuide.text =
                        productAgree[position]
                    binding.includeProductInfo.layoutGuideText.visibility = View.VISIBLE

                    productMessage[position]
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }


        val productWeightSpinner = binding.includeProductInfo.weightTypeSpinner
        val productWeightMessage =
            productWeightSpinner.resources.getStringArray(com.melmero.parcelrequest.R.array.weight)
        val adapterWeight = object : ArrayAdapter<String>(
            this,
            com.melmero.parcelrequest.R.layout.reserve_custom_dropdown_spinner,
            com.melmero.parcelrequest.R.id.item_text
        ) {
            override fun getDropDownView(
                position: Int,
                convertView: View?,
                parent: ViewGroup
            ): View {
                val view = super.getDropDownView(position, null, parent)

                val selected =
                    view.findViewById<LinearLayout>(com.melmero.parcelrequest.R.id.layout_selected)!!
                if (position == 0) {
                    selected.visibility = View.GONE
                } else {
                    val textView =
                        view.findViewById<TextView>(com.melmero.parcelrequest.R.id.item_text)!!
                    val text = textView.text
                    // The weight mark compares against productWeightPosition, not
                    // requestModel.weightInfo.
                    if (position != productWeightPosition) {
                        selected.visibility = View.GONE
                        val textView =
                            view.findViewById<TextView>(com.melmero.parcelrequest.R.id.item_text)!!
                        val spannableString = SpannableString(text)
                        spannableString.setSpan(
                            CommonFunction.getFontNomalSpan(this@ReserveApplyFormActivity),
                            0,
                            spannableString.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        textView.text = spannableString
                    } else {
                        selected.visibility = View.VISIBLE
                        val textView =
                            view.findViewById<TextView>(com.melmero.parcelrequest.R.id.item_text)!!
                        val spannableString = SpannableString(text)
                        spannableString.setSpan(
                            CommonFunction.getFontSemiboldSpan(this@ReserveApplyFormActivity),
                            0,
                            spannableString.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        textView.text = spannableString
                    }
                }
                return view
            }

            @SuppressLint("ViewHolder")
            override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                val mView = LayoutInflater.from(this@ReserveApplyFormActivity)
                    .inflate(com.melmero.parcelrequest.R.layout.reserve_custom_spinner_main, parent, false)
                val text = productWeightMessage[position]
                val textView =
                    mView.findViewById<TextView>(com.melmero.parcelrequest.R.id.title_text)!!
                val spannableString = SpannableString(text)
                spannableString.setSpan(
                    CommonFunction.getFontSemiboldSpan(this@ReserveApplyFormActivity),
                    0,
                    spannableString.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                textView.text = spannableString
                return mView
            }
        }
        productWeightMessage.forEach {
            adapterWeight.add(it)
        }
        productWeightSpinner.adapter = adapterWeight
        productWeightSpinner
            .onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // Row 1 maps to "5" and row 2 to "20"; row 0 and any further row give null, which
                // checkGoReserve rejects.
                productWeightPosition = position
                requestModel.weightInfo = if (position == 0) {
                    null
                } else if (position == 1) {
                    "5"
                } else if (position == 2) {
                    "20"
                } else {
                    null
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
        // Starts on weight row 1, so once the listener runs, a fresh form outside isHJ mode has
        // weightInfo "5"; setProductInfo may change it later.
        productWeightPosition = 1
        binding.includeProductInfo.weightTypeSpinner.setSelection(1)

        val payTypeSpinner = binding.includeSendUserInfo.payTypeSpinner
        val payTypeFeeCU =
            payTypeSpinner.resources.getStringArray(com.melmero.parcelrequest.R.array.pay_type)
        val adapterPayType = object : ArrayAdapter<String>(
            this,
            com.melmero.parcelrequest.R.layout.reserve_custom_dropdown_spinner,
            com.melmero.parcelrequest.R.id.item_text
        ) {
            override fun getDropDownView(
                position: Int,
                convertView: View?,
                parent: ViewGroup
            ): View {
                val view = super.getDropDownView(position, null, parent)

                val selected =
                    view.findViewById<LinearLayout>(com.melmero.parcelrequest.R.id.layout_selected)!!
                if (position == 0) {
                    selected.visibility = View.GONE
                } else {
                    val textView =
                        view.findViewById<TextView>(com.melmero.parcelrequest.R.id.item_text)!!
                    val text = textView.text
                    // The mark compares against payTypeCU parsed as a number, so "2" marks row 2,
                    // while "0" or null marks none.
                    val pos = requestModel.payTypeCU?.toIntOrNull()
                    if (requestModel.payTypeCU.isNullOrEmpty() || pos == null || position != pos) {
                        selected.visibility = View.GONE
                        val textView =
                            view.findViewById<TextView>(com.melmero.parcelrequest.R.id.item_text)!!
                        val spannableString = SpannableString(text)
                        spannableString.setSpan(
                            CommonFunction.getFontNomalSpan(this@ReserveApplyFormActivity),
                            0,
                            spannableString.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        textView.text = spannableString
                    } else {
                        selected.visibility = View.VISIBLE
                        val textView =
                            view.findViewById<TextView>(com.melmero.parcelrequest.R.id.item_text)!!
                        val spannableString = SpannableString(text)
                        spannableString.setSpan(
                            CommonFunction.getFontSemiboldSpan(this@ReserveApplyFormActivity),
                            0,
                            spannableString.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        textView.text = spannableString
                    }
                }
                return view
            }

            @SuppressLint("ViewHolder")
            override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                val mView = LayoutInflater.from(this@ReserveApplyFormActivity)
                    .inflate(com.melmero.parcelrequest.R.layout.reserve_custom_spinner_main, parent, false)
                // The closed pay type spinner shows labels from pay_type_title, while the dropdown
                // rows show the pay_type entries added to the adapter; both are indexed by
                // position.
                val payTypeMessage =
                    payTypeSpinner.resources.getStringArray(com.melmero.parcelrequest.R.array.pay_type_title)
                val text = payTypeMessage[position]
                val textView =
                    mView.findViewById<TextView>(com.melmero.parcelrequest.R.id.title_text)!!
                val spannableString = SpannableString(text)
                spannableString.setSpan(
                    CommonFunction.getFontSemiboldSpan(this@ReserveApplyFormActivity),
                    0,
                    spannableString.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                textView.text = spannableString
                return mView
            }
        }
        payTypeFeeCU.forEach {
            adapterPayType.add(it)
        }
        payTypeSpinner.adapter = adapterPayType
        payTypeSpinner
            .onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // Rows 1 and 2 store "1" and "2"; any other row stores "0", which checkGoReserve
                // treats as no choice made.
                requestModel.payTypeCU = when (position) {
                    1 -> "1"
                    2 -> "2"
                    else -> "0"
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
    }

    /**
     * progressbar
     */
    private fun showProgressBar() {
        // Shown by goReserve before setRequestModel runs and the presenter is called;
        // closeProgressBar hides it again.
        binding.loadingBar.visibility = View.VISIBLE
    }

    /**
     * Contract method that hides the loading bar shown by showProgressBar.
     */
    override fun closeProgressBar() {
        binding.loadingBar.visibility = View.GONE
    }
}
