/*
 * Looks up identifiers by phone number through the user API data source. Each lookup is a Single
 * of String that runs on the IO scheduler and falls back to an empty string on any error.
 */
package com.melmero.commonlibrary.http

import com.melmero.commonlibrary.http.entity.UserIdEntity
import com.melmero.commonlibrary.http.user.UserApiDataSource
import com.melmero.commonlibrary.http.user.UserApiRemoteRepository
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject

class UserApiRepository {

    companion object {
        @Volatile
        private var mInstance: UserApiRepository? = null
        private var userApiRepository : UserApiDataSource = UserApiRemoteRepository()

        fun getInstance() : UserApiRepository =
            synchronized(UserApiRepository::class.java) {
                mInstance ?: UserApiRepository().also { mInstance = it }
            }
    }

    fun getUserId(tel : String) : Single<String>? {
        val userIdEntity = UserIdEntity().apply {
            this.tel = tel
            app_kind = "S"
        }
        // The result is the USERID field of the JSON reply. A null body, non-JSON text or a
        // missing field makes the chain fail, and onErrorReturn turns that into an empty string,
        // so callers must treat empty as failure.
        return userApiRepository.getUserId(userIdEntity)?.subscribeOn(Schedulers.io())
            ?.map { response -> response.body()?.string() }?.map { JSONObject(it) }?.map { json ->
                json.getString("USERID")
            }?.onErrorReturn {
                it.printStackTrace()
                ""
            }
    }

    /**
     * Passes the fixed value S, the same value getUserId sets as app_kind, and reads the id field
     * instead, with the same empty-string fallback.
     */
    fun getShopsId(adid : String, tel : String) : Single<String>? = userApiRepository.getShopsId(adid, tel, "S")
        ?.subscribeOn(Schedulers.io())
        ?.map { response -> response.body()?.string() }?.map { JSONObject(it) }?.map { json ->
            json.getString("id")
        }?.onErrorReturn {
            it.printStackTrace()
            ""
        }
}
