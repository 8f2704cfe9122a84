/*
 * Background worker that refreshes the delivery status of the one parcel whose id arrives in its
 * input data, returning Result.success() from every return in doWork so it never asks for a retry.
 * doWork first tries the legacy ParcelDao store; a parcel missing there is tracked through
 * TrackingUseCase if the current store has it, otherwise its alarm is cancelled. For a legacy
 * parcel, queueParcelTracking reads the matching pending rows and fetches tracking for each
 * through an Observable built by createTrackingObservable, waiting on each in turn.
 * handleTrackingResult then saves the tracking, compares the new status text with the stored one
 * and posts notifications, history entries and a refresh event on the main thread. The appContext
 * and historyDb fields are set in doWork, so every other method relies on doWork having run first.
 */
package com.melmero.smartparcel.receiver;

import android.content.Context;
import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.melmero.commonlibrary.common.CommonRxBus;
import com.melmero.commonlibrary.common.CommonRxEvent;
import com.melmero.commonlibrary.http.core.ParcelServiceWrapper;
import com.melmero.commons.resolver.model.ProductInfo;
import com.melmero.commons.resolver.model.TrackingDetail;
import com.melmero.commons.resolver.model.TrackingInfo;
import com.melmero.log.SLog;
import com.melmero.shopping.ShoppingDiaryManager;
import com.melmero.smartparcel.R;
import com.melmero.smartparcel.SmartParcel;
import com.melmero.commonlibrary.http.ErrorRepository;
import com.melmero.parcelrequest.dao.RequestFavoriteDBAdapter;
import com.melmero.smartparcel.data.HamaRepository;
import com.melmero.smartparcel.data.ParcelCrawlerApiRepository;
import com.melmero.smartparcel.db.MessageDataRepository;
import com.melmero.smartparcel.db.ParcelDatabaseRepository;
import com.melmero.smartparcel.db.TrackingDatabaseRepository;
import com.melmero.smartparcel.db.parcel.ParcelEntity;
import com.melmero.smartparcel.domain.usecase.TrackingUseCase;
import com.melmero.smartparcel.model.ProductDBAdapter;
import com.melmero.smartparcel.parcel.ParcelDao;
import com.melmero.smartparcel.parcel.ShopLookup;
import com.melmero.smartparcel.tracking.TrackingInfoStore;
import com.melmero.smartparcel.util.CommonFunction;
import com.melmero.smartparcel.util.ShoppingDiaryNotificationManager;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import app.shopping.helpers.ActionLogger;

import notifier.DeliveryNotifier;

public class ParcelAlarmJobService extends Worker {
    /**
     * Created anew at the start of each doWork run. handleTrackingResult writes notification
     * history through it, so it is null until doWork has set it.
     */
    private DeliveryNotifier historyDb;

