/*
 * Asks the remote image service whether a larger image exists for a shop's image URL and reduces
 * the JSON reply to (changed, urlOrMessage). Callers share one instance through getInstance. The
 * request subscribes on the io scheduler, and any failure is turned into a (false, message) pair
 * instead of an error signal.
 */
package com.melmero.shopping.data

import com.melmero.shopping.data.image.ImageDataRemoteRepository
import com.melmero.shopping.data.model.LargeImageEntity
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject

class LargeImageRepository
 {

    fun getLargeImage(shopCode: String, imageUrl: String): Single<Pair<Boolean, String>>? {
        val entity = LargeImageEntity(shopCode, imageUrl)
        return repository.getLargeImage(entity)
            ?.subscribeOn(Schedulers.io())
            ?.map {
                // A missing body becomes an empty string, which JSONObject rejects with an
                // exception. That exception ends in onErrorReturn below.
                it.body()?.string()?:""
            }
            ?.map {
                JSONObject(it)
            }
            ?.flatMap {
                // Only the string "true" yields (true, imgUrl). Any other value gives "no changed
                // img". If isChanged is absent, errorMsg is read instead.
                val msg = if (it.has("isChanged")) {
                    when (it.getString("isChanged")) {
                        "true" -> return@flatMap Single.just(Pair(true, it.getString("imgUrl")))
                        else -> "no changed img"
                    }
                } else {
                    it.getString("errorMsg")
                }
                // If errorMsg is also missing, getString throws, and onErrorReturn turns that into
                // (false, exception message), or an empty string when the exception has no
                // message.
                return@flatMap Single.just(Pair(false, msg))
            }
            ?.onErrorReturn { Pair(false, it.message?:"") }
    }


    companion object {
        @Volatile private var mInstance: LargeImageRepository? = null

        fun getInstance(): LargeImageRepository {

            // Every call takes the class lock, even after the instance exists.
            return synchronized(LargeImageRepository::class.java) {
                if(mInstance == null) {
                    mInstance = LargeImageRepository()
                }
                return mInstance!!
            }
        }

        /**
         * The companion-held remote repository is shared by the single instance.
         */
        private var repository= ImageDataRemoteRepository
    }
}
