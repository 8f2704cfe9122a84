/*
 * Lets the user pick a problem from a spinner, optionally type extra text, and, after confirming a
 * consent dialog, send a report about the current shop. onCreate takes the login info from the
 * intent or from the shared static on BaseWebViewActivity. If the shop status map is missing, it
 * shows a dialog that finishes the screen and sets up nothing else. Otherwise it builds the
 * spinner list, whose index 0 is a prompt entry rather than a real problem. The spinner listener
 * stores the chosen index in mCurrentError, which both enables the send button and selects the
 * label that sendReport logs. sendReport sends the report through ActionLogger, and onDestroy
 * disposes that pending subscription.
 */
package com.melmero.shopping.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.R;
import com.google.android.material.snackbar.Snackbar;
import com.melmero.commonlibrary.CommonFunction;
import com.melmero.shopping.ShoppingDiaryManager;
import com.melmero.shopping.commons.ShoppingDiaryUtils;
import com.melmero.shopping.model.LoginInfo;
import com.melmero.shopping.model.ShoppingDiaryStatus;

import app.binding.ReportBindingBase;

import app.shopping.helpers.ActionLogger;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ReportActivity extends BaseWebViewActivity {
    private EditText mInputEditText;
    private Button mSendReportBtn;
    private ReportAdapter mReportAdapter;
    private List<String> mReportData;
    /**
     * Index into mReportData, set by the spinner listener; 0 is the prompt entry and means no
     * problem has been chosen yet.
     */
    private int mCurrentError; // 신고하기에서 에러 설명용
    /**
     * Read from the "reportAPIType" extra (-1 when absent) and sent as a string; after a send it
     * may change from 2 to 5.
     */
    private int mReportAPIType; // 신고하기 시나리오 타입
    /**
     * Read from the "serviceKey" extra; null when the extra is absent, and passed through
     * unchanged to sendUserReport.
     */
    private String mServiceKey; // Push Alarm의 serviceKey
    /**
     * Holds only the most recent report subscription, because each confirmed send replaces it;
     * onDestroy disposes it.
     */
    private Disposable mDisposable;

    private LoginInfo loginInfo;

    public Toolbar myToolbar;
    private ReportBindingBase mBinding;

    /**
     * Called when the input field loses focus, so the soft keyboard closes once the user moves to
     * another view.
     */
    private void hideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    /**
     * Feeds the problem strings to the spinner. getView draws the collapsed selection and
     * getDropDownView draws each row of the open list.
     */
    private class ReportAdapter extends BaseAdapter {
        private List<String> mReportData;
        private Context mContext;
        private LayoutInflater mInflater;

        public ReportAdapter(Context context, List<String> items) {
            this.mContext = context;
            this.mReportData = items;
            mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            // Null-safe, so a missing list shows an empty spinner instead of throwing.
            return (mReportData != null) ? mReportData.size() : 0;
        }

        /**
         * Index 0 is the prompt entry, so the spinner starts on the prompt with the send button in
         * its inactive state.
         */
        public int getDefault() {
            return 0;
        }

        @Override
        public Object getItem(int position) {
            return mReportData.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            // Reuses a recycled row when one is supplied and inflates a platform single-line row
            // only when none is.
            convertView = (convertView == null) ? mInflater.inflate(android.R.layout.simple_dropdown_item_1line, parent, false) : convertView;
            TextView TextView = (TextView) convertView.findViewById(android.R.id.text1);
            // Every dropdown row uses the same gray, the prompt included, unlike the collapsed
            // view.
            TextView.setTextColor(ContextCompat.getColor(this.mContext, com.melmero.commonlibrary.R.color.color_dark_757575));
            TextView.setText(mReportData.get(position));
            TextView.setTypeface(CommonFunction.Companion.getFontNomal(mContext));
            return convertView;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            convertView = (convertView == null) ? mInflater.inflate(com.melmero.shopping.R.layout.report_spinner_layout, parent, false) : convertView;
            TextView TextView = (TextView) convertView.findViewById(com.melmero.shopping.R.id.selector_txt);
            TextView.setText(mReportData.get(position));
            TextView.setTypeface(CommonFunction.Companion.getFontNomal(mContext));
            // In the collapsed view the prompt at position 0 stays gray, while a real choice uses
            // the darker text color.
            if(position == 0) {
                TextView.setTextColor(ContextCompat.getColor(this.mContext, com.melmero.commonlibrary.R.color.color_dark_757575) );
            } else {
                TextView.setTextColor(ContextCompat.getColor(this.mContext, com.melmero.commonlibrary.R.color.color_dark_212121) );
            }
            return convertView;
        }
    }

    /**
     * The typed text is read when the button is pressed, before the dialog opens, and is captured
     * as final for the confirm listener.
     */
    private void sendReport() {
        // edittext 내용
        final String etcText = mInputEditText.getText().toString();
        // The dialog cannot be cancelled, so it closes only through one of its two buttons.
        AlertDialog.Builder alertdialog = new AlertDialog.Builder(ReportActivity.this);
        alertdialog.setMessage("신고하기를 누르면 쇼핑몰 혹은 상황에 따라 쿠키 정보와 구매목록이 전송될 수 있습니다.\n해당 정보는 제3자에게 위탁이나 공유하지 않고 48시간 이후 자동으로 삭제 됩니다.")
                .setCancelable(false)
                .setPositiveButton("신고하기",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // mCurrentError is non-zero here, because the send button ignores
                                // taps while the prompt is selected.
                                ActionLogger.getInstance().log("사용자 신고 : " + mReportData.get(mCurrentError));
                                ActionLogger.getInstance().log("etcText : " + etcText);

                                // 신고 확인 Snackbar
                                Snackbar feedback = Snackbar.make(mBinding.getRoot(), "신고되었습니다. 고객님의 개인정보는 전송되지 않습니다.", Snackbar.LENGTH_LONG);
                                // R here is the Material library's R, whose snackbar_text id names
                                // the snackbar's message view.
                                TextView textView = (TextView) feedback.getView().findViewById(R.id.snackbar_text);
                                textView.setTypeface(CommonFunction.Companion.getFontNomal(ReportActivity.this));
                                feedback.show();

                                // 사용자에게 에러 설명을 선택하게끔 하고 전달하도록 한다.
                                SharedPreferences pref = getSharedPreferences("parcelalarm", MODE_PRIVATE);
                                String phoneNumber = pref.getString("PHONE_NO", "");
                                String userId = pref.getString("USER_ID", "");

                                // Needs loginInfo to be non-null, which onCreate gets from the
                                // intent or the shared static.
                                final String companyCode = loginInfo.getShopDiaryCompany().getCode();
                                final String appVersion = ShoppingDiaryUtils.getAppVersionName(ReportActivity.this);
                                final String osVersion = String.valueOf(Build.VERSION.SDK_INT);
                                final ActionLogger actionLogger = ActionLogger.getInstance();

                                // The report type goes out as its string form, for example 2
                                // becomes "2", next to the fixed "1". Both callbacks are empty, so
                                // success and failure change nothing on screen.
                                mDisposable = actionLogger.sendUserReport(userId, phoneNumber,
                                        "1", String.valueOf(mReportAPIType), companyCode, osVersion, appVersion, mServiceKey)
                                        .subscribe(new Consumer<Boolean>() {
                                            @Override
                                            public void accept(Boolean aBoolean) throws Exception {
                                            }
                                        }, new Consumer<Throwable>() {
                                            @Override
                                            public void accept(Throwable throwable) throws Exception {
                                            }
                                        });

                                // Changes later sends only. With type 2 and an invalid
                                // shoppingWebView, this report sends "2" and any later report from
                                // this screen sends "5".
                                if(mReportAPIType == 2) {
                                    if(shoppingWebView!=null && shoppingWebView.mIsInvalid) {
                                        mReportAPIType = 5;
                                    }
                                }
                            }
                        })
                .setNegativeButton("취소",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                            }
                        });
        // show() returns the dialog, and the message and button views are looked up only after it,
        // once the dialog has built them.
        AppCompatDialog appCompatDialog = alertdialog.show();
        TextView messageText = (TextView) appCompatDialog.findViewById(android.R.id.message);
        TextView btn1Text = (TextView) appCompatDialog.findViewById(android.R.id.button1);
        TextView btn2Text = (TextView) appCompatDialog.findViewById(android.R.id.button2);

        if (messageText != null) {
            messageText.setTextSize(14);
            messageText.setTypeface(CommonFunction.Companion.getFontNomal(this));
            // The extra line spacing is 6 scaled pixels converted to pixels, for example 18 px at
            // a scaledDensity of 3, with the multiplier left at 1.0.
            messageText.setLineSpacing(getResources().getDisplayMetrics().scaledDensity * 6,
                       (float) 1.0);
        }
        if (btn1Text != null) {
            btn1Text.setTypeface(CommonFunction.Companion.getFontNomal(this));
        }
        if (btn2Text != null) {
            btn2Text.setTypeface(CommonFunction.Companion.getFontNomal(this));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding root is later the parent view for the confirmation snackbar.
        mBinding = DataBindingUtil.setContentView(this, com.melmero.shopping.R.layout.layout_report);

        myToolbar = findViewById(com.melmero.shopping.R.id.toolbar);
        setToolbar(myToolbar);
        setSupportActionBar(myToolbar);
        mActionBar = getSupportActionBar();
        setMyActionBar(mActionBar);

        // The extra wins. When it is present it also replaces the shared static; otherwise the
        // static value is used.
        loginInfo = getIntent().getParcelableExtra("login");

        mReportAPIType = getIntent().getIntExtra("reportAPIType", -1);
        ActionLogger.getInstance().log("reportType : " + mReportAPIType);

        if(loginInfo != null) {
            BaseWebViewActivity.loginInfo = loginInfo;
        } else {
            loginInfo = BaseWebViewActivity.loginInfo;
        }

        // Without a status map, the early return leaves the spinner, button and input field
        // uninitialized, and the dialog closes the screen.
        Map<String,ShoppingDiaryStatus> statusMap = ShoppingDiaryManager.getInstance().getShopStatusMap();
        if(statusMap == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(ReportActivity.this);
            builder.setMessage("쇼핑몰 데이터를 정상적으로 수신하지 못했습니다.\n네트워크 연결을 확인해주세요.")
                    .setPositiveButton("확인", (dialog, which) -> finish())
                    .show();
            return;
        }

        // The list order fixes the indices stored in mCurrentError, and index 0 must stay the
        // prompt.
        mCurrentError = 0;
        mReportData = new ArrayList<>();
        mReportData.add("어떤 문제인지 선택해주세요");
        mReportData.add("로그인이 안돼요.");
        mReportData.add("서버가 응답하지 않는다고 나와요.");
        mReportData.add("로그인 성공 후에 실패라고 나와요.");
        mReportData.add("새로 산 상품이 없다고 나와요.");
        mReportData.add("새로 수집한 상품수가 맞지 않아요.");
        mReportData.add("송장번호가 있는데 없다고 나와요.");
        mReportData.add("다른 문제입니다. (기타의견 입력할게요)");

        // This is the first dereference of loginInfo in onCreate, so a null from both the intent
        // and the static fails here.
        ShoppingDiaryStatus status = statusMap.get(loginInfo.getShopDiaryCompany().getCode());

        makeChameleon();

        String shopName = loginInfo.getShopDiaryCompany().getName();
        TextView shopNameTextView = findViewById(com.melmero.shopping.R.id.txt_shop_name);
        // Appends a fixed suffix to the shop name, for example a shop named "A" is shown as
        // "A에서,".
        shopNameTextView.setText(String.format("%s에서,", shopName));

        mServiceKey = getIntent().getStringExtra("serviceKey");

        setActionBarBackground(loginInfo.getShopDiaryCompany());

        mSendReportBtn = findViewById(com.melmero.shopping.R.id.btn_report);

        mReportAdapter = new ReportAdapter(this, mReportData);
        Spinner mSpinner_web_num = (Spinner) findViewById(com.melmero.shopping.R.id.report_spinner);
        mSpinner_web_num.setAdapter(mReportAdapter);
        mSpinner_web_num.setSelection(mReportAdapter.getDefault());
        mSpinner_web_num.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long l) {
                // The gray background marks the prompt as an unsendable choice; any real choice
                // switches to the key color.
                if (pos == 0) {
                    mSendReportBtn.setBackground(ContextCompat.getDrawable(ReportActivity.this, com.melmero.commonlibrary.R.drawable.bg_9e9e9e_round_12));
                } else {
                    mSendReportBtn.setBackground(ContextCompat.getDrawable(ReportActivity.this, com.melmero.commonlibrary.R.drawable.bg_round_radius_12_keycolor));
                }
                mCurrentError = pos;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        mInputEditText = (EditText) findViewById(com.melmero.shopping.R.id.input_edittext);
        mInputEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    hideKeyboard(v);
                }
            }
        });

        // Initial plain color; the selection listener replaces it with a rounded drawable whenever
        // it reports a position.
        mSendReportBtn.setBackgroundColor(ContextCompat.getColor(ReportActivity.this, com.melmero.commonlibrary.R.color.color_dark_aaaaaa));
        mSendReportBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Taps while the prompt is selected are ignored, so no dialog opens without a real
                // problem.
                if (mCurrentError == 0) {
                    return;
                }
                sendReport();
            }
        });
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(com.melmero.shopping.R.menu.shop_menu_login_process, menu);
        // Sets the app's normal font on each inflated title by wrapping the whole title in a font
        // span.
        for(int i = 0; i<menu.size(); i++){
            String title = menu.getItem(i).getTitle().toString();

            SpannableString spannableString = new SpannableString(title);
            Object fontSpan = CommonFunction.Companion.getFontNomalSpan(this);

            spannableString.setSpan(fontSpan, 0, spannableString.length(), 0);
            menu.getItem(i).setTitle(spannableString);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops a report request still pending when the screen is destroyed.
        if(mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home closes the screen, and the guide item opens the guide with no transition animation;
        // both paths still fall through to super.
        if(item.getItemId() == android.R.id.home){
            finish();
        } else if(item.getItemId() == com.melmero.shopping.R.id.shop_guide) {
            Intent intent = new Intent(this, ShopDiaryGuideActivity.class);
            startActivity(intent);
            overridePendingTransition(0, 0);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Of the three guide items, only the shop guide is shown on this screen.
        menu.findItem(com.melmero.shopping.R.id.promotion_guide).setVisible(false);
        menu.findItem(com.melmero.shopping.R.id.shop_guide).setVisible(true);
        menu.findItem(com.melmero.shopping.R.id.coupang_guide).setVisible(false);
        return super.onPrepareOptionsMenu(menu);
    }
}
