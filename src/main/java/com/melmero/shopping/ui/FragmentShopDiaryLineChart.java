/*
 * Shows one month of shopping spending from the purchase database as a line chart of running
 * totals against the previous month. Beside the chart it shows a list ranked by shop or by
 * category, and a KakaoTalk gift panel. makeShopList reads the selected month's purchases, builds
 * 31 daily sums for that month and the one before, totals spending per shop, and groups purchases
 * by category. Purchases with an empty category are sent out for one through mHandler, and the
 * progress dialog stays up until every reply is stored; message 1000 then draws the chart and
 * fills whichever list the shop/category buttons select. The month and year spinners recompute
 * mCurrentDate and mPreDate and rerun makeShopList, while onResume refreshes the empty view, the
 * gift counters and the KakaoTalk connection state.
 */
package com.melmero.shopping.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListPopupWindow;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melmero.commonlibrary.EventConfig;
import com.melmero.commonlibrary.FirebaseAnalyticsUtils;
import com.melmero.commonlibrary.R;
import com.melmero.commonlibrary.common.CommonRxBus;
import com.melmero.commonlibrary.common.CommonRxEvent;
import com.melmero.commonlibrary.preference.ShoppingDiaryPreference;
import com.melmero.commonlibrary.presentation.SmartParcelFragment;
import com.melmero.commons.shopping.model.ShopDiaryCompany;
import com.melmero.log.SLog;
import com.melmero.shopping.ShoppingDiaryManager;
import com.melmero.shopping.commons.ShoppingDiaryUtils;
import com.melmero.shopping.model.CategoryListInfo;
import com.melmero.shopping.model.CategoryMapInfo;
import com.melmero.shopping.model.CouponInfo;
import com.melmero.shopping.model.LoginInfo;
import com.melmero.shopping.model.PurchaseInfo;
import com.melmero.shopping.model.ShoppingDiaryStatus;
import com.melmero.shopping.presentation.ShopDiaryKakaoGiftActivity;
import com.melmero.shopping.presentation.shoplist.ShopDiaryConnectActivity;
import com.melmero.smartparcel.db.GiftDatabaseRepository;

import app.dashboard.CategoryListAdapter;
import app.dashboard.MonthYearSpinnerAdapter;
import app.dashboard.ShopPriceAdapter;

import app.db.PurchaseDao;

import chart.ShopDiaryLineChartRenderer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Field;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import listener.LoginResultListener;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

/**
 * The SmartParcelFragment hooks implemented right below do nothing, and canGoBack always returns
 * false.
 */
public class FragmentShopDiaryLineChart extends SmartParcelFragment {
    private boolean isFirst = false;

    /**
     * Application context taken in onCreateView and used for adapters, Glide and dp conversion;
     * dialogs and intents use getActivity() or getContext() instead.
     */
    private Context ctx;
    private Disposable disposable;
    private LineChart mChart;
    /**
     * Maps a shop's display name to its shop code. makeShopList fills it and a click on a shop row
     * reads it to pass the code on. It is never cleared, so names from months viewed earlier stay
     * in it.
     */
    private Map<String, String> mShopNameMap = new HashMap<>();
    /**
     * Labels for the seven chart x positions 0 to 6, each the day of the month whose running total
     * is plotted at that position.
     */
    private String[] mXlineName = {"1", "5", "10", "15", "20", "25", "31"};

    @Override
    public void goBack() {

    }

    @Override
    public boolean canGoBack() {
        return false;
    }

    @Override
    public void refreshList(int deleteIndex) {

    }

    @Override
    public void refreshUsingUserID(String userID) {

    }

    @Override
    public void showTrackingView(long startTime) {

    }

