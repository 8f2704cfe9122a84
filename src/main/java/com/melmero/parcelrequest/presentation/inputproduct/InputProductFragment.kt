/*
 * Collects a product's name, price, count or extra note, type, weight and terms agreement, and
 * switches between two field sets by the isHJ flag and between a new entry and an edit by
 * isModify. onCreateView reads both flags from the arguments, sets up the views for that mode,
 * wires the listeners and builds buttons for the presenter's recent entries. The spinner and
 * checkbox listeners keep productType, cuWeightInfo and cuProductTerms current, and
 * checkAllDataFilled reads them. On a menu press the input is checked, then either copied into the
 * activity's requestData or published on CommonRxBus before the activity closes.
 */
package com.melmero.parcelrequest.presentation.inputproduct

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.webkit.WebView
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment

import com.nispok.snackbar.Snackbar
import com.nispok.snackbar.enums.SnackbarType
import com.melmero.commonlibrary.common.CommonRxBus
import com.melmero.commonlibrary.common.CommonRxEvent
import com.melmero.log.SLog
import com.melmero.parcelrequest.R
import com.melmero.parcelrequest.databinding.FragmentInputProductBinding
import com.melmero.parcelrequest.domain.model.InputProductInfoModel
import com.melmero.parcelrequest.presentation.ReserveBaseActivity

import kotlin.properties.Delegates

class InputProductFragment : Fragment(), InputProductContract.View {
    /**
     * Lazily created, so the presenter is first built when makeLatestInfoButton reads latelyData.
     */
    private val presenter: InputProductContract.Presenter by lazy {
        InputProductPresenter()
    }

    /**
     * Assigned in onCreateView; the cuProductTerms observer touches it, so setting cuProductTerms
     * before onCreateView throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentInputProductBinding
    /**
     * Spinner position of the product type; null until a selection or a prefill happens, and read
     * everywhere with a fallback of 0.
     */
    private var productType: Int? = null

    private var isHJ = false
    private var isModify = false
    /**
     * Holds only "5", "20" or null, written by the weight spinner; validation on the non-isHJ path
     * rejects null.
     */
    private var cuWeightInfo: String? = null

    /**
     * The observer redraws the checkbox on every assignment, including one that keeps the same
     * value, so the drawable always matches the flag.
     */
    private var cuProductTerms: Boolean by Delegates.observable(false) { _, _, newValue ->
        binding.chkProductAgree.apply {
            background = if (newValue) {
                ContextCompat.getDrawable(context, R.drawable.check_circle_keycolor)
            } else {
                ContextCompat.getDrawable(context, R.drawable.uncheck_circle_outline)
            }
        }
    }

