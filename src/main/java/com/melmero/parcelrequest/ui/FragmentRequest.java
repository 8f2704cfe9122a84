/*
 * Builds and submits a parcel pickup reservation form. A static list of RequestRegistrationInfo
 * rows backs a RecyclerView, and the rows are addressed through static position fields that
 * requestCuPostSetting renumbers by carrier. Clicking a section layout opens an input activity or
 * dialog, and its result is written back into the matching row through setActivityResult and
 * reLoadList. The submit button checks the rows, terms and pay type, then shows a confirmation
 * dialog. Confirming calls sendParcelRequestServer, which hands the data and conHandler to
 * CommonFunction.setSendRequestInfo and runs goReserve to post the reservation and close the
 * activity.
 */
package com.melmero.parcelrequest.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.nispok.snackbar.Snackbar;
import com.melmero.commonlibrary.RequestConfig;
import com.melmero.commonlibrary.common.CommonRxBus;
import com.melmero.commonlibrary.common.CommonRxEvent;
import com.melmero.log.SLog;
import com.melmero.parcelrequest.R;
import com.melmero.parcelrequest.RequestManager;
import com.melmero.parcelrequest.adapter.RegistrationsRecyclerAdapter;
import com.melmero.parcelrequest.commons.RequestPreference;
import com.melmero.parcelrequest.data.ReserveDataRepository;
import com.melmero.parcelrequest.domain.ReserveRepository;
import com.melmero.parcelrequest.domain.model.ReserveRequestModel;
import com.melmero.parcelrequest.model.RequestInputProductInfo;
import com.melmero.parcelrequest.model.RequestInputUserInfo;
import com.melmero.parcelrequest.model.RequestRegistrationInfo;
import com.melmero.parcelrequest.model.RequestSelectDateInfo;
import com.melmero.parcelrequest.ui.widget.SuccessPopup;
import com.melmero.parcelrequest.util.CommonFunction;
import com.melmero.parcelrequest.util.DateUtils;

import com.nispok.snackbar.enums.SnackbarType;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Class info : 택배 예약을 위한 정보를 등록하는 화면을 위한 Fragment
 */

public class FragmentRequest extends Fragment implements View.OnClickListener {
    public static String TAG = "FragmentRequest";

    // View : 레이아웃 객체
    public static FrameLayout viewCompany, viewSender, viewReceiver,viewItem, viewDate, viewCount;
    // RecyclerView : {요청된 정보를 보여주는 Layout 내부 리스트뷰를 위해}
    private RecyclerView.LayoutManager layoutManager;
    /**
     * Static so the static list methods can reach it; it holds the view from the most recent
     * onCreateView.
     */
    public static RecyclerView recyclerView;
    /**
     * Replaced by a fresh adapter on every reLoadList; reMakeListItem reuses whichever adapter is
     * current.
     */
    public static RecyclerView.Adapter registrationAdapter;

    public static FrameLayout btn_Request;

    /**
     * One row per form section, shared by every instance through the static field and indexed by
     * the current *_NUM values. A row counts as filled when getIsReg is true, and the last row is
     * a footer that the submit check skips.
     */
    public static ArrayList<RequestRegistrationInfo> regItemList = new ArrayList<>();

    public View rootView;
    public ProgressDialog mDlg;
    public Activity ctx;
    public static LinearLayout registration_btnView = null;

    /**
     * Mutable statics. requestCuPostSetting sets them to 1..7 for company 1 and packs them to 1..5
     * for company 2; for example SENDER_NUM is 3 in the first case and 2 in the second.
     * COMPANY_NUM always stays 0, so every list access must read the current values.
     */
    public static int COMPANY_NUM = 0;
    public static int PRODUCT_NUM = 1;
    public static int PRODUCT_COUNT = 2;
    public static int SENDER_NUM = 3;
    public static int RECEIVER_NUM = 4;
    public static int VISIT_DATE_NUM = 5;
    public static int TERMS_NUM = 6;
    public static int FOOTER_NUM = 7;

    public TextView txtViewTerm;
    /**
     * Holds the yyyyMMdd tag of the radio button chosen in makeDateListDialog. It is empty until a
     * date is picked and is copied into each model that goReserve builds for a company below 2.
     */
    public String visitDate = "";

    /**
     * Collects the goReserve subscriptions so onDestroy can dispose them together.
     */
    public CompositeDisposable disposable = new CompositeDisposable();

    /**
     * On a retry it receives a copy of faileArrList; only its size is passed on, as the number of
     * items to resend.
     */
    public List<Integer> sendArrList = new ArrayList<>();
    /**
     * Gets one entry per 3000 message. The stored value is always 0, so only the list size is ever
     * read.
     */
    public List<Integer> faileArrList = new ArrayList<>();

    /**
     * Set in message 4000 as boxCount minus the number of failures, and zeroed by
     * sendRequestInfoInit.
     */
    public int successCount = 0;
    /**
     * Starts at 1 and is changed only by the count popup. It is the item count sent on submit and
     * the baseline for successCount.
     */
    public int boxCount = 1;

    /**
     * Number of retries already made. A retry is allowed while this is below 2, so there are at
     * most two resends after the first send.
     */
    public int reSendCount = 0;
    public boolean isSendFail = false;
    public boolean isSuccess = false;

