/*
 * Fetches a large image through the image API and returns the raw Retrofit response, or null
 * without an API instance.
 */
package com.melmero.shopping.data.image

import com.melmero.shopping.data.api.ImageAPI
import com.melmero.shopping.data.model.LargeImageEntity
import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.Response

object ImageDataRemoteRepository : ImageDataSource {
    override fun getLargeImage(entity: LargeImageEntity): Single<Response<ResponseBody>>?
            = ImageAPI.getInstance()?.api?.getShopList(entity)
}
