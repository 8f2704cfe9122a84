/*
 * Declares a presenter that loads usable and used gift lists, reports an update time and is
 * disposed. It also declares a view that shows those lists, plus dialogs chosen by message or
 * numeric flag.
 */
package com.melmero.shopping.presentation.kakaogift;

import com.melmero.shopping.domain.model.KakaoGiftInfo;

import java.util.ArrayList;

public interface ShopDiaryKakaoGiftContract {

    interface Presenter {

        void getUsableGiftInfo();

        void getUsedGiftInfo();

        String getUpdateTime();

        void dispose();
    }


    interface View {

        void setUsableGiftInfo(ArrayList<KakaoGiftInfo> giftInfo);

        void setUsedGiftInfo(ArrayList<KakaoGiftInfo> giftInfo);

        void dialog(String message);

        void deleteDialog(int flag);

        void doUpdate();
    }

}
