/*
 * Builds the data for a monthly spending chart screen. It reads purchases for a selected month and
 * the month before from the purchase database and turns each month into 31 daily totals. From
 * these it passes cumulative chart points, a same-day spending comparison, and per-shop or
 * per-category lists to the presenter. makeShopList reloads everything for currentDate and
 * preDate, and sends each purchase without a category to ShoppingDiaryUtils.requestCategory, which
 * replies through handler. Each reply (what 5010) stores the category and decrements
 * checkDataCount; at zero the month is reloaded, and a reload with nothing pending posts what
 * 1000, which draws the chart and fills the selected list.
 */
package com.melmero.shopping.ui.chart

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.widget.AdapterView
import com.github.mikephil.charting.data.Entry
import com.google.gson.GsonBuilder
import com.google.gson.JsonParser
import com.melmero.log.SLog
import com.melmero.shopping.R
import com.melmero.shopping.ShoppingDiaryManager
import com.melmero.shopping.commons.ShoppingDiaryUtils
import app.dashboard.CategoryListAdapter
import app.dashboard.ShopPriceAdapter
import app.dashboard.MonthYearSpinnerAdapter
import com.melmero.shopping.model.CategoryListInfo
import com.melmero.shopping.model.CategoryMapInfo
import com.melmero.shopping.model.CouponInfo
import com.melmero.shopping.model.PurchaseInfo
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * Keeps the state of one selected month between calls; makeShopList rebuilds the lists and maps,
 * and the chart and list builders only read what its last run left.
 */
class ChartModel(val requiredPresenter: ChartContract.RequiredPresenter) : ChartContract.Model {
    private val purchaseInfos = ArrayList<PurchaseInfo>()
    private val categoryListItems = ArrayList<CategoryListInfo>()
    /**
     * Purchases grouped by their category text; only purchases that already had a category when
     * loaded are added.
     */
    private val purchaseInfoMap = HashMap<String, MutableList<CategoryMapInfo>>()
    /**
     * Summed payment per shop name (the key is shopName, not the shop code) for the loaded month;
     * cancelled purchases add 0.
     */
    private val shopCodePrice = HashMap<String, Int>()
    /**
     * Maps shop name to shop code; it is never cleared, so entries from previously viewed months
     * remain.
     */
    private val shopNameMap = HashMap<String, String>()
    /**
     * Number of category requests still waiting for a 5010 reply; the reload waits until it is
     * back to zero, and it is reset to 0 whenever a list adapter is set.
     */
    private var checkDataCount = 0
    /**
     * Shop names ordered by descending total, used as the row order of the shop list.
     */
    private var sortedList: List<String>? = null
    /**
     * Last day of the selected month and of the month before, in yyyy-MM-dd form from getDate; set
     * in init and on each spinner selection.
     */
    private var currentDate: String?
    private var preDate: String?
    private var currentPriceArr: ArrayList<Int>? = null
    private var prePriceArr: ArrayList<Int>? = null
    /**
     * Bound to the main looper, so category replies and the draw message are handled one at a time
     * on the UI thread.
     */
    val handler: Handler
    /**
     * True when the selected month is the current month, so cumulative figures stop at today
     * instead of at the month's last day.
     */
    private var isCurrent = false

