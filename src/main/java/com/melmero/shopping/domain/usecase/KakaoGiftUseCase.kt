/*
 * Passes gift notification and gift list requests straight to the gift repository and returns each
 * result as an RxJava Single unchanged.
 */
package com.melmero.shopping.domain.usecase

import com.melmero.shopping.domain.KakaoGiftRepository
import com.melmero.shopping.domain.model.GiftNotiInfoRequestModel
import com.melmero.shopping.domain.model.GiftNotiRequestModel
import com.melmero.shopping.domain.model.KakaoGiftInfo
import com.melmero.shopping.domain.model.KakaoGiftNotiInfo

import io.reactivex.Single

class KakaoGiftUseCase constructor(private val repository: KakaoGiftRepository) {

    fun getNotiInfo(data: GiftNotiInfoRequestModel): Single<KakaoGiftNotiInfo> = repository.getNotiInfo(data)

    fun setPushNoti(data: GiftNotiRequestModel): Single<String> = repository.setPushNoti(data)

    /**
     * Usable and used gifts come from separate repository calls; nothing here filters or merges
     * them.
     */
    fun getUsableGiftInfo(): Single<ArrayList<KakaoGiftInfo>> = repository.getUsableGiftInfo()

    fun getUsedGiftInfo(): Single<ArrayList<KakaoGiftInfo>> = repository.getUsedGiftInfo()

}
