/*
 * Serves gift lists from the local gift database and has no local source for notification lookups
 * or push settings. The database repository is obtained once per instance from the given context.
 */
package com.melmero.shopping.data.kakaogift

import android.content.Context
import com.melmero.shopping.data.model.GiftNotiInfoRequestEntity
import com.melmero.shopping.data.model.SetGiftNotiEntity
import com.melmero.smartparcel.db.GiftDatabaseRepository
import com.melmero.smartparcel.db.gift.GiftEntity
import io.reactivex.Single

class KakaoGiftLocalRepository(private val context: Context) : KakaoGiftDataSource {

    private val repository = GiftDatabaseRepository.getInstance(context)

    /**
     * Notification calls return null here; they are served by the remote repository.
     */
    override fun getNotiInfo(data: GiftNotiInfoRequestEntity): Single<String?>? = null

    override fun setPushNoti(data: SetGiftNotiEntity): Single<String?>? = null

    override fun getUsableGiftInfo(): Single<List<GiftEntity>>? = repository.getUsableGiftInfo()

    override fun getUsedGiftInfo(): Single<List<GiftEntity>>? = repository.getUsedGiftInfo()
}
