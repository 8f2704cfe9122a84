/*
 * Sends gift notification lookups and push settings to the gift API and returns each raw body as a
 * string, or null without an API instance.
 */
package com.melmero.shopping.data.kakaogift

import com.melmero.shopping.data.api.KakaoGiftApi
import com.melmero.shopping.data.model.GiftNotiInfoRequestEntity
import com.melmero.shopping.data.model.SetGiftNotiEntity
import com.melmero.smartparcel.db.gift.GiftEntity
import io.reactivex.Single

object KakaoGiftRemoteRepository : KakaoGiftDataSource {
    override fun getNotiInfo(data: GiftNotiInfoRequestEntity): Single<String?>? {
        return KakaoGiftApi.getInstance()?.api?.getNotiInfo(data)
            ?.map {
                it.body()?.string() ?: ""
            }?.onErrorReturn {
                it.printStackTrace()
                ""
            }
    }

    override fun setPushNoti(data: SetGiftNotiEntity): Single<String?>? {
        return KakaoGiftApi.getInstance()?.api?.setPushNoti(data)
            ?.map {
                it.body()?.string() ?: ""
            }?.onErrorReturn {
                it.printStackTrace()
                ""
            }
    }

    /**
     * Gift lists come only from the local repository, so these return null.
     */
    override fun getUsableGiftInfo(): Single<List<GiftEntity>>? = null

    override fun getUsedGiftInfo(): Single<List<GiftEntity>>? = null
}
