/*
 * Static creation points that each return a new Chameleon, with the method choosing the concrete
 * class. ChameleonImpl, ChameleonV2 and ChameleonV3 are built from a LoginInfo, and
 * ChameleonCheckWebView is built from a shop code and SNS type. The listener type follows the
 * choice: ChameleonImpl and ChameleonV3 report through ChameleonListener, while ChameleonV2 and
 * the check view report through ChameleonBrowserListener. The factory keeps no state, so every
 * call builds a fresh object.
 */
package com.melmero.shopping.chameleon;

import android.content.Context;

import com.melmero.shopping.chameleon.listener.ChameleonBrowserListener;
import com.melmero.shopping.chameleon.listener.ChameleonListener;
import com.melmero.shopping.model.LoginInfo;

/**
 * Chameleon 객체 생성
 */
public class ChameleonFactory {

    /**
     * Arguments go straight to the constructor with no checks here; any validation of context,
     * loginInfo or listener happens in the built class.
     */
    public static Chameleon getChameleonWebView(Context context,
                                                LoginInfo loginInfo,
                                                ChameleonListener listener) {
        return new ChameleonImpl(context, loginInfo, listener);
    }

    public static Chameleon getChameleonV2(Context context,
                                           LoginInfo loginInfo,
                                           ChameleonBrowserListener listener) {
        return new ChameleonV2(context, loginInfo, listener);
    }

    public static Chameleon getChameleonV3(Context context,
                                           LoginInfo loginInfo,
                                           ChameleonListener listener) {
        return new ChameleonV3(context, loginInfo, listener);
    }

    /**
     * Takes the shop code and SNS type directly instead of a LoginInfo.
     */
    public static Chameleon getChameleonCheckWebView(Context context,
                                                     String shopCode,
                                                     String snsType,
                                                     ChameleonBrowserListener listener) {
        return new ChameleonCheckWebView(context, shopCode, snsType, listener);
    }
}
