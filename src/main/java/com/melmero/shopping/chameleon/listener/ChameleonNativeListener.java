/*
 * Delivers an id with its HTML text, or an error message.
 */
package com.melmero.shopping.chameleon.listener;

public interface ChameleonNativeListener {

    void onResponse(String id, String html);

    void onError(String message);

}
