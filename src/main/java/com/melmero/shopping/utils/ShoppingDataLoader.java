/*
 * Requests shop open status, the shop list and SNS info, each tagged with a version read from
 * AppPreferences, and joins the three responses with Observable.zip. The combiner stores each
 * non-empty data map in shared singletons. load runs the requests and saves on a new thread and
 * reports to the Listener on the main thread: onError if any request or save fails, onComplete
 * otherwise.
 */
package com.melmero.shopping.utils;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.melmero.log.SLog;
import com.melmero.shopping.ShoppingDiaryManager;
import com.melmero.shopping.commons.AppPreferences;
import com.melmero.shopping.commons.ShoppingDiaryUtils;
import com.melmero.shopping.model.OpenStatusModel;
import com.melmero.shopping.model.SNSModel;
import com.melmero.shopping.model.ShopsModel;
import com.melmero.shopping.model.SnsLoginInfo;

import java.util.HashMap;
import java.util.LinkedHashMap;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ShoppingDataLoader {
    private Context context;
    /**
     * Subscription from the most recent load call; each call overwrites it.
     */
    private Disposable disposable;
    private final String crawlerInfoUrl = "http://img.parcel-service.example/shoppingDiary/crawler_info.json";

    public interface Listener {
        void onError();
        void onComplete();
    }

    public ShoppingDataLoader(Context context) {
        this.context = context;
    }

    /**
     * An empty or missing stored version falls back to "1".
     */
    private Observable<SNSModel> requestSnsInfo() {
        AppPreferences _appPrefer = new AppPreferences(context);
        String version = _appPrefer.getString("SHOPDIARY_SNS_VERSION", "");
        version = TextUtils.isEmpty(version) ? "1" : version;

        ShoppingDiaryApi.API api = ShoppingDiaryApi.getInstance().getApi();
        SLog.e("version : " + version);
        return api.getSnsInfo(version);
    }

    /**
     * Sends the stored shop version, or a fixed default when none is stored, plus the app version
     * name and the Android release string.
     */
    private Observable<ShopsModel> requestShopList() {
        AppPreferences _appPrefer = new AppPreferences(context);
        String shoda_shop_version = _appPrefer.getString("SHOPDIARY_SHOPPING_SHOPS_VERSION", "");
        shoda_shop_version = TextUtils.isEmpty(shoda_shop_version) ? "20160427120000" : shoda_shop_version;
        String app_version = ShoppingDiaryUtils.getAppVersionName(context);
        String os_version = Build.VERSION.RELEASE;
        return ShoppingDiaryApi.getInstance().getApi().getShopList(shoda_shop_version, app_version, os_version);
    }

    /**
     * Same version fallback and parameters as requestShopList, but for the open-status endpoint.
     */
    private Observable<OpenStatusModel> requestShopStatus() {
        AppPreferences _appPrefer = new AppPreferences(context);
        String version = _appPrefer.getString("SHOPDIARY_SHOPPING_OPEN_STATUS_VERSION", "");
        version = TextUtils.isEmpty(version) ? "20160427120000" : version;
        String app_version = ShoppingDiaryUtils.getAppVersionName(context);
        String os_version = Build.VERSION.RELEASE;

        ShoppingDiaryApi.API api = ShoppingDiaryApi.getInstance().getApi();
        SLog.e("version : " + version);
        SLog.e("app_version : " + app_version);
        SLog.e("os_version : " + os_version);
        return api.getShopStatus(version, app_version, os_version);
    }

    /**
     * Saves in a fixed order: status, then shops, then SNS. A null model fails at toString. Any
     * exception is rethrown as a RuntimeException, which zip turns into onError. Maps saved before
     * the failure stay stored.
     */
    private Boolean combineResults(OpenStatusModel openStatusModel, ShopsModel shopsModel, SNSModel snsModel) {

        try {
            SLog.e(openStatusModel.toString());
            saveOpenStatusModel(openStatusModel);

            SLog.e(shopsModel.toString());
            saveShopsModel(shopsModel);

            SLog.e(snsModel.toString());
            saveSnsModel(snsModel);

        } catch (final Exception e) {
            e.printStackTrace();

            throw new RuntimeException(e);
        }

        return Boolean.TRUE;
    }

    public void load(final Listener listener) {
        // Each Retrofit observable emits one response, so the combiner runs once. If any request
        // fails, the stream ends in onError and onComplete is never called.
        disposable = Observable.zip(requestShopStatus(), requestShopList(), requestSnsInfo(), (A, B, C) -> combineResults(A, B, C))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnDispose(() -> handleUnsubscribe(listener))
                .subscribe(
                        (Boolean result) -> {
                            // The Boolean is ignored; success is reported only through complete.
                            SLog.e("Call");
                        }
                        , throwable -> handleError(listener, throwable)
                        , () -> complete(listener)
                );
    }

    /**
     * doOnDispose fires only when the disposable is disposed, not after onComplete or onError. The
     * runnable is posted to the main looper.
     */
    private void handleUnsubscribe(Listener listener) {
        SLog.e("doOnUnsubscribe Call");
        new Handler(Looper.getMainLooper()).post(new UnsubscribeRunnable(this, listener));
    }

    /**
     * A null listener is allowed; the error is then only logged.
     */
    private static void handleError(Listener listener, Throwable throwable) {
        SLog.e(throwable.getMessage());
        if(listener != null) {
            listener.onError();
        }
    }

    private static void complete(Listener listener) {
        SLog.e("OnComplete");
        if(listener != null) {
            listener.onComplete();
        }
    }

    /**
     * Copies into a LinkedHashMap, which keeps the source map's iteration order. Null or empty
     * data leaves the previously stored status untouched.
     */
    private void saveOpenStatusModel(OpenStatusModel openStatusModel) {
        if (openStatusModel.getData() != null && !openStatusModel.getData().isEmpty()) {
            ShoppingDiaryManager.getInstance().setShopStatus(new LinkedHashMap<>(openStatusModel.getData()));
        }
    }

    /**
     * Same rule as saveOpenStatusModel: only non-empty data replaces the stored shop list.
     */
    private void saveShopsModel(ShopsModel shopsModel) {
        if (shopsModel.getData() != null && !shopsModel.getData().isEmpty()) {
            ShoppingDiaryManager.getInstance().setShopList(new LinkedHashMap<>(shopsModel.getData()));
        }
    }

    /**
     * A plain HashMap copy, so the source order is not kept; empty data is skipped.
     */
    private void saveSnsModel(SNSModel snsModel) {
        if (snsModel.getData() != null && !snsModel.getData().isEmpty()) {
            SnsLoginInfo.getInstance().setSNSInfoMap(new HashMap<>(snsModel.getData()));
        }
    }
}
