/*
 * Declares the domain gift calls, which emit app models such as KakaoGiftInfo and
 * KakaoGiftNotiInfo instead of the GiftEntity lists and Strings from the data layer. setPushNoti
 * still emits a plain String.
 */
package com.melmero.shopping.domain;

import com.melmero.shopping.domain.model.GiftNotiInfoRequestModel;
import com.melmero.shopping.domain.model.GiftNotiRequestModel;
import com.melmero.shopping.domain.model.KakaoGiftInfo;
import com.melmero.shopping.domain.model.KakaoGiftNotiInfo;

import io.reactivex.Single;

import java.util.ArrayList;

public interface KakaoGiftRepository {
    Single<ArrayList<KakaoGiftInfo>> getUsableGiftInfo();

    Single<ArrayList<KakaoGiftInfo>> getUsedGiftInfo();

    Single<KakaoGiftNotiInfo> getNotiInfo(GiftNotiInfoRequestModel giftNotiInfoRequestModel);

    Single<String> setPushNoti(GiftNotiRequestModel giftNotiRequestModel);

}