    /**
     * Selects which message showPriceErrorDialog shows.
     */
    enum class Price {
        MAX_PRICE, MIN_PRICE
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Only the edit flow inflates a menu here; otherwise no items are added by this method.
        if (isModify) {
            inflater.inflate(R.menu.reserve_modify_menu, menu)
        } else {
            super.onCreateOptionsMenu(menu, inflater)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated with no parent and attachToRoot false; the framework attaches the returned
        // root.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_input_product, null, false)
        // Without this call neither onCreateOptionsMenu nor onOptionsItemSelected is invoked for
        // this fragment.
        setHasOptionsMenu(true)

        (activity as ReserveBaseActivity).setToolbar(binding.toolbar)

        (activity as ReserveBaseActivity).title = context!!.getString(R.string.fragment_title_input_product)

        // The flags stay false until this point; newInstance is what puts them into the arguments.
        arguments?.apply {
            isHJ = getBoolean("isHJ", false)
            isModify = getBoolean("isModify", false)
        }

        binding.isModify = isModify

        // The non-isHJ path needs both spinners, the count field and the agreement row, and hides
        // the free-text note.
        if (!isHJ) {
            setSpinnerAdapter()
            setWeightSpinnerAdapter()
            binding.guideLayout.visibility = View.GONE
            binding.editProductCount.visibility = View.VISIBLE
            binding.editProductEtc.visibility = View.GONE
            binding.linearProductAgree.visibility = View.VISIBLE
            binding.frameSpinner.visibility = View.VISIBLE
            binding.frameSpinner2.visibility = View.VISIBLE
            binding.btnGuide.text = getString(R.string.cu_product_guide)
            binding.processStep.step4Line.visibility = View.GONE

            binding.imgProductGuide.setOnClickListener { closeCUGuide() }

            // The guide overlay opens automatically only on a new entry; in edit mode it is
            // reached through btnGuide.
            if (!isModify) {
                showCUGuide()
            }
        } else if (!isModify) {
            showHJGuide()
        }

        // In edit mode the fields are prefilled from the activity intent's "productInfo" extra; if
        // the intent or the extra is absent the form stays empty.
        if (isModify) {
            activity?.also {
                with(it.intent) {
                    if (this == null) {
                        return@also
                    }
                    getParcelableExtra<InputProductInfoModel>("productInfo")?.also {
                        setEditTextView(it)
                    }
                }
            }
        } else {
            // step and isHanjin are layout binding variables and are set only on a new entry.
            binding.step = 1
            binding.isHanjin = isHJ
        }

        binding.btnCancel.setOnClickListener {
            activity?.finish()
        }

        // Reopens whichever guide matches the current mode.
        binding.btnGuide.setOnClickListener { if (isHJ) showHJGuide() else showCUGuide() }

        binding.chkProductAgree.setOnClickListener {
            cuProductTerms = cuProductTerms.not()
        }

        makeLatestInfoButton()

        return binding.root
    }

    /**
     * Returns 0 when the price check failed (it has already shown a dialog), -1 when a required
     * field is missing, 1 when everything is present; a null text counts as empty. Example:
     * non-isHJ, name "Book", price "2000", count "1", weight "5", terms unticked gives -1.
     */
    private fun checkAllDataFilled(): Int {
        if (!checkPriceData()) {
            return 0
        }

        if (isHJ) {
            if (binding.editProductName.text?.isEmpty() != false ||
                    binding.editProductPrice.text?.isEmpty() != false) {
                return -1
            }
        } else {
            if (binding.editProductName.text?.isEmpty() != false ||
                    binding.editProductPrice.text?.isEmpty() != false ||
                    binding.editProductCount.text?.isEmpty() != false ||
                    (cuWeightInfo != "5" && cuWeightInfo != "20") ||
                    !cuProductTerms) {
                return -1
            }
        }

        return 1
    }

    /**
     * Accepts prices from 1000 to 500000 inclusive: "999.5" gives the minimum dialog, "500000"
     * passes, "500001" gives the maximum dialog; an empty field shows the minimum dialog too.
     */
    private fun checkPriceData(): Boolean {
        binding.editProductPrice.text.toString().also { priceString ->
            if (priceString.isEmpty()) {
                showPriceErrorDialog(Price.MIN_PRICE)
                binding.editProductPrice.requestFocus()
                return false
            }

            priceString.toDouble().let {
                if (it > 500_000) {
                    showPriceErrorDialog(Price.MAX_PRICE)
                    binding.editProductPrice.requestFocus()
                    return false
                } else if (it < 1000) {
                    showPriceErrorDialog(Price.MIN_PRICE)
                    binding.editProductPrice.requestFocus()
                    return false
                }
            }
        }
        return true
    }

    private fun closeCUGuide() {
        binding.productGuideLayout.visibility = View.GONE
    }

    /**
     * Clears focus, then hides the soft keyboard against each of the three text fields' window
     * tokens.
     */
    private fun keyboardDown() {
        activity?.window?.decorView?.clearFocus()
        context?.getSystemService(Context.INPUT_METHOD_SERVICE)?.let {
            (it as InputMethodManager)
        }?.also {
            it.hideSoftInputFromWindow(binding.editProductName.windowToken, 0)
            it.hideSoftInputFromWindow(binding.editProductPrice.windowToken, 0)
            it.hideSoftInputFromWindow(binding.editProductEtc.windowToken, 0)
        }
    }

