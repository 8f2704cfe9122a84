/*
 * Declares loading the notification state and changing push notification. setPushNoti takes the
 * previous state first, while setNotiInfo takes it second.
 */
package com.melmero.shopping.presentation.kakaogiftsetting;

public interface ShopDiaryKakaoGiftSettingContract {

    interface Presenter {
        void getNotiInfo();

        void setPushNoti(int prevState, int state);
    }


    interface View {
        void setNotiInfo(int state, int prevState);

        void errorDialog(int flag);

        void setState(int flag);
    }

}
