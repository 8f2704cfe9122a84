/*
 * Runs the parcel search screen. The search text and a search type picked from a popup menu, plus
 * any choices made in a sliding filter panel, are packed into a ParcelSearchModel and passed to
 * the presenter. The presenter answers through the view methods: setParcelSearchListAdapter for
 * results, setFilterContentView to build the panel, showDialog and showParcelTypeLayout.
 * searchType, filterContents, isFiltering, searchListData and slideFilterView are shared between
 * the click listeners and these callbacks. Recent search texts are kept as chips through the flow
 * layout's preference. Back closes an open filter panel before it finishes the screen.
 */
package com.melmero.smartparcel.presentation.parcelsearch

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.InputType
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.PopupMenu
import android.widget.TextView
import android.window.OnBackInvokedCallback
import android.window.OnBackInvokedDispatcher
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.ParcelFilterBindingBase
import app.databinding.SearchBaseBinding
import com.melmero.commonlibrary.CommonFunction
import com.melmero.commonlibrary.R
import com.melmero.commonlibrary.http.CoreDataRepository
import com.melmero.commonlibrary.presentation.flowlayout.SmartParcelFlowLayout
import com.melmero.commonlibrary.presentation.slideview.CommonSlideFragment
import com.melmero.commons.resolver.model.ParcelCompany
import com.melmero.shopping.ui.BaseActionBarActivity
import com.melmero.smartparcel.SmartParcel
import com.melmero.smartparcel.domain.model.TrackingDataModel
import com.melmero.smartparcel.parcel.ParcelInfo
import com.melmero.smartparcel.presentation.parcellist.adapter.ParcelParentListAdapter
import com.melmero.smartparcel.presentation.parcelsearch.adapter.ParcelProgressSearchListAdapter
import com.melmero.smartparcel.presentation.parcelsearch.adapter.ParcelSearchAdapter
import com.melmero.smartparcel.presentation.parcelsearch.model.ParcelSearchModel
import com.melmero.smartparcel.presentation.parceltracking.ParcelTrackingActivity
import com.melmero.smartparcel.util.CommonDialog
import java.util.Locale

/**
 * Implements ParcelSearchContract.View and creates its own presenter in onCreate, so the
 * presenter's calls land on this instance.
 */
class ParcelSearchActivity : BaseActionBarActivity(), ParcelSearchContract.View {

    /**
     * Assigned only in onCreate, so any use before onCreate throws.
     */
    lateinit var presenter: ParcelSearchContract.Presenter

    private lateinit var binding: SearchBaseBinding

    /**
     * searchType is set from the menu item id, and setSpinner uses each entry's index in
     * parcel_search_type as that id, so these constants must match array positions. For example,
     * picking index 2 selects TYPE_INVOICE, and index 1 matches neither constant.
     */
    private val TYPE_PARCEL_NAME = 0
    private val TYPE_INVOICE = 2
    private var searchType = TYPE_PARCEL_NAME
    /**
     * Created once, on the first list shown, and reused afterwards. Its concrete adapter class is
     * fixed by the card-view preference at that moment.
     */
    private var searchAdapter: ParcelParentListAdapter? = null
    /**
     * Holds the last non-empty, non-loading result. An empty result returns before assignment, so
     * the previous list stays here. It is passed to setIsNewFalseAll and decides whether clearing
     * filters re-runs the search.
     */
    private var searchListData: ArrayList<ParcelInfo>? = null
    private lateinit var recentSearchTextLayout: SmartParcelFlowLayout
    /**
     * Key under which recent search texts are read and written through
     * recentSearchTextLayout.getPref().
     */
    private val RECENT_SEARCH_TEXT_PREF_KEY = "parcel_search_text"
    /**
     * Lazy, so the PopupMenu is built on the first spinner click, after binding exists.
     */
    private val spinnerMenu: PopupMenu by lazy { setSpinner() }
    /**
     * Null until the presenter supplies filter lists. It is reset to null on filter clear so that
     * the next filter tap fetches the lists again and rebuilds the panel.
     */
    private var slideFilterView: CommonSlideFragment? = null
    /**
     * Set by apply and reset by clear. After each non-loading result, setSpannableText shows
     * filterLayer only while this is true.
     */
    private var isFiltering: Boolean = false
    /**
     * Mutated by the filter listeners and sent with every search. Clearing replaces the whole
     * object instead of resetting its fields.
     */
    var filterContents = ParcelSearchModel.Filter()
    /**
     * Kept so filter clicks can update the count labels and showParcelTypeLayout can toggle
     * parcelTypeLayout. It stays null until the panel is first built.
     */
    var filterTermsView: ParcelFilterBindingBase? = null

