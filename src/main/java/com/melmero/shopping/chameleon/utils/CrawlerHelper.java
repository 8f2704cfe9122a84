/*
 * Wraps a ShoppingCrawler and turns the order lists it yields into saved purchase records.
 * initFrogCrawler creates the crawler, which the doFrog methods and clear then drive. Each of
 * those methods logs its progress to CrawlerInfo's log and catches any exception.
 * mergePurchaseJson joins several response strings into one orderLists object, and
 * gatheringSuccessProcess binds such a response to PurchaseInfo objects. setPurchaseDB then
 * normalizes, saves and counts those objects, and posts a summary text and count array to
 * handlers.
 */
package com.melmero.shopping.chameleon.utils;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.melmero.commonlibrary.CommonFunction;
import com.melmero.commonlibrary.FirebaseAnalyticsUtils;
import com.melmero.log.SLog;
import com.melmero.shopping.ShoppingDiaryManager;
import com.melmero.shopping.chameleon.model.CrawlerInfo;
import com.melmero.shopping.commons.ShoppingDiaryUtils;
import com.melmero.shopping.commons.AppPreferences;
import com.melmero.shopping.domain.model.PurchaseInfoStatusData;
import com.melmero.shopping.model.CouponInfo;
import com.melmero.shopping.model.PurchaseInfo;
import com.melmero.shopping.model.PurchaseInfoDataStatus;
import com.melmero.shopping.model.ShopDiaryNotiInfo;
import com.melmero.shopping.model.ShoppingDiaryStatus;
import com.melmero.shopping.resolver.ShoppingCrawler;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.shopping.helpers.ActionLogger;

/*
 * 크롤러 생성/작동 util
 * */
public class CrawlerHelper {

    /**
     * Set only by initFrogCrawler; until then every method that uses it hits a
     * NullPointerException, which its catch turns into a log entry and false (or only a log entry,
     * for clear).
     */
    private ShoppingCrawler mShoppingCrawler;
    private Disposable mDisposable;
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    public CrawlerHelper() {

    }

    /**
     * Forwards to the three-argument doGetMall. True means only that the call returned without
     * throwing; any exception is logged with its message and turned into false.
     */
    public boolean doFrogGetMall(String mallId, String ordererId, String ordererPhoneNumber) {
        try {
            CrawlerInfo.Companion.getLog().add("++doFrogGetMall++");
            this.mShoppingCrawler.doGetMall(mallId, ordererId, ordererPhoneNumber);
            CrawlerInfo.Companion.getLog().add("++doFrogGetMall success++");
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            CrawlerInfo.Companion.getLog().add("Exception : " + e.getMessage());
            return false;
        }
    }

    /**
     * Same pattern as the other overload, passing cookie, account, shop and ad id values unchanged
     * to the seven-argument doGetMall.
     */
    public boolean doFrogGetMall(String encodedCookie, String userId, String shopsId, String shopCode, String loginId, String loginPw, String adid) {
        try {
            CrawlerInfo.Companion.getLog().add("++doFrogGetMall++");
            this.mShoppingCrawler.doGetMall(encodedCookie, userId, shopsId, shopCode, loginId, loginPw, adid);
            CrawlerInfo.Companion.getLog().add("++doFrogGetMall success++");
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            CrawlerInfo.Companion.getLog().add("Exception : " + e.getMessage());
            return false;
        }
    }

    /**
     * False when the manager, its status map or the entry for shopCode is missing.
     */
    public boolean checkMultiTask(String shopCode) {
        Map statusMap;
        boolean useMultiTask = false;
        ShoppingDiaryManager manager = ShoppingDiaryManager.getInstance();
        // statusMap is assigned inside the condition, so the lookup below runs only with a
        // non-null manager and map.
        if (!(manager == null || (statusMap = manager.getShopStatusMap()) == null)) {
            ShoppingDiaryStatus shoppingDiaryStatus = (ShoppingDiaryStatus) statusMap.get(shopCode);
            if (shoppingDiaryStatus != null) {
                useMultiTask = shoppingDiaryStatus.isUseMultiTask();
            }
        }
        return useMultiTask;
    }

    /**
     * Starts the crawler's main-page crawl, with the same log-and-return-false handling as
     * doFrogGetMall.
     */
    public boolean doFrogGathering() {
        try {
            CrawlerInfo.Companion.getLog().add("++doFrogGathering++");
            this.mShoppingCrawler.doCrawlingMainPage();
            CrawlerInfo.Companion.getLog().add("++doFrogGathering success++");
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            CrawlerInfo.Companion.getLog().add("Exception : " + e.getMessage());
            return false;
        }
    }

