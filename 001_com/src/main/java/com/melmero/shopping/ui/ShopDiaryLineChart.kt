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

import com.github.mikephil.charting.data.Entry
import com.melmero.log.SLog
import com.melmero.shopping.R
import com.melmero.shopping.databinding.ShopFragmentShopdiaryChartBinding
import com.melmero.shopping.f.m
import com.melmero.shopping.f.q
import com.melmero.shopping.ui.chart.ChartContract
import com.melmero.shopping.ui.chart.ChartPresenter

import d.c.a.a.c.a
import d.c.a.a.c.e_2
import d.c.a.a.c.h_2
import d.c.a.a.c.i_2
import d.c.a.a.d.d_2

class ShopDiaryLineChart : Fragment(), ChartContract.View {
  private var xlineNames = ArrayList<String>()
  private var selectedShopBtn: Boolean = false  // 상점별 or 대분류별 버튼이 선택되었는지 판단. 상점별이 선택되면 TRUE.
  private lateinit var shopFragmentShopdiaryChartBinding : ShopFragmentShopdiaryChartBinding
  private lateinit var presenter: ChartPresenter
  private var progressDialog: ProgressDialog? = null

  override fun getContext(): Activity {
    // Throws when the fragment has no activity.
    return activity!!
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    // Inflated without a parent and not attached; the fragment manager adds the returned root.
    shopFragmentShopdiaryChartBinding = DataBindingUtil.inflate(inflater, R.layout.shop_fragment_shopdiary_chart, null, false)
    shopFragmentShopdiaryChartBinding.shops.setOnClickListener(onClickListener)
    shopFragmentShopdiaryChartBinding.category.setOnClickListener(onClickListener)
    shopFragmentShopdiaryChartBinding.showAllDiaryBtn.setOnClickListener(onClickListener)

    // Shop mode is the default, matching makeShopList(true) below.
    selectedShopBtn = true

    presenter = ChartPresenter(this)

    // 로딩 보이기
    showProgressDialog()

    presenter.makeSpinnerAdapter()

    initChartView()

    // swallow clicks on the root view
    shopFragmentShopdiaryChartBinding.root.setOnClickListener {

    }

    presenter.makeShopList(true)

    return shopFragmentShopdiaryChartBinding.root
  }


  override fun onResume() {
    super.onResume()
    if (presenter != null)
      presenter.makeEmptyView()
  }

  override fun setYearAdapter(adapter: q) {
    shopFragmentShopdiaryChartBinding.yearSpinner.adapter = adapter
    shopFragmentShopdiaryChartBinding.yearSpinner.setSelection(adapter.a())
    shopFragmentShopdiaryChartBinding.yearSpinner.onItemSelectedListener = onItemClickListener
  }

  override fun setMonthAdapter(adapter: q) {
    try {
      // Reads Spinner's private "mPopup" field to cap the month dropdown at 500 px. If the field
      // is missing, is not a ListPopupWindow or cannot be read, the error is only printed and the
      // adapter is still set with the default popup height.
      val field = Spinner::class.java.getDeclaredField("mPopup")
      field.isAccessible = true

      val mPopup = field.get(shopFragmentShopdiaryChartBinding.monthSpinner) as ListPopupWindow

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


    shopFragmentShopdiaryChartBinding.monthSpinner.adapter = adapter
    shopFragmentShopdiaryChartBinding.monthSpinner.setSelection(adapter.a())
    shopFragmentShopdiaryChartBinding.monthSpinner.onItemSelectedListener = onItemClickListener
  }


  override fun showPrePrice(price: String) {
    shopFragmentShopdiaryChartBinding.txtPrePrice.text = price
  }

  override fun showTotalPrice(price: String) {
    shopFragmentShopdiaryChartBinding.txtTotlePrice.text = price
  }


  override fun setCategoryListAdapter(adapter: com.melmero.shopping.f.k) {
    shopFragmentShopdiaryChartBinding.recyclerView.adapter = adapter
    // The height is recomputed after every adapter swap, because category and shop lists share
    // this ListView and can differ in row count.
    setListViewHeightbasedOnChilderen(shopFragmentShopdiaryChartBinding.recyclerView)

    // 로딩 숨기기
    hideProgressDialog()
  }

  override fun setShopListAdapter(adapter: m) {
    shopFragmentShopdiaryChartBinding.recyclerView.adapter = adapter
    setListViewHeightbasedOnChilderen(shopFragmentShopdiaryChartBinding.recyclerView)

    // 로딩 숨기기
    hideProgressDialog()
  }

  private val onItemClickListener = object : AdapterView.OnItemSelectedListener {
    // Both spinners share this listener; the presenter tells them apart by the adapterView passed.
    override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, position: Int, id: Long) {
      presenter.onItemSelectedListed(adapterView!!, position)
    }

    override fun onNothingSelected(adapterView: AdapterView<*>?) {

    }
  }


