/*
 * Reads purchase entities from the purchase database repository, maps each to a PurchaseInfo
 * through PurchaseEntityMapper and hands the results back as RxJava streams. Most methods flatten
 * the repository's list into single items, map them and collect them again into an ArrayList.
 * Other methods sort by date, group by day or filter out rows before collecting. Apart from the
 * map built inside one call of getPurchaseList, the methods keep no state.
 */
package com.melmero.shopping.domain.usecase

import com.melmero.commonlibrary.CommonFunction
import com.melmero.shopping.domain.model.PurchaseEntityMapper
import com.melmero.shopping.model.PurchaseInfo
import com.melmero.smartparcel.db.PurchaseDatabaseRepository

import io.reactivex.Observable
import io.reactivex.Single

import java.text.SimpleDateFormat
import java.util.Calendar

class PurchaseInfoUseCase(
    private val purchaseDatabaseRepository: PurchaseDatabaseRepository) {

    /**
     * Uses the fixed code "00" with the given date; an empty query result yields an empty
     * ArrayList.
     */
    fun getMonthlyPurchaseInfo(date: String) = purchaseDatabaseRepository.selectPurchaseChartInfo(date, "00")
        .flatMapObservable { Observable.fromIterable(it) }
        .map(PurchaseEntityMapper::mapFromEntity)
        .toList()
        .map { list -> list.toCollection(ArrayList()) }

    /**
     * Returns the oldest stored date as (year, month). Calendar months start at zero, so a March
     * date gives month 2. A string that doesn't match yyyy-MM-dd makes parse throw, and the Single
     * then ends with that error.
     */
    fun getOldestPurchaseDateToPair() =
        purchaseDatabaseRepository.getOldestDate()
            .map { dateString -> SimpleDateFormat("yyyy-MM-dd").parse(dateString) }
            .map { startDate -> Calendar.getInstance().apply { time = startDate }}
            .map { calendar -> Pair(calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH)) }

    fun getOriginPurchaseInfo(originIdx: Long) = purchaseDatabaseRepository.getOriginPurchaseInfo(originIdx)
        .map(PurchaseEntityMapper::mapFromEntity)

    /**
     * Sorts newest first by comparing purchaseDate in reverse. The comparison is on the stored
     * values, so string dates order by text.
     */
    fun getPurchaseAllList(shopCode: String, startDt: Int) = purchaseDatabaseRepository.selectPurchaseAllInfo(shopCode, startDt)
        .flatMapObservable { Observable.fromIterable(it) }
        .map(PurchaseEntityMapper::mapFromEntity)
        .toList()
        .map { it.toCollection(ArrayList()) }
        .map {
            it.sortWith(
                Comparator { p1, p2 ->
                    compareValues(p2.purchaseDate, p1.purchaseDate)
                }
            )
            it
        }

    /**
     * Unlike the single-shop version, this emits purchases one at a time without sorting.
     * flatMapSingle may interleave the shops' results, so order across shops isn't fixed.
     */
    fun getPurchaseAllList(shopCode: ArrayList<String>, startDt: Int) = Observable.fromIterable(shopCode)
        .flatMapSingle { purchaseDatabaseRepository.selectPurchaseAllInfo(it, startDt) }
        .flatMapIterable { list -> list }
        .map(PurchaseEntityMapper::mapFromEntity)

    fun getPurchaseInfo(originIdx: Long) = purchaseDatabaseRepository.getPurchaseInfo(originIdx)
        .map(PurchaseEntityMapper::mapFromEntity)

    // Groups the non-gift, non-cancelled purchases by their purchase date
    fun getPurchaseList(date: String): Single<HashMap<String, ArrayList<PurchaseInfo>>> {
        // Filled as a side effect while the stream runs and created fresh on each call, so results
        // from separate calls don't mix.
        val dayPurchaseListMap = hashMapOf<String, ArrayList<PurchaseInfo>>()

        return purchaseDatabaseRepository.selectPurchaseChartInfo(date, "00")
            .flatMapObservable { Observable.fromIterable(it) }
            .map(PurchaseEntityMapper::mapFromEntity)
            .filter { it.isGift.not() && it.isCancel.not() }
            .map {
                if (dayPurchaseListMap.containsKey(it.purchaseDate)) {
                    dayPurchaseListMap[it.purchaseDate]!!.let { list ->
                        list.add(it)
                        dayPurchaseListMap[it.purchaseDate] = list
                    }
                } else {
                    // The first purchase seen for a date starts that date's list.
                    val list: ArrayList<PurchaseInfo> = ArrayList()
                    list.add(it)
                    dayPurchaseListMap[it.purchaseDate] = list
                }

                it
            }
            .toList()
            .map {
                // toList only waits for the stream to finish; the map is returned, and it is empty
                // when no purchase passes the filter.
                dayPurchaseListMap
            }
    }

    fun getPurchaseListOfSelectedDay(date: String) = purchaseDatabaseRepository.selectPurchaseList(date, "00")
        .flatMapObservable { Observable.fromIterable(it) }
        .map(PurchaseEntityMapper::mapFromEntity)
        .toList()
        .map { it.toCollection(ArrayList()) }

    fun getPurchaseWithTemporaryDeletion() = purchaseDatabaseRepository.getPurchaseWithTemporaryDeletion()
        .flatMapObservable { Observable.fromIterable(it) }
        .flatMap {
            // Keeps only the temporarily deleted rows whose deleteDate passes isValidDate with
            // false; the others become an empty Observable and are dropped.
            if(CommonFunction.isValidDate(it.deleteDate, false)) {
                Observable.just(PurchaseEntityMapper.mapFromEntity(it))
            } else {
                Observable.empty()
            }
        }
        .toList()
        .map { it.toCollection(ArrayList()) }
}
