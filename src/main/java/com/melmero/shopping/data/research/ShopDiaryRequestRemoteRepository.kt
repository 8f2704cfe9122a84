/*
 * Passes shop support requests straight to the remote API object and adds no logic of its own.
 */
package com.melmero.shopping.data.research

import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.Response

object ShopDiaryRequestRemoteRepository: ShopDiaryShopRequestDataSource  {

    override fun sendShopSupportRequest(entity: ShopRequestEntity): Single<Response<ResponseBody>>? {
        // Returns null, not a failed Single, when getInstance() or its api is null.
        return ShopDiaryShopRequestApi.getInstance()?.api?.sendShopSupportRequest(entity)
    }

}