    /**
     * Builds three series: this month's cumulative spending at x 0..6 for days 1, 5, 10, 15, 20,
     * 25 and 30 or 31; last month's seven points; and a flat zero series. This month gets a point
     * only once its cut-off day is reached. For example, if today is the 12th, day is 12 and only
     * x 0..2 are added, so chartLineSetting receives 2.
     */
    private fun drawChart() {
        // A null result from checkActive counts as inactive, and then nothing is drawn.
        if(requiredPresenter.checkActive() == true) {
            val yVals1 = ArrayList<Entry>()
            val yVals2 = ArrayList<Entry>()
            val yValsEmpty = ArrayList<Entry>()
            var calDay: String? = ShoppingDiaryUtils.getDayOfMonth(currentDate)

            if (isCurrent) {
                calDay = ShoppingDiaryUtils.getDayOfMonth(ShoppingDiaryUtils.getTodayDate())
            }

            SLog.e("currentDate : $currentDate" )
            SLog.e("currentDay : $calDay" )

            // For a past month, calDay is that month's last day, because currentDate always holds
            // the month's end.
            val day = calDay!!.toInt()
            SLog.e("day : $day" )

            if(day > 0) {
                val price = getTotalPrice(currentPriceArr!!, 1).toFloat()
                yVals1.add(Entry(0f, price))
            }

            if(day > 4) {
                val price = getTotalPrice(currentPriceArr!!, 5).toFloat()
                yVals1.add(Entry(1f, price))
            }

            if(day > 9) {
                val price = getTotalPrice(currentPriceArr!!, 10).toFloat()
                yVals1.add(Entry(2f, price))
            }

            if(day > 14) {
                val price = getTotalPrice(currentPriceArr!!, 15).toFloat()
                yVals1.add(Entry(3f, price))
            }

            if(day > 19) {
                val price = getTotalPrice(currentPriceArr!!, 20).toFloat()
                yVals1.add(Entry(4f, price))
            }

            if(day > 24) {
                val price = getTotalPrice(currentPriceArr!!, 25).toFloat()
                yVals1.add(Entry(5f, price))
            }

            // Months shorter than 30 days never reach this branch and end at x 5; a 30-day month
            // ends with the day-30 total and a 31-day month with the day-31 total.
            if(day > 29) {
                if(day == 31) {
                    val price = getTotalPrice(currentPriceArr!!, 31).toFloat()
                    yVals1.add(Entry(6f, price))
                } else {
                    val price = getTotalPrice(currentPriceArr!!, 30).toFloat()
                    yVals1.add(Entry(6f, price))
                }
            }


            // Last month is always drawn in full; its last point sums all 31 daily entries.
            var price = getTotalPrice(prePriceArr!!, 1).toFloat()
            yVals2.add(Entry(0f, price))
            price = getTotalPrice(prePriceArr!!, 5).toFloat()
            yVals2.add(Entry(1f, price))
            price = getTotalPrice(prePriceArr!!, 10).toFloat()
            yVals2.add(Entry(2f, price))
            price = getTotalPrice(prePriceArr!!, 15).toFloat()
            yVals2.add(Entry(3f, price))
            price = getTotalPrice(prePriceArr!!, 20).toFloat()
            yVals2.add(Entry(4f, price))
            price = getTotalPrice(prePriceArr!!, 25).toFloat()
            yVals2.add(Entry(5f, price))
            price =  getTotalPrice(prePriceArr!!, 31).toFloat()
            yVals2.add(Entry(6f, price))

            yVals2.add(Entry(7f, 1f))
            for(i in 0..6) {
                yValsEmpty.add(Entry(i.toFloat(), 0f))
            }

            // The old sets are cleared first so the series replace the previous ones; last month,
            // this month and the zero series are then added in that order.
            requiredPresenter.clearDataSet()
            requiredPresenter.addDataSet(yVals2, "지난달", false, false)
            requiredPresenter.addDataSet(yVals1, "이번달", true, false)
            requiredPresenter.addDataSet(yValsEmpty, null, true, true)
            requiredPresenter.chartLineSetting(yVals1.size - 1, 6)
        }
    }

