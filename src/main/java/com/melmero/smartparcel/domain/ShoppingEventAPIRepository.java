/*
 * Prize event calls as Singles: the event list, a string list per event code, a String reply for a
 * shop, and Boolean checks by name or by invoice and company.
 */
package com.melmero.smartparcel.domain;

import com.melmero.smartparcel.domain.model.PrizeEventModel;

import io.reactivex.Single;

import java.util.ArrayList;

public interface ShoppingEventAPIRepository {

    Single<ArrayList<PrizeEventModel>> getPrizeEventList();
    Single<String> getParticipateShop(String shopCode, String userThink);
    Single<ArrayList<String>> enableEventShopList(String eventCode);
    Single<Boolean> checkPrizeEvent(String name);
    Single<Boolean> checkParticipatingShopCrawling(String invoice, String company);

}
