/*
 * Shows the shop connection picker: which shops are linked, which are favourites, which are newly
 * supported, and which can still be linked, with a notice banner and promotion banners. On each
 * resume, makeShopList fetches the shop list, shop status and SNS info in parallel. If those
 * succeed, makeList sorts the shops into five list fields, and setUpView binds each list to its
 * own adapter. Those list objects are never replaced, only cleared and refilled, so a later
 * makeList plus notifyAllAdapter refreshes the screen without rebinding. A single click listener
 * sends every shop tap to a login, modify, gathering or disconnect flow, most of them started with
 * request code 100. Every Rx subscription stored in a field is disposed in onDestroy.
 */
package com.melmero.shopping.ui;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.SnapHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.melmero.commonlibrary.CommonFunction;
import com.melmero.commonlibrary.EventConfig;
import com.melmero.commonlibrary.HangrooConfig;
import com.melmero.commonlibrary.RemoteConfigUtil;
import com.melmero.commonlibrary.WebLinksConfig;
import com.melmero.commonlibrary.common.CommonRxBus;
import com.melmero.commonlibrary.common.CommonRxEvent;
import com.melmero.commons.shopping.model.ShopDiaryCompany;
import com.melmero.log.SLog;
import com.melmero.shopping.R;
import com.melmero.shopping.ShoppingDiaryManager;
import com.melmero.shopping.chameleon.utils.ChameleonApiHelper;
import com.melmero.shopping.commons.AppPreferences;
import com.melmero.shopping.commons.EventBoxTextComparator;
import com.melmero.shopping.commons.ShoppingDiaryUtils;
import com.melmero.shopping.data.ShoppingDiaryDataRepository;
import com.melmero.shopping.data.ShoppingDiaryInformationRepository;
import com.melmero.shopping.domain.usecase.ShoppingDiaryInformationUseCase;
import com.melmero.shopping.model.LoginInfo;
import com.melmero.shopping.model.PromotionModel;
import com.melmero.shopping.model.ShoppingDiaryStatus;
import com.melmero.shopping.resolver.ShoppingCoreInfoWrapper;
import com.melmero.shopping.safelogin.PartnerInfo;
import com.melmero.shopping.safelogin.SafeLoginManager;
import com.melmero.shopping.safelogin.util.SafeLoginUtils;
import com.melmero.shopping.utils.ShoppingDiaryApi;

import app.dashboard.BaseShopAdapter;
import app.dashboard.ShopListAdapterFactory;
import app.db.AccountDBAdapter;
import app.binding.InformBinding;
import app.binding.ListScreenBinding;
import app.shopping.helpers.MakeshopAuth;
import helper.SpacingItemDecoration;
import helpers.ShopListSnapHelper;
import listener.LoginResultListener;
import device.DeviceInfoHelper2;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The base class supplies setToolbar and setMyActionBar, which onCreate calls after
 * setSupportActionBar.
 */
public class NewShopDiaryLoginChoice extends BaseActionBarActivity {

    private String TAG = getClass().getSimpleName();
    /**
     * Toggled by tapping topDescriptionText and passed to the logged-in adapter. It is reset to
     * false on every onResume, and again when a disconnect leaves the logged-in list empty.
     */
    private boolean mIsEditMode;
    /**
     * Read from the SHOPPING_DIARY_TERM preference only in onCreate. It gates the agreement
     * dialog, the tutorial launch in makeShopList, and the make-shop dialog.
     */
    private boolean mIsAgree;
    /**
     * True from onCreate until the end of the first onResume, so only the first makeShopList call
     * after creation passes isResume as false.
     */
    private boolean mOnCreate;
    /**
     * Captured in onCreateOptionsMenu, which can run after onResume's security callback. That is
     * why every use of it checks for null first.
     */
    private Menu menu;

    /**
     * Built from the shop map values on each successful fetch, with the auto-login flag taken from
     * the account DB. It stays null until the first success, so makeList must not run before
     * makeShopList has filled it.
     */
    private List<ShopDiaryCompany> shopDiaryCompanies;
    /**
     * The five lists below are final-in-practice objects that the adapters hold directly. makeList
     * clears and refills them, so they must never be reassigned, or the adapters would keep
     * showing the old list.
     */
    private List<ShopDiaryCompany> shopDiaryTotalShopCompanies = new ArrayList<>();
    private List<ShopDiaryCompany> shopDiaryTotalPatShopCompanies = new ArrayList<>();
    private List<ShopDiaryCompany> mLoggedInShopCompanyList = new ArrayList<>();
    private List<ShopDiaryCompany> mFavoriteShopCompanyList = new ArrayList<>();
    private List<ShopDiaryCompany> mNewSupportShopCompanyList = new ArrayList<>();

    /**
     * Each adapter is recreated in setUpView. notifyAllAdapter dereferences all five without
     * checks, so it may only run after setUpView has completed at least once.
     */
    private BaseShopAdapter mTotalShopAdapter;
    private BaseShopAdapter mPetShopAdapter;
    private BaseShopAdapter mLoggedInAdapter;
    private BaseShopAdapter mFavoriteAdapter;
    private BaseShopAdapter mNewSupportAdapter;
    private BaseShopAdapter mSmartSupportAdapter;

    private ListScreenBinding mActivityNewChoiceBinding;
    /**
     * Comes from the "shopCode" intent extra or from a SetBannerData event. It is handed to the
     * logged-in adapter, and onResume uses it to hide the banner once that shop has no
     * failed-login flag.
     */
    private String promotionShopCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        AppPreferences appPreferences = new AppPreferences(this);
        // Defaults to false, so a device that never stored the flag is treated as not having
        // agreed and gets the agreement dialog.
        this.mIsAgree = appPreferences.getBoolean("SHOPPING_DIARY_TERM", false);

        mOnCreate = true;
        // Runs before the layout is set. The dialog it shows only needs the activity as its window
        // owner, not the bound views.
        setShoppingDiaryTermCheck();
        // Safe login is prepared only when the feature is enabled and the device has passed the
        // security check. The SafeLoginManager singleton is created only if checkSafeApplication
        // reports true. The callback does nothing and returns false.
        if (ShoppingDiaryManager.getInstance().isSafeLoginEnabled(this) && ShoppingDiaryUtils.isSecurityDeviceChecked(this)) {
            boolean loadingSafeConnect = SafeLoginManager.checkSafeApplication(this, new Handler.Callback() {
                @Override
                public boolean handleMessage(Message msg) {
                    return false;
                }
            });
            if (loadingSafeConnect) {
                SafeLoginManager.getInstance(getApplicationContext());
            }
        }

        // Every mActivityNewChoiceBinding and findViewById access below depends on this layout
        // already being set.
        mActivityNewChoiceBinding = DataBindingUtil.setContentView(this, R.layout.activity_new_choice);

        // Must follow setContentView because it looks up footer_txt and attaches spans to its
        // existing text.
        setFooterView();

        // Every section starts visible. hideList later collapses the sections whose lists turn out
        // to be empty after data arrives.
        mActivityNewChoiceBinding.linearOne.setVisibility(View.VISIBLE);
        mActivityNewChoiceBinding.linearFour.setVisibility(View.VISIBLE);
        mActivityNewChoiceBinding.actionLayout.setVisibility(View.VISIBLE);
        mActivityNewChoiceBinding.linearTwo.setVisibility(View.VISIBLE);
        mActivityNewChoiceBinding.linearThree.setVisibility(View.VISIBLE);
        mActivityNewChoiceBinding.footerLayout.setVisibility(View.VISIBLE);
        mActivityNewChoiceBinding.headerLayout.setVisibility(View.VISIBLE);

        mActivityNewChoiceBinding.loadingFrame.setVisibility(View.GONE);

        // All four extras may be absent. setEclubBanner only fills the banner when shop name,
        // comment and point are all non-empty.
        promotionShopCode = getIntent().getStringExtra("shopCode");
        String shopName = getIntent().getStringExtra("shopName");
        String comment = getIntent().getStringExtra("comment");
        String point = getIntent().getStringExtra("point");

        // When no shop code came with the intent, a CheckBannerData event is published. Another
        // component can answer it with SetBannerData, which the subscription below handles.
        if (!TextUtils.isEmpty(promotionShopCode))
            setEclubBanner(shopName, comment, point);
        else
            CommonRxBus.INSTANCE.publish(new CommonRxEvent.CheckBannerData());

