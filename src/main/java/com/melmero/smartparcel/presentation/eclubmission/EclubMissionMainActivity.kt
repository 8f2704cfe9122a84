/*
 * Shows a two-column grid of missions with four filter tabs, a point total and scroll-driven
 * paging. onCreate builds the presenter from a repository and use case, then wires the tab clicks
 * and the scroll listener. onResume resets to the first page of the all tab and asks the presenter
 * for the full list. The presenter answers through setMissionView, setFilteredMissionView or
 * showErrorDialog. The fields nowPage, isLoading and selectedTab are shared by the scroll
 * listener, the tab listener and the render callback, and they decide whether a result replaces
 * the grid or is appended to it.
 */
package com.melmero.smartparcel.presentation.eclubmission

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import app.databinding.ScrollRecyclerBinding
import com.melmero.commonlibrary.CommonFunction
import com.melmero.commonlibrary.http.ErrorRepository
import com.melmero.shopping.ui.BaseActionBarActivity
import com.melmero.smartparcel.R
import com.melmero.smartparcel.data.EclubDataRepository
import com.melmero.smartparcel.domain.model.EmoneyMissionDetail
import com.melmero.smartparcel.domain.usecase.eclub.GetTnkMissionListUseCase
import com.melmero.smartparcel.presentation.eclubmissiondetail.EclubMissionDetailActivity

class EclubMissionMainActivity : BaseActionBarActivity(), EclubMissionContract.View {

