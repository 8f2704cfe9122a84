/*
 * Wraps the remote notification-box calls in Rx Singles that do not fail: clearing yields true
 * only when the server's JSON has result equal to "Y", and listing turns a "Y" response's data
 * into NotiBoxModel items. Any error in either chain is printed and replaced by false or an empty
 * list.
 */
package com.melmero.smartparcel.data

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.melmero.smartparcel.data.notibox.NotiBoxEntity
import com.melmero.smartparcel.data.notibox.NotiBoxRemoteRepository
import com.melmero.smartparcel.domain.NotiBoxRepository
import com.melmero.smartparcel.domain.model.NotiBoxModel
import io.reactivex.Single
import org.json.JSONObject

class NotiBoxDataRepository : NotiBoxRepository {

    /**
     * The conversion is a Gson round trip, so fields carry over by matching JSON names, and a Data
     * field with no NotiBoxModel counterpart is dropped.
     */
    private fun mapToModel(data: ArrayList<NotiBoxEntity.Data>): ArrayList<NotiBoxModel> {
        // Data 목록을 JSON으로 직렬화한 뒤 NotiBoxModel 목록으로 다시 변환
        val gson = Gson()
        val ntModelList = gson.fromJson(gson.toJson(data), object : TypeToken<ArrayList<NotiBoxModel>>() {}.type) as ArrayList<NotiBoxModel>
        return ntModelList
    }

    override fun clearNotiData(userId: String, os: String): Single<Boolean>? {
        return NotiBoxRemoteRepository.clearNotiData(userId, os)?.map { json ->
            var isSuccess: Boolean
            // A null or empty body counts as failure. A body that is not valid JSON throws at
            // JSONObject and is turned into false by onErrorReturn below.
            if (json.isNullOrEmpty()) {
                isSuccess = false
            } else {
                val jsonObject = JSONObject(json)
                isSuccess = if (jsonObject.has("result") && jsonObject.getString("result") == "Y") { true } else { false }
            }

            return@map isSuccess

        }?.onErrorReturn {
            it.printStackTrace()
            return@onErrorReturn false
        }
    }

    override fun getNotiDataList(userId: String, os: String): Single<ArrayList<NotiBoxModel>>? {
        return NotiBoxRemoteRepository.getNotiDataList(userId, os)?.map {
            val notiList: ArrayList<NotiBoxModel> =
                if (it.result == "Y" && it.data != null) {
                    mapToModel(it.data)
                } else {
                    ArrayList<NotiBoxModel>()
                }

            return@map notiList
        }?.onErrorReturn {
            it.printStackTrace()
            return@onErrorReturn ArrayList()
        }
    }

}