  private fun initChartView() {
    xlineNames.add("1")
    xlineNames.add("5")
    xlineNames.add("10")
    xlineNames.add("15")
    xlineNames.add("20")
    xlineNames.add("25")
    // Seven day labels; the axis label count is set to this list's size, so adding labels here
    // changes that count too.
    xlineNames.add("31")


    shopFragmentShopdiaryChartBinding.chart1.setDrawGridBackground(false)

    shopFragmentShopdiaryChartBinding.chart1.setDescription(null)

    shopFragmentShopdiaryChartBinding.chart1.setDrawBorders(false)
    shopFragmentShopdiaryChartBinding.chart1.setBorderWidth(0f)
    shopFragmentShopdiaryChartBinding.chart1.setBorderColor(Color.parseColor("#00000000"))

    shopFragmentShopdiaryChartBinding.chart1.setTouchEnabled(false)

    // 차트 zoom in out 비활성화
    shopFragmentShopdiaryChartBinding.chart1.setPinchZoom(false)
    shopFragmentShopdiaryChartBinding.chart1.setDragEnabled(false)
    shopFragmentShopdiaryChartBinding.chart1.setScaleEnabled(false)

    //형광 마커 비활성화.
    shopFragmentShopdiaryChartBinding.chart1.setDrawMarkers(false)

    shopFragmentShopdiaryChartBinding.chart1.setGridBackgroundColor(Color.parseColor("#00000000"))
    //배경색

    shopFragmentShopdiaryChartBinding.chart1.setHighlightPerTapEnabled(true)
    //Chart 선택했을 때 동작할 것인지


    val yaxis = shopFragmentShopdiaryChartBinding.chart1.getAxisLeft()
    yaxis.g(true)

    val xAxis = shopFragmentShopdiaryChartBinding.chart1.getXAxis()
    xAxis.R(h_2.a.BOTTOM)
    xAxis.j(0f, 0f, 0f)
    xAxis.D(0f)
    xAxis.I(true)
    xAxis.H(1f)
    xAxis.N(object : d_2 {
      override fun getFormattedValue(value: Float, axis: a?): String {
        // Maps an x value to a day label by index, wrapping with modulo; with 7 labels, 0 gives
        // "1", 6 gives "31" and 7 wraps back to "1".
        return xlineNames[value.toInt() % xlineNames.size]
      }
    })
    xAxis.E(false)
    xAxis.G(true)
    xAxis.J(xlineNames.size)
    xAxis.h(Color.parseColor("#b3b3b3"))

    // This is the same left-axis object as yaxis above; this g(false) runs after that earlier
    // g(true).
    val yAxis = shopFragmentShopdiaryChartBinding.chart1.getAxisLeft()
    yAxis.g(false)


    val yAxis2 = shopFragmentShopdiaryChartBinding.chart1.getAxisRight()
    yAxis2.g(true)
    yAxis2.j(0f, 0f, 0f)
    yAxis2.D(0f)
    yAxis2.E(false)
    yAxis2.e0(i_2.b_2.OUTSIDE_CHART)
    yAxis2.h(Color.parseColor("#b3b3b3"))
    yAxis2.f0(0f)

    // add empty data
    shopFragmentShopdiaryChartBinding.chart1.data = com.github.mikephil.charting.data.h_2()


    shopFragmentShopdiaryChartBinding.chart1.g()
  }