    private lateinit var binding: ScrollRecyclerBinding
    private lateinit var presenter: EclubMissionContract.Presenter
    private var adId: String = ""
    /**
     * Assigned first in onResume. Reading it earlier, for example from the scroll listener, throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var selectedTab: EclubMissionContract.TabState
    /**
     * Blocks repeated page requests while one is outstanding. The scroll listener sets it, and
     * setFilteredMissionView or onResume clears it.
     */
    private var isLoading = false
    /**
     * Zero-based page of the current tab. At 0 a result replaces the adapter; above 0 it is
     * appended to the existing one.
     */
    private var nowPage = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_emoney_mission_main)
        val eclubDataRepository = EclubDataRepository()
        val errorRepository = ErrorRepository.getInstance()!!
        val useCase = GetTnkMissionListUseCase(eclubDataRepository, errorRepository)
        // The presenter holds this activity as its view, so results come back through the
        // EclubMissionContract.View methods below.
        presenter = EclubMissionPresenter(this, useCase)

        title = getString(R.string.emoney_mission_main_title)
        setToolbar(binding.toolbar)
        setSupportActionBar(binding.toolbar)
        setMyActionBar(supportActionBar)

        // Falls back to an empty string when the extra is absent. The value is sent with every
        // mission list request and passed on to the detail screen.
        adId = intent.getStringExtra("adId") ?: ""

        binding.toolbarBinding.tabAll.setOnClickListener(listener)
        binding.toolbarBinding.tabSubscribe.setOnClickListener(listener)
        binding.toolbarBinding.tabEnterMission.setOnClickListener(listener)
        binding.toolbarBinding.tabAppLaunch.setOnClickListener(listener)

        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.layoutManager = GridLayoutManager(this, 2)

        // Load the next page once the scroll view reaches the bottom of its content
        binding.scrollView.setOnScrollChangeListener(View.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            val scrollView = v as NestedScrollView
            val view = scrollView.getChildAt(0)
            // Example: child bottom 3000, scroll view height 800 and scrollY 2200 give diff 0, so
            // the next page loads. At scrollY 2100, diff is 100 and nothing happens.
            val diff = view.bottom - (scrollView.height + scrollY)
            if (diff <= 0) {
                if (!isLoading) {
                    isLoading = true
                    // Incremented before the request, so the first scroll after the initial load
                    // asks for page 1.
                    nowPage++
                    when (selectedTab) {
                        EclubMissionContract.TabState.TAB_ALL -> {
                            presenter.getFilteredList(EclubMissionContract.TabState.TAB_ALL, nowPage)
                        }
                        EclubMissionContract.TabState.TAB_SUBS -> {
                            presenter.getFilteredList(EclubMissionContract.TabState.TAB_SUBS, nowPage)
                        }
                        EclubMissionContract.TabState.TAB_MISSION -> {
                            presenter.getFilteredList(EclubMissionContract.TabState.TAB_MISSION, nowPage)
                        }
                        EclubMissionContract.TabState.TAB_LAUNCH -> {
                            // The launch tab fetches nothing. Rendering an empty list directly
                            // still clears isLoading, so later scrolls are not stuck.
                            setFilteredMissionView(EclubMissionContract.TabState.TAB_LAUNCH, arrayListOf())
                        }
                    }
                }
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.dispose()
    }

    override fun onResume() {
        super.onResume()
        // Shows the loading indicator until the next setFilteredMissionView call hides it.
        binding.setHideLoading(false)
        val userId = CommonFunction.getUserId(this)
        val phoneNo = CommonFunction.getPhoneNo(this)
        // Every resume, including a return from the detail screen, drops the current tab and
        // paging and reloads the all tab from page 0.
        nowPage = 0
        isLoading = false
        selectedTab = EclubMissionContract.TabState.TAB_ALL
        presenter.getMissionList(adId, userId, phoneNo)
    }

    /**
     * The page resets and a new request is made only when the tab actually changes, and always
     * for page 0.
     */
    private val listener = View.OnClickListener { v ->
        when(v.id) {
            R.id.tab_all -> {
                if (selectedTab != EclubMissionContract.TabState.TAB_ALL) {
                    nowPage = 0
                    selectedTab = EclubMissionContract.TabState.TAB_ALL
                    presenter.getFilteredList(EclubMissionContract.TabState.TAB_ALL, 0)
                }
            }
            R.id.tab_subscribe -> {
                if (selectedTab != EclubMissionContract.TabState.TAB_SUBS) {
                    nowPage = 0
                    selectedTab = EclubMissionContract.TabState.TAB_SUBS
                    presenter.getFilteredList(EclubMissionContract.TabState.TAB_SUBS, 0)
                }
            }
            R.id.tab_enter_mission -> {
                if (selectedTab != EclubMissionContract.TabState.TAB_MISSION) {
                    nowPage = 0
                    selectedTab = EclubMissionContract.TabState.TAB_MISSION
                    presenter.getFilteredList(EclubMissionContract.TabState.TAB_MISSION, 0)
                }
            }
            R.id.tab_app_launch -> {
                if (selectedTab != EclubMissionContract.TabState.TAB_LAUNCH) {
                    nowPage = 0
                    selectedTab = EclubMissionContract.TabState.TAB_LAUNCH
                    setFilteredMissionView(EclubMissionContract.TabState.TAB_LAUNCH, arrayListOf())
                }
            }
        }
    }

    /**
     * Result of the initial getMissionList call. It is always rendered under the all tab, and
     * because onResume set nowPage to 0, the grid is replaced.
     */
    override fun setMissionView(point: String, items: ArrayList<EmoneyMissionDetail>) {
        binding.toolbarBinding.pointText.text = point
        setFilteredMissionView(EclubMissionContract.TabState.TAB_ALL, items)
    }

    override fun setFilteredMissionView(
        type: EclubMissionContract.TabState,
        items: ArrayList<EmoneyMissionDetail>
    ) {
        // The indicator is hidden and isLoading is cleared before rendering, so an empty page
        // still unblocks further scrolling.
        binding.setHideLoading(true)
        isLoading = false
        when(type) {
            EclubMissionContract.TabState.TAB_ALL -> {
                setSelectedCard(binding.toolbarBinding.tabAll)
                setUnselectedCard(
                    arrayListOf(
                        binding.toolbarBinding.tabSubscribe,
                        binding.toolbarBinding.tabEnterMission,
                        binding.toolbarBinding.tabAppLaunch
                    )
                )
                // nowPage is read when the result arrives, not when it was requested. A tab change
                // resets it to 0, so the first page of a new tab replaces the adapter.
                if (nowPage == 0) {
                    binding.recyclerView.adapter = EclubMissionAdapter(items) {data ->
                        goDetailActivity(data)
                    }
                } else {
                    addAdapterItems(items)
                }
            }
            EclubMissionContract.TabState.TAB_SUBS -> {
                setSelectedCard(binding.toolbarBinding.tabSubscribe)
                setUnselectedCard(
                    arrayListOf(
                        binding.toolbarBinding.tabAll,
                        binding.toolbarBinding.tabEnterMission,
                        binding.toolbarBinding.tabAppLaunch
                    )
                )
                if (nowPage == 0) {
                    binding.recyclerView.adapter = EclubMissionAdapter(items) {data ->
                        goDetailActivity(data)
                    }
                } else {
                    addAdapterItems(items)
                }
            }
            EclubMissionContract.TabState.TAB_MISSION -> {
                setSelectedCard(binding.toolbarBinding.tabEnterMission)

                setUnselectedCard(
                    arrayListOf(
                        binding.toolbarBinding.tabAll,
                        binding.toolbarBinding.tabSubscribe,
                        binding.toolbarBinding.tabAppLaunch
                    )
                )
                if (nowPage == 0) {
                    binding.recyclerView.adapter = EclubMissionAdapter(items) {data ->
                        goDetailActivity(data)
                    }
                } else {
                    addAdapterItems(items)
                }
            }
            EclubMissionContract.TabState.TAB_LAUNCH -> {
                setSelectedCard(binding.toolbarBinding.tabAppLaunch)

                setUnselectedCard(
                    arrayListOf(
                        binding.toolbarBinding.tabAll,
                        binding.toolbarBinding.tabSubscribe,
                        binding.toolbarBinding.tabEnterMission
                    )
                )
                // Whatever items or page arrive, the launch tab always shows an empty grid whose
                // click handler does nothing.
                binding.recyclerView.adapter = EclubMissionAdapter(arrayListOf()) {data -> }
            }
        }
    }

    private fun addAdapterItems(list: ArrayList<EmoneyMissionDetail>) {
        // The safe cast makes this a no-op when no EclubMissionAdapter is attached yet.
        val adapter = (binding.recyclerView.adapter as? EclubMissionAdapter)
        adapter?.let {
            val startIndex = it.itemCount
            it.addData(list)
            // Example: 10 existing items plus 6 new ones call notifyItemRangeInserted(10, 6). An
            // empty list notifies a range of 0.
            it.notifyItemRangeInserted(startIndex, it.itemCount - startIndex)
        }
    }

    private fun goDetailActivity(detail: EmoneyMissionDetail) {
        // Read from this activity's own launching intent before the local intent below shadows the
        // property. It is null when that extra was not supplied, and it is forwarded as is.
        val enuriId = intent.getStringExtra("enuriId")
        // The detail screen receives the launcher's enuriId, the tapped mission and the adId used
        // for this list.
        val intent = Intent(this@EclubMissionMainActivity, EclubMissionDetailActivity::class.java)
        intent.putExtra("enuriId", enuriId)
        intent.putExtra("data", detail)
        intent.putExtra("adId", adId)
        startActivity(intent)
    }

    /**
     * Applies the selected tab style: the selected background, the key text colour and the
     * semibold font.
     */
    private fun setSelectedCard(tabSelected: TextView) {
        tabSelected.background = ContextCompat.getDrawable(
            this@EclubMissionMainActivity,
            R.drawable.bg_emoney_mission_tab_selected
        )
        tabSelected.setTextColor(
            ContextCompat.getColor(
                this@EclubMissionMainActivity,
                com.melmero.commonlibrary.R.color.color_dark_keycolor
            )
        )
        tabSelected.typeface = CommonFunction.getFontSemibold(this)
    }

    /**
     * Applies the unselected style to each given tab, so every render restyles all four tabs.
     */
    private fun setUnselectedCard(tabUnselected: ArrayList<TextView>) {
        tabUnselected.forEach {
            it.background = ContextCompat.getDrawable(
                this@EclubMissionMainActivity,
                R.drawable.bg_emoney_mission_tab_unselected
            )
            it.setTextColor(
                ContextCompat.getColor(
                    this@EclubMissionMainActivity,
                    com.melmero.commonlibrary.R.color.color_dark_ffffff_non_change
                )
            )
            it.typeface = CommonFunction.getFontNomal(this)
        }
    }

    override fun showErrorDialog() {
        // The dialog shows the no-mission message, and confirming closes this screen.
        val dialog = AlertDialog.Builder(this)
            .setMessage(getString(R.string.emoney_no_mission))
            .setPositiveButton("확인") { dialog, which -> finish() }
            .show()
        val color = ContextCompat.getColor(this, com.melmero.commonlibrary.R.color.color_dark_keycolor)

        // The message and button views are looked up after show(), because an AlertDialog creates
        // its content views only once it is shown. The safe calls skip styling if a view is
        // missing.
        dialog.findViewById<TextView>(android.R.id.message)?.run {
            typeface = CommonFunction.getFontNomal(this@EclubMissionMainActivity)
        }
        dialog.findViewById<TextView>(android.R.id.message)?.run {
            // Adds 6 sp of extra line spacing, converted to pixels. For example, a scaledDensity
            // of 3 gives 18 px.
            setLineSpacing(6 * this@EclubMissionMainActivity.resources.displayMetrics.scaledDensity, 1f)
        }
        // android.R.id.button1 is the positive button, here the confirm button that finishes the
        // activity.
        dialog.findViewById<TextView>(android.R.id.button1)?.run {
            typeface = CommonFunction.getFontNomal(this@EclubMissionMainActivity)
        }
        dialog.findViewById<TextView>(android.R.id.button1)?.run {
            setTextColor(color)
        }
    }
}