    /**
     * Rebuilds the recent-entry buttons from scratch each call, clearing previous views first.
     */
    private fun makeLatestInfoButton() {
        val list = presenter.latelyData
        val isHistoryEmpty = list.isEmpty()

        binding.includeRequestLately.apply {
            latelyTitle.text = getString(R.string.product_lately)
            latelyContent.removeAllViews()
        }

        // An empty history shows a single placeholder button with no click listener.
        if (isHistoryEmpty) {
            val button: View = LayoutInflater.from(context).inflate(R.layout.request_lately_button, null)
            button.requireViewById<TextView>(R.id.latelyName).text = button.context.getString(R.string.no_reserve_recent_data)
            binding.includeRequestLately.latelyContent.addView(button)
        } else {
            list.forEachIndexed { index, data ->
                val button: View = LayoutInflater.from(context).inflate(R.layout.request_lately_button, null)
                button.requireViewById<TextView>(R.id.latelyName).text = data.productName
                button.requireViewById<FrameLayout>(R.id.latelyButton).tag = index
                // Tapping a recent entry fills the form through the same path as the edit prefill.
                button.requireViewById<FrameLayout>(R.id.latelyButton).setOnClickListener { setEditTextView(data) }

                binding.includeRequestLately.latelyContent.addView(button)
            }
        }
    }

    /**
     * Shared by the edit prefill and the recent-entry buttons. The spinner setSelection calls fire
     * the spinner listeners, which then update productType, cuWeightInfo and the agreement row.
     */
    internal fun setEditTextView(productInfo: InputProductInfoModel) {
        binding.editProductName.setText(productInfo.productName)
        binding.editProductPrice.setText(productInfo.productPrice)

        if (isHJ) {
            binding.editProductEtc.setText(productInfo.productEtc)
        } else {
            binding.editProductCount.setText(productInfo.productInCount)

            // 상품 타입
            productType = productInfo.productType ?: 0
            binding.spinnerProductType.setSelection(productType ?: 0)
            // Maps a weight back to its spinner position, mirroring setWeightSpinnerAdapter: "5"
            // to 1, "20" to 2, anything else to 0.
            when (productInfo.productWeight) {
                "5" -> binding.spinnerCuWeight.setSelection(1)
                "20" -> binding.spinnerCuWeight.setSelection(2)
                else -> binding.spinnerCuWeight.setSelection(0)
            }
        }
    }

    /**
     * Copies the form into the hosting activity's requestData; the courier code depends only on
     * isHJ.
     */
    private fun setProductData() {
        (activity as ReserveBaseActivity).apply {
            with(requestData) {
                courierCode = if (this@InputProductFragment.isHJ) "05" else "46"
                productName = binding.editProductName.text.toString()
                price = binding.editProductPrice.text.toString()

                if (this@InputProductFragment.isHJ) {
                    productEtc = binding.editProductEtc.text.toString()
                } else {
                    // Inside with(requestData) a bare productType is requestData's property, so
                    // the fragment's field needs the this@InputProductFragment qualifier.
                    productTypeCode = this@InputProductFragment.productType ?: 0
                    // The type's display name is looked up in R.array.product at the selected
                    // position, defaulting to index 0.
                    productType = activity?.resources?.getStringArray(R.array.product)?.get(this@InputProductFragment.productType ?: 0).toString()
                    productCountInBox = binding.editProductCount.text.toString()
                    weightInfo = cuWeightInfo
                }
            }
        }
    }

