/*
 * Outcome callback: onSuccess, onFailed with a message, and getLog for log text.
 */
package com.melmero.shopping.chameleon.listener;

public interface CertUserListener {

    // 성공했을때
    void onSuccess();

    // 실패했을때
    void onFailed(String message);

    void getLog(String log);
}
