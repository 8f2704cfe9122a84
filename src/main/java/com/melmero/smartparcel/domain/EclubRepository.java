/*
 * Declares the Eclub mission, promotion and e-money calls as RxJava Singles, each emitting one
 * result or an error. sendError is the only void method, so a caller gets no completion or failure
 * back from it.
 */
package com.melmero.smartparcel.domain;

import com.melmero.smartparcel.domain.model.EclubMissionListModel;
import com.melmero.smartparcel.domain.model.EclubPromotionModel;
import com.melmero.smartparcel.domain.model.EclubPromotionUserModel;
import com.melmero.smartparcel.domain.model.EclubRequestMissionLink;
import com.melmero.smartparcel.domain.model.EmoneyModel;
import com.melmero.smartparcel.domain.model.EmoneyReleaseModel;
import com.melmero.smartparcel.domain.model.EmoneyRuletteModel;
import com.melmero.smartparcel.domain.model.EmoneyUserModel;
import com.melmero.smartparcel.domain.model.SendUserSyncHistoryModel;
import com.melmero.smartparcel.domain.model.UserSyncHistoryModel;

import io.reactivex.Single;

import java.util.ArrayList;

public interface EclubRepository {

    /**
     * Takes fcmToken before the user type code, the reverse of the e-money calls below, so check
     * argument order when switching between them.
     */
    Single<EclubMissionListModel> getMissionList(String userId, String fcmToken, String userUserGb, int page);
    Single<ArrayList<EclubPromotionModel>> getEclubPromotion(String userId, String fcmToken, String userGb, String shopCode);
    /**
     * Takes a single request model instead of separate strings, and emits the link as a String.
     */
    Single<String> getMissionLink(EclubRequestMissionLink eclubRequestMissionLink);
    Single<Boolean> checkParticipation(int phoneFlag, String tel, String sendEmail, String shopCode);
    void sendError(String family, String latest, String from, String tel, String message, String sendEmail);
    Single<Boolean> existCi(String sendEmail);
    Single<EclubPromotionModel> getPromotionNoticeData();
    Single<EclubPromotionUserModel> isPromotionUser(String shopCode);

    /**
     * getRoletteUrl, checkEmoney, unlinkUser and sendEmoneyUserSyncHistory all take userId,
     * usersGb and fcmToken in that order; getSignUrl omits the token.
     */
    Single<EmoneyRuletteModel> getRoletteUrl(String userId, String usersGb, String fcmToken);
    Single<EmoneyModel> checkEmoney(String userId, String usersGb, String fcmToken);
    Single<EmoneyReleaseModel> unlinkUser(String userId, String usersGb, String fcmToken);
    Single<SendUserSyncHistoryModel> sendEmoneyUserSyncHistory(String userId, String usersGb, String fcmToken, String status, String date);
    Single<UserSyncHistoryModel> getUserSyncHistory(String duplicationInfo);
    Single<EmoneyUserModel> getSignUrl(String userId, String usersGb);

}