    /**
     * R.array.product_agree is indexed by the same positions as R.array.product, so it must have
     * at least as many entries.
     */
    private fun setSpinnerAdapter() {
        val productAgree = this@InputProductFragment.resources.getStringArray(R.array.product_agree)
        ArrayAdapter.createFromResource(context!!, R.array.product, R.layout.spinner_custom_item).also { adapter ->
            adapter.setDropDownViewResource(R.layout.spinner_custom_item)
            binding.spinnerProductType.adapter = adapter
            binding.spinnerProductType.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    productType = position

                    // Positions 0 and 5 hide the agreement row; 5 also marks terms as accepted,
                    // while 0 leaves the current value unchanged.
                    if (position == 0 || position == 5) {
                        binding.linearProductAgree.visibility = View.GONE

                        if (position == 5) {
                            cuProductTerms = true
                        }
                    } else {
                        binding.linearProductAgree.visibility = View.VISIBLE
                        // An empty agreement text hides the row without resetting terms; a
                        // non-empty one shows it and clears terms. Example: choosing position 2
                        // with text requires ticking again.
                        if (productAgree[position].isEmpty()) {
                            binding.linearProductAgree.visibility = View.GONE
                        } else {
                            binding.txtProductAgree.text = productAgree[position]
                            cuProductTerms = false
                        }
                    }
                }

                override fun onNothingSelected(adapterView: AdapterView<*>?) {}
            }
        }
    }

    private fun setWeightSpinnerAdapter() {
        ArrayAdapter.createFromResource(context!!, R.array.weight, R.layout.spinner_custom_item).also { adapter ->
            adapter.setDropDownViewResource(R.layout.spinner_custom_item)
            binding.spinnerCuWeight.adapter = adapter
            binding.spinnerCuWeight.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    // Turns the weight position into the value stored and validated: 1 gives "5",
                    // 2 gives "20", anything else null.
                    cuWeightInfo = when (position) {
                        1 -> "5"
                        2 -> "20"
                        else -> null
                    }
                    SLog.d("CU WEIGHT : $cuWeightInfo")
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            }
        }
    }

    private fun showCUGuide() {
        binding.productGuideLayout.visibility = View.VISIBLE
    }

    private fun showErrorSnackBar() {
        Snackbar.with(context).type(SnackbarType.MULTI_LINE).text(context!!.getString(R.string.product_is_empty_error)).show(activity)
    }

    /**
     * Loads the guide page from a string resource into a WebView inside a non-cancellable dialog,
     * so only the confirm button closes it.
     */
    private fun showHJGuide() {
        WebView(context!!).also {
            it.loadUrl(getString(R.string.hj_product_guide_url))

            AlertDialog.Builder(context!!).setView(it).setCancelable(false)
                    .setPositiveButton(getString(R.string.positive_btn_confirm), null).show()
        }
    }

    private fun showPriceErrorDialog(price: Price) {
        var message = if (price == Price.MAX_PRICE) {
            context!!.getString(R.string.max_price_error)
        } else {
            context!!.getString(R.string.min_price_error)
        }

        AlertDialog.Builder(context!!)
                .setMessage(message)
                .setPositiveButton(context!!.getString(R.string.positive_btn_confirm), null)
                .show()
    }

    companion object {
        /**
         * The only place the two flags are put into the arguments that onCreateView reads.
         */
        fun newInstance(isHJ: Boolean, isModify: Boolean): InputProductFragment = InputProductFragment().apply {
            arguments = Bundle().apply {
                putBoolean("isHJ", isHJ)
                putBoolean("isModify", isModify)
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The keyboard is hidden before validation so dialogs and the snackbar are not covered.
        keyboardDown()

        if (item.itemId == R.id.do_next) {
            // A result of 0 does nothing more here, since checkPriceData has already shown its
            // dialog, and falls through to return false.
            when (checkAllDataFilled()) {
                -1 -> {
                    showErrorSnackBar()
                }
                1 -> {
                    // Returns true only after the data reaches requestData.
                    setProductData()
                    return true
                }
            }
        } else if (item.itemId == R.id.do_modify) {
            when (checkAllDataFilled()) {
                -1 -> {
                    showErrorSnackBar()
                }
                1 -> {
                    CommonRxBus.run {
                        // Publishes every field regardless of mode, with the type name looked up
                        // from productType, then closes the activity.
                        publish(CommonRxEvent.GetProductInfo(
                                name = binding.editProductName.text.toString(),
                                price = binding.editProductPrice.text.toString(),
                                etc = binding.editProductEtc.text.toString(),
                                type = activity?.resources?.getStringArray(R.array.product)?.get(productType ?: 0).toString(),
                                typeInt = productType ?: 0,
                                inBox = binding.editProductCount.text.toString(),
                                weight = cuWeightInfo
                        ))
                    }

                    activity?.finish()

                    return true
                }
            }
        }

        return false
    }
}
