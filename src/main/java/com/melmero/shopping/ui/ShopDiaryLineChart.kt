/*
 * Hosts a statistics screen with year and period spinners, two price texts, a line chart and a
 * list that holds either a shop adapter or a category adapter. It acts as the view half of
 * ChartContract: onCreateView builds a ChartPresenter, which then calls back into the setters,
 * price methods and data-set methods here. The loading dialog is shown during view creation and is
 * dismissed when either list adapter arrives. The chart must hold a LineData before data sets are
 * pushed in. The shop/category mode is kept in selectedShopBtn, which the presenter reads through
 * isSelectedShopButton.
 */
package com.melmero.shopping.ui

import android.app.Activity
import android.app.ProgressDialog
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ListPopupWindow
import android.widget.ListView
import android.widget.Spinner

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment

import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.melmero.log.SLog
import com.melmero.shopping.R
import app.binding.StatisticsBinding
import app.dashboard.CategoryListAdapter
import app.dashboard.MonthYearSpinnerAdapter
import app.dashboard.ShopPriceAdapter
import chart.ShopDiaryLineChartRenderer
import com.melmero.shopping.commons.ShoppingDiaryUtils
import com.melmero.shopping.ui.chart.ChartContract
import com.melmero.shopping.ui.chart.ChartPresenter

class ShopDiaryLineChart : Fragment(), ChartContract.View {
  /**
   * Labels for the x axis. The formatter indexes this list with the x value modulo its size, so
   * labels repeat every seven x positions.
   */
  private var xlineNames = ArrayList<String>()
  private var selectedShopBtn: Boolean = false  // 상점별 or 대분류별 버튼이 선택되었는지 판단. 상점별이 선택되면 TRUE.
  private lateinit var shopFragmentShopdiaryChartBinding : StatisticsBinding
  private lateinit var presenter: ChartPresenter
  /**
   * Created lazily by showProgressDialog and set back to null in onDestroyView, so a recreated
   * view builds a new dialog.
   */
  private var progressDialog: ProgressDialog? = null

  /**
   * Uses !!, so this throws when the fragment has no activity. checkActive can be used to test for
   * that first.
   */
  override fun getContext(): Activity {
    return activity!!
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    shopFragmentShopdiaryChartBinding = DataBindingUtil.inflate(inflater, R.layout.shop_fragment_shopdiary_chart, null, false)
    // onClickListener picks its branch by view id (shops, category, showAllDiaryBtn), not by which
    // binding field the listener was attached to.
    shopFragmentShopdiaryChartBinding.addButton.setOnClickListener(onClickListener)
    shopFragmentShopdiaryChartBinding.saveButton.setOnClickListener(onClickListener)
    shopFragmentShopdiaryChartBinding.filterLayout.setOnClickListener(onClickListener)

    // Shop mode is the default, which matches the first list request, makeShopList(true).
    selectedShopBtn = true

    presenter = ChartPresenter(this)

    // 로딩 보이기
    showProgressDialog()

    presenter.makeSpinnerAdapter()

    // addDataSet only adds a set when the chart already has a LineData, and this call installs
    // one, so it runs before the presenter is asked for the shop list.
    initChartView()

    // swallow clicks on the root view
    shopFragmentShopdiaryChartBinding.root.setOnClickListener {

    }

    presenter.makeShopList(true)

    return shopFragmentShopdiaryChartBinding.root
  }


  override fun onResume() {
    super.onResume()
    // Each time the fragment resumes, the presenter decides again whether to show the chart or the
    // empty layout.
    if (presenter != null)
      presenter.makeEmptyView()
  }

  override fun setYearAdapter(adapter: MonthYearSpinnerAdapter) {
    shopFragmentShopdiaryChartBinding.sortSpinner.adapter = adapter
    // The spinner starts on the adapter's current index. Both spinners share one listener, which
    // passes the spinner to the presenter so it can tell them apart.
    shopFragmentShopdiaryChartBinding.sortSpinner.setSelection(adapter.getCurrentIndex())
    shopFragmentShopdiaryChartBinding.sortSpinner.onItemSelectedListener = onItemClickListener
  }

