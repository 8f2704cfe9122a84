/*
 * Forwards each user request (user id, sid, shop list) to the MAPI of the UserApi singleton and
 * returns the resulting Single of the raw HTTP response. Each call uses safe calls, so it returns
 * null if either the instance or MAPI is null, and callers must check before subscribing.
 */
package com.melmero.commonlibrary.http.user

import com.melmero.commonlibrary.http.api.UserApi
import com.melmero.commonlibrary.http.entity.UserIdEntity
import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.Response

class UserApiRemoteRepository : UserApiDataSource() {
    /**
     * 获取用户的id
     */
    override fun getUserId(entity: UserIdEntity): Single<Response<ResponseBody>>? {
        return UserApi.getInstance()?.MAPI?.getUserId(entity)
    }

    override fun getSid(sid: String, userId: String): Single<Response<ResponseBody>>? {
        return UserApi.getInstance()?.MAPI?.getSid(sid, userId)
    }

    /**
     * 获取门店列表
     */
    override fun getShopsId(
        adid: String,
        tel: String,
        app_kind: String,
    ): Single<Response<ResponseBody>>? {
        // The arguments pass through unchanged and in the same order.
        return UserApi.getInstance()?.MAPI?.getShopsId(adid, tel, app_kind)
    }
}
