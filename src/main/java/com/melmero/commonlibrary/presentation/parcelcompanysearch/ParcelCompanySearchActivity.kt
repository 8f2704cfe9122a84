/*
 * Runs a search screen for parcel companies. Each non-blank edit of the search field shows the
 * spinner and asks the presenter to search, while blank text cancels the search and hides all
 * results. The presenter answers through setAdapter, setNoSearchDataView or showErrorDialog, and
 * each of these hides the spinner. Tapping a company publishes its code, name and global flag on
 * CommonRxBus, sets result 100 and closes the screen. The presenter is created in onCreate and
 * disposed in onDestroy.
 */
package com.melmero.commonlibrary.presentation.parcelcompanysearch

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.melmero.commonlibrary.R
import com.melmero.commonlibrary.common.CommonRxBus
import com.melmero.commonlibrary.common.CommonRxEvent
import com.melmero.commonlibrary.databinding.ActivityParcelCompanySearchBinding
import com.melmero.commonlibrary.presentation.NewBaseActivity
import com.melmero.commonlibrary.presentation.parcelcompanysearch.adapter.CompanySearchAdapter
import com.melmero.commonlibrary.presentation.parcelcompanysearch.adapter.CompanySearchAdapterModel

class ParcelCompanySearchActivity : NewBaseActivity(), ParcelCompanySearchContract.View {

    private lateinit var binding: ActivityParcelCompanySearchBinding
    private lateinit var presenter: ParcelCompanySearchContract.Presenter

    /**
     * Built on the first result list and then reused, so later results only swap its data and do
     * not rebuild the adapter.
     */
    private var searchAdapter: CompanySearchAdapter? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_parcel_company_search)

        // Created before the text listener below is attached, because onTextChanged calls
        // presenter methods.
        this.presenter = ParcelCompanySearchPresenter(this, this)

        // 닫기버튼
        this.binding.btnClose.setOnClickListener {
            this.finish()
        }

        // 입력삭제 버튼
        this.binding.icDelete.setOnClickListener {
            this.binding.edtSearchText.setText("")
        }

        // 검색어 입력창 자동 포커스
        this.binding.edtSearchText.requestFocus()

        // 키패드 완료 액션
        this.binding.edtSearchText.setOnKeyListener { _, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                // Enter only hides the keyboard, since searching already happens on every text
                // change. The key is consumed, and this listener is not limited to key-down, so it
                // can run for both down and up events.
                this.keyboardDown()
                return@setOnKeyListener true
            }
            return@setOnKeyListener false
        }

        // 검색어 입력 감지
        this.binding.edtSearchText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) { }
            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
                // isBlank also catches whitespace-only input, so typing "  " cancels the search
                // instead of sending a query.
                if (charSequence == null || charSequence.isBlank()) {
                    presenter.cancelSearch()
                    binding.apply {
                        icDelete.visibility = View.GONE
                        noSearchResultText.visibility = View.GONE
                        recyclerview.visibility = View.GONE
                    }
                    hideProgressBar()
                } else {
                    binding.icDelete.visibility = View.VISIBLE
                    showProgressBar()
                    presenter.searchCompanyList(charSequence.toString())
                }
            }
            override fun afterTextChanged(editable: Editable?) { }
        })
    }

    override fun onDestroy() {
        // Disposed before super.onDestroy so that pending presenter work stops before the view
        // goes away.
        this.presenter.dispose()
        super.onDestroy()
    }

    override fun setAdapter(model: ArrayList<CompanySearchAdapterModel>) {
        this.binding.apply {
            this.noSearchResultText.visibility = View.GONE
            this.recyclerview.visibility = View.VISIBLE
        }

        this.hideProgressBar()

        // On the first results, the layout manager and fixed-size flag are set up once, together
        // with the adapter.
        if(this.searchAdapter == null) {
            val adapter = CompanySearchAdapter(model, object: CompanySearchAdapter.CompanyClickListener {
                override fun onClick(companyName: String, companyCode: String, isGlobal: Boolean) {
                    CommonRxBus.publish(CommonRxEvent.SelectParcelCode(companyCode, companyName,isGlobal))

                    // Result code 100 only tells the caller that a company was chosen. The chosen
                    // values travel over the bus event published above.
                    this@ParcelCompanySearchActivity.setResult(100)
                    this@ParcelCompanySearchActivity.finish()
                }
            })

            this.binding.apply {
                this.recyclerview.setHasFixedSize(true)
                this.recyclerview.layoutManager = LinearLayoutManager(this@ParcelCompanySearchActivity)
            }

            this.searchAdapter = adapter

            this.binding.recyclerview.adapter = this.searchAdapter
        } else {
            // Replaces the adapter's list and redraws every row, because no finer change
            // notification is sent.
            this.searchAdapter?.setData(model)
            this.searchAdapter?.notifyDataSetChanged()
        }
    }

    override fun setNoSearchDataView() {
        this.hideProgressBar()
        this.binding.apply {
            this.recyclerview.visibility = View.GONE
            this.noSearchResultText.visibility = View.VISIBLE
            // Formats the current search text into the no-result message, using an empty string if
            // the text is null.
            this.noSearchResultText.text = getString(R.string.no_search_result_parcel_company ,this.edtSearchText.text ?: "")
        }
    }

    override fun showErrorDialog(msg: String) {
        hideProgressBar()
        // The dialog cannot be cancelled, so only the confirm button closes it. With a null
        // listener, that button just dismisses the dialog.
        AlertDialog.Builder(this)
            .setMessage(msg)
            .setCancelable(false)
            .setPositiveButton(getString(R.string.positive_btn_confirm), null)
            .show()
    }

    private fun hideProgressBar() {
        this.binding.progressBar.visibility = View.GONE
    }

    private fun showProgressBar() {
        this.binding.progressBar.visibility = View.VISIBLE
    }

    // ---------- 유틸 ----------
    private fun keyboardDown() {
        // Clears focus from the whole window before the keyboard is hidden, using the search
        // field's window token.
        this.window?.decorView?.clearFocus()
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager?
        imm?.hideSoftInputFromWindow(this.binding.edtSearchText.windowToken, 0)
    }
}
