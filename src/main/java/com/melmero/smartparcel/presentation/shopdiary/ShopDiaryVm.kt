/*
 * Backs a shopping diary screen with LiveData built from purchase, shop-login and gift use cases.
 * Each public request method starts an RxJava chain that reads on the io scheduler, reshapes data
 * (sometimes on the computation scheduler) and posts either the result or an empty fallback, so
 * observers get a value even on failure. Day-based results use a fixed 31-slot list, where index
 * d-1 holds day d. getPurchaseList(preDate, date) is the main pipeline: calendar dots, then a
 * per-shop ranking, then a monthly total from getMonthlyTotalPrice. Every subscription goes into
 * one CompositeDisposable, which onCleared empties.
 */
package com.melmero.smartparcel.presentation.shopdiary

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.melmero.commonlibrary.CommonFunction
import com.melmero.log.SLog
import com.melmero.shopping.commons.ShoppingDiaryUtils
import com.melmero.shopping.domain.usecase.GetReceiveGiftCountUseCase
import com.melmero.shopping.domain.usecase.PurchaseInfoUseCase
import com.melmero.shopping.domain.usecase.SendGiftCountUseCase
import com.melmero.shopping.domain.usecase.ShopLoginUseCase
import com.melmero.shopping.model.PurchaseInfo
import com.melmero.smartparcel.presentation.shopdiary.adapter.PurchaseRankingAdapter
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Collections
import java.util.Comparator
import java.util.Date
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.LinkedList
import java.util.Locale

