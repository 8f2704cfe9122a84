/*
 * Declares the contract between an eclub screen and its presenter. Presenter methods take user
 * identifiers and request parameters. The View's methods receive outcomes: URLs to open, user
 * info, CI existence and account-link results, point text, and mission and promotion lists for its
 * adapters. Loading state is shown and hidden through the two Lottie methods.
 */
package com.melmero.smartparcel.presentation.eclub;

import com.melmero.smartparcel.domain.model.EclubPromotionModel;
import com.melmero.smartparcel.domain.model.EmoneyMissionDetail;

import java.util.ArrayList;

public interface EclubContract {

    interface View {

        void checkEmoneySuccess(String moveUrl);

        void getRuletteUrlSuccess(String url);

        void goToWeb(String url);

        /**
         * The boolean comes first, followed by five user fields, all passed as strings.
         */
        void getUserInfoSuccess(boolean isUserInfo, String userId, String userEmail, String name, String nickName, String phoneNumber);

        void showSnackbar(String text);

        void showDialog(String text);

        void setSavePoint(String point);

        void isDuplicationUser(String ci, String name, String gender);

        void existCI(boolean success, String ci);

        void sendEnuriAccountSuccess(String userKey, String userId, String mc);

        /**
         * The failure carries the error code and message, plus the name, birth, gender and CI
         * values, so the view has them together.
         */
        void sendEnuriAccountFailed(String errorCode, String errorMsg, String name, String birth, String sexual, String ci);

        void setTnkAdapter(ArrayList<EmoneyMissionDetail> detailList);

        void setPromotionAdapter(ArrayList<EclubPromotionModel> promotionList);

        void showLottieView();

        void hideLottieView();

        void setNoMissionView();
    }

    interface Presenter {

        void getRouletteUrl(String executor, String userId, String userEmail, String name);

        void getSignUrl(String userId, String type, String name);

        void checkEmoney(String userId, String userEmail, String name, String phoneNumber);

        void getUserHistory(String userId, String serviceType);

        void checkCI(String birth, String name);

        void sendEnuriAccount(String userId, String ci, String authType, String name, String birth, String gender);

        void setPreferencesValue(String key, String value);

        /**
         * Unlike most presenter calls, this returns its value directly instead of answering
         * through the View.
         */
        String getAdId();

        void checkAdId();

        void getEclubPromotion(String userId, String type);

        void getMissionList(String userId, String type);

        /**
         * The other synchronous return besides getAdId; its setter counterpart follows.
         */
        boolean getEmoneyTutorialToBoolean();

        void setEmoneyTutorialToBoolean(boolean isCheck);

        void dispose();
    }
}
