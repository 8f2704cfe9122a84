/*
 * Runs one shop login or purchase-gathering session through the inherited shoppingWebView and
 * shows its progress on screen. onCreate reads the intent's "type" (login, gathering or
 * secondaryLogin), places the web view in the layout and starts the matching run. The web agent
 * reports back by posting Messages to the handler field, whose what codes drive status updates,
 * captcha dialogs and alerts. Code 1024 maps each new GatheringStatus to a reportType, and that
 * value picks both the four-step dot indicator and which bottom panel is shown. The same
 * reportType later feeds sendReport and trackingReportInfo, and RxBus subscriptions made in
 * onResume are disposed in onDestroy.
 */
package com.melmero.shopping.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.mobwith.sdk.MobwithBannerView;
import com.mobwith.sdk.callback.iBannerCallback;
import com.melmero.commonlibrary.CommonFunction;
import com.melmero.commonlibrary.EventConfig;
import com.melmero.commonlibrary.common.CommonRxBus;
import com.melmero.commonlibrary.common.CommonRxEvent;
import com.melmero.commonlibrary.preference.ShoppingDiaryPreference;
import com.melmero.commonlibrary.preference.SmartParcelThemePreference;
import com.melmero.log.SLog;
import com.melmero.shopping.R;
import com.melmero.shopping.ShoppingDiaryManager;
import com.melmero.shopping.chameleon.utils.ChameleonHolder;
import com.melmero.shopping.commons.AppPreferences;
import com.melmero.shopping.commons.ShoppingDiaryUtils;
import com.melmero.shopping.model.LoginInfo;
import com.melmero.shopping.model.ShoppingDiaryStatus;
import com.melmero.shopping.presentation.ChameleonV2Activity;
import com.melmero.shopping.presentation.LoginTestBrowser;
import com.melmero.shopping.presentation.hangroo.HangrooCustomerPopup;
import com.melmero.shopping.safelogin.SafeLoginManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

import app.binding.ButtonPanelBinding;

import status.GatheringStatus;
import status.LoginStatus;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Besides the inherited web agent, state shared across methods is loginInfo, type, reportType,
 * isTracking, isFloating and callAllBottomGone, all read by the handler when it builds the result
 * screens.
 */
public class ShopDiaryProcessActivity extends BaseWebViewActivity {
    /**
     * The public captcha widgets below are used only by the URL-based Alert_Capcha, which creates
     * them once and reuses them on later calls.
     */
    public ImageView btnRefresh;
    public WebView c_web;
    public AppCompatDialog dialog;
    public View dialogView;
    public EditText edit;
    public Toolbar myToolbar;
    /**
     * Gate for allBottomGone: onCreate clears it, and each handler branch that shows a result
     * panel sets it first, so earlier status updates leave the initial status panel alone.
     */
    private boolean callAllBottomGone;
    private LoginInfo loginInfo;
    /**
     * Four RxBus subscriptions, each made in onResume and disposed in onDestroy if still live.
     */
    private Disposable mDisposable;
    private Disposable mLoginSuccessDisposable;
    private Disposable mSmartChameleonDisposable;
    private Disposable mCrawlingDisposable;
    private OnBackInvokedCallback backInvokedCallback;
    private String TAG = getClass().getSimpleName();
    private TextView mGatheringTxtView;
    private Button mGatheringReportBtn;
    private LinearLayout mGatheringLayout;
    private LinearLayout mStatusLayout;
    private LinearLayout mCompleteLayout;
    private LinearLayout mCompleteBottomLayout;
    private LinearLayout mLoginFailedLayout;
    private TextView mStatusTxtView;
    private TextView mCompleteMsgTxtView;
    private TextView mLoginFailedTxtView;
    private TextView mLoginFailedCauseTxtView;
    private TextView mCompleteTextView;
    private TextView mPinTextView;
    private Button mCompleteShowParcelList;

    private Button mLoginFailedHappyTalkBtn;
    private Button mLoginFailedRetryBtn;
    private Button mLoginFailedCauseBtn;
    private Button mCompleteConnectOtherShop;
    private Button mBtnReport;

    /**
     * Index 0 to 3 follow the run's steps: the handler animates circle 0 while logging in, circle
     * 1 while gathering and circle 2 while logging out, and on completion all four get a check
     * mark.
     */
    private ImageView[] mPinDot = new ImageView[4];
    private RelativeLayout[] mPinLayout = new RelativeLayout[4];

    private ImageView mImgStatus;

    public ImageView mGuideNotice;

    private LinearLayout mAdContainer;
    private Animation myFadeInAnimation;

    /**
     * Filled from the shoploading string array in shuffled order at the end of onCreate;
     * messageCount holds the list size.
     */
    private int messageCount = 0;
    private ArrayList<String> strArrayList = new ArrayList<>();
    /**
     * Both come from intent extras; they change the labels and targets of the completion buttons,
     * and isTracking also hides the cause and help controls on failure panels.
     */
    private boolean isTracking = false;
    private boolean isFloating = false;
    /**
     * Tap counter for onDebug; a separate counter, mDebugCount, belongs to the hidden dot gesture.
     */
    private int debugCnt = 0;
    /**
     * Holds the intent's run mode, which case 2 of the handler compares with "secondaryLogin";
     * sendReport overwrites it with a report label just before finishing.
     */
    private String type;
    /**
     * Last data passed to showCaptcha; refreshCaptcha reads its cookie and bitmap flag, since
     * refresh data supplies only a new URL and text.
     */
    private ShoppingDiaryAgent.CaptchaData mCaptchaData;
    private AlertDialog mCaptchaDialog;
    private int mDebugCount;
    /**
     * Set to RESULT when gathering completes; the handler's status checks call getGatheringStatus
     * instead.
     */
    private GatheringStatus mGatheringStatus;

    private boolean mIsEventUser;
    /**
     * Delay in milliseconds before autoHideGuideBubble hides mGuideNotice again.
     */
    private int hideTime = 2000;
    /**
     * Written by handler code 1024 (one value per status) and set to 2 after a completed
     * gathering; sendReport maps it to a report API type and trackingReportInfo returns it as a
     * result extra.
     */
    public int reportType = 0;

    /**
     * Hides every bottom panel and the help button so that one result panel can be shown on its
     * own; it does nothing until callAllBottomGone is true.
     */
    private void allBottomGone() {
        if (!callAllBottomGone) return;
        mLoginFailedHappyTalkBtn.setVisibility(View.GONE);
        mStatusLayout.setVisibility(View.GONE);
        mCompleteLayout.setVisibility(View.GONE);
        mLoginFailedLayout.setVisibility(View.GONE);
        mGatheringLayout.setVisibility(View.GONE);
        mAdContainer.setVisibility(View.GONE);
    }