    // 1000: data ready to draw, 5010: category resolved for a purchase, 5020: request a category
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The messages form a category round trip. makeShopList posts 5020 for each purchase
            // with an empty category. Each 5010 reply stores the category and lowers
            // checkDataCount, and the last reply reruns makeShopList, which posts 1000 once no
            // purchase of the month lacks a category. Handling 1000 draws the chart and then
            // builds the list that matches the selected button.
            switch (msg.what) {
                case 1000:
                    drawChart();
                    if (mSelectedShopBtn) {
                        makeShopList();
                    } else {
                        makeCategoryList();
                    }
                    break;
                case 5010:
                    PurchaseInfo _purchaseInfo = (PurchaseInfo) msg.obj;
                    // The category is written to the database by the row index set in
                    // makeShopList, because the rerun below reads the rows again rather than
                    // reusing purchaseInfos.
                    ShoppingDiaryManager.getPurchaseDBAdapter().updateAiCategory(_purchaseInfo.getIdx(), _purchaseInfo.getCategory());
                    checkDataCount--;
                    if (checkDataCount == 0) {
                        // Reruns the whole build for the month selected at this moment; with the
                        // categories now stored, the purchases go into purchaseInfoMap instead of
                        // being requested again.
                        makeShopList(mCurrentDate, mPreDate, mIsCurrent);
                    }
                    break;
                case 5020:
                    PurchaseInfo purchaseInfo = (PurchaseInfo) msg.obj;
                    ShoppingDiaryUtils.requestCategory(purchaseInfo, mHandler);
                    break;
            }
        }
    };
    private List<CategoryListInfo> categoryListItems = new ArrayList<>();
    private CategoryListAdapter mAdapter;
    private View mEmptyView;
    private ImageView mEventView;
    private TextView mEventTextView;

    /**
     * True while the shop list is shown, false for the category list; handling of message 1000
     * uses it to decide which list to build.
     */
    private boolean mSelectedShopBtn;
    private Button mShopButton;
    private Button mCategoryButton;
    /**
     * Index of the last plotted point of the current month's set and of the previous month's set;
     * drawChart sets them and chartLineSetting hands both to ShopDiaryLineChartRenderer.
     */
    private int mLastIndex;
    private int mPreLastIndex;

    /**
     * Last day of the selected month and of the month before it, as yyyy-MM-dd strings from
     * getDate; they serve as the date argument of the purchase queries.
     */
    private String mCurrentDate;
    private String mPreDate;
    private String mSuperTotalPrice = "";

    /**
     * Purchases of the selected month parsed by the latest makeShopList run, which clears it
     * before reading.
     */
    private ArrayList<PurchaseInfo> purchaseInfos = new ArrayList<>();

    /**
     * Number of category requests still waiting for a 5010 reply. While it is above zero, both
     * list builders return at once, so a list is only built after every purchase of the month has
     * a category.
     */
    private int checkDataCount = 0;

    /**
     * Category name to the purchases in it, rebuilt by makeShopList and summed per category by
     * makeCategoryList.
     */
    private Map<String, List<CategoryMapInfo>> purchaseInfoMap = new HashMap<>();
    private ListView mListView;
    /**
     * Keyed by shop name and holding the summed price of that shop's purchases in the selected
     * month, where cancelled, gift and unparseable prices count as 0.
     */
    private Map<String, Integer> mShopCodePrice = new HashMap<>();

    private TextView mTotalPriceView;
    private TextView mPrePriceView;
    private LinearLayout mShowAllDataButton;

    /**
     * Keys of mShopCodePrice ordered by price, highest first; this is the row order of the shop
     * list.
     */
    private List<String> mSortedList;

    private ConstraintLayout mNeedsKakaoLoginTitle;
    private TextView mKakaoLastLoginDate;
    private RelativeLayout mKakaoLoginBtn;

    private TextView mKakaoSendNumber, mKakaoReceiveNumber, mKakaoBtnTitle;

    private LinearLayout emptyLayout;
    private TextView txtEmpty;
    private ScrollView chartParent;
    /**
     * True when the selected month is the current month; the chart and the totals header then stop
     * at today's day instead of the month's last day.
     */
    private boolean mIsCurrent;

    /**
     * 31 daily sums from makeCharValue for the selected and the previous month, index 0 being day
     * 1; getTotalPrice turns a prefix of them into a running total.
     */
    private ArrayList<Integer> mCurrentPriceArr;
    private ArrayList<Integer> mPrePriceArr;
    private ProgressDialog progressDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        ctx = getActivity().getApplicationContext();

        // Each new view starts in shop-list mode on the current month with no pending category
        // requests.
        mIsCurrent = true;
        mSelectedShopBtn = true;
        checkDataCount = 0;
        ShoppingDiaryUtils.trackName("쇼핑다이어리 차트");
        SLog.e("++onCreateView++");

        View view = inflater.inflate(com.melmero.shopping.R.layout.shop_fragment_shopdiary_chart, null);
        getActivity().setTitle("쇼핑다이어리");

        mShopButton = (Button) view.findViewById(com.melmero.shopping.R.id.shops);
        mCategoryButton = (Button) view.findViewById(com.melmero.shopping.R.id.category);
        mShopButton.setOnClickListener(mOnClickListener);
        mCategoryButton.setOnClickListener(mOnClickListener);


        mTotalPriceView = (TextView) view.findViewById(com.melmero.shopping.R.id.txtTotlePrice);
        mPrePriceView = (TextView) view.findViewById(com.melmero.shopping.R.id.txtPrePrice);

        mEventView = view.findViewById(com.melmero.shopping.R.id.img_event);
        mEmptyView = view.findViewById(com.melmero.shopping.R.id.view_empty);
        mEventTextView = view.findViewById(com.melmero.shopping.R.id.txt_event);

        // Shown while category requests are pending and hidden by whichever list builder finishes.
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("정보 수집중 입니다. 잠시만 기다려 주세요.");

        mNeedsKakaoLoginTitle = view.findViewById(com.melmero.shopping.R.id.layout_needs_login_title);
        mKakaoLastLoginDate = view.findViewById(com.melmero.shopping.R.id.txt_update);
        mKakaoLoginBtn = view.findViewById(com.melmero.shopping.R.id.btn_kakao_connect);
        mKakaoSendNumber = view.findViewById(com.melmero.shopping.R.id.txt_send_number);
        mKakaoReceiveNumber = view.findViewById(com.melmero.shopping.R.id.txt_receive_number);
        mKakaoBtnTitle = view.findViewById(com.melmero.shopping.R.id.txt_btn_title);
        mKakaoBtnTitle.setOnClickListener(v -> {
            // When connected, the button refreshes the KakaoTalk data through a login; otherwise
            // it opens the login screen through goToKakaoLogin.
            if (isKakaoConnected()) {
                Map<String, ShoppingDiaryStatus> statusMap = ShoppingDiaryManager.getInstance().getShopStatusMap();
                // A missing status map, no status for shop 52, or a status marked as under
                // construction all end in an information dialog and no login.
                if (statusMap == null || statusMap.get("52") == null || statusMap.get("52").isConstruct()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                    builder.setMessage(R.string.shop_status_construct);
                    builder.setPositiveButton("확인", null);
                    builder.show();
                } else {
                    ShopDiaryCompany company = ShoppingDiaryManager.getInstance().getShopDiaryCompanyMap().get("52");
                    int kakaoStatus = ShoppingDiaryManager.getAccountDBAdapter().checkAutoLogin("52");
                    boolean isKakao = kakaoStatus == 1;
                    if (isKakao) {
                        Cursor cursor = ShoppingDiaryManager.getAccountDBAdapter().fetchAccountsByShop("52");
                        String id = null;
                        String password = null;
                        boolean isParent = false;
                        // Only the first account row of shop 52 is read: column 1 is the id,
                        // column 2 the password and column 8 the parent flag as 1 or 0. With no
                        // row, id and password stay null.
                        if (cursor.getCount() > 0) {
                            if (cursor.moveToNext()) {
                                id = cursor.getString(1);
                                password = cursor.getString(2);
                                isParent = cursor.getInt(8) == 1 ? true : false;
                            }
                        }
                        cursor.close();
                        LoginInfo loginInfo = new LoginInfo(id, password, isKakao, company, false, isParent);
                        ShoppingDiaryManager.getInstance().login(getContext(), loginInfo, new LoginResultListener() {
                            @Override
                            public void onFinished(LoginInfo info) {
                                Intent intent = new Intent(getContext(), ShopDiaryProcessActivity.class);
                                if (statusMap != null) {
                                    ShoppingDiaryStatus shopStatus = statusMap.get("52");
                                    // A shop flagged isChameleonV2 with no stored cookie goes to
                                    // NewLoginActivity in modify mode with the returned
                                    // credentials; every other case goes to
                                    // ShopDiaryProcessActivity to gather data with the login info.
                                    // Both start with request code 100.
                                    if (shopStatus != null && shopStatus.isChameleonV2()) {
                                        ShoppingDiaryPreference preference = new ShoppingDiaryPreference(getContext());
                                        String cookie = preference.getValue("CM_SHOP_DIARY_COOKIE_52", "");
                                        if (TextUtils.isEmpty(cookie)) {
                                            intent = new Intent(getContext(), NewLoginActivity.class);
                                            intent.putExtra("type", "modify");
                                            intent.putExtra("shopDiaryCompany", ShoppingDiaryUtils.shopDiaryCompanyToJson(company));
                                            intent.putExtra("iscapcha", false);
                                            intent.putExtra("id", info.getId());
                                            intent.putExtra("pw", info.getPassword());
                                            intent.putExtra("tracking", true);
                                            startActivityForResult(intent, 100);
                                            // Returning here keeps the gathering intent below from
                                            // being started as well.
                                            return;
                                        }
                                    }
                                }

                                intent.putExtra("login", info);
                                intent.putExtra("type", "gathering");
                                intent.putExtra("tracking", true);
                                startActivityForResult(intent, 100);
                            }
                        });
                    } else {
                        // Without auto-login the company data goes to NewLoginActivity as JSON in
                        // choice mode, as in goToKakaoLogin but with request code 100.
                        String json = ShoppingDiaryUtils.shopDiaryCompanyToJson(company);
                        SLog.e("shopDiaryCompany json: " + json);
                        Intent intent = new Intent(getContext(), NewLoginActivity.class);
                        intent.putExtra("type", "choice");
                        intent.putExtra("shopDiaryCompany", json);
                        intent.putExtra("iscapcha", false);
                        startActivityForResult(intent, 100);

                    }
                }
            } else {
                goToKakaoLogin();
            }

        });
        // Opens the purchase list for shop 52 with an empty currentDate, month 0 and index 0, so
        // it is not tied to the month selected here.
        View sendBtn = view.findViewById(com.melmero.shopping.R.id.layout_send_gift);
        sendBtn.setOnClickListener(v -> {
            int index = 0;
            Intent intent = new Intent(getActivity(), ShopDiaryListActivity.class);
            intent.putExtra("categoryname", "카카오톡 보낸 선물");
            intent.putExtra("month", 0);
            intent.putExtra("currentDate", "");
            intent.putExtra("shop", "52");
            intent.putExtra("index", index);
            startActivity(intent);
        });

        View receiveBtn = view.findViewById(com.melmero.shopping.R.id.layout_receive_gift);
        receiveBtn.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), ShopDiaryKakaoGiftActivity.class);
            startActivity(intent);
        });

        emptyLayout = (LinearLayout) view.findViewById(com.melmero.shopping.R.id.empty);
        // swallow clicks so they do not reach the views underneath
        emptyLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

            }
        });

        chartParent = (ScrollView) view.findViewById(com.melmero.shopping.R.id.chartParentView);

        // The year and month spinners share mOnItemClickListener, which tells them apart by the
        // adapter's month mode; each starts on the index its adapter reports as current.
        MonthYearSpinnerAdapter yearAdapter = new MonthYearSpinnerAdapter(ctx, false);
        Spinner yearSpinner = (Spinner) view.findViewById(com.melmero.shopping.R.id.year_spinner);
        yearSpinner.setAdapter(yearAdapter);
        yearSpinner.setSelection(yearAdapter.getCurrentIndex());
        yearSpinner.setOnItemSelectedListener(mOnItemClickListener);
        MonthYearSpinnerAdapter monthAdapter = new MonthYearSpinnerAdapter(ctx, true);
        final Spinner monthSpinner = (Spinner) view.findViewById(com.melmero.shopping.R.id.month_spinner);
        ListPopupWindow popup = null;
        // limit the month dropdown height through the Spinner's private popup
        try {
            // mPopup is a private field of Spinner read by reflection. If any of the caught errors
            // occurs, the month dropdown keeps its default height. ListPopupWindow.setHeight takes
            // pixels, so the 500 is in pixels.
            Field popupField = Spinner.class.getDeclaredField("mPopup");
            popupField.setAccessible(true);
            popup = (ListPopupWindow) popupField.get(monthSpinner);
            popup.setHeight(500);
        } catch (NoClassDefFoundError e) {
            e.printStackTrace();
        } catch (ClassCastException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        monthSpinner.setAdapter(monthAdapter);
        monthSpinner.setSelection(monthAdapter.getCurrentIndex());
        monthSpinner.setOnItemSelectedListener(mOnItemClickListener);

        txtEmpty = (TextView) view.findViewById(com.melmero.shopping.R.id.txtEmpty);
        mShowAllDataButton = (LinearLayout) view.findViewById(com.melmero.shopping.R.id.showAllDiaryBtn);
        mShowAllDataButton.setOnClickListener(mOnClickListener);


        mChart = (LineChart) view.findViewById(com.melmero.shopping.R.id.chart1);
        mChart.setDrawGridBackground(false);

        // no description text
        mChart.setDescription(null);
        mChart.setDrawBorders(false);
        mChart.setBorderWidth(0f);
        mChart.setBorderColor(getResources().getColor(R.color.color_dark_00000000));
        // disable touch gestures
        mChart.setTouchEnabled(false);

        // disable scaling and dragging
        mChart.setPinchZoom(false);
        mChart.setDragEnabled(false);
        mChart.setScaleEnabled(false);
        mChart.setDrawMarkers(false);
        mChart.setGridBackgroundColor(getResources().getColor(R.color.color_dark_00000000));

        mChart.setHighlightPerTapEnabled(true);

        XAxis xAxis = mChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.enableGridDashedLine(0f, 0f, 0f);
        xAxis.setAxisMinimum(0f);
        xAxis.setGranularityEnabled(true);
        xAxis.setGranularity(1f);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Maps an x position to its day label, and the modulo wraps positions past 6 back
                // to the start. Example: 3.0 gives index 3 and the label 15, while 7.0 gives index
                // 0 and the label 1.
                return mXlineName[(int) value % mXlineName.length];
            }
        });
        xAxis.setDrawAxisLine(false);
        xAxis.setDrawLabels(true);
        xAxis.setLabelCount(mXlineName.length);
        xAxis.setTextColor(getResources().getColor(R.color.color_dark_b3b3b3));

        YAxis leftAxis = mChart.getAxisLeft();
        leftAxis.setEnabled(false);

        YAxis rightAxis = mChart.getAxisRight();
        rightAxis.setEnabled(true);
        rightAxis.enableGridDashedLine(0f, 0f, 0f);
        rightAxis.setAxisMinimum(0f);
        rightAxis.setDrawAxisLine(false);
        rightAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        rightAxis.setTextColor(getResources().getColor(R.color.color_dark_b3b3b3));
        rightAxis.setSpaceBottom(0);
        // An empty LineData is set now because addDataSet does nothing while the chart has no
        // data.
        LineData data = new LineData();
        mChart.setData(data);

        // getDate with null starts from today, so mCurrentDate becomes the last day of this month
        // and mPreDate the last day of the previous month.
        mCurrentDate = getDate(null, 0);
        mPreDate = getDate(null, -1);

        mListView = (ListView) view.findViewById(com.melmero.shopping.R.id.recyclerView);
        mListView.setDividerHeight(0);

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter type tells which list is showing. A shop row passes the shop code
                // looked up by its name in mShopNameMap; a category row passes the category name
                // with shop 00. Both pass mCurrentDate.
                if (parent.getAdapter() instanceof ShopPriceAdapter) {
                    String shopName = parent.getItemAtPosition(position).toString();
                    Intent intent = new Intent(getActivity(), ShopDiaryListActivity.class);
                    intent.putExtra("categoryname", "전체");
                    intent.putExtra("month", 0);
                    intent.putExtra("currentDate", mCurrentDate);
                    intent.putExtra("shop", mShopNameMap.get(shopName));
                    intent.putExtra("index", position);
                    startActivity(intent);
                } else if (parent.getAdapter() instanceof CategoryListAdapter) {
                    // The CategoryListAdapter was built on categoryListItems after it was sorted,
                    // so a row position indexes the same item here.
                    String category = categoryListItems.get(position).getCategoryName();
                    Intent intent = new Intent(getActivity(), ShopDiaryListActivity.class);
                    intent.putExtra("categoryname", category);
                    intent.putExtra("month", 0);
                    intent.putExtra("currentDate", mCurrentDate);
                    intent.putExtra("shop", "00");
                    intent.putExtra("index", position);
                    startActivity(intent);
                }
            }
        });
        mChart.clearValues();
        // The first build runs as the current month; the chart and list appear when message 1000
        // is handled.
        makeShopList(mCurrentDate, mPreDate, true);
        view.setOnClickListener(v -> {
        });
        return view;
    }

    @Override
    public void onDestroy() {
        // Disposes the subscription from the latest setGiftCountText call if it is still active.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        SLog.e("++onResume++");
        PurchaseDao sdDao = ShoppingDiaryManager.getPurchaseDBAdapter();
        // Any active purchase row shows the chart; with none, the empty layout covers it and may
        // show an event image instead of the plain empty view.
        Cursor cursor = sdDao.findAllActive();
        if (cursor.getCount() > 0) {
            emptyLayout.setVisibility(View.GONE);
            chartParent.setVisibility(View.VISIBLE);
        } else {
            mEmptyView.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.VISIBLE);
            chartParent.setVisibility(View.GONE);
            mEventTextView.setVisibility(View.GONE);
            mEventView.setVisibility(View.GONE);

            if (EventConfig.Companion.getInstance().isShodaEventUser() || EventConfig.Companion.getInstance().isEmoneyExtraPointEvent()) {
                String imgUrl = EventConfig.Companion.getInstance().emptyEventImgUrl();
                // When the extra-point event is active, its image replaces the general empty-event
                // image.
                if (EventConfig.Companion.getInstance().isEmoneyExtraPointEvent()) {
                    imgUrl = EventConfig.Companion.getInstance().getEmoneyExtraEventImg();
                }
                // With no image URL the plain empty view stays visible and both event views stay
                // hidden.
                if (!TextUtils.isEmpty(imgUrl)) {
                    // The image is cached on disk but not in memory.
                    Glide.with(ctx).load(imgUrl)
                            .diskCacheStrategy(DiskCacheStrategy.ALL).
                            skipMemoryCache(true)
                            .into(mEventView);
                    mEmptyView.setVisibility(View.GONE);
                    mEventTextView.setVisibility(View.VISIBLE);
                    mEventView.setVisibility(View.VISIBLE);
                }
            }

            // The extra-point event logs the click and publishes GoShopDiaryList on CommonRxBus;
            // any other case opens ShopDiaryConnectActivity.
            mEventView.setOnClickListener((v) -> {
                if (EventConfig.Companion.getInstance().isEmoneyExtraPointEvent()) {
                    FirebaseAnalyticsUtils.Companion.sendParcelEventName(getContext(), "추가적립_쇼핑다이어리_클릭");
                    CommonRxBus.INSTANCE.publish(new CommonRxEvent.GoShopDiaryList(null));
                } else {
                    startActivity(new Intent(getActivity(), ShopDiaryConnectActivity.class));
                }
            });
        }
        cursor.close();

        setGiftCountText();
        // Connected shows the last login time with the update styling; not connected shows the
        // needs-login title with the connect styling. The button stays visible in both cases.
        if (isKakaoConnected()) {
            Cursor loginCursor = ShoppingDiaryManager.getAccountDBAdapter().fetchAccountsByShop("52");
            // Column 7 of the first shop-52 account row holds the last login time as epoch
            // milliseconds in text; without a row, the current time is shown.
            String loginDate = String.valueOf(System.currentTimeMillis());
            if (loginCursor.getCount() > 0) {
                if (loginCursor.moveToNext()) {
                    loginDate = loginCursor.getString(7);
                }
            }
            loginCursor.close();
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // Long.parseLong requires that column to hold plain digits.
            String formatDate = formatter.format(new Date(Long.parseLong(loginDate)));
            mKakaoLastLoginDate.setText(formatDate);
            mKakaoLastLoginDate.setVisibility(View.VISIBLE);
            mNeedsKakaoLoginTitle.setVisibility(View.GONE);
            mKakaoLoginBtn.setVisibility(View.VISIBLE);
            mKakaoLoginBtn.setBackgroundResource(com.melmero.shopping.R.drawable.bg_kakao_update);
            mKakaoBtnTitle.setText(R.string.kakao_update);
            mKakaoBtnTitle.setTextColor(getResources().getColor(R.color.color_dark_ffffff));
        } else {
            mKakaoLastLoginDate.setVisibility(View.GONE);
            mNeedsKakaoLoginTitle.setVisibility(View.VISIBLE);
            mKakaoLoginBtn.setVisibility(View.VISIBLE);
            mKakaoLoginBtn.setBackgroundResource(com.melmero.shopping.R.drawable.bg_kakao_login);
            mKakaoBtnTitle.setText(R.string.kakao_connect);
            mKakaoBtnTitle.setTextColor(getResources().getColor(R.color.color_dark_212121));
        }
    }

    /**
     * Sets the list height to 56dp per row plus the dividers, so every row gets room without the
     * list measuring its own children. Example: 4 rows at a density where 56dp is 112px give
     * 448px, since onCreateView sets the divider height to 0. Returns without change when the list
     * has no adapter.
     */
    public void setListViewHeightbasedOnChilderen(ListView listView) {
        Adapter listAdapter = listView.getAdapter();
        if (listAdapter == null)
            return;

        int rawSize = ShoppingDiaryUtils.dpToPx(ctx, 56);
        int totalHeight = listAdapter.getCount() * rawSize;

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight + listView.getDividerHeight() * (listAdapter.getCount() - 1);
        listView.setLayoutParams(params);
        listView.requestLayout();


        SLog.e("listCount : " + listAdapter.getCount());
        SLog.e("rawSize : " + rawSize);
        SLog.e("totalHeight : " + totalHeight);
        SLog.e("list Params height : " + params.height);
        SLog.e("list height : " + listView.getHeight());
    }

    /**
     * Rebuilds everything for one month: the daily arrays, the totals header, the per-shop sums
     * and the category grouping. It then either posts message 1000 itself or leaves that to the
     * category round trip. currentDate and preDate are last-day strings from getDate, and
     * isCurrent limits the header totals to today's day.
     */
    private void makeShopList(String currentDate, String preDate, boolean isCurrent) {
        mCurrentPriceArr = makeCharValue(currentDate, true);
        mPrePriceArr = makeCharValue(preDate, false);

        // The header sums days 1 through today when isCurrent, otherwise through the last day of
        // mCurrentDate. Example: on day 12 of the current month, the first 12 entries of both
        // arrays are summed.
        String date = isCurrent ? ShoppingDiaryUtils.getDayOfMonth(ShoppingDiaryUtils.getTodayDate()) : ShoppingDiaryUtils.getDayOfMonth(mCurrentDate);
        int days = Integer.parseInt(date);
        showTotalPriceView(days);

        // Both collections are emptied so a rebuild for another month starts fresh; mShopCodePrice
        // is cleared below, but mShopNameMap is not.
        purchaseInfos.clear();
        purchaseInfoMap.clear();

        Map<String, String> apt = new HashMap<String, String>();
        apt.put("00", "전체");
        mShopCodePrice.clear();

        PurchaseDao sdDao = ShoppingDiaryManager.getPurchaseDBAdapter();
        // Column 7 holds the purchase as JSON and column 0 its row index, which handler case 5010
        // later uses with updateAiCategory.
        Cursor cursor = sdDao.findPurchasesByDateRange(currentDate, "00");

        Gson gson = new GsonBuilder().create();
        PurchaseInfo shoppingItem;

        while (cursor.moveToNext()) {
            String json = cursor.getString(7);
            JsonObject purchase = new JsonParser().parse(json).getAsJsonObject();

            shoppingItem = gson.fromJson(json, PurchaseInfo.class);
            shoppingItem.setIdx(cursor.getLong(0));
            // Coupons are deserialised one by one from couponList and set on the item.
            if (purchase.has("couponList")) {
                JsonArray coupons = purchase.get("couponList").getAsJsonArray();
                List<CouponInfo> infos = new ArrayList();
                for (JsonElement element : coupons) {
                    CouponInfo info = gson.fromJson(element.toString(), CouponInfo.class);
                    infos.add(info);
                }
                shoppingItem.setCouponInfos(infos);
            }
            purchaseInfos.add(shoppingItem);

            if (!apt.containsKey(shoppingItem.getShop())) {
                apt.put(shoppingItem.getShop(), shoppingItem.getShopName());
            }

            // A cancelled or gift purchase adds 0 but still puts its shop into the map, so that
            // shop can appear in the list with no spending.
            int price = getPrice(shoppingItem.getPrice(), shoppingItem.isCancel(), shoppingItem.isGift());

            // Sums per shop name: a 5000 purchase at a shop that already holds 12000 stores 17000.
            if (mShopCodePrice.containsKey(shoppingItem.getShopName())) {
                price += mShopCodePrice.get(shoppingItem.getShopName());
            }

            mShopNameMap.put(shoppingItem.getShopName(), shoppingItem.getShop());
            mShopCodePrice.put(shoppingItem.getShopName(), price);
        }
        cursor.close();

        mSortedList = sortMapPrice(mShopCodePrice);

        // Each purchase with a category joins that category's list with its raw price string;
        // makeCategoryList parses the price later.
        for (PurchaseInfo purchaseInfo : purchaseInfos) {
            String category = purchaseInfo.getCategory();
            if (!TextUtils.isEmpty(category)) {
                if (purchaseInfoMap.containsKey(category)) {
                    purchaseInfoMap.get(category)
                            .add(new CategoryMapInfo(category, purchaseInfo.getPrice(), purchaseInfo));
                } else {
                    ArrayList<CategoryMapInfo> categoryInfos = new ArrayList<>();
                    categoryInfos.add(new CategoryMapInfo(category, purchaseInfo.getPrice(), purchaseInfo));
                    purchaseInfoMap.put(category, categoryInfos);
                }
            } else {
                // A purchase with an empty category is counted and its category asked for (5020),
                // and the progress dialog stays up. The chart and list are built only when the
                // count is zero: either right here, or after the last 5010 message.
                checkDataCount++;
                mHandler.obtainMessage(5020, purchaseInfo).sendToTarget();
                showProgressDialog();
            }
        }

        if (checkDataCount == 0) {
            mHandler.sendEmptyMessage(1000);
        }
    }

    /**
     * Fills both gift counters. The received count comes from GiftDatabaseRepository on an io
     * thread and is set on the main thread: -1 or an error shows 0, and more than 99 shows +99.
     * The sent count is read on the calling thread from the shop-52 rows of
     * findPreTrackingInfoByPeriod(0, ...), counting those whose JSON has isGift false.
     */
    private void setGiftCountText() {
        disposable = GiftDatabaseRepository.Companion.getInstance(getActivity()).getGiftCount()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(integer -> {
                    String count;
                    if (integer != -1) {
                        count = String.format("%s", integer > 99 ? "+99" : Integer.toString(integer));
                    } else {
                        count = "0";
                    }
                    mKakaoReceiveNumber.setText(count);
                }, (throwable -> {
                    throwable.printStackTrace();
                    mKakaoReceiveNumber.setText("0");
                }));

        Cursor cursor = ShoppingDiaryManager.getPurchaseDBAdapter().findPreTrackingInfoByPeriod(0, "52");
        Gson gson = new GsonBuilder().create();
        int count = 0;
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String json = cursor.getString(7);
                PurchaseInfo info = gson.fromJson(json, PurchaseInfo.class);
                if (!info.isGift()) {
                    count++;
                }
            }
            cursor.close();
        }
        mKakaoSendNumber.setText(String.valueOf(count));
    }

    private void showProgressDialog() {
        if (getContext() == null) return;
        // Checking isShowing makes repeated show calls harmless while several category requests
        // are pending; both helpers return when the fragment has no context.
        if (progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    private void hideProgressDialog() {
        if (getContext() == null) return;
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Sum of the first last entries of array, which is the running total through day last.
     * Example: daily values 1000, 0 and 2500 with last 3 give 3500. last must not exceed the list
     * size of 31.
     */
    private int getTotalPrice(ArrayList<Integer> array, int last) {
        int total = 0;
        for (int i = 0; i < last; i++) {
            total += array.get(i);
        }
        return total;
    }

    // a login status of 1 means the KakaoTalk shop ("52") is connected
    private boolean isKakaoConnected() {
        return ShoppingDiaryManager.getAccountDBAdapter().checkAutoLogin("52") == 1;
    }

    /**
     * Compares spending through day days with the same days of the previous month. The change is
     * current / previous × 100 − 100: 150000 against 100000 gives +50.0%, and 80000 against 100000
     * gives -20.0%, the minus coming from the number itself. days must be at most 31.
     */
    private void showTotalPriceView(int days) {
        float currentPrice = 0;
        float prePrice = 0;
        for (int i = 0; i < days; i++) {
            currentPrice += (float) mCurrentPriceArr.get(i);
            prePrice += (float) mPrePriceArr.get(i);
        }

        String status = "지난달 동일 누적 지출 : " + String.format("%,.0f원 (지난달 사용내역이 없습니다.)", prePrice);
        if (prePrice > 0) {
            float per = currentPrice / prePrice * 100 - 100;
            // The percent sign goes in as a %s argument so String.format does not read it as a
            // format specifier; only a positive change gets an explicit plus sign.
            status = per > 0 ? "지난달 동일 누적 지출 : " + String.format("%,.0f원 (+%.1f%s", prePrice, per, "%)") : "지난달 동일 누적 지출 : " + String.format("%,.0f원 (%.1f%s", prePrice, per, "%)");
        }
        mTotalPriceView.setText(String.format("%,.0f원", currentPrice));
        mPrePriceView.setText(status);
    }

    /**
     * Opens NewLoginActivity in choice mode with shop 52's company data as JSON, and unlike the
     * refresh path it starts without a request code.
     */
    private void goToKakaoLogin() {
        ShopDiaryCompany company = ShoppingDiaryManager.getInstance().getShopDiaryCompanyMap().get("52");
        String shopDiaryCompany = ShoppingDiaryUtils.shopDiaryCompanyToJson(company);
        Intent intent = new Intent(getActivity(), NewLoginActivity.class);
        intent.putExtra("type", "choice");
        intent.putExtra("shopDiaryCompany", shopDiaryCompany);
        intent.putExtra("iscapcha", false);
        startActivity(intent);
    }

    /**
     * Returns the map's keys ordered by their values, highest first; comparing the second value to
     * the first reverses the natural Integer order. Example: {A=3000, B=9000} gives [B, A].
     */
    private List<String> sortMapPrice(final Map<String, Integer> map) {
        List<String> list = new ArrayList<String>();
        list.addAll(map.keySet());
        // highest price first
        Collections.sort(list, new Comparator<Object>() {
            @SuppressWarnings("unchecked")
            public int compare(Object o1, Object o2) {
                Object w_obj1 = (Object) map.get(o1);
                Object w_obj2 = (Object) map.get(o2);
                return ((Comparable<Object>) w_obj2).compareTo(w_obj1);
            }
        });
        return list;
    }

    /**
     * Parses a price such as 12,300원 to 12300 after removing commas, the 원 unit and surrounding
     * spaces. Cancelled or gift purchases, text with any other character (a minus sign included)
     * and values too large for an int all give 0. An empty string passes isDigitsOnly but fails
     * parseInt, which also gives 0.
     */
    private int getPrice(String _price, boolean isCancel, boolean isGift) {
        int price = 0;

        _price = _price.replace(",", "").replace("원", "").trim();
        try {
            if (TextUtils.isDigitsOnly(_price) && !isCancel && !isGift) {
                price = Integer.parseInt(_price);
            }
        } catch (Exception e) {
            price = 0;
        }

        return price;
    }

    // last day of the month that lies monthInterval months from startDate (or today)
    private String getDate(String startDate, int monthInterval) {
        // Empty or null startDate means today. A full yyyy-MM-dd string parses with format1. A
        // seven-character yyyy-MM string fails format1, prints the ParseException and then parses
        // with format2. If neither parse succeeds, the method returns null.
        SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat format2 = new SimpleDateFormat("yyyy-MM");
        Date date = null;
        if (TextUtils.isEmpty(startDate)) {
            date = new Date();
        } else {
            try {
                date = format1.parse(startDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (startDate.length() == 7) {
                try {
                    date = format2.parse(startDate);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }

        }
        if (date == null) {
            return null;
        }
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // The month is shifted first and the day then set to that month's actual last day, so an
        // offset of -1 from a 31-day month lands on the previous month's last day, whether that is
        // 28, 29, 30 or 31.
        cal.add(Calendar.MONTH, monthInterval);
        cal.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH),
                cal.getActualMaximum(Calendar.DAY_OF_MONTH));

        return format1.format(cal.getTime());
    }

    /**
     * Turns purchaseInfoMap into one CategoryListInfo per category with its purchase count, summed
     * price and purchases, sorts them by total and shows them. Returns at once while category
     * requests are pending. Cancelled or gift purchases count toward the size but add 0 to the
     * total.
     */
    public void makeCategoryList() {
        if (checkDataCount > 0) return;
        categoryListItems.clear();

        Set<String> keys = purchaseInfoMap.keySet();
        for (String key : keys) {
            int totalPrice = 0;
            ArrayList<PurchaseInfo> purchaseInfoItems = new ArrayList<>();
            if (purchaseInfoMap.containsKey(key)) {
                for (CategoryMapInfo info : purchaseInfoMap.get(key)) {
                    int price = getPrice(info.getPrice(), info.getPurchaseInfo().isCancel(), info.getPurchaseInfo().isGift());
                    totalPrice += price;
                    purchaseInfoItems.add(info.getPurchaseInfo());
                }
            }
            if (key != null)
                categoryListItems.add(new CategoryListInfo(key, purchaseInfoMap.get(key).size(), totalPrice, purchaseInfoItems));
        }

        setSortArrayList();

        mAdapter = new CategoryListAdapter(ctx, com.melmero.shopping.R.layout.shop_chart_shop_item, categoryListItems);
        mListView.setAdapter(mAdapter);
        setListViewHeightbasedOnChilderen(mListView);
        checkDataCount = 0;
        hideProgressDialog();
    }


    /**
     * Orders categories by total price, highest first; equal totals compare as 0 and keep their
     * relative order.
     */
    public void setSortArrayList() {
        Collections.sort(categoryListItems, new Comparator<CategoryListInfo>() {
            @Override
            public int compare(CategoryListInfo t1, CategoryListInfo t2) {
                return t1.getTotalPrice() > t2.getTotalPrice() ? -1 : t1.getTotalPrice() < t2.getTotalPrice() ? 1 : 0;
            }
        });
    }

    private View.OnClickListener mOnClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // The shop and category buttons switch the list mode and swap the selected and normal
            // styling. Each rebuilds its list from the data the last makeShopList run prepared,
            // without querying the database. The show-all button opens ShopDiaryListActivity for
            // shop 00 with no currentDate extra.
            int id = v.getId();
            int selected = getResources().getColor(R.color.color_dark_03a9f4);
            int normal = getResources().getColor(R.color.color_dark_aaaaaa);
            if (id == com.melmero.shopping.R.id.shops) {
                mSelectedShopBtn = true;
                makeShopList();
                mShopButton.setBackgroundResource(com.melmero.shopping.R.drawable.btn_diary_select);
                mShopButton.setTextColor(selected);
                mCategoryButton.setBackgroundResource(com.melmero.shopping.R.drawable.btn_diary_normal);
                mCategoryButton.setTextColor(normal);
            } else if (id == com.melmero.shopping.R.id.category) {
                mSelectedShopBtn = false;
                makeCategoryList();
                mShopButton.setBackgroundResource(com.melmero.shopping.R.drawable.btn_diary_normal);
                mCategoryButton.setBackgroundResource(com.melmero.shopping.R.drawable.btn_diary_select);
                mCategoryButton.setTextColor(selected);
                mShopButton.setTextColor(normal);
            } else if (id == com.melmero.shopping.R.id.showAllDiaryBtn) {
                int index = 0;
                Intent intent = new Intent(getActivity(), ShopDiaryListActivity.class);
                intent.putExtra("categoryname", "전체");
                intent.putExtra("month", 0);
                intent.putExtra("shop", "00");
                intent.putExtra("index", index);
                startActivity(intent);
            }

        }
    };

    /**
     * Shows the shop rows from mSortedList and mShopCodePrice as computed by the last
     * makeShopList(String, String, boolean) run, then hides the progress dialog and sizes the
     * list.
     */
    private void makeShopList() {
        // While categories are pending, the list is built by message 1000 after the last reply.
        if (checkDataCount > 0) return;
        ShopPriceAdapter shopAdapter = new ShopPriceAdapter(ctx, com.melmero.shopping.R.layout.shop_chart_shop_item, mSortedList, mShopCodePrice);
        mListView.setAdapter(shopAdapter);
        checkDataCount = 0;
        hideProgressDialog();
        setListViewHeightbasedOnChilderen(mListView);
    }

    private AdapterView.OnItemSelectedListener mOnItemClickListener = new AdapterView.OnItemSelectedListener() {

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // Month items lose the 월 suffix and any space becomes 0, so " 3월" becomes "03"; year
            // items lose the 년 suffix. The other half comes from mCurrentDate, which gives a
            // yyyy-MM string.
            MonthYearSpinnerAdapter adapter = (MonthYearSpinnerAdapter) parent.getAdapter();
            String selectDate = null;
            String currentDate = ShoppingDiaryUtils.getTodayDate();
            if (adapter.isMonthMode()) {
                String month = (String) adapter.getItem(position);
                if (month.startsWith(" ")) {
                    month = month.replace(" ", "0");
                }
                month = month.replace("월", "");
                selectDate = ShoppingDiaryUtils.getYear(mCurrentDate) + "-" + month;
            } else {
                String year = (String) adapter.getItem(position);
                year = year.replace("년", "");
                selectDate = year + "-" + ShoppingDiaryUtils.getMonth(mCurrentDate);
            }
            // The selection counts as current when today's date starts with that year-month.
            mIsCurrent = false;
            if (currentDate.startsWith(selectDate)) {
                mIsCurrent = true;
            }

            // Both dates become last days before the rebuild, and clearValues removes the old
            // lines until message 1000 redraws the chart.
            mCurrentDate = getDate(selectDate, 0);
            mPreDate = getDate(selectDate, -1);

            mChart.clearValues();
            makeShopList(mCurrentDate, mPreDate, mIsCurrent);

        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    };

    /**
     * Builds three sets on x positions 0 to 6: the current month's running totals, the previous
     * month's, and a flat zero line. Returns when the fragment is detached or has no activity,
     * since message 1000 can be handled after the view is gone.
     */
    private void drawChart() {
        if (isDetached() || getActivity() == null) return;

        ArrayList<Entry> yValsIsCurrent = new ArrayList<Entry>();
        ArrayList<Entry> yValsPreValue = new ArrayList<Entry>();
        ArrayList<Entry> yValsDummy = new ArrayList<Entry>();

        String date = ShoppingDiaryUtils.getDayOfMonth(mCurrentDate);
        String today = mIsCurrent ? ShoppingDiaryUtils.getDayOfMonth(ShoppingDiaryUtils.getTodayDate()) : date;
        // days is today's day for the current month, otherwise the last day of the selected month.
        // A point is added only once its day is reached: day 12 yields points at days 1, 5 and 10
        // and mLastIndex 2. The seventh point sums 31 days only when days is 31, so a 30-day month
        // ends on its day-30 total, and a month of 28 or 29 days gets no seventh point.
        int days = Integer.parseInt(today);
        if (days > 0)
            yValsIsCurrent.add(new Entry(0, getTotalPrice(mCurrentPriceArr, 1)));
        if (days > 4)
            yValsIsCurrent.add(new Entry(1, getTotalPrice(mCurrentPriceArr, 5)));
        if (days > 9)
            yValsIsCurrent.add(new Entry(2, getTotalPrice(mCurrentPriceArr, 10)));
        if (days > 14)
            yValsIsCurrent.add(new Entry(3, getTotalPrice(mCurrentPriceArr, 15)));
        if (days > 19)
            yValsIsCurrent.add(new Entry(4, getTotalPrice(mCurrentPriceArr, 20)));
        if (days > 24)
            yValsIsCurrent.add(new Entry(5, getTotalPrice(mCurrentPriceArr, 25)));

        if (days > 29) {
            if (days == 31) {
                yValsIsCurrent.add(new Entry(6, getTotalPrice(mCurrentPriceArr, 31)));
            } else {
                yValsIsCurrent.add(new Entry(6, getTotalPrice(mCurrentPriceArr, 30)));
            }
        }

        mLastIndex = yValsIsCurrent.size() - 1;

        // The previous month always gets all seven points, and the seventh sums all 31 entries;
        // the days a shorter month lacks hold 0 in the array.
        yValsPreValue.add(new Entry(0, getTotalPrice(mPrePriceArr, 1)));
        yValsPreValue.add(new Entry(1, getTotalPrice(mPrePriceArr, 5)));
        yValsPreValue.add(new Entry(2, getTotalPrice(mPrePriceArr, 10)));
        yValsPreValue.add(new Entry(3, getTotalPrice(mPrePriceArr, 15)));
        yValsPreValue.add(new Entry(4, getTotalPrice(mPrePriceArr, 20)));
        yValsPreValue.add(new Entry(5, getTotalPrice(mPrePriceArr, 25)));
        yValsPreValue.add(new Entry(6, getTotalPrice(mPrePriceArr, 31)));
        yValsPreValue.add(new Entry(7, 1f));

        for (int i = 0; i < 7; i++) {
            yValsDummy.add(new Entry(i, 0f));
        }
        mPreLastIndex = 6;
        // Old sets are removed so each redraw holds only the three new ones, which are added as
        // previous, current and then dummy.
        LineData data = (LineData) mChart.getData();

        if (data != null) {

            List<?> sets = data.getDataSets();
            if (sets.size() > 0) {
                sets.clear();
            }
        }
        addDataSet(yValsPreValue, "지난달", false, false);
        addDataSet(yValsIsCurrent, "이번달", true, false);
        addDataSet(yValsDummy, null, true, true);
        chartLineSetting();
    }

    /**
     * Turns off the grid and axis lines, hides the right-axis labels and the legend, and installs
     * a new ShopDiaryLineChartRenderer with the last indices from drawChart. It then refreshes the
     * chart and scrolls the page back to the top. notifyDataSetChanged comes after the sets are
     * added so the chart recalculates its ranges from them.
     */
    private void chartLineSetting() {

        YAxis yAxis = mChart.getAxisLeft();
        yAxis.setDrawLabels(true);
        yAxis.setDrawAxisLine(false);
        yAxis.setDrawGridLines(false);
        yAxis.setDrawZeroLine(true);

        AxisBase xAxis = mChart.getXAxis();
        xAxis.setDrawAxisLine(false);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawLabels(true);

        YAxis yRAxis = mChart.getAxisRight();
        yRAxis.setDrawGridLines(false);
        yRAxis.setDrawAxisLine(false);
        yRAxis.setDrawZeroLine(false);
        yRAxis.setDrawLabels(false);

        Legend mLegend = mChart.getLegend();
        mLegend.setEnabled(false);
        mLegend.setForm(Legend.LegendForm.LINE);
        mLegend.setFormSize(40.f);
        LineChart lineChart = mChart;
        ShopDiaryLineChartRenderer lldr = new ShopDiaryLineChartRenderer(ctx, lineChart, lineChart.getAnimator(), mChart.getViewPortHandler(), mLastIndex, mPreLastIndex);
        mChart.setRenderer(lldr);
        mChart.notifyDataSetChanged();
        mChart.setVisibleXRangeMaximum(6);
        mChart.invalidate();

        chartParent.fullScroll(ScrollView.FOCUS_UP);
    }

    // isDummy draws an invisible baseline set
    private void addDataSet(ArrayList<Entry> yVals, String label, boolean isCurrent, boolean isDummy) {
        // Appends one LineDataSet to the chart's data and does nothing if the chart has no
        // LineData. The current month uses the color_dark_03a9f4 color and the previous month
        // color_dark_d2d2d2, both 1.5 wide with white circle holes. The dummy is a 1.0-wide
        // color_dark_e1e1e1 line that cannot be highlighted.
        LineData data = (LineData) mChart.getData();
        if (data != null) {
            LineDataSet set1 = new LineDataSet(yVals, label);
            set1.setAxisDependency(YAxis.AxisDependency.LEFT);
            if (isDummy) {
                set1.setLineWidth(1.0f);
            } else {
                set1.setLineWidth(1.5f);
            }
            set1.setCircleRadius(3.5f);
            int color = getResources().getColor(R.color.color_dark_03a9f4);
            if (!isCurrent) {
                color = getResources().getColor(R.color.color_dark_d2d2d2);
            }
            if (isDummy) {
                color = getResources().getColor(R.color.color_dark_e1e1e1);
            }
            set1.setColor(color);
            // For the dummy the line keeps its grey, but the circle, hole and value colors switch
            // to the transparent color so only the line shows.
            if (isDummy) {
                color = getResources().getColor(R.color.color_dark_00000000);
            }

            set1.setCircleColor(color);
            if (isDummy){
                set1.setCircleHoleColor(color);
            }else{
                set1.setCircleHoleColor(Color.WHITE);
            }
            set1.setHighLightColor(Color.BLACK);
            set1.setValueTextSize(10f);
            set1.setDrawValues(false);
            set1.setValueTextColor(color);
            set1.enableDashedHighlightLine(10, 5, 0f);
            set1.setDrawFilled(false);
            if (isDummy) {
                set1.setDrawHorizontalHighlightIndicator(false);
                set1.setDrawVerticalHighlightIndicator(false);
                set1.setValueFormatter(null);
            }else{
                set1.setDrawHorizontalHighlightIndicator(true);
                set1.setDrawVerticalHighlightIndicator(true);
                set1.setHighlightEnabled(true);
            }

            data.addDataSet(set1);
            data.notifyDataChanged();
        }
    }

    // cumulative spending per day of the month (index 0 = day 1 ... index 30 = day 31)
    private ArrayList<Integer> makeCharValue(String currentDate, boolean isCurrent) {
        // Sums each purchase's price per purchase date for the month queried by currentDate, then
        // reads the sums out in day order as a 31-element list of daily, not running, totals. Days
        // without purchases, and days a shorter month lacks, give 0.
        Map<String, Integer> value = new HashMap<String, Integer>();
        PurchaseDao sdDao = ShoppingDiaryManager.getPurchaseDBAdapter();
        Cursor cursor = sdDao.findPurchasesByDateRange(currentDate, "00");
        Gson gson = new GsonBuilder().create();
        PurchaseInfo shoppingItem;
        while (cursor.moveToNext()) {
            String json = cursor.getString(7);
            JsonObject purchase = new JsonParser().parse(json).getAsJsonObject();
            shoppingItem = gson.fromJson(json, PurchaseInfo.class);
            if (purchase.has("couponList")) {
                JsonArray coupons = purchase.get("couponList").getAsJsonArray();
                List<CouponInfo> infos = new ArrayList();
                for (JsonElement element : coupons) {
                    CouponInfo info = gson.fromJson(element.toString(), CouponInfo.class);
                    infos.add(info);
                }
                shoppingItem.setCouponInfos(infos);
            }

            int price = getPrice(shoppingItem.getPrice(), shoppingItem.isCancel(), shoppingItem.isGift());
            // Purchases on the same date add up: 3000 and 4500 on one day store 7500.
            if (value.containsKey(shoppingItem.getPurchaseDate())) {
                price += value.get(shoppingItem.getPurchaseDate());
            }
            value.put(shoppingItem.getPurchaseDate(), price);
        }

        cursor.close();

        ArrayList<Integer> points = new ArrayList<>();
        // The nested loops cover days 1 to 30 as 5 × j + i, with j from 0 to 5 and i from 1 to 5;
        // j = 1 and i = 2 is day 7. Days below 10 get a leading zero, as in 07.
        for (int j = 0; j < 6; j++) {
            for (int i = 1; i < 6; i++) {
                if (j == 0 && i == 1) {
                    String key = ShoppingDiaryUtils.appendDayToMonth(currentDate, "01");

                    if (value.containsKey(key)) {
                        points.add(value.get(key));
                    } else {
                        points.add(0);
                    }

                } else {
                    String currentKey = j * 5 + i < 10 ? ShoppingDiaryUtils.appendDayToMonth(currentDate, "0" + String.valueOf(5 * j + i)) : ShoppingDiaryUtils.appendDayToMonth(currentDate, String.valueOf(5 * j + i));
                    if (value.containsKey(currentKey)) {
                        points.add(value.get(currentKey));
                    } else {
                        points.add(0);
                    }
                }

            }
        }

        // Day 31 is appended last and becomes index 30.
        String currentKey = ShoppingDiaryUtils.appendDayToMonth(currentDate, "31");
        if (value.containsKey(currentKey)) {
            points.add(value.get(currentKey));
        } else {
            points.add(0);
        }

        return points;
    }

}