    // Returns the last day of the month shifted by count months, or of the current month when no date is given
    private fun getDate(mDate: String?, count: Int): String? {
        // yyyy-MM-dd is tried first. A seven-character yyyy-MM value fails that parse, where the
        // exception is only printed, and is then parsed as the first of that month; if both parses
        // fail, null is returned.
        val format = SimpleDateFormat("yyyy-MM-dd")
        val sdf = SimpleDateFormat("yyyy-MM")
        var date: Date? = null
        if (TextUtils.isEmpty(mDate)) {
            date = Date()
        } else {
            try {
                date = format.parse(mDate)
            } catch (e: ParseException) {
                e.printStackTrace()
            }

            if (mDate!!.length == 7) {
                try {
                    date = sdf.parse(mDate)
                } catch (e: ParseException) {

                    e.printStackTrace()
                }

            }
        }

        if (date == null)
            return null

        val cal = Calendar.getInstance()
        cal.time = date
        // Adding months first and then forcing the actual maximum day makes the result independent
        // of the parsed day. For example, count -1 on any day of a 31-day month that follows a
        // 30-day month yields day 30 of that earlier month.
        cal.add(Calendar.MONTH, count)
        cal.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.getActualMaximum(Calendar.DAY_OF_MONTH))
        return format.format(cal.time)
    }

    /**
     * Turns a display price into an Int: commas and the 원 unit are removed, then leading and
     * trailing characters with code 32 or below are stripped, so "12,300원 " becomes 12300.
     * Cancelled purchases, text with any non-digit left (a minus sign included) and values too
     * large for Int all give 0.
     */
    private fun getPrice(price: String, isCancle: Boolean): Int {
        var price = price
        var price2 = 0
        price = price.replace(",", "")
        price = price.replace("원", "")
        var st = 0
        var len = price.length - 1
        var found = false
        while (st <= len) {
            val index = if (!found) st else len
            val ch = price[index]
            if (!found) {
                if (ch.toInt() <= 32) {
                    st++
                } else {
                    found = !found
                }
            } else {
                if (ch.toInt() <= 32) {
                    len--
                } else {
                    break
                }
            }
        }
        price = price.subSequence(st, len + 1).toString()

        try {
            if (TextUtils.isDigitsOnly(price) && !isCancle) {
                price2 = Integer.parseInt(price)
            }
        } catch (e: Exception) { }

        return price2
    }

    /**
     * Cumulative total through day date: it sums entries 0..date-1, so date 5 adds days 1 to 5;
     * date must not exceed the array size of 31.
     */
    private fun getTotalPrice(priceArr: ArrayList<Int>, date: Int): Int {
        var price = 0
        for(i in 0 until date) {
            price += priceArr[i]
        }
        return price
    }

    /**
     * Each category becomes one row with its purchase count (cancelled ones included) and its
     * summed price (cancelled ones add 0); rows are sorted by descending total before the adapter
     * is built.
     */
    private fun makeCategoryList() {
        categoryListItems.clear()

        for(key in purchaseInfoMap.keys) {
            var price = 0
            val purchaseInfos = ArrayList<PurchaseInfo>()
            if (purchaseInfoMap.containsKey(key)) {
                for (info in purchaseInfoMap[key]!!) {
                    price += getPrice(info.price, info.purchaseInfo.isCancel)
                    purchaseInfos.add(info.purchaseInfo)
                }
            }

            val count = purchaseInfoMap[key]!!.size
            categoryListItems.add(CategoryListInfo(key, count, price, purchaseInfos))
        }

        setSortArrayList()
        val adapter = CategoryListAdapter(requiredPresenter.context, R.layout.shop_chart_shop_item, categoryListItems)
        // Resets the pending-request counter, so the next makeShopList counts from zero.
        checkDataCount = 0
        requiredPresenter.setCategoryListAdapter(adapter)
    }

    /**
     * Reads every purchase for the month of date, sums payments per purchaseDate, then lays the
     * sums out as 31 daily values. Cursor column 7 holds the purchase JSON, which is parsed twice:
     * once by Gson into PurchaseInfo and once as a tree to copy couponList into CouponInfo
     * objects.
     */
    private fun makeChartValue(date: String, isCurrent: Boolean): ArrayList<Int> {
        val priceMap = HashMap<String, Int>()
        val cursor = ShoppingDiaryManager.getPurchaseDBAdapter().findPurchasesByDateRange(date, "00")
        val gson = GsonBuilder().create()
        while (cursor.moveToNext()) {
            val jsonData = cursor.getString(7)
            val jsonParser = JsonParser()
            val jsonObject = jsonParser.parse(jsonData).asJsonObject
            val info = gson.fromJson(jsonData, PurchaseInfo::class.java)
            if(jsonObject.has("couponList")) {
                val couponArray = jsonObject.get("couponList").asJsonArray
                val couponInfos = ArrayList<CouponInfo>()
                for(coupon in couponArray) {
                    couponInfos.add(gson.fromJson(coupon.toString(), CouponInfo::class.java))
                }
                info.couponInfos = couponInfos
            }

            // Purchases on the same day accumulate; a cancelled one adds 0 but still creates a key
            // for its day.
            var payment = getPrice(info.price, info.isCancel)
            if(priceMap.containsKey(info.purchaseDate)) {
                payment += priceMap[info.purchaseDate]!!
            }

            priceMap.put(info.purchaseDate!!, payment)
        }
        cursor.close()

        // Daily totals for days 1..30, followed by day 31
        val temp = ArrayList<Int>()
        // Six rows of five give days 1 to 30 in order (day = i * 5 + j, with day 1 built from a
        // literal), so index k holds day k+1; a day with no purchases is stored as 0.
        for (i in 0..5) {
            for (j in 1..5) {
                if (i == 0 && j == 1) {
                    val s = ShoppingDiaryUtils.appendDayToMonth(date, "01")
                    if (priceMap.containsKey(s)) {
                        temp.add(priceMap[s]!!)
                    } else {
                        temp.add(0)
                    }
                } else {
                    val day = i * 5 + j

                    val s = ShoppingDiaryUtils.appendDayToMonth(date, String.format("%02d", day))
                    if (priceMap.containsKey(s)) {
                        temp.add(priceMap[s]!!)
                    } else {
                        temp.add(0)
                    }
                }
            }
        }

        // Day 31 is appended as the 31st entry even for shorter months, where it stays 0 unless a
        // stored purchase date matches it.
        val s = ShoppingDiaryUtils.appendDayToMonth(date, "31")
        if (priceMap.containsKey(s)) {
            temp.add(priceMap[s]!!)
        } else {
            temp.add(0)
        }


        return temp
    }

    /**
     * Orders rows by totalPrice from highest to lowest. Equal totals keep their relative order,
     * which comes from HashMap key iteration and so is unspecified.
     */
    private fun setSortArrayList() {
        var sort = Comparator<CategoryListInfo> {p1, p2 ->
            return@Comparator when {
                p1.totalPrice > p2.totalPrice -> -1
                p1.totalPrice < p2.totalPrice -> 1
                else -> 0
            }
        }

        categoryListItems.sortWith(sort)
    }

    /**
     * Starts on the last day of this month and of last month; makeShopList uses both with !!, so
     * they must be set first.
     */
    init {
        ShoppingDiaryUtils.trackName("쇼핑다이어리 차트")
        currentDate = getDate(null, 0)
        preDate = getDate(null, -1)
        SLog.e("currentDate : $currentDate" )
        SLog.e("preDate : $preDate" )
        handler = object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                when (msg.what) {
                    // Posted once no category request is pending: draws the chart, then fills
                    // whichever list the presenter reports as selected.
                    1000 -> {
                        drawChart()
                        if(requiredPresenter.isSelectedShopButton() == true) makeShopList()
                        else makeCategoryList()
                    }

                    // Forwards the PurchaseInfo in obj to requestCategory, with this handler as
                    // the target of the reply.
                    5020 -> {
                        val paymentInfo = msg.obj as PurchaseInfo
                        ShoppingDiaryUtils.requestCategory(paymentInfo, this)
                    }

                    // Category reply: obj carries the purchase, with its idx taken from cursor
                    // column 0, and its new category, which is written to the database. The last
                    // outstanding reply triggers a full reload.
                    5010 -> {
                        val compPaymen = msg.obj as PurchaseInfo
                        ShoppingDiaryManager.getPurchaseDBAdapter().updateAiCategory(compPaymen.idx, compPaymen.category)
                        checkDataCount--
                        if (checkDataCount == 0) {
                            makeShopList(isCurrent)
                        }
                    }
                }
            }
        }
    }

    /**
     * Compares spending up to the same day in both months; with day 12, it sums the first 12 daily
     * entries of each. The rate is the percent change, so 150,000 against 100,000 gives 50.0,
     * shown with a leading plus, while negative rates carry their own minus sign. When last
     * month's total is 0, the rate is skipped and the text says last month has no records.
     */
    private fun showTotalPriceView(day: Int) {
        var price = 0f
        var prePrice = 0f

        for(i in 0 until day) {
            price += currentPriceArr!![i]
            prePrice += prePriceArr!![i]
        }

        SLog.e("price : $price" )
        SLog.e("prePrice : $prePrice" )

        var priceStr = String.format("%,.0f원", price)
        var rateStr = String.format("지난달 동일 누적 지출 : %,.0f원 (지난달 사용내역이 없습니다.)", prePrice)
        if(prePrice > 0f) {
            val rate = (price / prePrice) * 100f - 100f
            rateStr = if(rate > 0) String.format("지난달 동일 누적 지출 : %,.0f원 (+%.1f%s", prePrice, rate, "%)")
                    else String.format("지난달 동일 누적 지출 : %,.0f원 (%.1f%s", prePrice, rate, "%)")
        }
        requiredPresenter.showTotalPrice(priceStr)
        requiredPresenter.showPrePrice(rateStr)
    }

    /**
     * Returns the map's keys ordered by value, highest first; the !! lookups hold because the list
     * is built from map.keys.
     */
    private fun sortMapPrice(map: Map<String, Int>) : List<String>{
        val list = ArrayList<String>()
        val sortKeyList = map.keys.toList()
        list.addAll(sortKeyList)
        list.sortWith(Comparator { p1, p2 -> map[p2]!!.compareTo(map[p1]!!)})
        return list
    }

    /**
     * Tells the presenter whether any active purchase rows exist at all, regardless of the
     * selected month.
     */
    override fun makeEmptyView() {
        val cursor = ShoppingDiaryManager.getPurchaseDBAdapter().findAllActive()
        if(cursor.count > 0) {
            requiredPresenter.makeEmptyView(true)
        } else {
            requiredPresenter.makeEmptyView(false)
        }

        cursor.close()
    }

    /**
     * The order of steps matters: the daily arrays are rebuilt first, because showTotalPriceView
     * and a later drawChart read them. Then the month's purchases are reloaded, shop totals and
     * sortedList are rebuilt, and uncategorised purchases are sent for categorising.
     */
    override fun makeShopList(isCurrent: Boolean) {
        this.isCurrent = isCurrent
        currentPriceArr = makeChartValue(currentDate!!, true)
        prePriceArr = makeChartValue(preDate!!, false)

        SLog.e("" + currentPriceArr )
        SLog.e("" + prePriceArr )
        var calDay: String? = ShoppingDiaryUtils.getDayOfMonth(currentDate)
        // For the current month only days up to today count; other months use their last day.
        if(isCurrent) {
            calDay = ShoppingDiaryUtils.getDayOfMonth(ShoppingDiaryUtils.getTodayDate())
        }

        SLog.e("dateStr : $calDay" )

        val day = calDay!!.toInt()
        SLog.e("day : $day" )


        showTotalPriceView(day)

        // These collections are cleared on every reload, but checkDataCount is not, so it relies
        // on the reset done when a list was last shown.
        purchaseInfos.clear()
        purchaseInfoMap.clear()
        val shops = HashMap<String, String>()
        shops.put("00", "전체")
        shopCodePrice.clear()
        val cursor = ShoppingDiaryManager.getPurchaseDBAdapter().findPurchasesByDateRange(currentDate, "00")
        val gson = GsonBuilder().create()
        while (cursor.moveToNext()) {
            val jsonData = cursor.getString(7)
            val jsonParser = JsonParser()
            val jsonElement = jsonParser.parse(jsonData)
            val jsonObject = jsonElement.asJsonObject
            val info = gson.fromJson(jsonData, PurchaseInfo::class.java)
            // The row id is kept so that a category reply can update this purchase in the
            // database.
            info.idx = cursor.getLong(0)
            if(jsonObject.has("couponList")) {
                val couponArray = jsonObject.get("couponList").asJsonArray
                val couponInfos = ArrayList<CouponInfo>()
                for(coupon in couponArray) {
                    couponInfos.add(gson.fromJson(coupon.toString(), CouponInfo::class.java))
                }
                info.couponInfos = couponInfos
            }

            purchaseInfos.add(info)
            if (!shops.containsKey(info.shop))
                shops.put(info.shop!!, info.shopName!!)

            // Totals are keyed by shop name; a cancelled purchase adds 0 but still gives its shop
            // a row.
            var payment = getPrice(info.price, info.isCancel)
            if (shopCodePrice.containsKey(info.shopName)) {
                payment += shopCodePrice[info.shopName!!]!!
            }

            shopNameMap.put(info.shopName!!, info.shop!!)
            shopCodePrice.put(info.shopName!!, payment)
        }
        cursor.close()

        sortedList = sortMapPrice(shopCodePrice)
        for (paymentInfo in purchaseInfos) {
            // A purchase without a category is requested and counted, and is left out of
            // purchaseInfoMap for this pass; a reload follows once the last 5010 reply arrives.
            if (TextUtils.isEmpty(paymentInfo.category)) {
                ShoppingDiaryUtils.requestCategory(paymentInfo, handler)
                checkDataCount++
                requiredPresenter.showProgressDialog()
            } else {
                if (purchaseInfoMap.containsKey(paymentInfo.category)) {
                    val mapList = purchaseInfoMap[paymentInfo.category]!!
                    mapList.add(CategoryMapInfo(paymentInfo.category!!, paymentInfo.price!!, paymentInfo))
                } else {
                    val mapList = ArrayList<CategoryMapInfo>()
                    mapList.add(CategoryMapInfo(paymentInfo.category!!, paymentInfo.price!!, paymentInfo))
                    purchaseInfoMap.put(paymentInfo.category!!, mapList)
                }
            }
        }

        // With no request pending, the screen is drawn right away; otherwise drawing waits for the
        // replies.
        if (checkDataCount == 0) {
            handler.sendEmptyMessage(1000)
        }
    }

    /**
     * One adapter class serves both spinners; the boolean selects month mode, which onItemSelected
     * checks through isMonthMode.
     */
    override fun makeSpinnerAdapter() {
        val yearAdapter = MonthYearSpinnerAdapter(requiredPresenter.context, false)
        val monthAdapter = MonthYearSpinnerAdapter(requiredPresenter.context, true)
        requiredPresenter.setMonthAdapter(monthAdapter)
        requiredPresenter.setYearAdapter(yearAdapter)
    }

    /**
     * Rebuilds the category rows from the purchaseInfoMap of the last reload, without reading the
     * database.
     */
    override fun onCategotyButtonClick() {
        makeCategoryList()
    }

    /**
     * Builds a yyyy-MM value from the chosen spinner item and keeps the other half from
     * currentDate. A month item such as " 3월" becomes "03", and a year item loses its 년 unit. The
     * month counts as current when today's date string contains that value.
     */
    override fun onItemSelected(adapter: AdapterView<*>, position: Int) {
        val spinnerAdapter = adapter.adapter as MonthYearSpinnerAdapter
        val now = ShoppingDiaryUtils.getTodayDate()
        var date: String

        if(spinnerAdapter.isMonthMode()) {
            var month = spinnerAdapter.getItem(position) as String
            month = month.replace(" ", "0")
            month = month.replace("월", "")
            date = ShoppingDiaryUtils.getYear(currentDate) + "-" + month
        } else {
            var year = spinnerAdapter.getItem(position) as String
            year = year.replace("년", "")
            date = year + "-" + ShoppingDiaryUtils.getMonth(currentDate)
        }

        isCurrent = false
        if (now.contains(date)) {
            isCurrent = true
        }

        // Both dates move to month ends, so the reload covers the chosen month and the one before
        // it.
        currentDate = getDate(date, 0)
        preDate = getDate(date, -1)
        requiredPresenter.clearValue()
        makeShopList(isCurrent)
    }

    override fun onShopButtonClick() {
        makeShopList()
    }

    /**
     * Builds the shop list from the sortedList and shop totals of the last reload, without reading
     * the database; the counter is reset just as in makeCategoryList.
     */
    private fun makeShopList() {
        val shopAdapter = ShopPriceAdapter(requiredPresenter.context, R.layout.shop_chart_shop_item, sortedList, shopCodePrice)
        checkDataCount = 0
        requiredPresenter.setShopListAdapter(shopAdapter)
    }
}
