/*
 * Loads the saved address entries from the database and sorts them by user name with the locale
 * Collator. It groups them under an initial, which is a Latin letter, a digit or a Hangul initial
 * consonant. The groups are flattened into one list, with each group led by a header row that
 * carries its initial. If a user profile is stored in preferences, it is put in front as the first
 * row, tagged with isSection "user". The database read runs on the io scheduler, and the sorting
 * and grouping run on computation.
 */
package com.melmero.parcelrequest.domain.usecase

import com.google.gson.GsonBuilder
import com.melmero.parcelrequest.RequestManager
import com.melmero.parcelrequest.dao.FAddressDBAdapter
import com.melmero.parcelrequest.domain.model.InputUserInfoModel

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import java.text.Collator
import java.util.Collections

class GetAddressListUseCase(private val fAddressDBAdapter: FAddressDBAdapter?) {

    private fun getInitial(value: String): String {
        if (value.isEmpty()) return ""
        val one = value[0]

        // A Latin letter, a digit or any character in the ㄱ..ㅎ range is its own initial.
        if (one in 'A'..'Z' || one in 'a'..'z' || one in '0'..'9' || one in 'ㄱ'..'ㅎ') return value[0].toString()

        // Hangul syllables start at code 44032, and each initial consonant spans 588 codes. For
        // example, 나 is 45208, and (45208 - 44032) / 588 = 2, which gives ㄴ.
        val ga = 44032
        val hiea = 588
        val initial = arrayOf(
            "ㄱ",
            "ㄲ",
            "ㄴ",
            "ㄷ",
            "ㄸ",
            "ㄹ",
            "ㅁ",
            "ㅂ",
            "ㅃ",
            "ㅅ",
            "ㅆ",
            "ㅇ",
            "ㅈ",
            "ㅉ",
            "ㅊ",
            "ㅋ",
            "ㅌ",
            "ㅍ",
            "ㅎ"
        )

        // index of the initial consonant of a Hangul syllable
        val idx = (one.code - ga) / hiea
        // Any index outside 0..18 maps to the 기타 group.
        return if (idx in 0..18) initial[idx] else "기타"
    }

    private fun getUserInfo(): InputUserInfoModel? {
        // Reads the stored profile JSON. A missing or empty value means no profile row is added.
        val userData = RequestManager.getInstance().pref.getValue("base_user_info", "") ?: ""
        if (userData.isEmpty()) return null
        val gson = GsonBuilder().create()
        return gson.fromJson(userData, InputUserInfoModel::class.java).apply { isSection = "user" }
    }

    private fun sortInfoList(list: ArrayList<InputUserInfoModel>): ArrayList<InputUserInfoModel> {
        return list.apply {
            // Sorts in place by userName with the default-locale Collator, so the same list
            // instance is returned.
            Collections.sort(this) { o1, o2 ->
                Collator.getInstance().compare(o1?.userName, o2?.userName)
            }
        }
    }

    operator fun invoke(): Single<ArrayList<InputUserInfoModel>> {
        return Single.create<ArrayList<InputUserInfoModel>> {
            fAddressDBAdapter?.open()
            val resultList = fAddressDBAdapter?.addressList()
            // A null list, which includes the case where the adapter itself is null, fails the
            // Single with an error.
            if (resultList == null) {
                it.onError(Throwable("FAddressDBAdapter is Null!!"))
                return@create
            }
            fAddressDBAdapter?.close()
            it.onSuccess(resultList)
        }
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.computation())
            .map { list: ArrayList<InputUserInfoModel> -> sortInfoList(list) }
            .map {
                // mutableMapOf keeps insertion order, so the groups follow the order in which
                // their first sorted member appears.
                val map = mutableMapOf<String, ArrayList<InputUserInfoModel>>()
                it?.forEach { item ->
                    val initial: String = getInitial(item.userName ?: "")
                    map.getOrPut(initial) { arrayListOf() }.add(item)
                }
                return@map map
            }
            .map {
                // Each group becomes a header row followed by its entries. The header is a blank
                // InputUserInfoModel whose last argument is the group key.
                val list: ArrayList<InputUserInfoModel> = arrayListOf()
                it.entries.forEach { entry ->
                    list.add(
                        InputUserInfoModel(
                            0, "", "", "", "", "", "",
                            "", "", "", "0", "", entry.key
                        )
                    )
                    entry.value.forEach { item ->
                        list.add(item)
                    }
                }
                return@map list
            }
            .map {
                // The profile, when present, goes in front of all header and address rows.
                getUserInfo()?.let { userInfo ->
                    it.add(0, userInfo)
                }
                return@map it
            }
    }
}