    /**
     * Handed to CommonFunction.setSendRequestInfo in sendParcelRequestServer, and also posted to
     * by its own dialogs. Message 3000 records one failed box, 4000 settles the batch and offers a
     * retry, and 5000 returns the success count to the calling activity. The no-argument
     * constructor binds it to the looper of the thread that creates the fragment.
     */
    public Handler conHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 3000:
                    faileArrList.add(0);
                    break;
                case 4000:
                    // Example: boxCount 3 with one 3000 received before 4000 gives successCount 2
                    // and a prompt for 1 failed item.
                    successCount = (boxCount - faileArrList.size());
                    if(faileArrList.size() > 0) {
                        String faileMsg = String.format("%s건의 택배예약이 되지 않았습니다. 다시 시도하시겠습니까?", faileArrList.size() + "");
                        new AlertDialog.Builder(ctx)
                                .setMessage(faileMsg)
                                .setPositiveButton("재시도", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // The first retry runs at reSendCount 0 and the second at
                                        // 1. At 2 the give-up dialog appears instead.
                                        if(reSendCount < 2){
                                            // Failures are copied out and then cleared, so the
                                            // next round's 3000 messages count only that round.
                                            // Only the failed count is resent, and
                                            // sendParcelRequestServer also runs goReserve again
                                            // with that count.
                                            sendArrList.clear();

                                            for (int failNum : faileArrList) {
                                                sendArrList.add(failNum);
                                            }

                                            faileArrList.clear();
                                            reSendCount++;
                                            sendParcelRequestServer(sendArrList.size());
                                        }else{
                                            new AlertDialog.Builder(ctx)
                                                    .setMessage("택배예약이 정상적으로 처리되지 않았습니다. 잠시 후에 다시 시도해 주세요.")
                                                    .setPositiveButton("확인", new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface dialog, int which) {
                                                            // After giving up, any partial success is still
                                                            // reported through 5000; otherwise only the retry
                                                            // state is reset.
                                                            if(successCount > 0){
                                                                conHandler.sendEmptyMessage(5000);
                                                            }else {
                                                                sendRequestInfoInit();
                                                            }
                                                        }
                                                    })
                                                    .show();
                                        }
                                    }
                                }).setNegativeButton("취소", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Cancelling behaves like giving up: report partial success if
                                // any, else reset.
                                if(successCount > 0)
                                    conHandler.sendEmptyMessage(5000);
                                else
                                    sendRequestInfoInit();
                            }
                        }).show();
                    }else{
                        // With no failures the batch goes straight to reporting.
                        conHandler.sendEmptyMessage(5000);
                    }

                    break;
                case 5000:
                    // The count is copied because sendRequestInfoInit below zeroes successCount
                    // before the delayed runnable runs 1000 ms later.
                    final int tmpCount = successCount;
                    if(tmpCount > 0) {
                        // After one second it puts reserve_success_cnt on the activity's intent,
                        // sets result code 500 and finishes the activity.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Intent intent = getActivity().getIntent();
                                Log.d(TAG, "successCount : " + tmpCount);
                                intent.putExtra("reserve_success_cnt", tmpCount);
                                getActivity().setResult(500, intent);
                                getActivity().finish();
                            }
                        }, 1000);
                    }
                    // Runs for every 5000 message, whether or not anything succeeded, so a later
                    // submit starts with clean retry counters.
                    sendRequestInfoInit();
                    break;
            }
        }
    };


    /**
     * The section layouts must be bound before requestCuPostSetting and initListItem run, because
     * both static methods change their visibility. The rows are then built, the adapter is
     * attached, and the form is filled either from past info or from the selected company.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ctx = getActivity();

        rootView = inflater.inflate(R.layout.fragment_registration, null);

        SLog.e("직접등록 화면");

        viewCompany = (FrameLayout) rootView.findViewById(R.id.layoutCompany);
        viewCompany.setOnClickListener(this);

        viewSender = (FrameLayout) rootView.findViewById(R.id.layoutSender);
        viewSender.setOnClickListener(this);

        viewItem = (FrameLayout) rootView.findViewById(R.id.layoutItem);
        viewItem.setOnClickListener(this);

        viewReceiver = (FrameLayout) rootView.findViewById(R.id.layoutReceiver);
        viewReceiver.setOnClickListener(this);

        viewDate = (FrameLayout) rootView.findViewById(R.id.layoutDate);
        viewDate.setOnClickListener(this);

        viewCount = (FrameLayout) rootView.findViewById(R.id.layoutCount);
        viewCount.setOnClickListener(this);


		// Sets the position fields and the count/date visibility before initListItem inserts rows
		// at those positions.
		requestCuPostSetting();

        recyclerView = (RecyclerView) rootView.findViewById(R.id.registration_recyclerView);
        recyclerView.setHasFixedSize(true);

        layoutManager = new LinearLayoutManager(ctx);
        recyclerView.setLayoutManager(layoutManager);

        regItemList.clear();
        initListItem();

        registrationAdapter = new RegistrationsRecyclerAdapter(regItemList);
        recyclerView.setAdapter(registrationAdapter);
        // Keeps up to 1024 offscreen item views in the cache before they reach the recycled pool.
        recyclerView.setItemViewCacheSize(1024);

        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.getItemAnimator().setAddDuration(1000);
        recyclerView.getItemAnimator().setRemoveDuration(1000);
        recyclerView.getItemAnimator().setMoveDuration(300);
        recyclerView.getItemAnimator().setChangeDuration(300);

		btn_Request = (FrameLayout) rootView.findViewById(R.id.btn_registration);
		btn_Request.setOnClickListener(this);
        // Only the first child of the submit layout is painted, with the grey commonlibrary
        // colour.
        btn_Request.getChildAt(0).setBackgroundColor(getResources().getColor(com.melmero.commonlibrary.R.color.color_dark_aaaaaa));

        txtViewTerm = (TextView) rootView.findViewById(R.id.txtViewTerm);

        Intent intent = getActivity().getIntent();
        // regType defaults to 0. Only the value 1 prefills from the sendInfo, receiveInfo and
        // productInfo extras; any other value goes through setView.
        int regType = intent.getIntExtra("regType", 0);

        if(regType == 1)
        {
            String sendInfo = intent.getStringExtra("sendInfo");
            String receiveInfo = intent.getStringExtra("receiveInfo");
            String productInfo = intent.getStringExtra("productInfo");
            inputPastInfo(sendInfo, receiveInfo, productInfo);
        }
        else
        {
            // setView runs requestCuPostSetting and initListItem again, so the rows built above
            // are rebuilt.
            setView();
        }

        return rootView;
    }


    /**
     * 예약 요청을 위한 작업을 초기화한다.
    * */
    public void sendRequestInfoInit() {
        // Clears only the retry bookkeeping. boxCount and the rows stay as they are, so the same
        // form can be submitted again.
        sendArrList.clear();
        faileArrList.clear();
        successCount = 0;
        reSendCount = 0;
        isSendFail = false;
    }


    /**
     * Each add targets the next free index, so the positions must already be packed by
     * requestCuPostSetting. For company 2, SENDER_NUM must be 2 when two rows exist, or add throws
     * IndexOutOfBoundsException. Companies 0 and 1 get eight rows, including count and date; any
     * other value gets six.
     */
    public static void initListItem() {
        regItemList.clear();

        SLog.d("RequestComapny Type : "+ CommonFunction.getRequestCompany());

        int company = CommonFunction.getRequestCompany();
        if(company < 2) {
            //타사일때 리스트 생성
            regItemList.add(COMPANY_NUM, new RequestRegistrationInfo("택배사", "", RequestRegistrationInfo.ViewType.COMPANY));
            regItemList.add(PRODUCT_NUM, new RequestRegistrationInfo("물품 정보", "", RequestRegistrationInfo.ViewType.ITEM));
            regItemList.add(PRODUCT_COUNT, new RequestRegistrationInfo("택배 수량", "", RequestRegistrationInfo.ViewType.COUNT));
            regItemList.add(SENDER_NUM, new RequestRegistrationInfo("보내는 분", "", RequestRegistrationInfo.ViewType.SENDER));
            regItemList.add(RECEIVER_NUM, new RequestRegistrationInfo("받는 분", "", RequestRegistrationInfo.ViewType.RECEIVER));
            regItemList.add(VISIT_DATE_NUM, new RequestRegistrationInfo("보내는 분", null, RequestRegistrationInfo.ViewType.DATE));
            regItemList.add(TERMS_NUM, new RequestRegistrationInfo("서비스 약관동의", null, RequestRegistrationInfo.ViewType.TERMS));
            regItemList.add(FOOTER_NUM, new RequestRegistrationInfo("", null, RequestRegistrationInfo.ViewType.FOOTER));
        }else{
            //CU일때 리스트 생성
            regItemList.add(COMPANY_NUM, new RequestRegistrationInfo("택배사", "", RequestRegistrationInfo.ViewType.COMPANY));
            regItemList.add(PRODUCT_NUM, new RequestRegistrationInfo("물품 정보", "", RequestRegistrationInfo.ViewType.ITEM));
            regItemList.add(SENDER_NUM, new RequestRegistrationInfo("보내는 분", "", RequestRegistrationInfo.ViewType.SENDER));
            regItemList.add(RECEIVER_NUM, new RequestRegistrationInfo("받는 분", "", RequestRegistrationInfo.ViewType.RECEIVER));
            regItemList.add(TERMS_NUM, new RequestRegistrationInfo("소화물 일관수송 약관", null, RequestRegistrationInfo.ViewType.TERMS));
            regItemList.add(FOOTER_NUM, new RequestRegistrationInfo("", null, RequestRegistrationInfo.ViewType.FOOTER));
        }

        // 기본 유저 정보 세팅의 경우
        String baseUserInfo = RequestManager.getInstance().getPref().getValue("base_user_info","");

        // Only company 1 with stored base_user_info gets a prefilled sender row and a hidden
        // sender layout. viewSender must be assigned before this static method runs.
        if(!TextUtils.isEmpty(baseUserInfo) && CommonFunction.getRequestCompany() == 1)
        {
            regItemList.remove(SENDER_NUM);
            RequestRegistrationInfo regInfo = new RequestRegistrationInfo("보내는 분", baseUserInfo, RequestRegistrationInfo.ViewType.SENDER);
            regItemList.add(SENDER_NUM, regInfo);

            viewSender.setVisibility(View.GONE);
            // Each fill path marks the terms row registered so it passes the submit loop's
            // getIsReg check. Actual agreement is checked separately through isTerms.
            regItemList.get(TERMS_NUM).setReg(true);
        }

    }


    /**
     * Each row is swapped in with remove then add at the same index, so the list size stays fixed.
     * The company row stores the company number as a string. Count and date rows are left
     * unfilled, so a company-1 user still enters them.
     */
    public static void inputPastInfo(String sendInfo, String receiveInfo, String productInfo) {

		regItemList.remove(COMPANY_NUM);
		regItemList.add(COMPANY_NUM, new RequestRegistrationInfo("택배사",
				String.valueOf(CommonFunction.getRequestCompany()),
				RequestRegistrationInfo.ViewType.COMPANY));

		regItemList.remove(SENDER_NUM);
		regItemList.add(SENDER_NUM, new RequestRegistrationInfo("보내는 분", sendInfo, RequestRegistrationInfo.ViewType.SENDER));

		regItemList.remove(PRODUCT_NUM);
		regItemList.add(PRODUCT_NUM, new RequestRegistrationInfo("물품정보", productInfo, RequestRegistrationInfo.ViewType.ITEM));

		regItemList.remove(RECEIVER_NUM);
		regItemList.add(RECEIVER_NUM, new RequestRegistrationInfo("받는 분", receiveInfo, RequestRegistrationInfo.ViewType.RECEIVER));

		viewCompany.setVisibility(View.GONE);
		viewSender.setVisibility(View.GONE);
		viewReceiver.setVisibility(View.GONE);
		viewItem.setVisibility(View.GONE);

		// The terms title depends on whether the company is 2 or above.
		regItemList.remove(TERMS_NUM);

		String termsStr = "";
        if (CommonFunction.getRequestCompany() >= 2) {
         termsStr = "소화물 일관수송 약관";
        } else {
            termsStr = "서비스 이용약관";
        }

		regItemList.add(TERMS_NUM, new RequestRegistrationInfo(termsStr, null,
				RequestRegistrationInfo.ViewType.TERMS));

		regItemList.get(TERMS_NUM).setReg(true);

        reLoadList();
    }

    /**
     * The company row takes the intent's info extra, which getStringExtra returns as null when it
     * is absent.
     */
    public void setView() {
        // Renumbers and rebuilds the rows again, dropping anything filled earlier except the base
        // user info applied inside initListItem.
        requestCuPostSetting();
        initListItem();

        Intent intent = getActivity().getIntent();
        String companyStr = intent.getStringExtra("info");

		regItemList.remove(COMPANY_NUM);
		regItemList.add(COMPANY_NUM, new RequestRegistrationInfo("택배사", companyStr,
				RequestRegistrationInfo.ViewType.COMPANY));

		viewCompany.setVisibility(View.GONE);

		String termTitle = "";
        if (CommonFunction.getRequestCompany() >= 2) {
            termTitle = "소화물 일관수송 약관";
        } else {
            termTitle = "서비스 이용약관";
        }

		regItemList.remove(TERMS_NUM);
		regItemList.add(TERMS_NUM, new RequestRegistrationInfo(termTitle, null,
				RequestRegistrationInfo.ViewType.TERMS));
		regItemList.get(TERMS_NUM).setReg(true);

		reLoadList();
    }

    /**
     * Returns true from 23:00 to 23:59 in the default time zone. Formatting with HH always yields
     * 0 to 23, so the parse cannot fail.
     */
    private boolean isHourCheck()
    {
        SimpleDateFormat sdf = new SimpleDateFormat("HH", Locale.getDefault());
        int hour = Integer.parseInt(sdf.format(new Date()));
        return  hour >= 23 ? true : false;
    }


	/**
     * 방문 날짜를 결정하기 위한 창을 보여줌
     * */
	private void makeDateListDialog() {
        // Offers seven days starting tomorrow. The calendar is advanced before each format, so i =
        // 0 is today + 1 and i = 6 is today + 7.
        ArrayList<RequestSelectDateInfo> item = new ArrayList<>();

        Calendar cal = Calendar.getInstance();
        cal.get(Calendar.DAY_OF_MONTH);


        for (int i = 0; i < 7; i++) {
            cal.add(Calendar.DATE, 1);

            // The yyyyMMdd string becomes the tag that is sent as the visit date. The display text
            // is built separately from year, month + 1, day and the weekday name from
            // CommonFunction.getCalendarDay.
            SimpleDateFormat sdfVisitDate = new SimpleDateFormat("yyyyMMdd", Locale.KOREA);
            String visitDate = sdfVisitDate.format(cal.getTime());
            boolean isEnable = new DateUtils().returnBoolean(visitDate);  // 클릭 할 수 있는지 판별함
            String selectDate = String.format("%d년 %d월 %d일 (%s)", cal.get(Calendar.YEAR), (cal.get(Calendar.MONTH) + 1), (cal.get(Calendar.DAY_OF_MONTH)), CommonFunction.getCalendarDay(cal.get(Calendar.DAY_OF_WEEK)));

            RequestSelectDateInfo info = new RequestSelectDateInfo(isEnable, selectDate, visitDate);
            item.add(info);
        }

        LayoutInflater inflater = getActivity().getLayoutInflater();
        final View dialogView = inflater.inflate(R.layout.request_choice_date_radiogroup, null);

        final RadioGroup rg = (RadioGroup)dialogView.findViewById(R.id.dialog_rg);

        TextView textDate[] = new TextView[7];

        for (int i = 0; i < item.size(); i++) {
            // Relies on date01 through the seventh date id being consecutive integer resource ids;
            // the array size 7 matches the seven items.
            textDate[i] = (TextView) dialogView.findViewById(R.id.date01 + i);
            textDate[i].setText(item.get(i).getSelectDate());
            textDate[i].setTag(item.get(i).getVisitDate());

            // Dates refused by DateUtils are greyed and disabled so they cannot be checked.
            if (!item.get(i).isEnable()) {
                textDate[i].setTextColor(getActivity().getResources().getColor(R.color.dark_divider));
                textDate[i].setEnabled(false);
            }
            else
            {
                textDate[i].setTextColor(getActivity().getResources().getColor(com.melmero.commonlibrary.R.color.color_dark_de000000));
            }
        }

        AlertDialog.Builder dlg = new AlertDialog.Builder(getActivity());

        dlg.setTitle("방문 희망 날짜");
        dlg.setView(dialogView);
        dlg.setPositiveButton("확인", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                // The hour is checked again at confirm time, so from 23:00 no date is stored and a
                // failure message is shown instead.
                if(isHourCheck())
                {
                    CommonFunction.sendFaileMessage(getActivity(), getString(R.string.no_date));
                    return;
                }

                // getCheckedRadioButtonId returns -1 when nothing is checked, findViewById then
                // returns null, and nothing is saved.
                RadioButton rdbtn = (RadioButton)dialogView.findViewById(rg.getCheckedRadioButtonId());
                if(rdbtn != null)
                {
                    // The row shows the readable date text, while visitDate keeps the yyyyMMdd
                    // tag.
                    String date = rdbtn.getText().toString();
                    visitDate = (String) rdbtn.getTag();
                    viewDate.setVisibility(View.GONE);
                    regItemList.remove(VISIT_DATE_NUM);
                    regItemList.add(VISIT_DATE_NUM, new RequestRegistrationInfo("보내는 분", date, RequestRegistrationInfo.ViewType.DATE));
                    regItemList.get(VISIT_DATE_NUM).setReg(true);
                    regItemList.get(TERMS_NUM).setReg(true);

                    reLoadList();
                }

            }
        });

        dlg.show();
	}

    /**
     * A new adapter is built over the same list on each call. The scroll rule counts registered
     * rows and scrolls to index size - 2 once at least that many are registered. For example, with
     * eight rows and six or more registered it scrolls to index 6; with six rows it scrolls to
     * index 4.
     */
    public static void reLoadList() {

        registrationAdapter = new RegistrationsRecyclerAdapter(regItemList);
        registrationAdapter.notifyDataSetChanged();
        recyclerView.setAdapter(registrationAdapter);

        int count = 0;

        for (int i = 0; i < regItemList.size(); i++) {
            if(regItemList.get(i).getIsReg())
                count++;
        }

        if(count >= (regItemList.size() - 2) )
            recyclerView.scrollToPosition(regItemList.size() - 2);
    }

    /**
     * Rebuilds the rows without renumbering and reattaches the current adapter. That adapter still
     * wraps the same list object, so it shows the refilled content.
     */
    public static void reMakeListItem()
    {
        regItemList.clear();
        initListItem();
        registrationAdapter.notifyDataSetChanged();
        recyclerView.setAdapter(registrationAdapter);
    }


    /**
     * Company 1 shows the count and date layouts and restores positions 1..7. Company 2 hides them
     * and packs positions to 1..5, with PRODUCT_COUNT and VISIT_DATE_NUM keeping their earlier
     * values. Any other company changes neither the views nor the positions.
     */
    public static void requestCuPostSetting(){


        int company = CommonFunction.getRequestCompany();
            if (company == 1) {
                viewCount.setVisibility(View.VISIBLE);
                viewDate.setVisibility(View.VISIBLE);

                PRODUCT_NUM = 1;
                PRODUCT_COUNT = 2;
                SENDER_NUM = 3;
                RECEIVER_NUM = 4;
                VISIT_DATE_NUM = 5;
                TERMS_NUM = 6;
                FOOTER_NUM = 7;

            } else if (company == 2) {
                viewCount.setVisibility(View.GONE);
                viewDate.setVisibility(View.GONE);

                PRODUCT_NUM = 1;
                SENDER_NUM = 2;
                RECEIVER_NUM = 3;
                TERMS_NUM = 4;
                FOOTER_NUM = 5;

            }
        }

    /**
     * Maps a request code to the row it fills: 0 sender, 100 receiver, 200 product and 300
     * company, each using the info extra. A null intent returns before any reload, and any other
     * code only reloads the list.
     */
    public static void setActivityResult(Intent intent, int requestCode){

        if(intent == null)
            return;

        SLog.d("requestCode : " + requestCode);
        Bundle extra = intent.getExtras();
        String info = extra.getString("info");

        SLog.d("유저 정보 : " + info);
        SLog.d("저장된 리스트 : " + regItemList.toString());

        switch (requestCode) {
            case 0:
                regItemList.remove(SENDER_NUM);
                regItemList.add(SENDER_NUM, new RequestRegistrationInfo("보내는 분", info, RequestRegistrationInfo.ViewType.SENDER));
                viewSender.setVisibility(View.GONE);
                regItemList.get(TERMS_NUM).setReg(true);
                break;

            case 100:
                regItemList.remove(RECEIVER_NUM);
                regItemList.add(RECEIVER_NUM, new RequestRegistrationInfo("받는 분", info, RequestRegistrationInfo.ViewType.RECEIVER));
                viewReceiver.setVisibility(View.GONE);
                regItemList.get(TERMS_NUM).setReg(true);
                break;

            case 200:
                regItemList.remove(PRODUCT_NUM);
                regItemList.add(PRODUCT_NUM, new RequestRegistrationInfo("물품정보", info, RequestRegistrationInfo.ViewType.ITEM));
                viewItem.setVisibility(View.GONE);
                regItemList.get(TERMS_NUM).setReg(true);
                break;


            case 300:

                // The company may have changed, so the positions are renumbered and the rows
                // rebuilt before the new company row and terms row are set. Earlier sender,
                // receiver and product entries are dropped, apart from base user info.
                requestCuPostSetting();
                initListItem();

                regItemList.remove(COMPANY_NUM);
                regItemList.add(COMPANY_NUM, new RequestRegistrationInfo("택배사", info, RequestRegistrationInfo.ViewType.COMPANY));
                viewCompany.setVisibility(View.GONE);

                String termTitle = "";
                if (CommonFunction.getRequestCompany() >= 2) {
                    termTitle = "소화물 일관수송 약관";
                } else {
                    termTitle = "서비스 이용약관";
                }

                regItemList.remove(TERMS_NUM);
                regItemList.add(TERMS_NUM, new RequestRegistrationInfo(termTitle, null, RequestRegistrationInfo.ViewType.TERMS));

                regItemList.get(TERMS_NUM).setReg(true);

                break;
        }

        // Reached for every non-null intent, including unhandled request codes.
        reLoadList();
    }

	/**
	 * For code 300, isFinish closes the host activity and skips the row update. Otherwise, for
	 * company 2 or above, a guide page opens when REQUEST_CU_PROMO_URL is set and the
	 * request_cupost_event preference is not true. Every other path then falls through to
	 * setActivityResult.
	 */
	@Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 택배사 선택 결과
        if (requestCode == 300) {
            if (null != data && data.getBooleanExtra("isFinish", false)) {
                ctx.finish();
                return;
            } else {
                if (CommonFunction.getRequestCompany() >= 2) {
                    RequestPreference pref = new RequestPreference(ctx);
                    boolean postDisabled = pref.getValue("request_cupost_event", false);

                    if (!TextUtils.isEmpty(RequestManager.REQUEST_CU_PROMO_URL) && postDisabled != true) {
                        Intent cuIntent = new Intent(ctx, RequestUseguideActivity.class);
                        cuIntent.putExtra("firstPage", RequestManager.REQUEST_CU_PROMO_URL);
                        cuIntent.putExtra("isCupost", true);
                        ctx.startActivity(cuIntent);
                    }
                }
            }
        }

        setActivityResult(data, requestCode);
    }

    /**
     * Reading the company row is wrapped in a catch, so an empty list leaves isReg false. Until
     * the company row is registered, every view except the company layout is blocked with a
     * dialog.
     */
    @Override
    public void onClick(View view) {
        boolean isReg = false;
        try {
            isReg = regItemList.get(COMPANY_NUM).getIsReg();
        }catch (Exception e){

        }

        if (view.getId() != R.id.layoutCompany && !isReg) {
            AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
            alert.setTitle("택배예약");
            alert.setMessage("택배사 선택을 먼저 하셔야 택배예약 진행을 할 수 있습니다.");
            alert.setPositiveButton("확인", null);
            alert.show();
            return;
        }

        // Each request code is sent both as an extra and as the startActivityForResult code,
        // matching the cases in setActivityResult.
        if (view.getId() == R.id.layoutItem) {
            Intent intent = new Intent(ctx, RequestInputProductInfoActivity.class);
            intent.putExtra("requestCode", 200);
            startActivityForResult(intent, 200);
        } else if (view.getId() == R.id.layoutSender) {
            Intent intent = new Intent(ctx, RequestInputUserInfoActivity.class);

            //기본 유저 정보 셋팅
            String baseInfo = RequestManager.getInstance().getPref().getValue("base_user_info","");

            //cupost 건일떄 등록된 base유저 정보가 있으면
            if(CommonFunction.getRequestCompany() == 2 &&  !TextUtils.isEmpty(baseInfo)){
                // For company 2, stored base info is passed to prefill the sender form.
                intent.putExtra("info", baseInfo);
            }

            intent.putExtra("inputType", "보내는 분");
            intent.putExtra("requestCode", 0);
            startActivityForResult(intent, 0);
        } else if (view.getId() == R.id.layoutReceiver) {
            Intent intent = new Intent(ctx, RequestInputUserInfoActivity.class);
            intent.putExtra("inputType", "받는 분");
            intent.putExtra("requestCode", 100);
            startActivityForResult(intent, 100);
        } else if (view.getId() == R.id.layoutDate) {
            makeDateListDialog();
        } else if (view.getId() == R.id.btn_registration) {
            // Stops at size - 1 so the footer row is skipped; with eight rows, indices 0 to 6 are
            // checked.
            for (int i = 0; i < (regItemList.size() - 1); i++) {
                if (!regItemList.get(i).getIsReg()) {
                    Snackbar.with(ctx.getApplicationContext()).type(SnackbarType.MULTI_LINE).text(getResources().getString(R.string.not_all_input)).show(ctx);
                    return;
                }
            }

            //cupost 는 결제 타입을 선택하도록 한다.
            if (CommonFunction.getRequestCompany() >= 2) {
                RequestInputUserInfo senderInfo = regItemList.get(SENDER_NUM).parseUserInfo();
                // For company 2 or above, a pay type of "0" blocks submission with a snackbar.
                if (TextUtils.equals(senderInfo.getPayType(), "0")) {
                    Snackbar.with(ctx.getApplicationContext()).type(SnackbarType.MULTI_LINE).text(getResources().getString(R.string.not_pay_type)).show(ctx);
                    return;
                }
            }

            // isTerms is the agreement flag, separate from the getIsReg flag checked in the loop
            // above.
            if (regItemList.get(TERMS_NUM).isTerms() == true) {
                if (CommonFunction.getRequestCompany() < 2) {
                    // The visit date argument is the date row's JSON string, shown in the dialog
                    // as it is.
                    showRequestConfirmDialog(regItemList.get(SENDER_NUM).parseUserInfo(), regItemList.get(RECEIVER_NUM).parseUserInfo(),
                            regItemList.get(PRODUCT_NUM).parseProductInfo(), regItemList.get(VISIT_DATE_NUM).getJsonString(), boxCount);
                } else {
                    // CuPost 예약일 경우
                    showRequestConfirmDialogCu(regItemList.get(SENDER_NUM).parseUserInfo(), regItemList.get(RECEIVER_NUM).parseUserInfo(),
                            regItemList.get(PRODUCT_NUM).parseProductInfo());
                }
            } else {
                Snackbar.with(ctx.getApplicationContext()).type(SnackbarType.MULTI_LINE).text(getResources().getString(R.string.not_agree)).show(ctx);
            }

        } else if(view.getId() == R.id.txtViewTerm) {
            Intent intent = new Intent(ctx , RequestTermsNotice.class);
            startActivity(intent);
        }
        else if(view.getId() == R.id.layoutCount){
            LayoutInflater inflater = LayoutInflater.from(ctx);
            View content = inflater.inflate(R.layout.request_count_input_popup, null);

            TextView box_count_guide = (TextView) content.findViewById(R.id.box_count_guide);

            // The guide text inserts the price that RequestConfig returns for key "05".
            String boxPrice = RequestConfig.Companion.getInstance().getPrice("05");
            String message = String.format(getResources().getString(com.melmero.commonlibrary.R.string.request_count_popup_guide),boxPrice);
            box_count_guide.setText(message);

            final EditText input_count = (EditText) content.findViewById(R.id.input_count);
            // Places the cursor after any preset text.
            input_count.setSelection(input_count.getText().toString().length());

            new SuccessPopup(ctx)
                    .setTitle("택배 수량")
                    .setView(content)
                    .setPositiveButton("확인", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            String countStr = input_count.getText().toString();
                            // Empty text or a value of 0 or less shows a snackbar. A positive
                            // value, for example "3", sets boxCount to 3, so goReserve builds
                            // three models for a company below 2.
                            if (!TextUtils.isEmpty(countStr)) {
                                if (Integer.parseInt(input_count.getText().toString()) > 0) {
                                    boxCount = Integer.parseInt(countStr);
                                    regItemList.remove(PRODUCT_COUNT);
                                    regItemList.add(PRODUCT_COUNT, new RequestRegistrationInfo("보내는 분", countStr, RequestRegistrationInfo.ViewType.COUNT));
                                    regItemList.get(PRODUCT_COUNT).setReg(true);
                                    viewCount.setVisibility(View.GONE);
                                    reLoadList();
                                } else {
                                    Snackbar.with(ctx.getApplicationContext()).type(SnackbarType.MULTI_LINE).text("택배 수량은 1개 이상 입력해야 합니다.").show(ctx);
                                }
                            } else {
                                Snackbar.with(ctx.getApplicationContext()).type(SnackbarType.MULTI_LINE).text("택배 수량은 1개 이상 입력해야 합니다.").show(ctx);
                            }
                        }
                    })
                    .show()
                    .getWindow().setBackgroundDrawable(new ColorDrawable(ctx.getResources().getColor(com.melmero.commonlibrary.R.color.color_dark_ffffff)));


        } else if (view.getId() == R.id.layoutCompany) {
            Intent intent = new Intent(ctx, RequestCompanySelectActivity.class);
            startActivityForResult(intent, 300);

        }
    }


    /**
     * Fills the shared popup layout for companies below 2. Phones are formatted from getUserPhone2
     * only. The count argument is for display; confirming sends the boxCount field, which onClick
     * passed in anyway.
     */
    private void showRequestConfirmDialog(final RequestInputUserInfo sender, final RequestInputUserInfo receiver,
                                          final RequestInputProductInfo product, final String visitDate, int count) {

        View content = getActivity().getLayoutInflater().inflate(R.layout.request_popup_view, null);

        TextView txtViewCompanyTitle = (TextView)content.findViewById(R.id.txtViewCompanyTitle);
        txtViewCompanyTitle.setText("한진택배");


        TextView txtViewSenderTitle = (TextView)content.findViewById(R.id.txtViewSenderTitle);
        TextView txtSendUserAddr1 = (TextView)content.findViewById(R.id.txtSendUserAddr1);
        TextView txtSendUserAddr2 = (TextView)content.findViewById(R.id.txtSendUserAddr2);

        String sendPhoneNumber = CommonFunction.makePhoneNumber(sender.getUserPhone2());

        txtViewSenderTitle.setText(String.format("%s(%s)", sender.getUserName(), sendPhoneNumber));
        txtSendUserAddr1.setText(sender.getUserAddr1());
        txtSendUserAddr2.setText(sender.getUserAddr2());

        TextView txtViewReceiverTitle = (TextView)content.findViewById(R.id.txtViewReceiverTitle);
        TextView txtReceiveUserAddr1 = (TextView)content.findViewById(R.id.txtReceiveUserAddr1);
        TextView txtReceiveUserAddr2 = (TextView)content.findViewById(R.id.txtReceiveUserAddr2);

        String receiverPhoneNumber = CommonFunction.makePhoneNumber(receiver.getUserPhone2());

        txtViewReceiverTitle.setText(String.format("%s(%s)", receiver.getUserName(), receiverPhoneNumber));
        txtReceiveUserAddr1.setText(receiver.getUserAddr1());
        txtReceiveUserAddr2.setText(receiver.getUserAddr2());

        // The guide text inserts the price for key "05" into request_guide.
        String boxPrice = RequestConfig.Companion.getInstance().getPrice("05");
        String message = String.format(getResources().getString(R.string.request_guide), boxPrice);


        TextView txtViewItemTitle = (TextView)content.findViewById(R.id.txtViewItemTitle);
        txtViewItemTitle.setText(product.getProductName());

        TextView txtViewCountTitle = (TextView)content.findViewById(R.id.txtViewCountTitle);
        txtViewCountTitle.setText(String.valueOf(count) + " 상자");


        TextView txtViewDateTitle = (TextView)content.findViewById(R.id.txtViewDateTitle);
        txtViewDateTitle.setText(visitDate);


        TextView popup_guide = (TextView) content.findViewById(R.id.txt_popup_guide);
        popup_guide.setText(message);

        AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
        alert.setTitle("아래 내용으로 예약하시겠습니까?");
        alert.setView(content);
        alert.setPositiveButton("확인", new DialogInterface.OnClickListener() {
            @Override public void onClick(DialogInterface dlg, int which) {
                sendParcelRequestServer(boxCount);
            }
        });

        alert.setNegativeButton("취소", null);
        alert.show();
    }

    /**
     * Falls back to getUserPhone1 when phone 2 is empty. The count and date sections are hidden
     * because this path has no count or date rows.
     */
    private void showRequestConfirmDialogCu(final RequestInputUserInfo sender, final RequestInputUserInfo receiver,
                                            final RequestInputProductInfo product) {

        View content = getActivity().getLayoutInflater().inflate(R.layout.request_popup_view, null);


        TextView txtViewCompanyTitle = (TextView)content.findViewById(R.id.txtViewCompanyTitle);
        txtViewCompanyTitle.setText("CU 편의점 택배");


        TextView txtViewSenderTitle = (TextView)content.findViewById(R.id.txtViewSenderTitle);
        TextView txtSendUserAddr1 = (TextView)content.findViewById(R.id.txtSendUserAddr1);
        TextView txtSendUserAddr2 = (TextView)content.findViewById(R.id.txtSendUserAddr2);

        String sendPhoneNumber = sender.getUserPhone2();
        if(TextUtils.isEmpty(sendPhoneNumber)) {
            sendPhoneNumber = sender.getUserPhone1();
        }
        txtViewSenderTitle.setText(String.format("%s(%s)", sender.getUserName(), CommonFunction.makePhoneNumber(sendPhoneNumber)));
        txtSendUserAddr1.setText(sender.getUserAddr1());
        txtSendUserAddr2.setText(sender.getUserAddr2());

        String receivePhoneNumber = receiver.getUserPhone2();
        if(TextUtils.isEmpty(receivePhoneNumber)) {
            receivePhoneNumber = receiver.getUserPhone1();
        }

        TextView txtViewReceiverTitle = (TextView)content.findViewById(R.id.txtViewReceiverTitle);
        TextView txtReceiveUserAddr1 = (TextView)content.findViewById(R.id.txtReceiveUserAddr1);
        TextView txtReceiveUserAddr2 = (TextView)content.findViewById(R.id.txtReceiveUserAddr2);

        txtViewReceiverTitle.setText(String.format("%s(%s)", receiver.getUserName(), CommonFunction.makePhoneNumber(receivePhoneNumber)));
        txtReceiveUserAddr1.setText(receiver.getUserAddr1());
        txtReceiveUserAddr2.setText(receiver.getUserAddr2());


        TextView txtViewItemTitle = (TextView)content.findViewById(R.id.txtViewItemTitle);
        txtViewItemTitle.setText(product.getProductName());

        LinearLayout layoutCount = (LinearLayout)content.findViewById(R.id.layoutCount);
        layoutCount.setVisibility(View.GONE);


        LinearLayout layoutDate = (LinearLayout)content.findViewById(R.id.layoutDate);
        layoutDate.setVisibility(View.GONE);


        TextView popup_guide = (TextView) content.findViewById(R.id.txt_popup_guide);
        popup_guide.setText(getResources().getString(com.melmero.commonlibrary.R.string.request_guide_cu));


        AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
        alert.setTitle("아래 내용으로 예약하시겠습니까?");
        alert.setView(content);
        // boxCount keeps its last value, 1 unless the count popup was used, and becomes the count
        // string of the single model built in goReserve.
        alert.setPositiveButton("확인", new DialogInterface.OnClickListener() {
            @Override public void onClick(DialogInterface dlg, int which) {
                //run api
                sendParcelRequestServer(boxCount);
            }
        });

        alert.setNegativeButton("취소", null);
        alert.show();
    }


    /**
     * Builds the reservation models from the current rows and posts them through
     * ReserveDataRepository with the argument 2. A "Y" result on the first response entry stores
     * the models in the favorite database and closes the activity; anything else shows a retry
     * alert.
     */
    public void goReserve(final int itemCount) {

        final ReserveRepository reserveRepository = new ReserveDataRepository();

        final ArrayList<ReserveRequestModel> reserveRequestModels = new ArrayList<ReserveRequestModel>();
        final Gson gson = new GsonBuilder().create();
        // Each row's JSON string is parsed by Gson into the input model classes.
        final RequestInputUserInfo sendUserInfo = gson.fromJson(regItemList.get(SENDER_NUM).getJsonString(), RequestInputUserInfo.class);
        final RequestInputUserInfo receiveUserInfo = gson.fromJson(regItemList.get(RECEIVER_NUM).getJsonString(), RequestInputUserInfo.class);
        final RequestInputProductInfo productInfo = gson.fromJson(regItemList.get(PRODUCT_NUM).getJsonString(), RequestInputProductInfo.class);

        long currentTime = System.currentTimeMillis();
        // ymdDate is used only in the model built for company 2 or above.
        String ymdDate = CommonFunction.getPIC_YMD(currentTime);
        String requestId = RequestManager.mUserId;
        String phoneNumber = RequestManager.mPhoneNumber;

        String mOrderType = "S";

        // Companies below 2 get one model per box, each with its own uid and the chosen visitDate.
        if (CommonFunction.getRequestCompany() < 2) { //hanjin

            for (int i = 0; i < itemCount; i++) {

                // The uid is "st", the last four characters of mPhoneNumber, the current
                // milliseconds and the loop index; for a number ending in 5678 and i = 0 it is
                // "st5678" followed by the milliseconds and "0".
                StringBuilder sb = new StringBuilder();
                sb.append("st");
                // mPhoneNumber needs at least four characters, or substring throws.
                sb.append(phoneNumber.substring(phoneNumber.length() - 4));
                sb.append(System.currentTimeMillis());
                sb.append(i);
                String uid = sb.toString();
                ReserveRequestModel reserveRequestModel = new ReserveRequestModel(requestId, "05", "S", uid, mOrderType, visitDate,
                        sendUserInfo.getUserName(), sendUserInfo.getUserPhone1(), sendUserInfo.getUserPhone2(), sendUserInfo.getUserZipcode(),
                        sendUserInfo.getUserAddr1(), sendUserInfo.getUserAddr2(),
                        receiveUserInfo.getUserName(), receiveUserInfo.getUserPhone1(), receiveUserInfo.getUserPhone2(), receiveUserInfo.getUserZipcode(),
                        receiveUserInfo.getUserAddr1(), receiveUserInfo.getUserAddr2(), productInfo.getProductEtc(), productInfo.getProductName(),
                        "1","A","PP");
                reserveRequestModels.add(reserveRequestModel);
            }

        } else {
            // Company 2 or above gets one model that carries itemCount as a string, the product
            // type converted by CommonFunction.getProductTypeString, and the sender's pay type.
            ReserveRequestModel reserveRequestModel = new ReserveRequestModel(requestId, "46", mOrderType, ymdDate, Integer.toString(itemCount),
                    CommonFunction.getProductTypeString(getContext(), productInfo.getProductType()), productInfo.getProductPrice(), productInfo.getProductName(),
                    sendUserInfo.getUserName(), sendUserInfo.getUserPhone1(), sendUserInfo.getUserZipcode(), sendUserInfo.getUserAddr1(), sendUserInfo.getUserAddr2(),
                    receiveUserInfo.getUserName(), receiveUserInfo.getUserPhone1(), receiveUserInfo.getUserZipcode(), receiveUserInfo.getUserAddr1(), receiveUserInfo.getUserAddr2(),
                    "N", sendUserInfo.getPayType(), "0");
            reserveRequestModels.add(reserveRequestModel);
        }

        // The request and the map step run on the IO scheduler, so the database inserts happen
        // there too. Only the first response entry decides success for the whole batch, and each
        // model is stored with that entry's order number and type 3.
        Disposable reserveDisposable = reserveRepository.requestReserve(reserveRequestModels, 2)
                .subscribeOn(Schedulers.io())
                .map(list -> {
                    boolean reserveResult = false;
                    // An empty response list throws here, and RxJava routes the exception to the
                    // error consumer below.
                    if (TextUtils.equals(list.get(0).getResult(), "Y")) {
                        SLog.d("RESERVE API Success");
                        String sendUserData = CommonFunction.getUserInfoToJson(sendUserInfo);
                        String receiveUserData = CommonFunction.getUserInfoToJson(receiveUserInfo);
                        String productData = CommonFunction.getProductInfoToJson(productInfo);
                        long timeStamp = System.currentTimeMillis();
                        for (int i=0; i < reserveRequestModels.size(); i++) {
                            String reserveJson = gson.toJson(reserveRequestModels.get(i));
                            RequestManager.getInstance().getFavoriteDBAdapter().insertItem(sendUserData, receiveUserData, productData, timeStamp, list.get(0).getOrdNum(), 3, reserveJson, "");
                        }
                        reserveResult = true;
                    } else {
                        SLog.d("RESERVE API Fail");
                    }
                    return reserveResult;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (result) {
                        CommonRxBus.INSTANCE.publish(new CommonRxEvent.RefreshReserveList());
                        getActivity().finish();
                    } else {
                        AlertDialog.Builder fail = new AlertDialog.Builder(getActivity());
                        fail.setMessage("잠시 후 다시 시도하세요.");
                        fail.setPositiveButton("확인", null);
                        fail.show();
                    }

                }, error -> {
                    SLog.d("RESERVE API error");
                    error.printStackTrace();
                    AlertDialog.Builder fail = new AlertDialog.Builder(getActivity());
                    fail.setMessage("잠시 후 다시 시도하세요.");
                    fail.setPositiveButton("확인", null);
                    fail.show();
                });

        // Registered so that onDestroy can dispose it.
        disposable.add(reserveDisposable);

    }



    @Override
    public void onDestroy() {
        // Disposes pending reservation calls so their callbacks do not reach the activity after
        // the fragment is destroyed.
        disposable.clear();
        super.onDestroy();
    }

    public void setRegButton() {
        for (int i = 0; i < regItemList.size(); i++) {
            regItemList.get(i).getIsReg();
        }
    }

    /**
     * Parses the rows, hands them with conHandler and itemCount to
     * CommonFunction.setSendRequestInfo, and then runs goReserve with the same count. The 4000
     * retry path calls this again with the failed count.
     */
    public void sendParcelRequestServer(final int itemCount) {

        final Gson gson = new GsonBuilder().create();

        final RequestInputUserInfo sendUserInfo = gson.fromJson(regItemList.get(SENDER_NUM).getJsonString(), RequestInputUserInfo.class);
        final RequestInputUserInfo receiveUserInfo = gson.fromJson(regItemList.get(RECEIVER_NUM).getJsonString(), RequestInputUserInfo.class);
        final RequestInputProductInfo productInfo = gson.fromJson(regItemList.get(PRODUCT_NUM).getJsonString(), RequestInputProductInfo.class);


        CommonFunction.setSendRequestInfo(ctx, sendUserInfo, receiveUserInfo, productInfo, visitDate, conHandler, itemCount);

        goReserve(itemCount);
    }

}