  override fun setMonthAdapter(adapter: MonthYearSpinnerAdapter) {
    // Reaches the Spinner's private popup by reflection to cap the dropdown at 500 pixels. If the
    // field is missing, is not a ListPopupWindow, or cannot be accessed, the stack trace is
    // printed and the spinner keeps its default height.
    try {
      val field = Spinner::class.java.getDeclaredField("mPopup")
      field.isAccessible = true

      val mPopup = field.get(shopFragmentShopdiaryChartBinding.periodSpinner) as ListPopupWindow

      // 높이 설정 (픽셀 단위)
      mPopup.height = 500
    } catch (e: NoClassDefFoundError) {
      e.printStackTrace()
    } catch (e: ClassCastException) {
      e.printStackTrace()
    } catch (e: NoSuchFieldException) {
      e.printStackTrace()
    } catch (e: IllegalAccessException) {
      e.printStackTrace()
    }


    shopFragmentShopdiaryChartBinding.periodSpinner.adapter = adapter
    shopFragmentShopdiaryChartBinding.periodSpinner.setSelection(adapter.getCurrentIndex())
    shopFragmentShopdiaryChartBinding.periodSpinner.onItemSelectedListener = onItemClickListener
  }


  override fun showPrePrice(price: String) {
    // The presenter sends preformatted strings, and they are shown unchanged.
    shopFragmentShopdiaryChartBinding.maxText.text = price
  }

  override fun showTotalPrice(price: String) {
    shopFragmentShopdiaryChartBinding.minText.text = price
  }


  override fun setCategoryListAdapter(adapter: CategoryListAdapter) {
    // Shop and category adapters replace each other in the same ListView, so the height is
    // recomputed for the new row count.
    shopFragmentShopdiaryChartBinding.listView.adapter = adapter
    setListViewHeightbasedOnChilderen(shopFragmentShopdiaryChartBinding.listView)

    // 로딩 숨기기
    hideProgressDialog()
  }

  override fun setShopListAdapter(adapter: ShopPriceAdapter) {
    shopFragmentShopdiaryChartBinding.listView.adapter = adapter
    setListViewHeightbasedOnChilderen(shopFragmentShopdiaryChartBinding.listView)

    // 로딩 숨기기
    hideProgressDialog()
  }