class ShopDiaryVm(
    private val shopLoginUseCase: ShopLoginUseCase,
    private val getReceiveGiftCountUseCase: GetReceiveGiftCountUseCase,
    private val purchaseInfoUseCase: PurchaseInfoUseCase,
    private val sendGiftCountUseCase: SendGiftCountUseCase
) : ViewModel() {
    /**
     * Holds every subscription started here, so clearing it in onCleared stops chains that are
     * still running from posting after the ViewModel is gone.
     */
    private val compositeDisposable = CompositeDisposable()

    override fun onCleared() {
        compositeDisposable.clear()
        super.onCleared()
    }

    /**
     * Holds 31 booleans, one per day, with index d-1 for day d. It is posted from inside the
     * computation-thread map of getPurchaseList(preDate, date), not from its subscriber.
     */
    private val _monthlyCalendarDot = MutableLiveData<ArrayList<Boolean>>()
    /**
     * The first item holds ranking rows for the requested month, at most six. The second is the
     * summed price of the preDate month, not of the ranked month.
     */
    private val _monthlyPurchaseRanking = MutableLiveData<Pair<List<PurchaseRankingAdapter.Ranking>, Int>>()
    private val _oldestDate = MutableLiveData<ArrayList<Date>>()

    fun isAccountCheck(): Boolean = shopLoginUseCase.isAccountCheck()

    /**
     * 선택한 월의 일별 합계 리스트 정보를 가져온다
     */
    private fun getMonthlyPriceList(month: String): Single<ArrayList<Int>> =
        purchaseInfoUseCase.getMonthlyPurchaseInfo(month)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.computation())
            .map {
                // Sums the getPrice results per purchaseDate, with a null price counted as "0".
                // For example, two purchases on the same date worth 1000 and 2500 give one entry
                // of 3500.
                val map = HashMap<String, Int>()
                it.forEach { purchaseInfo ->
                    var price = CommonFunction.getPrice(
                        purchaseInfo.price ?: "0",
                        purchaseInfo.isCancel,
                        purchaseInfo.isGift
                    )

                    if (map.containsKey(purchaseInfo.purchaseDate)) {
                        price += map[purchaseInfo.purchaseDate] ?: 0
                    }
                    map[purchaseInfo.purchaseDate] = price
                }
                map
            }
            .map {
                val priceList = ArrayList<Int>()
                // i*5+j runs from 1 to 30 across the 6×5 iterations. The i==0, j==1 branch
                // produces the same "01" the format would. Together with the 31st added below, the
                // list always has 31 entries. A day with no purchases gets 0, and so does a day
                // the month lacks, such as the 30th of February.
                for (i in 0 until 6) {
                    for (j in 1 until 6) {
                        val day =
                            if (i == 0 && j == 1) {
                                "01"
                            } else {
                                String.format("%02d", i * 5 + j)
                            }
                        // A lookup only hits when appendDayToMonth builds keys in the same form as
                        // purchaseDate. Any mismatch silently yields zeros.
                        val dateKey = ShoppingDiaryUtils.appendDayToMonth(month, day)

                        if (it.containsKey(dateKey)) {
                            priceList.add(it[dateKey] ?: 0)
                        } else {
                            priceList.add(0)
                        }
                    }
                }

                // 31일
                val dateKey = ShoppingDiaryUtils.appendDayToMonth(month, "31")
                // Appending the 31st after the loop makes the list 31 long, so index 30 means day
                // 31.
                if (it.containsKey(dateKey)) {
                    priceList.add(it[dateKey] ?: 0)
                } else {
                    priceList.add(0)
                }
                priceList
            }

    /**
     * 해당 월의 총 구매 금액을 가져온다
     */
    private fun getMonthlyTotalPrice(shopList: List<PurchaseRankingAdapter.Ranking>, month: String): Single<Pair<List<PurchaseRankingAdapter.Ranking>, Int>> {
        SLog.e("date : $month")
        // Sums getPrice over every purchase of the month, then pairs the total with shopList,
        // which passes through unchanged. The caller receives the result on the main thread.
        return purchaseInfoUseCase.getMonthlyPurchaseInfo(month)
            .subscribeOn(Schedulers.io())
            .map {
                var totalCount = 0
                it.forEach { purchaseInfo ->
                    totalCount += CommonFunction.getPrice(
                        purchaseInfo.price ?: "0",
                        purchaseInfo.isCancel,
                        purchaseInfo.isGift
                    )
                }
                totalCount
            }
            .observeOn(AndroidSchedulers.mainThread())
            .map {
                Pair(shopList, it)
            }
    }

    private val _comparedFirstChartDate = MutableLiveData<ArrayList<Date>>()
    /**
     * Like several getters below, this has an inferred type and returns the MutableLiveData
     * itself, so callers can also write to it.
     */
    val comparedFirstChartDate
        get() = _comparedFirstChartDate

    private val _comparedSecondChartDate = MutableLiveData<ArrayList<Date>>()

    val comparedSecondChartDate
        get() = _comparedSecondChartDate

    /**
     * Builds a list of Dates that starts at currentDate and steps back one month per entry, for as
     * many months as the distance to the oldest purchase's (year, month) pair, plus one.
     */
    private fun getPurchaseMonthList(currentDate: Date): Single<ArrayList<Date>> = purchaseInfoUseCase.getOldestPurchaseDateToPair()
        .subscribeOn(Schedulers.io())
        .map {
            val dateList = ArrayList<Date>()

            val currentCalendar = Calendar.getInstance()
            currentCalendar.time = currentDate

            // Worked example: for the pair (2023, 10) and a current date in 2024 with
            // Calendar.MONTH 2, the distance is |(2023-2024)*12 + (10-2)| + 1 = |-12+8| + 1 = 5
            // entries. Because of abs, a pair later than currentDate also gives a positive count,
            // but the list still goes backward.
            val diff = Math.abs((it.first - currentCalendar.get(Calendar.YEAR)) * 12 + (it.second - currentCalendar.get(Calendar.MONTH))) + 1

            for (i in 0 until diff) {
                // Calendar.getTime returns a new Date each call, so the entries are separate
                // snapshots. Adding -1 month clamps the day: March 31 becomes the last day of
                // February, and later steps keep that clamped day.
                dateList.add(currentCalendar.time)
                currentCalendar.add(Calendar.MONTH, -1)
            }

            dateList
        }

    /**
     * Differs from getChartSecondComparedDate only in which LiveData receives the list.
     */
    fun getChartFirstComparedDate(currentDate: Date) {
        compositeDisposable.add(getPurchaseMonthList(currentDate)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                _comparedFirstChartDate.postValue(it)
            }, {
                it.printStackTrace()
                // On failure an empty list is posted, so observers must treat an empty list as "no
                // months".
                _comparedFirstChartDate.postValue(ArrayList())
            })
        )
    }

    fun getChartSecondComparedDate(currentDate: Date) {
        compositeDisposable.add(getPurchaseMonthList(currentDate)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                _comparedSecondChartDate.postValue(it)
            }, {
                it.printStackTrace()
                _comparedSecondChartDate.postValue(ArrayList())
            })
        )
    }

    private val _connectedShopList = MutableLiveData<ArrayList<String>>()
    val connectedShopList: LiveData<ArrayList<String>>
        get() = _connectedShopList

    /**
     * Posts the shop identifiers from the login use case. On error it posts an empty list.
     */
    fun getConnectedShops() {
        compositeDisposable.add(shopLoginUseCase.getConnectedShops()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                _connectedShopList.postValue(it)
            }, {
                it.printStackTrace()
                _connectedShopList.postValue(arrayListOf())
            })
        )
    }

    /**
     * Builds a new list of six fixed rows on every call, independent of any stored data. The last
     * row is a grouped label with no shop-name list.
     */
    fun getEmptyPurchaseShopList(): MutableList<PurchaseRankingAdapter.Ranking> {
        val shopList: MutableList<PurchaseRankingAdapter.Ranking> = arrayListOf()
        shopList.add(PurchaseRankingAdapter.Ranking("14", 300000))
        shopList.add(PurchaseRankingAdapter.Ranking("15", 200000))
        shopList.add(PurchaseRankingAdapter.Ranking("10", 150000))
        shopList.add(PurchaseRankingAdapter.Ranking("08", 100000))
        shopList.add(PurchaseRankingAdapter.Ranking("07", 30000))
        shopList.add(PurchaseRankingAdapter.Ranking("그 외 쇼핑몰(4개)", 20000))
        return shopList
    }

    /**
     * The first item is the received gift count, or "-1" when no account exists for "52". The
     * second is the sent count. On error the pair is ("0", "0").
     */
    private val _kakaoGiftCount = MutableLiveData<Pair<String, String>>()
    val kakaoGiftCount: MutableLiveData<Pair<String, String>>
        get() = _kakaoGiftCount

    private val _kakaoLoginTime = MutableLiveData<String>()
    val kakaoLoginTime: MutableLiveData<String>
        get() = _kakaoLoginTime

    private val _chartData = MutableLiveData<Pair<ArrayList<Int>, ArrayList<Int>>>()
    val chartData
        get() = _chartData


    /**
     * zipWith subscribes to both months at once and emits only after both finish. Each list has 31
     * daily totals, with preDate first. A failure in either posts a pair of empty lists.
     */
    fun getLineChartData(preDate: String, date: String) {
        compositeDisposable.add(getMonthlyPriceList(preDate)
            .zipWith(getMonthlyPriceList(date)
            ) { first, second ->
                Pair(first, second)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                _chartData.postValue(it)
            }, {
                it.printStackTrace()
                _chartData.postValue(Pair(arrayListOf<Int>(), arrayListOf<Int>()))
            })
        )
    }

    /**
     * 가장 과거 구매 날짜
     */
    val oldestDate
        get() = _oldestDate

    /**
     * Uses the same month list as the chart date methods but posts it to oldestDate.
     */
    fun getOldestPurchaseDate(currentDate: Date) {
        compositeDisposable.add(getPurchaseMonthList(currentDate)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                _oldestDate.postValue(it)
            }, {
                it.printStackTrace()
                _oldestDate.postValue(ArrayList())
            })
        )
    }

    private val _purchaseInfoList = MutableLiveData<ArrayList<PurchaseInfo>>()
    val purchaseInfoList
        get() = _purchaseInfoList

    fun getPurchaseList(date: String) {
        compositeDisposable.add(purchaseInfoUseCase.getPurchaseListOfSelectedDay(date)
            .subscribeOn(Schedulers.io())
            .map {
                // Sorts the day's purchases by price, highest first. A pair where either price is
                // null or empty compares as equal. A non-numeric price makes toInt throw, and the
                // error path then posts an empty list.
                Collections.sort(it, Comparator<PurchaseInfo?> { first, second ->
                    if (first?.price.isNullOrEmpty() || second?.price.isNullOrEmpty()) return@Comparator 0
                    val secondPrice = second?.price?.toInt() ?: 0
                    val firstPrice = first?.price?.toInt() ?: 0
                    return@Comparator secondPrice.compareTo(firstPrice)
                })
                it
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                _purchaseInfoList.postValue(it)
            }, {
                it.printStackTrace()
                _purchaseInfoList.postValue(ArrayList())
            })
        )
    }

    fun requestKakaoGiftCount() {
        // When the existence check is false, Single.just("-1") replaces the received count, and
        // getReceiveGiftCountUseCase is not called. The sent count is requested either way.
        compositeDisposable.add(shopLoginUseCase.existAccount("52")
            .subscribeOn(Schedulers.io())
            .flatMap { exist ->
                if (!exist) {
                    Single.just("-1")
                } else {
                    getReceiveGiftCountUseCase()
                }
            }
            .zipWith(sendGiftCountUseCase()) { receive, send ->
                Pair(receive, send)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                kakaoGiftCount.postValue(it)
            }, {
                it.printStackTrace()
                kakaoGiftCount.postValue(Pair("0", "0"))
            })
        )
    }

    fun requestKakaoLoginTime() {
        compositeDisposable.add(shopLoginUseCase.getKakaoAccountLoginTime()
            .subscribeOn(Schedulers.io())
            .map {
                // -1L means no stored login time and becomes an empty string. Any other value is
                // epoch milliseconds, formatted with the Korean locale, so the (E) weekday appears
                // in Korean.
                if (it == -1L) {
                    ""
                } else {
                    SimpleDateFormat("yyyy.MM.dd(E) HH:mm:ss", Locale.KOREA).format(Date(it))
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                kakaoLoginTime.postValue(it)
            }, {
                it.printStackTrace()
                kakaoLoginTime.postValue("")
            })
        )
    }

    /**
     * Runs three stages on one month map of day to purchases. It posts calendar dots for date,
     * ranks shops by their summed price in date, and then attaches the total price of preDate.
     */
    fun getPurchaseList(preDate: String, date: String) {
        SLog.e("date : $date")
        compositeDisposable.add(purchaseInfoUseCase.getPurchaseList(date)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.computation())
            .map {
                // A day gets a dot only if its list is non-empty. A key mapped to an empty list is
                // skipped.
                val map = HashMap<String, Boolean>()
                for (key in it.keys) {
                    val infoCount = it[key]?.size ?: 0
                    if (infoCount > 0) {
                        map[key] = true
                    }
                }

                val dotList = ArrayList<Boolean>()
                for (i in 0 until 6) {
                    for (j in 1 until 6) {
                        val day =
                            if (i == 0 && j == 1) {
                                "01"
                            } else {
                                String.format("%02d", i * 5 + j)
                            }
                        val dateKey = ShoppingDiaryUtils.appendDayToMonth(date, day)
                        dotList.add(map.containsKey(dateKey))
                    }
                }
                val dateKey = ShoppingDiaryUtils.appendDayToMonth(date, "31")
                dotList.add(map.containsKey(dateKey))
                // The dots are posted here, before the ranking is built. If a later stage fails,
                // the error handler replaces them with an empty list.
                _monthlyCalendarDot.postValue(dotList)


                // 쇼핑몰 별 날짜의 구매 정보
                it
            }.observeOn(Schedulers.computation())
            // 쇼핑몰 별 날짜의 총 구매 금액 계산
            .map { totalDatePurchaseInfoMap ->
                val priceMap = HashMap<String, Int>()
                for (key in totalDatePurchaseInfoMap.keys) {
                    if ((totalDatePurchaseInfoMap[key]?.size ?: 0) > 0) {
                        totalDatePurchaseInfoMap[key]?.forEach { purchaseInfo ->
                            val price = CommonFunction.getPrice(
                                purchaseInfo.price ?: "0",
                                purchaseInfo.isCancel,
                                purchaseInfo.isGift
                            )

                            // Purchases whose shop is "-1" are renamed in place to their shopName,
                            // or to the fixed label "정보없음" when shopName is empty. They are then
                            // grouped under that name, and the PurchaseInfo objects in the source
                            // map are changed too.
                            if (purchaseInfo.shop == "-1") {
                                if (purchaseInfo.shopName.isNullOrEmpty()) {
                                    purchaseInfo.shop = "정보없음"
                                } else {
                                    purchaseInfo.shop = purchaseInfo.shopName
                                }
                            }

                            // Accumulates across all days of the month, so one shop's purchases on
                            // different days add into a single entry.
                            if (priceMap[purchaseInfo.shop] == null) {
                                priceMap[purchaseInfo.shop] = price
                            } else {
                                priceMap[purchaseInfo.shop] =
                                    (priceMap[purchaseInfo.shop] ?: 0) + price
                            }
                        }
                    }
                }

                // Sorts by total, highest first. The sort is stable, so tied shops keep the
                // HashMap's iteration order. The LinkedHashMap then keeps this ranked order for
                // the next map.
                val list: MutableList<MutableMap.MutableEntry<String, Int>> = LinkedList<MutableMap.MutableEntry<String, Int>>(priceMap.entries)
                list.sortWith(Comparator { o1, o2 ->
                    o2.value.compareTo(o1.value)
                })

                val sortedPurchaseShopMap = LinkedHashMap<String, Int>()
                for ((key, value) in list) {
                    sortedPurchaseShopMap[key] = value
                }
                sortedPurchaseShopMap

            }
            .map {
                var shopList: MutableList<PurchaseRankingAdapter.Ranking> = mutableListOf()
                for (key in it.keys) {
                    SLog.e("$key : ${it[key]}")
                    shopList.add(PurchaseRankingAdapter.Ranking(key, it[key] ?: 0))
                }

                // With more than five shops, the top five stay and the rest collapse into one row
                // that carries their count, summed price and names. For example, eight shops give
                // five rows plus "그 외 쇼핑몰(3개)" with the total of ranks 6–8. With five or fewer
                // shops the list is unchanged.
                if (shopList.size > 5) {
                    // 6위부터
                    val restRankingList = shopList.subList(5, shopList.size)

                    val restRankingShopNameList = arrayListOf<String>()
                    restRankingList.forEach {
                        restRankingShopNameList.add(it.shop)
                    }

                    var restRankingTotalPrice = 0
                    restRankingList.forEach {
                        restRankingTotalPrice += it.price
                    }

                    // The names and total are copied out first because both lists are views over
                    // the same backing list. Adding through this head view changes that list,
                    // after which restRankingList can no longer be read.
                    shopList = shopList.subList(0, 5)
                    shopList.add(
                        PurchaseRankingAdapter.Ranking(
                            "그 외 쇼핑몰(${restRankingList.size}개)", restRankingTotalPrice, restRankingShopNameList
                        )
                    )
                }


                shopList
            }
            .flatMap { shopList ->
                getMonthlyTotalPrice(shopList, preDate)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Only the ranking is posted here, because the dots were posted earlier in the
                // chain.
                _monthlyPurchaseRanking.postValue(it)
            }, {
                it.printStackTrace()
                // On error both LiveData objects are reset: the dots to an empty list, and the
                // ranking to an empty list with a total of 0.
                _monthlyCalendarDot.postValue(arrayListOf())
                _monthlyPurchaseRanking.postValue(
                    Pair(
                        arrayListOf<PurchaseRankingAdapter.Ranking>(),
                        0
                    )
                )
            })
        )
    }

    /**
     * 이달의 쇼핑 달력 년날짜의 구매 영수증 날짜 표시 boolean list
     */
    val monthlyCalendarDot: LiveData<ArrayList<Boolean>>
        get() = _monthlyCalendarDot

    /**
     * The inferred type is the MutableLiveData, so callers can post to it as well.
     */
    val monthlyPurchaseRanking
        get() = _monthlyPurchaseRanking
}
