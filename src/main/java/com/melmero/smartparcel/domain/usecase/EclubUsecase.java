/*
 * Gives callers one entry point for the promotion, mission, sync-history, e-money and
 * error-reporting requests, each a thin pass-through to one injected repository. Calls that yield
 * a value return the repository's Single as is, so subscribing, threading and error handling stay
 * with the caller. The methods share no state beyond the repository reference and need no
 * particular call order.
 */
package com.melmero.smartparcel.domain.usecase;

import com.melmero.smartparcel.domain.EclubRepository;
import com.melmero.smartparcel.domain.model.EclubMissionListModel;
import com.melmero.smartparcel.domain.model.EclubPromotionModel;
import com.melmero.smartparcel.domain.model.EclubPromotionUserModel;
import com.melmero.smartparcel.domain.model.EclubRequestMissionLink;
import com.melmero.smartparcel.domain.model.EmoneyModel;
import com.melmero.smartparcel.domain.model.EmoneyRuletteModel;
import com.melmero.smartparcel.domain.model.EmoneyUserModel;
import com.melmero.smartparcel.domain.model.SendUserSyncHistoryModel;
import com.melmero.smartparcel.domain.model.UserSyncHistoryModel;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;

import java.util.ArrayList;

/**
 * Each method passes its object arguments to the null check with a label, then forwards them unchanged to the
 * repository. Nothing is cached or combined here.
 */
public final class EclubUsecase {

    /**
     * Set once in the constructor and never reassigned; every method delegates to it.
     */
    private final EclubRepository repository;

    /**
     * Rejects a null repository at construction, so later calls can use the field without checking
     * it.
     */
    public EclubUsecase(EclubRepository repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }

    public final Single<Boolean> checkCI(String user_id) {
        // The check runs when the method is called, before any Single exists, so a null argument
        // throws straight to the caller rather than arriving through the Single's error path; the
        // failure names the label userId, not user_id.
        Intrinsics.checkNotNullParameter(user_id, "userId");
        // Maps to the repository's existCi; only the method names differ.
        return repository.existCi(user_id);
    }

    public final Single<EmoneyModel> checkEmoney(String user_id, String enrId, String ci) {
        Intrinsics.checkNotNullParameter(user_id, "userId");
        Intrinsics.checkNotNullParameter(enrId, "enrId");
        // A null ci is reported as userData, the label every method here uses when it checks ci.
        Intrinsics.checkNotNullParameter(ci, "userData");
        return repository.checkEmoney(user_id, enrId, ci);
    }

    public final Single<EmoneyRuletteModel> getRoletteUrl(String user_id, String enrId, String ci) {
        Intrinsics.checkNotNullParameter(user_id, "userId");
        Intrinsics.checkNotNullParameter(enrId, "enrId");
        Intrinsics.checkNotNullParameter(ci, "userData");
        return repository.getRoletteUrl(user_id, enrId, ci);
    }


    public final Single<EmoneyUserModel> getSignUrl(String user_id, String ci) {
        Intrinsics.checkNotNullParameter(user_id, "userId");
        Intrinsics.checkNotNullParameter(ci, "userData");
        return repository.getSignUrl(user_id, ci);
    }

    /**
     * Returns nothing, so the caller gets no result. Only type, code, invoice and msg go through
     * the null check; user_id and ci are forwarded as given.
     */
    public final void sendError(String user_id, String type, String code, String invoice, String msg, String ci) {
        Intrinsics.checkNotNullParameter(type, "sendType");
        Intrinsics.checkNotNullParameter(code, "comCode");
        Intrinsics.checkNotNullParameter(invoice, "invoice");
        Intrinsics.checkNotNullParameter(msg, "errorMsg");
        // The method is void, so nothing from this call reaches the caller, who cannot tell here
        // whether reporting succeeded.
        repository.sendError(user_id, type, code, invoice, msg, ci);

    }

    public final Single<SendUserSyncHistoryModel> sendEnuriAccount(String user_id, String enrId, String enrName, String ci, String date) {
        Intrinsics.checkNotNullParameter(user_id, "userId");
        Intrinsics.checkNotNullParameter(enrId, "enrId");
        Intrinsics.checkNotNullParameter(enrName, "enrName");
        Intrinsics.checkNotNullParameter(ci, "userData");
        Intrinsics.checkNotNullParameter(date, "regDate");
        // Forwards to sendEmoneyUserSyncHistory with the same five arguments in the same order;
        // date is checked only for null, reported as regDate, and is not parsed here.
        return repository.sendEmoneyUserSyncHistory(user_id, enrId, enrName, ci, date);
    }

    public final Single<UserSyncHistoryModel> getUserHistory(String user_id) {
        Intrinsics.checkNotNullParameter(user_id, "userId");
        // Maps to getUserSyncHistory with only the user id.
        return repository.getUserSyncHistory(user_id);
    }

    public final Single<EclubPromotionUserModel> isPromotionUser(String user_id) {
        Intrinsics.checkNotNullParameter(user_id, "userId");
        return repository.isPromotionUser(user_id);
    }

    /**
     * Takes no input, so no null check can fail here; it maps to getPromotionNoticeData.
     */
    public final Single<EclubPromotionModel> getNoticeInfo() {
        return repository.getPromotionNoticeData();
    }

    public final Single<ArrayList<EclubPromotionModel>> getEclubPromotion(String user_id, String userGb, String appVersion, String osVersion) {
        Intrinsics.checkNotNullParameter(user_id, "userId");
        Intrinsics.checkNotNullParameter(userGb, "userGb");
        Intrinsics.checkNotNullParameter(appVersion, "appVersion");
        Intrinsics.checkNotNullParameter(osVersion, "osVersion");
        // The list comes back from the repository unchanged; the four strings are checked only for
        // null, so empty strings pass through.
        return repository.getEclubPromotion(user_id, userGb, appVersion, osVersion);
    }

    /**
     * category_seq is a primitive int, so it has no null check; checkParticipation handles it the
     * same way.
     */
    public final Single<EclubMissionListModel> getMissionList(String user_id, String userGb, String adId, int category_seq) {
        Intrinsics.checkNotNullParameter(user_id, "userId");
        Intrinsics.checkNotNullParameter(userGb, "userGb");
        Intrinsics.checkNotNullParameter(adId, "adId");
        // category_seq goes last here but first in checkParticipation, so each method's argument
        // order must be matched separately.
        return repository.getMissionList(user_id, userGb, adId, category_seq);
    }

    public final Single<Boolean> checkParticipation(int category_seq, String userGb, String enrId, String adId) {
        Intrinsics.checkNotNullParameter(userGb, "userGb");
        Intrinsics.checkNotNullParameter(enrId, "enrId");
        Intrinsics.checkNotNullParameter(adId, "adId");
        return repository.checkParticipation(category_seq, userGb, enrId, adId);
    }

    public final Single<String> getMissionLink(EclubRequestMissionLink link) {
        // The request object is checked as a whole, reported as data if null; its fields are not
        // checked before it is passed on.
        Intrinsics.checkNotNullParameter(link, "data");
        return repository.getMissionLink(link);
    }

}
