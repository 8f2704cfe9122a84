/*
 * Runs one shop account's login and purchase-history collection, and reports each outcome to a UI
 * handler, a status listener and the server. Login goes to a Chameleon web-view object. Its
 * listener callbacks, and the crawler's results, become Message codes posted to mLibraryHandler.
 * That handler runs on the main looper and acts as the state machine: it updates mLoginStatus and
 * mGatheringStatus, reports through ChameleonApiHelper, and then crawls, stores purchases, or
 * moves polling on to the next shop. The usual order is variableInitialize, then gathering or
 * doLoginWithCookie, then LOGIN_SUCCESS leading to doCrawling, GETMALL_SUCCESS leading to
 * doFrogGathering, and SETMALL_SUCCESS results collected until the expected count is reached. A
 * main-looper timer limits how long crawling may run.
 */
package com.melmero.shopping.ui;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;

import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.melmero.commonlibrary.CategoryConfig;
import com.melmero.commonlibrary.CommonFunction;
import com.melmero.commonlibrary.FirebaseAnalyticsUtils;
import com.melmero.commonlibrary.HangrooConfig;
import com.melmero.commonlibrary.RemoteConfigUtil;
import com.melmero.commonlibrary.ShopCategoryConfig;
import com.melmero.commonlibrary.common.CommonRxBus;
import com.melmero.commonlibrary.common.CommonRxEvent;
import com.melmero.commonlibrary.http.ErrorRepository;
import com.melmero.commonlibrary.http.SlackRepository;
import com.melmero.commonlibrary.http.UserApiRepository;
import com.melmero.commonlibrary.preference.ShoppingDiaryPreference;
import com.melmero.commonlibrary.usecase.UserApiUseCase;
import com.melmero.commons.shopping.model.ShopDiaryCompany;
import com.melmero.log.SLog;
import com.melmero.shopping.ShoppingDiaryManager;
import com.melmero.shopping.chameleon.Chameleon;
import com.melmero.shopping.chameleon.ChameleonFactory;
import com.melmero.shopping.chameleon.listener.ChameleonListener;
import com.melmero.shopping.chameleon.listener.MkShopListener;
import com.melmero.shopping.chameleon.model.CrawlerInfo;
import com.melmero.shopping.chameleon.model.CrawlingLog;
import com.melmero.shopping.chameleon.model.LogInfo;
import com.melmero.shopping.chameleon.model.UserInfoMaster;
import com.melmero.shopping.chameleon.model.UserInfoMasterData;
import com.melmero.shopping.chameleon.utils.ChameleonApiHelper;
import com.melmero.shopping.chameleon.utils.CrawlerHelper;
import com.melmero.shopping.commons.ShoppingDiaryNotificationManager;
import com.melmero.shopping.commons.ShoppingDiaryUtils;
import com.melmero.shopping.commons.AppPreferences;
import com.melmero.smartparcel.SmartParcel;
import com.melmero.shopping.data.HangrooDataRepository;
import com.melmero.shopping.domain.usecase.ShopLoginUseCase;
import com.melmero.shopping.model.LoginInfo;
import com.melmero.shopping.model.PurchaseInfo;
import com.melmero.shopping.model.ShoppingDiaryStatus;
import com.melmero.shopping.presentation.shoplist.ShopDiaryConnectActivity;
import com.melmero.shopping.receiver.CategoryWorker;
import com.melmero.shopping.resolver.ShoppingCoreInfoWrapper;

import app.db.AccountDateDBAdapter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import status.AgentStatus;
import status.GatheringStatus;
import status.LoginStatus;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.shopping.helpers.ActionLogger;

import crypto.CryptoException;

/**
 * mLoginInfo, mWebView, mStatus, mUIHandler, mIsCycle, mIsInvalid, mServiceKey and
 * mShopWebViewListener are not declared here, so they come from ShoppingDiaryAgent. Most methods
 * dereference mChameleon, so variableInitialize must run before login, crawling or captcha calls.
 */
public class ChameleonWrapper extends ShoppingDiaryAgent {
    /**
     * Codes carried in Message.what to mLibraryHandler, where one branch handles each code.
     * Several of them are also passed to mShopWebViewListener.onStatusChanged as status values.
     * Some codes, such as GETMALL_SUCCESS, LOGIN_ACT_SUCCESS and GATHERING_TIMEOUT, are never
     * posted inside this class. CrawlerHelper receives mLibraryHandler through initFrogCrawler.
     */
    private static final int LOGIN_SUCCESS = 10000;
    private static final int LOGIN_FAILED = 10001;
    private static final int REQUEST_PINCODE = 10002;
    private static final int GETMALL_SUCCESS = 10003;
    private static final int LOGIN_CAPTCHA = 10004;
    private static final int REQUEST_PROMOTION = 10005;
    private static final int SHOW_CAPTCHA = 10006;
    private static final int REFRESH_CAPTCHA = 10007;
    private static final int RE_LOGIN_CAPTCHA = 9998;
    private static final int ALERT_TO_USER = 9997;
    private static final int SETMALL_FAILED = 10011;
    private static final int GETMALL_FAILED = 10012;
    private static final int SETMALL_SUCCESS = 10014;
    private static final int LOGIN_FAILED_WITH_COOKIE = 100011;
    private static final int LOGIN_FAILED_WITH_DATA = 100013;
    private static final int LOGIN_SUCCESS_WITH_COOKIE = 100012;
    private static final int CATPCHA_WITH_WEB = 22000; //외부 캡차 페이지
    /**
     * GATHERING is only passed to onStatusChanged when crawling starts. It has no branch in
     * mLibraryHandler.
     */
    private static final int GATHERING = 100000;
    private static final int GATHERING_SUCCESS = 110000;
    private static final int GATHERING_TIMEOUT = 100111;
    private static final int GETLOG = 110011;
    private static final int GETERRORMSG = 110012;
    private static final int LOGINRULE_PARSE_FAILED = 3004;
    private static final int LOGIN_ACT_SUCCESS = 3000;
    private static final int LOGIN_ACT_FAILED = 3001;
    /**
     * Counts SETMALL_SUCCESS messages in the current run. gathering and doLoginWithCookie reset it
     * to zero, and it is compared against an expected total of 1 or 2.
     */
    private int mNumberOfTask;
    /**
     * Raw result JSON strings kept until the expected number of tasks has reported. They are then
     * merged into one payload by CrawlerHelper.mergePurchaseJson.
     */
    private ArrayList<String> mPurchaseJsonArr;

    private boolean mEnableCrawler;
    /**
     * Holds the first error text of the current crawl. doCrawling clears it, and setErrorMsg and
     * the failure branches fill it only while it is null or empty, so the earliest message is the
     * one sent in sendCrawlingResult.
     */
    private String mErrorMsg;
    /**
     * Replaced with a fresh instance on each login success path and in mMkShopListener. The
     * failure and success branches call clear on it when a crawl ends.
     */
    private CrawlerHelper mCrawlerHelper;
    /**
     * When true, the LOGIN_SUCCESS branch skips sending the "Y" login result, because
     * doLoginWithCookie did no real login.
     */
    private boolean mIsLoginWithCookie;
    /**
     * Uses the format from getCurrentDate and is passed as the start time to every SendResult
     * call. mLibraryHandler turns a null value into an empty string first.
     */
    private String mStartTime; //로그인 시작 시간
    /**
     * Passed to doFrogGetMall so the crawler can reuse the login session.
     */
    private String mCookie; //로그인 성공 시 받은 쿠키 값
    /**
     * Set only by onRequestPromotionPage. getRequestPromotion and the REQUEST_PROMOTION branch
     * read it, and it stays null until a promotion page is reported.
     */
    private RequestPromotionData mRequestPromotionData;


    /**
     * Epoch milliseconds taken when the timeout is armed. A successful run subtracts it from the
     * finish time for its timed analytics event.
     */
    private long mStart;
    /**
     * Start timestamp that sendCrawlingResult sends with every crawl result. It is set each time
     * doCrawling runs.
     */
    private String mCrawlingStartTime;

    /**
     * Separate from mLibraryHandler, so that removeCallbacks on mGatheringRunnable affects only
     * the pending timeout and never queued result messages.
     */
    private Handler mGatheringHandler = new Handler(Looper.getMainLooper());

    private Chameleon mChameleon;

    private Context mContext;
    /**
     * Holds every asynchronous subscription this object starts, and release disposes it. Under
     * RxJava rules, a disposable added after that is disposed at once, so an instance that has
     * been released cannot start new async work.
     */
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    private Disposable mGetShopsDisposable;
    private String mUserId;
    /**
     * Stores the context and login info and reads the user id. It then subscribes to getShopsId
     * only for its side effects: the emitted value is ignored and errors are printed. The
     * subscription is kept in mGetShopsDisposable so release can cancel it.
     */
    public ChameleonWrapper(Context context, LoginInfo loginInfo) {
        super();
        mContext = context;
        mLoginInfo = loginInfo;
        mUserId = CommonFunction.Companion.getUserId(context);
        String advertisingId = ShoppingDiaryUtils.getAdvertisingId(context);
        UserApiUseCase userApiUseCase = new UserApiUseCase(mContext, UserApiRepository.Companion.getInstance());
        mGetShopsDisposable = userApiUseCase.getShopsId(advertisingId,
                CommonFunction.Companion.getPhoneNo(mContext))
                .subscribe(shopsId -> {
                        }
                        ,
                        e -> {
                            e.printStackTrace();
                        });
    }

    public void init(){

    }

    @Override
    public void enableLog(boolean enableLog) {

    }

    @Override
    public RequestPromotionData getRequestPromotion() {
        // Returns the data from the most recent onRequestPromotionPage callback, or null if none
        // has arrived.
        return mRequestPromotionData;
    }

    public WebView getWebView(){
        // Needs variableInitialize to have run, because mChameleon is created there.
        return mChameleon.getWebView();
    }

