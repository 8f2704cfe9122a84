/*
 * Lets the user type an address, asks the presenter to search for it, and lists the matches;
 * choosing a row publishes its road address and code with userType on CommonRxBus, then closes the
 * screen. Each search first fills the list with one default AddressInfoModel and five with use =
 * true. The presenter's reply then replaces those rows through setAddressData. That reply always
 * begins with one empty model, so a reply of size 1 means nothing was found. The presenter is
 * created lazily on first search and disposed in onDestroy.
 */
package com.melmero.parcelrequest.presentation.searchaddress

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.melmero.commonlibrary.CommonFunction
import com.melmero.commonlibrary.R
import com.melmero.commonlibrary.common.CommonRxBus
import com.melmero.commonlibrary.common.CommonRxEvent
import com.melmero.parcelrequest.data.ReserveDataRepository
import com.melmero.parcelrequest.databinding.ActivitySearchAddressBinding
import com.melmero.parcelrequest.domain.model.AddressInfoModel
import com.melmero.parcelrequest.domain.usecase.SearchAddressDataUseCase
import com.melmero.parcelrequest.presentation.searchaddress.adapter.SearchAddressRecyclerAdapter

class SearchAddressActivity : AppCompatActivity(), SearchAddressContract.View {
    /**
     * Read once on first use; it decides whether rows with use == false are refused and which
     * message a result of size 1 shows.
     */
    private val company: Int by lazy { com.melmero.parcelrequest.util.CommonFunction.getRequestCompany() }

    private val presenter: SearchAddressContract.Presenter by lazy {
        SearchAddressPresenter(
            this@SearchAddressActivity,
            SearchAddressDataUseCase(ReserveDataRepository())
        )
    }

    /**
     * Comes from the "userType" intent extra, defaulting to 0, and is passed back unchanged in the
     * bus event.
     */
    private var userType: Int = 0

