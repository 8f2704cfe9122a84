/*
 * Shows parcel carriers in up to three tabbed lists and swaps one ParcelListFragment at a time
 * into a single container as tabs change. onCreate gets inbound, outbound and invoice-based
 * recommended lists from the presenter, sorts the first two, builds tabs tagged 0, 1 and 2, and
 * passes each list to its fragment as JSON. The tab listener reads the tag to choose the fragment
 * and restyles the tab views. A search button opens ParcelCompanySearchActivity and closes this
 * screen when it returns result code 100.
 */
package com.melmero.commonlibrary.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentTransaction

import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.melmero.commonlibrary.CommonFunction
import com.melmero.commonlibrary.R
import com.melmero.commonlibrary.databinding.ActivityParcelSelectBinding
import com.melmero.commonlibrary.databinding.ViewTabListBinding
import com.melmero.commonlibrary.presentation.parcelcompanysearch.ParcelCompanySearchActivity
import com.melmero.commonlibrary.presentation.parcelselect.SelectContract
import com.melmero.commonlibrary.presentation.parcelselect.SelectPresenter
import com.melmero.commons.resolver.model.ParcelCompany

import java.util.Collections
import java.util.Comparator

class ParcelSelectActivity : NewBaseActivity(), SelectContract.View {

    private lateinit var binding: ActivityParcelSelectBinding
    private lateinit var presenter: SelectContract.Presenter

    private val SELECT_COMPANY_RESULT_CODE = 100
    /**
     * Registered in a property initializer, so it exists before the activity starts, as the
     * Activity Result API requires. Any other result code leaves this screen open.
     */
    private val activityResult: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == SELECT_COMPANY_RESULT_CODE) {
            finish()
        }
    }

    override fun getContext(): Context {
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView<ActivityParcelSelectBinding>(this, R.layout.activity_parcel_select)
        presenter = SelectPresenter(this)

        // A missing extra is passed on as an empty string rather than null.
        var invoiceNo = intent.getStringExtra("invoice") ?: ""

        setToolbar(binding.toolbar)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        val inboundList = presenter.getInboundList()
        val outboundList = presenter.getOutboundList()
        val recommendList = presenter.getRecommendList(invoiceNo)

        // Sorted by ascending sortId; the recommended list keeps the presenter's order.
        Collections.sort(inboundList, SortCompany())
        Collections.sort(outboundList, SortCompany())

        // With recommendations, the tab order is recommended (tag 2, drawn selected), inbound (0),
        // outbound (1). With none, inbound comes first and is drawn selected. The tag, not the
        // position, decides which fragment is shown.
        if (recommendList.size > 0) {
            binding.tabs.addTab(binding.tabs.newTab().setCustomView(createTabView("추천택배(${recommendList.size})", true)).setTag(2))
            binding.tabs.addTab(binding.tabs.newTab().setCustomView(createTabView("국내택배(${inboundList.size})")).setTag(0))
        } else {
            binding.tabs.addTab(binding.tabs.newTab().setCustomView(createTabView("국내택배(${inboundList.size})", true)).setTag(0))
        }
        binding.tabs.addTab(binding.tabs.newTab().setCustomView(createTabView("해외택배(${outboundList.size})")).setTag(1))

        // All three fragments are built once here and reused on every tab switch.
        val inboundJson = Gson().toJson(inboundList)
        val inboundFragment = ParcelListFragment.newInstance(inboundJson, true)

        val outboundJson = Gson().toJson(outboundList)
        val outboundFragment = ParcelListFragment.newInstance(outboundJson, true)

        val recommendJson = Gson().toJson(recommendList)
        val recommendFragment = ParcelListFragment.newInstance(recommendJson, false)

        // The listener is attached only after the tabs exist, so this first fragment is added
        // directly to match the tab drawn as selected.
        if (recommendList.size > 0) {
            supportFragmentManager.beginTransaction()
                .add(R.id.container, recommendFragment).commitAllowingStateLoss()
        } else {
            supportFragmentManager.beginTransaction()
                .add(R.id.container, inboundFragment).commitAllowingStateLoss()
        }

        binding.tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.customView?.let {
                    // Rebinds the tab's custom view to reach its text and background. This also
                    // sets a semibold font, which createTabView does not.
                    val binding = DataBindingUtil.bind<ViewTabListBinding>(it)
                    binding?.txtName?.typeface = CommonFunction.getFontSemibold(this@ParcelSelectActivity)
                    binding?.txtName?.setTextColor(ContextCompat.getColor(this@ParcelSelectActivity, R.color.color_dark_ffffff_non_change))
                    binding?.layoutItem?.background = ContextCompat.getDrawable(this@ParcelSelectActivity, R.drawable.bg_round_radius_8_keycolor)
                }
                var transaction: FragmentTransaction? = null
                // A null tab maps to -1, and that or any unknown tag builds no transaction.
                when (tab?.tag ?: -1) {
                    0 -> transaction = supportFragmentManager.beginTransaction().replace(R.id.container, inboundFragment)
                    1 -> transaction = supportFragmentManager.beginTransaction().replace(R.id.container, outboundFragment)
                    2 -> transaction = supportFragmentManager.beginTransaction().replace(R.id.container, recommendFragment)
                }
                // Lets the commit run even after instance state is saved, though the change may
                // then be lost on restore.
                transaction?.commitAllowingStateLoss()
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.customView?.let {
                    val binding = DataBindingUtil.bind<ViewTabListBinding>(it)
                    binding?.txtName?.typeface = CommonFunction.getFontNomal(this@ParcelSelectActivity)
                    binding?.txtName?.setTextColor(ContextCompat.getColor(this@ParcelSelectActivity, R.color.color_dark_212121_text))
                    binding?.layoutItem?.background = ContextCompat.getDrawable(this@ParcelSelectActivity, R.drawable.bg_border_bdbdbd_round_8dp)
                }
            }

            // Reselecting a tab leaves the current fragment in place.
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })

        binding.goParcelCompanySearch.setOnClickListener {
            val intent = Intent(this@ParcelSelectActivity, ParcelCompanySearchActivity::class.java)
            activityResult.launch(intent)
        }
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Inflates a detached tab view with both icons hidden. The selected flag changes only the text
     * color and background, not the font.
     */
    private fun createTabView(name: String, selected: Boolean = false): View {
        val binding = DataBindingUtil.inflate<ViewTabListBinding>(layoutInflater, R.layout.view_tab_list, null, false)
        binding.txtName.text = name
        binding.imgPeg.visibility = View.GONE
        binding.imgDot.visibility = View.GONE
        if (selected) {
            binding.txtName.setTextColor(ContextCompat.getColor(this@ParcelSelectActivity, R.color.color_dark_ffffff_non_change))
            binding.layoutItem.background = ContextCompat.getDrawable(this@ParcelSelectActivity, R.drawable.bg_round_radius_8_keycolor)
        }
        return binding.root
    }

    /**
     * Orders ParcelCompany items by ascending sortId. For example, sortIds 3 and 5 give a negative
     * result, so 3 comes first. A null on either side counts as equal.
     */
    class SortCompany : Comparator<Any> {

        override fun compare(p1: Any?, p2: Any?): Int {
            if (p1 == null || p2 == null) {
                return 0
            }

            // Any non-null element that is not a ParcelCompany throws ClassCastException here.
            val company1 = p1 as ParcelCompany
            val company2 = p2 as ParcelCompany

            return company1.sortId.compareTo(company2.sortId)
        }
    }
}