    /**
     * 변수 초기화하는 함수
     */
    @Override
    public void variableInitialize(ShopDiaryCompany shopCode) {
        ActionLogger.getInstance().log("++variableInitialize++");
        // A new Chameleon is built on every call and wired to mChameleonListener, so all of its
        // callbacks flow into mLibraryHandler. Each new Chameleon gets a fresh, non-focusable
        // WebView.
        mChameleon = ChameleonFactory.getChameleonWebView(mContext, mLoginInfo, mChameleonListener);
        mWebView = new WebView(mContext);
        mWebView.setFocusable(false);

        mChameleon.setWebView(mWebView);

        // Clears the invalid-data flag left from an earlier run. The SETMALL_SUCCESS branch sets
        // it again when parsed purchases are missing or invalid.
        mIsInvalid = false;

        // Observable.empty emits only completion. Subscribing on the main-thread scheduler makes
        // mChameleon.init(null) run as a task posted to the main looper, after this method has
        // finished setting up the WebView.
        Disposable initDisposable = Observable.empty()
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(net -> {
                            // Don't care
                        },
                        e -> {
                        },
                        () -> mChameleon.init(null));
        mCompositeDisposable.add(initDisposable);
        ActionLogger.getInstance().log("new WebView instance");

        // Resets login state. The LOGIN_SUCCESS_WITH_COOKIE branch only acts while mLoginStatus is
        // not SUCCESS.
        mLoginStatus = null;

        // Removes any timeout left from a previous run, so a stale timer cannot post
        // SETMALL_FAILED into the new one.
        if(mGatheringHandler != null) {
            cancelGatheringTimer();
        }
    }

