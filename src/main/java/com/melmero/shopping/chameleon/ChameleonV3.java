package com.melmero.shopping.chameleon;

import android.content.Context;

import com.melmero.shopping.chameleon.listener.ChameleonListener;
import com.melmero.shopping.model.LoginInfo;

/**
 * The third engine the factory hands out: the hidden login of ChameleonImpl, reporting to a
 * ChameleonListener.
 */
class ChameleonV3 extends ChameleonImpl {
    ChameleonV3(Context context, LoginInfo loginInfo, ChameleonListener listener) {
        super(context, loginInfo, listener);
    }
}
