/*
 * Declares the gift calls. Two of them emit GiftEntity lists for usable and used gifts, and the
 * two notification calls emit String results for callers to parse.
 */
package com.melmero.shopping.data.kakaogift;

import com.melmero.shopping.data.model.GiftNotiInfoRequestEntity;
import com.melmero.shopping.data.model.SetGiftNotiEntity;
import com.melmero.smartparcel.db.gift.GiftEntity;

import io.reactivex.Single;

import java.util.List;

public interface KakaoGiftDataSource {

    Single<List<GiftEntity>> getUsableGiftInfo();

    Single<List<GiftEntity>> getUsedGiftInfo();

    Single<String> getNotiInfo(GiftNotiInfoRequestEntity request);

    Single<String> setPushNoti(SetGiftNotiEntity request);



}
