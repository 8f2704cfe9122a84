package com.melmero.smartparcel.presentation.shopdiary

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.ShopCalendarBinding
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.melmero.commonlibrary.CommonFunction
import com.melmero.commonlibrary.presentation.SmartParcelFragment
import com.melmero.shopping.ShoppingDiaryManager
import com.melmero.shopping.domain.usecase.GetReceiveGiftCountUseCase
import com.melmero.shopping.domain.usecase.PurchaseInfoUseCase
import com.melmero.shopping.domain.usecase.SendGiftCountUseCase
import com.melmero.shopping.domain.usecase.ShopLoginUseCase
import com.melmero.shopping.presentation.ShopDiaryKakaoGiftActivity
import com.melmero.shopping.ui.ShopDiaryListActivity
import com.melmero.smartparcel.R
import com.melmero.smartparcel.db.GiftDatabaseRepository
import com.melmero.smartparcel.db.PurchaseDatabaseRepository
import com.melmero.smartparcel.presentation.shopdiary.adapter.PurchaseRankingAdapter
import com.melmero.commonlibrary.presentation.NewBaseActivity
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Tab 2, the shopping diary: a month's purchases ranked by shop with the month's total, the daily
 * amounts of this and the previous month, and the gifts of the messenger shop, loaded through
 * ShopDiaryVm. A ranked shop opens its purchase list.
 */
class ShopDiaryFragment : SmartParcelFragment() {

    lateinit var binding: ShopCalendarBinding
    private var viewModel: ShopDiaryVm? = null
    private val month: Calendar = Calendar.getInstance()
    private val rankings = ArrayList<PurchaseRankingAdapter.Ranking>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.activity_shop_diary, container, false)
        (activity as? NewBaseActivity)?.let {
            it.setToolbar(binding.toolbar)
            it.setSupportActionBar(binding.toolbar)
        }
        binding.toolbar.title = "쇼핑다이어리"
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.lifecycleOwner = viewLifecycleOwner
        val context = requireContext()
        val purchaseDatabaseRepository = PurchaseDatabaseRepository(context)
        viewModel = ShopDiaryVm(
            ShopLoginUseCase(ShoppingDiaryManager.getAccountDBAdapter()),
            GetReceiveGiftCountUseCase(GiftDatabaseRepository.getInstance(context)),
            PurchaseInfoUseCase(purchaseDatabaseRepository),
            SendGiftCountUseCase(purchaseDatabaseRepository))

        binding.summaryPanel.titleText.text = "이달의 쇼핑"
        binding.summaryPanel.hintText.text = "이번 달 구매 내역이 없습니다."
        binding.summaryPanel.dateRecycler.layoutManager = LinearLayoutManager(context)
        binding.summaryPanel.dateRecycler.adapter = PurchaseRankingAdapter(false, rankings, ShopSelectionHandler(this))
        binding.actionPanel.setValue(0)
        binding.calendarNav.prevButton.setOnClickListener { moveMonth(-1) }
        binding.calendarNav.nextButton.setOnClickListener { moveMonth(1) }
        binding.dayList.setShowGift(true)
        // as the chart fragment's gift panel: the received gifts' screen, and the sent gifts' purchase list
        binding.dayList.layoutReceiveGift.setOnClickListener { startActivity(Intent(context, ShopDiaryKakaoGiftActivity::class.java)) }
        binding.dayList.layoutSendGift.setOnClickListener {
            startActivity(Intent(context, ShopDiaryListActivity::class.java).putExtra("categoryname", "카카오톡 보낸 선물")
                .putExtra("month", 0).putExtra("currentDate", "").putExtra("shop", "52").putExtra("index", 0))
        }

        setupObservers()
        load()
    }

    private fun setupObservers() {
        val vm = viewModel ?: return
        vm.monthlyPurchaseRanking.observe(viewLifecycleOwner) { ranking ->
            rankings.clear()
            rankings.addAll(ranking.first)
            binding.summaryPanel.dateRecycler.adapter?.notifyDataSetChanged()
            binding.summaryPanel.setHidden(rankings.isEmpty())
            binding.summaryPanel.dateText.text = "₩ ${CommonFunction.getFormattedPrice(ranking.second)}"
        }
        vm.chartData.observe(viewLifecycleOwner) { amounts ->
            binding.actionPanel.textFirst.text = "이번 달 ₩ ${CommonFunction.getFormattedPrice(amounts.second.sum())}"
            binding.actionPanel.textSecond.text = "지난 달 ₩ ${CommonFunction.getFormattedPrice(amounts.first.sum())}"
            // as the chart screens: last month, then this month, as running totals through day 1, 5, 10, ... 31
            binding.actionPanel.chart.data = LineData().apply {
                listOf(amounts.first to "지난달", amounts.second to "이번달").forEach { (days, label) ->
                    addDataSet(LineDataSet(listOf(1, 5, 10, 15, 20, 25, 31).mapIndexed { i, day -> Entry(i.toFloat(), days.take(day).sum().toFloat()) }, label))
                }
            }
        }
        vm.kakaoGiftCount.observe(viewLifecycleOwner) { count ->
            // "-1": no gift account is connected, so the panel asks to connect one instead of counts
            binding.dayList.setShowGift(count.first != "-1")
            binding.dayList.txtReceiveNumber.text = count.first
            binding.dayList.txtSendNumber.text = count.second
        }
        vm.kakaoLoginTime.observe(viewLifecycleOwner) { time ->
            binding.dayList.txtUpdate.text = time
        }
    }

    private fun moveMonth(amount: Int) {
        month.add(Calendar.MONTH, amount)
        load()
    }

    private fun load() {
        val vm = viewModel ?: return
        binding.calendarNav.label.text = SimpleDateFormat("yyyy년 MM월", Locale.KOREA).format(month.time)
        // The queries take the month's last day: they match purchase dates from the 1st up to it.
        val date = lastDayOf(month)
        val previous = (month.clone() as Calendar).apply { add(Calendar.MONTH, -1) }
        vm.getPurchaseList(date, date)
        vm.getLineChartData(lastDayOf(previous), date)
        vm.requestKakaoGiftCount()
        vm.requestKakaoLoginTime()
    }

    private fun lastDayOf(calendar: Calendar): String {
        val end = (calendar.clone() as Calendar).apply { set(Calendar.DAY_OF_MONTH, getActualMaximum(Calendar.DAY_OF_MONTH)) }
        return SimpleDateFormat("yyyy-MM-dd", Locale.KOREA).format(end.time)
    }

    override fun canGoBack(): Boolean = false

    override fun goBack() {
    }

    override fun refreshList(change_type: Int) {
        load()
    }

    override fun refreshUsingUserID(userId: String?) {
        load()
    }

    override fun showTrackingView(pnid: Long) {
    }
}
