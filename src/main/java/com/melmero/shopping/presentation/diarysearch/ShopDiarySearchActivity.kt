/*
 * Runs the purchase-diary search screen: a query of at least two non-blank characters, plus a type
 * picked from a popup menu, goes to the presenter. Results come back through setDiarySearchAdapter
 * and fill a RecyclerView. Each search first shows five blank placeholder rows in shimmer mode
 * until real data replaces them. Past queries are stored in a preference under one key, shown as
 * tappable chips in a flow layout and hidden once any result shows. The presenter is created in
 * onCreate and disposed in onDestroy.
 */
package com.melmero.shopping.presentation.diarysearch

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.PopupMenu
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.AbstractSearchResultBinding
import com.melmero.commonlibrary.CommonFunction
import com.melmero.commonlibrary.presentation.flowlayout.SmartParcelFlowLayout
import com.melmero.shopping.R
import com.melmero.shopping.model.PurchaseInfo
import com.melmero.shopping.presentation.diarysearch.adapter.DiarySearchAdapter
import com.melmero.shopping.presentation.shoppinginfo.ShoppingInfoActivity
import com.melmero.shopping.ui.BaseActionBarActivity

class ShopDiarySearchActivity : BaseActionBarActivity(), ShopDiarySearchContract.View {
    /**
     * Default type id 0, the index of the first diary_search_type entry, because setSpinner uses
     * array indices as menu item ids.
     */
    private var TYPE_PRODUCT_NAME = 0
    private lateinit var presenter: ShopDiarySearchContract.Presenter
    private var searchAdapter: DiarySearchAdapter? = null
    /**
     * Holds the id of the last popup choice and is sent with every search, including re-runs from
     * onResume and chip taps.
     */
    private var searchType = TYPE_PRODUCT_NAME
    private lateinit var recentSearchTextLayout: SmartParcelFlowLayout
    private lateinit var binding: AbstractSearchResultBinding
    private val RECENT_SEARCH_TEXT_PREF_KEY = "diary_search_text"
    /**
     * Lazy, so the popup is built on the first spinner tap, after binding has been set in
     * onCreate.
     */
    private val spinnerMenu: PopupMenu by lazy { setSpinner() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_diary_search)
        title = getString(com.melmero.commonlibrary.R.string.diary_search_title)
        setToolbar(binding.toolBar)
        setSupportActionBar(binding.toolBar)
        setMyActionBar(supportActionBar)
        presenter = ShopDiarySearchPresenter(this, this)
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        // Releasing Enter takes the same path as the search button, including the length check;
        // returning false lets the key event reach the EditText.
        binding.etSearch.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_UP) {
                binding.btnSearch.performClick()
            }
            false
        }

        binding.searchSpinner.setOnClickListener(listener)
        binding.btnSearch.setOnClickListener(listener)
        binding.btnRemoveAllWords.setOnClickListener(listener)
        setFlowLayout() //최근 검색어
    }

    override fun onDestroy() {
        super.onDestroy()
        // Tears down the presenter's work so no result arrives after the screen is gone.
        presenter.dispose()
    }

    override fun onResume() {
        super.onResume()
        // A non-null adapter means a search has already run, so returning here (for example from
        // ShoppingInfoActivity) repeats the current query; a blank box skips it.
        if (!binding.etSearch.text?.trim().isNullOrEmpty() && searchAdapter != null) {
            getSearchList(searchType, binding.etSearch.text.toString())
        }
    }

    override fun setDiarySearchAdapter(diarySearchList: ArrayList<PurchaseInfo>, isLoading: Boolean) {
        // Any result state, loading included, hides the recent-search chips.
        binding.flowLayout.visibility = View.GONE
        setSpannableText(isLoading, diarySearchList.size, binding.etSearch.text.toString())

        // 로딩도 아닌데 리스트가 비어있을 경우
        if (!isLoading && diarySearchList.isEmpty()) {
            // Only the list is hidden; the adapter keeps its old data until the next non-empty
            // call.
            binding.recyclerView.visibility = View.GONE
            return
        } else {
            binding.recyclerView.visibility = View.VISIBLE
        }

        // The first call always comes from getSearchList with its five placeholders, so the new
        // adapter starts with shimmer on.
        if (searchAdapter == null) {
            searchAdapter = DiarySearchAdapter(diarySearchList) {
                with(Intent(this, ShoppingInfoActivity::class.java)) {
                    // Tapping a row opens ShoppingInfoActivity with that item's idx.
                    putExtra("idx", it.idx)
                    startActivity(this)
                }
            }
            searchAdapter?.initShimmer(true)
            binding.recyclerView.adapter = searchAdapter
        } else {
            // Later calls swap the data and shimmer state, then redraw the whole list.
            searchAdapter?.run {
                setData(diarySearchList)
                initShimmer(isLoading)
                notifyDataSetChanged()
            }
        }
    }

    override fun showDialog(msg: String) {
        val dialog = AlertDialog.Builder(this)
                .setMessage(msg)
                .setPositiveButton(this.getString(com.melmero.commonlibrary.R.string.positive_btn_confirm)) { _, _ -> }
                .show()
        // Styling runs after show(), since the dialog's message and button views are looked up on
        // the shown dialog.
        val keyColor = ContextCompat.getColor(this, com.melmero.commonlibrary.R.color.color_dark_keycolor)
        dialog.findViewById<TextView>(android.R.id.message)?.typeface = CommonFunction.getFontNomal(this)
        // Adds 6 sp of extra line spacing converted to pixels; at scaledDensity 2.0 that is 12 px,
        // with multiplier 1.
        dialog.findViewById<TextView>(android.R.id.message)?.setLineSpacing(1 * 6F * resources.displayMetrics.scaledDensity, 1F)
        dialog.findViewById<TextView>(android.R.id.button1)?.typeface = CommonFunction.getFontNomal(this)
        dialog.findViewById<TextView>(android.R.id.button1)?.setTextColor(keyColor)
    }

    /**
     * One listener serves the spinner, search button and remove-all button, dispatched by view id.
     */
    private val listener = View.OnClickListener {
        when (it.id) {
            R.id.search_spinner -> spinnerMenu.show()
            R.id.btn_search -> {
                keyboardDown()
                val text = binding.etSearch.text.toString()
                // Length is checked on the trimmed text, so " a " is rejected, but the untrimmed
                // text is what gets searched and saved.
                if (text.trim().length < 2) {
                    showDialog(getString(com.melmero.commonlibrary.R.string.no_search_text))
                    return@OnClickListener
                }

                // 리스트 가져오기
                getSearchList(searchType, text)

                // 검색어 저장
                recentSearchTextLayout.getPref().setValue(RECENT_SEARCH_TEXT_PREF_KEY, text)
            }
            R.id.btn_remove_all_words -> {
                // With nothing stored there is nothing to confirm, so no dialog appears.
                if (recentSearchTextLayout.getPref().getValue(RECENT_SEARCH_TEXT_PREF_KEY).isEmpty()) return@OnClickListener

                val dialog = AlertDialog.Builder(this)
                        .setMessage(getString(com.melmero.commonlibrary.R.string.recent_word_delete_msg))
                        .setPositiveButton(getString(com.melmero.commonlibrary.R.string.positive_btn_confirm)) { _, _ ->
                            recentSearchTextLayout.visibility = View.GONE
                            // Confirming hides the chips and deletes the whole stored list under
                            // the key.
                            recentSearchTextLayout.getPref().remove(RECENT_SEARCH_TEXT_PREF_KEY)
                        }
                        .setNegativeButton(getString(com.melmero.commonlibrary.R.string.negative_btn_cancel)) { dialog, _ -> dialog.dismiss() }
                        .show()

                // Same styling as showDialog, also applied to the negative button (button2).
                val keyColor = ContextCompat.getColor(this, com.melmero.commonlibrary.R.color.color_dark_keycolor)
                dialog.findViewById<TextView>(android.R.id.message)?.setTypeface(CommonFunction.getFontNomal(this))
                dialog.findViewById<TextView>(android.R.id.message)?.setLineSpacing(1 * 6F * resources.displayMetrics.scaledDensity, 1F)
                dialog.findViewById<TextView>(android.R.id.button1)?.setTypeface(CommonFunction.getFontNomal(this))
                dialog.findViewById<TextView>(android.R.id.button1)?.setTextColor(keyColor)
                dialog.findViewById<TextView>(android.R.id.button2)?.setTypeface(CommonFunction.getFontNomal(this))
                dialog.findViewById<TextView>(android.R.id.button2)?.setTextColor(keyColor)
            }
        }
    }

    /**
     * Shows five empty PurchaseInfo rows in loading mode before asking the presenter, so shimmer
     * is visible while the request is pending.
     */
    private fun getSearchList(searchType: Int, searchText: String) {
        val diarySearchList = arrayListOf<PurchaseInfo>()
        repeat(5) {
            diarySearchList.add(PurchaseInfo())
        }

        setDiarySearchAdapter(diarySearchList, true)
        presenter.getDiarySearchList(
                searchType, searchText
        )
    }

    /**
     * Clears focus from the whole window and hides the soft keyboard using the search field's
     * window token.
     */
    private fun keyboardDown() {
        this.window.decorView.apply {
            clearFocus()
            val imm: InputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(binding.etSearch.windowToken, 0)
        }
    }

    /**
     * 최근 검색어
     * */
    private fun setFlowLayout() {
        // Wires chip clicks and loads stored queries; an empty store hides the layout instead of
        // showing no chips.
        recentSearchTextLayout = binding.flowLayout
        recentSearchTextLayout.setClickListener(recentSearchTextClickListener)

        val prefedItems = recentSearchTextLayout.getPref().getValue(RECENT_SEARCH_TEXT_PREF_KEY)
        if (prefedItems.isEmpty()) {
            binding.flowLayout.visibility = View.GONE
        } else recentSearchTextLayout.setItems(prefedItems)
    }

    /**
     * Handles chips in the recent-search flow layout; the shop-icon callback is left empty.
     */
    private val recentSearchTextClickListener = object : SmartParcelFlowLayout.ItemClickListener {
        override fun onItemClick(title: String, remove: Boolean) {
            // A tapped chip fills the box and searches at once, skipping the two-character check
            // and the dialog of the button path.
            binding.etSearch.setText(title)
            getSearchList(searchType, title)
            // Only queries of two or more characters are saved again, so a one-character chip is
            // searched but not re-stored.
            if (title.length > 1) recentSearchTextLayout.getPref().setValue(RECENT_SEARCH_TEXT_PREF_KEY, title)
        }

        override fun onDeleteBtnClick(title: String) {
            // Removes the tapped title from the stored collection, then writes the collection back
            // under the same key.
            val prefValue = recentSearchTextLayout.getPref().getValue(RECENT_SEARCH_TEXT_PREF_KEY)
            prefValue.remove(title)
            recentSearchTextLayout.getPref().setValue(RECENT_SEARCH_TEXT_PREF_KEY, prefValue)
        }

        override fun onShopIconClick(position: Int) {
            // not used
        }
    }

    /**
     * Sets the result header for three states: loading, no results and a count; the remove-all
     * button is hidden in every case.
     */
    @SuppressLint("SetTextI18n")
    private fun setSpannableText(loading: Boolean, itemCount: Int, searchText: String) {
        binding.btnRemoveAllWords.visibility = View.GONE

        if (loading) {
            binding.tvNoResult.visibility = View.GONE
            binding.tvResultCount.visibility = View.VISIBLE
            binding.tvResultCount.text = getString(com.melmero.commonlibrary.R.string.search_result_text_shimmer)
        } else if (itemCount == 0) {
            binding.tvResultCount.visibility = View.GONE
            binding.tvNoResult.visibility = View.VISIBLE
            val text = getString(com.melmero.commonlibrary.R.string.no_search_result, searchText)
            binding.tvNoResult.text = SpannableString(text).apply {
                setSpan(CommonFunction.getFontSemiboldSpan(this@ShopDiarySearchActivity), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                // Colors the first searchText.length + 2 characters; for the query "shoe" that is
                // characters 0 to 6.
                setSpan(ForegroundColorSpan(ContextCompat.getColor(this@ShopDiarySearchActivity, com.melmero.commonlibrary.R.color.color_dark_keycolor)), 0, searchText.length + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        } else {
            binding.tvResultCount.visibility = View.VISIBLE
            binding.tvNoResult.visibility = View.GONE
            val text = getString(com.melmero.commonlibrary.R.string.exist_search_result, itemCount.toString())
            binding.tvResultCount.text = SpannableString(text).apply {
                setSpan(CommonFunction.getFontSemiboldSpan(this@ShopDiarySearchActivity), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                // Colors the last count-digit-length + 4 characters; with 12 results that is the
                // final 6 characters.
                setSpan(ForegroundColorSpan(ContextCompat.getColor(this@ShopDiarySearchActivity, com.melmero.commonlibrary.R.color.color_dark_keycolor)), length - (itemCount.toString().length + 4), length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
    }

    /**
     * Builds one menu item per diary_search_type string, using its index as the item id so a
     * choice maps directly to searchType.
     */
    private fun setSpinner(): PopupMenu {
        val popupMenu = PopupMenu(this, binding.searchSpinner)
        resources.getStringArray(R.array.diary_search_type).forEachIndexed { index: Int, s: String ->
            popupMenu.menu.add(0, index, 0,
                    SpannableString(s).apply {
                        setSpan(CommonFunction.getFontNomalSpan(this@ShopDiarySearchActivity), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
            )
        }
        popupMenu.setOnMenuItemClickListener { menuItem ->
            searchType = menuItem.itemId
            // Copies the chosen title onto the spinner label; returning true marks the click
            // handled.
            binding.tvSpinnerTitle.text = menuItem.title
            true
        }
        return popupMenu
    }
}
