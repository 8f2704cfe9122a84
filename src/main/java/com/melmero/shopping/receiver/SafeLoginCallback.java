/*
 * Receives the SafeLoginManager reply for a safe-login account and, on success, logs in with the
 * returned partner credentials. SafeLoginListener then passes a successful login back to the
 * receiver's startLogin. The receiver's context and autoLogin fields are read when the reply
 * arrives, not when the callback is built.
 */
package com.melmero.shopping.receiver;

import android.os.Handler;
import android.os.Message;

import com.melmero.commons.shopping.model.ShopDiaryCompany;
import com.melmero.log.SLog;
import com.melmero.shopping.ShoppingDiaryManager;
import com.melmero.shopping.model.LoginInfo;
import com.melmero.shopping.safelogin.PartnerInfo;

import app.shopping.helpers.ActionLogger;

class SafeLoginCallback implements Handler.Callback {

    final NotiAlarmReceiver receiver;
    final boolean isAutoLogin;
    final ShopDiaryCompany company;
    final boolean isSms;
    final boolean isReport;

    @Override
    public boolean handleMessage(Message msg) {

        // An arg1 of 1 carries a PartnerInfo in obj, 3 means the safe-login app is not installed,
        // and any other value only logs. Returning false lets the Handler's own handleMessage run
        // as well.
        if (msg.arg1 == 1) {

            PartnerInfo safeLoginInfo = (PartnerInfo) msg.obj;

            LoginInfo loginInfo = new LoginInfo(safeLoginInfo.getUserId(), safeLoginInfo.getUserPwd(), isAutoLogin, company, false, receiver.autoLogin);

            ShoppingDiaryManager.getInstance().login(receiver.context, loginInfo, new SafeLoginListener(this));

        } else if (msg.arg1 == 3) {
            ActionLogger.getInstance().log(receiver.context, "NotiAlarmReceiver not install SafeApplication!! stopService");
            SLog.d("NotiAlarmReceiver not install SafeApplication!!");

        } else {
            ActionLogger.getInstance().log(receiver.context, "msg is not 1 stopService");

        }

        return false;
    }

    SafeLoginCallback(NotiAlarmReceiver receiver, boolean isAutoLogin, ShopDiaryCompany company, boolean isSms, boolean isReport) {
        this.receiver = receiver;
        this.isAutoLogin = isAutoLogin;
        this.company = company;
        this.isSms = isSms;
        this.isReport = isReport;
    }
}