    private lateinit var binding: ActivitySearchAddressBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, com.melmero.parcelrequest.R.layout.activity_search_address)

        title = getString(com.melmero.commonlibrary.R.string.activity_search_address_title)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setDisplayShowTitleEnabled(true)
            it.setDisplayShowHomeEnabled(true)
        }

        intent?.let {
            userType = it.getIntExtra("userType", 0)
        }

        binding.recyclerview.setHasFixedSize(true)
        binding.recyclerview.layoutManager = LinearLayoutManager(this@SearchAddressActivity)

        with(binding.edtAddress) {
            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable) {}

                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

                // Keeps the delete button shown only while the field has text.
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    if (s.isEmpty()) {
                        binding.btnDelete.visibility = View.GONE
                    } else {
                        binding.btnDelete.visibility = View.VISIBLE
                    }
                }
            })
            // Enter on key-down runs the search button's click only when the field is non-empty;
            // returning false lets the field still handle the key itself.
            setOnKeyListener { v, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN) {
                    if (text.isNotEmpty()) {
                        binding.btnAddressSearch.performClick()
                    }
                }
                false
            }
        }

        with(binding) {
            btnDelete.setOnClickListener {
                // Emptying the text fires onTextChanged, which hides the delete button again.
                binding.edtAddress.setText("")
            }
            btnAddressSearch.setOnClickListener {
                getAddressData(binding.edtAddress.text.toString())
            }
        }


    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing the presenter's subscriptions stops a pending search from calling back into
        // this finished activity.
        presenter.dispose()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Finishes on the toolbar up arrow, while still letting the superclass handle the
            // item.
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The first call only builds the adapter and returns, so the size check below runs only when
     * an adapter already exists.
     */
    override fun setAddressData(data: ArrayList<AddressInfoModel>) {
        binding.recyclerview.visibility = View.VISIBLE

        if (binding.recyclerview.adapter == null) {
            binding.recyclerview.adapter = SearchAddressRecyclerAdapter(data) {
                // Refuses unusable rows only for company values below 2; a null use is not equal
                // to false, so such rows go on.
                if (company < 2 && it.use == false) {
                    val msg = getString(R.string.no_data_in_hanjin)
                    showErrorDialog(msg)
                } else {
                    // Rows with rgn "7" or "9" need a confirmation dialog before they are
                    // accepted; any other rgn is accepted directly.
                    if (it.rgn == "7") {
                        showRgnDialog(7, it)
                    } else if (it.rgn == "9") {
                        showRgnDialog(9, it)
                    } else {
                        onItemClicked(it)
                    }
                }
            }
            return
        } else {
            (binding.recyclerview.adapter as SearchAddressRecyclerAdapter).setInfo(data)
            binding.recyclerview.adapter?.notifyDataSetChanged()
        }

        // A reply of size 1 holds only the leading empty model, for example when the use case
        // returns no data; company 1 shows a different message from the others.
        if (data.size == 1) {
            if (company == 1) {
                val msg =
                    getString(com.melmero.parcelrequest.R.string.search_result_no_deliver_guide)
                showErrorDialog(msg)
            } else {
                val msg = getString(R.string.search_no_result)
                showErrorDialog(msg)
            }
        }
    }

    /**
     * The message and button views are looked up after show(); the message gets 6 scaled pixels of
     * extra line spacing, so 18 px when scaledDensity is 3.
     */
    override fun showErrorDialog(msg: String) {
        val color =
            ContextCompat.getColor(this, com.melmero.commonlibrary.R.color.color_dark_keycolor)
        val dialog = AlertDialog.Builder(this)
            .setMessage(msg)
            .setPositiveButton(
                getString(R.string.positive_btn_confirm),
                null
            )
            .show()
        val textView = dialog.findViewById<TextView>(android.R.id.message)
        textView?.typeface = CommonFunction.getFontNomal(this)
        textView?.setLineSpacing(6 * resources.displayMetrics.scaledDensity, 1f)
        val btnPositive = dialog.findViewById<TextView>(android.R.id.button1)
        btnPositive?.typeface = CommonFunction.getFontNomal(this)
        btnPositive?.setTextColor(color)
    }

    private fun getAddressData(address: String?) {
        // A null, empty or whitespace-only query shows an error and sends no request.
        if (address.isNullOrBlank()) {
            val msg = getString(R.string.no_search_text)
            showErrorDialog(msg)
            return
        }

        // Hides the keyboard and clears focus so the results are not covered.
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(binding.edtAddress.windowToken, 0)
        binding.edtAddress.clearFocus()

        // These six rows fill the list before the reply; because there are six, the size-1 check
        // in setAddressData is not triggered.
        val list = arrayListOf<AddressInfoModel>()
        list.add(AddressInfoModel())
        for (i in 1..5) {
            list.add(AddressInfoModel(use = true))
        }
        setAddressData(list)

        // The blank check above guarantees address is non-null here, so it can be passed as a
        // String.
        presenter.getAddressData(address, company, this@SearchAddressActivity)
    }

    /**
     * A rgn of 7 uses the Jeju message and any other value the island message; confirm accepts the
     * row and cancel only dismisses the dialog.
     */
    private fun showRgnDialog(rgn: Int, item: AddressInfoModel) {
        var msg = getString(R.string.location_island)
        if (rgn == 7) {
            msg = getString(R.string.location_jeju)
        }

        val color =
            ContextCompat.getColor(this, com.melmero.commonlibrary.R.color.color_dark_keycolor)
        val dialog = AlertDialog.Builder(this)
            .setMessage(msg)
            .setPositiveButton(
                getString(R.string.positive_btn_confirm)
            ) { dialog, which ->
                onItemClicked(item)
            }
            .setNegativeButton(
                getString(R.string.negative_btn_cancel),
                null
            )
            .show()
        val textView = dialog.findViewById<TextView>(android.R.id.message)
        textView?.typeface = CommonFunction.getFontNomal(this)
        textView?.setLineSpacing(6 * resources.displayMetrics.scaledDensity, 1f)
        val btnPositive = dialog.findViewById<TextView>(android.R.id.button1)
        btnPositive?.typeface = CommonFunction.getFontNomal(this)
        btnPositive?.setTextColor(color)
        val btnNegative = dialog.findViewById<TextView>(android.R.id.button2)
        btnNegative?.typeface = CommonFunction.getFontNomal(this)
        btnNegative?.setTextColor(color)
    }

    private fun onItemClicked(item: AddressInfoModel) {
        // A row needs both code and fullRoad; rows without them, such as the default models added
        // before a reply, give a network error message instead.
        if (item.code.isNullOrEmpty() || item.fullRoad.isNullOrEmpty()) {
            val msg = getString(R.string.network_error_default)
            showErrorDialog(msg)
        } else {
            CommonRxBus.publish(CommonRxEvent.GetUserAddress(item.fullRoad ?: "", item.code ?: "", userType))
            finish()
        }
    }
}
