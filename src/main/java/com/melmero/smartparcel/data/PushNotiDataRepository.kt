/*
 * Reads and stores a user's push-notification time settings through the remote source. Each string
 * reply is parsed as a JSONObject, and result "Y" is treated as success. Neither chain handles
 * errors, so malformed JSON reaches the subscriber.
 */
package com.melmero.smartparcel.data

import com.google.gson.Gson
import com.melmero.smartparcel.data.pushnoti.PushNotiRemoteRepository
import com.melmero.smartparcel.data.pushnoti.SetNotiTimeEntity
import com.melmero.smartparcel.domain.model.PushNotiModel
import io.reactivex.Single
import org.json.JSONObject

class PushNotiDataRepository {

    fun getNotiTimeInfo(userId: String, userGB: String): Single<PushNotiModel>? {
        return PushNotiRemoteRepository.getNotiTimeInfo(userId, userGB)?.map { jsonString ->
            return@map JSONObject(jsonString)
        }?.map { jsonObj ->

            if (jsonObj.has("result") && jsonObj.getString("result") == "Y") {

                // On success the settings arrive as a JSON string under userPushDisableInfo. A
                // missing key throws JSONException and fails the Single.
                val pushInfo = jsonObj.getString("userPushDisableInfo")
                val pushNotiModel = mapToPushNotiModel(pushInfo)
                pushNotiModel.result = true
                return@map pushNotiModel

            } else {
                return@map PushNotiModel(false)
            }
        }
    }

    /**
     * Emits true only when the reply has result "Y". A reply with no result key gives false.
     */
    fun setNotiTime(userId: String, push: String, startTime: String, endTime: String): Single<Boolean>? {
        // The second constructor argument is fixed to "S" for every request.
        val entity = SetNotiTimeEntity(userId, "S", push, startTime, endTime)
        return PushNotiRemoteRepository.setNotiTime(entity)?.map { jsonString ->
            return@map JSONObject(jsonString)
        }?.map { jsonObj ->
            return@map jsonObj.has("result") && jsonObj.getString("result") == "Y"
        }
    }

    private fun mapToPushNotiModel(userPushDisableInfo: String): PushNotiModel {
        return Gson().fromJson(userPushDisableInfo, PushNotiModel::class.java)
    }
}