    public ParcelAlarmJobService(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    /**
     * Set from getApplicationContext() in doWork. The DAO, store and repository helpers below all
     * open their databases with it rather than with their own context arguments.
     */
    private Context appContext;

    @NonNull
    @Override
    public Result doWork() {
        // Runs on WorkManager's background thread and may block there. Each early exit below still
        // reports success, so a parcel that cannot or need not be tracked ends the run without a
        // retry.
        SLog.e("++ParcelAlarmService++");

        appContext = getApplicationContext();
        ActionLogger.getInstance().log(getApplicationContext(), "++ParcelAlarmJobService++");

        historyDb = new DeliveryNotifier(appContext);

        SmartParcel smartParcel = (SmartParcel) getApplicationContext();

        String strPhoneNo = com.melmero.commonlibrary.CommonFunction.Companion.getPhoneNo(appContext);

        // Without a stored phone number no tracking is attempted at all, and the alarm is left as
        // it is.
        if (TextUtils.isEmpty(strPhoneNo)) {
            return Result.success();
        }

        if (getInputData() == null){
            return Result.success();
        }

        int mHour, mMin, mSec;

        Calendar calendar = Calendar.getInstance();
        mHour = calendar.get(Calendar.HOUR_OF_DAY);
        mMin = calendar.get(Calendar.MINUTE);
        mSec = calendar.get(Calendar.SECOND);

        // Defaults keep the reads from failing on missing keys. An absent id becomes -1, which
        // then matches no row in either store, so the alarm for -1 is cancelled further down.
        final int id = getInputData().getInt("id", -1);
        String parcelcompany = getInputData().getString("parcelcompany");
        String invoice = getInputData().getString("invoice");
        // Read only for logging here. The interval actually passed on is computed from the alarm
        // preference below.
        long interval = getInputData().getLong("interval", 30);
        boolean isNew = getInputData().getBoolean("isnew", false);
        String insertAction = getInputData().getString("insertAction");
        String parcelDate = getInputData().getString("parcelDate");

        SLog.d("id::" + id);
        SLog.d("parcelcompany::" + parcelcompany);
        SLog.d("invoice::" + invoice);
        SLog.d("interval::" + interval);
        SLog.d("isnew::" + isNew);
        SLog.d("insertAction:: " + insertAction);
        SLog.d("parcelDate::" + parcelDate);

        // A carrier that ParcelServiceWrapper no longer tracks gets its alarm cancelled, so this
        // id is not scheduled again.
        if (!ParcelServiceWrapper.isTracking(appContext, parcelcompany)) {
            smartParcel.cancelAlarm(id);
            return Result.success();
        }

        try {
            ParcelDao parcelDao = new ParcelDao(appContext);
            if (!parcelDao.isOpen()) {
                parcelDao.open();
            }
            // Only the row count matters here, to tell which store owns the id, so the cursor and
            // DAO are closed right after counting.
            Cursor diaryCursor = parcelDao.selectByIdx(id);

            int diaryCount = diaryCursor.getCount();
            diaryCursor.close();
            parcelDao.close();

            if (diaryCount == 0) {
                // Not in the legacy store: SmartParcel.scheduleAlarm queues the ids of the current store's parcels
                ParcelEntity current = ParcelDatabaseRepository.getInstance(appContext).getParcel(id);
                if (current != null) return trackCurrentParcel(current);
                smartParcel.cancelAlarm(id);
                return Result.success();
            }

        } catch (Exception e) {
            // Any database failure ends the run as a success, without tracking and without
            // cancelling the alarm.
            e.getStackTrace();
            return Result.success();
        }

        String strLog = String.format("현재시간 %02d:%02d:%02d", mHour, mMin, mSec);

        SLog.e("mHour : " + mHour);
        SLog.e(strLog);

        int intPollingTime = 0;
        // The preference holds the interval as text. It is doubled: for the default "60",
        // intPollingTime becomes 120.
        String strTemp = smartParcel.getAlarmPreferences().getString("ALARM_INTERVAL", "60");

        try {
            intPollingTime = Integer.parseInt(strTemp);
            intPollingTime *= 2;

            ActionLogger.getInstance().log(
                    appContext,
                    "ParcelAlarmService : polling interval time : " + intPollingTime
            );

            SLog.d("polling interval time : " + intPollingTime);

        } catch (NumberFormatException e) {
            e.printStackTrace();
            // Falls back to 120, the doubled default, when the stored text is not a number, e.g.
            // an empty string.
            intPollingTime = 120;
            ActionLogger.getInstance().log(
                    appContext,
                    "ParcelAlarmService : exception!! polling interval time : " + intPollingTime
            );
            SLog.d("exception!! polling interval time : " + intPollingTime);
        }

        // queueParcelTracking subscribes on the main thread and waits for the results, so doWork
        // returns success only after they are handled.
        queueParcelTracking(id, parcelcompany, invoice, (intPollingTime * 60), isNew, insertAction);

        return Result.success();
    }

    /** Tracks a parcel of the current store as its list does, which stores its status and tracking. */
    private Result trackCurrentParcel(ParcelEntity parcel) {
        ParcelDatabaseRepository parcels = ParcelDatabaseRepository.getInstance(appContext);
        // Builds the same use case the parcel list uses from its repositories, so a parcel from
        // the current store is stored and updated the same way as when the list refreshes it.
        TrackingUseCase tracking = new TrackingUseCase(HamaRepository.Companion.getInstance(), parcels, new TrackingDatabaseRepository(appContext),
                new MessageDataRepository(appContext), ShoppingDiaryManager.getPurchaseDBAdapter(), ErrorRepository.Companion.getInstance(),
                new ParcelCrawlerApiRepository(), new RequestFavoriteDBAdapter(appContext));
        // zipTracking is given a one-element list. blockingSubscribe holds the worker thread until
        // it finishes, and errors are only printed, so the method still returns success.
        Observable.wrap(tracking.zipTracking(com.melmero.commonlibrary.CommonFunction.Companion.getUserId(appContext),
                com.melmero.commonlibrary.CommonFunction.Companion.getPhoneNo(appContext), java.util.List.of(parcel)))
                .blockingSubscribe(tracked -> SLog.d("tracked : " + tracked.getParcelIdx()), Throwable::printStackTrace);
        return Result.success();
    }

    /**
     * Refreshes each pending legacy row matching id, company and invoice, one after another. The
     * interval argument is accepted but not read in this method.
     */
    public void queueParcelTracking(final int id,
                                    final String company,
                                    final String invoice,
                                    long interval,
                                    final boolean isNew,
                                    final String insertAction) {

        final SmartParcel smartParcel = (SmartParcel) getApplicationContext();

        int idx;
        String strParceName;
        String strParcelCompany;
        String strParcelInvoice;
        String strParcelDate;
        String strParcelNew;
        String strShippingComplete;
        String strShippingStatus;
        String strStatusChangeDate;
        String strParcelShoppingCompany;
        String strParcelProductName;
        String strParcelProductNumber;
        String strPurchaseNo;
        String strOption;

        // The DAO is opened here and closed either in the empty branch or once all rows are
        // copied, so it is already closed before any network call is made.
        ParcelDao parcelDao = new ParcelDao(appContext);
        if (!parcelDao.isOpen()) parcelDao.open();


        try {
            // The matched rows are pending shipments. When none remain, for example once the
            // parcel is marked complete, the alarm for id is cancelled and nothing is tracked.
            Cursor cursor = parcelDao.selectPendingShippingByNumber(id, company, invoice);

            int count = cursor.getCount();

            SLog.d("getParcelInformation");
            SLog.d("----------------------------------");
            SLog.d("" + count);
            SLog.d("----------------------------------");

            if (count == 0) {
                smartParcel.cancelAlarm(id);
                cursor.close();
                parcelDao.close();
                return;
            } else {
                ArrayList<ParcelInfo2> parcelInfoList = new ArrayList<ParcelInfo2>();
                while (cursor.moveToNext()) {
                    // Columns are read by position: 0 to 10 in order, then 14 for product number,
                    // 16 for purchase number and 19 for option. A change in the table's column
                    // order would silently shift these values.
                    idx = cursor.getInt(0);
                    strParceName = cursor.getString(1);
                    strParcelCompany = cursor.getString(2);
                    strParcelInvoice = cursor.getString(3);
                    strParcelDate = cursor.getString(4);
                    strParcelNew = cursor.getString(5);
                    strShippingComplete = cursor.getString(6);
                    strShippingStatus = cursor.getString(7);
                    strStatusChangeDate = cursor.getString(8);
                    strParcelShoppingCompany = cursor.getString(9);
                    strParcelProductName = cursor.getString(10);
                    strParcelProductNumber = cursor.getString(14);
                    strPurchaseNo = cursor.getString(16);
                    strOption = cursor.getString(19);

                    SLog.e("-----------------------------------------");
                    SLog.e("idx : " + idx);
                    SLog.e("strParceName : " + strParceName);
                    SLog.e("company : " + strParcelCompany);
                    SLog.e("invoice : " + strParcelInvoice);
                    SLog.e("strParcelDate : " + strParcelDate);
                    SLog.e("strParcelNew : " + strParcelNew);
                    SLog.e("strShippingComplete : " + strShippingComplete);
                    SLog.e("strShippingStatus : " + strShippingStatus);
                    SLog.e("strStatusChangeDate : " + strStatusChangeDate);
                    SLog.e("strParcelShoppingCompany : " + strParcelShoppingCompany);
                    SLog.e("strParcelProductName : " + strParcelProductName);
                    SLog.e("strParcelProductNumber : " + strParcelProductNumber);
                    SLog.e("purchaseNo : " + strPurchaseNo);
                    SLog.e("option : " + strOption);
                    SLog.e("-----------------------------------------");

                    // A row is kept if it has either a company or an invoice. Rows where both are
                    // empty are skipped, since nothing could be looked up for them.
                    if (!TextUtils.isEmpty(strParcelCompany) || !TextUtils.isEmpty(strParcelInvoice)) {
                        ParcelInfo2 parcelInfo = new ParcelInfo2(idx, strParceName, strParcelCompany, strParcelInvoice, strParcelDate, strParcelNew, strShippingComplete, strShippingStatus, strStatusChangeDate, strParcelShoppingCompany, strParcelProductName, strParcelProductNumber, strPurchaseNo, strOption
                        );

                        parcelInfoList.add(parcelInfo);
                    }
                }
                cursor.close();
                parcelDao.close();

                for (int i = 0; i < parcelInfoList.size(); i++) {
                    final ParcelInfo2 parcel = parcelInfoList.get(i);

                    // Each row is tracked synchronously. Its Observable is created on the main
                    // thread, while blockingSubscribe makes this worker thread wait for it to
                    // finish. Errors go to ignoreError and exceptions are caught per row, so one
                    // failing lookup does not stop the rows after it. The worker's own id, not the
                    // row's id, is passed on as the notification id.
                    try {
                        createTrackingObservable(appContext, parcel.getId(), parcel.getCompany(), parcel.getInvoice(), parcel.getShoppingCompany(), parcel.getProductNumber())
                                .subscribeOn(AndroidSchedulers.mainThread())
                                .blockingSubscribe(
                                        trackingInfo -> this.handleTrackingResult(parcel, isNew, insertAction, id, trackingInfo),
                                        e -> ignoreError(e),
                                        () -> ignoreComplete()
                                );

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Holds a snapshot of one cursor row taken before the cursor closes, so tracking can run after
     * the database is released. The shippingStatus it holds is the status as stored before this
     * run, which handleTrackingResult compares against the new one.
     */
    private class ParcelInfo2 {
        private int id;
        private String name;
        private String company;
        private String invoice;
        private String parcelDate;
        private String parcelNew;
        private String shippingComplete;
        private String shippingStatus;
        private String statusChangeDate;
        private String shoppingCompany;
        private String productName;
        private String productNumber;
        private String purchaseNo;
        private String option;

        public ParcelInfo2(int id, String name, String company, String invoice,
                           String parcelDate, String parcelNew,
                           String shippingComplete, String shippingStatus,
                           String statusChangeDate, String shoppingCompany,
                           String productName, String productNumber,
                           String purchaseNo, String option) {
            this.id = id;
            this.name = name;
            this.company = company;
            this.invoice = invoice;
            this.parcelDate = parcelDate;
            this.parcelNew = parcelNew;
            this.shippingComplete = shippingComplete;
            this.shippingStatus = shippingStatus;
            this.statusChangeDate = statusChangeDate;
            this.shoppingCompany = shoppingCompany;
            this.productName = productName;
            this.productNumber = productNumber;
            this.purchaseNo = purchaseNo;
            this.option = option;
        }

        public String getCompany() {
            return company;
        }

        public String getInvoice() {
            return invoice;
        }

        public String getOption() {
            return option;
        }

        public String getParcelDate() {
            return parcelDate;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getProductName() {
            return productName;
        }

        public String getProductNumber() {
            return productNumber;
        }

        public String getShoppingCompany() {
            return shoppingCompany;
        }

        public String getPurchaseNo() {
            return purchaseNo;
        }

        public String getShippingComplete() {
            return shippingComplete;
        }

        public String getShippingStatus() {
            return shippingStatus;
        }
    }

    /**
     * Bound to the main looper, so events are published on the UI thread whichever thread sends
     * them. Only code 1 has a case. It publishes a RefreshData(-1) event on CommonRxBus. Other
     * codes, like the 0 and 7 sent below, are received but nothing in the switch acts on them.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            String strMsg = (String) msg.obj;

            switch (msg.what) {
                case 1: {
                    CommonRxBus.INSTANCE.publish(new CommonRxEvent.RefreshData(-1));
                }
                break;
            }
        }
    };

    /**
     * These two let blockingSubscribe finish quietly on error or completion, so a tracking failure
     * is swallowed instead of being thrown into the per-row loop.
     */
    private static void ignoreError(Throwable e) { }

    private static void ignoreComplete() { }

    private void handleTrackingResult(
            ParcelInfo2 parcel,
            boolean isNew,
            String insertAction,
            final int smartParcelId,
            TrackingInfo trackingInfo
    ) {
        // A null result does nothing at all: nothing is saved, notified or sent to the handler.
        if (trackingInfo != null) {
            SLog.e("trackingInfo : " + trackingInfo.toString());

            // Saves the tracking JSON and updates the row's status, then returns the new status
            // text. The return is empty when the tracking lacks usable details.
            String strRtn = saveTrackingAndGetStatus(
                    appContext,
                    parcel.getName(),
                    parcel.getCompany(),
                    parcel.getInvoice(),
                    parcel.getShippingComplete(),
                    parcel.getShoppingCompany(),
                    trackingInfo,
                    parcel.getId()
            );

            SLog.e("strRnt : " + strRtn);

            int level = trackingInfo.getLevel();

            StringBuilder log = new StringBuilder();
            log.append(parcel.getCompany())
                    .append("\n")
                    .append(parcel.getInvoice())
                    .append("\n")
                    .append("신규 : ")
                    .append(strRtn)
                    .append("---")
                    .append("이전 : ")
                    .append(parcel.getShippingStatus());

            ActionLogger.getInstance().log(appContext, "ParcelAlarmService : strRnt : " + strRtn);
            ActionLogger.getInstance().log(appContext, "ParcelAlarmService : strShippingStatus : " + parcel.getShippingStatus());

            SLog.e("strShippingStatus : " + parcel.getShippingStatus());

            // A status is treated as changed only when the new text is non-empty and differs from
            // the one stored before this run. For example, "10:30 AM_Delivered" against a stored
            // "09:00 AM_In transit" takes this branch, and the same text twice takes the else
            // branch.
            if (!TextUtils.isEmpty(strRtn) && !TextUtils.equals(strRtn, parcel.getShippingStatus())) {
                SLog.d("업데이트 하자!!!!!");

                //update
                markNotified(parcel.getCompany(), parcel.getInvoice(), parcel.getShoppingCompany(), appContext);

                // The title uses the parcel name, falling back to the product name and then to an
                // empty string. A parcel named "Shoes" gives "Shoes - <carrier name> -
                // <change_parcel_status text>".
                String title = String.format(
                        "%s - %s - %s",
                        !TextUtils.isEmpty(parcel.getName()) ? parcel.getName() : !TextUtils.isEmpty(parcel.getProductName()) ? parcel.getProductName() : "",
                        ParcelServiceWrapper.getStrName(appContext, parcel.getCompany()),
                        appContext.getString(R.string.change_parcel_status)
                );

                // Shopping company code "11" replaces that title with "[<shop name>] <product
                // name> <change_parcel_status text>".
                if (TextUtils.equals(parcel.getShoppingCompany(), "11")) {
                    title = String.format(
                            "[%s] %s %s",
                            ShopLookup.getShopName(parcel.getShoppingCompany()),
                            parcel.getProductName(),
                            appContext.getString(R.string.change_parcel_status)
                    );
                }


                String diaryMsg = "";

                // Shopping-record text is looked up only when the row has a purchase number.
                // Otherwise the notification body stays empty.
                if (!TextUtils.isEmpty(parcel.getPurchaseNo())) {
                    // 쇼핑기록 데이터 가져오기
                    diaryMsg = ShoppingDiaryManager.getInstance().getShoppingRecord(
                            parcel.getShoppingCompany(),
                            parcel.getPurchaseNo(),
                            parcel.getProductNumber(),
                            parcel.getOption()
                    );
                }

                String summary;
                // An item name made only of '-' and ',' characters, such as "-,-", empties once
                // they are removed, so the parcel name is used instead. A null item name keeps
                // null, and an empty summary is then rebuilt as "name / shop / carrier", or "name
                // / carrier" when there is no shopping company.
                if (trackingInfo.getItemName() != null && TextUtils.isEmpty(trackingInfo.getItemName().replace("-", "").replace(",", ""))) {
                    summary = parcel.getName();
                } else {
                    summary = trackingInfo.getItemName();
                }

                if (TextUtils.isEmpty(summary)) {
                    if (!TextUtils.isEmpty(parcel.getShoppingCompany())) {
                        summary = parcel.getName() + " / " +
                                CommonFunction.convertCodetoShoppingCompanyName(parcel.getShoppingCompany()) + " / " +
                                CommonFunction.convertCodetoParcelCompanyName(appContext, parcel.getCompany());
                    } else {
                        summary = parcel.getName() + " / " +
                                CommonFunction.convertCodetoParcelCompanyName(appContext, parcel.getCompany());
                    }
                }

                // When insertAction equals this literal, no notification or history entry is
                // written. The database updates and the refresh message still happen.
                if (!TextUtils.equals(insertAction, "푸시등록")) {
                    ShoppingDiaryNotificationManager.getInstance(appContext).createNotification(smartParcelId,
                            "배송상태 변경",
                            title,
                            diaryMsg,
                            parcel.getCompany(),
                            parcel.getShoppingCompany(),
                            parcel.getInvoice(),
                            String.valueOf(level)
                    );

                    // History is stored at level - 1. For example, level 3 is stored at 2, while
                    // level 0 would pass -1, since it is not adjusted here as it is in the
                    // new-parcel branch.
                    historyDb.saveNotification(level-1, parcel.getParcelDate(), "배송상태 변경", summary, diaryMsg);
                }

                // Code 1 is the only one the handler acts on, and it asks listeners to reload
                // their data after a status change.
                mainHandler.sendEmptyMessage(1);

            } else {
                // An unchanged status notifies only for a newly added parcel, announcing the
                // registration instead of a status change.
                if (isNew && !TextUtils.equals(insertAction, "푸시등록")) {
                    //insert
                    String diaryMsg = "";

                    if (!TextUtils.isEmpty(parcel.getPurchaseNo())) {
                        // 쇼핑기록 데이터 가져오기
                        diaryMsg = ShoppingDiaryManager.getInstance().getShoppingRecord(
                                parcel.getShoppingCompany(),
                                parcel.getPurchaseNo(),
                                parcel.getProductNumber(),
                                parcel.getOption()
                        );
                    }

                    String summary;
                    if (trackingInfo.getItemName() != null && TextUtils.isEmpty(trackingInfo.getItemName().replace("-", "").replace(",", ""))) {
                        summary = parcel.getName();
                    } else {
                        summary = trackingInfo.getItemName();
                    }

                    if (TextUtils.isEmpty(summary)) {
                        if (!TextUtils.isEmpty(parcel.getShoppingCompany())) {
                            summary = parcel.getName() + " / " +
                                    CommonFunction.convertCodetoShoppingCompanyName(parcel.getShoppingCompany()) + " / " +
                                    CommonFunction.convertCodetoParcelCompanyName(appContext, parcel.getCompany());
                        } else {
                            summary = parcel.getName() + " / " +
                                    CommonFunction.convertCodetoParcelCompanyName(appContext, parcel.getCompany());
                        }
                    }

                    ShoppingDiaryNotificationManager.getInstance(appContext).createNotification(
                            smartParcelId,
                            "신규 배송정보 등록",
                            summary,
                            diaryMsg
                    );

                    // Level 0 is raised to 1 before the minus one, so the history index never goes
                    // below 0. Level 0 and level 1 both store 0, and level 4 stores 3.
                    int position = level == 0 ? 1 : level;
                    historyDb.saveNotification(position-1, parcel.getParcelDate(), "신규 배송정보 등록", summary, diaryMsg);
                }
            }

            // Sent for every non-null result, whether or not anything changed. It carries the
            // "company, invoice, new vs. previous status" text as msg.obj.
            Message msg = new Message();
            msg.what = 0;
            msg.obj = log.toString();
            mainHandler.sendMessage(msg);
        }
    }

    /**
     * Only the first matching row is updated, keeping its stored name. The DAO is opened and
     * closed inside the call, so the caller holds no open handle.
     */
    private void markNotified(String company, String invoice, String shoppingCompany, Context context) {
        ParcelDao parcelDao = new ParcelDao(appContext);
        if (!parcelDao.isOpen()) parcelDao.open();

        Cursor cursor = parcelDao.selectByCompanyAndNumber(company, invoice, shoppingCompany);
        if (cursor.getCount() > 0) {
            cursor.moveToNext();
            String name = cursor.getString(1);

            parcelDao.updateParcel(
                    cursor.getInt(0),
                    name,
                    company,
                    shoppingCompany,
                    invoice,
                    "Y"
            );
        }

        cursor.close();
        parcelDao.close();
    }

    /**
     * Updates every row matching company, invoice and shopping company whose status (column 7) or
     * completion flag (column 6) differs from the new values. Rows that already match are not
     * written.
     */
    private void updateStatusRows(
            String company,
            String invoice,
            String shoppingCompany,
            String status,
            String isComplete,
            String lastTrackingEstimate,
            int level

    ) {
        ParcelDao parcelDao = new ParcelDao(appContext);
        if (!parcelDao.isOpen()) parcelDao.open();

        Cursor cursor = parcelDao.selectByCompanyAndNumber(company, invoice, shoppingCompany);
        if (cursor.getCount() > 0) {
            // Shared across loop passes. After the first completed row it holds the reformatted
            // date, which the next row parses again.
            String statusChangeDate = lastTrackingEstimate;

            while (cursor.moveToNext()) {
                int id = cursor.getInt(0);
                String name = cursor.getString(1);

                String strOldComplete = cursor.getString(6);

                if (!TextUtils.equals(cursor.getString(7), status) ||
                        !TextUtils.equals(strOldComplete, isComplete)) {

                    // A completed parcel also gets a status-change date. It is parsed from
                    // lastTrackingEstimate through getSuitableDate, and the current date is used
                    // when parsing yields null.
                    if (TextUtils.equals(isComplete, "Y")) {
                        Date date = CommonFunction.getSuitableDate(statusChangeDate);
                        statusChangeDate = date != null ? CommonFunction.getTimetoDateString(date.getTime()) : CommonFunction.getCurrentDate();

                        parcelDao.updateShippingStatusWithDate(
                                id,
                                name,
                                company,
                                shoppingCompany,
                                invoice,
                                status,
                                isComplete,
                                statusChangeDate, level
                        );

                    } else {
                        parcelDao.updateShippingStatus(
                                id,
                                name,
                                company,
                                shoppingCompany,
                                invoice,
                                status,
                                isComplete, level
                        );
                    }
                }
            }
        }

        cursor.close();
        parcelDao.close();
    }

    /**
     * Returns the status text stored for the parcel, or an empty string when no usable tracking
     * exists. The caller reads an empty string as "nothing changed".
     */
    private String saveTrackingAndGetStatus(Context context, String name, String company, String invoice,
                                            String strShippingComplete, String shoppingCompany, TrackingInfo trackingInfo, int id) {
        String shippingComplete = strShippingComplete;

        if (trackingInfo != null) {
            TrackingDetail lastDetail;
            try {
                // A null last detail throws here, and that throw is caught below, just like a null
                // time. Either case returns an empty string before anything is written.
                if (trackingInfo.getLastDetail().getTime() == null) {
                    return "";
                }
                trackingInfo.getFirstDetail();
                lastDetail = trackingInfo.getLastDetail();
                TrackingDetail firstDetail = trackingInfo.getFirstDetail();
                Date tempDate = trackingInfo.getLastDetail().getTime();

                if (firstDetail == null || lastDetail == null || tempDate == null) {
                    return "";
                }
            } catch (Exception e) {
                return "";
            }

            // Newlines are stripped from the kind. "Delivered\n" becomes "Delivered", so that it
            // matches the stored status text.
            String strKind = lastDetail.getKind().replace("\n", "");

            SLog.d("***************************************************");
            SLog.d(strKind);
            SLog.d("***************************************************");

            // Completion is only ever raised to "Y" from the tracking. Otherwise the row's
            // previous flag is passed on unchanged.
            if (trackingInfo.getComplete()) {
                shippingComplete = "Y";
            }

            // status is "<time>_<kind>" when the last detail has a time string, otherwise just the kind
            String strTrackingKind;
            if (!TextUtils.isEmpty(lastDetail.getTimeString())) {
                // Newlines in the time string become spaces. A time "10:30\nAM" with kind
                // "Delivered" gives "10:30 AM_Delivered".
                strTrackingKind = lastDetail.getTimeString().replace("\n", " ") + "_" + lastDetail.getKind().replace("\n", "");
            } else {
                strTrackingKind = strKind;
            }

            String strTrackingInfoJson = CommonFunction.getTrackingInfotoJson(trackingInfo);
            int level = trackingInfo.getLevel();

            if (SmartParcel.isDebugBuild) {
                Log.e("", "shippingComplete : " + shippingComplete);
                Log.e("", "shippingComplete : " + shippingComplete);
                Log.e("", "strShippingComplete : " + strShippingComplete);  // 이전 shippingComplete
                Log.e("", "strShippingComplete : " + strShippingComplete);
            }

            SmartParcel smartParcel = (SmartParcel) context.getApplicationContext();

            // An empty detail list stops here, after the status is built but before the tracking
            // JSON or any row is written.
            if (trackingInfo.getTrackingDetails().size() == 0) {
                return "";
            }

            Date dtTime = trackingInfo.getLastDetail().getTime();
            String strLastTrackingTime;
            if (dtTime == null) {
                strLastTrackingTime = trackingInfo.getLastDetail().getTimeString();
            } else {
                strLastTrackingTime = CommonFunction.getTrackingTimetoDateTime(trackingInfo.getLastDetail().getTime());
            }

            TrackingInfoStore trackingInfoStore = new TrackingInfoStore(appContext);
            if (!trackingInfoStore.isOpen()) trackingInfoStore.open();

            // The full tracking is stored as JSON under the parcel id, with an empty string for
            // the fifth argument. This happens on every successful fetch, even when the status is
            // unchanged.
            trackingInfoStore.insertItem(
                    id,
                    company,
                    invoice,
                    shoppingCompany,
                    "",
                    strTrackingInfoJson
            );

            trackingInfoStore.close();

            // The row update gets the formatted time of the last detail as its date source, and
            // the tracking level.
            if (!TextUtils.isEmpty(strTrackingKind)) {
                updateStatusRows(company, invoice, shoppingCompany, strTrackingKind, shippingComplete, strLastTrackingTime, level);
            }

            if (TextUtils.equals(shippingComplete, "Y")) {
                mainHandler.sendEmptyMessage(7);
            }

            return strTrackingKind;
        } else {
            return "";
        }
    }

    /**
     * Picks one of three cold Observables. Each calls HamaRepository.getTrackingInfo only when
     * subscribed, then writes the estimate before emitting. Shopping company "11" with a product
     * number uses ProductDBAdapter. If product info for that number is already stored, it is
     * attached to the tracking. If not, the fetched product info is saved. All other parcels only
     * get the estimate written.
     */
    private Observable<TrackingInfo> createTrackingObservable(
            Context context,
            int id,
            String company,
            String invoice,
            String shoppingCompany,
            String productNumber
    ) {
        SmartParcel smartParcel = (SmartParcel) context.getApplicationContext();
        if (TextUtils.equals(shoppingCompany, "11") &&
                !TextUtils.isEmpty(productNumber)) {

            // Opened here and closed by the handlers of the chosen path.
            ProductDBAdapter productDB = new ProductDBAdapter(appContext);
            if (!productDB.isOpen()) productDB.open();

            if (productDB.isProductInfo(productNumber)) {
                return Observable.create((ObservableEmitter<TrackingInfo> e) -> this.subscribeProductTracking(company, invoice, productDB, productNumber, id, e));
            } else {
                return Observable.create((ObservableEmitter<TrackingInfo> e) -> this.subscribeTrackingAndUpdate(company, invoice, productDB, id, e));
            }
        } else {
            return Observable.create((ObservableEmitter<TrackingInfo> e) -> this.emitTrackingInfo(company, invoice, id, e));
        }
    }

    /**
     * These small helpers forward the upstream error or completion to the outer emitter, so the
     * outer Observable ends when the repository stream ends.
     */
    private static void onTrackingError(ObservableEmitter emitter, Throwable e) {
        emitter.onError(e);
    }

    private static void onTrackingComplete(ObservableEmitter emitter) {
        emitter.onComplete();
    }

    private void applyProductInfo(ProductDBAdapter productDB, String productNumber, int id, ObservableEmitter emitter, TrackingInfo trackingInfo) {
        // The product DB is closed as soon as the stored info is read. That is why the completion
        // and error handlers check isOpen before closing it again.
        ProductInfo pInfo = productDB.fetchWhereProductInfo(productNumber);
        productDB.close();

        if (pInfo != null) {
            trackingInfo.setProductInfo(pInfo);
        }

        // The parcel's estimate is written only when non-empty, so a blank estimate in the
        // response never clears a stored one.
        if (trackingInfo != null && trackingInfo.getEstimate() != null &&
                !TextUtils.isEmpty(trackingInfo.getEstimate())) {
            ParcelDao parcelDB = new ParcelDao(appContext);
            if (!parcelDB.isOpen()) parcelDB.open();
            parcelDB.updateEstimate(
                    id,
                    trackingInfo.getEstimate()
            );
            parcelDB.close();
        }

        emitter.onNext(trackingInfo);
    }

    private static void onProductTrackingError(ObservableEmitter emitter, Throwable e) {
        emitter.onError(e);
    }

    private static void onProductTrackingComplete(ObservableEmitter emitter) {
        emitter.onComplete();
    }

    private void subscribeProductTracking(
            String company,
            String invoice,
            ProductDBAdapter productDB,
            String productNumber,
            int smartParcelId,
            ObservableEmitter<TrackingInfo> emitter
    ) {
        // The repository stream is subscribed inside Observable.create. Its onNext, error and
        // completion are relayed to the outer emitter, and the product DB is closed on whichever
        // arrives first.
        HamaRepository.Companion.getInstance().getTrackingInfo(company, invoice)
                .subscribe(
                        trackingInfo -> this.applyProductInfo(productDB, productNumber, smartParcelId, emitter, trackingInfo),
                        e -> { if (productDB.isOpen()) productDB.close(); onProductTrackingError(emitter, e); },
                        () -> { if (productDB.isOpen()) productDB.close(); onProductTrackingComplete(emitter); }
                );
    }

    private static void onUpdateTrackingError(ObservableEmitter emitter, Throwable e) {
        emitter.onError(e);
    }

    private static void onUpdateTrackingComplete(ObservableEmitter emitter) {
        emitter.onComplete();
    }

    private void onUpdatedProductInfo(ProductDBAdapter productDB, int smartParcelId, ObservableEmitter emitter, TrackingInfo trackingInfo) {
        // Stores the product info that arrived with the tracking, since this path is taken only
        // when none was stored for the product number yet.
        productDB.updateInfo(trackingInfo.getProductInfo());
        productDB.close();

        if (trackingInfo.getEstimate() != null &&
                !TextUtils.isEmpty(trackingInfo.getEstimate())) {
            ParcelDao parcelDB = new ParcelDao(appContext);
            if (!parcelDB.isOpen()) parcelDB.open();

            parcelDB.updateEstimate(
                    smartParcelId,
                    trackingInfo.getEstimate()
            );
            parcelDB.close();
        }

        emitter.onNext(trackingInfo);
    }

    private void subscribeTrackingAndUpdate(
            String company,
            String invoice,
            ProductDBAdapter productDB,
            int smartParcelId,
            ObservableEmitter<TrackingInfo> emitter
    ) {
        HamaRepository.Companion.getInstance().getTrackingInfo(company, invoice)
                .subscribe(
                        trackingInfo -> this.onUpdatedProductInfo(productDB, smartParcelId, emitter, trackingInfo),
                        e -> { if (productDB.isOpen()) productDB.close(); onUpdateTrackingError(emitter, e); },
                        () -> { if (productDB.isOpen()) productDB.close(); onUpdateTrackingComplete(emitter); }
                );
    }

    private void onTrackingEstimate(int smartParcelId, ObservableEmitter emitter, TrackingInfo trackingInfo) {
        // Same estimate write as on the product paths, without any product lookup. A null result
        // is still emitted unchanged.
        if (trackingInfo != null && trackingInfo.getEstimate() != null &&
                !TextUtils.isEmpty(trackingInfo.getEstimate())) {
            ParcelDao parcelDB = new ParcelDao(appContext);
            if (!parcelDB.isOpen()) parcelDB.open();

            parcelDB.updateEstimate(
                    smartParcelId,
                    trackingInfo.getEstimate()
            );
            parcelDB.close();
        }

        emitter.onNext(trackingInfo);
    }

    private void emitTrackingInfo(String company, String invoice, int smartParcelId, ObservableEmitter emitter) {
        HamaRepository.Companion.getInstance().getTrackingInfo(company, invoice)
                .subscribe(
                        trackingInfo -> this.onTrackingEstimate(smartParcelId, emitter, trackingInfo),
                        e -> onTrackingError(emitter, e),
                        () -> onTrackingComplete(emitter)
                );
    }
}
