/*
 * Declares the e-money and promotion operations: checking membership, paying e-money, fetching
 * mission, roulette and sign links, checking participation, and reading or sending a user's sync
 * history. It also covers listing promotions and missions, checking whether a CI exists for a
 * user, and unlinking a user. Every method returns the raw HTTP response, so callers parse the
 * body themselves.
 */
package com.melmero.smartparcel.data.emoney;

import com.melmero.smartparcel.data.model.EmoneyUserHistoryEntity;
import com.melmero.smartparcel.data.model.GetEmoneyEntity;
import com.melmero.smartparcel.data.model.RequestMissionLinkEntity;

import io.reactivex.Single;

import okhttp3.ResponseBody;

import retrofit2.Response;

public interface EmoneyDataSource {

    //가입여부확인
    Single<Response<ResponseBody>> checkEmoney(String gubUserId, String gubName, String gubBirth);

    //이머니 지급
    Single<Response<ResponseBody>> getEmoney(GetEmoneyEntity getEmoneyEntity);

    //MOID 주기
    Single<Response<ResponseBody>> getMissionLink(RequestMissionLinkEntity requestMissionLinkEntity);

    //롤렛 URL
    Single<Response<ResponseBody>> getRoletteUrl(String customerKey, String type, String goodsCd);

    //참가 가능여부 체크
    Single<Response<ResponseBody>> checkParticipation (int pcode, String customerKey, String confirmKey, String getKey);

    Single<Response<ResponseBody>> getPromotionNoticeData();

    Single<Response<ResponseBody>> isPromotionUser(String customerKey);

    /**
     * Takes the same customerKey, confirmKey and getKey trio as checkParticipation, plus a goods
     * code like the one getRoletteUrl takes.
     */
    Single<Response<ResponseBody>> getEclubPromotion(String customerKey, String confirmKey, String getKey, String goodsCd);

    Single<Response<ResponseBody>> getUserSyncHistory(String userId);

    Single<Response<ResponseBody>> sendEmoneyUserSyncHistory(EmoneyUserHistoryEntity addPromotionUserEntity);

    Single<Response<ResponseBody>> getPromotionList(String userId, String os, String type);

    /**
     * Takes the same crkey and type pair that releaseUser takes to unlink a user.
     */
    Single<Response<ResponseBody>> getSignUrl(String crkey, String type);

    /**
     * pageNo picks one page of missions; the implementation decides whether paging starts at zero
     * or one.
     */
    Single<Response<ResponseBody>> getMissionList(String type, String os, String userId, int pageNo);

    Single<Response<ResponseBody>> existCi(String userId);

    // 연동 해제
    Single<Response<ResponseBody>> releaseUser(String crkey, String type, String gubUserId);
}
