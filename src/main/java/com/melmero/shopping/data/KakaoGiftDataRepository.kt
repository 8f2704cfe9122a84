/*
 * Implements KakaoGiftRepository with two sources. Gift lists come from KakaoGiftLocalRepository
 * and are converted by KakaoGiftMapper. Notification settings are sent to, and read from,
 * KakaoGiftRemoteRepository. Remote replies arrive as JSON strings and are parsed here, and
 * missing keys become error signals. No scheduler is applied, so the caller picks the threads.
 */
package com.melmero.shopping.data

import android.content.Context
import com.melmero.shopping.data.kakaogift.KakaoGiftLocalRepository
import com.melmero.shopping.data.kakaogift.KakaoGiftMapper
import com.melmero.shopping.data.kakaogift.KakaoGiftRemoteRepository
import com.melmero.shopping.domain.KakaoGiftRepository
import com.melmero.shopping.domain.model.GiftNotiInfoRequestModel
import com.melmero.shopping.domain.model.GiftNotiRequestModel
import com.melmero.shopping.domain.model.KakaoGiftInfo
import com.melmero.shopping.domain.model.KakaoGiftNotiInfo
import io.reactivex.Single
import org.json.JSONObject

class KakaoGiftDataRepository(private val context: Context): KakaoGiftRepository {

    /**
     * Lazy, so the local repository and its Context use are created on the first gift list
     * request.
     */
    private val localRepository by lazy {
        KakaoGiftLocalRepository(context)
    }

    override fun getUsableGiftInfo(): Single<ArrayList<KakaoGiftInfo>> {
        // The non-null assertion throws at call time, not inside the Single, if the local source
        // returns null.
        return localRepository.getUsableGiftInfo()!!
            .map {
                KakaoGiftMapper.mapToGiftInfo(it)
            }
    }

    override fun getUsedGiftInfo(): Single<ArrayList<KakaoGiftInfo>> {
        return localRepository.getUsedGiftInfo()!!
            .map {
                KakaoGiftMapper.mapToGiftInfo(it)
            }
    }

    override fun setPushNoti(data: GiftNotiRequestModel): Single<String>? {
        val remoteRepository = KakaoGiftRemoteRepository
        return remoteRepository.setPushNoti(KakaoGiftMapper.mapToGiftNotiEntity(data))?.map {
            JSONObject(it)
        }?.map {
            // A reply without "result" becomes an error emission instead of a value.
            if (!it.has("result")) throw Exception("push noti setting error")

            it.getString("result")
        }


    }

    override fun getNotiInfo(data: GiftNotiInfoRequestModel): Single<KakaoGiftNotiInfo>? {
        val remoteRepository = KakaoGiftRemoteRepository
        return remoteRepository.getNotiInfo(KakaoGiftMapper.mapToGiftNotiInfoEntity(data))?.map {
            JSONObject(it)
        }?.map {
            // Both keys must be present. Missing either one fails the Single.
            if(!it.has("kakaoPushExp") || !it.has("kakaoPushDest"))
                throw Exception("get noti info error")
            // Values are read as doubles and truncated with toInt, so 2.9 becomes 2 and -1.5
            // becomes -1.
            KakaoGiftNotiInfo(it.getDouble("kakaoPushExp").toInt(), it.getDouble("kakaoPushDest").toInt())
        }

    }
}
