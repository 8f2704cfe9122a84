/*
 * When a finished safe login has no exception, forwards it to NotiAlarmReceiver.startLogin with
 * the callback's SMS and report flags; otherwise it only logs.
 */
package com.melmero.shopping.receiver;

import com.melmero.shopping.model.LoginInfo;

import listener.LoginResultListener;

import app.shopping.helpers.ActionLogger;

class SafeLoginListener implements LoginResultListener {

    final private SafeLoginCallback callback;


    SafeLoginListener(SafeLoginCallback callback){
        this.callback = callback;
    }

    @Override
    public void onFinished(LoginInfo loginInfo) {

        // loginInfo is dereferenced directly, so the login must report a non-null result.
        if(loginInfo.getException() == null) {

            callback.receiver.startLogin(loginInfo, callback.isSms, callback.isReport);

        }else{
            ActionLogger.getInstance().log(callback.receiver.context, "loginInfo.getException() is not null stopService");

        }

    }
}
