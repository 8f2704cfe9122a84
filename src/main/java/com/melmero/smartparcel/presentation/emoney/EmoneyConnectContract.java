/*
 * Declares an emoney-connect screen's View, Presenter and ActivityNavigation interfaces. Presenter
 * calls take user and identity values such as user id, CI, name, birth and phone. Results come
 * back as paired success and failure methods; most failures carry a code and message. The caller
 * supplies the Mapper that converts domain promotion lists into the PromotionEntity lists the view
 * displays.
 */
package com.melmero.smartparcel.presentation.emoney;

import android.content.Context;

import com.melmero.commonlibrary.mapper.Mapper;
import com.melmero.smartparcel.domain.model.EmoneyPromotionModel;
import com.melmero.smartparcel.presentation.emoney.model.PromotionEntity;

import java.util.ArrayList;

public interface EmoneyConnectContract {

    interface View {

        /**
         * The boolean leads the argument list, ahead of the PromotionEntity list that the
         * presenter's mapper produces.
         */
        void getPromotionListSuccess(boolean addList, ArrayList<PromotionEntity> list);

        void getPrmotionListFailed(String code, String message);

        void getUserInfoSuccess(boolean existUser, String name, String gender, String age, String birth, String mc);

        void getUserInfoFailed(String code, String message);

        void getRuletteUrlSuccess(String url);

        void getRuletteUrlFailed(String code, String message);

        void getSignUrlFailed(String code, String message);

        void checkEmoneySuccess(String url);

        void checkEmoneyFailed(String code, String message);

        void goToWeb(String url);

        void existCIFailed(String code, String message);

        void existCI(boolean existCI, String mc);

        void sendEnuriAccountSuccess(String token, String ci, String url);

        /**
         * Besides code and message, the failure also carries rootCode, serviceName, mc and name.
         */
        void sendEnuriAccountFailed(String code, String message, String rootCode, String serviceName, String mc, String name);

        void isDuplicationUser(String name, String mc, String code);

        void showDialog(String message);

        void showLottieView();

        void hideLottieView();

        void showSnackbar(String text);

        /**
         * The view supplies the Context and phone number itself when the implementer asks for
         * them.
         */
        Context getContext();
        String getPhoneNumber();
    }

    interface Presenter {

        /**
         * Unlike most presenter calls, this one takes no user id; checkCI is the other exception.
         */
        void getSignUrl(String type, String name);

        /**
         * The Mapper argument turns ArrayList of EmoneyPromotionModel.Promotion into ArrayList of
         * PromotionEntity, which is the element type getPromotionListSuccess receives.
         */
        void getPromotionList(final boolean init, String userId, String type, String category, Mapper<ArrayList<EmoneyPromotionModel.Promotion>, ArrayList<PromotionEntity>> mapper);

        void getRuletteUrl(String userId, String name, String phone);

        void checkEmoney(String userId, String name, String phone);

        void getUserHistory(String userId);

        void checkCI(String ci);

        void sendEnuriAccount(String userId, String ci, String authType, String name, String birth);

        void onDestroy();

    }

    /**
     * Repeats every View method with identical signatures, so a class implementing both interfaces
     * needs only one set of methods.
     */
    interface ActivityNavigation {

        void getPromotionListSuccess(boolean addList, ArrayList<PromotionEntity> list);

        void getPrmotionListFailed(String code, String message);

        void getUserInfoSuccess(boolean existUser, String name, String gender, String age, String birth, String mc);

        void getUserInfoFailed(String code, String message);

        void getRuletteUrlSuccess(String url);

        void getRuletteUrlFailed(String code, String message);

        void getSignUrlFailed(String code, String message);

        void checkEmoneySuccess(String url);

        void checkEmoneyFailed(String code, String message);

        void goToWeb(String url);

        void existCIFailed(String code, String message);

        void existCI(boolean existCI, String mc);

        void sendEnuriAccountSuccess(String token, String ci, String url);

        void sendEnuriAccountFailed(String code, String message, String rootCode, String serviceName, String mc, String name);

        void isDuplicationUser(String name, String mc, String code);

        void showDialog(String message);

        void showLottieView();

        void hideLottieView();

        void showSnackbar(String text);

        Context getContext();
        String getPhoneNumber();
    }
}