    /**
     * Resets the per-run state and then performs the login in a task posted to the main looper.
     */
    @Override
    public void gathering(boolean loginFailedClear) {
        ActionLogger.getInstance().reset();
        mIsLoginWithCookie = false;
        mStartTime = getCurrentDate();
        // Fresh accumulators, so the count of SETMALL_SUCCESS results starts from zero for this
        // run.
        mPurchaseJsonArr = new ArrayList<>();
        mNumberOfTask = 0;

        ActionLogger.getInstance().log("++gathering++");
        // With no login info, LOGIN_FAILED is posted. The handler's null-info path updates only
        // the UI and listener, with no server report.
        if(mLoginInfo == null) {
            ActionLogger.getInstance().log("LoginInfo is null");
            mLibraryHandler.sendEmptyMessage(LOGIN_FAILED);
            return;
        }

        ActionLogger.getInstance().log(mLoginInfo.getShopDiaryCompany().toString());

        if (ShoppingDiaryManager.isDebug) System.out.println(mLoginInfo.toString());

        // SNS 로그인
        if(!TextUtils.isEmpty(mLoginInfo.getSNSType())){
            ActionLogger.getInstance().log("SNSType : " + mLoginInfo.getSNSType());
            String snsType = mLoginInfo.getSNSType();
            ShoppingDiaryUtils.trackLogEvent(mLoginInfo.getShopDiaryCompany().getName(),
                    "SNS로그인", mLoginInfo.getShopDiaryCompany().getName(), snsType, 1);
        }
        // GatheringStatus.LOGIN is set before the login starts. The LOGIN_SUCCESS_WITH_COOKIE
        // branch returns early unless the status is still LOGIN.
        mStatus = AgentStatus.GATHERING;
        mGatheringStatus = GatheringStatus.LOGIN;
        sendViewMessage();
        // The login runs in a later main-looper task. Any exception there becomes an empty
        // LOGIN_FAILED, whose arg1 of 0 falls into the switch default and is reported as
        // "unknown".
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                try {
                    mLoginInfo.isAutoLogin();
                    if(ShoppingDiaryManager.getAccountDBAdapter() != null) {
                        // Stores the current epoch milliseconds as a string for this shop code.
                        // This only happens when the account adapter exists.
                        String time = String.valueOf(System.currentTimeMillis());
                        ShoppingDiaryManager.getAccountDBAdapter().updateContime(mLoginInfo.getShopDiaryCompany().getCode(), time);
                    }
                    doLogin();
                } catch (Exception e) {
                    e.printStackTrace();
                    mLibraryHandler.sendEmptyMessage(LOGIN_FAILED);
                }
            }
        });
    }

    @Override
    public void doLogin(String orderNo) {
    }

    public void doLogin() {
        // Sends a diagnostic report only for users that RemoteConfigUtil marks for reporting.
        if(RemoteConfigUtil.Companion.getInstance().isReportUser(mUserId)) {
            SlackRepository.Companion.getInstance().sendReport(mUserId + " : " + mLoginInfo.getShopDiaryCompany().getName() + " ChameleonWrapper doLogin");
        }

        //makeshop agent용 분기
        if(mLoginInfo.getShopDiaryCompany().getCode().equals("41")){
            LogInfo.Companion.close();
            String advertisingId = ShoppingDiaryUtils.getAdvertisingId(mContext);
            UserApiUseCase userApiUseCase = new UserApiUseCase(mContext, UserApiRepository.Companion.getInstance());
            Disposable disposable = userApiUseCase.getShopsId(advertisingId, CommonFunction.Companion.getPhoneNo(mContext))
                    .subscribe(shopsId -> {
                                // A null id, or a failed lookup, is reported as a failure, which
                                // ends the run through the SETMALL_FAILED branch.
                                if(shopsId == null){
                                    mMkShopListener.onComplete(false, "userid is null", "",null);
                                    return;
                                }
                                SLog.d( "user Id : " + shopsId);
                                LogInfo.Companion.getLog().add("User ID : " + shopsId);
                                ChameleonApiHelper apiHelper = new ChameleonApiHelper(null);
                                apiHelper.doGatheringMakeShop(mContext, shopsId, mMkShopListener);
                            }, error -> {
                                error.printStackTrace();
                                mMkShopListener.onComplete(false, "getShopsId failed", "", null);
                            }
                    );
            mCompositeDisposable.add(disposable);
        }
        else {
            // Same main-looper deferral as variableInitialize. mChameleon.onLogin runs in a posted
            // task, and its results arrive through mChameleonListener.
            Disposable onLoginDisposable = Observable.empty()
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .subscribe(net -> {
                                // Don't care
                            },
                            e -> {
                            },
                            () -> mChameleon.onLogin());
            mCompositeDisposable.add(onLoginDisposable);
        }
    }

    /**
     * makeShop 주문 데이터 수집 결과 처리
     */
    private MkShopListener mMkShopListener = new MkShopListener() {
        @Override
        public void onComplete(boolean success, String resultStatus, String serviceKey, JSONArray jsonArray) {
            // Turns the outcome for code "41" into the same messages the crawler produces, so the
            // SETMALL_SUCCESS and SETMALL_FAILED branches handle it unchanged.
            Message message = new Message();
            // A helper is needed because the SETMALL branches call clear, checkMultiTask and
            // mergePurchaseJson on mCrawlerHelper, and this path never goes through doCrawling.
            mCrawlerHelper = new CrawlerHelper();
            CrawlingLog.Companion.getLog().add("++makeshop listener++");
            CrawlingLog.Companion.getLog().add("success : " + success);
            CrawlingLog.Companion.getLog().add("resultStatus : " + resultStatus);
            CrawlingLog.Companion.getLog().add("serviceKey : " + serviceKey);
            if(success){
                // Success payload shape: {"resultStatus":"SUCCESS","orderLists":[...]}. If a put
                // throws, the object keeps whatever was already added and is still sent.
                JSONObject resultJson = new JSONObject();
                try {
                    resultJson.put("resultStatus", "SUCCESS");
                    resultJson.put("orderLists", jsonArray);
                }catch (JSONException exception){
                    exception.printStackTrace();
                }

                message.what = SETMALL_SUCCESS;
                message.obj = resultJson.toString();

            }  else {
                // On failure only the code is sent. resultStatus and serviceKey survive only in
                // CrawlingLog.
                message.what = SETMALL_FAILED;
            }
            // sendMessage makes handling happen on the main looper, whatever thread calls
            // onComplete.
            mLibraryHandler.sendMessage(message);
        }
    };

    @Override
    public void logout() {
        ActionLogger.getInstance().log("++logout++");
        mStatus = AgentStatus.LOGOUT;
        mGatheringStatus = GatheringStatus.LOGOUT;
        sendViewMessage();
    }

    @Override
    public void release() {
        if (mChameleon != null) {
            mChameleon.release();
        }
        if(mGetShopsDisposable != null && !mGetShopsDisposable.isDisposed()){
            mGetShopsDisposable.dispose();
        }
        if(!mCompositeDisposable.isDisposed()){
            mCompositeDisposable.dispose();
        }
    }

    @Override
    public void doCaptchaRefresh() {
        mChameleon.doCaptchaRefresh();
    }

    @Override
    public void doLoginWithCookie(String cookie) {
        if(RemoteConfigUtil.Companion.getInstance().isReportUser(mUserId)) {
            SlackRepository.Companion.getInstance().sendReport(mUserId + " : " + mLoginInfo.getShopDiaryCompany().getName() + " ChameleonWrapper doLoginWithCookie");
        }
        // Set before LOGIN_SUCCESS is handled, so that branch leaves out the "Y" login result.
        // Unlike gathering, this path changes neither mStatus nor mGatheringStatus.
        mIsLoginWithCookie = true;
        mCookie = cookie;
        // Logs only whether the cookie is empty, never its value.
        SLog.e("cookie : " + (TextUtils.isEmpty(cookie) ? "empty" : "***"));
        ActionLogger.getInstance().reset();
        mStartTime = getCurrentDate();

        if(ShoppingDiaryManager.getAccountDBAdapter() != null) {
            String time = String.valueOf(System.currentTimeMillis());
            ShoppingDiaryManager.getAccountDBAdapter().updateContime(mLoginInfo.getShopDiaryCompany().getCode(), time);
        }

        mPurchaseJsonArr = new ArrayList<>();
        mNumberOfTask = 0;
        mCrawlerHelper = new CrawlerHelper();
        mLibraryHandler.sendEmptyMessage(LOGIN_SUCCESS);
    }

    @Override
    public void doCrawling() {
        CommonRxBus.INSTANCE.publish(new CommonRxEvent.FinishTestLoginView());
        String shopsId = CommonFunction.Companion.getShopsId(mContext);

        ShoppingDiaryManager manager = ShoppingDiaryManager.getInstance();
        // Looks up the shop's status entry by shop code. Its isCrawlerV4 flag chooses the crawler
        // mode below.
        ShoppingDiaryStatus diaryStatus = (ShoppingDiaryStatus) manager.getShopStatusMap().get(mLoginInfo.getShopDiaryCompany().getCode());

        setGatheringTimeout();
        mGatheringStatus = GatheringStatus.GATHERING;
        if(mShopWebViewListener != null) {
            mShopWebViewListener.onStatusChanged(GATHERING);
        }
        sendViewMessage();
        // Clears the error text, so the first error of this crawl is the one reported.
        mErrorMsg = null;

        mCrawlingStartTime = getCurrentDate();
        if(RemoteConfigUtil.Companion.getInstance().isReportUser(mUserId)) {
            SlackRepository.Companion.getInstance().sendReport(mUserId + " : " + mLoginInfo.getShopDiaryCompany().getName()
                    + " isCrawlerV4 -> " + diaryStatus.isCrawlerV4());
        }

        // A login success path normally created the helper already. This covers any path that did
        // not.
        if (mCrawlerHelper == null) {
            mCrawlerHelper = new CrawlerHelper();
        }
        // The crawler gets mLibraryHandler, so its GETMALL, SETMALL, GETLOG and GETERRORMSG
        // results come back as messages to the branches below.
        mCrawlerHelper.initFrogCrawler(mContext, mLibraryHandler, diaryStatus.isCrawlerV4());
        // Requests the mall data with the session cookie and stored credentials. A GETMALL_SUCCESS
        // result then triggers doFrogGathering.
        mCrawlerHelper.doFrogGetMall(mCookie, mUserId, shopsId, mLoginInfo.getShopDiaryCompany().getCode(), mLoginInfo.getId(), mLoginInfo.getPassword(), ShoppingDiaryUtils.getAdvertisingId(mContext));
    }

    @Override
    public void onCaptcha(String captcha) {
        mChameleon.onCaptcha(captcha);
    }

    @Override
    public void setIsFinish(boolean isFinish) {
        mChameleon.setIsFinish(isFinish);
    }

    @Override
    public void onRefreshCaptcha() {
        mChameleon.onRefreshCaptcha();
    }

    private void saveChameleonResult(String code, boolean result) {
        // Per-shop flag key, for example "CHAMELEON_LOGIN_FAILED_12" for code "12". doNextPolling
        // writes true and the login success branches write false.
        String key = String.format("CHAMELEON_LOGIN_FAILED_%s", code);
        AppPreferences prefs = new AppPreferences(mContext);
        prefs.putBoolean(key, result);
    }
    private void clearCount(){
        // Resets the per-shop counter under the key "<code>_fail_count", which clearAccount uses,
        // whenever a web login succeeds.
        String failKey = String.format("%s_fail_count", mLoginInfo.getShopDiaryCompany().getCode());
        AppPreferences prefs = new AppPreferences(mContext);
        prefs.putInt(failKey, 0);
    }

    private void clearAccount(){
        // 3번 로그인 연속 실패 시 자동 로그인 삭제를 위함
        if(mLoginInfo.isAutoLogin()){
            String failKey = String.format("%s_fail_count", mLoginInfo.getShopDiaryCompany().getCode());
            AppPreferences prefs = new AppPreferences(mContext);
            int count = prefs.getInt(failKey, 0);
            if(++count > 2){
                prefs.putInt(failKey, 0);
                ShoppingDiaryManager.getAccountDBAdapter().deleteByShop(mLoginInfo.getShopDiaryCompany().getCode());
                ShoppingDiaryManager.getInstance().removeShop(mLoginInfo.getShopDiaryCompany().getCode());
                ShoppingDiaryManager.stopPolling(mContext, mLoginInfo.getShopDiaryCompany().getCode());

                mLoginInfo.getShopDiaryCompany().setAutoLogin(false);

                /*
                 * 계정이 삭제되었습니다.
                 */
                ShoppingDiaryNotificationManager noti = ShoppingDiaryNotificationManager.getInstance(mContext);
                // The notification opens ShopDiaryConnectActivity.
                noti.notifyLoginFailed(mLoginInfo.getShopDiaryCompany().getName(), ShopDiaryConnectActivity.class);
            }
            else prefs.putInt(failKey, count);
        }
    }

    /**
     * Reasons carried in arg1 of LOGIN_FAILED. The LOGIN_FAILED branch maps them to result strings
     * for SendResult and decides the "<code>_polling" flag from them.
     */
    private class ErrorInfo {
        private static final int GET_LOGIN_RULE_FAILD = 9999;
        private static final int POLLING_CAPTCHA = 9994;
        private static final int TIMEOUT = 9995;
        private static final int WRONG_LOGININFO = 9996;
        private static final int UNKNOWN = 9993;
        private static final int MAP_INFO_NULL = 9992;
        private static final int SAVE_ACCOUNT_FAIL = 9991;
        private static final int ALERT_FAIL = 9990;
    }

    /**
     * Does nothing while mIsCycle is set or there is no UI handler. A null message falls back to
     * the plain 1024 notification. Otherwise the "<code>login" flag is cleared before the message
     * is forwarded unchanged, and with no login info the message is forwarded without that step.
     */
    private void sendViewMessage(Message message) {
        if(mIsCycle){
            return;
        }

        if(mUIHandler == null){
            return;
        }
        if(message == null){
            sendViewMessage();
        }
        else {
            AppPreferences prefs = new AppPreferences(mContext);
            if(mLoginInfo == null){
                mUIHandler.sendMessage(message);
                return;
            }
            if (prefs.getBoolean(mLoginInfo.getShopDiaryCompany().getCode() + "login", false)) {
                prefs.putBoolean(mLoginInfo.getShopDiaryCompany().getCode() + "login", false);
            }
            mUIHandler.sendMessage(message);
        }
    }

    /**
     * Sends the empty 1024 notification the UI uses for status changes. Only for LOGIN_FAIL or
     * LOGIN_FAIL_WITH_DATA does it first clear the "<code>login" preference flag.
     */
    private void sendViewMessage() {
        if(mIsCycle){
            return;
        }
        if(mUIHandler == null){
            return;
        }

        if(mGatheringStatus == GatheringStatus.LOGIN_FAIL || mGatheringStatus == GatheringStatus.LOGIN_FAIL_WITH_DATA) {
            AppPreferences prefs = new AppPreferences(mContext);
            if(mLoginInfo == null){
                mUIHandler.sendEmptyMessage(1024);
                return;
            }
            if (prefs.getBoolean(mLoginInfo.getShopDiaryCompany().getCode() + "login", false)) {
                prefs.putBoolean(mLoginInfo.getShopDiaryCompany().getCode() + "login", false);
            }
        }
        mUIHandler.sendEmptyMessage(1024);
    }

    /**
     * Marks this shop's result flag as true and hands polling to the next shop. Every terminal
     * failure branch ends here.
     */
    public void doNextPolling(){
        saveChameleonResult(mLoginInfo.getShopDiaryCompany().getCode(), true);
        SLog.e("++doNextPolling++");
        SLog.e("복호화 실패 or 로그인 오류 누적 or 로그인 실패로 인하여 다음 상점 폴링");
        ShoppingDiaryManager.startNextPolling(mContext, mLoginInfo.getShopDiaryCompany().getCode());
    }
    /**
     * Adapts Chameleon callbacks into mLibraryHandler messages. The handler processes them one at
     * a time on the main looper, in the order they were sent.
     */
    private ChameleonListener mChameleonListener = new ChameleonListener() {
        @Override
        public void onLoginSuccess(String cookie) {
            // 로그인 성공시 호출됨.
            mCookie = cookie;
            SLog.e("cookie : " + (TextUtils.isEmpty(cookie) ? "empty" : "***"));
            // A successful web login resets the consecutive-failure counter that clearAccount
            // uses.
            clearCount();
            mLibraryHandler.sendEmptyMessage(LOGIN_SUCCESS);
            // The helper is replaced after LOGIN_SUCCESS is queued. doCrawling creates one only if
            // none exists.
            mCrawlerHelper = new CrawlerHelper();
        }

        @Override
        public void onLoginFailed(String error) {
            // The defaults are LOGIN_FAILED with UNKNOWN. The checks run in order and the first
            // substring match wins. For example, "err:st_timeout" gives TIMEOUT, and text that
            // matches nothing stays UNKNOWN.
            Message message = new Message();
            message.what = LOGIN_FAILED;
            message.arg1 = ErrorInfo.UNKNOWN;
            if( TextUtils.indexOf(error, "st_wrongInfo") > -1 ) {
                message.arg1 = ErrorInfo.WRONG_LOGININFO;
            }else if( TextUtils.indexOf(error, "st_timeout") > -1 ) {
                message.arg1 = ErrorInfo.TIMEOUT;
            }else if( TextUtils.indexOf(error, "st_mapinfonull") > -1 ) {
                message.arg1 = ErrorInfo.MAP_INFO_NULL;
            }else if( TextUtils.indexOf(error, "st_saveAccountFailed") > -1 ) {
                message.arg1 = ErrorInfo.SAVE_ACCOUNT_FAIL;
            }else if( TextUtils.indexOf(error, "st_alert") > -1 ) {
                message.arg1 = ErrorInfo.ALERT_FAIL;
            }
            mLibraryHandler.sendMessage(message);
        }

        @Override
        public void onLoginFailedEnableClear(String error) {
            // Counts this failure toward the three-strike account removal before the failure is
            // reported.
            clearAccount();
            onLoginFailed(error);
        }

        @Override
        public void onLoginFailedListener(String strJSON) {
            Message message = new Message();
            message.what = LOGIN_FAILED_WITH_DATA;
            // The JSON arrives URL-encoded. The LOGIN_FAILED_WITH_DATA branch decodes it and reads
            // data.key as the result.
            message.obj = strJSON;
            mLibraryHandler.sendMessage(message);
        }

        @Override
        public void onCaptcha(String captchaUrl, String msg) {
            Message message = new Message();
            message.what = LOGIN_CAPTCHA;
            // The captcha URL travels in obj and the prompt text in a Bundle under "msg". The
            // handler forwards both to the UI as 1025.
            message.obj = captchaUrl;

            Bundle data = new Bundle();
            data.putString("msg",msg);
            message.setData(data);

            mLibraryHandler.sendMessage(message);
        }

        @Override
        public void onRequestPinCode() {
            mLibraryHandler.sendEmptyMessage(REQUEST_PINCODE);
        }

        @Override
        public void onRequestPromotionPage(String pageUrl, String pageTitle, String pageType, String html,
                                           boolean isPopup, String referer, String userAgent, boolean isPost) {
            String code = mLoginInfo.getShopDiaryCompany().getCode();
            // Captures the whole page description so getRequestPromotion can return it. The
            // REQUEST_PROMOTION branch also uses its current page name as the result string.
            mRequestPromotionData = new RequestPromotionData(code, pageUrl, pageTitle, pageType, html, isPopup, referer, userAgent, isPost);
            mLibraryHandler.sendEmptyMessage(REQUEST_PROMOTION);
        }

        @Override
        public void onReCaptcha(String html, String captchaUrl) {
            Message message = new Message();
            message.what = RE_LOGIN_CAPTCHA;
            // Packed as a two-element array, [html, captchaUrl], which the RE_LOGIN_CAPTCHA branch
            // forwards as 1027.
            String[] data = { html, captchaUrl };
            message.obj = data;
            mLibraryHandler.sendMessage(message);
        }

        @Override
        public void showCaptcha(String captchaUrl, String frameUrl, String html, boolean isCaptchaPage,
                                boolean isBot) {
            // Reuses CaptchaData's fields. frameUrl goes into captchaText, html into cookie,
            // isCaptchaPage into isBitmap and isBot into showRefreshBtn. The UI receives it as
            // 1030.
            ShoppingDiaryAgent.CaptchaData captchaData = new ShoppingDiaryAgent.CaptchaData();
            captchaData.setUrl(captchaUrl);
            captchaData.setCaptchaText(frameUrl);
            captchaData.setCookie(html);
            captchaData.setIsBitmap(isCaptchaPage);
            captchaData.setShowRefreshBtn(isBot);

            Message message = new Message();
            message.what = SHOW_CAPTCHA;
            message.obj = captchaData;

            mLibraryHandler.sendMessage(message);
        }

        @Override
        public void refreshCaptcha(String captchaUrl, String frameUrl) {
            // Only the URL and frame URL are set for a refresh, which is forwarded as 1031.
            ShoppingDiaryAgent.CaptchaData captchaData = new ShoppingDiaryAgent.CaptchaData();
            captchaData.setUrl(captchaUrl);
            captchaData.setCaptchaText(frameUrl);

            Message message = new Message();
            message.what = REFRESH_CAPTCHA;
            message.obj = captchaData;

            mLibraryHandler.sendMessage(message);
        }

        @Override
        public void onAlertToUser(String message) {
            Message msg = new Message();
            msg.what = ALERT_TO_USER;
            msg.obj = message;
            mLibraryHandler.sendMessage(msg);
        }

        @Override
        public void onGetLoginRuleFailed(String error) {
            Message message = new Message();
            message.what = LOGIN_FAILED;
            // A failure to fetch the login rule becomes LOGIN_FAILED with GET_LOGIN_RULE_FAILD.
            // That reports "getLoginRuleFailed" and leaves the "<code>_polling" flag true.
            message.arg1 = ErrorInfo.GET_LOGIN_RULE_FAILD;
            mLibraryHandler.sendMessage(message);
        }

        @Override
        public void onCaptcha(WebView webView) {
            Message msg = new Message();
            msg.what = CATPCHA_WITH_WEB;
            // The captcha WebView itself is passed on and forwarded to the UI as 1029, unless a
            // polling cycle is running.
            msg.obj = webView;
            mLibraryHandler.sendMessage(msg);
        }
    };

    /**
     * 타임아웃 발생 시 수집 실패 처리
     */
    private Runnable mGatheringRunnable = new Runnable() {
        @Override
        public void run() {
            ActionLogger.getInstance().log("++mGatheringRunnable++");
            // A run that has already completed or failed ignores a late timer. Otherwise the
            // timeout is reported as SETMALL_FAILED, which cleans up and moves to the next shop.
            if(mGatheringStatus == GatheringStatus.GATHERING_COMPLETE || mGatheringStatus == GatheringStatus.ERROR){
                return;
            }
            mLibraryHandler.sendEmptyMessage(SETMALL_FAILED);
        }
    };

    private void setGatheringTimeout() {
        // Arms a single crawl timeout. Any pending one is removed first, so only one timer is ever
        // queued.
        if (ShoppingDiaryManager.isDebug) Log.e("TAG", "++setGatheringTimeout++");
        ActionLogger.getInstance().log("++setGatheringTimeout++");
        mStart = new Date().getTime();
        mGatheringHandler.removeCallbacks(mGatheringRunnable);
        // The default is 150000 ms. If the shop has a status entry, its getTimeOut replaces this
        // value.
        int timeout = 1000 * 150; // 2.5min

        ShoppingDiaryManager manager = ShoppingDiaryManager.getInstance();
        if (mLoginInfo != null && mLoginInfo.getShopDiaryCompany() != null && manager != null && manager.getShopStatusMap() != null &&
                manager.getShopStatusMap().get(mLoginInfo.getShopDiaryCompany().getCode()) != null) {
            timeout = ((ShoppingDiaryStatus) manager.getShopStatusMap().get(mLoginInfo.getShopDiaryCompany().getCode())).getTimeOut();
        }
        // Code "12" is checked last, so it always gets 180000 ms. For example, a status timeout of
        // 60000 for code "12" is still overwritten to 180000.
        if (mLoginInfo != null && mLoginInfo.getShopDiaryCompany() != null &&
                mLoginInfo.getShopDiaryCompany().getCode() != null &&
                TextUtils.equals(mLoginInfo.getShopDiaryCompany().getCode(), "12")) {
            timeout = 1000 * 180;
        }

        mGatheringHandler.postDelayed(mGatheringRunnable, timeout);
    }

    private void cancelGatheringTimer() {
        if (ShoppingDiaryManager.isDebug) Log.e("TAG", "++cancelGatheringTimer++");
        ActionLogger.getInstance().log("++cancelGatheringTimer++");
        mGatheringHandler.removeCallbacks(mGatheringRunnable);
    }

    private void addLog(String log) {
        // Sends the text through the GETLOG branch, so it is written to the logs on the main
        // looper.
        Message msg = new Message();
        msg.what = GETLOG;
        msg.obj = log;
        mLibraryHandler.sendMessage(msg);
    }

    private void setErrorMsg(String msg) {
        // Keeps the first message: with mErrorMsg "A", setErrorMsg("B") leaves "A". A null or
        // empty value counts as unset and is replaced.
        if (!(mErrorMsg != null && mErrorMsg.length() > 0)) {
            mErrorMsg = msg;
        }
    }

    private String getCurrentDate() {
        // A new formatter is created on each call instead of sharing one SimpleDateFormat, which
        // is not safe to share across threads. The result has millisecond precision in the
        // device's default time zone.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
        long nowTime = System.currentTimeMillis();
        Date date = new Date(nowTime);
        return formatter.format(date);
    }

    /**
     * 작업이후 서버에 결과 데이터 전송 담당
     */
    private void sendCrawlingResult(String result, String msg){
        // Sends the crawl result with mCrawlingStartTime as the start and now as the end. If
        // "USERID" is not stored, the user id is fetched first and the result is sent on the main
        // thread when it arrives, so the end time is taken at that moment. A lookup error only
        // prints the stack trace and sends nothing.
        AppPreferences prefs = new AppPreferences(mContext);
        ChameleonApiHelper apiHelper = new ChameleonApiHelper(null);

        String userId = prefs.getString("USERID", "");
        if(TextUtils.isEmpty(userId)){
            UserApiUseCase userIdUseCase = new UserApiUseCase(mContext, new UserApiRepository());
            Disposable disposable = userIdUseCase.getUserId(
                    CommonFunction.Companion.getPhoneNo(mContext))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(userID -> {
                                apiHelper.SendCrawlerResult(mLoginInfo.getShopDiaryCompany().getCode(), userID,
                                        result, mCrawlingStartTime, getCurrentDate(), msg);
                            }
                            ,
                            e -> {
                                e.printStackTrace();
                            });
            mCompositeDisposable.add(disposable);
        }
        else {
            apiHelper.SendCrawlerResult(mLoginInfo.getShopDiaryCompany().getCode(), userId,
                    result, mCrawlingStartTime, getCurrentDate(), msg);
        }
    }

    /**
     * The central state machine. Every message makes it create a preferences object and an API
     * helper and read the shops id and user id, then run exactly one branch chosen by
     * message.what.
     */
    private Handler mLibraryHandler = new Handler(Looper.getMainLooper()) {
        // 각 실행결과에 따른 작업 수행 메서드.
        @Override
        public void handleMessage(Message message) {
            AppPreferences prefs = new AppPreferences(mContext);
            ChameleonApiHelper apiHelper = new ChameleonApiHelper();
            CommonFunction.Companion commonFunction = CommonFunction.Companion;
            String shopsId = commonFunction.getShopsId(mContext);
            String userId = commonFunction.getUserId(mContext);
            int resultCode = message.what;
            String totalDate;
            ActionLogger.getInstance().log("++mLibraryHandler++");
            ActionLogger.getInstance().log("resultCode : " + resultCode);
            SLog.d( "resultCode : " + resultCode );

            // Turns a null start time into an empty string, so SendResult always gets a non-null
            // start value.
            if(TextUtils.isEmpty(mStartTime)){
                mStartTime = "";
            }

            // Codes 3000 and 3001 only clear the web view. 3001 also marks gathering as stopped
            // for the shop.
            if (resultCode == LOGIN_ACT_SUCCESS) { //3000
                mChameleon.clearWebView();

            } else if (resultCode == LOGIN_ACT_FAILED) { //3001
                mChameleon.clearWebView();
                ShoppingDiaryManager.setGatheringState(mContext, mLoginInfo.getShopDiaryCompany().getCode(), false);

            } else if (resultCode == LOGINRULE_PARSE_FAILED) { //3004 :: login rule json parsing failed
                // A login-rule parse failure is terminal. It stops the listener, marks login
                // failed, notifies the UI and moves polling to the next shop without a server
                // result.
                ActionLogger.getInstance().log("LOGINRULE_PARSE_FAILED");
                if (mShopWebViewListener != null) {
                    mShopWebViewListener.onStop();
                    mShopWebViewListener.onStatusChanged(LOGIN_FAILED);
                }
                mChameleon.clearWebView();

                mLoginStatus = LoginStatus.FAIL;
                mGatheringStatus = GatheringStatus.LOGIN_FAIL;
                if(mLoginInfo != null){
                    ShoppingDiaryUtils.trackSimple(mLoginInfo.getShopDiaryCompany().getName(), " 쇼다 로그인 실패", 4);
                }
                ShoppingDiaryManager.setGatheringState(mContext, mLoginInfo.getShopDiaryCompany().getCode(), false);
                sendViewMessage();
                doNextPolling();
            } else if (resultCode == LOGIN_SUCCESS) { // 10000
                //로그인 작업이 성공함.
                totalDate = getCurrentDate();

                // Cookie logins already had a session, so only fresh web logins report "Y" here.
                if(!mIsLoginWithCookie){
                    apiHelper.SendResult(mLoginInfo.getShopDiaryCompany().getCode(), userId, "Y", mStartTime, totalDate, "");
                }

                CrawlerInfo.Companion.close();

                if (mShopWebViewListener != null) {
                    mShopWebViewListener.onStatusChanged(LOGIN_SUCCESS);
                }
                saveChameleonResult(mLoginInfo.getShopDiaryCompany().getCode(), false);

                // Marks the shop for continued polling after a successful login.
                prefs.putBoolean(mLoginInfo.getShopDiaryCompany().getCode() + "_polling", true);

                mLoginStatus = LoginStatus.SUCCESS;
                mGatheringStatus = GatheringStatus.LOGIN_SUCCESS;
                sendViewMessage();

                // For shops that isCheckAccount selects, the customer check and the agreement
                // check run on the io scheduler before crawling, and the outcome is handled on the
                // main thread. Other shops crawl at once.
                if (HangrooConfig.Companion.getInstance().isCheckAccount(mLoginInfo.getShopDiaryCompany().getCode())) {
                    String onePhoneNo = commonFunction.getPhoneNo(mContext);
                    ShopLoginUseCase shopLoginUseCase = new ShopLoginUseCase(
                            ShoppingDiaryManager.getAccountDBAdapter(),
                            new HangrooDataRepository(),
                            ShoppingCoreInfoWrapper.getInstance(false),
                            ShopCategoryConfig.Companion.getInstance(),
                            ErrorRepository.Companion.getInstance(),
                            new AppPreferences(mContext),
                            new ChameleonApiHelper()
                    );
                    Disposable disposable = shopLoginUseCase.isCustomer(mLoginInfo.getShopDiaryCompany().getCode(),
                            mLoginInfo.getId(),
                            userId,
                            onePhoneNo)
                            .subscribeOn(Schedulers.io())
                            .map(isCustomer -> {
                                // A shop account that isCustomer rejects clears the stored
                                // customer id before the agreement check runs.
                                if (!isCustomer) {
                                    SLog.e("++clearHangrooCustomerId++");
                                    CommonFunction.Companion.clearHangrooCustomerId(mContext);
                                }
                                return isCustomer;
                            })
                            .flatMap(isCustomer -> {
                                return shopLoginUseCase
                                        .isAgreeUser(isCustomer,
                                                mLoginInfo.getShopDiaryCompany().getCode(),
                                                mLoginInfo.getId(),
                                                userId,
                                                onePhoneNo);

                            })
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(loginResult -> {
                                        // Crawling goes ahead in every outcome except one: first
                                        // true with an empty second value, where the 1032 popup is
                                        // shown instead if showHangrooPopup can send it. For
                                        // example, (true, "") with a UI handler present and no
                                        // cycle running shows the popup and does not crawl here.
                                        // Errors also crawl.
                                        if (loginResult.getFirst() && !TextUtils.isEmpty(loginResult.getSecond())) {
                                            doCrawling();
                                        } else if (loginResult.getFirst() && TextUtils.isEmpty(loginResult.getSecond())) {
                                            if(!showHangrooPopup()) {
                                                doCrawling();
                                            }
                                        } else {
                                            doCrawling();
                                        }
                                    }
                                    , e -> {
                                        e.printStackTrace();
                                        doCrawling();
                                    });
                    mCompositeDisposable.add(disposable);
                } else {
                    doCrawling();
                }
            } else if (resultCode == LOGIN_FAILED) { // 10001 :: 로그인 실패
                // LOGIN_FAILED without login info comes from gathering. Only the listener and UI
                // are updated, because no shop code is available.
                if (mLoginInfo == null) {
                    if (mShopWebViewListener != null) {
                        mShopWebViewListener.onStop();
                        mShopWebViewListener.onStatusChanged(LOGIN_FAILED);
                    }
                    mLoginStatus = LoginStatus.FAIL;
                    mGatheringStatus = GatheringStatus.LOGIN_FAIL;
                    sendViewMessage();
                    return;
                }
                ShoppingDiaryManager.setGatheringState(mContext, mLoginInfo.getShopDiaryCompany().getCode(), false);
                // Keeps polling enabled only for failures tied to rule fetching, timeouts, missing
                // map info or account saving. Wrong credentials, alerts, captcha during polling
                // and unknown causes store false.
                prefs.putBoolean(mLoginInfo.getShopDiaryCompany().getCode() + "_polling", message.arg1 == ErrorInfo.GET_LOGIN_RULE_FAILD || message.arg1 == ErrorInfo.TIMEOUT
                    || message.arg1 == ErrorInfo.MAP_INFO_NULL || message.arg1 == ErrorInfo.SAVE_ACCOUNT_FAIL);
                String result = "";
                String totalTime;
                // arg1 is 0 for empty messages, such as those sent by gathering or
                // RE_LOGIN_CAPTCHA, so they fall to default and report "unknown".
                switch (message.arg1) {
                    case ErrorInfo.GET_LOGIN_RULE_FAILD:
                        result = "getLoginRuleFailed";
                        break;
                    case ErrorInfo.POLLING_CAPTCHA:
                        result = "captchaInPolling";
                        break;
                    case ErrorInfo.SAVE_ACCOUNT_FAIL:
                        result = "saveAccountFailed";
                        break;
                    case ErrorInfo.ALERT_FAIL:
                        result = "alert_fail";
                        break;
                    case ErrorInfo.TIMEOUT:
                        result = "timeout";
                        break;
                    case ErrorInfo.WRONG_LOGININFO:
                        result = "wrongLoginInfo";
                        break;
                    case ErrorInfo.UNKNOWN:
                        result = "unknown";
                        break;
                    case ErrorInfo.MAP_INFO_NULL:
                        result = "mapInfoIsNull";
                        break;
                    default:
                        result = "unknown";
                        break;
                }

                totalTime = getCurrentDate();
                apiHelper.SendResult(mLoginInfo.getShopDiaryCompany().getCode(), userId, "N", mStartTime, totalTime, result);

                ActionLogger.getInstance().log("LOGIN_FAILED");
                if (mShopWebViewListener != null) {
                    mShopWebViewListener.onStop();
                    mShopWebViewListener.onStatusChanged(LOGIN_FAILED);
                }

                mLoginStatus = LoginStatus.FAIL;
                mGatheringStatus = GatheringStatus.LOGIN_FAIL;
                if(mLoginInfo != null) {
                    ShoppingDiaryUtils.trackSimple(mLoginInfo.getShopDiaryCompany().getName(), " 쇼다 로그인 실패", 4);
                }
                // Counts toward three-strike account removal only when the current Chameleon
                // allows it.
                if (mChameleon.enableClearAccount()) {
                    clearAccount();
                }
                mChameleon.clearWebView();
                sendViewMessage();
                doNextPolling();
            } else if (resultCode == LOGIN_FAILED_WITH_DATA) { //100013 :: 로그인 실패 json
                ShoppingDiaryManager.setGatheringState(mContext, mLoginInfo.getShopDiaryCompany().getCode(), false);
                String result = "";
                String totalTime;

                String json = (String) message.obj;
                try {
                    // The payload is URL-decoded and parsed, and data.key becomes the result. For
                    // example, "%7B%22data%22%3A%7B%22key%22%3A%22locked%22%7D%7D" decodes to
                    // {"data":{"key":"locked"}} and reports "locked". Any exception in decoding or
                    // parsing skips everything after it, including the UI message and next
                    // polling. Only the gathering state has been cleared by then.
                    String dataJSON = URLDecoder.decode(json, "UTF-8");
                    SLog.e("dataJSON : " + dataJSON);
                    JSONObject jsonObject = new JSONObject(dataJSON);
                    JSONObject jsonData = jsonObject.getJSONObject("data");
                    String status = jsonData.getString("key");
                    result = status;

                    totalTime = getCurrentDate();
                    apiHelper.SendResult(mLoginInfo.getShopDiaryCompany().getCode(), userId, "N", mStartTime, totalTime, result);

                    ActionLogger.getInstance().log("LOGIN_FAILED");
                    if (mShopWebViewListener != null) {
                        mShopWebViewListener.onStop();
                        mShopWebViewListener.onStatusChanged(LOGIN_FAILED);
                    }

                    mLoginStatus = LoginStatus.FAIL;
                    mGatheringStatus = GatheringStatus.LOGIN_FAIL_WITH_DATA;
                    if(mLoginInfo != null) {
                        ShoppingDiaryUtils.trackSimple(mLoginInfo.getShopDiaryCompany().getName(), " 쇼다 로그인 실패", 4);
                    }
                    if (mChameleon.enableClearAccount()) {
                        clearAccount();
                    }

                    mChameleon.clearWebView();

                    // The UI gets the data object itself as the obj of a 1024 message. It goes
                    // through the variant of sendViewMessage that takes a Message.
                    Message msg = new Message();
                    msg.what = 1024;
                    msg.obj = jsonData.toString();
                    sendViewMessage(msg);
                    doNextPolling();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (resultCode == LOGIN_FAILED_WITH_COOKIE) { //100011 :: 쿠키로 로그인 시도했으나 실패함.
                // A failed cookie login ends the run: the crawler and timer stop, the web view
                // clears, the server gets "loginFailedWithCookie" and polling moves on.
                if(RemoteConfigUtil.Companion.getInstance().isReportUser(mUserId)) {
                    SlackRepository.Companion.getInstance().sendReport(mUserId + " : " + mLoginInfo.getShopDiaryCompany().getName() + " Crawler LOGIN_FAILED_WITH_COOKIE");
                }
                totalDate = getCurrentDate();
                ActionLogger.getInstance().log("LOGIN_FAILED_WITH_COOKIE");
                CrawlerInfo.Companion.getLog().add("++LOGIN_FAILED_WITH_COOKIE++");
                if (mShopWebViewListener != null) {
                    mShopWebViewListener.onStop();
                    mShopWebViewListener.onStatusChanged(GETMALL_FAILED);
                }
                apiHelper.SendResult(mLoginInfo.getShopDiaryCompany().getCode(), userId, "N", mStartTime, totalDate, "loginFailedWithCookie");
                cancelGatheringTimer();
                mCrawlerHelper.clear();
                mChameleon.clearWebView();
                mLoginStatus = LoginStatus.FAIL;
                mGatheringStatus = GatheringStatus.LOGIN_FAILED_WITH_COOKIE;
                sendViewMessage();
                doNextPolling();
            } else if (resultCode == LOGIN_SUCCESS_WITH_COOKIE) { // 100012
                // Acts only during the LOGIN phase and only once. After LOGIN_SUCCESS has set
                // mLoginStatus, repeats are ignored. This branch saves the account and reports "Y"
                // but starts no crawl and changes no status.
                if (mGatheringStatus != GatheringStatus.LOGIN) {
                    return;
                }
                if (mLoginStatus == LoginStatus.SUCCESS) {
                    return;
                }

                prefs.putBoolean(mLoginInfo.getShopDiaryCompany().getCode() + "_polling", true);
                saveChameleonResult(mLoginInfo.getShopDiaryCompany().getCode(), false);
                if(RemoteConfigUtil.Companion.getInstance().isReportUser(mUserId)) {
                    SlackRepository.Companion.getInstance().sendReport(mUserId + " : " + mLoginInfo.getShopDiaryCompany().getName() + " Crawler LOGIN_SUCCESS_WITH_COOKIE");
                }
                try {
                    ShoppingDiaryManager.getInstance().saveAccount(mContext, mLoginInfo);
                    ShoppingDiaryPreference diaryPreference = new ShoppingDiaryPreference(mContext);
                    // Stores the SNS login type under "<code>snsType" next to the saved account.
                    diaryPreference.put(mLoginInfo.getShopDiaryCompany().getCode() + "snsType", mLoginInfo.getSNSType());
                } catch (CryptoException throwable) {
                    // fixme :: id, pw 저장 실패했을 경우 처리
                }
                totalDate = getCurrentDate();

                apiHelper.SendResult(mLoginInfo.getShopDiaryCompany().getCode(), userId, "Y", mStartTime, totalDate, "loginSuccessWithCookie");
            } else if (resultCode == CATPCHA_WITH_WEB) {//22000
                // During a polling cycle no user can answer a captcha, so it becomes LOGIN_FAILED
                // with POLLING_CAPTCHA, reported as "captchaInPolling" with polling disabled.
                if (mIsCycle) {
                    Message msg = new Message();
                    msg.what = LOGIN_FAILED;
                    msg.arg1 = ErrorInfo.POLLING_CAPTCHA;
                    mLibraryHandler.sendMessage(msg);

                    return;
                }
                Object obj = message.obj;
                if (obj instanceof WebView) {
                    if (mUIHandler != null) {
                        Message msg = new Message();
                        msg.obj = message.obj;
                        msg.what = 1029;
                        mUIHandler.sendMessage(msg);
                    }
                }
            } else if (resultCode == SETMALL_FAILED) { //10011
                // Crawl failure. It keeps any earlier error text or uses "SETMALL_FAILED", reports
                // "N", stops the crawler and timer, and sets ERROR. The ERROR status makes the
                // timer runnable and any later SETMALL_SUCCESS return early.
                ActionLogger.getInstance().log("SETMALL_FAILED");
                CrawlerInfo.Companion.getLog().add("++SETMALL_FAILED++");
                if (!(mErrorMsg != null && mErrorMsg.length() > 0)) {
                    mErrorMsg = "SETMALL_FAILED";
                }
                sendCrawlingResult("N", mErrorMsg);
                if (mShopWebViewListener != null) {
                    mShopWebViewListener.onStop();
                    mShopWebViewListener.onStatusChanged(SETMALL_FAILED);
                }
                if(RemoteConfigUtil.Companion.getInstance().isReportUser(mUserId)) {
                    SlackRepository.Companion.getInstance().sendReport(mUserId + " : " + mLoginInfo.getShopDiaryCompany().getName() + " Crawler SETMALL_FAILED");
                }
                mCrawlerHelper.clear();
                cancelGatheringTimer();
                mChameleon.clearWebView();
                ShoppingDiaryManager.setGatheringState(mContext, mLoginInfo.getShopDiaryCompany().getCode(), false);
                mGatheringStatus = GatheringStatus.ERROR;
                sendViewMessage();
                doNextPolling();
            } else if (resultCode == GETMALL_FAILED) { //10012
                ActionLogger.getInstance().log("GETMALL_FAILED");
                CrawlerInfo.Companion.getLog().add("++GETMALL_FAILED++");
                // arg1 of -1 means no error code was supplied. The obj text below is only logged
                // and is not stored in mErrorMsg.
                if (message.arg1 != -1) {
                    ActionLogger.getInstance().log("error CODE : " + message.arg1);
                    CrawlerInfo.Companion.getLog().add("error CODE : " + message.arg1);
                    if (ShoppingDiaryManager.isDebug) Log.e("TAG", "error CODE : " + message.arg1);
                }
                String errorMsg;
                if (message.obj != null && message.obj instanceof String) {
                    errorMsg = (String) message.obj;
                    ActionLogger.getInstance().log("error Msg : " + errorMsg);
                    CrawlerInfo.Companion.getLog().add("error Msg : " + errorMsg);
                    if (ShoppingDiaryManager.isDebug) Log.e("TAG", "error Msg : " + errorMsg);
                }

                if (mShopWebViewListener != null) {
                    mShopWebViewListener.onStop();
                    mShopWebViewListener.onStatusChanged(GETMALL_FAILED);
                }

                // The reported message is any earlier GETERRORMSG text, or else "GETMALL_FAILED".
                if (!(mErrorMsg != null && mErrorMsg.length() > 0)) {
                    mErrorMsg = "GETMALL_FAILED";
                }
                if(RemoteConfigUtil.Companion.getInstance().isReportUser(mUserId)) {
                    SlackRepository.Companion.getInstance().sendReport(mUserId + " : " + mLoginInfo.getShopDiaryCompany().getName() + " Crawler GETMALL_FAILED msg -> " + mErrorMsg);
                }
                sendCrawlingResult("N", mErrorMsg);
                cancelGatheringTimer();
                mCrawlerHelper.clear();
                mChameleon.clearWebView();
                mGatheringStatus = GatheringStatus.ERROR;
                sendViewMessage();
                doNextPolling();
            } else if (resultCode == GETMALL_SUCCESS) { // 10003 :: ID별 구매가능한 상점정보 리스트 가져오기 성공
                ActionLogger.getInstance().log("GETMALL_SUCCESS");
                CrawlerInfo.Companion.getLog().add("++GETMALL_SUCCESS++");

                String resultData = "";
                try {
                    // The web view is cleared before the mall data is read. An empty or non-string
                    // obj becomes GETMALL_FAILED.
                    mChameleon.clearWebView();
                    if (message.obj instanceof String) {
                        resultData = (String) message.obj;
                    }
                } catch (ClassCastException e) {
                    e.printStackTrace();
                }
                if (TextUtils.isEmpty(resultData)) {
                    SLog.e("GETMALL data is EMPTY");
                    mLibraryHandler.sendEmptyMessage(GETMALL_FAILED);
                    return;
                }
                boolean isLog = RemoteConfigUtil.Companion.getInstance().isReportUser(mUserId);
                if(isLog) {
                    SlackRepository.Companion.getInstance().sendReport(mUserId + " : " + mLoginInfo.getShopDiaryCompany().getName() + " Crawler GETMALL_SUCCESS");
                }

                try {
                    SLog.e( resultData );
                    JSONObject json = new JSONObject(resultData);
                    // Service keys build up with "_" between them. If mServiceKey is "A" and the
                    // response has "B", it becomes "A_B", and with no earlier key it is just "B".
                    // mServiceKey goes into setPurchaseDB and the category worker's input.
                    if (json.has("serviceKey")) {
                        if(!TextUtils.isEmpty(mServiceKey)){
                            mServiceKey = mServiceKey + "_" + json.getString("serviceKey");
                        }
                        else {
                            mServiceKey = json.getString("serviceKey");
                        }
                    }
                    if(isLog) {
                        SlackRepository.Companion.getInstance().sendReport(mUserId + " : " + mLoginInfo.getShopDiaryCompany().getName() + " ServiceKey : " + mServiceKey);
                    }
                    CrawlerInfo.Companion.getLog().add("mServiceKey : " + mServiceKey);
                    SLog.e("mServiceKey : " + mServiceKey);
                } catch (JSONException e) {
                    e.printStackTrace();
                    SLog.e("GETMALL json parse EXCEPTION");
                    CrawlerInfo.Companion.getLog().add("JSONException : " + e.getMessage());
                    // Unparseable mall data is treated as a mall failure and stops before
                    // gathering starts.
                    mLibraryHandler.sendEmptyMessage(GETMALL_FAILED);
                    return;
                }
                // Starts the purchase collection, which reports back through SETMALL_SUCCESS or
                // SETMALL_FAILED.
                mCrawlerHelper.doFrogGathering();
            } else if (resultCode == SETMALL_SUCCESS) { // 10014
                CrawlerInfo.Companion.getLog().add("++SETMALL_SUCCESS++");
                CrawlerInfo.Companion.getLog().add("mGatheringStatus : " + mGatheringStatus);
                ActionLogger.getInstance().log("SETMALL_SUCCESS");
                ActionLogger.getInstance().log("mGatheringStatus : " + mGatheringStatus);
                // Counted before the ERROR check, so every result message advances the count,
                // including those that arrive after a failure.
                mNumberOfTask++;

                if (mGatheringStatus == GatheringStatus.ERROR) {
                    return;
                }

                String returnJson = "";
                // A null obj leaves returnJson null. TextUtils.isEmpty treats that as empty, and
                // it is sent on as SETMALL_FAILED.
                try {
                    returnJson = (String) message.obj;
                } catch (ClassCastException e) {
                    e.printStackTrace();
                    ActionLogger.getInstance().log(e.getMessage().toString());
                }

                SLog.e("returnJson : " + returnJson);
                if (TextUtils.isEmpty(returnJson)) {
                    CrawlerInfo.Companion.getLog().add("returnJson is empty");
                    mLibraryHandler.sendEmptyMessage(SETMALL_FAILED);
                    return;
                }

                if (RemoteConfigUtil.Companion.getInstance().isReportUser(mUserId)) {
                    SlackRepository.Companion.getInstance().sendReport(mUserId + " : " + mLoginInfo.getShopDiaryCompany().getName() + " Crawler SETMALL_SUCCESS :cool-doge:");
                }

                mPurchaseJsonArr.add(returnJson);

                // 멀티 작업 쇼핑몰은 결과 2개, 그 외는 1개를 모은 뒤 처리
                boolean isAddTextDataTask = mCrawlerHelper.checkMultiTask(mLoginInfo.getShopDiaryCompany().getCode());
                // Processing waits until the count equals the expected total, 2 for shops that
                // checkMultiTask selects and 1 otherwise. With a total of 2, the first result only
                // reaches 1 and waits, and the second reaches 2 and merges both. A third would
                // reach 3 and be stored but never processed.
                int result = isAddTextDataTask ? 2 : 1;
                CrawlerInfo.Companion.getLog().add("mNumberOfTask is " + mNumberOfTask);
                CrawlerInfo.Companion.getLog().add("totalTask is " + result);
                if (mNumberOfTask == result) {
                    String SendJson = mCrawlerHelper.mergePurchaseJson(mPurchaseJsonArr);
                    if (TextUtils.isEmpty(SendJson)) {
                        CrawlerInfo.Companion.getLog().add("returnJson is empty");
                        mLibraryHandler.sendEmptyMessage(SETMALL_FAILED);
                        return;
                    }

                    // Gathering is marked finished for the shop before parsing, so a parse failure
                    // below still leaves it stopped.
                    ShoppingDiaryManager.setGatheringState(mContext, mLoginInfo.getShopDiaryCompany().getCode(), false);
                    ArrayList<PurchaseInfo> purchaseInfoArrayList;
                    purchaseInfoArrayList = mCrawlerHelper.gatheringSuccessProcess(SendJson);

                    // A null parse result marks the data invalid and fails the whole run.
                    if (purchaseInfoArrayList == null) {
                        ActionLogger.getInstance().log("++purchaseInfoArrayList is null++");
                        CrawlerInfo.Companion.getLog().add("purchaseInfoArrayList is null");
                        mIsInvalid = true;
                        mLibraryHandler.sendEmptyMessage(SETMALL_FAILED);
                        return;
                    }

                    // One invalid purchase fails the whole run, so nothing is stored partially.
                    for (int i = 0; i < purchaseInfoArrayList.size(); i++) {
                        if (!mCrawlerHelper.isValidPurchaseInfo(purchaseInfoArrayList.get(i))) {
                            ActionLogger.getInstance().log("++isValidPurchaseInfo++");
                            CrawlerInfo.Companion.getLog().add("isValidPurchaseInfo false");
                            mIsInvalid = true;
                            mLibraryHandler.sendEmptyMessage(SETMALL_FAILED);
                            return;
                        }
                    }

                    int appVersion = ShoppingDiaryUtils.getVersionCode(mContext);
                    String osVersion = Build.VERSION.RELEASE;

                    String app_version = String.valueOf(appVersion);
                    ArrayList<String> shop_code = new ArrayList<>();
                    ArrayList<String> login_id = new ArrayList<>();
                    ArrayList<String> account_date = new ArrayList<>();
                    ArrayList<String> update_date = new ArrayList<>();

                    // The user record below holds one shop code, login id, registration date and
                    // update time, each as a one-element list.
                    shop_code.add(mLoginInfo.getShopDiaryCompany().getCode());
                    login_id.add(mLoginInfo.getId());

                    AccountDateDBAdapter accountDBAdapter = new AccountDateDBAdapter(mContext);
                    accountDBAdapter.open();

                    String account = accountDBAdapter.getRegDate(mLoginInfo.getId(), mLoginInfo.getShopDiaryCompany().getCode());
                    accountDBAdapter.close();

                    account_date.add(account);

                    try {
                        Date date = new Date();
                        // The update time has second precision, unlike getCurrentDate's
                        // milliseconds. If formatting fails, an empty string is added so the list
                        // keeps one entry.
                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        String curTime = format.format(date);
                        update_date.add(curTime);
                    } catch (Exception e) {
                        e.printStackTrace();
                        update_date.add("");
                    }

                    UserInfoMasterData userInfoMasterData = new UserInfoMasterData(userId, shop_code, login_id, shopsId, "Android", osVersion, app_version, account_date, update_date);
                    UserInfoMaster userInfoMaster = new UserInfoMaster();
                    userInfoMaster.getData().add(userInfoMasterData);

                    // The user record upload is fire-and-forget. Errors are only logged and do not
                    // affect the crawl result.
                    Disposable disposable = apiHelper.addUserMasterToSingle(userInfoMaster)
                            .observeOn(Schedulers.io())
                            .subscribe(
                                    responseCode -> {
                                    },
                                    throwable -> {
                                        SLog.e("throwable : " + throwable.toString());
                                    },
                                    () -> {
                                    }
                            );
                    mCompositeDisposable.add(disposable);

                    mCrawlerHelper.clear();
                    // Sends "" rather than null with a "Y" result when the crawl logged no error
                    // text.
                    if (!(mErrorMsg != null && mErrorMsg.length() > 0)) {
                        mErrorMsg = "";
                    }

                    sendCrawlingResult("Y", mErrorMsg);

                    if (ShoppingDiaryManager.isDebug)
                        System.out.println("파싱한 결과 카운트 : " + purchaseInfoArrayList.size());
                    ActionLogger.getInstance().log("파싱한 결과 카운트 : " + purchaseInfoArrayList.size());

                    // GATHERING_COMPLETE is set before the UI message, so a timer that fires late
                    // now returns without failing the run.
                    mGatheringStatus = GatheringStatus.GATHERING_COMPLETE;
                    //Task 작업이 끝났다는 걸 알려주도록.
                    sendViewMessage();

                    ShoppingDiaryUtils.trackEvent("파싱 결과", "파싱 성공", mLoginInfo.getShopDiaryCompany().getName(), 1, mLoginInfo.getShopDiaryCompany().getName(), 5, 1);
                    ShoppingDiaryUtils.trackEvent("파싱 결과", "파싱 성공_FA", mLoginInfo.getShopDiaryCompany().getName(), 1, mLoginInfo.getShopDiaryCompany().getName(), 5, 1);
                    FirebaseAnalyticsUtils.Companion.sendShodaItemName(mContext, "파싱_성공", mLoginInfo.getShopDiaryCompany().getName());
                    long end = new Date().getTime();
                    long total = end - mStart;
                    ShoppingDiaryUtils.sendTimedEvent("" + mLoginInfo.getShopDiaryCompany().getName(), "서버 통신", "쇼핑몰 서버", mLoginInfo.getShopDiaryCompany().getName(), total);
                    ActionLogger.getInstance().log("++mHandler 2++");
                    if (ShoppingDiaryManager.isDebug)
                        System.out.println("쇼핑몰 : " + mLoginInfo.getShopDiaryCompany().getCode() + " mHandler 2 !!!");

                    SmartParcel.logStartupStep(10);
                    if (mShopWebViewListener != null) {
                        mShopWebViewListener.onGatheringResult(purchaseInfoArrayList);
                        mShopWebViewListener.onStatusChanged(GATHERING_SUCCESS);
                    }

                    // Leaves the agent in LOGOUT status once the results have been handed to the
                    // listener.
                    logout();

                    SmartParcel.logStartupStep(11);
                    mCrawlerHelper.sendBaasIoProductInfo(mContext, mLoginInfo.getShopDiaryCompany().getCode(), purchaseInfoArrayList);
                    // Storing purchases runs on a plain background thread, keeping database work
                    // off the main looper. After setPurchaseDB returns row ids, the login id is
                    // hashed with SHA-1, and a CategoryWorker job is queued with those ids and the
                    // category settings. Only after that is polling moved to the next shop.
                    Thread qThread = new Thread() {
                        @Override
                        public void run() {
                            SmartParcel.logStartupStep(12);
                            ArrayList<Long> indexList = mCrawlerHelper.setPurchaseDB(mContext, purchaseInfoArrayList, mLoginInfo.getShopDiaryCompany().getName(),
                                    mLoginInfo.getId(), mServiceKey, mUIHandler);
                            String shopLoginId = CommonFunction.Companion.getSha1FromStream(mLoginInfo.getId().getBytes());
                            String phoneNo = mContext.getSharedPreferences("parcelalarm", Context.MODE_PRIVATE).getString("PHONE_NO", "");
                            // The row ids are unboxed into a primitive array, because WorkManager
                            // Data stores long arrays in that form.
                            long[] indexArray = new long[indexList.size()];

                            for (int inIndex = 0; inIndex < indexList.size(); inIndex++) {
                                indexArray[inIndex] = indexList.get(inIndex);
                            }
                            CategoryConfig config = CategoryConfig.Companion.getInstance();
                            Data inputData =
                                    new Data.Builder()
                                            .putString("userId", userId)
                                            .putString("phoneNo", phoneNo)
                                            .putString("serviceKey", mServiceKey)
                                            .putString("shopLoginId", shopLoginId)
                                            .putLongArray("listArray", indexArray)
                                            .putString("prompt", config.getPrompt())
                                            .putString("aiUrl", config.getUrl())
                                            .putString("provider", config.getProvider())
                                            .putString("model", config.getModel())
                                            .putString("regexp", config.getRegexp())
                                            .putString("dictionaryRegexp", config.getDictionaryRegexp())
                                            .putBoolean("enableAI", config.enableCategoryApi())
                                            .build();

                            OneTimeWorkRequest workRequest =
                                    new OneTimeWorkRequest.Builder(CategoryWorker.class)
                                            .setInputData(inputData)
                                            .build();
                            WorkManager.getInstance(mContext).enqueue(workRequest);

                            SmartParcel.logStartupStep(13);
                            if (ShoppingDiaryManager.isDebug)
                                Log.d("", "쇼핑몰 : " + mLoginInfo.getShopDiaryCompany().getCode() + " 하루 데이터 조회 끝! 리시버 호출!");
                            ShoppingDiaryManager.startNextPolling(mContext, mLoginInfo.getShopDiaryCompany().getCode());
                        }
                    };
                    qThread.start();

                    // The timer is cancelled on the main thread as soon as the storage thread
                    // starts. It does not wait for storage to finish.
                    cancelGatheringTimer();
                }


            } else if (resultCode == GETERRORMSG) { // 110012
                // Crawler error text is stored through setErrorMsg, so only the first one in a
                // crawl is kept. Every one is logged.
                Object obj = message.obj;
                if (obj instanceof String) {
                    String msg = (String) obj;

                    setErrorMsg(msg);
                    ActionLogger.getInstance().log("GETERRORMSG : " + msg);

                    SLog.d( "GETERRORMSG : " + msg );

                    CrawlerInfo.Companion.getLog().add("GETERRORMSG : " + msg);
                }
            } else if (resultCode == GETLOG) { // 110011
                // Only logs the text. The run's state is not changed.
                Object obj = message.obj;
                if (obj instanceof String) {
                    String log = (String) obj;
                    ActionLogger.getInstance().log("message : " + log);
                    SLog.d( "GETLOG : " + log );
                    CrawlerInfo.Companion.getLog().add("GETLOG : " + log);
                }
            } else if (resultCode == REQUEST_PINCODE) { //10002
                // A PIN code request ends the run as a login failure with result "pincode", then
                // moves to the next shop.
                ShoppingDiaryManager.setGatheringState(mContext, mLoginInfo.getShopDiaryCompany().getCode(), false);
                String totalTime = getCurrentDate();
                apiHelper.SendResult(mLoginInfo.getShopDiaryCompany().getCode(), userId, "N", mStartTime,
                        totalTime, "pincode");

                ActionLogger.getInstance().log("LOGIN_FAILED");
                if (mShopWebViewListener != null) {
                    mShopWebViewListener.onStop();
                    mShopWebViewListener.onStatusChanged(LOGIN_FAILED);
                }

                mLoginStatus = LoginStatus.FAIL;
                mGatheringStatus = GatheringStatus.REQUEST_PINCODE;
                if(mLoginInfo != null) {
                    ShoppingDiaryUtils.trackSimple(mLoginInfo.getShopDiaryCompany().getName(), " 쇼다 로그인 실패", 4);
                }
                if (mChameleon.enableClearAccount()) {
                    clearAccount();
                }

                sendViewMessage();
                doNextPolling();
            } else if (resultCode == RE_LOGIN_CAPTCHA) { //9998
                // During a polling cycle this sends an empty LOGIN_FAILED. Its arg1 of 0 reports
                // "unknown", not "captchaInPolling".
                if (mIsCycle) {
                    mLibraryHandler.sendEmptyMessage(LOGIN_FAILED);

                    return;
                }
                String[] captchaData = new String[2];

                try {
                    // The default array is replaced by the cast. A null obj therefore forwards
                    // null to the UI as 1027.
                    captchaData = (String[]) message.obj;
                } catch (ClassCastException e) {
                    e.printStackTrace();
                }
                SLog.e("html : " + captchaData);

                if (mUIHandler != null) {
                    Message msg = new Message();
                    msg.obj = captchaData;
                    msg.what = 1027;
                    mUIHandler.sendMessage(msg);
                }
            } else if (resultCode == LOGIN_CAPTCHA) { //10004
                if (mIsCycle) {
                    Message msg = new Message();
                    msg.what = LOGIN_FAILED;
                    msg.arg1 = ErrorInfo.POLLING_CAPTCHA;
                    mLibraryHandler.sendMessage(msg);

                    return;
                }
                String captchaUrl = "";

                try {
                    captchaUrl = (String) message.obj;
                } catch (ClassCastException e) {
                    e.printStackTrace();
                }
                SLog.e("captchaUrl : " + captchaUrl);

                if (mUIHandler != null) {
                    // The Bundle holding "msg" is copied onto the UI message, so the prompt
                    // reaches the UI along with the URL.
                    Bundle bundle = message.getData();
                    Message msg = new Message();
                    msg.obj = captchaUrl;
                    msg.what = 1025;
                    msg.setData(bundle);
                    mUIHandler.sendMessage(msg);
                }
            } else if (resultCode == SHOW_CAPTCHA) { //10006
                if (mIsCycle) {
                    Message msg = new Message();
                    msg.what = LOGIN_FAILED;
                    msg.arg1 = ErrorInfo.POLLING_CAPTCHA;
                    mLibraryHandler.sendMessage(msg);

                    return;
                }
                Object obj = message.obj;
                // Only a CaptchaData payload is forwarded, as 1030. Anything else is dropped
                // silently.
                if (obj instanceof CaptchaData) {
                    if (mUIHandler != null) {
                        Message msg = new Message();
                        msg.obj = message.obj;
                        msg.what = 1030;
                        mUIHandler.sendMessage(msg);
                    }
                }
            } else if (resultCode == REFRESH_CAPTCHA) { //10007
                if (mIsCycle) {
                    Message msg = new Message();
                    msg.what = LOGIN_FAILED;
                    msg.arg1 = ErrorInfo.POLLING_CAPTCHA;
                    mLibraryHandler.sendMessage(msg);

                    return;
                }
                Object obj = message.obj;
                // Same check for a refreshed captcha, forwarded as 1031.
                if (obj instanceof CaptchaData) {
                    if (mUIHandler != null) {
                        Message msg = new Message();
                        msg.obj = message.obj;
                        msg.what = 1031;
                        mUIHandler.sendMessage(msg);
                    }
                }
            } else if (resultCode == REQUEST_PROMOTION) { //10005
                ShoppingDiaryManager.setGatheringState(mContext, mLoginInfo.getShopDiaryCompany().getCode(), false);
                // 프로모션 페이지 진입 시 요청
                String currentPage = "promotion";
                if (mRequestPromotionData != null) {
                    if (mRequestPromotionData.getmCurrentPage() != null) {
                        currentPage = mRequestPromotionData.getmCurrentPage();
                    }
                }
                String totalTime = getCurrentDate();
                apiHelper.SendResult(mLoginInfo.getShopDiaryCompany().getCode(), userId, "N", mStartTime,
                        totalTime, currentPage);

                ActionLogger.getInstance().log("LOGIN_FAILED");
                if (mShopWebViewListener != null) {
                    mShopWebViewListener.onStop();
                    mShopWebViewListener.onStatusChanged(LOGIN_FAILED);
                }

                mLoginStatus = LoginStatus.FAIL;
                mGatheringStatus = GatheringStatus.REQUEST_PROMOTION;
                if(mLoginInfo != null) {
                    ShoppingDiaryUtils.trackSimple(mLoginInfo.getShopDiaryCompany().getName(), " 쇼다 로그인 실패", 4);
                }
                if (mChameleon.enableClearAccount()) {
                    clearAccount();
                }

                sendViewMessage();
                doNextPolling();
            } else if (resultCode == ALERT_TO_USER) { //9997
                // During a polling cycle, alerts are dropped without ending the login. The captcha
                // branches instead turn into failures.
                if (mIsCycle) {
                    return;
                }
                String message1 = "";
                Object obj = message.obj;
                if (obj instanceof String) {
                    message1 = (String) obj;
                    SLog.e("message : " + message1);
                    if (mUIHandler != null) {
                        Message msg = new Message();
                        msg.obj = message1;
                        msg.what = 1028;
                        mUIHandler.sendMessage(msg);
                    }
                }
            } else if (resultCode == GATHERING_TIMEOUT) {
                // No code in this class posts GATHERING_TIMEOUT, because its own timer uses
                // SETMALL_FAILED. This branch records "GATHERING_TIMEOUT" as the error unless an
                // earlier one exists, then cleans up and moves to the next shop.
                if(RemoteConfigUtil.Companion.getInstance().isReportUser(mUserId)) {
                    SlackRepository.Companion.getInstance().sendReport(mUserId + " : " + mLoginInfo.getShopDiaryCompany().getName() + " Crawler GATHERING_TIMEOUT");
                }
                ActionLogger.getInstance().log("GATHERING_TIMEOUT");
                CrawlerInfo.Companion.getLog().add("++GATHERING_TIMEOUT++");
                setErrorMsg("GATHERING_TIMEOUT");
                mCrawlerHelper.clear();

                sendCrawlingResult("N", mErrorMsg);

                if(mShopWebViewListener != null) {
                    mShopWebViewListener.onStop();
                    mShopWebViewListener.onStatusChanged(GATHERING_TIMEOUT);
                }

                cancelGatheringTimer();
                mChameleon.clearWebView();
                ShoppingDiaryManager.setGatheringState(mContext, mLoginInfo.getShopDiaryCompany().getCode(), false);
                mGatheringStatus = GatheringStatus.TIMEOUT;
                sendViewMessage();
                doNextPolling();

            }
        }

    };

    /**
     * Returns true only when the 1032 popup message was actually sent. It returns false after a
     * login failure, during a polling cycle or with no UI handler, and in those cases the caller
     * crawls instead.
     */
    private boolean showHangrooPopup() {
        if (mGatheringStatus == GatheringStatus.LOGIN_FAIL) {
            return false;
        }

        if (mIsCycle) {
            return false;
        }

        if (mUIHandler == null) {
            return false;
        }

        mUIHandler.sendEmptyMessage(1032);
        return true;
    }
}