  private val onItemClickListener = object : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, position: Int, id: Long) {
      // The adapter view is force-unwrapped before it is passed on, so a null here throws.
      presenter.onItemSelectedListed(adapterView!!, position)
    }

    override fun onNothingSelected(adapterView: AdapterView<*>?) {

    }
  }


  private fun initChartView() {
    // Seven labels cover x positions 0 to 6. For example, x = 3 shows "15", x = 6 shows "31", and
    // x = 7 wraps back to "1".
    xlineNames.add("1")
    xlineNames.add("5")
    xlineNames.add("10")
    xlineNames.add("15")
    xlineNames.add("20")
    xlineNames.add("25")
    xlineNames.add("31")


    shopFragmentShopdiaryChartBinding.lineChart.setDrawGridBackground(false)

    shopFragmentShopdiaryChartBinding.lineChart.setDescription(null)

    shopFragmentShopdiaryChartBinding.lineChart.setDrawBorders(false)
    shopFragmentShopdiaryChartBinding.lineChart.setBorderWidth(0f)
    // "#00000000" has zero alpha, so the border and grid background draw as fully transparent.
    shopFragmentShopdiaryChartBinding.lineChart.setBorderColor(Color.parseColor("#00000000"))

    shopFragmentShopdiaryChartBinding.lineChart.setTouchEnabled(false)

    // 차트 zoom in out 비활성화
    shopFragmentShopdiaryChartBinding.lineChart.setPinchZoom(false)
    shopFragmentShopdiaryChartBinding.lineChart.setDragEnabled(false)
    shopFragmentShopdiaryChartBinding.lineChart.setScaleEnabled(false)

    //형광 마커 비활성화.
    shopFragmentShopdiaryChartBinding.lineChart.setDrawMarkers(false)

    shopFragmentShopdiaryChartBinding.lineChart.setGridBackgroundColor(Color.parseColor("#00000000"))
    //배경색

    shopFragmentShopdiaryChartBinding.lineChart.setHighlightPerTapEnabled(true)
    //Chart 선택했을 때 동작할 것인지


    val yaxis = shopFragmentShopdiaryChartBinding.lineChart.getAxisLeft()
    yaxis.setEnabled(true)

    val xAxis = shopFragmentShopdiaryChartBinding.lineChart.getXAxis()
    xAxis.setPosition(XAxis.XAxisPosition.BOTTOM)
    // Zero dash and space lengths, with the granularity of 1 below, keep one label per whole x
    // value.
    xAxis.enableGridDashedLine(0f, 0f, 0f)
    xAxis.setAxisMinimum(0f)
    xAxis.setGranularityEnabled(true)
    xAxis.setGranularity(1f)
    xAxis.setValueFormatter(object : IAxisValueFormatter {
      override fun getFormattedValue(value: Float, axis: AxisBase?): String {
        return xlineNames[value.toInt() % xlineNames.size]
      }
    })
    xAxis.setDrawAxisLine(false)
    xAxis.setDrawLabels(true)
    xAxis.setLabelCount(xlineNames.size)
    xAxis.setTextColor(Color.parseColor("#b3b3b3"))

    val yAxis = shopFragmentShopdiaryChartBinding.lineChart.getAxisLeft()
    yAxis.setEnabled(false)


    val yAxis2 = shopFragmentShopdiaryChartBinding.lineChart.getAxisRight()
    yAxis2.setEnabled(true)
    yAxis2.enableGridDashedLine(0f, 0f, 0f)
    // The right axis starts at zero with no bottom space, so the lowest value sits on the
    // baseline.
    yAxis2.setAxisMinimum(0f)
    yAxis2.setDrawAxisLine(false)
    yAxis2.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART)
    yAxis2.setTextColor(Color.parseColor("#b3b3b3"))
    yAxis2.setSpaceBottom(0f)

    // add empty data
    shopFragmentShopdiaryChartBinding.lineChart.data = LineData()


    // clearValues removes any data sets but keeps the LineData object, so later addDataSet calls
    // still find non-null data.
    shopFragmentShopdiaryChartBinding.lineChart.clearValues()
  }

  override fun checkActive(): Boolean? {
    // Never returns null despite the nullable return type. It is true only while the fragment has
    // an activity and is not detached.
    return !isDetached && activity != null
  }

  override fun clearValue() {
    shopFragmentShopdiaryChartBinding.lineChart.clearValues()
  }

  override fun clearDataSet() {
    // Removes the sets in place without redrawing. The chart reflects this at the next
    // notifyDataSetChanged and invalidate, as done in chartLineSetting.
    val data = shopFragmentShopdiaryChartBinding.lineChart.data as LineData?
    if (data != null) {
      val set_data = data.dataSets

      if (set_data.size > 0)
        set_data.clear()
    }
  }

  /**
   * Builds one styled line from the entries and appends it to the chart data. It does nothing when
   * the chart has no LineData.
   */
  override fun addDataSet(entryList: ArrayList<Entry>, label: String?, isActive: Boolean, isGuide: Boolean) {
    val data = shopFragmentShopdiaryChartBinding.lineChart.data as LineData?

    if (data != null) {
      val entryDataSet = LineDataSet(entryList, label)
      entryDataSet.setAxisDependency(YAxis.AxisDependency.LEFT)


      if (isGuide)
        entryDataSet.setLineWidth(1f)
      else
        entryDataSet.setLineWidth(1.5f)


      entryDataSet.setCircleRadius(3.5f)

      // active sets are blue, inactive ones grey, guide sets light grey
      var color = Color.parseColor("#03a9f4")
      if (!isActive)
        color = Color.parseColor("#d2d2d2")
      if (isGuide)
        color = Color.parseColor("#e1e1e1")
      entryDataSet.setColor(color)


      // The line colour is reused for the circles. For a guide set it becomes transparent, and so
      // does the hole, which hides the points and leaves only the line.
      if (isGuide)
        color = Color.parseColor("#00000000")
      entryDataSet.setCircleColor(color)
      if (isGuide)
        entryDataSet.setCircleHoleColor(color)
      else
        entryDataSet.setCircleHoleColor(Color.WHITE)

      entryDataSet.setHighLightColor(Color.BLACK)
      entryDataSet.setValueTextSize(10f)
      entryDataSet.setDrawValues(false)
      // Value labels are turned off above, so this colour only matters if drawing values is
      // enabled again.
      entryDataSet.setValueTextColor(color)
      entryDataSet.enableDashedHighlightLine(10f, 5f, 0f)


      entryDataSet.setDrawFilled(false)

      if (isGuide) {
        entryDataSet.setDrawHorizontalHighlightIndicator(false)
        entryDataSet.setDrawVerticalHighlightIndicator(false)
        entryDataSet.setValueFormatter(null)
      } else {
        entryDataSet.setDrawHorizontalHighlightIndicator(true)
        entryDataSet.setDrawVerticalHighlightIndicator(true)
        entryDataSet.setHighlightEnabled(true)
      }

      data.addDataSet(entryDataSet)
      // Recomputes the LineData bounds only. The chart view itself is notified in
      // chartLineSetting.
      data.notifyDataChanged()
    }
  }


  override fun isSelectedShopButton(): Boolean {
    return selectedShopBtn
  }

  /**
   * Hides the right axis labels and grid and disables the legend. It then installs a fresh
   * ShopDiaryLineChartRenderer with the given day range on every call, and redraws.
   */
  override fun chartLineSetting(startDay: Int, endDay: Int) {
    val yAxis = shopFragmentShopdiaryChartBinding.lineChart.getAxisLeft()
    yAxis.setDrawLabels(true)
    yAxis.setDrawAxisLine(false)
    yAxis.setDrawGridLines(false)
    yAxis.setDrawZeroLine(true)


    val xAxis = shopFragmentShopdiaryChartBinding.lineChart.getXAxis()
    xAxis.setDrawAxisLine(false)
    xAxis.setDrawGridLines(false)
    xAxis.setDrawLabels(true)

    val rightYAxis = shopFragmentShopdiaryChartBinding.lineChart.getAxisRight()
    rightYAxis.setDrawGridLines(false)
    rightYAxis.setDrawAxisLine(false)
    rightYAxis.setDrawZeroLine(false)
    rightYAxis.setDrawLabels(false)


    val legend = shopFragmentShopdiaryChartBinding.lineChart.legend
    legend.setEnabled(false)
    legend.setForm(Legend.LegendForm.LINE)
    legend.setFormSize(40f)


    shopFragmentShopdiaryChartBinding.lineChart.setRenderer(ShopDiaryLineChartRenderer(activity,
        shopFragmentShopdiaryChartBinding.lineChart, shopFragmentShopdiaryChartBinding.lineChart.animator, shopFragmentShopdiaryChartBinding.lineChart
        .viewPortHandler,
        startDay, endDay))

    shopFragmentShopdiaryChartBinding.lineChart.notifyDataSetChanged()


    // 그래프 표시 갯수
    shopFragmentShopdiaryChartBinding.lineChart.setVisibleXRangeMaximum(6f)
    shopFragmentShopdiaryChartBinding.lineChart.invalidate()


    // After each redraw, the scroll view is returned to its top.
    shopFragmentShopdiaryChartBinding.scrollView.fullScroll(View.FOCUS_UP)
  }

  override fun makeEmptyView(onlyEmpty: Boolean) {
    // chartLayout and scrollView are mutually exclusive: true shows only scrollView, and false
    // shows only chartLayout.
    if (onlyEmpty) {
      shopFragmentShopdiaryChartBinding.chartLayout.visibility = View.GONE
      shopFragmentShopdiaryChartBinding.scrollView.visibility = View.VISIBLE
    } else {
      shopFragmentShopdiaryChartBinding.chartLayout.visibility = View.VISIBLE
      shopFragmentShopdiaryChartBinding.scrollView.visibility = View.GONE
    }
  }

  override fun showProgressDialog() {
    // The dialog is built once per view and shown only if not already showing. Both steps are
    // skipped when there is no activity.
    if (activity != null && progressDialog == null) {
      progressDialog = ProgressDialog(context)
      progressDialog!!.setMessage("정보 수집중 입니다. 잠시만 기다려주세요.")
    }

    if (activity != null && progressDialog != null && !progressDialog!!.isShowing) {
      progressDialog!!.show()
    }
  }

  override fun onDestroyView() {
    // The dialog is dismissed before the view goes away so its window does not outlive the
    // fragment. Clearing the field forces a new dialog with the next context.
    progressDialog?.dismiss()
    progressDialog = null
    super.onDestroyView()
  }

  private fun hideProgressDialog() {
    // Only dismisses the dialog. The instance stays for reuse by the next showProgressDialog.
    if (activity != null && progressDialog != null && progressDialog!!.isShowing) {
      progressDialog!!.dismiss()
    }
  }

  private val onClickListener = View.OnClickListener { v ->

    val shopSelectColor = Color.parseColor("#03a9f4")
    val shopUnSelectColor = Color.parseColor("#aaaaaa")

    // Sets the mode flag before calling the presenter, so isSelectedShopButton already reports the
    // new mode during that call. Then the two buttons swap their select/normal backgrounds and
    // blue/grey text.
    if (v?.id == R.id.shops) {
      selectedShopBtn = true
      presenter.onShopButtonClick()
      shopFragmentShopdiaryChartBinding.addButton.setBackgroundResource(R.drawable.btn_diary_select)
      shopFragmentShopdiaryChartBinding.addButton.setTextColor(shopSelectColor)
      shopFragmentShopdiaryChartBinding.saveButton.setBackgroundResource(R.drawable.btn_diary_normal)
      shopFragmentShopdiaryChartBinding.saveButton.setTextColor(shopUnSelectColor)
    } else if (v?.id == R.id.category) {
      selectedShopBtn = false
      presenter.onCategotyButtonClick()
      shopFragmentShopdiaryChartBinding.addButton.setBackgroundResource(R.drawable.btn_diary_normal)
      shopFragmentShopdiaryChartBinding.saveButton.setBackgroundResource(R.drawable.btn_diary_select)
      shopFragmentShopdiaryChartBinding.saveButton.setTextColor(shopSelectColor)
      shopFragmentShopdiaryChartBinding.addButton.setTextColor(shopUnSelectColor)
    } else if (v?.id == R.id.showAllDiaryBtn) {
      // Opens the diary list with fixed extras, which are passed as they stand.
      val intent = Intent(activity, ShopDiaryListActivity::class.java)
      intent.putExtra("categoryname", "전체")
      intent.putExtra("month", 0)
      intent.putExtra("shop", "00")
      intent.putExtra("index", 0)
      startActivity(intent)

    }
  }


  private fun initListView() {
    shopFragmentShopdiaryChartBinding.listView.dividerHeight = 0
  }


  private fun setListViewHeightbasedOnChilderen(listView: ListView) {
    // A missing adapter leaves the height unchanged, while an empty one makes it zero.
    val listAdapter = listView.adapter ?: return
    val listViewDip = ShoppingDiaryUtils.dpToPx(activity, 56)
    // Assumes every row is exactly 56dp tall. At a density of 2, each row is 112px, so 4 rows give
    // 448px.
    val totalHeight = listViewDip * listAdapter.count

    val params = listView.layoutParams

    // Adds one divider between each pair of rows. With a 2px divider, 4 rows give 448 + 2×3 =
    // 454px, and maxOf keeps the divider term at zero for an empty list.
    params.height = totalHeight + (listView.dividerHeight * maxOf(listAdapter.count - 1, 0))
    listView.layoutParams = params
    listView.requestLayout()
    SLog.e("listCount : " + listAdapter.count)
    SLog.e("rawSize : $listViewDip")
    SLog.e("totalHeight : $totalHeight")
    SLog.e("list Params height : " + params.height)
    // The reported height still reflects the previous layout, since requestLayout only schedules a
    // new pass.
    SLog.e("list height : " + listView.height)
  }
}