    /**
     * Replaces any earlier crawler with one built from context, handler and flag; call this before
     * the other crawler methods. If the constructor throws, the assignment never happens, so the
     * previous crawler stays in place and false is returned.
     */
    public boolean initFrogCrawler(Context context, Handler handler, boolean flag) {
        try {
            CrawlerInfo.Companion.getLog().add("++initFrogCrawler++");
            this.mShoppingCrawler = new ShoppingCrawler(context, handler, flag);
            CrawlerInfo.Companion.getLog().add("++initFrogCrawle successr++");
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            CrawlerInfo.Companion.getLog().add("Exception : " + e.getMessage());
            return false;
        }
    }

    /**
     * Failures, including a crawler that was never initialised, are only logged; nothing is
     * reported back to the caller.
     */
    public void clear() {
        try {
            CrawlerInfo.Companion.getLog().add("++clear++");
            this.mShoppingCrawler.clear();
            CrawlerInfo.Companion.getLog().add("++clear success++");
        } catch (Exception e) {
            e.printStackTrace();
            CrawlerInfo.Companion.getLog().add("Exception : " + e.getMessage());
        }
    }

    /**
     * Returns null when the response is not valid JSON, lacks resultStatus or orderLists, or has a
     * resultStatus other than SUCCESS. Otherwise it returns one PurchaseInfo per non-null element,
     * so an empty orderLists gives an empty list.
     */
    public ArrayList<PurchaseInfo> gatheringSuccessProcess(String responseString) {
        ArrayList<PurchaseInfo> arrayList = new ArrayList();
        try {
            Gson gson = new GsonBuilder().create();
            JSONObject jsonObject = new JSONObject(responseString);
            if (ShoppingDiaryManager.isDebug) {
                Log.e("TAG", "responseString : " + responseString);
            }
            if (!TextUtils.equals(jsonObject.getString("resultStatus"), "SUCCESS")) {
                return null;
            }
            JSONArray orderLists = jsonObject.getJSONArray("orderLists");
            String orderListsJson = orderLists.toString();
            if (ShoppingDiaryManager.isDebug) {
                Log.e("TAG", "html : " + orderListsJson);
            }
            // The org.json array is serialized and reparsed as a Gson tree, so each element can be
            // bound to PurchaseInfo and still be read as a raw JsonObject for couponList.
            JsonArray asJsonArray = new JsonParser().parse(orderListsJson).getAsJsonArray();
            for (int i = 0; i < asJsonArray.size(); i++) {
                PurchaseInfo purchaseInfo = (PurchaseInfo) gson.fromJson(asJsonArray.get(i), PurchaseInfo.class);
                if (ShoppingDiaryManager.isDebug) {
                    Log.e("TAG", "PurchaseInfo : " + purchaseInfo.toString());
                }
                if (purchaseInfo != null) {
                    // Only orderOption gets an empty-string default here; other absent fields stay
                    // as Gson left them.
                    if (purchaseInfo.getOrderOption() == null) {
                        purchaseInfo.setOrderOption("");
                    }
                    // Coupons are read from the raw element, and setCouponInfos is only called
                    // when the key holds a non-null value, so items without one keep whatever Gson set.
                    JsonElement jsonElement = asJsonArray.get(i).getAsJsonObject().get("couponList");
                    if (jsonElement != null && !jsonElement.isJsonNull()) {
                        // If couponList is present but not an array, getAsJsonArray throws an
                        // unchecked exception, which the JSONException catch below does not
                        // handle.
                        JsonArray couponArray = jsonElement.getAsJsonArray();
                        List<CouponInfo> couponInfos = new ArrayList<>();
                        for (int j = 0; j < couponArray.size(); j++) {
                            couponInfos.add(gson.fromJson(couponArray.get(j).toString(), CouponInfo.class));
                        }
                        purchaseInfo.setCouponInfos(couponInfos);
                    }
                    arrayList.add(purchaseInfo);
                }
            }
            return arrayList;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * True only when all six fields are non-empty. For example, a record with every field set
     * except productNum gives false. A null purchaseInfo throws on the first getter.
     */
    public boolean isValidPurchaseInfo(PurchaseInfo purchaseInfo) {
        return (TextUtils.isEmpty(purchaseInfo.getOrderNo()) || TextUtils.isEmpty(purchaseInfo.getOrderDetail()) || TextUtils.isEmpty(purchaseInfo.getItem()) || TextUtils.isEmpty(purchaseInfo.getItemDetail()) || TextUtils.isEmpty(purchaseInfo.getPurchaseDate()) || TextUtils.isEmpty(purchaseInfo.getProductNum())) ? false : true;
    }

    /**
     * Saves each record through the purchase DB adapter and returns the saved indices in
     * processing order. Per-status counts then feed analytics events, a combined text sent as
     * message 5010 to ShoppingDiaryManager's handler, and a count array sent to handler.
     */
    public ArrayList<Long> setPurchaseDB(Context context, ArrayList<PurchaseInfo> arrayList, String shopName, String loginId, String serviceKey, Handler handler) {
        ShoppingDiaryUtils.clearNotification(21);
        // Reverses the caller's list in place, so the caller sees the new order as well. It also
        // means notiPurchaseInfo below is the changed record that came last in the received order.
        Collections.reverse(arrayList);
        ShoppingDiaryUtils.clearNotification(21);
        String format;
        ActionLogger.getInstance().log("++setPurchaseDB++");
        ArrayList<Long> indexList = new ArrayList<>();
        int couponCnt = 0;
        int insertCnt = 0;
        int trackingCnt = 0;
        int updateCnt = 0;
        int parcelCnt = 0;
        PurchaseInfo notiPurchaseInfo = null;
        for (PurchaseInfo purchaseInfo : arrayList) {
            String purchaseDate = purchaseInfo.getPurchaseDate();
            if (!TextUtils.isEmpty(purchaseDate)) {
                String year;
                String month;
                String day;
                boolean parsed;
                // yyyyMd, yyyyMdd or yyyyMMdd
                if (purchaseDate.length() == 6) {
                    year = purchaseDate.substring(0, 4);
                    month = purchaseDate.substring(4, 5);
                    day = purchaseDate.substring(5, 6);
                    parsed = true;
                } else if (purchaseDate.length() == 7) {
                    year = purchaseDate.substring(0, 4);
                    month = purchaseDate.substring(4, 5);
                    day = purchaseDate.substring(5, 7);
                    parsed = true;
                } else if (purchaseDate.length() != 8) {
                    day = null;
                    month = null;
                    parsed = false;
                    year = null;
                } else {
                    year = purchaseDate.substring(0, 4);
                    month = purchaseDate.substring(4, 6);
                    day = purchaseDate.substring(6, 8);
                    parsed = true;
                }
                if (parsed) {
                    // The 7-character date 2023915 splits into year 2023, month 9, day 15 and
                    // becomes 2023-09-15; the 6-character 202391 becomes 2023-09-01. Any other
                    // length is left unchanged. A non-digit month or day makes parseInt throw out
                    // of this method.
                    purchaseInfo.setPurchaseDate(String.format("%s-%02d-%02d", year, Integer.parseInt(month), Integer.parseInt(day)));
                }
            }
            ShoppingDiaryUtils.clearNotification(23);
            String company = purchaseInfo.getCompany();
            // Invoice and company are kept only as a pair: if either is empty, both are cleared,
            // so the saved record has neither.
            if (TextUtils.isEmpty(purchaseInfo.getInvoice()) || TextUtils.isEmpty(company)) {
                purchaseInfo.setInvoice("");
                purchaseInfo.setCompany("");
            }
            if (!TextUtils.isEmpty(loginId)) {
                // The record keeps a SHA-1 digest of loginId's bytes in the platform default charset,
                // not loginId itself.
                purchaseInfo.setShopLoginId(CommonFunction.Companion.getSha1FromStream(loginId.getBytes()));
            }
            // savePurchaseInfo decides whether this is a new item, new tracking info or a status
            // change. The returned index is collected for every record, whatever its status.
            PurchaseInfoStatusData statusData = ShoppingDiaryManager.getPurchaseDBAdapter().savePurchaseInfo(purchaseInfo);
            indexList.add(statusData.getIndex());
            SLog.e("status : " + statusData.getStatus());
            boolean isCancel = purchaseInfo.isCancel();
            if (ShoppingDiaryManager.isDebug) {
                Log.e("TAG", "isSkip.toString() : " + isCancel);
            }
            ShoppingDiaryUtils.clearNotification(24);
            // Cancelled inserts are not counted at all. Every other insert goes to either
            // couponCnt or parcelCnt, so insertCnt always equals couponCnt plus parcelCnt.
            switch (statusData.getStatus()) {
                case INSERT_ITEM:
                    if (!isCancel) {
                        insertCnt++;
                        if (purchaseInfo.isCoupon()) {
                            couponCnt++;
                            break;
                        }
                        parcelCnt++;
                    }
                    break;
                case UPDATE_TRACKING_INFO:
                    trackingCnt++;
                    break;
                case UPDATE_STATUS:
                    updateCnt++;
                    break;
                default:
                    break;
            }
            // The first record in processing order with any of the three change statuses supplies
            // the shop name and notification info, even when it is a cancelled insert.
            if ((statusData.getStatus() == PurchaseInfoDataStatus.INSERT_ITEM || statusData.getStatus() == PurchaseInfoDataStatus.UPDATE_TRACKING_INFO || statusData.getStatus() == PurchaseInfoDataStatus.UPDATE_STATUS) && notiPurchaseInfo == null) {
                notiPurchaseInfo = purchaseInfo;
            }
            ShoppingDiaryUtils.clearNotification(25);
            String resultStatus = "SUCCESS";
            // Tracking and status updates report UPDATE to the manager; inserts and every other
            // status report SUCCESS.
            if (statusData.getStatus() != PurchaseInfoDataStatus.INSERT_ITEM && (statusData.getStatus() == PurchaseInfoDataStatus.UPDATE_TRACKING_INFO || statusData.getStatus() == PurchaseInfoDataStatus.UPDATE_STATUS)) {
                resultStatus = "UPDATE";
            }
            ShoppingDiaryManager.getInstance().notifyPurchaseResult(purchaseInfo, resultStatus);
        }
        SLog.d("insertCnt : " + insertCnt + "         trackingCnt : " + trackingCnt + "             updateCnt : " + updateCnt);
        StringBuilder stringBuilder;
        // Analytics cover only new items: parcel and coupon counts each fire two trackEvent calls
        // and one Firebase value, and are skipped when that count is zero.
        if (insertCnt > 0) {
            if (parcelCnt > 0) {
                ShoppingDiaryUtils.trackEvent("신규상품등록", "택배", shopName, parcelCnt, shopName, 7, insertCnt);
                ShoppingDiaryUtils.trackEvent("신규상품등록", "택배_FA", shopName, parcelCnt, shopName, 7, insertCnt);
                FirebaseAnalyticsUtils.Companion.sendShodaItemValue(context, "신규상품등록_택배", shopName, parcelCnt);
            }
            if (couponCnt > 0) {
                ShoppingDiaryUtils.trackEvent("신규상품등록", "쿠폰", shopName, couponCnt, shopName, 7, insertCnt);
                ShoppingDiaryUtils.trackEvent("신규상품등록", "쿠폰_FA", shopName, couponCnt, shopName, 7, insertCnt);
                FirebaseAnalyticsUtils.Companion.sendShodaItemValue(context, "신규상품등록_쿠폰", shopName, couponCnt);
            }
        }
        ActionLogger.getInstance().log("insertCnt : " + insertCnt);
        ActionLogger.getInstance().log("trackingCnt : " + trackingCnt);
        ActionLogger.getInstance().log("updateCnt : " + updateCnt);
        // The text is built in the fixed order inserts, tracking, status changes, with parts
        // joined by newlines. The shop-name prefix appears once, on whichever part comes first.
        // With 2 inserts and 1 tracking update, it is the insert sentence, a newline, then the
        // tracking sentence without the prefix.
        if ((insertCnt > 0 || trackingCnt > 0 || updateCnt > 0) && notiPurchaseInfo != null) {
            format = "";
            if (insertCnt > 0) {
                stringBuilder = new StringBuilder();
                stringBuilder.append(format);
                stringBuilder.append(String.format("%s 주문상품 %d건이 등록되었습니다.", notiPurchaseInfo.getShopName(), insertCnt));
                format = stringBuilder.toString();
            }
            if (trackingCnt > 0) {
                if (!TextUtils.isEmpty(format)) {
                    stringBuilder = new StringBuilder();
                    stringBuilder.append(format);
                    stringBuilder.append("\n");
                    format = stringBuilder.toString();
                } else {
                    stringBuilder = new StringBuilder();
                    stringBuilder.append(format);
                    stringBuilder.append(String.format("%s 주문상품 ", notiPurchaseInfo.getShopName()));
                    format = stringBuilder.toString();
                }
                stringBuilder = new StringBuilder();
                stringBuilder.append(format);
                stringBuilder.append(String.format("%d건의 운송장번호가 등록되었습니다.", trackingCnt));
                format = stringBuilder.toString();
            }
            if (updateCnt > 0) {
                if (!TextUtils.isEmpty(format)) {
                    stringBuilder = new StringBuilder();
                    stringBuilder.append(format);
                    stringBuilder.append("\n");
                    format = stringBuilder.toString();
                } else {
                    stringBuilder = new StringBuilder();
                    stringBuilder.append(format);
                    stringBuilder.append(String.format("%s 주문상품 ", notiPurchaseInfo.getShopName()));
                    format = stringBuilder.toString();
                }
                stringBuilder = new StringBuilder();
                stringBuilder.append(format);
                stringBuilder.append(String.format("%d건의 배송정보가 변경되었습니다.", updateCnt));
                format = stringBuilder.toString();
            }
            // The notification info is built from notiPurchaseInfo with an empty second argument,
            // and the text travels in the bundle under the key message.
            ShopDiaryNotiInfo buildShopDiaryNotiInfo = ShoppingDiaryUtils.getErrorShopDiaryNotiInfo(notiPurchaseInfo, "");
            Bundle bundle = new Bundle();
            bundle.putString("message", format);
            Message message = new Message();
            message.what = 5010;
            message.setData(bundle);
            message.obj = buildShopDiaryNotiInfo;
            ShoppingDiaryManager.getHandler().sendMessage(message);
        }
        // Sent even when every count is zero. Receivers read the array in the order insert,
        // tracking, update, parcel, coupon.
        Message message2 = new Message();
        message2.what = 2;
        message2.obj = new int[]{insertCnt, trackingCnt, updateCnt, parcelCnt, couponCnt};
        if (handler != null) {
            handler.sendMessage(message2);
        }
        return indexList;
    }

    /**
     * Concatenates the orderLists arrays of every string, in list order, under one object with
     * resultStatus SUCCESS; strings holding [a] and [b, c] give orderLists [a, b, c]. A string
     * that fails to parse is logged and skipped, and one without orderLists adds nothing. An empty
     * list, or one where every string fails, gives {} with no resultStatus, which
     * gatheringSuccessProcess turns into null.
     */
    public String mergePurchaseJson(ArrayList<String> arrayList) {
        String orderListsKey = "orderLists";
        ActionLogger.getInstance().log("++mergePurchaseJson++");
        JSONObject jsonObject = new JSONObject();
        JSONArray mergedArray = new JSONArray();
        ActionLogger.getInstance().log("mPurchaseJsonArr.size() : " + arrayList.size());
        for (int i = 0; i < arrayList.size(); i++) {
            String json = arrayList.get(i);
            if (ShoppingDiaryManager.isDebug) {
                Log.e("TAG", "json : " + json);
            }
            JSONArray orderLists;
            int j;
            try {
                JSONObject item = new JSONObject(json);
                if (item.has(orderListsKey)) {
                    orderLists = item.getJSONArray(orderListsKey);
                    for (j = 0; j < orderLists.length(); j++) {
                        if (ShoppingDiaryManager.isDebug) {
                            Log.e("TAG", orderListsKey + " : " + orderLists.getJSONObject(j));
                        }
                        // If element j is not an object, getJSONObject throws and the rest of that
                        // string's items are dropped, but items already put stay in mergedArray.
                        mergedArray.put(orderLists.getJSONObject(j));
                    }
                }
                // Set inside the loop, so both keys appear only once some string has been
                // processed without an exception.
                jsonObject.put("resultStatus", "SUCCESS");
                jsonObject.put(orderListsKey, mergedArray);
            } catch (JSONException e) {
                e.printStackTrace();
                ActionLogger.getInstance().log(e.getMessage());
            }
        }
        return jsonObject.toString();
    }

    /**
     * Writes an empty string under USERID in the AppPreferences built from context.
     */
    public void sendBaasIoProductInfo(Context context, String shopCode, ArrayList<PurchaseInfo> arrayList) {
        AppPreferences appPreferences = new AppPreferences(context);
        new GsonBuilder().create();
        new ArrayList<PurchaseInfo>();
        appPreferences.putString("USERID", "");
    }

}
