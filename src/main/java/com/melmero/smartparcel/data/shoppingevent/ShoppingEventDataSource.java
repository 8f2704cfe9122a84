/*
 * Declares shopping-event checks: whether a shop URL takes part, directly or by crawling, a user's
 * prize status and event shop lists.
 */
package com.melmero.smartparcel.data.shoppingevent;

import io.reactivex.Single;

public interface ShoppingEventDataSource {
    Single<String> checkParticipatingShop(String prisonUrl, String userId, String os);
    Single<String> checkParticipatingShopCrawling(String prisonUrl, String userId, String os);
    Single<String> checkPrizeEvent(String userId);
    Single<String> getPrizeEventAllList();
    Single<String> enableEventShopList(String userId);
}