        // Events with an empty shop code are ignored. A valid event replaces promotionShopCode and
        // refills the banner on the main thread. The subscription lives until onDestroy.
        mIsPromotionShopDisposable = CommonRxBus
                .listen(CommonRxEvent.SetBannerData.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    if (TextUtils.isEmpty(data.getShopCode()))
                        return;
                    promotionShopCode = data.getShopCode();
                    setEclubBanner(data.getShopName(), data.getComment(), data.getPoint());
                }, Throwable::printStackTrace);

        // LinearSnapHelper is attached to the horizontal logged-in and favourite lists, and
        // ShopListSnapHelper to recyclerThree and recyclerFour.
        SnapHelper snapHelper = new LinearSnapHelper();
        SnapHelper shopSnapHelper = new ShopListSnapHelper();
        snapHelper.attachToRecyclerView(mActivityNewChoiceBinding.recyclerTwo);
        snapHelper.attachToRecyclerView(mActivityNewChoiceBinding.itemRecycler);

        shopSnapHelper.attachToRecyclerView(mActivityNewChoiceBinding.recyclerThree);
        shopSnapHelper.attachToRecyclerView(mActivityNewChoiceBinding.recyclerFour);


        // Switches between normal mode (edit label, normal weight, iconTwo hidden) and edit mode
        // (done label, bold, iconTwo shown). It then pushes the mode to mLoggedInAdapter, which
        // exists only after setUpView has run.
        mActivityNewChoiceBinding.topDescriptionText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mIsEditMode) {
                    mIsEditMode = false;
                    mActivityNewChoiceBinding.iconTwo.setVisibility(View.GONE);
                    mActivityNewChoiceBinding.topDescriptionText.setText("정보수정");
                    mActivityNewChoiceBinding.topDescriptionText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                } else {
                    mIsEditMode = true;
                    mActivityNewChoiceBinding.iconTwo.setVisibility(View.VISIBLE);
                    mActivityNewChoiceBinding.topDescriptionText.setText("완료");
                    mActivityNewChoiceBinding.topDescriptionText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                }
                mLoggedInAdapter.setEditMode(mIsEditMode);
            }
        });

        // Opens the notice page URL from WebLinksConfig in ShoppingWebActivity, with an action bar
        // and a fixed title.
        RelativeLayout noticeLayout = (RelativeLayout) findViewById(R.id.shopping_notice_layout);
        noticeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(NewShopDiaryLoginChoice.this, ShoppingWebActivity.class);
                String url = WebLinksConfig.Companion.getInstance().getShoppingDiaryNoticeUrl();
                intent.putExtra("url", url);
                intent.putExtra("actionbar", true);
                intent.putExtra("title", "쇼핑다이어리 공지사항");
                startActivity(intent);
            }
        });

        // Stays hidden unless the notice response yields a non-empty message title.
        noticeLayout.setVisibility(View.GONE);
        // The last seen notice version is sent to the server and also compared with the version in
        // the response, so unchanged notices are served from preferences.
        String lastNoticeVer = appPreferences.getString("SHOPDIARY_NOTICE_VERSION", "");
        mShoppingDiaryNoticeDisposable = new ShoppingDiaryDataRepository().getShodaNotice(lastNoticeVer)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(notice -> {
                    // The response is JSON with "version" and "data". If the version matches the
                    // cached one, the cached data string is used. Otherwise the new version and
                    // data are stored before use. A parse failure on these two lines escapes the
                    // try below and reaches the error consumer, which also hides the notice.
                    JSONObject obj = new JSONObject(notice);
                    String version = obj.getString("version");

                    String lastNotice = null;
                    if (TextUtils.equals(lastNoticeVer, version)) {
                        lastNotice = appPreferences.getString("SHOPDIARY_NOTICE_DATA", "");
                        SLog.d(TAG, "lastNotice : " + lastNotice);
                    } else {
                        appPreferences.putString("SHOPDIARY_NOTICE_VERSION", version);
                        lastNotice = obj.getString("data");
                        appPreferences.putString("SHOPDIARY_NOTICE_DATA", lastNotice);
                        SLog.d(TAG, "getData : " + lastNotice);
                    }

                    try {
                        // The data string is itself JSON containing last_notice.MSGTLT. An empty
                        // title is turned into a JSONException on purpose, so it shares the same
                        // hide path as a missing field.
                        JSONObject tempObj = new JSONObject(lastNotice);
                        JSONObject lastNoticeObj = tempObj.getJSONObject("last_notice");
                        String lastNoticeMsg = lastNoticeObj.getString("MSGTLT");
                        if (TextUtils.isEmpty(lastNoticeMsg)) {
                            throw new JSONException("MSGTLT is empty");
                        }
                        noticeLayout.setVisibility(View.VISIBLE);
                        ((TextView) findViewById(R.id.shopping_latest_notice)).setText(lastNoticeMsg);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        noticeLayout.setVisibility(View.GONE);
                    }
                }, error -> {
                    error.printStackTrace();
                    noticeLayout.setVisibility(View.GONE);
                });

        myToolbar = (Toolbar) findViewById(R.id.toolbar);
        setToolbar(myToolbar);
        setSupportActionBar(myToolbar);
        setMyActionBar(getSupportActionBar());

        // An empty listener still makes the view clickable. While frameTwo is shown as the loading
        // overlay, it therefore consumes taps meant for the lists beneath it.
        mActivityNewChoiceBinding.frameTwo.setOnClickListener(v -> {

        });

        // The security bubble viewFour is shown only when the device passed the security check and
        // the stored status is "N". onResume re-evaluates this after querying the service.
        if (ShoppingDiaryUtils.isSecurityDeviceChecked(this)) {
            String safeConnect = ShoppingDiaryUtils.getSecurityStatus(this);
            if (TextUtils.equals("N", safeConnect)) {
                mActivityNewChoiceBinding.viewFour.setVisibility(View.VISIBLE);
            } else {
                mActivityNewChoiceBinding.viewFour.setVisibility(View.GONE);
            }
        } else {
            mActivityNewChoiceBinding.viewFour.setVisibility(View.GONE);
        }
    }

    private Toolbar myToolbar;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Kept so that onResume's asynchronous service check can update the security icon later.
        this.menu = menu;
        getMenuInflater().inflate(R.menu.shop_menu_new_login_choice, menu);

        // The security item is hidden on unchecked devices. Otherwise its icon is on only for
        // status "Y", and any other status shows it off.
        if (!ShoppingDiaryUtils.isSecurityDeviceChecked(this)) {
            menu.findItem(R.id.security).setVisible(false);
        } else {
            String safeConnect = ShoppingDiaryUtils.getSecurityStatus(this);
            if (TextUtils.equals("Y", safeConnect)) {
                menu.findItem(R.id.security).setIcon(R.drawable.ic_security_on);
            } else {
                menu.findItem(R.id.security).setIcon(R.drawable.ic_security_off);
            }
        }

        return true;
    }

    private Disposable mShoppingDiaryNoticeDisposable;
    private Disposable mIsPromotionUserDisposable;
    private Disposable mDisposable;
    private Disposable mIsPromotionShopDisposable;
    private Disposable disconnectShopDisposable;
    private boolean mAlreadyShowMakeShopDialog;

    @Override
    protected void onDestroy() {
        // The activity unregisters from ShoppingDiaryManager first. Each non-null,
        // not-yet-disposed subscription is then disposed, so no callback touches the destroyed
        // views.
        ShoppingDiaryManager.removeActivity(this);
        mOnCreate = false;
        super.onDestroy();

        if (mShoppingDiaryNoticeDisposable != null && !mShoppingDiaryNoticeDisposable.isDisposed()) {
            mShoppingDiaryNoticeDisposable.dispose();
        }
        if (mIsPromotionUserDisposable != null && !mIsPromotionUserDisposable.isDisposed()) {
            mIsPromotionUserDisposable.dispose();
        }
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
        if (mIsPromotionShopDisposable != null && !mIsPromotionShopDisposable.isDisposed()) {
            mIsPromotionShopDisposable.dispose();
        }
        if (disconnectShopDisposable != null && !disconnectShopDisposable.isDisposed()) {
            disconnectShopDisposable.dispose();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home closes the screen. For the security item, the route depends on the stored status:
        // "Y" opens the disconnect screen, "I" starts PIN setting, and any other value opens the
        // connect screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
        } else if (item.getItemId() == R.id.security) {

            String safeConnect = ShoppingDiaryUtils.getSecurityStatus(this);
            if (TextUtils.equals("Y", safeConnect)) {
                Intent intent = new Intent(NewShopDiaryLoginChoice.this, ShopDiarySecurityDisConnect.class);
                startActivity(intent);

            } else if (TextUtils.equals("I", safeConnect)) {

                // The PIN-setting callback reports its outcome in msg.arg1. Value 0 offers to set
                // a PIN through an external intent. Values 3 and 4 offer to install the app from
                // the store. All three also offer cancellation through
                // ShopDiarySecurityDisConnect. Other values show nothing.
                SafeLoginManager.startPinSetting(this, new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message msg) {
                        if (msg.arg1 == 0) {

                            if (SafeLoginManager.isLogcat) {
                                Log.d("TAG", "쇼핑몰 불러오기 에서 핀세팅 호출!!!");
                            }
                            String message = "안심연결(유료) 서비스에 가입하셨습니다.\n(" + ShoppingDiaryUtils.getSecurityJoinDate(NewShopDiaryLoginChoice.this) + "가입)" +
                                    "\n\n전화번호 안심로그인 앱을 설치하셔야 안심연결 기능을 이용하실 수 있습니다. \n" +
                                    "지금 앱을 설치하시겠습니까?";

                            new AlertDialog.Builder(NewShopDiaryLoginChoice.this)
                                    .setMessage(message)
                                    .setPositiveButton("핀세팅하기", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int whichButton) {
                                            // Request code 512 is matched in onActivityResult. A
                                            // "success" result there marks security as used and
                                            // reloads the list.
                                            Intent intent = new Intent("com.VeltaVio.safecon.SET_PIN");
                                            startActivityForResult(intent, 512);
                                        }
                                    })
                                    .setNegativeButton("해지하기", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int whichButton) {
                                            Intent intent = new Intent(NewShopDiaryLoginChoice.this, ShopDiarySecurityDisConnect.class);
                                            startActivity(intent);
                                        }
                                    })
                                    .setNeutralButton(android.R.string.cancel, null)
                                    .create().show();
                        } else if (msg.arg1 == 3) {

                            String message = "안심연결(유료) 서비스에 가입하셨습니다.\n(" + ShoppingDiaryUtils.getSecurityJoinDate(NewShopDiaryLoginChoice.this) + "가입)" +
                                    "\n\n전화번호 안심로그인 앱을 설치하셔야 안심연결 기능을 이용하실 수 있습니다. \n" +
                                    "지금 앱을 설치하시겠습니까?";

                            new AlertDialog.Builder(NewShopDiaryLoginChoice.this)
                                    .setMessage(message)
                                    .setPositiveButton("설치하기", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int whichButton) {
                                            Intent intent = new Intent(Intent.ACTION_VIEW);
                                            intent.setData(Uri.parse("market://details?id=com.VeltaVio.safecon"));
                                            startActivity(intent);
                                        }
                                    })
                                    .setNegativeButton("해지하기", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int whichButton) {
                                            Intent intent = new Intent(NewShopDiaryLoginChoice.this, ShopDiarySecurityDisConnect.class);
                                            startActivity(intent);
                                        }
                                    })
                                    .setNeutralButton(android.R.string.cancel, null)
                                    .create().show();
                        } else if (msg.arg1 == 4) {
                            String message = "안심연결(유료) 서비스에 가입하셨습니다.\n(" + ShoppingDiaryUtils.getSecurityJoinDate(NewShopDiaryLoginChoice.this) + "가입)" +
                                    "\n\n전화번호 안심로그인 앱을 설치하셔야 안심연결 기능을 이용하실 수 있습니다. \n" +
                                    "지금 앱을 설치하시겠습니까?";

                            new AlertDialog.Builder(NewShopDiaryLoginChoice.this)
                                    .setMessage(message)
                                    .setPositiveButton("설치하기", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int whichButton) {
                                            Intent intent = new Intent(Intent.ACTION_VIEW);
                                            intent.setData(Uri.parse("market://details?id=com.VeltaVio.safecon"));
                                            startActivity(intent);
                                        }
                                    })
                                    .setNegativeButton("해지하기", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int whichButton) {
                                            Intent intent = new Intent(NewShopDiaryLoginChoice.this, ShopDiarySecurityDisConnect.class);
                                            startActivity(intent);
                                        }
                                    })
                                    .setNeutralButton(android.R.string.cancel, null)
                                    .create().show();
                        }
                        return false;
                    }
                });
            } else {
                Intent intent = new Intent(this, ShopDiarySecurityConnect.class);
                startActivity(intent);
            }
        }
        // Returns super's result for every item, including those handled above.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both views depend on whether any auto-login account exists, which can change while
        // another screen is on top, so they are rebuilt on every resume.
        showBubbleTip();
        showEventView();
        if (ShoppingDiaryManager.isDebug)
            Log.d(TAG, "onResume!!!");

        // The e-club banner stays visible only while the promoted shop still has its failed-login
        // flag. Once that flag is unset, the banner is hidden.
        if (!TextUtils.isEmpty(promotionShopCode)) {
            boolean isShodaLoginFailed = isLoginFailed(promotionShopCode);
            if (!isShodaLoginFailed) {
                mActivityNewChoiceBinding.constraintTwo.setVisibility(View.GONE);
            }
        }

        // The null check keeps this subscription to a single one for the activity's lifetime, even
        // though onResume runs many times.
        if (mIsPromotionUserDisposable == null) {
            mIsPromotionUserDisposable = CommonRxBus.listen(CommonRxEvent.ShowExtraPromotionView.class)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(__ -> {
                    }, error -> {
                    });
        }

        // Asks the service for the subscription status for this phone number and stores the
        // answer. "N" clears the used flag and shows the bubble, which hides itself two seconds
        // later. "Y" sets the used flag. Any other answer leaves the used flag as it was and hides
        // the bubble.
        if (ShoppingDiaryManager.getInstance().isSafeLoginEnabled(this) && ShoppingDiaryUtils.isSecurityDeviceChecked(this)) {
            String userId = ShoppingDiaryUtils.getPhoneNumber(this);
            try {
                SafeLoginUtils.serviceCheck(NewShopDiaryLoginChoice.this, userId, new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message msg) {
                        if (SafeLoginManager.isLogcat) {
                            Log.d(TAG, "보안연결 서비스 가입 여부 : " + (String) msg.obj);
                        }
                        ShoppingDiaryUtils.setSecurityStatus(NewShopDiaryLoginChoice.this, (String) msg.obj);

                        String safeStatus = (String) msg.obj;
                        if (SafeLoginManager.isLogcat) {
                            Log.d(TAG, "현재 서비스 가입 상태 : " + safeStatus);
                        }
                        if (TextUtils.equals("N", safeStatus)) {
                            ShoppingDiaryUtils.setSecurityUsed(NewShopDiaryLoginChoice.this, false);
                            mActivityNewChoiceBinding.viewFour.setVisibility(View.VISIBLE);
                            autoHideSecurityBubble();
                        } else {
                            if (SafeLoginManager.isLogcat) {
                                Log.d(TAG, "서비스 사용 가능!!!");
                            }

                            if (TextUtils.equals("Y", safeStatus)) {
                                ShoppingDiaryUtils.setSecurityUsed(NewShopDiaryLoginChoice.this, true);
                            }
                            mActivityNewChoiceBinding.viewFour.setVisibility(View.GONE);
                        }

                        // The icon follows the stored used flag rather than the raw status, so a
                        // status such as "I" keeps whatever the flag already held.
                        if (menu != null) {
                            if (ShoppingDiaryUtils.isSecurityUsed(NewShopDiaryLoginChoice.this)) {
                                menu.findItem(R.id.security).setIcon(R.drawable.ic_security_on);
                            } else {
                                menu.findItem(R.id.security).setIcon(R.drawable.ic_security_off);
                            }
                        }
                        return false;
                    }
                });
            } catch (NoSuchPaddingException | InvalidKeyException |
                    IllegalBlockSizeException | UnsupportedEncodingException |
                    InvalidAlgorithmParameterException | JSONException |
                    BadPaddingException | NoSuchAlgorithmException e) {
                e.printStackTrace();
            }
        } else {
            // With safe login unavailable, both the menu item and the bubble are removed.
            if (menu != null) {
                menu.findItem(R.id.security).setVisible(false);
            }
            mActivityNewChoiceBinding.viewFour.setVisibility(View.GONE);
        }

        // The first resume after onCreate passes false and every later resume passes true. Both
        // cases reload the full shop list.
        if (mOnCreate) {
            makeShopList(this, false);
        } else {
            makeShopList(this, true);
        }

        mOnCreate = false;

        // Every resume leaves edit mode, so the logged-in list bound in setUpView starts in normal
        // mode after a reload.
        mIsEditMode = false;
        mActivityNewChoiceBinding.iconTwo.setVisibility(View.GONE);
        mActivityNewChoiceBinding.topDescriptionText.setText("정보수정");
        mActivityNewChoiceBinding.topDescriptionText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        SLog.e("requestCode : " + requestCode);
        SLog.e("resultCode : " + resultCode);

        // Results from request 100 (login, modify, gathering and auth screens): 1004 reloads the
        // list, while 1000 and 10000 both close this screen and pass 10000 up to the caller.
        if (requestCode == 100) {
            if (resultCode == 1004) {
                makeShopList(this, true);
            } else if (resultCode == 1000) {
                setResult(10000);
                finish();
            } else if (resultCode == 10000) {
                setResult(10000);
                finish();
            }
        }

        // Request 101 is the tutorial. When it returns 1000 and a day has passed since the stored
        // launch time, the make-shop auth dialog opens.
        if (requestCode == 101) {
            if (resultCode == 1000) {
                if (!checkTwentyHours()) {
                    Intent intenta = new Intent(NewShopDiaryLoginChoice.this, DialogAuthShop.class);
                    startActivity(intenta);
                }
            }
        }

        // The PIN result is honoured only while safe login is still enabled and the device is
        // still checked.
        if (ShoppingDiaryManager.getInstance().isSafeLoginEnabled(this) && ShoppingDiaryUtils.isSecurityDeviceChecked(this)) {
            if (requestCode == 512) {
                if (resultCode == RESULT_OK) {
                    String result = intent.getStringExtra("result");
                    if (SafeLoginManager.isLogcat)
                        System.out.println("전화번호 안심 로그인 SET_PIN 성공 여부 : " + result);
                    if (TextUtils.equals("success", result)) {
                        ShoppingDiaryUtils.setSecurityUsed(this, true);
                        makeShopList(this, true);
                    }
                }
            }
        }
    }

    public void setUpView() {

        // Runs after makeList, so the visibility of each section already reflects the freshly
        // filled lists.
        hideList();

        AppPreferences appPreferences = new AppPreferences(this);
        // Completing the make-shop auth drives the binding's loading flag and swaps the back
        // button for the share button. notifyAllAdapter repeats the same rule after a disconnect.
        boolean authFinishedMakeShop = appPreferences.getBoolean("COMPLETE_MAKESHOP_AUTH", false);
        mActivityNewChoiceBinding.setHideLoading(authFinishedMakeShop);

        if (authFinishedMakeShop) {
            mActivityNewChoiceBinding.backButton.setVisibility(View.GONE);
            mActivityNewChoiceBinding.shareButton.setVisibility(View.VISIBLE);
        } else {
            mActivityNewChoiceBinding.backButton.setVisibility(View.VISIBLE);
            mActivityNewChoiceBinding.shareButton.setVisibility(View.GONE);
        }

        mActivityNewChoiceBinding.headerLayout.setVisibility(View.VISIBLE);
        // The header is hidden when shop "41" is flagged as under construction. For staging users,
        // makeList has already cleared that flag on the same status object, so the header stays
        // visible for them.
        Map<String, ShoppingDiaryStatus> result = ShoppingDiaryManager.getInstance().getShopStatusMap();
        if (result != null) {
            ShoppingDiaryStatus status = result.get("41");
            if (status != null && status.isConstruct()) {
                mActivityNewChoiceBinding.headerLayout.setVisibility(View.GONE);
            }
        }

        mActivityNewChoiceBinding.headerLayout.setOnClickListener(view1 -> {
            Intent intenta = new Intent(NewShopDiaryLoginChoice.this, MainAuthActivity.class);
            startActivityForResult(intenta, 100);
        });

        // Adapters wrap the list fields themselves, so a later makeList followed by
        // notifyDataSetChanged refreshes them. Only the logged-in adapter receives the promotion
        // shop code and the edit mode.
        mLoggedInAdapter = ShopListAdapterFactory.createSelectedAdapter(mLoggedInShopCompanyList, promotionShopCode);
        mActivityNewChoiceBinding.recyclerTwo.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mLoggedInAdapter.onBindItem(mOnItemClickListener);
        mLoggedInAdapter.setEditMode(mIsEditMode);
        mActivityNewChoiceBinding.recyclerTwo.setAdapter(mLoggedInAdapter);

        mFavoriteAdapter = ShopListAdapterFactory.createConstructAdapter(mFavoriteShopCompanyList);
        mActivityNewChoiceBinding.itemRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mFavoriteAdapter.onBindItem(mOnItemClickListener);
        mActivityNewChoiceBinding.itemRecycler.setAdapter(mFavoriteAdapter);

        mNewSupportAdapter = ShopListAdapterFactory.createSupportAdapter(mNewSupportShopCompanyList);
        mActivityNewChoiceBinding.recyclerThree.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mNewSupportAdapter.onBindItem(mOnItemClickListener);
        mActivityNewChoiceBinding.recyclerThree.setAdapter(mNewSupportAdapter);
        // The spacing is 8 dp converted to pixels. The decoration count check stops setUpView,
        // which runs on every reload, from stacking one more spacing decoration each time.
        int spacingInPixels = ShoppingDiaryUtils.scaleByDensityDpi(8.0, this);
        if (mActivityNewChoiceBinding.recyclerThree.getItemDecorationCount() == 0) {
            mActivityNewChoiceBinding.recyclerThree.addItemDecoration(new SpacingItemDecoration(spacingInPixels));
        }

        // Both vertical lists use the default adapter: non-pet shops go in bottomRecycler and type
        // "P" shops go in topRecycler.
        mTotalShopAdapter = ShopListAdapterFactory.createDefaultAdapter(shopDiaryTotalShopCompanies);
        mActivityNewChoiceBinding.bottomRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mTotalShopAdapter.onBindItem(mOnItemClickListener);
        mActivityNewChoiceBinding.bottomRecycler.setAdapter(mTotalShopAdapter);

        mPetShopAdapter = ShopListAdapterFactory.createDefaultAdapter(shopDiaryTotalPatShopCompanies);
        mActivityNewChoiceBinding.topRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mPetShopAdapter.onBindItem(mOnItemClickListener);
        mActivityNewChoiceBinding.topRecycler.setAdapter(mPetShopAdapter);

        // Builds a popup from layout_smart_popup, loads the intro image with disk caching and no
        // memory cache, and closes the dialog from the popup's own button.
        mActivityNewChoiceBinding.bottomContentLayout.setOnClickListener(view -> {
            InformBinding shopDiaryInformBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(NewShopDiaryLoginChoice.this),
                    R.layout.layout_smart_popup, null, false);

            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
            alertDialogBuilder.setView(shopDiaryInformBinding.getRoot());
            AlertDialog alertDialog = alertDialogBuilder.create();

            String url = "http://img.example/image/shoda/s_mart/img_smart_intro.png";

            Glide.with(this).load(url).diskCacheStrategy(DiskCacheStrategy.ALL)
                    .skipMemoryCache(true).into(shopDiaryInformBinding.informImage);

            shopDiaryInformBinding.bottomButton.setOnClickListener(v -> {
                alertDialog.dismiss();
            });

            alertDialog.show();
        });
    }

    private void makeShopList(Context context, boolean isResume) {
        if (ShoppingDiaryManager.isDebug)
            Log.e("TAG", "isResume : " + isResume);
        // frameTwo acts as the loading overlay. It is hidden on success further down, by
        // onFailedDialog on failure, or by setSafeLogin's callback.
        mActivityNewChoiceBinding.frameTwo.setVisibility(View.VISIBLE);
        String appVer = ShoppingDiaryUtils.getAppVersionName(context);
        String os_ver = Build.VERSION.RELEASE;
        ShoppingDiaryInformationUseCase informationUseCase =
                new ShoppingDiaryInformationUseCase(new ShoppingDiaryInformationRepository());

        // zip waits for all three requests and succeeds only if every one emits. The combiner
        // returns true only when both lists are non-empty and snsInfo is true. An error in any
        // request goes to the failure dialog. Replacing mDisposable on each call drops the
        // reference to the previous subscription without disposing it.
        mDisposable = Single.zip(
                informationUseCase.getShopList("1", appVer, os_ver),
                informationUseCase.getShopStatus("1", appVer, os_ver),
                informationUseCase.getSnsInfo("1"),
                (shopList, shopStatusList, snsInfo) -> {

                    if (shopList == null || shopList.isEmpty() ||
                            shopStatusList == null || shopStatusList.isEmpty()) {
                        return false;
                    }
                    if (!snsInfo)
                        return false;

                    return true;
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(isSuccess -> {
                    if (isSuccess) {

                        // The shop and status maps are read from singletons after the requests,
                        // not from the zipped values. A null map at this point is treated like a
                        // network failure.
                        Map<String, ShopDiaryCompany> tempMap =
                                ShoppingCoreInfoWrapper.getInstance(false).getShopMap();
                        if (tempMap == null) {
                            SLog.e("shopMap = null");
                            onFailedDialog();
                            return;
                        }
                        shopDiaryCompanies = ShoppingDiaryUtils.valuesToList(tempMap);

                        // Each shop's first account row sets its auto-login flag from column 3 (1
                        // means on). Shops without a row keep the flag they already carried. Each
                        // cursor is closed inside the loop.
                        for (int i = 0; i < shopDiaryCompanies.size(); i++) {
                            Cursor c = ShoppingDiaryManager.getAccountDBAdapter().fetchAccountsByShop(shopDiaryCompanies.get(i).getCode());
                            if (c.getCount() > 0 && c.moveToNext()) {
                                shopDiaryCompanies.get(i).setAutoLogin(c.getInt(3) == 1);
                            }
                            c.close();
                        }

                        Map<String, ShoppingDiaryStatus> result = ShoppingDiaryManager.getInstance().getShopStatusMap();
                        if (result == null) {
                            SLog.e("getShopStatusMap = null");
                            onFailedDialog();
                            return;
                        }

                        // The order matters. makeList fills the lists that setUpView binds.
                        // getShodaPromotion runs asynchronously and may finish after setUpView.
                        // showExtraPromotion publishes its event last.
                        makeList();
                        getShodaPromotion();
                        setUpView();
                        showExtraPromotion();
                        // With safe login active and status "Y", non-safe accounts are migrated
                        // and the logged-in section gets a different title.
                        if (ShoppingDiaryManager.getInstance().isSafeLoginEnabled(NewShopDiaryLoginChoice.this) &&
                                ShoppingDiaryUtils.isSecurityDeviceChecked(NewShopDiaryLoginChoice.this)) {
                            String safeConnect = ShoppingDiaryUtils.getSecurityStatus(NewShopDiaryLoginChoice.this);
                            if (TextUtils.equals("Y", safeConnect)) {
                                setSafeLogin();
                                mActivityNewChoiceBinding.textFive.setText("\"안심연결\"된 쇼핑몰");
                            }
                        }

                        mActivityNewChoiceBinding.nestedScrollView.fullScroll(View.FOCUS_UP);
                        mActivityNewChoiceBinding.frameTwo.setVisibility(View.GONE);

                        AppPreferences appPreferences = new AppPreferences(this);
                        // The tutorial (request 101) opens on the first run after agreement.
                        // Otherwise the make-shop dialog may open, subject to its own checks.
                        boolean isTutorials = appPreferences.getBoolean("SHOW_TUTORIAL", false);

                        if (!isTutorials && mIsAgree) {
                            Intent intent = new Intent(this, NewShopListTutorialActivity.class);
                            startActivityForResult(intent, 101);
                        } else {
                            showMakeShopDialog();
                        }
                    }
                }, error -> {
                    error.printStackTrace();
                    onFailedDialog();
                });
    }

    private void makeList() {
        // All five lists are cleared first, so a repeated call (on resume or after a disconnect)
        // rebuilds them from scratch.
        shopDiaryTotalPatShopCompanies.clear();
        shopDiaryTotalShopCompanies.clear();
        mLoggedInShopCompanyList.clear();
        mFavoriteShopCompanyList.clear();
        mNewSupportShopCompanyList.clear();
        Map<String, ShoppingDiaryStatus> statusMap = ShoppingDiaryManager.getInstance().getShopStatusMap();
        String userId = CommonFunction.Companion.getUserId(this);
        // For a remotely force-enabled user, every shop's status object is marked as not under
        // construction. Because the objects are shared through the map, setUpView and later checks
        // see the change too.
        boolean mIsStagingUser = RemoteConfigUtil.Companion.getInstance().isForceEnableShopUser(userId);

        if (mIsStagingUser) {
            for (int i = 0; i < shopDiaryCompanies.size(); i++) {
                ShopDiaryCompany company = shopDiaryCompanies.get(i);
                ShoppingDiaryStatus status = statusMap.get(company.getCode());
                status.setIsConstruct(false);
                statusMap.put(company.getCode(), status);
            }
        }

        // Disabled shops have their stored accounts deleted and appear in no list. Auto-login
        // shops go only to the logged-in list. Every other shop goes to the pet list (type "P") or
        // the total list, and may also join favourites and new-support. For example, an enabled,
        // non-auto, type "P" favourite flagged new-support and under construction lands in the pet
        // and favourite lists but not new-support.
        for (int i = 0; i < shopDiaryCompanies.size(); i++) {
            ShopDiaryCompany shopDiaryCompany = shopDiaryCompanies.get(i);
            ShoppingDiaryStatus status = statusMap.get(shopDiaryCompany.getCode());
            SLog.e("shopDiaryCompany : " + shopDiaryCompany.toString());
            if (!status.isEnable()) {
                ShoppingDiaryManager.getAccountDBAdapter().deleteByShop(shopDiaryCompany.getCode());
            } else {
                if (shopDiaryCompany.isAutoLogin()) {
                    mLoggedInShopCompanyList.add(shopDiaryCompany);
                } else {

                    if (TextUtils.equals(shopDiaryCompany.getType(), "P"))
                        shopDiaryTotalPatShopCompanies.add(shopDiaryCompany);
                    else
                        shopDiaryTotalShopCompanies.add(shopDiaryCompany);

                    if (status.isFavorite()) {
                        mFavoriteShopCompanyList.add(shopDiaryCompany);
                    }
                    if (status.isNewSupportShop() && !status.isConstruct()) {
                        mNewSupportShopCompanyList.add(shopDiaryCompany);
                    }
                }
            }
        }

        SLog.e("mLoginedShopCompanyList : " + mLoggedInShopCompanyList.size());
        SLog.e("mFavoriteShopCompanyList : " + mFavoriteShopCompanyList.size());
        SLog.e("mNewSupportShopCompanyList : " + mNewSupportShopCompanyList.size());

        // Collections.sort is stable, so the last sort decides the main order. Shops end up
        // ordered by EventBoxTextComparator, ties are broken by used-before-unused, and remaining
        // ties put the newest connect time first.
        Collections.sort(mLoggedInShopCompanyList, new ConnectTimeSort());
        Collections.sort(mLoggedInShopCompanyList, new isUses());
        Collections.sort(mLoggedInShopCompanyList, new EventBoxTextComparator());
    }

    @SuppressLint("CheckResult")
    private void getShodaPromotion() {

        AppPreferences appPreferences = new AppPreferences(this);
        // When no version is stored, a fixed fallback version string is sent.
        String promotionVer = appPreferences.getString("SHOPDIARY_PROMOTION_SELECT_VERSION", "");
        if (TextUtils.isEmpty(promotionVer)) {
            promotionVer = "20160427120000";
        }
        String app_ver = ShoppingDiaryUtils.getAppVersionName(this);
        String os_ver = Build.VERSION.RELEASE;

        // The request runs on a new thread. If the server version equals the stored one, the
        // cached data JSON is reused. Otherwise the new version and its Gson-serialised data are
        // stored. Either way the result is parsed into PromotionData. A null model makes the
        // mapper return null, which RxJava 2 turns into an error, and the error branch hides the
        // section.
        ShoppingDiaryApi.getInstance().getApi().getPromotion(promotionVer, app_ver, os_ver)
                .subscribeOn(Schedulers.newThread())
                .map(promotionModel -> {
                    if (promotionModel == null)
                        return null;
                    Gson gson = new Gson();

                    String openData = appPreferences.getString("SHOPDIARY_PROMOTION_SELECT_VERSION", "");
                    if (TextUtils.equals(openData, promotionModel.getVersion())) {
                        openData = appPreferences.getString("SHOPDIARY_PROMOTION_SELECT_DATA", "");
                        if (ShoppingDiaryManager.isDebug)
                            Log.d(TAG, "openData : " + openData);
                    } else {
                        appPreferences.putString("SHOPDIARY_PROMOTION_SELECT_VERSION", promotionModel.getVersion());
                        openData = gson.toJson(promotionModel.getData());
                        appPreferences.putString("SHOPDIARY_PROMOTION_SELECT_DATA", openData);
                        if (ShoppingDiaryManager.isDebug)
                            Log.d(TAG, "New openStatus data!!!!");
                    }
                    return gson.fromJson(openData, PromotionModel.PromotionData.class);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    // When the promotion is enabled, type "WEB" opens the promotion URL in a
                    // browser. Any other type looks up the shop by code and reuses the shared shop
                    // click listener.
                    if (data.isEnable_promotion()) {
                        mActivityNewChoiceBinding.linearFour.setVisibility(View.VISIBLE);
                        String url = data.getPromotionImg();
                        String webUrl = data.getPromotionUrl();
                        String type = data.getType();
                        String shopCode = data.getShopcode();

                        if (type.equals("WEB")) {
                            promotionView(url, webUrl);
                        } else {

                            ShopDiaryCompany company = ShoppingDiaryManager.getInstance().getShopDiaryCompanyMap().get(shopCode);
                            promotionView(url, company);
                        }
                    } else {
                        mActivityNewChoiceBinding.linearFour.setVisibility(View.GONE);
                    }
                }, error -> {
                    mActivityNewChoiceBinding.linearFour.setVisibility(View.GONE);
                    Log.e("TAG", error.getMessage());
                });
    }

    private void promotionView(String url, String webUrl) {
        // The corner radius is 8 dp converted to pixels. The image skips the memory cache but
        // keeps the disk cache.
        mActivityNewChoiceBinding.imageFour.setVisibility(View.VISIBLE);
        int spacingInPixels = ShoppingDiaryUtils.scaleByDensityDpi(8.0, this);
        Glide.with(this).load(url).diskCacheStrategy(DiskCacheStrategy.ALL)
                .skipMemoryCache(true)
                .transform(new RoundedCornersTransformation(spacingInPixels, 0))
                .into(mActivityNewChoiceBinding.imageFour);

        mActivityNewChoiceBinding.imageFour.setOnClickListener(view -> {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(webUrl)));
        });
    }

    @SuppressLint("CheckResult")
    public void setShoppingDiaryTermCheck() {
        // Wraps the agreement flag in an Observable so the dialog logic runs through a main-thread
        // scheduler. Nothing happens when the user has already agreed.
        Observable
                .just(mIsAgree)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (!result) {
                        ShoppingDiaryUtils.showAgreementDialog(this, new ShoppingDiaryUtils.AgreementCallback() {
                            @Override
                            public void agree() {
                                // Agreeing opens the tutorial with request 101, which
                                // onActivityResult follows up.
                                Intent intent = new Intent(NewShopDiaryLoginChoice.this, NewShopListTutorialActivity.class);
                                startActivityForResult(intent, 101);
                            }

                            @Override
                            public void cancelBeforLimitDay() {

                            }

                            @Override
                            public void cancelAfterLimitDay() {
                                Cursor c = ShoppingDiaryManager.getAccountDBAdapter().fetchAutoLoginAccounts();
                                boolean isAccountExists = false;
                                if (c != null) {
                                    isAccountExists = (c.getCount() > 0);
                                    c.close();
                                }
                                if (isAccountExists) {
                                    AlertDialog.Builder builder = new AlertDialog.Builder(NewShopDiaryLoginChoice.this);
                                    builder.setMessage("'쇼핑몰에서 불러오기'기능에 등록된 모든 계정을 삭제하시겠습니까?");
                                    builder.setPositiveButton("예", (dialogInterface, i) -> {
                                        ShoppingDiaryManager.getAccountDBAdapter().deleteAll();
                                        DeviceInfoHelper2.clearDeviceInfo(NewShopDiaryLoginChoice.this);
                                        finish();
                                    });
                                    builder.setNegativeButton("아니오", (dialogInterface, i) -> {
                                        NewShopDiaryLoginChoice.this.finish();
                                    });
                                    Dialog dialog = builder.create();
                                    dialog.setCanceledOnTouchOutside(false);
                                    dialog.show();
                                } else {
                                    finish();
                                }
                            }
                        });
                    }
                });
    }

    // True until a day has passed since the stored launch time (or if none is stored).
    private boolean checkTwentyHours() {
        AppPreferences appPreferences = new AppPreferences(this);
        // A missing or non-positive launch time counts as still within the window, so callers
        // treat it as too early.
        long time = appPreferences.getLong("APP_LAUNCHER_TIME", 0);
        if (time <= 0)
            return true;

        // The window is 24 hours in milliseconds (86,400,000). For example, with a launch time of
        // 1,000,000, a current time of 87,400,000 or more returns false.
        time += 1000 * 60 * 60 * 24;
        long todayTime = System.currentTimeMillis();
        return !(todayTime >= time);
    }

    private void showMakeShopDialog() {

        // Does nothing while still within a day of the stored launch time.
        boolean isCheckTime = checkTwentyHours();
        if (isCheckTime) {
            return;
        }

        AppPreferences appPreferences = new AppPreferences(this);
        boolean isTutorials = appPreferences.getBoolean("SHOW_TUTORIAL", false);
        boolean isAgreeMakeShop = appPreferences.getBoolean("MAKESHOP_POPUP", false);
        boolean isFinishedMakeShop = appPreferences.getBoolean("COMPLETE_MAKESHOP_AUTH", false);

        // The dialog is offered only when it was never accepted, make-shop auth is not complete,
        // the tutorial has been seen and terms are agreed. mAlreadyShowMakeShopDialog limits it to
        // once per activity instance, even across many resumes.
        if (!isAgreeMakeShop && !isFinishedMakeShop && isTutorials && mIsAgree) {
            if (!mAlreadyShowMakeShopDialog) {
                mAlreadyShowMakeShopDialog = true;
                Intent intent = new Intent(NewShopDiaryLoginChoice.this, DialogAuthShop.class);
                startActivity(intent);
            }
        }
    }

    private void showExtraPromotion() {
        // Publishes a request on the shared bus. Any answer arrives as a ShowExtraPromotionView
        // event, which onResume subscribes to.
        CommonRxBus.INSTANCE.publish(new CommonRxEvent.GetIsPromotionUser());
    }

    private void setFooterView() {
        TextView textView = findViewById(R.id.footer_txt);
        // LinkMovementMethod is required for the ClickableSpan below to receive taps. The cast
        // assumes the layout supplies the text as a Spannable.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        final Spannable htmlText = (Spannable) textView.getText();

        // The span covers the first two-character occurrence of that word in the footer text. If
        // the word is missing, start becomes -1 and setSpan throws, so the layout text must
        // contain it.
        int start = htmlText.toString().indexOf("여기");
        int end = htmlText.toString().indexOf("여기") + 2;

        // Tapping the word opens the inquiry e-mail. The underline and the key colour mark it as a
        // link.
        htmlText.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                ShoppingDiaryUtils.sendInquiryEmail(NewShopDiaryLoginChoice.this);
            }
        }, start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        htmlText.setSpan(new UnderlineSpan(), start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        htmlText.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this,
                com.melmero.commonlibrary.R.color.color_dark_keycolor)),
                start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    private void setSafeLogin() {
        // Runs only when security is in use. If any accounts were stored without safe login, the
        // overlay is shown while safeConnectInit runs and is hidden in its callback, whatever the
        // result. The cursor is closed in both cases.
        if (ShoppingDiaryUtils.isSecurityUsed(this)) {
            Cursor c = ShoppingDiaryManager.getAccountDBAdapter().fetchNonSafeLoginAccounts();
            if (SafeLoginManager.isLogcat) {
                Log.e(TAG, "c.getCount : " + c.getCount());
                System.out.println("c.getCount : " + c.getCount());
            }
            if (c.getCount() != 0) {
                mActivityNewChoiceBinding.frameTwo.setVisibility(View.VISIBLE);

                SafeLoginManager.getInstance(getApplicationContext()).safeConnectInit(getApplicationContext(), new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message msg) {
                        if (SafeLoginManager.isLogcat) {
                            Log.e(TAG, "(String) msg.obj : " + (String) msg.obj);
                            Log.e(TAG, "msg.arg1 : " + msg.arg1);
                        }
                        mActivityNewChoiceBinding.frameTwo.setVisibility(View.GONE);
                        return false;
                    }
                });
            }
            c.close();
        }
    }

    private void showEventView() {

        // The event image is hidden by default. It appears only for event users with no auto-login
        // account and a non-empty image URL. If the shared DB adapter is null, a local one is
        // opened instead.
        mActivityNewChoiceBinding.iconThree.setVisibility(View.GONE);
        if (EventConfig.Companion.getInstance().isShodaEventUser()) {
            AccountDBAdapter accountDBAdapter = ShoppingDiaryManager.getAccountDBAdapter();
            if (accountDBAdapter == null) {
                accountDBAdapter = new AccountDBAdapter(this);
                accountDBAdapter.open();
            }
            Cursor c = accountDBAdapter.fetchAutoLoginAccounts();
            boolean isExistAccount = false;
            if (c != null) {
                isExistAccount = (c.getCount() > 0);
                c.close();
            }
            if (!isExistAccount) {
                int spacingInPixels = ShoppingDiaryUtils.scaleByDensityDpi(8.0, this);
                String url = EventConfig.Companion.getInstance().listEventImgUrl();
                if (!TextUtils.isEmpty(url)) {
                    mActivityNewChoiceBinding.iconThree.setVisibility(View.VISIBLE);
                    Glide.with(this).load(url).diskCacheStrategy(DiskCacheStrategy.ALL)
                            .skipMemoryCache(true)
                            .transform(new RoundedCornersTransformation(spacingInPixels, 0))
                            .into(mActivityNewChoiceBinding.iconThree);
                }
            }
        }

        // Tapping the event image scrolls to the top of the footer section, using its on-screen
        // bounds.
        mActivityNewChoiceBinding.iconThree.setOnClickListener(view -> {
            Rect bounds = new Rect();
            mActivityNewChoiceBinding.footerLayout.getGlobalVisibleRect(bounds);
            mActivityNewChoiceBinding.nestedScrollView.scrollTo(0, bounds.top);
        });
    }

    private void showBubbleTip() {
        // The same event-user and no-account test as showEventView controls the two-line bubble
        // tip.
        mActivityNewChoiceBinding.textSeven.setVisibility(View.GONE);
        if (EventConfig.Companion.getInstance().isShodaEventUser()) {
            AccountDBAdapter accountDBAdapter = ShoppingDiaryManager.getAccountDBAdapter();
            if (accountDBAdapter == null) {
                accountDBAdapter = new AccountDBAdapter(this);
                accountDBAdapter.open();
            }
            Cursor c = accountDBAdapter.fetchAutoLoginAccounts();
            boolean isExistAccount = false;
            if (c != null) {
                isExistAccount = (c.getCount() > 0);
                c.close();
            }
            if (!isExistAccount) {
                mActivityNewChoiceBinding.textSeven.setVisibility(View.VISIBLE);

                // API 24 and later use the flag-taking fromHtml, and older releases use the
                // single-argument form. Both get the same markup.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    mActivityNewChoiceBinding.textSeven.setText(
                            Html.fromHtml("<font color='#ffffff'>첫 연결하고</font><br>"
                                    + "<font color='#ff6d00'><strong>바나나 우유 받기!</string></font>", Html.FROM_HTML_MODE_LEGACY));
                } else {
                    mActivityNewChoiceBinding.textSeven.setText(
                            Html.fromHtml("<font color='#ffffff'>첫 연결하고</font><br>"
                                    + "<font color='#ff6d00'><strong>바나나 우유 받기!</string></font>"));
                }
            }
        }
    }

    private void setEclubBanner(String shopName, String comment, String point) {
        // All three texts are required. If any is empty, the banner is left as it was, hidden
        // unless an earlier call showed it.
        if (!TextUtils.isEmpty(shopName) &&
                !TextUtils.isEmpty(comment) &&
                !TextUtils.isEmpty(point)) {
            mActivityNewChoiceBinding.constraintTwo.setVisibility(View.VISIBLE);
            mActivityNewChoiceBinding.emptyText.setText(shopName);
            mActivityNewChoiceBinding.bottomTitleText.setText(comment);
            mActivityNewChoiceBinding.footerText.setText(point);
        }
    }

    private void onFailedDialog() {
        // No dialog is shown once the activity is finishing. Confirming closes the screen, because
        // nothing on it can work without the shop list.
        if (!isFinishing()) {
            mActivityNewChoiceBinding.frameTwo.setVisibility(View.GONE);
            AlertDialog.Builder errDialog = new AlertDialog.Builder(this);
            errDialog.setMessage("쇼핑몰 목록을 정상적으로 수신하지 못했습니다.\n네트웍 연결을 확인해주세요.");
            errDialog.setPositiveButton("확인", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    finish();
                }
            });
            errDialog.show();
        }
    }

    private boolean isLoginFailed(String shopCode) {
        AppPreferences appPreferences = new AppPreferences(getApplication());
        // Builds the key from the shop code: code "12" reads CHAMELEON_LOGIN_FAILED_BEFORE_BG_12.
        // A missing key means no failure.
        boolean isShodaLoginFailed = appPreferences.getBoolean(String.format("CHAMELEON_LOGIN_FAILED_BEFORE_BG_%s", shopCode), false);
        return isShodaLoginFailed;
    }

    private void notifyAllAdapter() {
        // Refreshes the existing adapters in place after makeList, then reapplies the back/share
        // rule and the section visibility. All adapters must already exist.
        mLoggedInAdapter.notifyDataSetChanged();
        mPetShopAdapter.notifyDataSetChanged();
        mTotalShopAdapter.notifyDataSetChanged();
        mNewSupportAdapter.notifyDataSetChanged();
        mFavoriteAdapter.notifyDataSetChanged();

        AppPreferences appPreferences = new AppPreferences(this);
        boolean authFinishedMakeShop = appPreferences.getBoolean("COMPLETE_MAKESHOP_AUTH", false);
        mActivityNewChoiceBinding.setHideLoading(authFinishedMakeShop);

        if (authFinishedMakeShop) {
            mActivityNewChoiceBinding.backButton.setVisibility(View.GONE);
            mActivityNewChoiceBinding.shareButton.setVisibility(View.VISIBLE);
        } else {
            mActivityNewChoiceBinding.backButton.setVisibility(View.VISIBLE);
            mActivityNewChoiceBinding.shareButton.setVisibility(View.GONE);
        }

        hideList();
    }

    private void hideList() {
        // Each section is tied to one list: logged-in to linearOne, favourites to actionLayout,
        // new-support to linearTwo, total to footerLayout and pet to linearThree. A section is
        // visible only while its list is non-empty.
        if (mLoggedInShopCompanyList.size() > 0) {
            mActivityNewChoiceBinding.linearOne.setVisibility(View.VISIBLE);
        } else {
            mActivityNewChoiceBinding.linearOne.setVisibility(View.GONE);
        }

        if (mFavoriteShopCompanyList.size() > 0) {
            mActivityNewChoiceBinding.actionLayout.setVisibility(View.VISIBLE);
        } else {
            mActivityNewChoiceBinding.actionLayout.setVisibility(View.GONE);
        }


        if (mNewSupportShopCompanyList.size() > 0) {
            mActivityNewChoiceBinding.linearTwo.setVisibility(View.VISIBLE);
        } else {
            mActivityNewChoiceBinding.linearTwo.setVisibility(View.GONE);
        }

        if (shopDiaryTotalShopCompanies.size() > 0) {
            mActivityNewChoiceBinding.footerLayout.setVisibility(View.VISIBLE);
        } else {
            mActivityNewChoiceBinding.footerLayout.setVisibility(View.GONE);
        }

        if (shopDiaryTotalPatShopCompanies.size() > 0) {
            mActivityNewChoiceBinding.linearThree.setVisibility(View.VISIBLE);
        } else {
            mActivityNewChoiceBinding.linearThree.setVisibility(View.GONE);
        }
    }

    private void promotionView(String url, ShopDiaryCompany company) {

        // Reads the shop's first account row: column 1 holds the id, 2 the password, 3 the
        // auto-login flag and 8 the second flag passed on as skip. With no row, the defaults are
        // empty strings and false, which sends the click to the plain login screen.
        Cursor c = ShoppingDiaryManager.getAccountDBAdapter().fetchAccountsByShop(company.getCode());
        String id = "";
        String password = "";
        boolean isLoginAuto = false;
        boolean isLoginHalf = false;

        if (c.getCount() > 0) {
            if (c.moveToNext()) {
                id = c.getString(1);
                password = c.getString(2);
                isLoginAuto = c.getInt(3) == 1;
                isLoginHalf = c.getInt(8) == 1;
            }
        }

        c.close();
        mActivityNewChoiceBinding.imageFour.setVisibility(View.VISIBLE);
        int spacingInPixels = ShoppingDiaryUtils.scaleByDensityDpi(8.0, this);
        Glide.with(this).load(url).diskCacheStrategy(DiskCacheStrategy.ALL)
                .skipMemoryCache(true)
                .transform(new RoundedCornersTransformation(spacingInPixels, 0))
                .into(mActivityNewChoiceBinding.imageFour);

        final String clickId = id;
        final String clickPassword = password;
        final boolean clickLoginAuto = isLoginAuto;
        final boolean clickLoginHalf = isLoginHalf;
        mActivityNewChoiceBinding.imageFour.setOnClickListener(view -> {
            // Position -1 marks a click that did not come from a list adapter.
            mOnItemClickListener.onItemClick(company, -1, clickId, clickPassword, clickLoginAuto, clickLoginHalf);
        });
    }

    /**
     * One listener instance is shared by every adapter and by the promotion image, so the routing
     * below is the same wherever a shop is tapped.
     */
    private ShopListAdapterFactory.OnShopClickListener mOnItemClickListener = new ShopListAdapterFactory.OnShopClickListener() {

        @Override
        public void onItemClick(ShopDiaryCompany shopDiaryCompany, int position, String id, String password,
                                boolean isAutoLogin, boolean skip) {
            SLog.e("onItemClick isAutoLogin : " + isAutoLogin);
            // Shops without auto-login go straight to the login screen. With security in use, the
            // shop's row decides the path: column 4 equal to 1 means the credentials are kept by
            // the safe-login service under the id in column 6. Otherwise the passed credentials
            // are used.
            if (isAutoLogin) {
                if (ShoppingDiaryUtils.isSecurityUsed(NewShopDiaryLoginChoice.this)) {
                    AccountDBAdapter accountDBAdapter = ShoppingDiaryManager.getAccountDBAdapter();
                    Cursor c = accountDBAdapter.fetchAccountsByShop(shopDiaryCompany.getCode());
                    if (c.getCount() > 0) {
                        if (c.moveToNext()) {
                            String safeLoginId = c.getString(6);
                            if (c.getInt(4) == 1) {
                                try {
                                    SafeLoginManager.getInstance(NewShopDiaryLoginChoice.this).getAccount(NewShopDiaryLoginChoice.this, safeLoginId, new Handler.Callback() {
                                        @Override
                                        public boolean handleMessage(Message msg) {
                                            // Only arg1 == 1 carries a PartnerInfo, and any other
                                            // result is ignored. A login that fails with an
                                            // exception reloads the list, and a successful one
                                            // continues to gathering.
                                            if (msg.arg1 == 1) {
                                                PartnerInfo partnerInfo = (PartnerInfo) msg.obj;
                                                if (SafeLoginManager.isLogcat) {
                                                    Log.w("TAG", "partnerInfos " + partnerInfo);
                                                }

                                                String id = partnerInfo.getUserId();
                                                String password = partnerInfo.getUserPwd();
                                                if (SafeLoginManager.isLogcat) {
                                                    Log.d("TAG", "onItem Click _id : " + id);
                                                }
                                                ShoppingDiaryManager.getInstance().login(NewShopDiaryLoginChoice.this, new LoginInfo(id, password, isAutoLogin, shopDiaryCompany, false, skip), new LoginResultListener() {
                                                    @Override
                                                    public void onFinished(LoginInfo loginInfo) {
                                                        if (loginInfo.getException() != null) {
                                                            makeShopList(NewShopDiaryLoginChoice.this, false);
                                                        } else {
                                                            goGathering(loginInfo);
                                                        }
                                                    }
                                                });
                                            }

                                            return false;
                                        }
                                    });
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                if (SafeLoginManager.isLogcat) {
                                    Log.d("TAG", "보안연결 사용중인데 유심에 정상적으로 저장이 되지 않았습니다.");
                                    Log.d("TAG", "onItem Click _id : " + id);
                                }
                                ShoppingDiaryManager.getInstance().login(NewShopDiaryLoginChoice.this, new LoginInfo(id, password, isAutoLogin, shopDiaryCompany, false, skip), new LoginResultListener() {
                                    @Override
                                    public void onFinished(LoginInfo loginInfo) {
                                        if (loginInfo == null || loginInfo.getException() != null) {
                                            makeShopList(NewShopDiaryLoginChoice.this, false);
                                        } else {
                                            goGathering(loginInfo);
                                        }
                                    }
                                });
                            }
                        }
                    }
                    c.close();
                } else {
                    if (SafeLoginManager.isLogcat) {
                        Log.d("TAG", "onItem Click _id : " + id);
                    }
                    SLog.e("onItemClick id : " + id);
                    // Without security, auto-login is forced to true for this login, whatever the
                    // click reported.
                    ShoppingDiaryManager.getInstance().login(NewShopDiaryLoginChoice.this, new LoginInfo(id, password, true, shopDiaryCompany, false, skip), new LoginResultListener() {
                        @Override
                        public void onFinished(LoginInfo loginInfo) {
                            if (loginInfo == null || loginInfo.getException() != null) {
                                makeShopList(NewShopDiaryLoginChoice.this, false);
                            } else {
                                SLog.e("onItemClick loginInfo : " + loginInfo);
                                goGathering(loginInfo);
                            }
                        }
                    });
                }
            } else {
                goLogin(shopDiaryCompany, false, false);
            }
        }

        @Override
        public void onModifyClick(ShopDiaryCompany shopDiaryCompany, int position, String id, String password, boolean isAutoLogin, boolean skip) {
            // Uses the same credential source as onItemClick, but every outcome opens the modify
            // screen. The captcha flag comes from the status map, or false when the map is null.
            if (ShoppingDiaryUtils.isSecurityUsed(NewShopDiaryLoginChoice.this)) {
                AccountDBAdapter accountDBAdapter = ShoppingDiaryManager.getAccountDBAdapter();
                Cursor c = accountDBAdapter.fetchAccountsByShop(shopDiaryCompany.getCode());
                if (c.getCount() > 0) {
                    if (c.moveToNext()) {
                        String safeLoginId = c.getString(6);
                        if (c.getInt(4) == 1) {
                            try {
                                SafeLoginManager.getInstance(NewShopDiaryLoginChoice.this).getAccount(NewShopDiaryLoginChoice.this, safeLoginId, new Handler.Callback() {
                                    @Override
                                    public boolean handleMessage(Message msg) {
                                        if (msg.arg1 == 1) {
                                            PartnerInfo partnerInfo = (PartnerInfo) msg.obj;
                                            String id = partnerInfo.getUserId();
                                            String password = partnerInfo.getUserPwd();
                                            ShoppingDiaryManager.getInstance().login(NewShopDiaryLoginChoice.this, new LoginInfo(id, password, isAutoLogin, shopDiaryCompany, false, skip), new LoginResultListener() {
                                                @Override
                                                public void onFinished(LoginInfo loginInfo) {
                                                    boolean isCaptcha = ShoppingDiaryManager.getInstance().getShopStatusMap() != null ? ShoppingDiaryManager.getInstance().getShopStatusMap().get(shopDiaryCompany.getCode()).isCapcha() : false;
                                                    goLoginInfoModify(shopDiaryCompany, loginInfo, isCaptcha);
                                                }
                                            });
                                        }
                                        return false;
                                    }
                                });
                            } catch (JSONException e) {
                                // If the safe-login lookup fails, the modify screen still opens,
                                // without stored credentials, in "choice" mode.
                                e.printStackTrace();
                                boolean isCaptcha = ShoppingDiaryManager.getInstance().getShopStatusMap() != null ? ShoppingDiaryManager.getInstance().getShopStatusMap().get(shopDiaryCompany.getCode()).isCapcha() : false;
                                goLoginInfoModify(shopDiaryCompany, null, isCaptcha);
                            }
                        } else {
                            ShoppingDiaryManager.getInstance().login(NewShopDiaryLoginChoice.this, new LoginInfo(id, password, isAutoLogin, shopDiaryCompany, false, skip), new LoginResultListener() {
                                @Override
                                public void onFinished(LoginInfo loginInfo) {
                                    boolean isCaptcha = ShoppingDiaryManager.getInstance().getShopStatusMap() != null ? ShoppingDiaryManager.getInstance().getShopStatusMap().get(shopDiaryCompany.getCode()).isCapcha() : false;
                                    goLoginInfoModify(shopDiaryCompany, loginInfo, isCaptcha);
                                }
                            });
                        }
                    }
                }
                c.close();
            } else {
                ShoppingDiaryManager.getInstance().login(NewShopDiaryLoginChoice.this, new LoginInfo(id, password, isAutoLogin, shopDiaryCompany, false, skip), new LoginResultListener() {
                    @Override
                    public void onFinished(LoginInfo loginInfo) {

                        boolean isCaptcha = ShoppingDiaryManager.getInstance().getShopStatusMap() != null ? ShoppingDiaryManager.getInstance().getShopStatusMap().get(shopDiaryCompany.getCode()).isCapcha() : false;
                        goLoginInfoModify(shopDiaryCompany, loginInfo, isCaptcha);
                    }
                });
            }
        }

        @Override
        public void onDisconnectClick(ShopDiaryCompany shopDiaryCompany, int position) {

            // Shop "41" uses its own re-auth dialog and clears the make-shop completion flag
            // before disconnecting. Other shops get a confirmation where "예" (yes) is the negative
            // button. Choosing it first revokes the shop's personal-info agreement flag.
            if (shopDiaryCompany.getCode().equals("41")) {
                MakeshopAuth.Companion.showReauthDialog(NewShopDiaryLoginChoice.this, (dialog, which) -> {
                    new AppPreferences(NewShopDiaryLoginChoice.this).putBoolean("COMPLETE_MAKESHOP_AUTH", false);
                    onDisconnect(dialog, shopDiaryCompany);
                }, (dialog, which) -> {
                });
            } else {
                String message = getString(R.string.alert_dialog_disconnet);
                CreateDialog("연결해제", message).setPositiveButton("아니오", null).setNegativeButton("예", (dialog, which) -> {
                    new AppPreferences(getApplicationContext()).putBoolean("AGREE_PERSONAL_INFO_" + shopDiaryCompany.getCode(), false);
                    onDisconnect(dialog, shopDiaryCompany);
                }).create().show();
            }
        }

        private void goLoginInfoModify(ShopDiaryCompany shopDiaryCompany, LoginInfo loginInfo, boolean isCaptcha) {
            String shopDiaryCompanyJson = ShoppingDiaryUtils.shopDiaryCompanyToJson(shopDiaryCompany);
            Intent intent;
            // Shop "41" always opens MainAuthActivity in "choice" mode. Other shops open
            // NewLoginActivity in "modifyInV1" mode with stored credentials, or "choice" mode
            // without them. A Chameleon V2 status then overrides the type to "modifyInV2" in both
            // cases.
            if (TextUtils.equals(shopDiaryCompany.getCode(), "41")) {
                intent = new Intent(NewShopDiaryLoginChoice.this, MainAuthActivity.class);
                intent.putExtra("type", "choice");
            } else {
                intent = new Intent(NewShopDiaryLoginChoice.this, NewLoginActivity.class);
                intent.putExtra("type", loginInfo == null ? "choice" : "modifyInV1");
                if (loginInfo != null) {
                    intent.putExtra("id", loginInfo.getId());
                    intent.putExtra("pw", loginInfo.getPassword());
                }
            }
            intent.putExtra("shopDiaryCompany", shopDiaryCompanyJson);
            intent.putExtra("iscapcha", isCaptcha);
            Map<String, ShoppingDiaryStatus> result = ShoppingDiaryManager.getInstance().getShopStatusMap();
            if (result != null) {
                ShoppingDiaryStatus status = result.get(shopDiaryCompany.getCode());
                if (status != null && status.isChameleonV2()) {
                    intent.putExtra("type", "modifyInV2");
                }
            }
            startActivityForResult(intent, 100);
        }

        private void goLogin(ShopDiaryCompany shopDiaryCompany, boolean isCaptcha, boolean checkChameleonV2) {
            SLog.e("shopDiaryCompany : " + shopDiaryCompany);
            String shopDiaryCompanyJson = ShoppingDiaryUtils.shopDiaryCompanyToJson(shopDiaryCompany);
            SLog.e("shopDiaryCompany json: " + shopDiaryCompanyJson);
            Intent intent;
            if (TextUtils.equals(shopDiaryCompany.getCode(), "41")) {
                intent = new Intent(NewShopDiaryLoginChoice.this, MainAuthActivity.class);
            } else {
                intent = new Intent(NewShopDiaryLoginChoice.this, NewLoginActivity.class);
            }

            // The only call in this class passes false for both flags, so the captcha extra is
            // false and the V2 check is skipped.
            intent.putExtra("type", "choice");
            intent.putExtra("shopDiaryCompany", shopDiaryCompanyJson);
            intent.putExtra("iscapcha", isCaptcha);

            if (checkChameleonV2) {
                Map<String, ShoppingDiaryStatus> result = ShoppingDiaryManager.getInstance().getShopStatusMap();
                if (result != null) {
                    ShoppingDiaryStatus status = result.get(shopDiaryCompany.getCode());
                    if (status != null && status.isChameleonV2()) {
                        intent.putExtra("type", "modifyInV2");
                    }
                }
            }

            startActivityForResult(intent, 100);
        }

        private void goGathering(LoginInfo loginInfo) {
            AppPreferences appPreferences = new AppPreferences(NewShopDiaryLoginChoice.this);
            // For shop "41", gathering goes to the crawling screen once make-shop auth is
            // complete, and to the auth screen before that.
            if (loginInfo.getShopDiaryCompany().getCode().equals("41")) {
                Intent intenta;
                if (appPreferences.getBoolean("COMPLETE_MAKESHOP_AUTH", false)) {
                    intenta = new Intent(NewShopDiaryLoginChoice.this, CrawlingAuthShopActivity.class);
                } else {
                    intenta = new Intent(NewShopDiaryLoginChoice.this, MainAuthActivity.class);
                }
                intenta.putExtra("login", loginInfo);
                intenta.putExtra("type", "gathering");
                startActivityForResult(intenta, 100);
            } else {
                Map<String, ShoppingDiaryStatus> result = ShoppingDiaryManager.getInstance().getShopStatusMap();
                if (result != null) {
                    ShoppingDiaryStatus status = result.get(loginInfo.getShopDiaryCompany().getCode());
                    if (status != null) {
                        // Routing order: a stored smart-chameleon choice of "V1" or "V2" wins
                        // first, then a Chameleon V2 status, then any SNS type other than "sns"
                        // goes to V1, and the rest go to V2. Example: a shop that is neither smart
                        // nor V2 with SNS type "sns" reaches goV2. A null map or status starts
                        // nothing.
                        if (status.isSmartChameleon()) {
                            String smartChameleonType = appPreferences.getString(loginInfo.getShopDiaryCompany().getCode() + "_SMART_CHAMELEON", "");
                            if (smartChameleonType.equals("V1")) {
                                goV1(loginInfo);
                                return;
                            } else if (smartChameleonType.equals("V2")) {
                                goV2(loginInfo);
                                return;
                            }
                        }

                        if (status.isChameleonV2()) {
                            goV2(loginInfo);
                            return;
                        }

                        if (!loginInfo.getSNSType().equals("sns")) {
                            goV1(loginInfo);
                            return;
                        }
                        goV2(loginInfo);
                    }
                }
            }
        }

        private void goV2(LoginInfo loginInfo) {
            Intent intent = new Intent(NewShopDiaryLoginChoice.this, ShopDiaryProcessActivity.class);
            AppPreferences pref = new AppPreferences(NewShopDiaryLoginChoice.this);
            // A V2 session needs the stored cookie. Without it, the user is sent to the login
            // screen in "modify" mode with the current credentials instead of the process screen.
            String cookie = pref.getString("CM_SHOP_DIARY_COOKIE_" + loginInfo.getShopDiaryCompany().getCode(), "");
            if (TextUtils.isEmpty(cookie)) {
                Intent modifyIntent = new Intent(NewShopDiaryLoginChoice.this, NewLoginActivity.class);
                modifyIntent.putExtra("type", "modify");
                modifyIntent.putExtra("shopDiaryCompany", ShoppingDiaryUtils.shopDiaryCompanyToJson(loginInfo.getShopDiaryCompany()));
                modifyIntent.putExtra("iscapcha", false);
                modifyIntent.putExtra("id", loginInfo.getId());
                modifyIntent.putExtra("pw", loginInfo.getPassword());
                startActivityForResult(modifyIntent, 100);
                return;
            }
            intent.putExtra("login", loginInfo);
            intent.putExtra("type", "secondaryLogin");
            startActivityForResult(intent, 100);
        }

        private void goV1(LoginInfo loginInfo) {
            Intent intent = new Intent(NewShopDiaryLoginChoice.this, ShopDiaryProcessActivity.class);
            intent.putExtra("login", loginInfo);
            intent.putExtra("type", "gathering");
            startActivityForResult(intent, 100);
        }

        private void onDisconnect(DialogInterface dialog, ShopDiaryCompany shopDiaryCompany) {

            ChameleonApiHelper api = new ChameleonApiHelper();
            String uuid = CommonFunction.Companion.getUserId(NewShopDiaryLoginChoice.this);
            // Local cleanup runs whether the server call succeeds or fails, so the shop is always
            // removed on the device.
            disconnectShopDisposable = api.disconnectShop(uuid, shopDiaryCompany.getCode())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        doDisconnect(dialog, shopDiaryCompany);
                    }, throwable -> {
                        throwable.printStackTrace();
                        doDisconnect(dialog, shopDiaryCompany);
                    });
        }

        private void doDisconnect(DialogInterface dialog, ShopDiaryCompany shopDiaryCompany) {
            try {
                AppPreferences appPreferences = new AppPreferences(NewShopDiaryLoginChoice.this);
                // Clears every local trace of the shop: login flag, stored cookie, cookie store,
                // DB accounts, the manager's entry and purchase alarms, plus the shared customer
                // id when HangrooConfig reports this shop's account.
                appPreferences.putBoolean(shopDiaryCompany.getCode() + "login", false);
                appPreferences.putString("CM_SHOP_DIARY_COOKIE_" + shopDiaryCompany.getCode(), "");
                ShoppingDiaryUtils.clearCookie(NewShopDiaryLoginChoice.this, shopDiaryCompany.getCode());
                String code = shopDiaryCompany.getCode();
                ShoppingDiaryManager.getAccountDBAdapter().deleteByShop(code);
                ShoppingDiaryManager.getInstance().removeShop(code);
                ShoppingDiaryManager.getPurchaseDBAdapter().deleteAlarm(code);

                if (HangrooConfig.Companion.getInstance().isCheckAccount(shopDiaryCompany.getCode())) {
                    CommonFunction.Companion.clearHangrooCustomerId(NewShopDiaryLoginChoice.this);
                }
                // shopDiaryCompanies holds the same object, so clearing the flag makes the
                // following makeList move the shop out of the logged-in list.
                shopDiaryCompany.setAutoLogin(false);
                makeList();
                notifyAllAdapter();
                // With no logged-in shops left, edit mode is switched off and the section is
                // hidden, so the edit toggle cannot act on an empty list.
                if (mLoggedInShopCompanyList.isEmpty()) {
                    mIsEditMode = false;
                    mActivityNewChoiceBinding.iconTwo.setVisibility(View.GONE);
                    mActivityNewChoiceBinding.topDescriptionText.setText("정보수정");
                    mActivityNewChoiceBinding.topDescriptionText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    mActivityNewChoiceBinding.linearOne.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                // Any failure during cleanup closes the confirmation dialog and shows a generic
                // disconnect error.
                e.printStackTrace();
                dialog.dismiss();
                AlertDialog.Builder builder = new AlertDialog.Builder(NewShopDiaryLoginChoice.this);
                builder.setMessage(getApplicationContext().getString(com.melmero.commonlibrary.R.string.shop_disconnect_error));
                builder.setPositiveButton("확인", null);
                builder.show();
            }
        }
    };

    public AlertDialog.Builder CreateDialog(String title, String message) {
        // Returns the builder without buttons so that callers can add their own, as
        // onDisconnectClick does.
        return new AlertDialog.Builder(this).setTitle(title).setMessage(message);
    }

    public void autoHideSecurityBubble() {
        // Hides the security bubble two seconds after it was shown.
        new Handler().postDelayed(() -> {
            mActivityNewChoiceBinding.viewFour.setVisibility(View.GONE);
        }, 2000);
    }

    /**
     * Orders used shops before unused ones. Equal flags, or any argument that is not a
     * ShopDiaryCompany, compare as 0.
     */
    private class isUses implements Comparator<Object> {
        @Override
        public int compare(Object object1, Object object2) {
            if (!((object1 instanceof ShopDiaryCompany) && (object2 instanceof ShopDiaryCompany))) {
                return 0;
            }
            boolean oStatus1 = ((ShopDiaryCompany) object1).isUse();
            boolean oStatus2 = ((ShopDiaryCompany) object2).isUse();

            if (oStatus1 && !oStatus2) return -1;
            if (!oStatus1 && oStatus2) return 1;
            return 0;
        }
    }

    private class ConnectTimeSort implements Comparator<Object> {

        @Override
        public int compare(Object object1, Object object2) {
            int res = 0;
            if (!((object1 instanceof ShopDiaryCompany) && (object2 instanceof ShopDiaryCompany))) {
            } else {
                ShopDiaryCompany shop1 = (ShopDiaryCompany) object1;
                ShopDiaryCompany shop2 = (ShopDiaryCompany) object2;
                String time1 = getConnectTime(shop1.getCode());
                String time2 = getConnectTime(shop2.getCode());

                if (!TextUtils.isEmpty(time1) && !TextUtils.isEmpty(time2)) {

                    Date connectTime1 = new Date();
                    connectTime1.setTime(Long.parseLong(time1));
                    Date connectTime2 = new Date();
                    connectTime2.setTime(Long.parseLong(time2));

                    if (connectTime1.compareTo(connectTime2) < 0) {
                        res = 1;
                    } else if (connectTime1.compareTo(connectTime2) == 0) {
                        res = 0;
                    } else {
                        res = -1;
                    }
                }
            }
            return res;
        }

        private String getConnectTime(String code) {
            // Each comparison queries the DB twice. The connect time is column 7 of the shop's
            // first account row, or null when the shop has no row.
            Cursor c = ShoppingDiaryManager.getAccountDBAdapter().fetchAccountsByShop(code);
            String connectTime = null;

            if (c.getCount() > 0) {
                if (c.moveToNext()) {
                    connectTime = c.getString(7);
                }
            }

            c.close();
            return connectTime;
        }
    }
}
