/*
 * Two-outcome callback: the login succeeded, or fetching the login rule failed.
 */
package com.melmero.shopping.chameleon.listener;

public interface ChameleonCallback {

    void onLoginSuccess();

    void onGetLoginRuleFailed();

}
