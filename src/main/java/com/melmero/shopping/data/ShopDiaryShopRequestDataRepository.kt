/*
 * Sends a user's request for shop support to the remote service and reduces the JSON reply to a
 * Boolean. The `ShopRequestEntity` is filled from the arguments before the remote call. The
 * `result` flag of the response body becomes the emitted value, and any failure becomes `false`. A
 * single instance is shared through `getInstance`.
 */
package com.melmero.shopping.data

import com.melmero.shopping.data.research.ShopDiaryRequestRemoteRepository
import com.melmero.shopping.data.research.ShopRequestEntity
import com.melmero.shopping.domain.ShopRequestRepository
import io.reactivex.Single
import org.json.JSONObject

class ShopDiaryShopRequestDataRepository : ShopRequestRepository {

    companion object {
        @Volatile
        private var mInstance: ShopDiaryShopRequestDataRepository? = null

        private var shopDiaryRequestRemoteRepository = ShopDiaryRequestRemoteRepository

        /**
         * Creates the instance on the first call only, under a lock on the class object. Every
         * later call returns the same object.
         */
        fun getInstance(): ShopDiaryShopRequestDataRepository {
            return synchronized(ShopDiaryShopRequestDataRepository::class.java) {
                mInstance ?: ShopDiaryShopRequestDataRepository().also {
                    mInstance = it
                }
            }
        }
    }

    override fun sendShopRequest(userId: String, mallName: String, mallUrl: String, mallUseCountType: Int): Single<Boolean>?{
        return ShopRequestEntity().let { shopRequest ->
            shopRequest.userId = userId.toInt()
            shopRequest.mallName = mallName
            shopRequest.mallHomepageUrl = mallUrl
            shopRequest.mallUseCountType = mallUseCountType
            // A null body or a reply without `result` makes a later `map` fail, and
            // `onErrorReturn` turns that into `false`, like a network error.
            shopDiaryRequestRemoteRepository.sendShopSupportRequest(shopRequest)
                ?.map { response -> response.body()?.string() }
                ?.map { response -> JSONObject(response).getBoolean("result") }
                ?.onErrorReturn { error ->
                    error.printStackTrace()
                    false
                }
        }
    }
}