    /**
     * Read for "IS_PARCEL_CARDVIEW", which decides the adapter class.
     */
    private val smartParcelPref by lazy { SmartParcel().alarmPreferences }

    /**
     * Lazy, so it is created only on the API 33 and above paths that register and unregister it.
     */
    private val invokedCallback: OnBackInvokedCallback by lazy {
        OnBackInvokedCallback {
            backPressEvent()
        }
    }

    // 하위 호환 구현
    private val backPressedCallback by lazy {
        // Enabled from the start, so every back press reaches backPressEvent instead of the
        // default finish.
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                backPressEvent()
            }
        }
    }

    /**
     * Both back callbacks route here. An active filter panel is animated back to DEFAULT and the
     * press is consumed without finishing.
     */
    fun backPressEvent() {
        slideFilterView?.run {
            if (isActive) {
                initAnimation(CommonSlideFragment.ViewType.DEFAULT)
                return
            }
        }

        // The default back handling is intercepted, so the screen must finish itself.
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before anything that touches binding, including the lazy spinner menu and the
        // listeners set below.
        binding = DataBindingUtil.setContentView(
            this@ParcelSearchActivity,
            com.melmero.smartparcel.R.layout.activity_parcel_search
        )

        title = getString(R.string.parcel_search_title)
        setToolbar(binding.toolbar)
        setSupportActionBar(binding.toolbar)
        setMyActionBar(supportActionBar)

        // The presenter receives this activity as both context and view.
        presenter = ParcelSearchPresenter(this@ParcelSearchActivity, this)

        // API 33 and above use OnBackInvokedDispatcher when the manifest sets
        // enableOnBackInvokedCallback, and every version uses OnBackPressedDispatcher. onDestroy
        // must take the same branch to remove the platform callback.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            onBackInvokedDispatcher.registerOnBackInvokedCallback(
                OnBackInvokedDispatcher.PRIORITY_DEFAULT,
                invokedCallback
            )
        }
        // Registered with this activity as lifecycle owner, so the AndroidX dispatcher also drops
        // the callback when the lifecycle is destroyed.
        onBackPressedDispatcher.addCallback(this, backPressedCallback)

        smartParcelPref.getBoolean("IS_PARCEL_CARDVIEW", true)

        binding.run {
            // setHasFixedSize(true) lets the RecyclerView skip remeasuring itself when adapter
            // contents change.
            recyclerView.setHasFixedSize(true)
            recyclerView.layoutManager = LinearLayoutManager(this@ParcelSearchActivity)

            // Enter on key down is turned into a search button click, so it follows the same path
            // as a tap. Returning false lets the EditText still handle the key, and the matching
            // key-up is ignored.
            searchEditText.setOnKeyListener { _, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN) {
                    btnSearch.performClick()
                }
                return@setOnKeyListener false
            }
            // All three views share one listener that dispatches on view id.
            spinnerLayout.setOnClickListener(listener)
            btnSearch.setOnClickListener(listener)
            btnRemoveAllWords.setOnClickListener(listener)
        }

        // Runs after binding is set because it reads binding.flowLayout.
        setFlowLayout()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Adds the mark-all-read and filter items that onOptionsItemSelected handles.
        menuInflater.inflate(com.melmero.smartparcel.R.menu.menu_parcel_search, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onDestroy() {
        // Mirrors the registration branch in onCreate. On API 33 and above only the platform
        // callback is removed here, and the AndroidX one is released by its lifecycle owner.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            onBackInvokedDispatcher.unregisterOnBackInvokedCallback(
                invokedCallback
            )
        } else {
            backPressedCallback.remove()
        }

        // The presenter is disposed before super.onDestroy so its work stops while the views still
        // exist.
        presenter.dispose()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // After confirmation, every parcel in the last non-empty result is sent to
        // setIsNewFalseAll. searchListData may still be null if no results were shown yet.
        if (item.itemId == com.melmero.smartparcel.R.id.menu_is_new_false) {
            AlertDialog.Builder(this)
                .setTitle(getString(R.string.title_is_new_false_all))
                .setMessage(getString(R.string.message_is_new_false_all))
                .setPositiveButton(getString(R.string.positive_btn_ok)) { _, _ ->
                    presenter.setIsNewFalseAll(searchListData)
                }
                .setNegativeButton(getString(R.string.negative_btn_negative)) { dialog, _ ->
                    dialog.dismiss()
                }.show().also {
                    // An AlertDialog creates its views only when shown, so fonts and colors are
                    // applied in also after show().
                    val confirmBtnColor =
                        ContextCompat.getColor(this@ParcelSearchActivity, R.color.color_dark_keycolor)
                    it.findViewById<TextView>(android.R.id.message)?.run {
                        this.typeface = CommonFunction.getFontNomal(this@ParcelSearchActivity)
                    }
                    it.findViewById<TextView>(android.R.id.message)?.run {
                        // Adds 6sp of extra spacing converted to pixels. For example, with
                        // scaledDensity 3.0 the text gets 18px extra and a multiplier of 1.0.
                        this.setLineSpacing(
                            6 * (this@ParcelSearchActivity.resources.displayMetrics.scaledDensity),
                            1.0f
                        )
                    }
                    // button1 is the positive button and button2 the negative one, and both get
                    // the same key color.
                    it.findViewById<TextView>(android.R.id.button1)?.run {
                        this.typeface = CommonFunction.getFontNomal(this@ParcelSearchActivity)
                        this.setTextColor(confirmBtnColor)
                    }
                    it.findViewById<TextView>(android.R.id.button2)?.run {
                        this.typeface = CommonFunction.getFontNomal(this@ParcelSearchActivity)
                        this.setTextColor(confirmBtnColor)
                    }
                }
        }
        else if (item.itemId == com.melmero.smartparcel.R.id.menu_filter) {
            // Hides the keyboard before the panel slides in.
            keyboardDown()
            // The first tap asks the presenter for filter lists, which come back through
            // setFilterContentView and build and show the panel. Later taps reuse the existing
            // panel.
            if (slideFilterView == null) {
                presenter.getFilterListData()
            } else {
                showSlideFilterView()
            }
        }

        // Handled items still return the superclass result instead of true.
        return super.onOptionsItemSelected(item)
    }

    /**
     * Shared by the search bar views and the filter panel's buttons. Views whose id is not listed
     * here do nothing.
     */
    private val listener = View.OnClickListener {
        when (it.id) {
            // The popup is anchored to spinnerLayout and built on first use.
            com.melmero.smartparcel.R.id.search_spinner -> spinnerMenu.show()
            com.melmero.smartparcel.R.id.btn_search -> {
                keyboardDown()
                // The text is trimmed, and a null editor text becomes "".
                val text = binding.searchEditText.text?.trim()?.toString() ?: ""
                // Runs even for short text, because getSearchList decides between searching and
                // showing the no-text dialog.
                getSearchList(searchType, text)

                // Only texts of two or more characters are stored as recent searches, so "a" is
                // searched (if filters allow it) but not saved.
                if (text.length > 1) {
                    recentSearchTextLayout.getPref()
                        .setValue(RECENT_SEARCH_TEXT_PREF_KEY, text)
                }
            }
            com.melmero.smartparcel.R.id.btn_remove_all_words -> {
                // With nothing stored, no confirmation dialog appears.
                if (recentSearchTextLayout.getPref()
                        .getValue(RECENT_SEARCH_TEXT_PREF_KEY).isEmpty()
                ) return@OnClickListener

                AlertDialog.Builder(this@ParcelSearchActivity)
                    .setMessage(getString(R.string.recent_word_delete_msg))
                    .setPositiveButton(getString(R.string.positive_btn_confirm)) { _, _ ->
                        recentSearchTextLayout.visibility = View.GONE
                        // Hides the chips at once and deletes the whole stored entry.
                        recentSearchTextLayout.getPref()
                            .remove(RECENT_SEARCH_TEXT_PREF_KEY)
                    }
                    .setNegativeButton(getString(R.string.negative_btn_cancel)) { dialog, _ ->
                        dialog.dismiss()
                    }.show().also {
                        val confirmBtnColor =
                            ContextCompat.getColor(
                                this@ParcelSearchActivity,
                                R.color.color_dark_keycolor
                            )
                        it.findViewById<TextView>(android.R.id.message)?.run {
                            this.typeface = CommonFunction.getFontNomal(this@ParcelSearchActivity)
                        }
                        it.findViewById<TextView>(android.R.id.message)?.run {
                            this.setLineSpacing(
                                6 * (this@ParcelSearchActivity.resources.displayMetrics.scaledDensity),
                                1.0f
                            )
                        }
                        it.findViewById<TextView>(android.R.id.button1)?.run {
                            this.typeface = CommonFunction.getFontNomal(this@ParcelSearchActivity)
                            this.setTextColor(confirmBtnColor)
                        }
                        it.findViewById<TextView>(android.R.id.button2)?.run {
                            this.typeface = CommonFunction.getFontNomal(this@ParcelSearchActivity)
                            this.setTextColor(confirmBtnColor)
                        }
                    }
            }
            // Only closes the panel. Current selections in filterContents are kept for the next
            // search.
            com.melmero.smartparcel.R.id.btn_close -> {
                slideFilterView?.initAnimation(CommonSlideFragment.ViewType.DEFAULT)
            }
            // Drops the panel so the next filter tap rebuilds it with fresh selections, and resets
            // the filter model to defaults.
            com.melmero.smartparcel.R.id.btn_filter_clear -> {
                slideFilterView?.initAnimation(CommonSlideFragment.ViewType.DEFAULT)
                slideFilterView = null

                filterContents = ParcelSearchModel.Filter()

                val text = binding.searchEditText.text.toString()
                // Re-searches only when the text is non-blank and an earlier non-empty result
                // exists. The untrimmed text is passed on.
                if (text.trim().isNotEmpty() && (!searchListData.isNullOrEmpty())) {
                    getSearchList(searchType, text)
                }

                // Hides the filter badge immediately, without waiting for a result.
                isFiltering = false
                binding.filterLayer.visibility = View.GONE
            }
            // Marks filtering as active and, after a 700 ms delay on the main looper, clicks the
            // search button. The search therefore takes the normal path, including saving the
            // recent text.
            com.melmero.smartparcel.R.id.btn_filter_apply -> {
                slideFilterView?.initAnimation(CommonSlideFragment.ViewType.DEFAULT)
                isFiltering = true

                Handler(Looper.getMainLooper()).postDelayed({
                    binding.btnSearch.performClick()
                }, 700)
            }
        }
    }

    /**
     * Rejects the search only when the text is shorter than two characters and every filter is at
     * its default. For example, "a" with default filters shows no_search_text, while "a" with a
     * nonzero completeValue goes ahead.
     */
    private fun getSearchList(type: Int, value: String) {
        if ((value.length < 2) && (filterContents.companyCode.isEmpty() && filterContents.connectedShop.isEmpty()) &&
            (filterContents.receiveValue == 0 && filterContents.completeValue == 0)) {
            showDialog(getString(R.string.no_search_text))
        } else {
            // Five empty ParcelInfo placeholders are shown in loading mode, which keeps
            // searchListData unchanged until the real result arrives.
            setParcelSearchListAdapter(ArrayList<ParcelInfo>().apply { for (i in 1..5) { add(ParcelInfo()) } }, true)
            // The value is lowercased with the default locale, and the current filterContents
            // travels with it.
            presenter.getParcelSearchList(ParcelSearchModel(type, value.lowercase(Locale.getDefault()), filterContents))
        }
    }

    // 리스트 아디피 클릭 이벤트
    private val onClick: (ParcelInfo) -> Unit = {
        it.parcelNew = "N"
        presenter.setIsNewFalse(it)

        val newTime: String  =
            when (it.parcelComplete) {
                "O" -> {
                    // Status "O" uses the completion date, "R" and "RC" use parcelDate, and any
                    // other status gives "". The item has already been marked parcelNew "N" and
                    // sent to setIsNewFalse, so that happens even when tracking does not open.
                    it.parcelCompleteDate
                }
                "R",
                "RC" -> {
                    it.parcelDate
                }
                else -> {
                    ""
                }
            }

        val model = TrackingDataModel(
            it.parcelIdx, it.parcelName,
            it.parcelCompany, it.parcelShoppingCompany,
            it.parcelProduct, it.parcelNumber,
            it.parcelComplete, it.parcelProductCode, it.parcelOrderNo,
            it.purchaseInfo,it.parcelDate, it.parcelCompleteDate, newTime, it.pegDate, it.isUnipass
        )

        val intent = Intent(
            this@ParcelSearchActivity,
            ParcelTrackingActivity::class.java
        ).apply {
            // ParcelTrackingActivity reads the model under the "TrackingDataModel" key.
            putExtra(
                "TrackingDataModel",
                model
            )
        }

        var company: ParcelCompany? = null
        CoreDataRepository.getInstance()?.let{ crp ->
            company = crp.getParcel(this@ParcelSearchActivity, model.parcelCompany ?: "")
        }
        if (company?.use == true || model.purchaseInfo != null) {
            // Tracking opens only when the repository returns a company whose use is true, or when
            // purchaseInfo is non-null. If getInstance gives null, company stays null and only
            // purchaseInfo decides.
            startActivity(intent)
        } else {
            // Any other case shows the suspended-company dialog instead.
            CommonDialog.showSuspendedCompany(this@ParcelSearchActivity)
        }
    }

    /**
     * Clears focus from the whole window, then hides the soft keyboard using the search field's
     * window token with no flags.
     */
    private fun keyboardDown() {
        window.decorView.clearFocus()
        val im = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        im.hideSoftInputFromWindow(
            binding.searchEditText.windowToken,
            0
        )
    }

    /**
     * Listener for the recent-search chips. Tapping a chip repeats that search, and the delete
     * button removes one stored text.
     */
    private val recentSearchTextClickListener = object : SmartParcelFlowLayout.ItemClickListener {
        override fun onItemClick(title: String, isNew: Boolean) {
            // The text is set first, so the result message built from the edit text shows the
            // tapped title.
            binding.searchEditText.setText(title)
            getSearchList(searchType, title)

            if (title.length > 1) {
                recentSearchTextLayout.getPref().setValue(RECENT_SEARCH_TEXT_PREF_KEY, title)
            }
        }

        override fun onDeleteBtnClick(title: String) {
            // Read, modify and write back the stored collection. A title that is not present
            // leaves it unchanged.
            val temp = recentSearchTextLayout.getPref().getValue(RECENT_SEARCH_TEXT_PREF_KEY)
            temp.remove(title)
            recentSearchTextLayout.getPref().setValue(RECENT_SEARCH_TEXT_PREF_KEY, temp)
        }

        override fun onShopIconClick(position: Int) {
        }
    }

    /**
     * Binds the chip listener and loads the stored texts, hiding the chip row when none are
     * stored.
     */
    private fun setFlowLayout() {
        recentSearchTextLayout = binding.flowLayout
        recentSearchTextLayout.setClickListener(recentSearchTextClickListener)

        val data = recentSearchTextLayout.getPref().getValue(RECENT_SEARCH_TEXT_PREF_KEY)

        if (data.isEmpty()) {
            binding.flowLayout.visibility = View.GONE
        } else {
            recentSearchTextLayout.setItems(data)
        }
    }

    /**
     * Fills the result header. In loading mode it shows the shimmer text and hides the filter
     * badge. The delete-all button is hidden in every state.
     */
    private fun setSpannableText(isLoading: Boolean, count: Int, text: String) {
        binding.btnRemoveAllWords.visibility = View.GONE

        // Loading
        if (isLoading) {
            binding.filterLayer.visibility = View.GONE
            binding.noResultText.visibility = View.GONE
            binding.resultCountText.visibility = View.VISIBLE
            binding.resultCountText.text = getString(R.string.search_result_text_shimmer)
            return
        }

        // 검색결과 없음
        if (count == 0) {
            binding.resultCountText.visibility = View.GONE
            binding.noResultText.visibility = View.VISIBLE

            // The whole message is semibold. The key color covers characters 0 until text.length +
            // 2, for example 0 until 5 for "abc", so the range depends on where the string
            // resource places the text.
            val msg = getString(R.string.no_search_result, text)
            binding.noResultText.apply {
                this.text = SpannableString(msg).apply {
                    setSpan(
                        CommonFunction.getFontSemiboldSpan(this@ParcelSearchActivity),
                        0,
                        this.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    setSpan(
                        ForegroundColorSpan(
                            ContextCompat.getColor(
                                this@ParcelSearchActivity,
                                R.color.color_dark_keycolor
                            )
                        ),
                        0, text.length + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
        }

        // 검색결과 있음
        else {
            binding.resultCountText.visibility = View.VISIBLE
            binding.noResultText.visibility = View.GONE

            // The key color covers the last count.toString().length + 4 characters. For example,
            // count 12 in a message of length 20 colors characters 14 until 20.
            val msg = getString(R.string.exist_search_result, count.toString())
            binding.resultCountText.apply {
                this.text = SpannableString(msg).apply {
                    setSpan(
                        CommonFunction.getFontSemiboldSpan(this@ParcelSearchActivity),
                        0,
                        this.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    setSpan(
                        ForegroundColorSpan(
                            ContextCompat.getColor(
                                this@ParcelSearchActivity,
                                R.color.color_dark_keycolor
                            )
                        ),
                        this.length - (count.toString().length + 4), this.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
        }

        // Reached only after a non-loading result, because the loading path returns earlier with
        // the badge hidden.
        if (isFiltering) {
            binding.filterLayer.visibility = View.VISIBLE
        } else {
            binding.filterLayer.visibility = View.GONE
        }
    }

    /**
     * Builds one menu item per parcel_search_type entry, each with its array index as item id and
     * a normal-font title.
     */
    private fun setSpinner(): PopupMenu =
        PopupMenu(this@ParcelSearchActivity, binding.spinnerLayout).apply {

            val menus = resources.getStringArray(com.melmero.smartparcel.R.array.parcel_search_type)

            for ((index, item) in menus.withIndex()) {
                menu.add(0, index, 0, SpannableString(item).apply {
                    setSpan(
                        CommonFunction.getFontNomalSpan(this@ParcelSearchActivity),
                        0,
                        this.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                })
            }

            // Stores the index as searchType, shows the title as the current type, and returns
            // true to consume the click.
            setOnMenuItemClickListener { item ->
                searchType = item.itemId
                binding.searchTypeText.text = item.title

                if (searchType == TYPE_INVOICE) {
                    // For example, index 2 switches the keyboard to digits. Every other index uses
                    // plain text input.
                    binding.searchEditText.inputType = InputType.TYPE_CLASS_NUMBER
                } else {
                    binding.searchEditText.inputType = InputType.TYPE_CLASS_TEXT
                }

                return@setOnMenuItemClickListener true
            }
        }

    /**
     * Builds the filter panel from the presenter's lists, wraps it in a CommonSlideFragment and
     * shows it. In each list, the first entry is built with null and true as extra arguments and
     * later entries without them. The company and shop sections appear only for non-empty lists.
     */
    override fun setFilterContentView(companyList: ArrayList<String>, shopList: ArrayList<String>) {
        val filterBinding = ParcelFilterBindingBase.inflate(layoutInflater).apply {
            // These views use the shared listener, which reacts only to btn_close,
            // btn_filter_clear and btn_filter_apply ids.
            this.btnClose.setOnClickListener(listener)
            this.filterButtons.titleText.setOnClickListener(listener)
            this.filterButtons.valueText.setOnClickListener(listener)
        }

        val parcelStatus = arrayListOf<SmartParcelFlowLayout.FilterLayoutModel>()
        val statusList = resources.getStringArray(com.melmero.smartparcel.R.array.parcel_search_filter_parcel_status)
        statusList.forEachIndexed { index, title ->
            if (index == 0) {
                parcelStatus.add(
                    SmartParcelFlowLayout.FilterLayoutModel(
                        title,
                        null,
                        true
                    )
                )
            } else {
                parcelStatus.add(
                    SmartParcelFlowLayout.FilterLayoutModel(
                        title
                    )
                )
            }
        }

        filterBinding.parcelStatusFlow.apply {
            // Status and receive type are set to single-select. The company and shop flows are not
            // configured this way here.
            this.setMultiSelect(false)
            // Each flow gets a listener bound to its own FilterTerms, which tells it which
            // filterContents field to update.
            this.setClickListener(filterTermsListener(FilterTerms.PARCEL_STATUS))
            this.setFilterItems(parcelStatus)
        }

        val receiveType = arrayListOf<SmartParcelFlowLayout.FilterLayoutModel>()
        val typeList = resources.getStringArray(com.melmero.smartparcel.R.array.parcel_search_filter_receive_type)
        typeList.forEachIndexed { index, title ->
            if (index == 0) {
                receiveType.add(
                    SmartParcelFlowLayout.FilterLayoutModel(
                        title,
                        null,
                        true
                    )
                )
            } else {
                receiveType.add(
                    SmartParcelFlowLayout.FilterLayoutModel(
                        title
                    )
                )
            }
        }

        filterBinding.receiveTypeFlow.apply {
            this.setMultiSelect(false)
            this.setClickListener(filterTermsListener(FilterTerms.RECEIVE_TYPE))
            this.setFilterItems(receiveType)
        }

        // With an empty list the section keeps the visibility set by the layout.
        if (companyList.isNotEmpty()) {
            filterBinding.companyContainer.visibility = View.VISIBLE

            val company = arrayListOf<SmartParcelFlowLayout.FilterLayoutModel>()
            companyList.forEachIndexed { index, strResId ->
                if (index == 0) {
                    company.add(
                        SmartParcelFlowLayout.FilterLayoutModel(
                            strResId,
                            null,
                            true
                        )
                    )
                } else {
                    company.add(
                        SmartParcelFlowLayout.FilterLayoutModel(
                            strResId
                        )
                    )
                }
            }

            filterBinding.companyFlow.apply {
                this.setClickListener(filterTermsListener(FilterTerms.PARCEL_COMPANY))
                this.setFilterItems(company)
            }
        }

        if (shopList.isNotEmpty()) {
            filterBinding.shopContainer.visibility = View.VISIBLE

            val shop = arrayListOf<SmartParcelFlowLayout.FilterLayoutModel>()
            shopList.forEachIndexed { index, shopCode ->
                if (index == 0) {
                    shop.add(
                        SmartParcelFlowLayout.FilterLayoutModel(
                            shopCode,
                            null,
                            true
                        )
                    )
                } else {
                    // Shop entries after the first carry the icon the presenter returns for that
                    // shop code.
                    shop.add(
                        SmartParcelFlowLayout.FilterLayoutModel(
                            shopCode,
                            presenter.getShopIcon(shopCode)
                        )
                    )
                }
            }

            filterBinding.shopFlow.apply {
                this.setClickListener(filterTermsListener(FilterTerms.CONNECTED_SHOP))
                this.setFilterItems(shop)
            }
        }

        // Stored before the slide fragment is created, so count labels can be updated as soon as
        // items are tapped.
        filterTermsView = filterBinding

        // Replaces any earlier panel reference and shows the new one at once.
        slideFilterView = CommonSlideFragment(filterBinding.rootLayout)
        showSlideFilterView()

        // Asks the presenter for the send-parcel count, whose answer can toggle parcelTypeLayout
        // through showParcelTypeLayout.
        presenter.getIsSendParcelCount()
    }

    /**
     * Identifies which filter group a click came from.
     */
    enum class FilterTerms {
        PARCEL_STATUS,
        RECEIVE_TYPE,
        PARCEL_COMPANY,
        CONNECTED_SHOP,
    }

    /**
     * Status and receive-type clicks replace an int value through convertToFilterValue. Company
     * and shop clicks edit a list of converted codes: adding the "all" title empties the list,
     * adding another title appends its code, and removing a title drops its code. For example,
     * adding two companies changes the label to the count text with "2", and tapping "all"
     * restores the plain label.
     */
    private val filterTermsListener: (FilterTerms) -> SmartParcelFlowLayout.ItemClickListener = { filterTerms ->
        object : SmartParcelFlowLayout.ItemClickListener {
            override fun onItemClick(title: String, isAdded: Boolean) {
                when (filterTerms) {
                    FilterTerms.PARCEL_STATUS -> {
                        filterContents.completeValue = presenter.convertToFilterValue(title)
                    }
                    FilterTerms.RECEIVE_TYPE -> {
                        filterContents.receiveValue = presenter.convertToFilterValue(title)
                    }
                    FilterTerms.PARCEL_COMPANY -> {
                        if (isAdded) {
                            if (title == getString(R.string.filtering_all)) {
                                // A new empty list replaces the old one instead of clearing it.
                                filterContents.companyCode = arrayListOf<String>()
                            } else {
                                filterContents.companyCode.add(
                                    presenter.convertToParcelCompanyCode(
                                        title
                                    )
                                )
                            }
                        }
                        else {
                            // Removes only the first matching code. A code that is not present
                            // leaves the list unchanged.
                            filterContents.companyCode.remove(
                                presenter.convertToParcelCompanyCode(title)
                            )
                        }

                        if (filterContents.companyCode.size == 0) {
                            filterTermsView?.companyCountText?.let { view ->
                                view.text = getString(R.string.parcel_search_filter_company)
                            }
                        }
                        else {
                            filterTermsView?.companyCountText?.let { view ->
                                view.text = getString(R.string.parcel_search_filter_company_count, filterContents.companyCode.size.toString())
                            }
                        }
                    }
                    FilterTerms.CONNECTED_SHOP -> {
                        if (isAdded) {
                            if (title == getString(R.string.filtering_all)) {
                                filterContents.connectedShop = arrayListOf<String>()
                            } else {
                                filterContents.connectedShop.add(
                                    presenter.convertToShopCode(
                                        title
                                    )
                                )
                            }
                        }
                        else {
                            filterContents.connectedShop.remove(
                                presenter.convertToShopCode(title)
                            )
                        }

                        if (filterContents.connectedShop.size == 0) {
                            filterTermsView?.shopCountText?.let { view ->
                                view.text = getString(R.string.parcel_search_filter_shop)
                            }
                        }
                        else {
                            filterTermsView?.shopCountText?.let { view ->
                                view.text = getString(R.string.parcel_search_filter_shop_count, filterContents.connectedShop.size.toString())
                            }
                        }
                    }
                }
            }

            // intentionally left blank
            override fun onDeleteBtnClick(title: String) {
            }

            // intentionally left blank
            override fun onShopIconClick(position: Int) {
            }
        }
    }

    /**
     * Detaches any earlier fragments when the panel is already added, then adds it to
     * slideContainer unless it is active. commitAllowingStateLoss keeps the commit from throwing
     * after the state has been saved.
     */
    private fun showSlideFilterView() {
        if (slideFilterView?.isAdded == true) {
            slideFilterView?.removeAllFragment()
        }

        slideFilterView?.run {
            if (!isActive) {
                supportFragmentManager.beginTransaction()
                    .add(this@ParcelSearchActivity.binding.slideContainer.id, this)
                    .commitAllowingStateLoss()
            }
        }
    }

    /**
     * One-button message dialog whose OK button only closes it.
     */
    override fun showDialog(msg: String) {
        // Activity가 finishing 상태이거나, 이미 완료된 상태면 화면 dialog를 생성하지 않습니다.
        if (!isFinishing && !isDestroyed) {
            AlertDialog.Builder(this)
                .setMessage(msg)
                .setPositiveButton(getString(R.string.positive_btn_confirm)) { _, _ ->
                }
                .show().also {
                    // Styled after show() because the dialog's views exist only from then on.
                    val confirmBtnColor =
                        ContextCompat.getColor(this@ParcelSearchActivity, R.color.color_dark_keycolor)
                    it.findViewById<TextView>(android.R.id.message)?.run {
                        this.typeface = CommonFunction.getFontNomal(this@ParcelSearchActivity)
                    }
                    it.findViewById<TextView>(android.R.id.message)?.run {
                        this.setLineSpacing(
                            6 * (this@ParcelSearchActivity.resources.displayMetrics.scaledDensity),
                            1.0f
                        )
                    }
                    it.findViewById<TextView>(android.R.id.button1)?.run {
                        this.typeface = CommonFunction.getFontNomal(this@ParcelSearchActivity)
                        this.setTextColor(confirmBtnColor)
                    }
                }
        }
    }

    /**
     * Receives both the loading placeholders and real results. The chip row is hidden in every
     * case.
     */
    override fun setParcelSearchListAdapter(data: ArrayList<ParcelInfo>, isLoading: Boolean) {
        binding.flowLayout.visibility = View.GONE

        val dataCount = data.size
        // The untrimmed edit-text content is what appears in the result message.
        setSpannableText(isLoading, dataCount, binding.searchEditText.text.toString())

        // Loading lists never replace searchListData. An empty real result hides the list and
        // returns before the adapter is touched.
        if (!isLoading) {
            if (data.isEmpty()) {
                binding.recyclerView.visibility = View.GONE
                return
            } else {
                searchListData = data
            }
        }
        binding.recyclerView.visibility = View.VISIBLE

        // The first call always comes from the placeholder list, so the adapter is created with
        // placeholders and fed real data later through setData.
        if (searchAdapter == null) {
            searchAdapter = if (smartParcelPref.getBoolean("IS_PARCEL_CARDVIEW", true))
                ParcelProgressSearchListAdapter(data, onClick)
            else
                ParcelSearchAdapter(data, onClick)

            binding.recyclerView.adapter = searchAdapter
        }
        else {
            searchAdapter?.run {
                setData(data)
                // The whole list is redrawn, since no item-level change information is available
                // here.
                notifyDataSetChanged()
            }
        }
    }

    /**
     * Does nothing until the filter panel has been built, because filterTermsView is null before
     * then.
     */
    override fun showParcelTypeLayout(isHidden: Boolean) {
        if (isHidden) {
            filterTermsView?.parcelTypeLayout?.visibility = View.GONE
        } else {
            filterTermsView?.parcelTypeLayout?.visibility = View.VISIBLE
        }
    }

    /**
     * Re-runs the search with the current untrimmed text through getSearchList. A short text with
     * no filters therefore shows the no-text dialog instead of refreshing.
     */
    override fun refreshAfterAllNewFalse() {
        this@ParcelSearchActivity.getSearchList(searchType, binding.searchEditText.text.toString())
    }
}