  override fun checkActive(): Boolean? {
    // True only while the fragment is attached and has an activity.
    return !isDetached && activity != null
  }

  override fun clearValue() {
    shopFragmentShopdiaryChartBinding.chart1.g()
  }

  override fun clearDataSet() {
    val data = shopFragmentShopdiaryChartBinding.chart1.data as com.github.mikephil.charting.data.h_2?
    if (data != null) {
      val set_data = data.h()

      if (set_data.size > 0)
        set_data.clear()
    }
  }

  override fun addDataSet(entryList: ArrayList<Entry>, label: String?, isActive: Boolean, isGuide: Boolean) {
    val data = shopFragmentShopdiaryChartBinding.chart1.data as com.github.mikephil.charting.data.h_2?

    if (data != null) {
      val entryDataSet = com.github.mikephil.charting.data.i_2(entryList, label)
      entryDataSet.k0(i_2.a.LEFT)


      if (isGuide)
        entryDataSet.D0(1f)
      else
        entryDataSet.D0(1.5f)


      entryDataSet.H0(3.5f)

      // active sets are blue, inactive ones grey, guide sets light grey
      var color = Color.parseColor("#03a9f4")
      // Guide overrides inactive: a guide set is always light grey, whatever isActive says.
      if (!isActive)
        color = Color.parseColor("#d2d2d2")
      if (isGuide)
        color = Color.parseColor("#e1e1e1")
      entryDataSet.l0(color)


      if (isGuide)
        // For guide sets, color turns transparent here, so the later calls that take color get
        // transparency. Other sets reuse the line colour.
        color = Color.parseColor("#00000000")
      entryDataSet.F0(color)
      if (isGuide)
        entryDataSet.G0(color)
      else
        entryDataSet.G0(Color.WHITE)

      entryDataSet.x0(Color.BLACK)
      entryDataSet.q0(10f)
      entryDataSet.m0(false)
      entryDataSet.p0(color)
      entryDataSet.y0(10f, 5f, 0f)


      entryDataSet.C0(false)

      if (isGuide) {
        entryDataSet.z0(false)
        entryDataSet.A0(false)
        entryDataSet.o0(null)
      } else {
        entryDataSet.z0(true)
        entryDataSet.A0(true)
        entryDataSet.n0(true)
      }

      data.a(entryDataSet)
      // Runs after every added set.
      data.s()
    }
  }


  override fun isSelectedShopButton(): Boolean {
    return selectedShopBtn
  }

  override fun chartLineSetting(startDay: Int, endDay: Int) {
    val yAxis = shopFragmentShopdiaryChartBinding.chart1.getAxisLeft()
    yAxis.G(true)
    yAxis.E(false)
    yAxis.F(false)
    yAxis.d0(true)


    val xAxis = shopFragmentShopdiaryChartBinding.chart1.getXAxis()
    xAxis.E(false)
    xAxis.F(false)
    xAxis.G(true)

    val rightYAxis = shopFragmentShopdiaryChartBinding.chart1.getAxisRight()
    rightYAxis.F(false)
    rightYAxis.E(false)
    rightYAxis.d0(false)
    rightYAxis.G(false)


    val legend = shopFragmentShopdiaryChartBinding.chart1.legend
    legend.g(false)
    legend.G(e_2.c_2.LINE)
    legend.H(40f)


    shopFragmentShopdiaryChartBinding.chart1.setRenderer(com.melmero.shopping.utils.j_2(activity,
        shopFragmentShopdiaryChartBinding.chart1, shopFragmentShopdiaryChartBinding.chart1.animator, shopFragmentShopdiaryChartBinding.chart1
        .viewPortHandler,
        startDay, endDay))

    shopFragmentShopdiaryChartBinding.chart1.t()


    // 그래프 표시 갯수
    shopFragmentShopdiaryChartBinding.chart1.setVisibleXRangeMaximum(6f)
    shopFragmentShopdiaryChartBinding.chart1.invalidate()


    // Scrolls back to the top after each chart redraw.
    shopFragmentShopdiaryChartBinding.chartParentView.fullScroll(View.FOCUS_UP)
  }