    /**
     * Created enabled, so every back press goes to backPressEvent instead of the default finish.
     */
    OnBackPressedCallback backPressedCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            backPressEvent();
        }
    };

    /**
     * trackingReportInfo must run before finish so the tracking result is in place when the caller
     * gets it; RefreshData(-1) asks listeners to reload their data.
     */
    private void backPressEvent() {
        SLog.d("++++ProcessActivity backPressEvent++++");
        trackingReportInfo();
        CommonRxBus.INSTANCE.publish(new CommonRxEvent.RefreshData(-1));
        finish();
    }

    /**
     * Sends the stored id, password and shop code on the bus as a DoSmartChameleonChecker event;
     * the handler calls this after a completed gathering that ran in secondaryLogin mode for a
     * smart-chameleon shop.
     */
    private void checkV1Login() {
        SLog.e("++checkV1Login++");
        CommonRxBus.INSTANCE.publish(new CommonRxEvent.DoSmartChameleonChecker(
                loginInfo.getId(),
                loginInfo.getPassword(),
                loginInfo.getShopDiaryCompany().getCode()
        ));
    }

    /**
     * Users that CommonFunction reports as in-app billing users get no ad and the container stays
     * hidden. For the rest, a banner is requested at once but added to the container only from the
     * load callback, after any earlier child is removed, so the container holds at most one
     * banner; a failed load destroys the banner instead.
     */
    private void initAdView() {
        if (CommonFunction.Companion.isInAppBillingUser(this)) {
            mAdContainer.setVisibility(View.GONE);
        }
        else {
            MobwithBannerView mobwithBannerView = new MobwithBannerView(this);
            mobwithBannerView.setBannerUnitId(getString(com.melmero.commonlibrary.R.string.biz_ad_shopdiary));
            mobwithBannerView.setAdListener(new iBannerCallback() {
                @Override
                public void onLoadedAdInfo(boolean isLoaded, String UnitCode) {
                    if (mobwithBannerView == null) {
                        return;
                    }
                    if (isLoaded) {
                        if (mAdContainer.getChildCount() > 0) {
                            mAdContainer.removeAllViews();
                        }
                        mAdContainer.setVisibility(View.VISIBLE);
                        mAdContainer.addView(mobwithBannerView);
                    }
                    else {
                        mobwithBannerView.destroyAd();
                    }
                }

                @Override
                public void onAdClicked() {

                }

            });
            mobwithBannerView.loadAd();
        }
    }

    /**
     * Looks up the four bottom panels and their controls; only the status panel starts visible,
     * and the others wait for the handler's result branches. Must run before any handler message
     * that touches these fields.
     */
    private void initBottomLayout() {
        mStatusLayout = findViewById(R.id.layout_bottom);
        mStatusTxtView = findViewById(R.id.txt_status_message);
        mStatusLayout.setVisibility(View.VISIBLE);

        mCompleteLayout = findViewById(R.id.layout_complete);
        mCompleteMsgTxtView = findViewById(R.id.txt_complete_message);
        mBtnReport = findViewById(R.id.btn_report);
        mCompleteConnectOtherShop = findViewById(R.id.btn_complete_other_shopping_mall);
        mCompleteBottomLayout = findViewById(R.id.layout_complete_bottom);
        mCompleteShowParcelList = findViewById(R.id.btn_complete_show_parcel_list);
        mCompleteLayout.setVisibility(View.GONE);

        mLoginFailedLayout = findViewById(R.id.layout_login_failed);
        mLoginFailedTxtView = findViewById(R.id.txt_login_failed_message);
        mLoginFailedRetryBtn = findViewById(R.id.btn_login_failed_retry);
        mLoginFailedCauseTxtView = findViewById(R.id.txt_cause);
        mLoginFailedCauseBtn = findViewById(R.id.btn_show_cause);
        mLoginFailedHappyTalkBtn = findViewById(R.id.btn_show_happytalk);
        mLoginFailedLayout.setVisibility(View.GONE);

        mGatheringLayout = findViewById(R.id.layout_gathering_failed);
        mGatheringTxtView = findViewById(R.id.txt_gathering_failed_message);
        mGatheringReportBtn = findViewById(R.id.btn_gathering_report);
        mGatheringLayout.setVisibility(View.GONE);

        mCompleteTextView = findViewById(R.id.complete_guide);
        mPinTextView = findViewById(R.id.txt_pincode);
        mPinTextView.setVisibility(View.GONE);

        mAdContainer = findViewById(R.id.ad_view);
        initAdView();

    }

    /**
     * fl is the activity's content frame; the debug gesture below detaches the web view from it
     * before moving it into test_layout.
     */
    private void initDot(FrameLayout fl) {
        mPinDot[0] = (ImageView) findViewById(R.id.img_dot0);
        mPinDot[1] = (ImageView) findViewById(R.id.img_dot1);
        mPinDot[2] = (ImageView) findViewById(R.id.img_dot2);
        mPinDot[3] = (ImageView) findViewById(R.id.img_dot3);
        mPinLayout[0] = (RelativeLayout) findViewById(R.id.dot0);
        mPinLayout[1] = (RelativeLayout) findViewById(R.id.dot1);
        mPinLayout[2] = (RelativeLayout) findViewById(R.id.dot2);
        mPinLayout[3] = (RelativeLayout) findViewById(R.id.dot3);
        // Tapping the last dot repeatedly during login shows the hidden web view for debugging
        mPinLayout[3].setOnClickListener(v -> {
            GatheringStatus gatheringStatus = getGatheringStatus();
            if (gatheringStatus == null) {
                return;
            }
            // The gesture counts only while the run is logging in or has just logged in; other
            // states and a null status leave the counter untouched.
            if (gatheringStatus != GatheringStatus.LOGIN && gatheringStatus != GatheringStatus.LOGIN_SUCCESS) {
                return;
            }
            // The counter starts at 0 and rises once per tap, so taps 1 to 10 bring it to 10 and
            // tap 11 (10 > 9) turns on debug logging and shows the web view at full screen size.
            // Once isDebug is true this branch is skipped and taps only raise the counter.
            if (mDebugCount > 9 && !ShoppingDiaryManager.isDebug) {
                SLog.setDebuggable(true);
                ShoppingDiaryManager.isDebug = true;
                shoppingWebView.enableLog(true);
                shoppingWebView.mWebView.setVisibility(View.VISIBLE);
                DisplayMetrics displayMetrics = getApplicationContext().getResources().getDisplayMetrics();
                int height = displayMetrics.heightPixels;
                int width = displayMetrics.widthPixels;
                //테스트뷰
                shoppingWebView.mWebView.setLayoutParams(new LinearLayout.LayoutParams(width, height));
                fl.removeView(shoppingWebView.mWebView);
                //테스트뷰
                ((ConstraintLayout) findViewById(R.id.test_layout)).addView(shoppingWebView.mWebView, 0);
                return;
            }
            mDebugCount++;
        });
    }

    /**
     * Puts all four circles back to the empty background with no animation and hides all check
     * marks; handler branches call it first and then paint the circles for the current step.
     */
    private void initialGatheringStatus() {
        for (int i = 0; i < mPinLayout.length; i++) {
            mPinLayout[i].clearAnimation();
            mPinLayout[i].setBackgroundResource(R.drawable.bg_shoda_circle_none);
        }
        for (int i = 0; i < mPinDot.length; i++) {
            mPinDot[i].setVisibility(View.GONE);
        }
    }

    /**
     * Updates the open captcha dialog in place: text and URL come from the new data, but cookie
     * and bitmap mode come from mCaptchaData saved by showCaptcha. It returns without effect when
     * no captcha was shown, the activity is finishing or the dialog is not showing.
     */
    private void refreshCaptcha(final ShoppingDiaryAgent.CaptchaData captchaData) {
        final String captchaInfo = captchaData.getCaptchaText();
        String captchaUrl = captchaData.getUrl();
        ShoppingDiaryAgent.CaptchaData dialogData = mCaptchaData;
        if (dialogData == null) return;
        String cookie = dialogData.getCookie();
        boolean isBitmap = dialogData.isBitmap();
        if (isFinishing() || mCaptchaDialog == null || !mCaptchaDialog.isShowing())
            return;
        ImageView img_captcha = (ImageView) mCaptchaDialog.findViewById(R.id.img_captcha);
        TextView c_textView = (TextView) mCaptchaDialog.findViewById(R.id.txt_captcha_info);
        c_textView.setText(captchaInfo);
        showCaptchaIntoGlide(captchaUrl, cookie, isBitmap, img_captcha);
    }

    /**
     * Stores the data for later refreshes and builds a new dialog each call. The refresh icon
     * shows only when the data asks for it and calls the agent's onRefreshCaptcha. OK always
     * answers the agent, with an empty string when nothing was typed. Outside taps are ignored,
     * and cancelling the dialog finishes the activity.
     */
    private void showCaptcha(final ShoppingDiaryAgent.CaptchaData captchaData) {
        mCaptchaData = captchaData;
        final String captchaInfo = captchaData.getCaptchaText();
        String fcookie = captchaData.getCookie();
        String captchaUrl = captchaData.getUrl();
        boolean isBitmap = captchaData.isBitmap();
        if (isFinishing()) return;
        View dialog_confirm = LayoutInflater.from(this).inflate(R.layout.layout_captcha, null);
        ImageView img_captcha = (ImageView) dialog_confirm.findViewById(R.id.img_captcha);
        ImageView btn_refresh = (ImageView) dialog_confirm.findViewById(R.id.btn_refresh);
        TextView c_textView = (TextView) dialog_confirm.findViewById(R.id.txt_captcha_info);
        EditText c_edit = (EditText) dialog_confirm.findViewById(R.id.c_edit);
        c_textView.setText(captchaInfo);
        if (!captchaData.showRefreshBtn()) {
            btn_refresh.setVisibility(View.GONE);
        }
        else {
            btn_refresh.setVisibility(View.VISIBLE);
        }
        btn_refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shoppingWebView.onRefreshCaptcha();
            }
        });
        AlertDialog.Builder confirmDialog = new AlertDialog.Builder(this);
        showCaptchaIntoGlide(captchaUrl, fcookie, isBitmap, img_captcha);
        confirmDialog.setView(dialog_confirm);
        confirmDialog.setPositiveButton("확인", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (!TextUtils.isEmpty(c_edit.getText().toString())) {
                    shoppingWebView.onCaptcha(c_edit.getText().toString());
                }
                else {
                    shoppingWebView.onCaptcha("");
                }
            }
        });
        confirmDialog.setInverseBackgroundForced(true);
        mCaptchaDialog = confirmDialog.create();
        mCaptchaDialog.setCanceledOnTouchOutside(false);
        mCaptchaDialog.setOnCancelListener(dialog -> finish());
        mCaptchaDialog.show();
        // button1 is the dialog's positive button; it exists only after show(), which is why the
        // font is set here and not before.
        TextView messageView = (TextView) mCaptchaDialog.findViewById(android.R.id.button1);
        if (messageView != null) {
            messageView.setTypeface(CommonFunction.Companion.getFontNomal(this));
        }
    }

    /**
     * Chooses one of three image sources in order: a non-empty cookie loads the URL with a Cookie
     * header, else bitmap mode decodes the base64 part of the URL, else the plain URL is loaded.
     * Both Glide caches are skipped so a refreshed captcha at the same URL is fetched again.
     */
    private void showCaptchaIntoGlide(String captchaUrl, String cookies, boolean isBitmap, ImageView img_captcha) {
        if (!TextUtils.isEmpty(cookies)) {
            GlideUrl brand = new GlideUrl(captchaUrl, new LazyHeaders.Builder().addHeader("Cookie", cookies).build());
            Glide.with(this).load(brand).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(img_captcha);
        }
        else if (isBitmap) {
            // Takes everything after the first comma, so "data:image/png;base64,<payload>" leaves
            // "<payload>"; with no comma indexOf gives -1, the start becomes 0 and the whole
            // string is decoded.
            int startIndex = captchaUrl.indexOf(",") + 1;
            String pureBase64Encoded = captchaUrl.substring(startIndex);
            SLog.d("pureBase64Encoded : " + pureBase64Encoded);
            byte[] decodedString = Base64.decode(pureBase64Encoded, Base64.DEFAULT);
            Glide.with(this).load(decodedString).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(img_captcha);
        }
        else {
            Glide.with(this).load(captchaUrl).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(img_captcha);
        }
    }

    /**
     * Builds the success panel. The main button reads "확인" when tracking (with the bottom row
     * hidden) or floating (with the parcel-list button hidden), and the other-shop label
     * otherwise. Tracking and floating runs close through onFinish, which also sets the tracking
     * result; a normal run just finishes. The guide line depends on count, so 0 new products gives
     * the help prompt.
     */
    private void showCompleteLayout(String message, int count) {
        allBottomGone();
        String buttonLabel = "확인";
        if (isTracking) {
            mCompleteBottomLayout.setVisibility(View.GONE);
        }
        else {
            buttonLabel = "다른 쇼핑몰에서 불러오기";
        }
        if (isFloating) {
            mCompleteShowParcelList.setVisibility(View.GONE);
            buttonLabel = "확인";
        }
        mCompleteMsgTxtView.setText(message);
        String guide = count > 0 ? "\r\n빠르게 처리해 드리겠습니다!" : "새로 샀는데 안오나요?\r\n저희가 도와드릴게요!";
        mCompleteTextView.setText(guide);
        mCompleteConnectOtherShop.setText(buttonLabel);
        mCompleteConnectOtherShop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isTracking || isFloating) {
                    onFinish(view);
                }
                else {
                    finish();
                }
            }
        });
        mCompleteShowParcelList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onDone(view);
            }
        });
        mCompleteLayout.setVisibility(View.VISIBLE);
    }

    /**
     * isTimeout picks between the no-response text and the report-request text; the report button
     * keeps whatever listener the layout gives it.
     */
    private void showGatheringFailed(boolean isTimeout) {
        allBottomGone();
        String message = "";
        if (isTimeout) {
            message = "서버가 응답하지 않습니다.\r\n잠시 후 다시 시도하세요.";
        }
        else {
            message = "신고해 주시면 빠른 시간 안에\r\n수정하도록 노력하겠습니다.";
        }
        mGatheringTxtView.setText(message);
        mGatheringLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Messages are parsed as HTML, using FROM_HTML_MODE_LEGACY on API 24 and later. Retry opens
     * the web login through goWeb without the account-check page, and the cause button files a
     * report. The cause text, cause button and help button stay visible only when the shop's
     * status entry carries a message and the run is not tracking.
     */
    private void showLoginFailed(String errorMsg, String causeMsg, String btnMsg) {
        allBottomGone();
        mPinTextView.setVisibility(View.GONE);
        mLoginFailedHappyTalkBtn.setVisibility(View.VISIBLE);
        if ((Build.VERSION.SDK_INT) >= Build.VERSION_CODES.N) {
            mLoginFailedTxtView.setText(Html.fromHtml(errorMsg, Html.FROM_HTML_MODE_LEGACY));
            mLoginFailedCauseTxtView.setText(Html.fromHtml(causeMsg, Html.FROM_HTML_MODE_LEGACY));
        }
        else {
            mLoginFailedTxtView.setText(Html.fromHtml(errorMsg));
            mLoginFailedCauseTxtView.setText(Html.fromHtml(causeMsg));
        }
        mLoginFailedCauseBtn.setText("신고하기");
        mLoginFailedRetryBtn.setText(btnMsg);
        mLoginFailedRetryBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goWeb(v, false);
            }
        });
        mLoginFailedCauseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendReport(v);
            }
        });
        // Looks up the shop by code in the manager's status map; a missing entry is handled the
        // same as an empty message.
        ShoppingDiaryStatus status = ShoppingDiaryManager.getInstance().getShopStatusMap().get(loginInfo.getShopDiaryCompany().getCode());
        if (status == null || TextUtils.isEmpty(status.getMsg())) {
            mLoginFailedCauseBtn.setVisibility(View.GONE);
            mLoginFailedCauseTxtView.setVisibility(View.GONE);
            mLoginFailedHappyTalkBtn.setVisibility(View.GONE);
        }
        else {
            mLoginFailedCauseBtn.setVisibility(View.VISIBLE);
            mLoginFailedCauseTxtView.setVisibility(View.VISIBLE);
        }
        if (isTracking) {
            mLoginFailedCauseBtn.setVisibility(View.GONE);
            mLoginFailedCauseTxtView.setVisibility(View.GONE);
            mLoginFailedHappyTalkBtn.setVisibility(View.GONE);
        }
        mLoginFailedLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the stored id and the password as one asterisk per character, so "abc" becomes "***";
     * the panel button replaces the mask with the real password. Nothing happens while the
     * activity is finishing.
     */
    private void showPasswordConfirmPopup() {
        if (!isFinishing()) {
            ButtonPanelBinding buttonPanel = DataBindingUtil.inflate(LayoutInflater.from(this),
                    R.layout.layout_account_check_dialog, null, false);
            buttonPanel.titleText.setText("아이디 : " + loginInfo.getId());
            String psw = loginInfo.getPassword();
            String otp = "";
            for (int i = 0; i < psw.length(); i++) {
                otp += "*";
            }
            buttonPanel.valueText.setText("비밀번호 : " + otp);
            String finalPsw = psw;
            buttonPanel.button.setOnClickListener(v -> {
                buttonPanel.valueText.setText("비밀번호 : " + finalPsw);
            });

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setView(buttonPanel.getRoot());
            builder.setPositiveButton("확인", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            });
            AlertDialog dialog = builder.show();
            TextView messageView = dialog.findViewById(android.R.id.button1);
            if (messageView != null) {
                messageView.setTypeface(CommonFunction.Companion.getFontNomal(this));
            }
        }
    }

    /**
     * Shown for the pin-code status. An event image dialog appears first when the event is active,
     * its image URL is set and the stored flag is false; "다시보지않기" sets that flag so it is not
     * shown again. The panel then works like showLoginFailed, except that retry calls goWeb with
     * the account-check page and the pin text turns red.
     */
    private void showPinCode() {
        AppPreferences preferences = new AppPreferences(this);
        boolean isAlreadyShownEvent = preferences.getBoolean("shownCoupangEvent", false);
        if (!isAlreadyShownEvent && !TextUtils.isEmpty(EventConfig.Companion.getInstance().getCoupangEventImgUrl())
                && EventConfig.Companion.getInstance().isCoupangEvent()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            View dialog = LayoutInflater.from(this).inflate(R.layout.layout_image_dialog, null);
            WebView webView = dialog.findViewById(R.id.webview_promotion);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setAllowFileAccessFromFileURLs(false);
            webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
            webView.getSettings().setDomStorageEnabled(true);
            // htmlEncode escapes the URL so quotes or angle brackets in it cannot break the src
            // attribute of the generated page.
            String imgTag = "<html><body ><img id=\"resizeImage\" src=\"" + TextUtils.htmlEncode(EventConfig.Companion.getInstance().getCoupangEventImgUrl()) + "\" width=\"100%\" alt=\"\" " + "align=\"middle\" /></body></html>";
            webView.loadData(imgTag, "text/html", "utf-8");
            builder.setView(dialog);
            builder.setPositiveButton("확인", (dialog1, which) -> {
            });
            builder.setNegativeButton("다시보지않기", (dialog1, which) -> preferences.putBoolean("shownCoupangEvent", true));
            builder.show();
        }
        allBottomGone();
        mLoginFailedHappyTalkBtn.setVisibility(View.VISIBLE);
        mPinTextView.setTextColor(Color.parseColor("#ff0000"));
        mPinTextView.setVisibility(View.VISIBLE);
        mLoginFailedTxtView.setText("쿠팡의 이중인증 정책으로 인해\n로그인 시 인증이 필요합니다.");
        mLoginFailedCauseTxtView.setText("\n빠르게 처리해 드리겠습니다!");
        mLoginFailedCauseBtn.setText("신고하기");
        mLoginFailedRetryBtn.setText("쿠팡 이중인증 시작");
        mLoginFailedRetryBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goWeb(v, true);
            }
        });
        mLoginFailedCauseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendReport(v);
            }
        });
        ShoppingDiaryStatus status = ShoppingDiaryManager.getInstance().getShopStatusMap().get(loginInfo.getShopDiaryCompany().getCode());
        if (status == null || TextUtils.isEmpty(status.getMsg())) {
            mLoginFailedCauseBtn.setVisibility(View.GONE);
            mLoginFailedCauseTxtView.setVisibility(View.GONE);
            mLoginFailedHappyTalkBtn.setVisibility(View.GONE);
        }
        else {
            mLoginFailedCauseBtn.setVisibility(View.VISIBLE);
            mLoginFailedCauseTxtView.setVisibility(View.VISIBLE);
        }
        if (isTracking) {
            mLoginFailedCauseBtn.setVisibility(View.GONE);
            mLoginFailedCauseTxtView.setVisibility(View.GONE);
            mLoginFailedHappyTalkBtn.setVisibility(View.GONE);
        }
        mLoginFailedLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the promotion panel only when the agent's promotion data has shop code, cause text,
     * current page, fix text and button text all non-empty. Otherwise it marks the run LOGIN_FAIL
     * and posts 1024, and since the status has changed the handler shows the ordinary login-failed
     * panel.
     */
    private void showPromotionView() {
        ShoppingDiaryAgent.RequestPromotionData mPromotionData = shoppingWebView.getRequestPromotion();
        if (mPromotionData != null && !TextUtils.isEmpty(mPromotionData.getShopCode()) && !TextUtils.isEmpty(mPromotionData.getmCauseText()) && !TextUtils.isEmpty(
                mPromotionData.getmCurrentPage()) && !TextUtils.isEmpty(mPromotionData.getmHowToFixText()) && !TextUtils.isEmpty(mPromotionData.getmButtonText())) {
            // Rebuilds the options menu; onPrepareOptionsMenu then shows the promotion guide item
            // and hides the other two.
            invalidateOptionsMenu();
            // The "don't show again" flag is stored per shop and page: shop code "7" on page
            // "main" uses the key "7main".
            String key = mPromotionData.getShopCode() + mPromotionData.getmCurrentPage();
            AppPreferences preferences = new AppPreferences(this);
            boolean isAlreadyShownEvent = preferences.getBoolean(key, false);
            // The popup needs an image URL, the need-popup flag and no stored dismissal for this
            // key; the panel below is shown either way.
            if (!TextUtils.isEmpty(mPromotionData.getmPopupImgUrl()) && mPromotionData.ismNeedPopup() && !isAlreadyShownEvent) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                View dialog = LayoutInflater.from(this).inflate(R.layout.layout_image_dialog, null);
                WebView webView = dialog.findViewById(R.id.webview_promotion);
                webView.getSettings().setJavaScriptEnabled(true);
                webView.getSettings().setAllowFileAccessFromFileURLs(false);
                webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
                webView.getSettings().setDomStorageEnabled(true);
                String imgTag =
                        "<html><body ><img id=\"resizeImage\" src=\"" + TextUtils.htmlEncode(mPromotionData.getmPopupImgUrl()) + "\" width=\"100%\" alt=\"\" " + "align=\"middle\" " + "/></body></html>";
                webView.loadData(imgTag, "text/html", "utf-8");
                builder.setView(dialog);
                builder.setPositiveButton("확인", (dialog1, which) -> {
                });
                builder.setNegativeButton("다시보지않기", (dialog1, which) -> preferences.putBoolean(key, true));
                builder.show();
            }
            allBottomGone();
            mLoginFailedHappyTalkBtn.setVisibility(View.VISIBLE);
            mPinTextView.setTextColor(Color.parseColor("#212121"));
            mPinTextView.setVisibility(View.VISIBLE);
            mPinTextView.setText(mPromotionData.getmHowToFixText());
            mLoginFailedTxtView.setText(mPromotionData.getmCauseText());
            mLoginFailedCauseTxtView.setText("\n빠르게 처리해 드리겠습니다!");
            mLoginFailedCauseBtn.setText("신고하기");
            mLoginFailedRetryBtn.setText(mPromotionData.getmButtonText());
            mLoginFailedRetryBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goWeb(v, false);
                }
            });
            mLoginFailedCauseBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sendReport(v);
                }
            });
            ShoppingDiaryStatus status = ShoppingDiaryManager.getInstance().getShopStatusMap().get(loginInfo.getShopDiaryCompany().getCode());
            if (status == null || TextUtils.isEmpty(status.getMsg())) {
                mLoginFailedCauseBtn.setVisibility(View.GONE);
                mLoginFailedCauseTxtView.setVisibility(View.GONE);
                mLoginFailedHappyTalkBtn.setVisibility(View.GONE);
            }
            else {
                mLoginFailedCauseBtn.setVisibility(View.VISIBLE);
                mLoginFailedCauseTxtView.setVisibility(View.VISIBLE);
            }
            if (isTracking) {
                mLoginFailedCauseBtn.setVisibility(View.GONE);
                mLoginFailedCauseTxtView.setVisibility(View.GONE);
                mLoginFailedHappyTalkBtn.setVisibility(View.GONE);
            }
            mLoginFailedLayout.setVisibility(View.VISIBLE);

        }
        else {
            // The handler's dedupe compares with the last status it handled, which was
            // REQUEST_PROMOTION, so this change to LOGIN_FAIL goes through to reportType 6.
            shoppingWebView.mGatheringStatus = GatheringStatus.LOGIN_FAIL;
            handler.sendEmptyMessage(1024);
        }

    }

    /**
     * Builds the URL captcha dialog once and keeps it in the public fields; later calls only
     * reload the captcha URL in the same web view and show the dialog again if it was hidden. The
     * third argument is shown as helper text when non-empty, and handler code 1025 passes the
     * message bundle's "msg" string here. OK with an empty field shows a toast rather than
     * answering the agent.
     */
    public void Alert_Capcha(Context context, String captchaUrl, String captchaInfo) {

        if (dialog == null) {
            dialogView = LayoutInflater.from(context).inflate(R.layout.confirm_view, null);
            c_web = (WebView) dialogView.findViewById(R.id.c_webView);
            CookieSyncManager.getInstance().startSync();
            edit = (EditText) dialogView.findViewById(R.id.c_edit);
            c_web.loadUrl(captchaUrl);
            btnRefresh = (ImageView) dialogView.findViewById(R.id.btn_refresh);
            TextView c_textView = (TextView) dialogView.findViewById(R.id.txt_captcha_info);
            if (captchaInfo != null && captchaInfo.length() > 0) {
                c_textView.setVisibility(View.VISIBLE);
                c_textView.setText(captchaInfo);
            }
            else {
                c_textView.setVisibility(View.GONE);
            }
            AlertDialog.Builder confirmDialog = new AlertDialog.Builder(context, R.style.Dialog);
            confirmDialog.setView(dialogView);
            confirmDialog.setPositiveButton("확인", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (!TextUtils.isEmpty(edit.getText().toString())) {
                        shoppingWebView.onCaptcha(edit.getText().toString());
                    }
                    else {
                        Toast toast = Toast.makeText(ShopDiaryProcessActivity.this, "입력된 내용이 없습니다.", Toast.LENGTH_LONG);
                        toast.show();
                    }
                }
            });
            dialog = confirmDialog.create();
            dialog.setOnCancelListener(dialog -> finish());
            dialog.show();
            TextView messageView = dialog.findViewById(android.R.id.button1);
            if (messageView != null) {
                messageView.setTypeface(CommonFunction.Companion.getFontNomal(this));
            }
        }
        else {
            if (dialog.isShowing()) {
                c_web.loadUrl(captchaUrl);
            }
            else {
                c_web.loadUrl(captchaUrl);
                dialog.show();
            }
        }
        // Bound again on every call, so the refresh icon always asks the agent to reload the
        // captcha.
        btnRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shoppingWebView.doCaptchaRefresh();
            }
        });
    }

    /**
     * Shows the guide bubble and hides it hideTime (2000) ms later. The no-argument Handler binds
     * to the calling thread's looper, which is the main thread when the result handler calls it.
     */
    public void autoHideGuideBubble() {
        if (mGuideNotice == null) return;
        mGuideNotice.setVisibility(View.VISIBLE);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mGuideNotice.setVisibility(View.GONE);
            }
        }, hideTime);
    }

    /**
     * Opens the web login for this shop: ChameleonV2Activity for smart-chameleon shops,
     * LoginTestBrowser otherwise. With isCheckAccountPage the live web view is detached from
     * root_layout and stored in ChameleonHolder so the next screen can use the same page and
     * session, and setIsFinish(false) is set on the agent first.
     */
    public void goWeb(View v, boolean isCheckAccountPage) {
        ShoppingDiaryStatus oldStatus = ShoppingDiaryManager.getInstance().getShopStatusMap().get(loginInfo.getShopDiaryCompany().getCode());
        Intent intent = new Intent(ShopDiaryProcessActivity.this, LoginTestBrowser.class);
        if (oldStatus.isSmartChameleon()) {
            intent = new Intent(this, ChameleonV2Activity.class);
        }
        if (isCheckAccountPage) {
            shoppingWebView.setIsFinish(false);
            ((ConstraintLayout) findViewById(R.id.root_layout)).removeView(shoppingWebView.mWebView);
            shoppingWebView.mWebView.clearFocus();
            ChameleonHolder.INSTANCE.setWebView(shoppingWebView.mWebView);
        }
        intent.putExtra("login", loginInfo);
        intent.putExtra("shopCode", loginInfo.getShopDiaryCompany().getCode());
        intent.putExtra("isCheckAccountPage", isCheckAccountPage);
        startActivity(intent);
    }

    /**
     * Order matters here. Static flags of the login screens are reset first, then loginInfo is
     * resolved, the status map is checked, the web view is placed, and only then does the run
     * start. The bottom panels and dots are looked up after login() or gathering() is called;
     * messages those calls queue on handler are handled only after onCreate returns.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ShoppingDiaryManager.isDebug = false;
        debugCnt = 0;
        NewLoginActivity.isDone = false;
        ShopDiarySNSLoginActivity.isDone = false;
        setContentView(R.layout.activity_shopdiary_process);
        callAllBottomGone = false;
        myToolbar = findViewById(R.id.toolbar);
        setToolbar(myToolbar);
        setSupportActionBar(myToolbar);
        mActionBar = getSupportActionBar();
        setMyActionBar(mActionBar);
        // The "login" extra wins; when it is absent the last value saved in
        // BaseWebViewActivity.loginInfo is used instead.
        loginInfo = getIntent().getParcelableExtra("login");
        mIsEventUser = getIntent().getBooleanExtra("isEventUser", false);
        // A captcha relaunch clears the shop's saved cookies first so the login starts over.
        if (getIntent().getBooleanExtra("iscapcha", false)) {
            ShoppingDiaryUtils.clearCookie(ShopDiaryProcessActivity.this, loginInfo.getShopDiaryCompany().getCode());
        }
        // API 33 and later also use the platform back dispatcher, which is called only when the
        // manifest sets enableOnBackInvokedCallback; every version uses the AndroidX callback.
        // Both end in backPressEvent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            backInvokedCallback = () -> backPressEvent();
            getOnBackInvokedDispatcher().registerOnBackInvokedCallback(
                    OnBackInvokedDispatcher.PRIORITY_DEFAULT,
                    backInvokedCallback
            );
        }
        getOnBackPressedDispatcher().addCallback(this, backPressedCallback);
        if (loginInfo != null) {
            BaseWebViewActivity.loginInfo = loginInfo;
        }
        else {
            loginInfo = BaseWebViewActivity.loginInfo;
        }
        Map<String, ShoppingDiaryStatus> list = ShoppingDiaryManager.getInstance().getShopStatusMap();
        // Without the shop status map nothing else can run, so an alert offers only closing and
        // onCreate returns before the web view, panels or dots are set up.
        if (list == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("쇼핑몰 데이터를 정상적으로 수신하지 못했습니다.\n네트웍 연결을 확인해주세요.");
            builder.setPositiveButton("확인", (dialog, which) -> finish());
            AppCompatDialog dlg = builder.show();
            TextView messageText = dlg.findViewById(android.R.id.message);
            TextView messageView = dlg.findViewById(android.R.id.button1);
            if (messageText != null) {
                messageText.setTypeface(CommonFunction.Companion.getFontNomal(this));
                // Adds scaledDensity × 6 pixels between lines, for example 18 px on a scaled
                // density of 3.0.
                messageText.setLineSpacing(getResources().getDisplayMetrics().scaledDensity * 6, 1.0f);
            }
            if (messageView != null) {
                messageView.setTypeface(CommonFunction.Companion.getFontNomal(this));
            }
            return;
        }
        ShoppingDiaryStatus currentStatus = list.get(loginInfo.getShopDiaryCompany().getCode());
        /** SmartChameleon Framework */
        makeChameleon();
        setHandler(handler);
        setLoginInfo(loginInfo);
        variableInitialize(loginInfo.getShopDiaryCompany());
        setActionBarBackground(loginInfo.getShopDiaryCompany());
        FrameLayout fl = findViewById(android.R.id.content);
        DisplayMetrics displayMetrics = getApplicationContext().getResources().getDisplayMetrics();
        int height = displayMetrics.heightPixels;
        int width = displayMetrics.widthPixels;

        // In test view the web view is shown at a third of the screen height as root_layout's
        // first child. Normally it is INVISIBLE at full screen size, which keeps it laid out with
        // real dimensions while the user sees only the progress screen.
        if (ShoppingDiaryManager.isTestView) {
            //테스트뷰
            shoppingWebView.mWebView.setVisibility(View.VISIBLE);
            shoppingWebView.mWebView.setLayoutParams(new LinearLayout.LayoutParams(width, height / 3));
            ((ConstraintLayout) findViewById(R.id.root_layout)).addView(shoppingWebView.mWebView, 0);
        }
        else {
            shoppingWebView.mWebView.setVisibility(View.INVISIBLE);
            shoppingWebView.mWebView.setLayoutParams(new LinearLayout.LayoutParams(width, height));
            ((ConstraintLayout) findViewById(R.id.root_layout)).addView(shoppingWebView.mWebView);
        }
        if (ShoppingDiaryManager.isTestView) {
            // In test view the last child of the content frame is hidden as well.
            fl.getChildAt(fl.getChildCount() - 1).setVisibility(View.INVISIBLE);
        }
        ShoppingDiaryPreference pref = new ShoppingDiaryPreference(this);
        // Saved session cookie for this shop code; secondaryLogin needs it, and handler case 11
        // clears it once the session has expired.
        String savedCookie = pref.getValue("CM_SHOP_DIARY_COOKIE_" + loginInfo.getShopDiaryCompany().getCode(), "");
        SLog.e("savedCookie : " + (TextUtils.isEmpty(savedCookie) ? "empty" : "exists"));
        type = getIntent().getStringExtra("type");
        SLog.e("type : " + type);
        isTracking = getIntent().getBooleanExtra("tracking", false);
        isFloating = getIntent().getBooleanExtra("isFloating", false);
        if (SafeLoginManager.isLogcat) {
            Log.e(TAG, "isTracking : " + isTracking);
        }
        // Any type other than the three handled here starts no run, but the screen is still built
        // below.
        if (TextUtils.equals(type, "login")) {
            login();
        }
        else if (TextUtils.equals(type, "gathering")) {
            // In Wi-Fi-only mode a connected Wi-Fi network starts gathering at once; otherwise a
            // dialog warns that mobile data will be used, OK starts gathering and Cancel finishes.
            // setActivity is always called before gathering.
            boolean isWifiGatheringMode = ShoppingDiaryManager.isWifiOnly();
            if (isWifiGatheringMode) {
                ConnectivityManager conMan = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo wifi = conMan.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                if (wifi.isConnected()) {
                    setActivity(this);
                    gathering();
                }
                else {
                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
                    alertDialog.setMessage("WiFi에서 조회로 설정되어있으나 사용자 요청에 따라 데이터를 사용합니다.");
                    alertDialog.setPositiveButton("확인", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            setActivity(ShopDiaryProcessActivity.this);
                            gathering();
                        }
                    });
                    alertDialog.setNegativeButton("취소", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            finish();
                        }
                    });
                    alertDialog.show();
                }
            }
            else {
                if (SafeLoginManager.isLogcat) {
                    Log.d(TAG, "쇼핑다이어리 Wi-Fi 수집모드가 아닙니다!! 그냥 서비스 실행합니다.");
                }
                setActivity(ShopDiaryProcessActivity.this);
                gathering();
            }
        }
        else if (TextUtils.equals(type, "secondaryLogin")) {
            // secondaryLogin logs in with the saved cookie alone; without one the user is told to
            // unlink and relink the account, and onCreate returns before the panels and dots are
            // set up.
            if (TextUtils.isEmpty(savedCookie)) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage("사용자 데이터가 부정확하여 쇼핑몰 불러오기를 정상적으로 진행 할 수 없습니다.\n계정이 연결되어 있으면 해제후 다시 이용해주세요.");
                builder.setPositiveButton("확인", (dialog, which) -> finish());
                builder.show();
                return;
            }
            else {
                loginWithCookie(savedCookie);
            }
        }
        mImgStatus = (ImageView) findViewById(R.id.img_status);
        initDot(fl);
        initBottomLayout();
        myFadeInAnimation = AnimationUtils.loadAnimation(this, R.anim.shop_anim_blink);
        // The dark-mode logo variant is used when the theme preference reports dark mode; an empty
        // logo URL falls back to showing the shop's name as text.
        if (loginInfo.getShopDiaryCompany() != null) {
            String logoUrl;
            if (new SmartParcelThemePreference(getApplicationContext()).isDarkModeActive()) {
                logoUrl = loginInfo.getShopDiaryCompany().getDarkTransparentLogoImg();
            }
            else {
                logoUrl = loginInfo.getShopDiaryCompany().getTransparentLogoImg();
            }
            if (!TextUtils.isEmpty(logoUrl)) {

                ImageView imageView = findViewById(R.id.img_logo);
                imageView.setVisibility(View.VISIBLE);
                findViewById(R.id.txt_logo).setVisibility(View.GONE);
                Glide.with(this).load(logoUrl).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(imageView);
            }
            else {
                findViewById(R.id.img_logo).setVisibility(View.INVISIBLE);
                TextView textView = findViewById(R.id.txt_logo);
                textView.setVisibility(View.VISIBLE);
                textView.setText(loginInfo.getShopDiaryCompany().getName());
            }
        }
        String[] strings = getResources().getStringArray(R.array.shoploading);
        for (String s : strings) {
            strArrayList.add(s);
        }
        Collections.shuffle(strArrayList);
        messageCount = strArrayList.size();
    }

    /**
     * Shop code "14" swaps the general guide item for the alternate guide item.
     * onPrepareOptionsMenu runs after this each time the menu is shown and always ends with only
     * promotion_guide visible. Each title is then wrapped in a span carrying the app's normal
     * font.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.shop_menu_login_process, menu);
        menu.findItem(R.id.shop_guide).setVisible(true);
        menu.findItem(R.id.coupang_guide).setVisible(false);
        menu.findItem(R.id.promotion_guide).setVisible(false);
        if (loginInfo != null && loginInfo.getShopDiaryCompany() != null && loginInfo.getShopDiaryCompany().getCode().equals("14")) {
            menu.findItem(R.id.shop_guide).setVisible(false);
            menu.findItem(R.id.coupang_guide).setVisible(true);
            menu.findItem(R.id.promotion_guide).setVisible(false);
        }
        for (int i = 0; i < menu.size(); i++) {
            String title = menu.getItem(i).getTitle().toString();
            SpannableString spannedString = new SpannableString(title);
            spannedString.setSpan(CommonFunction.Companion.getFontNomalSpan(ShopDiaryProcessActivity.this), 0, spannedString.length(), 0);
            menu.getItem(i).setTitle(spannedString);
        }
        return true;
    }

    /**
     * Calls 1 to 11 only raise debugCnt from 0 to 11; from call 12 on, each call opens a text
     * prompt. Entering the fixed passphrase turns on WebView contents debugging for the whole
     * process. TextUtils.equals compares the Editable's characters with the String, so the
     * Editable type does not stop a match.
     */
    public void onDebug(View view) {
        if (debugCnt <= 10) {
            debugCnt++;
        }
        else {
            final EditText et = new EditText(view.getContext());
            AlertDialog.Builder b = new AlertDialog.Builder(view.getContext());
            b.setView(et);
            b.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (TextUtils.equals("테스트1234", et.getText())) {
                        WebView mWebView = shoppingWebView.mWebView;
                        WebView.setWebContentsDebuggingEnabled(true);
                    }
                }
            });
            b.create();
            b.show();
        }
    }

    /**
     * On API 33 and later the platform back callback is unregistered, and below that the AndroidX
     * callback is removed. The web view is destroyed and the agent released, any live subscription
     * is disposed, and the activity is removed from ShoppingDiaryManager, which is then sent 5004.
     */
    @Override
    protected void onDestroy() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getOnBackInvokedDispatcher().unregisterOnBackInvokedCallback(backInvokedCallback);
        }
        else {
            backPressedCallback.remove();
        }
        super.onDestroy();
        SLog.e("++onDestroy++");
        if (shoppingWebView != null) {
            if (shoppingWebView.mWebView != null) {
                shoppingWebView.mWebView.destroy();

                if (shoppingWebView.mWebView.getHandler() != null) {
                    shoppingWebView.mWebView.getHandler().sendEmptyMessage(1026);
                }
            }
            shoppingWebView.release();
        }
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
        if (mCrawlingDisposable != null && !mCrawlingDisposable.isDisposed()) {
            mCrawlingDisposable.dispose();
        }
        if (mLoginSuccessDisposable != null && !mLoginSuccessDisposable.isDisposed()) {
            mLoginSuccessDisposable.dispose();
        }
        if (mSmartChameleonDisposable != null && !mSmartChameleonDisposable.isDisposed()) {
            mSmartChameleonDisposable.dispose();
        }
        ShoppingDiaryManager.removeActivity(this);
        ShoppingDiaryManager.getHandler().sendEmptyMessage(5004);
    }

    /**
     * Result code 1000 and the static isDone flags tell the login screens that the run ended
     * through the parcel-list button; RefreshData(-1) asks listeners to reload.
     */
    public void onDone(View v) {
        setResult(1000);
        NewLoginActivity.isFinish = false;
        ShopDiarySNSLoginActivity.isFinish = false;
        NewLoginActivity.isDone = true;
        ShopDiarySNSLoginActivity.isDone = true;
        CommonRxBus.INSTANCE.publish(new CommonRxEvent.RefreshData(-1));
        finish();
    }

    /**
     * The view argument is never read, which lets onOptionsItemSelected pass null for the home
     * button.
     */
    public void onFinish(View v) {
        trackingReportInfo();
        CommonRxBus.INSTANCE.publish(new CommonRxEvent.RefreshData(-1));
        finish();
    }

    /**
     * Goes back to account entry in "choice" mode, with the company serialised to JSON: shop code
     * "41" opens MainAuthActivity and every other code opens NewLoginActivity.
     */
    public void onLogin(View v) {
        String logincompany = ShoppingDiaryUtils.shopDiaryCompanyToJson(loginInfo.getShopDiaryCompany());
        Intent intent;
        if (TextUtils.equals(loginInfo.getShopDiaryCompany().getCode(), "41")) {
            intent = new Intent(ShopDiaryProcessActivity.this, MainAuthActivity.class);
        }
        else {
            intent = new Intent(ShopDiaryProcessActivity.this, NewLoginActivity.class);
        }
        intent.putExtra("isEventUser", mIsEventUser);
        intent.putExtra("type", "choice");
        intent.putExtra("shopDiaryCompany", logincompany);
        startActivity(intent);
        finish();
    }

    /**
     * Home closes like the back button. The general guide opens ShopDiaryGuideActivity without a
     * transition. The alternate guide shows the event image page when the event is active and has
     * an image URL, and a fixed text otherwise. The promotion guide shows the agent's navigation
     * image, falling back to the general guide and returning false when the agent or the image URL
     * is missing.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onFinish(null);
        }
        else if (item.getItemId() == R.id.shop_guide) {
            startActivity(new Intent(this, ShopDiaryGuideActivity.class));
            overridePendingTransition(0, 0);
        }
        else if (item.getItemId() == R.id.coupang_guide) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            if (EventConfig.Companion.getInstance().isCoupangEvent() && !TextUtils.isEmpty(EventConfig.Companion.getInstance().getCoupangEventImgUrl())) {
                View dialog = LayoutInflater.from(this).inflate(R.layout.layout_image_dialog, null);
                WebView webView = dialog.findViewById(R.id.webview_promotion);
                webView.getSettings().setJavaScriptEnabled(true);
                webView.getSettings().setAllowFileAccessFromFileURLs(false);
                webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
                webView.getSettings().setDomStorageEnabled(true);
                String imgTag =
                        "<html><body ><img id=\"resizeImage\" src=\"" + TextUtils.htmlEncode(EventConfig.Companion.getInstance().getCoupangEventImgUrl()) + "\" width=\"100%\" alt=\"\" align=\"middle\" " + "/></body></html>";
                webView.loadData(imgTag, "text/html", "utf-8");
                builder.setView(dialog);
            }
            else {
                String mssage = "쿠팡에서 시행중인\n" +
                                "이중인증 정책에 따라\n" +
                                "로그인시 인증이 필요한 경우가\n" +
                                "발생하고 있습니다.\n\n" +
                                "아래의 방법으로 해결할 수 있습니다.\n" +
                                "1. ‘쿠팡 이중인증 시작’ 버튼을 클릭합니다.\n" +
                                "2. 쿠팡에 로그인 합니다.\n" +
                                "3. 인증방법(문자메시지, 이메일)을 선택하고 인증번호를 받아 입력합니다. \n" +
                                "4. 인증번호 입력 후, 쿠팡에서 보내는 문자메시지 ‘ 새로운 환경에서 로그인되었습니다..’를 받은 후 약 1~5초 이후 재시도 하시면 해결됩니다. \n\n" +
                                "이용에 불편하시더라도, \n" +
                                "고객님의 계정을 지키기 위한\n" +
                                "쿠팡의 정책인 만큼\n" +
                                "양해를 부탁드립니다.";
                builder.setMessage(mssage);
            }
            builder.setPositiveButton("확인", (dialog, which) -> {
            });
            builder.show();
        }
        else if (item.getItemId() == R.id.promotion_guide) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            if (shoppingWebView == null) {
                startActivity(new Intent(this, ShopDiaryGuideActivity.class));
                overridePendingTransition(0, 0);
                return false;
            }
            ShoppingDiaryAgent.RequestPromotionData mPromotionData = shoppingWebView.getRequestPromotion();
            if (mPromotionData != null && !TextUtils.isEmpty(mPromotionData.getmNavigationImgUrl())) {

                String imgTag = mPromotionData.getmNavigationImgUrl();
                View dialog = LayoutInflater.from(this).inflate(R.layout.layout_image_dialog, null);
                WebView webView = dialog.findViewById(R.id.webview_promotion);
                webView.getSettings().setJavaScriptEnabled(true);
                webView.getSettings().setAllowFileAccessFromFileURLs(false);
                webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
                webView.getSettings().setDomStorageEnabled(true);
                String data = "<html><body ><img id=\"resizeImage\" src=\"" + TextUtils.htmlEncode(imgTag) + "\" width=\"100%\" alt=\"\" align=\"middle\" /></body></html>";
                webView.loadData(data, "text/html", "utf-8");
                builder.setView(dialog);
            }
            else {
                startActivity(new Intent(this, ShopDiaryGuideActivity.class));
                overridePendingTransition(0, 0);
                return false;
            }

            builder.setPositiveButton("확인", (dialog, which) -> {
            });
            builder.show();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Runs before each display of the menu and overrides onCreateOptionsMenu's choice: only the
     * promotion guide stays visible.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        menu.findItem(R.id.promotion_guide).setVisible(true);
        menu.findItem(R.id.shop_guide).setVisible(false);
        menu.findItem(R.id.coupang_guide).setVisible(false);
        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * The login-success and smart-chameleon subscriptions are made only on the first resume and
     * kept until onDestroy. The crawling and save-account subscriptions are disposed and made
     * again on every resume, so at most one of each is live.
     */
    @Override
    protected void onResume() {
        super.onResume();

        if (mLoginSuccessDisposable == null) {
            // A SetLoginSuccessView event swaps the failure panel back to the status panel, sets
            // the agent to GATHERING and posts 1024 so the dots and text update.
            mLoginSuccessDisposable = CommonRxBus.listen(CommonRxEvent.SetLoginSuccessView.class).subscribeOn(AndroidSchedulers.mainThread()).subscribe(order -> {
                mLoginFailedLayout.setVisibility(View.GONE);
                mStatusLayout.setVisibility(View.VISIBLE);
                shoppingWebView.mGatheringStatus = GatheringStatus.GATHERING;
                handler.sendEmptyMessage(1024);
            }, throwable -> {

            });
        }

        if (mSmartChameleonDisposable == null) {
            // After the account is saved, this screen restarts itself in secondaryLogin mode with
            // the new id and password and finishes, so the run repeats with the stored cookie.
            mSmartChameleonDisposable = CommonRxBus.listen(CommonRxEvent.CompletedSaveAccountForSmartChameleon.class).observeOn(AndroidSchedulers.mainThread()).subscribe(o -> {
                loginInfo.setId(o.getId());
                loginInfo.setPassword(o.getPassword());
                Intent intent = new Intent(this, ShopDiaryProcessActivity.class);
                intent.putExtra("type", "secondaryLogin");
                intent.putExtra("login", loginInfo);
                startActivity(intent);
                finish();
            }, Throwable::printStackTrace);
        }

        if (mCrawlingDisposable != null) {
            mCrawlingDisposable.dispose();
        }
        // A DoCrawling event resumes crawling in the agent; an error in the stream marks the run
        // ERROR and shows the gathering-failed panel through 1024.
        mCrawlingDisposable =
                CommonRxBus.listen(CommonRxEvent.DoCrawling.class).observeOn(AndroidSchedulers.mainThread()).subscribe(crawling -> onDoCrawling(crawling), throwable -> onDoCrawlingError(), () -> {
                });


        if (mDisposable != null) {
            mDisposable.dispose();
        }
        // Any CompletedSaveAccount event closes this screen.
        mDisposable = CommonRxBus.listen(CommonRxEvent.CompletedSaveAccount.class).observeOn(AndroidSchedulers.mainThread()).subscribe(order -> finish(), throwable -> {
        }, () -> {

        });
    }

    /**
     * A non-empty customer id is stored before crawling starts; an empty one keeps the stored
     * value.
     */
    private void onDoCrawling(CommonRxEvent.DoCrawling c) {
        if (!TextUtils.isEmpty(c.getCustomerId())) {
            CommonFunction.Companion.setHangrooCustomerId(ShopDiaryProcessActivity.this, c.getCustomerId());
        }
        shoppingWebView.doCrawling();
    }

    private void onDoCrawlingError() {
        shoppingWebView.mGatheringStatus = GatheringStatus.ERROR;
        handler.sendEmptyMessage(1024);
    }

    public void sendReport(View v) {
        int finalReportType = 0;
        if (reportType != 0) {
            if (reportType == 2) {
                type = "데이터 오류";
                finalReportType = 3;
            }
            else {
                switch (reportType) {
                    case 6: {
                        type = "로그인 실패";
                        finalReportType = 1;
                        break;
                    }
                    case 7:
                    case 8:
                        type = "파싱 실패";
                        finalReportType = 2;
                        break;
                    case 9:
                    case 10:
                        type = "로그인 실패";
                        finalReportType = 1;
                        break;
                }
            }
        }
        else {
            type = "로그인 실패";
            finalReportType = 1;
        }
        finalReportType = finalReportType != 0 ? finalReportType : reportType;
        String serviceKey = (shoppingWebView != null && !TextUtils.isEmpty(shoppingWebView.mServiceKey)) ? shoppingWebView.mServiceKey : "";
        Intent intent = new Intent(this, ReportActivity.class);
        intent.putExtra("reportAPIType", finalReportType);
        intent.putExtra("login", loginInfo);
        intent.putExtra("serviceKey", serviceKey);
        startActivity(intent);
        finish();
    }

    /**
     * Does nothing while finishing. "바로가기" opens the shop's homepage URL in ShoppingWebActivity
     * with the shop name as title, and the other button just closes.
     */
    public void showCaptchaAlert() {
        if (!isFinishing()) {
            String COUPANG_IS_LOGIN_FAILED_MESSAGE = "모바일웹으로 접속해서 본인인증 후 다시 로그인해주세요.";
            String COUPANG_IS_LOGIN_FAILED_MESSAGE2 = "%s로 이동합니다.";
            String message = COUPANG_IS_LOGIN_FAILED_MESSAGE + " \r\n'바로가기'를 누르면 " + String.format(COUPANG_IS_LOGIN_FAILED_MESSAGE2,
                    loginInfo.getShopDiaryCompany().getName());
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("[필독]로그인이 안되시나요?");
            builder.setMessage(message);
            builder.setNegativeButton("확인", (dialog, which) -> dialog.dismiss());
            builder.setPositiveButton("바로가기", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    String homepageUrl = loginInfo.getShopDiaryCompany().getHomepageUrl();
                    Intent intent = new Intent(ShopDiaryProcessActivity.this, ShoppingWebActivity.class);
                    intent.putExtra("url", homepageUrl);
                    intent.putExtra("title", loginInfo.getShopDiaryCompany().getName());
                    startActivity(intent);
                    dialog.dismiss();

                }
            });
            builder.show();
        }
    }

    /**
     * Only tracking runs return a result: the launch intent gets the login, the agent's invalid
     * flag, service key and reportType, and the result code is 200. Callers run this before
     * finish() so the result reaches the caller.
     */
    public void trackingReportInfo() {
        if (isTracking) {
            Intent intent = getIntent();
            intent.putExtra("login", loginInfo);
            intent.putExtra("isInvalid", shoppingWebView.mIsInvalid);
            intent.putExtra("serviceKey", shoppingWebView.mServiceKey);
            intent.putExtra("reportType", reportType);
            setResult(200, intent);
        }
    }

    /**
     * Puts the agent-supplied WebView in the dialog's container, clearing its children first, and
     * builds a new dialog on each call. OK with an empty field sends nothing to the agent, refresh
     * reloads that web view, and cancelling finishes the activity.
     */
    public void Alert_Capcha(Context context, WebView web) {
        if (isFinishing()) return;
        View dialogView = LayoutInflater.from(context).inflate(R.layout.confirm_view, null);
        ViewGroup layout = (WebView) dialogView.findViewById(R.id.c_webView);
        layout.removeAllViews();
        layout.addView(web);
        final EditText edit = dialogView.findViewById(R.id.c_edit);
        ImageView btnRefresh = dialogView.findViewById(R.id.btn_refresh);
        AlertDialog.Builder confirmDialog = new AlertDialog.Builder(context, R.style.Dialog);
        confirmDialog.setView(dialogView);
        confirmDialog.setPositiveButton("확인", (dialog, which) -> {
            if (!TextUtils.isEmpty(edit.getText().toString())) {
                shoppingWebView.onCaptcha(edit.getText().toString());
                dialog.dismiss();
            }
        });
        AlertDialog dialog = confirmDialog.create();
        dialog.setOnCancelListener(dialog12 -> finish());
        dialog.show();
        TextView messageView = dialog.findViewById(android.R.id.button1);
        if (messageView != null) {
            messageView.setTypeface(CommonFunction.Companion.getFontNomal(this));
        }
        btnRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                web.reload();
            }
        });
    }

    /**
     * Writes to the status panel's text; the handler calls it for every status change, with an
     * empty string for statuses that have no text.
     */
    private void setStatusMessage(String msg) {
        mStatusTxtView.setText(msg);
    }

    /**
     * Publishes GoHappyTalkActivity on the bus; whichever subscriber handles that event opens the
     * screen.
     */
    public void goHappyTalk(View v) {
        CommonRxBus.INSTANCE.publish(new CommonRxEvent.GoHappyTalkActivity());
    }

    public void hideGuideBubble(View view) {
        view.setVisibility(View.GONE);
    }

    @Override
    public void loginWithCookie(String cookie) {
        super.loginWithCookie(cookie);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Built by field initialisation on the main thread, so it runs on the main looper, the same
     * thread as the views it changes. Each message reads the shop name from loginInfo, so
     * loginInfo must be set before the first message arrives.
     */
    private final Handler handler = new Handler() {
        // Last status handled by code 1024, used to drop repeated reports of the same status; it
        // starts null.
        public GatheringStatus oldStatus;

        @Override
        public void handleMessage(Message msg) {
            AppPreferences preferences;
            String shopName;
            super.handleMessage(msg);
            preferences = new AppPreferences(ShopDiaryProcessActivity.this);
            shopName = loginInfo.getShopDiaryCompany().getName();
            String message = "";
            int finalReportType = 0;
            switch (msg.what) {
                // Gathering finished: msg.obj holds {product count, shipping count}
                case 2: {
                    // A smart-chameleon shop in secondaryLogin mode also triggers the chameleon
                    // check after gathering.
                    if (ShoppingDiaryManager.getInstance().getShopStatusMap().get(loginInfo.getShopDiaryCompany().getCode()).isSmartChameleon()
                            && type.equals("secondaryLogin")) {
                        checkV1Login();
                    }
                    ShoppingDiaryUtils.clearNotification(31);
                    // With 3 products and 2 waybills the text is the shop name, the 3-product line
                    // and then the 2-waybill line; with 0 products the no-new-products line is
                    // used and the waybill line is appended only when its count is above 0.
                    int productCount = ((int[]) msg.obj)[0];
                    int shippingCount = ((int[]) msg.obj)[1];
                    String purchseCountMessage;
                    if (productCount > 0) {
                        purchseCountMessage = shopName + " " + String.format("총 %d건의 상품이 등록되었습니다.", productCount);
                    }
                    else {
                        purchseCountMessage = shopName + "에 " + "신규 등록된 상품이 없습니다.";
                    }
                    String shippingCountMessage = shippingCount > 0
                            ? purchseCountMessage + String.format("\n총 %d건의 운송장번호가 등록되었습니다.", shippingCount)
                            : purchseCountMessage;
                    ShoppingDiaryUtils.clearNotification(32);
                    mGatheringStatus = GatheringStatus.RESULT;
                    mImgStatus.setImageResource(R.drawable.bg_shop_process_complete);
                    initialGatheringStatus();
                    ShoppingDiaryUtils.clearNotification(33);
                    // Must be set before showCompleteLayout so that allBottomGone really hides the
                    // status panel.
                    callAllBottomGone = true;
                    showCompleteLayout(shippingCountMessage, productCount);
                    mPinLayout[0].setBackgroundResource(R.drawable.bg_shoda_circle_complete);
                    mPinLayout[1].setBackgroundResource(R.drawable.bg_shoda_circle_complete);
                    mPinLayout[2].setBackgroundResource(R.drawable.bg_shoda_circle_complete);
                    mPinLayout[3].setBackgroundResource(R.drawable.bg_shoda_circle_complete);
                    mPinDot[0].setImageResource(R.drawable.ic_check_white);
                    mPinDot[1].setImageResource(R.drawable.ic_check_white);
                    mPinDot[2].setImageResource(R.drawable.ic_check_white);
                    mPinDot[3].setImageResource(R.drawable.ic_check_white);
                    mPinDot[0].setVisibility(View.VISIBLE);
                    mPinDot[1].setVisibility(View.VISIBLE);
                    mPinDot[2].setVisibility(View.VISIBLE);
                    mPinDot[3].setVisibility(View.VISIBLE);
                    ShoppingDiaryUtils.clearNotification(34);
                    // Clears this shop's gathering flag, refreshes the purchase list and resets
                    // the per-shop preference counter to 0. reportType 2 makes a later report go
                    // out as a data error.
                    ShoppingDiaryManager.setGatheringState(ShopDiaryProcessActivity.this, loginInfo.getShopDiaryCompany().getCode(), false);
                    ShoppingDiaryUtils.clearNotification(35);
                    FragmentShopDiaryList.getPurchaseList();
                    preferences.putInt(loginInfo.getShopDiaryCompany().getCode(), 0);
                    reportType = 2;
                    break;
                }
                // Gathering status changed
                case 1024: {
                    GatheringStatus newStatus = getGatheringStatus();
                    if (oldStatus == newStatus) {
                        return;
                    }
                    oldStatus = newStatus;
                    // Each status gets a report type and a status line. RETRY shares 2 with
                    // GATHERING, and 5 is never assigned. A status with no branch here keeps type
                    // 0 and an empty line, and so gets the logging-in display.
                    if (newStatus == GatheringStatus.LOGIN) {
                        finalReportType = 0;
                        message = shopName + " 로그인 중...\r\n" + "최대 1분 정도 시간이 소요될 수 있습니다.";
                    }
                    else if (newStatus == GatheringStatus.LOGIN_SUCCESS) {
                        finalReportType = 1;
                        message = shopName + " 로그인 성공";
                    }
                    else if (newStatus == GatheringStatus.GATHERING) {
                        finalReportType = 2;
                        message = shopName + " 상품/배송 정보 조회 중...\r\n(최근 1개월)";
                    }
                    else if (newStatus == GatheringStatus.GATHERING_COMPLETE) {
                        finalReportType = 3;
                        message = "";
                    }
                    else if (newStatus == GatheringStatus.LOGOUT) {
                        finalReportType = 4;
                        message = "안전하게~ 로그아웃 중!";
                    }
                    else if (newStatus == GatheringStatus.LOGIN_FAIL) {
                        finalReportType = 6;
                        message = "아이디 또는 비번을 잘못 입력하였어요!";
                    }
                    else if (newStatus == GatheringStatus.ERROR) {
                        finalReportType = 8;
                        message = "신고해 주시면 빠른 시간 안에\r\n수정 하도록 노력하겠습니다.";

                    }
                    else if (newStatus == GatheringStatus.TIMEOUT) {
                        finalReportType = 7;
                        message = "서버가 응답하지 않습니다.\r\n잠시 후 다시 시도하세요.";
                    }
                    else if (newStatus == GatheringStatus.RETRY) {
                        finalReportType = 2;
                        message = "재시도 중입니다...";
                    }
                    else if (newStatus == GatheringStatus.REQUEST_PINCODE) {
                        finalReportType = 9;
                        message = "쿠팡의 이중인증 정책으로 인해\n로그인 시 인증이 필요합니다.";
                    }
                    else if (newStatus == GatheringStatus.REQUEST_PROMOTION) {
                        finalReportType = 10;
                        message = "";
                    }
                    else if (newStatus == GatheringStatus.LOGIN_FAILED_WITH_COOKIE) {
                        finalReportType = 11;
                        message = "계정의 로그인 세션이 만료되었습니다.\n계정 해제 후 다시 로그인 시도 해주세요!";
                    }
                    else if (newStatus == GatheringStatus.LOGIN_FAIL_WITH_DATA) {
                        finalReportType = 12;
                        message = "아이디 또는 비번을 잘못 입력하였어요!";
                    }
                    setStatusMessage(message);
                    // Once the agent reports a successful login, any open login screen is flagged
                    // to finish itself.
                    if (getLoginStatus() == LoginStatus.SUCCESS) {
                        if (NewLoginActivity.isExist) {
                            NewLoginActivity.isFinish = true;
                        }
                        if (ShopDiarySNSLoginActivity.isExist) {
                            ShopDiarySNSLoginActivity.isFinish = true;
                        }
                    }
                    reportType = finalReportType;
                    // Default texts for the login-failed panel; case 12 can replace all three with
                    // values from the message.
                    String btnMsg = "모바일 웹 로그인 테스트";
                    String causeMsg = "\n빠르게 처리해 드리겠습니다!";
                    String errorMsg = "모바일 웹에서 로그인 성공 여부를 확인한 다음\n재시도 하는 것이 좋을 것 같습니다.";
                    // Cases 0 to 4 only move the progress display; 6 to 12 show a result panel or
                    // leave the screen.
                    switch (reportType) {
                        // Logging in: no check marks and the first circle filled and blinking.
                        case 0: {
                            mPinDot[0].setVisibility(View.GONE);
                            mPinDot[1].setVisibility(View.GONE);
                            mPinDot[2].setVisibility(View.GONE);
                            mPinDot[3].setVisibility(View.GONE);
                            mImgStatus.setImageResource(R.drawable.bg_shop_process_login);
                            mPinLayout[0].startAnimation(myFadeInAnimation);
                            mPinLayout[0].setBackgroundResource(R.drawable.bg_shoda_circle_complete);
                            mPinLayout[1].clearAnimation();
                            mPinLayout[2].clearAnimation();
                            mPinLayout[3].clearAnimation();

                            break;
                        }
                        // Login succeeded: first circle filled, no check marks and no animation.
                        case 1: {
                            mImgStatus.setImageResource(R.drawable.bg_shop_process_login);
                            initialGatheringStatus();
                            mPinDot[0].setVisibility(View.GONE);
                            mPinDot[1].setVisibility(View.GONE);
                            mPinDot[2].setVisibility(View.GONE);
                            mPinDot[3].setVisibility(View.GONE);
                            mPinLayout[0].setBackgroundResource(R.drawable.bg_shoda_circle_complete);
                            break;
                        }
                        // Gathering or retrying: step one checked and circle two blinking.
                        case 2: {
                            mImgStatus.setImageResource(R.drawable.bg_shop_process_gathering);
                            initialGatheringStatus();
                            mPinDot[0].setImageResource(R.drawable.ic_check_white);
                            mPinDot[0].setVisibility(View.VISIBLE);
                            mPinDot[1].setVisibility(View.GONE);
                            mPinDot[2].setVisibility(View.GONE);
                            mPinDot[3].setVisibility(View.GONE);
                            mPinLayout[0].setBackgroundResource(R.drawable.bg_shoda_circle_complete);
                            mPinLayout[1].setBackgroundResource(R.drawable.bg_shoda_circle_complete);
                            mPinLayout[1].startAnimation(myFadeInAnimation);
                            break;
                        }
                        // Gathering complete: the first two steps checked, nothing blinking.
                        case 3: {
                            mImgStatus.setImageResource(R.drawable.bg_shop_process_gathering);
                            initialGatheringStatus();
                            mPinDot[0].setImageResource(R.drawable.ic_check_white);
                            mPinDot[0].setVisibility(View.VISIBLE);
                            mPinDot[1].setImageResource(R.drawable.ic_check_white);
                            mPinDot[1].setVisibility(View.VISIBLE);
                            mPinDot[2].setVisibility(View.GONE);
                            mPinDot[3].setVisibility(View.GONE);
                            mPinLayout[0].setBackgroundResource(R.drawable.bg_shoda_circle_complete);
                            mPinLayout[1].setBackgroundResource(R.drawable.bg_shoda_circle_complete);
                            break;
                        }
                        // Logging out: three steps checked and circle three blinking.
                        case 4: {
                            mImgStatus.setImageResource(R.drawable.bg_shop_process_logout);
                            initialGatheringStatus();
                            mPinDot[0].setImageResource(R.drawable.ic_check_white);
                            mPinDot[0].setVisibility(View.VISIBLE);
                            mPinDot[1].setImageResource(R.drawable.ic_check_white);
                            mPinDot[1].setVisibility(View.VISIBLE);
                            mPinDot[2].setImageResource(R.drawable.ic_check_white);
                            mPinDot[2].setVisibility(View.VISIBLE);
                            mPinDot[3].setVisibility(View.GONE);
                            mPinLayout[0].setBackgroundResource(R.drawable.bg_shoda_circle_complete);
                            mPinLayout[1].setBackgroundResource(R.drawable.bg_shoda_circle_complete);
                            mPinLayout[2].setBackgroundResource(R.drawable.bg_shoda_circle_complete);
                            mPinLayout[2].startAnimation(myFadeInAnimation);
                            break;
                        }
                        // Login failure: shows the failed panel with the default texts, resets the
                        // shop's preference counter, shows the guide bubble except for shop code
                        // "15", and opens the masked id and password dialog unless the activity is
                        // finishing or destroyed. Step one is then marked with a cross.
                        case 6: {
                            callAllBottomGone = true;
                            showLoginFailed(errorMsg, causeMsg, btnMsg);
                            preferences.putInt(loginInfo.getShopDiaryCompany().getCode(), 0);
                            mImgStatus.setImageResource(R.drawable.bg_shop_process_login_fail_again);
                            if (!loginInfo.getShopDiaryCompany().getCode().equals("15")) {
                                autoHideGuideBubble();
                            }
                            if (!isFinishing() && !isDestroyed()) {
                                ButtonPanelBinding buttonPanel = DataBindingUtil.inflate(LayoutInflater.from(ShopDiaryProcessActivity.this),
                                        R.layout.layout_account_check_dialog, null, false);
                                buttonPanel.titleText.setText("아이디 : " + loginInfo.getId());
                                String psw = loginInfo.getPassword();
                                String otp = "";
                                for (int i = 0; i < psw.length(); i++) {
                                    otp += "*";
                                }
                                buttonPanel.valueText.setText("비밀번호 : " + otp);
                                // Tapping the dialog's button replaces the asterisks with the
                                // stored password, as in showPasswordConfirmPopup.
                                buttonPanel.button.setOnClickListener(v -> buttonPanel.valueText.setText("비밀번호 : " + psw));
                                AlertDialog.Builder builder = new AlertDialog.Builder(ShopDiaryProcessActivity.this);
                                builder.setView(buttonPanel.getRoot());
                                builder.setPositiveButton("확인", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface d, int which) {
                                    }
                                });
                                AlertDialog accountDialog = builder.create();
                                accountDialog.show();
                                TextView messageView = accountDialog.findViewById(android.R.id.button1);
                                if (messageView != null) {
                                    messageView.setTypeface(CommonFunction.Companion.getFontNomal(ShopDiaryProcessActivity.this));
                                }
                            }
                            initialGatheringStatus();
                            mPinDot[0].setImageResource(R.drawable.ic_close_white);
                            mPinDot[0].setVisibility(View.VISIBLE);
                            mPinDot[1].setVisibility(View.GONE);
                            mPinDot[2].setVisibility(View.GONE);
                            mPinDot[3].setVisibility(View.GONE);
                            mPinLayout[0].setBackgroundResource(R.drawable.bg_shoda_circle_error);
                            break;
                        }
                        // Timeout and error (case 8 below) differ only in panel text: step one is
                        // checked and step two gets a cross.
                        case 7: {
                            mImgStatus.setImageResource(R.drawable.bg_shop_process_error);
                            callAllBottomGone = true;
                            showGatheringFailed(true);
                            initialGatheringStatus();
                            mPinLayout[0].setBackgroundResource(R.drawable.bg_shoda_circle_complete);
                            mPinLayout[1].setBackgroundResource(R.drawable.bg_shoda_circle_error);
                            mPinDot[0].setImageResource(R.drawable.ic_check_white);
                            mPinDot[0].setVisibility(View.VISIBLE);
                            mPinDot[1].setImageResource(R.drawable.ic_close_white);
                            mPinDot[1].setVisibility(View.VISIBLE);
                            mPinDot[2].setVisibility(View.GONE);
                            mPinDot[3].setVisibility(View.GONE);
                            autoHideGuideBubble();
                            break;
                        }
                        case 8: {
                            mImgStatus.setImageResource(R.drawable.bg_shop_process_error);
                            callAllBottomGone = true;
                            showGatheringFailed(false);
                            initialGatheringStatus();
                            mPinLayout[0].setBackgroundResource(R.drawable.bg_shoda_circle_complete);
                            mPinLayout[1].setBackgroundResource(R.drawable.bg_shoda_circle_error);
                            mPinDot[0].setImageResource(R.drawable.ic_check_white);
                            mPinDot[0].setVisibility(View.VISIBLE);
                            mPinDot[1].setImageResource(R.drawable.ic_close_white);
                            mPinDot[1].setVisibility(View.VISIBLE);
                            mPinDot[2].setVisibility(View.GONE);
                            mPinDot[3].setVisibility(View.GONE);
                            autoHideGuideBubble();
                            break;
                        }
                        // Pin code required: showPinCode builds the panel, and step one is marked
                        // failed.
                        case 9: {
                            callAllBottomGone = true;
                            showPinCode();
                            mImgStatus.setImageResource(R.drawable.bg_shop_process_login_fail_again);
                            initialGatheringStatus();
                            mPinDot[0].setImageResource(R.drawable.ic_close_white);
                            mPinDot[0].setVisibility(View.VISIBLE);
                            mPinDot[1].setVisibility(View.GONE);
                            mPinDot[2].setVisibility(View.GONE);
                            mPinDot[3].setVisibility(View.GONE);
                            mPinLayout[0].setBackgroundResource(R.drawable.bg_shoda_circle_error);
                            break;
                        }
                        // Promotion request: when its data is incomplete, showPromotionView marks
                        // LOGIN_FAIL and posts 1024, which returns here as case 6.
                        case 10:
                            callAllBottomGone = true;
                            showPromotionView();
                            mImgStatus.setImageResource(R.drawable.bg_shop_process_login_fail_again);
                            initialGatheringStatus();
                            mPinDot[0].setImageResource(R.drawable.ic_close_white);
                            mPinDot[0].setVisibility(View.VISIBLE);
                            mPinDot[1].setVisibility(View.GONE);
                            mPinDot[2].setVisibility(View.GONE);
                            mPinDot[3].setVisibility(View.GONE);
                            mPinLayout[0].setBackgroundResource(R.drawable.bg_shoda_circle_error);
                            break;
                        case 11: {
                            // Saved session cookie expired: clear it and go back to the login screen
                            ShoppingDiaryPreference pref = new ShoppingDiaryPreference(ShopDiaryProcessActivity.this);
                            pref.put("CM_SHOP_DIARY_COOKIE_" + loginInfo.getShopDiaryCompany().getCode(), "");
                            Intent i = new Intent(ShopDiaryProcessActivity.this, NewLoginActivity.class);
                            String logincompany = ShoppingDiaryUtils.shopDiaryCompanyToJson(loginInfo.getShopDiaryCompany());
                            i.putExtra("type", "modify");
                            i.putExtra("id", loginInfo.getId());
                            i.putExtra("pw", loginInfo.getPassword());
                            i.putExtra("isEventUser", mIsEventUser);
                            i.putExtra("shopDiaryCompany", logincompany);
                            i.putExtra("iscapcha", false);
                            startActivity(i);
                            finish();
                            break;
                        }
                        // msg.obj is a JSON string. The keys are read in order, so if one is
                        // missing or the string does not parse, earlier values stay replaced, the
                        // later ones keep their defaults, and jsonKey stays "". Key "st_wrongInfo"
                        // also opens the password check dialog before the failed panel is shown.
                        case 12: {
                            String data = (String) msg.obj;
                            String jsonKey = "";
                            try {
                                JSONObject jsonObject = new JSONObject(data);
                                errorMsg = jsonObject.getString("message");
                                causeMsg = jsonObject.getString("causeMessage");
                                btnMsg = jsonObject.getString("btnText");
                                jsonKey = jsonObject.getString("key");
                            }
                            catch (JSONException e) {
                                e.printStackTrace();
                            }
                            if (jsonKey.equals("st_wrongInfo")) {
                                showPasswordConfirmPopup();
                            }
                            callAllBottomGone = true;
                            showLoginFailed(errorMsg, causeMsg, btnMsg);
                            preferences.putInt(loginInfo.getShopDiaryCompany().getCode(), 0);
                            mImgStatus.setImageResource(R.drawable.bg_shop_process_login_fail_again);
                            if (!loginInfo.getShopDiaryCompany().getCode().equals("15")) {
                                autoHideGuideBubble();
                            }
                            initialGatheringStatus();
                            mPinDot[0].setImageResource(R.drawable.ic_close_white);
                            mPinDot[0].setVisibility(View.VISIBLE);
                            mPinDot[1].setVisibility(View.GONE);
                            mPinDot[2].setVisibility(View.GONE);
                            mPinDot[3].setVisibility(View.GONE);
                            mPinLayout[0].setBackgroundResource(R.drawable.bg_shoda_circle_error);
                            break;
                        }
                    }
                    break;
                }
                // msg.obj carries the captcha URL and an empty or null one is ignored; the
                // bundle's "msg" string, "" when absent, is passed on to Alert_Capcha.
                case 1025: {
                    if (TextUtils.isEmpty((String) msg.obj)) {
                        return;
                    }
                    String fcookie = msg.getData().getString("msg", "");
                    ShopDiaryProcessActivity.this.Alert_Capcha(ShopDiaryProcessActivity.this, (String) msg.obj, fcookie);
                    break;
                }
                case 1026:
                    showCaptchaAlert();
                    break;
                // Shows msg.obj as a notice when it is a String and the activity is not finishing;
                // other payloads are ignored.
                case 1028: {
                    Object data = msg.obj;
                    if (data instanceof String) {
                        String content = (String) data;
                        if (!isFinishing()) {
                            AlertDialog.Builder building = new AlertDialog.Builder(ShopDiaryProcessActivity.this);
                            building.setTitle("알림");
                            building.setMessage(content);
                            building.setPositiveButton("확인", (dialog, which) -> dialog.dismiss());
                            building.show();
                        }
                    }
                    break;
                }
                // Codes 1029, 1030 and 1031 check the payload type before acting, so a payload of
                // the wrong type is dropped silently.
                case 1029: {
                    Object data = msg.obj;
                    if (data instanceof WebView) {
                        ShopDiaryProcessActivity.this.Alert_Capcha(ShopDiaryProcessActivity.this, (WebView) data);
                    }
                    break;
                }
                case 1030: {
                    Object data = msg.obj;
                    if (data instanceof ShoppingDiaryAgent.CaptchaData) {
                        showCaptcha((ShoppingDiaryAgent.CaptchaData) data);
                    }
                    break;
                }
                case 1031: {
                    Object data = msg.obj;
                    if (data instanceof ShoppingDiaryAgent.CaptchaData) {
                        refreshCaptcha((ShoppingDiaryAgent.CaptchaData) data);
                    }
                    break;
                }
                // Opens HangrooCustomerPopup with the shop code and the login id.
                case 1032: {
                    Intent i = new Intent(ShopDiaryProcessActivity.this, HangrooCustomerPopup.class);
                    i.putExtra("shopCode", loginInfo.getShopDiaryCompany().getCode());
                    i.putExtra("shopLoginId", loginInfo.getId());
                    ShopDiaryProcessActivity.this.startActivity(i);
                    break;
                }
            }
        }
    };
}
