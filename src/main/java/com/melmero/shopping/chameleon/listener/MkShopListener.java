/*
 * Single completion callback carrying a success flag, a message, a shop model as a string, and a
 * JSON header array.
 */
package com.melmero.shopping.chameleon.listener;

import org.json.JSONArray;

public interface MkShopListener {

    void onComplete(boolean isSuccess, String message, String shopModel, JSONArray header);

}