  override fun makeEmptyView(onlyEmpty: Boolean) {
    // A true argument shows the chart and hides the empty view; false does the reverse.
    if (onlyEmpty) {
      shopFragmentShopdiaryChartBinding.empty.visibility = View.GONE
      shopFragmentShopdiaryChartBinding.chartParentView.visibility = View.VISIBLE
    } else {
      shopFragmentShopdiaryChartBinding.empty.visibility = View.VISIBLE
      shopFragmentShopdiaryChartBinding.chartParentView.visibility = View.GONE
    }
  }

  override fun showProgressDialog() {
    // The dialog is created once and then reused. Nothing is created or shown while the fragment
    // has no activity.
    if (activity != null && progressDialog == null) {
      progressDialog = ProgressDialog(context)
      progressDialog!!.setMessage("정보 수집중 입니다. 잠시만 기다려주세요.")
    }

    // Skips show() when the dialog is already visible, so repeated calls don't stack.
    if (activity != null && progressDialog != null && !progressDialog!!.isShowing) {
      progressDialog!!.show()
    }
  }

  private fun hideProgressDialog() {
    if (activity != null && progressDialog != null && progressDialog!!.isShowing) {
      progressDialog!!.dismiss()
    }
  }

  private val onClickListener = View.OnClickListener { v ->

    val shopSelectColor = Color.parseColor("#03a9f4")
    val shopUnSelectColor = Color.parseColor("#aaaaaa")

    if (v?.id == R.id.shops) {
      // The flag is set before the presenter call, so isSelectedShopButton already returns the new
      // mode during it.
      selectedShopBtn = true
      presenter.onShopButtonClick()
      shopFragmentShopdiaryChartBinding.shops.setBackgroundResource(R.drawable.btn_diary_select)
      shopFragmentShopdiaryChartBinding.shops.setTextColor(shopSelectColor)
      shopFragmentShopdiaryChartBinding.category.setBackgroundResource(R.drawable.btn_diary_normal)
      shopFragmentShopdiaryChartBinding.category.setTextColor(shopUnSelectColor)
    } else if (v?.id == R.id.category) {
      selectedShopBtn = false
      presenter.onCategotyButtonClick()
      shopFragmentShopdiaryChartBinding.shops.setBackgroundResource(R.drawable.btn_diary_normal)
      shopFragmentShopdiaryChartBinding.category.setBackgroundResource(R.drawable.btn_diary_select)
      shopFragmentShopdiaryChartBinding.category.setTextColor(shopSelectColor)
      shopFragmentShopdiaryChartBinding.shops.setTextColor(shopUnSelectColor)
    } else if (v?.id == R.id.showAllDiaryBtn) {
      // The list screen always opens with the same fixed extras, whatever year, month or mode is
      // currently selected.
      val intent = Intent(activity, ShopDiaryListActivity::class.java)
      intent.putExtra("categoryname", "전체")
      intent.putExtra("month", 0)
      intent.putExtra("shop", "00")
      intent.putExtra("index", 0)
      startActivity(intent)

    }
  }


  private fun initListView() {
    shopFragmentShopdiaryChartBinding.recyclerView.dividerHeight = 0
  }


  private fun setListViewHeightbasedOnChilderen(listView: ListView) {
    // Without an adapter, the layout is left untouched.
    val listAdapter = listView.adapter ?: return
    val listViewDip = com.melmero.shopping.commons.d_2.f(activity, 56)
    val totalHeight = listViewDip * listAdapter.count

    val params = listView.layoutParams

    // The list gets a fixed height of row height times row count, plus one divider between each
    // pair of rows. With 3 rows of 112 and dividerHeight 2, this is 336 + 4 = 340.
    params.height = totalHeight + (listView.dividerHeight * (listAdapter.count - 1))
    listView.layoutParams = params
    listView.requestLayout()
    SLog.e("listCount : " + listAdapter.count)
    SLog.e("rawSize : $listViewDip")
    SLog.e("totalHeight : $totalHeight")
    SLog.e("list Params height : " + params.height)
    SLog.e("list height : " + listView.height)
  }
}
