/*
 * Fetches a user's notification list for an OS, sorts it newest first and turns it into one flat
 * list where each month's items follow a header item; clearing is forwarded unchanged.
 * getNotiDataList sorts inside the Single's map, then insertHeaderDataWithMap relies on that order
 * to put the newest months first.
 */
package com.melmero.smartparcel.domain.usecase

import com.melmero.smartparcel.domain.NotiBoxRepository
import com.melmero.smartparcel.domain.model.NotiBoxModel
import io.reactivex.Single
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale

class NotiBoxUsecase(private val repository: NotiBoxRepository) {
    // Groups the items by month and puts a month header item before each group
    private fun insertHeaderDataWithMap(notiList: ArrayList<NotiBoxModel>): ArrayList<NotiBoxModel> {
        val allList = arrayListOf<NotiBoxModel>()
        // Keys are yyyy-MM strings. mutableMapOf keeps insertion order, so groups come out in the
        // order their first item was seen, which after the descending sort is newest month first.
        val map = mutableMapOf<String, ArrayList<NotiBoxModel>>()

        notiList.forEach {
            try {
                val oldFormat =
                    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
                val newFormat = SimpleDateFormat("yyyy-MM", Locale.getDefault())

                // A null date becomes an empty string, which parse rejects with an exception; that
                // item, like any with an unparseable date, is caught below and left out of the
                // result.
                var date = oldFormat.parse(it.date ?: "")?.let { convert ->
                    newFormat.format(convert)
                }

                if (date == null) {
                    date = ""
                }

                if (date.isNotEmpty()) {
                    if (map[date] == null) {
                        val list = arrayListOf<NotiBoxModel>()
                        // The header text for key "yyyy-MM" is "yyyy년 MM월"; it is stored in date
                        // and flagged with isHeader.
                        var header = date.replace("-", "년 ")
                        header = "${header}월"
                        list.add(NotiBoxModel(isHeader = true, date = header))
                        list.add(it)
                        map[date] = list
                    } else {
                        val list = map[date]
                        list?.add(it)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        val keys = map.keys
        for (key in keys) {
            val list = map[key] ?: arrayListOf()
            allList.addAll(list)
        }

        return allList
    }

    fun clearNotiData(userId: String, os: String) = repository.clearNotiData(userId, os)

    fun getNotiDataList(userId: String, os: String): Single<ArrayList<NotiBoxModel>>? {
        return repository.getNotiDataList(userId, os)
            ?.map { notiList ->
                if (notiList.isNotEmpty()) {
                    // Sorts the repository's list in place, descending by date string; for this
                    // fixed-width pattern text order matches time order, and null dates land last.
                    val sortedList = notiList.apply {
                        sortWith { o1, o2 ->
                            compareValues(o2.date, o1.date)
                        }
                    }

                    insertHeaderDataWithMap(sortedList)
                } else {
                    // An empty list is returned as is, with no headers.
                    notiList
                }
            }
    }
}
