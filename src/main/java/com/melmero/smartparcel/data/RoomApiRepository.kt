/*
 * Reports a room conversion error through the shared remote repository and maps the response's
 * JSON success field to a Single<Boolean> subscribed on the io scheduler.
 */
package com.melmero.smartparcel.data

import com.melmero.smartparcel.data.room.RoomApiRemoteRepository
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject
import java.security.KeyManagementException
import java.security.NoSuchAlgorithmException

class RoomApiRepository {

    @Throws(KeyManagementException::class, NoSuchAlgorithmException::class)
    fun sendRoomConvertError(userId: String, data: String): Single<Boolean>? {
        return roomApiRespository?.sendRoomConvertError(userId, "S", data)?.subscribeOn(Schedulers.io())?.map { response ->
            val json = response.body()?.string() ?: "{\"success\":false}"
            return@map JSONObject(json).getBoolean("success")
        }
    }

    companion object {
        @Volatile private var mInstance: RoomApiRepository? = null
        /**
         * Shared by all instances.
         */
        private var roomApiRespository: RoomApiRemoteRepository? = RoomApiRemoteRepository
        fun getInstance(): RoomApiRepository {
            // Locking on the class makes the check and the creation one step, so concurrent
            // callers share one instance.
            synchronized(RoomApiRepository::class.java) {
                if (mInstance == null) {
                    mInstance = RoomApiRepository()
                }
                return mInstance!!
            }
        }
    }
}
