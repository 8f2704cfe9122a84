/*
 * Receives Firebase Cloud Messaging pushes and turns each one into stored data and notifications.
 * onMessageReceived takes the "msg" data value and hands it to getFCMMessage, which parses it as
 * JSON into a PushMessage and branches first on the message code and then on the type. Parcel
 * types store a request or parcel row on the io scheduler, register the invoice through
 * HamaRepository, and finish on the main thread by refreshing lists and calling a pushNotification
 * overload. Type P instead looks up an existing parcel on a new thread and passes it to the
 * main-looper handler, which chains the tracking work through handler messages. A Phaser counts
 * the open chains so that onMessageReceived and onNewToken return only after the work they started
 * has ended.
 */
package com.melmero.smartparcel.gcm;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.widget.Toast;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.melmero.commonlibrary.Observablevararg;
import com.melmero.commonlibrary.common.CommonRxBus;
import com.melmero.commonlibrary.common.CommonRxEvent;
import com.melmero.commons.resolver.model.FunneledData;
import com.melmero.commons.resolver.model.RefineMemo;
import com.melmero.commons.resolver.model.TrackingInfo;
import com.melmero.log.SLog;
import com.melmero.parcelrequest.RequestManager;
import com.melmero.parcelrequest.dao.RequestFavoriteDBAdapter;
import com.melmero.shopping.ShoppingDiaryManager;
import com.melmero.smartparcel.R;
import com.melmero.smartparcel.SmartParcel;
import com.melmero.smartparcel.data.HamaRepository;
import com.melmero.smartparcel.data.MobileInfoRepository;
import com.melmero.smartparcel.db.ParcelDatabaseRepository;
import com.melmero.smartparcel.db.ProductDatabaseRepository;
import com.melmero.smartparcel.db.TrackingDatabaseRepository;
import com.melmero.smartparcel.db.parcel.ParcelEntity;
import com.melmero.smartparcel.domain.usecase.AppApiUsecase;
import com.melmero.smartparcel.model.RedirectInfo;
import com.melmero.smartparcel.model.SurveyInfo;
import com.melmero.smartparcel.parcel.b_2;
import com.melmero.smartparcel.presentation.hama.HamaFunction;
import com.melmero.smartparcel.resolver.FunnelWrapper;
import com.melmero.smartparcel.util.CommonFunction;
import com.melmero.smartparcel.util.HappyTalkNotificationManager;
import com.melmero.smartparcel.util.ShoppingDiaryNotificationManager;
import com.melmero.smartparcel.util.StringDeserializer;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.Phaser;

/**
 * Receives FCM data messages and token refreshes. The values of the current message live in
 * instance fields, so each message overwrites the previous one's values. The pushNotification
 * overloads read those fields later. Subscriptions added to mCompositeDisposable are disposed in
 * onDestroy. The service is stopped once onMessageReceived or onNewToken returns, so both wait
 * there until the work they started (mPending) has finished.
 */
public class FCMMessagingService extends FirebaseMessagingService
{
    /**
     * Log tag passed to SLog in the type R branch and in updateFavoriteItem, and to Log in the SR
     * branch.
     */
    public static final String TAG = FCMMessagingService.class.getSimpleName();

    /**
     * Fixed first argument to both createEventNotification and createEmoneyNotification.
     */
    private static final int EVENT_ID = 88640854;
    private final static boolean IS_NOTI_TEST = false;
    private static final int SURVEY_ID = 64421656;
    /**
     * Fixed first argument to createNotificationToTab, used by the TAB and KAKAOGIFT branches
     * alike.
     */
    private static final int TAB_ID = 50113316;

    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    // One party for the message being handled, plus one for each unfinished chain of its work.
    private final Phaser mPending = new Phaser(1);

    /**
     * Parcel values of the message being handled. getFCMMessage sets them after the SP and H
     * checks, and the pushNotification overloads, updateFavoriteItem and insertTrackingAndProduct
     * read them later, often from a callback that runs after getFCMMessage has returned.
     */
    private String parcelNumber;
    private String parcelCode;
    private String parcelMessage;
    private String parcelNotiYN;
    private String parcelCompany;
    private String parcelKey;
    private String parcelCompanyCode;
    private String parcelName;
    private String parcelShoppingCode;
    private String parcelShoppingCompany;
    private String orderNum;
    private String productNum;
    private String productName;

    /**
     * Set from the payload's image and HTML fields. They are read only when type P copies them
     * into locals for its worker thread.
     */
    private String mImageUrl;
    private String mHtmlMessage;

    /**
     * Message codes: 0 shows a toast, 100 handles a type P parcel, 99 updates the shipping status,
     * and -1 publishes a list refresh. The handler runs on the main looper, so messages sent from
     * io or worker threads are handled on the main thread.
     */
    public Handler handler = new Handler(Looper.getMainLooper())
    {
        // Runs on the main thread for each queued message. A what value other than 0, 100, 99 or
        // -1 matches no case and does nothing.
        public void handleMessage(Message msg)
        {
            switch (msg.what)
            {
                case 0:
                {
                    // what = 0 expects a String in obj.
                    String message = (String) msg.obj;

                    // The toast text is a fixed prefix, a newline, and then the raw payload.
                    Toast toast = Toast.makeText(FCMMessagingService.this, "메시지 도착!" + "\n" + message, Toast.LENGTH_LONG);

                    // Pinned to the top centre, 150 pixels below the top edge.
                    toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP, 0, 150);
                    toast.show();
                    break;
                }
                // Only the type P worker thread in getFCMMessage sends what = 100, with a
                // TypePStruct as obj.
                case 100:
                {
                    setLog("++handleMessage++");
                    setLog("msg what : 100");

                    // Any other obj type is ignored.
                    if (msg.obj instanceof TypePStruct)
                    {
                        setLog("msg obj : TypePStruct");

                        TypePStruct typePStruct = (TypePStruct) msg.obj;

                        // userId and phoneNo were read on the thread that handled the push, before
                        // the database lookup started.
                        String userId = typePStruct.getUserId();
                        String phoneNo = typePStruct.getPhoneNo();

                        // The refresh is queued, so it runs after this case returns and the
                        // notification has been built.
                        handler.sendEmptyMessage(-1);

                        // The row index, narrowed to an int, becomes the notification id. This
                        // call runs on the main thread and registers its status-update chain with
                        // mPending. It does so before the main looper reaches the deregistration
                        // that the worker thread posted after this message, so onMessageReceived
                        // keeps waiting for that chain too.
                        pushNotification(FCMMessagingService.this, typePStruct.getParcelEntity().getIndex(), typePStruct.getTitle(), typePStruct.getRegPushMessage(), typePStruct.getHtmlMessage(), typePStruct.getImageUrl());
                        // The wholeMsg sent here is the toString of the parsed push message.
                        HamaRepository.Companion
                                .getInstance()
                                .sendReceivedPushResult(
                                        typePStruct.getParcelEntity().getParcelCompany(),
                                        typePStruct.getParcelEntity().getInvoice(),
                                        userId,
                                        phoneNo,
                                        typePStruct.getWholeMsg())
                                .subscribeOn(Schedulers.io())
                                .subscribe(
                                        s -> setLog("sendReceivedPushResult result : " + s),
                                        new Consumer<Throwable>()
                                        {
                                            @Override
                                            public void accept(Throwable throwable) throws Exception
                                            {
                                                setLog("sendReceivedPushResult throwable : " + throwable.getMessage());
                                            }
                                        }
                                );

                        // Tracking info is fetched on the io scheduler. The result is passed back
                        // as what = 99, so the shipping-status update starts from the main thread.
                        HamaRepository.Companion
                                .getInstance()
                                .getTrackingInfoForFCM(
                                        typePStruct.getParcelEntity(),
                                        userId,
                                        phoneNo
                                )
                                .subscribeOn(Schedulers.io())
                                .subscribe(
                                        observablevararg -> {
                                            // observablevararg is passed on unchanged, and case 99
                                            // checks its params.
                                            setLog("getTrackingInfoForFCM result : " + observablevararg);

                                            Message lastMsg = new Message();
                                            lastMsg.what = 99;
                                            lastMsg.obj = observablevararg;
                                            // sendMessage from the io thread queues what = 99
                                            // behind any messages already waiting on the main
                                            // looper.
                                            handler.sendMessage(lastMsg);
                                        },
                                        new Consumer<Throwable>()
                                        {
                                            @Override
                                            public void accept(Throwable throwable) throws Exception
                                            {
                                                setLog("getTrackingInfoForFCM throwable : " + throwable.getMessage());
                                            }
                                        },
                                        new Action()
                                        {
                                            // The completion callback is empty, so a source that
                                            // completes without a value sends no what = 99 and
                                            // leaves the shipping status as it is.
                                            @Override
                                            public void run() throws Exception
                                            {
                                            }
                                        }
                                );
                    }

                    break;
                }

                // Only the tracking-info callback in case 100 sends what = 99.
                case 99:
                {
                    //--------------------------------------------------------------------------------
                    // DB의 배송 상태를 업데이트 한다.
                    //--------------------------------------------------------------------------------
                    setLog("++handleMessage++");
                    setLog("msg what : 99");

                    // Any other obj type is skipped without writing a log line.
                    if (msg.obj instanceof Observablevararg)
                    {
                        setLog("msg obj : Observablevararg");

                        Observablevararg observablevararg = (Observablevararg) msg.obj;
                        // Both params must be present, and getParam2 must hold a ParcelEntity
                        // because it is cast below.
                        if (observablevararg.getParam() != null && observablevararg.getParam2() != null)
                        {

                            // getParam is only null-checked and never read in this case.
                            ParcelEntity parcelEntity = (ParcelEntity) observablevararg.getParam2();

                            setLog("updateShippingStatus start");

                            // Unlike the pushNotification updates, which read the instance fields,
                            // this update takes the carrier, mall and invoice from the entity
                            // itself. It therefore marks the parcel that the type P lookup found.
                            ParcelDatabaseRepository.Companion.getInstance(FCMMessagingService.this)
                                    .updateShippingStatus(
                                            parcelEntity.getParcelCompany(),
                                            parcelEntity.getShoppingCompany(),
                                            parcelEntity.getInvoice(),
                                            true
                                    )
                                    .subscribeOn(Schedulers.io())
                                    .subscribe(
                                            l1 -> {
                                                setLog("updateShippingStatus result : " + l1);
                                                // This is sent from the io thread; the handler
                                                // delivers it on the main looper.
                                                handler.sendEmptyMessage(-1);
                                            },
                                            new Consumer<Throwable>()
                                            {
                                                @Override
                                                public void accept(Throwable throwable) throws Exception
                                                {
                                                    setLog("updateShippingStatus throwable : " + throwable.getMessage());
                                                }
                                            }
                                    );

                        }
                        else
                        {
                            setLog("observablevararg is null");
                        }
                    }

                    break;
                }

                // Cases 100 and 99 send what = -1, and so does every storing chain in
                // getFCMMessage. A type P push can therefore publish two refresh events, one from
                // case 100 and one after the shipping-status update.
                case -1://목록 갱신 이벤트를 발행한다.
                {
                    CommonRxBus.INSTANCE.publish(new CommonRxEvent.RefreshData(-1));
                    break;
                }
            }
        }
    };

    /**
     * Appends "/" as a separator. Null, empty and the literal text "null" all yield "". For
     * example, "ABC" gives "ABC/" and "null" gives "".
     */
    private String addpatisyeon(String org)
    {
        // A string of spaces is not empty, so " " gives " /". Only null, "" and "null" are
        // dropped.
        if (org != null && org.length() > 0 && !TextUtils.equals("null", org))
        {
            return org + "/";
        }

        return "";
    }

    //--------------------------------------------------------------------------------
    // 리퀘스트 DB 추가 펑션
    //--------------------------------------------------------------------------------
    private Single<Long> insertDBRequest(
            final String orderNumber,
            final String memo,
            final String parcelCompany,
            final String shoppingCode,
            final String invoiceNo,
            final String message,
            final String reservedCode,
            final String reservedType)
    {

        // Types O and R pass an empty carrier code here.
        String parcelCompanyName = CommonFunction.convertCodetoParcelCompanyName(this, parcelCompany);
        final String currentDateandTimeStr = CommonFunction.getCurrentDateTime();

        // Returns the Single from insertRequestParcel without subscribing to it, and the caller
        // subscribes on io. The stored time is the current date and time, and the flag is always
        // false, whereas the default path's insertParcel passes true. Callers read the emitted
        // value as the new row id and treat any value below 0 as a failed insert.
        return ParcelDatabaseRepository.Companion.getInstance(this)
                .insertRequestParcel(
                        orderNumber,
                        memo,
                        parcelCompany,
                        shoppingCode,
                        invoiceNo,
                        message,
                        currentDateandTimeStr,
                        false,
                        reservedCode,
                        reservedType,
                        parcelCompanyName
                );

    }

    //--------------------------------------------------------------------------------
    // Notification 추가 펑션
    //--------------------------------------------------------------------------------
    private void pushNotification(
            Context context,
            final long id,
            final String title,
            final String message,
            final String htmlMessage,
            final String imageUrl)
    {
        // An empty or null title falls back to the app name.
        String notiTitle = getString(R.string.app_name);
        // TextUtils.isEmpty is true for both null and "", so either keeps the app name. Unlike the
        // two-argument overload, this one has no notify-type-4 check, so a type P push is shown
        // whatever the notify setting.
        if (!TextUtils.isEmpty(title))
        {
            notiTitle = title;
        }

        // The long id is narrowed to int for the notification id.
        ShoppingDiaryNotificationManager.getInstance(context).createNewNotification((int) id, notiTitle, message, imageUrl, htmlMessage);

        //--------------------------------------------------------------------------------
        // 푸시 알림후 상태 업데이트 펑션
        //--------------------------------------------------------------------------------
        ParcelDatabaseRepository parcelDatabaseRepository = ParcelDatabaseRepository.Companion.getInstance(this);

        // The status update reads the parcelCompanyCode, parcelShoppingCode and parcelNumber
        // fields, not the arguments, so it marks whichever parcel the most recent getFCMMessage
        // call left in those fields.
        mCompositeDisposable.add(
                parcelDatabaseRepository
                        .updateShippingStatus(parcelCompanyCode, parcelShoppingCode, parcelNumber, true)
                        .subscribeOn(Schedulers.io())
                        .doOnSubscribe(d -> mPending.register()).doFinally(mPending::arriveAndDeregister)
                        .subscribe(
                                integer -> SLog.d("updateShippingStatus Result : " + integer),
                                throwable -> SLog.d("updateShippingStatus Throwable : " + throwable)
                        )
        );
    }

    //--------------------------------------------------------------------------------
    // Notification 추가 펑션
    //--------------------------------------------------------------------------------
    private void pushNotification(Context context, final long id)
    {
        // 알림 타입 4는 알림 없음
        if (CommonFunction.getNotifyType(context) == 4)
        {
            // Returning here also skips the status update below, so with notify type 4 the parcel
            // is not marked either.
            return;
        }

        String notiMessage;
        // The first branch is taken only when there is no mall name and parcelMessage is not null.
        // With no mall name and a null message, control moves on to the shop-code test and then to
        // the last branch.
        if (TextUtils.isEmpty(parcelShoppingCompany) && parcelMessage != null)
        {
            // With no shopping mall, the text is the carrier name, a newline, then the message,
            // e.g. "ABC/\nDelivered".
            notiMessage = addpatisyeon(parcelCompany) + "\n" + parcelMessage;
        }
        else if (TextUtils.equals(parcelShoppingCode, "11"))
        {
            // Shop code "11" uses a bracketed prefix, e.g. "[XYZ] Delivered". A missing or "null"
            // mall name falls back to the bare message below.
            notiMessage = String.format("[%s] %s", parcelShoppingCompany, parcelMessage);

            if (TextUtils.isEmpty(parcelShoppingCompany) || TextUtils.equals("null", parcelShoppingCompany) || parcelShoppingCompany == null)
            {
                notiMessage = parcelMessage;
            }
        }
        else
        {
            // Otherwise both the mall and the carrier are prefixed, e.g. "XYZ/ABC/\nDelivered".
            // addpatisyeon drops any empty part.
            notiMessage = addpatisyeon(parcelShoppingCompany) + addpatisyeon(parcelCompany) + "\n" + parcelMessage;
        }

        // The title is always the app name here; only the six-argument overload takes a custom
        // title.
        ShoppingDiaryNotificationManager.getInstance(context).createNotification((int) id, getString(R.string.app_name), notiMessage, "");

        //--------------------------------------------------------------------------------
        // 푸시 알림후 상태 업데이트 펑션
        //--------------------------------------------------------------------------------
        ParcelDatabaseRepository parcelDatabaseRepository = ParcelDatabaseRepository.Companion.getInstance(this);

        // Because this update reads parcelCompanyCode, the O and R branches, which clear that
        // field before they get here, pass an empty carrier code to updateShippingStatus.
        mCompositeDisposable.add(
                parcelDatabaseRepository
                        .updateShippingStatus(parcelCompanyCode, parcelShoppingCode, parcelNumber, true)
                        .subscribeOn(Schedulers.io())
                        .doOnSubscribe(d -> mPending.register()).doFinally(mPending::arriveAndDeregister)
                        .subscribe(
                                integer -> SLog.d("updateShippingStatus Result : " + integer),
                                throwable -> SLog.d("updateShippingStatus Throwable : " + throwable)
                        )
        );
    }

    //--------------------------------------------------------------------------------
    // 설정값 저장
    //--------------------------------------------------------------------------------
    private void savePref(String logStr)
    {
        // Replaces the whole "FCM" log with logStr, whereas setLog appends to it. Both write in
        // the background through apply.
        SmartParcel app = (SmartParcel) getApplicationContext();
        app.getAlarmPreferences().edit().putString("FCM", logStr).apply();
    }

    /**
     * Carries everything the what = 100 case needs from the worker thread to the main thread in
     * one Message.obj.
     */
    private class TypePStruct
    {
        /**
         * Filled on the type P worker thread and read only by handler case 100 on the main thread,
         * after the Message hands it over.
         */
        private ParcelEntity parcelEntity;
        private String userId;
        private String phoneNo;
        private String title;
        private String regPushMessage;
        /**
         * wholeMsg holds the toString of the parsed PushMessage, and regPushMessage holds the raw
         * message text with its newlines.
         */
        private String wholeMsg;
        private String imageUrl;
        private String htmlMessage;

        public String getHtmlMessage()
        {
            return htmlMessage;
        }

        public String getImageUrl()
        {
            return imageUrl;
        }

        public ParcelEntity getParcelEntity()
        {
            return parcelEntity;
        }

        public String getPhoneNo()
        {
            return phoneNo;
        }

        public String getRegPushMessage()
        {
            return regPushMessage;
        }

        public String getTitle()
        {
            return title;
        }

        public String getUserId()
        {
            return userId;
        }

        public String getWholeMsg()
        {
            return wholeMsg;
        }

        public void setHtmlMessage(String htmlMessage)
        {
            this.htmlMessage = htmlMessage;
        }

        public void setImageUrl(String imageUrl)
        {
            this.imageUrl = imageUrl;
        }

        public void setParcelEntity(ParcelEntity parcelEntity)
        {
            this.parcelEntity = parcelEntity;
        }

        public void setPhoneNo(String phoneNo)
        {
            this.phoneNo = phoneNo;
        }

        public void setRegPushMessage(String regPushMessage)
        {
            this.regPushMessage = regPushMessage;
        }

        public void setTitle(String title)
        {
            this.title = title;
        }

        public void setUserId(String userId)
        {
            this.userId = userId;
        }

        public void setWholeMsg(String wholeMsg)
        {
            this.wholeMsg = wholeMsg;
        }
    }

    //--------------------------------------------------------------------------------
    // 로그 저장
    //--------------------------------------------------------------------------------
    private void setLog(String msg)
    {
        // The "FCM" preference only grows: each call reads the whole log and writes it back one
        // line longer. OutOfMemoryError is caught so that an oversized log drops the entry instead
        // of ending message handling.
        try
        {
            // Each entry has the form "[time]message\n".
            String logMessage = "[" + CommonFunction.getCurrentDateTime() + "]" + msg + "\n";

            SmartParcel app = (SmartParcel) getApplicationContext();
            // With "" as the default, the first entry written starts a fresh log.
            String log = app.getAlarmPreferences().getString("FCM", "") + logMessage;

            app.getAlarmPreferences().edit().putString("FCM", log).apply();
        }
        catch (OutOfMemoryError error)
        {
            error.printStackTrace();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Parses one push payload and dispatches on its type. Types SP and H return before any parcel
     * field is set. Every later branch works from the parcel fields set below.
     */
    public void getFCMMessage(String strMessage)
    {
        SmartParcel app = (SmartParcel) getApplicationContext();

        // Null or empty payloads are logged and dropped.
        if (TextUtils.isEmpty(strMessage))
        {
            setLog("TextUtils.isEmpty(pushMessage)");
            return;
        }

        // 푸시가 도착하였다는 메시지의 단계이다
        if (SmartParcel.t == true)
        {
            // When SmartParcel.t is true, the raw payload is also shown as a toast through what =
            // 0.
            SLog.d("gcm_msg======>" + strMessage);

            //--------------------------------------------------------------------------------
            // 테스트를 위한 함수 - 메시지 도착!
            //--------------------------------------------------------------------------------
            Message msg = new Message();
            msg.what = 0;
            msg.obj = strMessage;
            // what = 0 casts obj to String, so the raw payload string is sent as it is.
            handler.sendMessage(msg);
        }

        GsonBuilder builder = new GsonBuilder();
        // Every String-typed field of PushMessage is read through StringDeserializer.
        builder.registerTypeAdapter(String.class, new StringDeserializer());

        Gson gson = builder.create();

        PushMessage pushMessage = null;
        try
        {
            // A parse failure is logged and leaves pushMessage null, which returns below.
            pushMessage = gson.fromJson(strMessage, PushMessage.class);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            setLog("PushMessage fromJson Exception : " + e.getMessage());
        }

        // Gson also returns null for a payload that is the JSON literal null, and that is dropped
        // here too.
        if (pushMessage == null)
        {
            return;
        }

        // SP returns before any instance field changes, so the fields still hold the values of the
        // previous message.
        if (TextUtils.equals(pushMessage.getType(), "SP"))
        {
            SLog.e("FCM RECEIVED : SP");
            return;
        }

        if (TextUtils.equals(pushMessage.getType(), "H"))
        {
            // SmartParcel.k_2 is read as a static flag and logged before it is tested.
            SLog.e("SmartParcel.isHappyTalk : " + SmartParcel.k_2);
            //해피톡 설정이 켜져 있을 때만 알림을 띄운다.
            if (SmartParcel.k_2 == false)
            {
                return;
            }

            // The whole PushMessage goes to HappyTalkNotificationManager with id 0 and a fixed
            // title.
            HappyTalkNotificationManager.getInstance(this).createNotification(0, "스마트택배 - 1:1문의 답변 등록", pushMessage);
            return;
        }

        SLog.e("message : " + pushMessage.toString());

        // From here on the fields are overwritten with this message's values, even for codes and
        // types that return without storing anything.
        parcelNumber = pushMessage.getInvoice();
        parcelCode = pushMessage.getMsgcode();
        // Newlines are flattened to spaces, e.g. "Out for\ndelivery" becomes "Out for delivery".
        // patialMessage keeps the original text; that text is what gets stored in the final insert
        // and carried in type P.
        parcelMessage = pushMessage.getMessage().replace("\n", " ");
        final String patialMessage = pushMessage.getMessage();
        parcelNotiYN = pushMessage.getNoti();
        parcelCompany = pushMessage.getTakname();
        parcelKey = pushMessage.getHashkey();
        parcelCompanyCode = pushMessage.getTakcode();
        parcelShoppingCode = pushMessage.getShopcode();
        orderNum = pushMessage.getOrdernum();
        productNum = pushMessage.getProductnum();
        productName = pushMessage.getProductname();

        mImageUrl = pushMessage.getImage();
        mHtmlMessage = pushMessage.getHtmlMessage();
        // The full parsed message, as text, is reported back to the server in the type P path.
        final String wholeMsg = pushMessage.toString();

        // S9999 is checked before the carrier remap and the type dispatch, so it applies to a
        // payload of any type. It saves the text as a popup notice and shows a plain notification.
        if ("S9999".equals(parcelCode))
        {
            // This notice goes straight to the system NotificationManager, not through
            // ShoppingDiaryNotificationManager.
            NotificationManager noNotiManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

            Notification noti = new Notification();

            // commit() writes the notice synchronously. It happens before the notify-type check,
            // so the notice is saved even when type 4 returns without a notification.
            app.getAlarmPreferences().edit().putString("PUSH_POPUP_NOTICE", pushMessage.getMessage()).commit();

            // FLAG_AUTO_CANCEL removes the notice when the user taps it. The ticker shows the
            // message with newlines turned into spaces.
            noti.flags |= Notification.FLAG_AUTO_CANCEL;
            noti.icon = R.drawable.ic_stat_launcher;
            noti.when = System.currentTimeMillis();
            noti.tickerText = parcelMessage;

            // Notify types 0 to 3 each add one set of defaults, and type 4 returns without
            // notifying. Any other value leaves defaults at zero. For example, type 2 gives
            // DEFAULT_VIBRATE alone, and type 0 gives every default.
            switch (CommonFunction.getNotifyType(this))
            {
                case 4:
                {
                    return;
                }

                case 0:
                {
                    // 0xFFFFFFFF sets every default bit, the same value as
                    // Notification.DEFAULT_ALL.
                    noti.defaults |= 0xFFFFFFFF;
                    break;
                }

                case 2:
                {
                    noti.defaults |= Notification.DEFAULT_VIBRATE;
                    break;
                }

                case 1:
                {
                    noti.defaults |= Notification.DEFAULT_SOUND;
                    break;
                }

                case 3:
                {
                    noti.defaults |= Notification.DEFAULT_LIGHTS;
                    break;
                }
            }

            // When isPushNotifiable is false, any sound or vibration chosen above is replaced by
            // lights only.
            if (!com.melmero.commonlibrary.CommonFunction.Companion.isPushNotifiable(this))
            {
                noti.defaults = Notification.DEFAULT_LIGHTS;
            }

            noti.when = System.currentTimeMillis();
            // Id 0 on this NotificationManager means a newer S9999 notice replaces an earlier one
            // still showing.
            noNotiManager.notify(0, noti);

            return;
        }
        else if (TextUtils.equals(parcelCode, "S9995"))
        {
            // S9995 is consumed without any action.
            return;
        }

        // 택배사 코드 03은 04로 바꾸어 처리한다.
        if (TextUtils.equals(parcelCompanyCode, "03"))
        {
            parcelCompanyCode = "04";
        }

        try
        {
            // This runs after the 03 to 04 remap, so the name matches the remapped code. A failed
            // lookup leaves an empty name, which skips the parcel insert at the end of this
            // method.
            parcelCompany = CommonFunction.convertCodetoParcelCompanyName(this, parcelCompanyCode);
        }
        catch (Exception e)
        {
            setLog("convertCodetoParcelCompanyName Exception : " + e.getMessage());
            parcelCompany = "";
        }

        try
        {
            // The mall name is derived from the raw shop code before the validity check below, so
            // the name is kept even if that check clears the code.
            parcelShoppingCompany = CommonFunction.convertCodetoShoppingCompanyName(parcelShoppingCode);
        }
        catch (Exception e)
        {
            setLog("convertCodetoShoppingCompanyName Exception : " + e.getMessage());
            parcelShoppingCompany = "";
        }

        // When b_2.f returns false, the shop code is cleared to "" for every later insert and
        // status update.
        if (!b_2.f(parcelShoppingCode))
        {
            setLog("ShoppingServiceWrapper.isValidCode : false");
            parcelShoppingCode = "";
        }

        // Google analytics
        if (TextUtils.isEmpty(parcelShoppingCompany))
        {
            // The analytics label is the mall name when one was resolved, and otherwise the
            // carrier name. The carrier name is "" after a failed lookup.
            CommonFunction.gAnalytics("푸시수신", "택배사", parcelCompany, this);
        }
        else
        {
            CommonFunction.gAnalytics("푸시수신", "쇼핑몰", parcelShoppingCompany, this);
        }

        //--------------------------------------------------------------------------------
        // 타입 O: 택배예약 주문번호 발급
        //--------------------------------------------------------------------------------
        if (TextUtils.equals(pushMessage.getType(), "O"))
        {
            // The message is copied before the carrier code is cleared. It is passed as the memo,
            // and parcelMessage is passed again as the message.
            final String tmpParcelMessage = parcelMessage;
            // Clearing the carrier code also changes what the later status update in
            // pushNotification uses, since that update reads this field.
            parcelCompanyCode = "";
            // The payload's rsvr code is stored as the request's reserved code and comes back in
            // getParam4 after addInvoice.
            final String tmpReservedNumber = pushMessage.getRsvrCode();

            SLog.d("택배예약 관련! 주문번호 발급 단계");
            SLog.d("전송된 주문번호 : " + orderNum);
            SLog.d("전송된 예약번호 : " + tmpReservedNumber);

            setLog("전송된 주문번호 : " + orderNum);
            setLog("전송된 예약번호 : " + tmpReservedNumber);

            // Traced for a stored row 12 whose invoice and carrier are set: the insert emits 12 on
            // io, getParcel(12) is read, and addInvoice is called. The map then marks row 12, runs
            // getLastTrackingStatus and emits 12. On the main thread the list refresh is queued
            // and pushNotification(this, 12) runs. An exception in any step reaches the error
            // consumer, which only logs it, so no notification is shown.
            mCompositeDisposable.add(
                    insertDBRequest(orderNum, tmpParcelMessage, parcelCompanyCode, parcelShoppingCode, parcelNumber, parcelMessage, tmpReservedNumber, "O")
                            .subscribeOn(Schedulers.io())
                            .flatMap(
                                    (Function<Long, Single<Observablevararg>>) aLong -> {
                                        // addInvoice is called only for a stored row whose invoice
                                        // and carrier are both non-empty. Otherwise an empty
                                        // Observablevararg is passed on.
                                        if (aLong > -1)
                                        {
                                            SLog.d("택배예약 관련! 주문번호 발급 단계");

                                            // getParcel is called directly inside the flatMap
                                            // function, which already runs on the io thread.
                                            ParcelEntity parcelEntity = ParcelDatabaseRepository.Companion.getInstance(FCMMessagingService.this).getParcel(aLong);

                                            if (!TextUtils.isEmpty(parcelEntity.getInvoice()) && !TextUtils.isEmpty(parcelEntity.getParcelCompany()))
                                            {
                                                // USER_ID defaults to "" when it was never stored.
                                                String userId = app.getAlarmPreferences().getString("USER_ID", "");
                                                String phoneNo = com.melmero.commonlibrary.CommonFunction.Companion.getPhoneNo(FCMMessagingService.this);

                                                return HamaRepository.Companion
                                                        .getInstance()
                                                        .addInvoice(
                                                                parcelEntity.getParcelCompany(),
                                                                parcelEntity.getInvoice(),
                                                                parcelEntity.getShoppingCompany(),
                                                                aLong,
                                                                userId,
                                                                phoneNo
                                                        );
                                            }
                                        }

                                        return Single.just(new Observablevararg());
                                    }
                            )
                            .map(
                                    observablevararg -> {
                                        // isNotNull is false for the empty Observablevararg, which
                                        // maps to -1. On success, the casts below require getParam
                                        // to be the TrackingInfo, getParam2 a String, getParam3
                                        // the row id and getParam4 the reserved number.
                                        if (observablevararg.isNotNull())
                                        {
                                            //--------------------------------------------------------------------------------
                                            // 추가정보등록이 성공하면 DB와 연동을 한다.
                                            //--------------------------------------------------------------------------------
                                            ParcelDatabaseRepository.Companion.getInstance(this).updateSuccessAddInvoiceStatus((int) observablevararg.getParam3());

                                            // When getParam is null, the completion flag passed on
                                            // is "N".
                                            TrackingInfo trackingInfo = (TrackingInfo) observablevararg.getParam();

                                            //--------------------------------------------------------------------------------
                                            // 추가정보 등록에서 성공하면 기존의 추가 함수를 실행한다.
                                            //--------------------------------------------------------------------------------
                                            String reservedNumber = (String) observablevararg.getParam4();

                                            // The reserved number from getParam4 is passed as both
                                            // the first and the second argument.
                                            HamaFunction.Companion.getLastTrackingStatus(
                                                    this,
                                                    reservedNumber,
                                                    reservedNumber,
                                                    trackingInfo != null ? trackingInfo.getCompleteYN() : "N",
                                                    (String) observablevararg.getParam2(),
                                                    trackingInfo,
                                                    (long) observablevararg.getParam3()
                                            );

                                            // The emitted value is the row id that addInvoice
                                            // returned in getParam3, and it becomes the
                                            // notification id below.
                                            return (long) observablevararg.getParam3();
                                        }

                                        return -1L;
                                    }
                            )
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnSubscribe(d -> mPending.register()).doFinally(mPending::arriveAndDeregister)
                            .subscribe(
                                    aLong -> {
                                        SLog.d("insertDBRequest Result : " + aLong);
                                        // The refresh is only queued here, so the main looper
                                        // handles it after this callback, and the notification
                                        // below, have finished.
                                        handler.sendEmptyMessage(-1);
                                        // aLong becomes the notification id, so a failed insert or
                                        // registration still notifies, with id -1.
                                        pushNotification(this, aLong);
                                    },
                                    throwable -> SLog.d("insertDBRequest Throwable : " + throwable)
                            )
            );

            // Returning here skips the memo parsing and the default insert further down.
            return;
        }
        //--------------------------------------------------------------------------------
        // 타입 R: 택배예약 예약번호 발급
        //--------------------------------------------------------------------------------
        else if (TextUtils.equals(pushMessage.getType(), "R"))
        {
            // Same flow as type O, with the request stored under reserved type "R".
            final String tmpParcelMessage = parcelMessage;
            parcelCompanyCode = "";
            final String tmpReservedNumber = pushMessage.getRsvrCode();

            SLog.d(TAG, "택배예약 관련! 예약번호 발급 단계");
            SLog.d(TAG, "전송된 주문번호 : " + orderNum);
            SLog.d(TAG, "전송된 예약번호 : " + tmpReservedNumber);

            setLog("전송된 주문번호 : " + orderNum);
            setLog("전송된 예약번호 : " + tmpReservedNumber);

            // The steps are the same as for type O. Only the reserved type "R" and the extra SLog
            // lines under TAG differ. A row id below 0, or a skipped registration, ends in
            // notification id -1.
            mCompositeDisposable.add(
                    insertDBRequest(orderNum, tmpParcelMessage, parcelCompanyCode, parcelShoppingCode, parcelNumber, parcelMessage, tmpReservedNumber, "R")
                            .subscribeOn(Schedulers.io())
                            .flatMap(
                                    (Function<Long, Single<Observablevararg>>) aLong -> {
                                        SLog.d(TAG, "aLong : " + aLong);
                                        if (aLong > -1)
                                        {
                                            ParcelEntity parcelEntity = ParcelDatabaseRepository.Companion.getInstance(FCMMessagingService.this).getParcel(aLong);

                                            if (!TextUtils.isEmpty(parcelEntity.getInvoice()) && !TextUtils.isEmpty(parcelEntity.getParcelCompany()))
                                            {
                                                String userId = app.getAlarmPreferences().getString("USER_ID", "");
                                                String phoneNo = com.melmero.commonlibrary.CommonFunction.Companion.getPhoneNo(FCMMessagingService.this);

                                                return HamaRepository.Companion
                                                        .getInstance()
                                                        .addInvoice(
                                                                parcelEntity.getParcelCompany(),
                                                                parcelEntity.getInvoice(),
                                                                parcelEntity.getShoppingCompany(),
                                                                aLong,
                                                                userId,
                                                                phoneNo
                                                        );
                                            }
                                        }

                                        return Single.just(new Observablevararg());
                                    }
                            )
                            .map(
                                    observablevararg -> {
                                        SLog.d(TAG, "observablevararg : " + observablevararg);
                                        if (observablevararg.isNotNull())
                                        {
                                            ParcelDatabaseRepository.Companion.getInstance(this).updateSuccessAddInvoiceStatus((int) observablevararg.getParam3());

                                            TrackingInfo trackingInfo = (TrackingInfo) observablevararg.getParam();

                                            String reservedNumber = (String) observablevararg.getParam4();

                                            //--------------------------------------------------------------------------------
                                            // 추가정보 등록에서 성공하면 기존의 추가 함수를 실행한다.
                                            //--------------------------------------------------------------------------------
                                            HamaFunction.Companion.getLastTrackingStatus(
                                                    this,
                                                    reservedNumber,
                                                    reservedNumber,
                                                    trackingInfo != null ? trackingInfo.getCompleteYN() : "N",
                                                    (String) observablevararg.getParam2(),
                                                    trackingInfo,
                                                    (long) observablevararg.getParam3()
                                            );

                                            return (long) observablevararg.getParam3();
                                        }

                                        return -1L;
                                    }
                            )
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnSubscribe(d -> mPending.register()).doFinally(mPending::arriveAndDeregister)
                            .subscribe(
                                    aLong -> {
                                        SLog.d("insertDBRequest Result : " + aLong);
                                        handler.sendEmptyMessage(-1);
                                        // Here too the notification id is either the row id or -1.
                                        pushNotification(this, aLong);
                                    },
                                    throwable -> SLog.d("insertDBRequest Throwable : " + throwable)
                            )
            );

            return;
        }
        else if (TextUtils.equals(pushMessage.getType(), "SR"))
        {
            // SR writes a debug log when ShoppingDiaryManager.isDebug is set, then returns without
            // storing anything or notifying.
            if (ShoppingDiaryManager.isDebug == true)
            {
                Log.d(TAG, "쇼핑다이어리 신고하기 푸시 요청!!");
            }

            String code = pushMessage.getShopcode();

            return;
        }
        else if (TextUtils.equals(pushMessage.getType(), "SV"))
        {
            // SV parses data into SurveyInfo.DataModel and returns without showing anything. A
            // parse failure is only printed.
            String data = pushMessage.getData();

            Gson gson1 = new GsonBuilder().create();

            try
            {
                SurveyInfo.DataModel object = gson1.fromJson(data, SurveyInfo.DataModel.class);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }

            return;
        }
        else if (TextUtils.equals(pushMessage.getType(), "EVENT"))
        {
            // EVENT and EMONEY notifications share EVENT_ID.
            ShoppingDiaryNotificationManager.getInstance(this).createEventNotification(EVENT_ID, pushMessage.getMessage(), pushMessage.getImage());
            return;
        }
        else if (TextUtils.equals(pushMessage.getType(), "EMONEY"))
        {
            String title = pushMessage.getTitle();

            // A missing title falls back to a fixed event title.
            if (TextUtils.isEmpty(pushMessage.getTitle()))
            {
                title = "스마트택배 쇼다이벤트";
            }

            ShoppingDiaryNotificationManager.getInstance(this).createEmoneyNotification(EVENT_ID, title, pushMessage.getMessage());
            return;
        }
        //--------------------------------------------------------------------------------
        // 탭이동에 관한 내용 푸시
        //--------------------------------------------------------------------------------
        else if (TextUtils.equals(pushMessage.getType(), "TAB"))
        {
            // data holds a nested JSON string. It is parsed with a plain Gson, without the
            // StringDeserializer used for the outer message.
            String data = pushMessage.getData();
            SLog.e("data : " + data);

            Gson gson2 = new GsonBuilder().create();

            try
            {
                // A parse failure or a null result is caught below and shows nothing. When parsing
                // succeeds, the tab event is published before the notification is built.
                RedirectInfo redirectInfo = gson2.fromJson(data, RedirectInfo.class);
                SLog.e("redirectInfo : " + redirectInfo);

                CommonRxBus.INSTANCE.publish(new CommonRxEvent.GoTab(redirectInfo.getTab()));

                // Title and message are joined with no separator.
                String body = redirectInfo.getTitle() + redirectInfo.getMessage();

                // The second text line is fixed, and the tab from RedirectInfo is passed to the
                // notification as well as to the bus event.
                ShoppingDiaryNotificationManager.getInstance(this).createNotificationToTab(TAB_ID, body,
                        "자세한 내용을 보려면 여기를 누르세요", redirectInfo.getImageUrl(), redirectInfo.getTab());
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }

            return;
        }
        //--------------------------------------------------------------------------------
        // 타입 P로 오는 내용은 따로 처리한다. 운송장번호는 새로 만들지 않는다.
        //--------------------------------------------------------------------------------
        else if (TextUtils.equals(pushMessage.getType(), "P"))
        {
            // The carrier code logged here has already been remapped.
            SLog.e("FCM type P parcelNumber : " + parcelNumber);
            SLog.e("FCM type P parcelCompany : " + parcelCompanyCode);

            // userId and phoneNo are read on the calling thread and captured by the worker
            // runnable below.
            final String userId = app.getAlarmPreferences().getString("USER_ID", "");
            final String phoneNo = com.melmero.commonlibrary.CommonFunction.Companion.getPhoneNo(FCMMessagingService.this);

            setLog("parcelNumber : " + parcelNumber);
            setLog("parcelCompanyCode : " + parcelCompanyCode);

            // Both invoice and carrier code must be non-null, or the message is dropped. The
            // carrier code has already been remapped from 03 to 04 at this point.
            if (parcelNumber != null && parcelCompanyCode != null)
            {
                // Locals are copied from the fields so that the worker thread forwards this
                // message's values even if another message changes the fields before the thread
                // runs.
                final String title = pushMessage.getTitle();
                final String invoice = parcelNumber;
                final String companyCode = parcelCompanyCode;
                final String imageUrl = mImageUrl;
                final String htmlMessage = mHtmlMessage;

                // The database lookup runs on a new thread. Its result comes back through the
                // main-looper handler as what = 100, so the notification and the follow-up
                // requests start on the main thread.
                Runnable runnable = () -> {
                    //--------------------------------------------------------------------------------
                    // 운송장번호와 업체번호를 기반으로하여 한개의 후보를 가지고 옴.
                    //--------------------------------------------------------------------------------
                    ParcelDatabaseRepository.Companion.getInstance(FCMMessagingService.this).getParcelList(invoice, companyCode, new Function1<List<ParcelEntity>, Unit>()
                    {
                        @Override
                        public Unit invoke(List<ParcelEntity> parcelEntities)
                        {
                            // Only the first entity that is neither "Y" nor "C" is forwarded,
                            // because the break after posting stops the loop. An empty list, or
                            // one where every entry is skipped, posts nothing and shows no
                            // notification.
                            for (ParcelEntity parcelEntity : parcelEntities)
                            {
                                // 완료(Y) 또는 C 상태의 택배는 건너뛴다.
                                if (TextUtils.equals(parcelEntity.getParcelCompleted(), "Y") || TextUtils.equals(parcelEntity.getParcelCompleted(), "C"))
                                {
                                    continue;
                                }

                                setLog("parcelEntity : " + parcelEntity);

                                // Each post gets a new struct, so after sendMessage only the main
                                // thread touches it.
                                TypePStruct typePStruct = new TypePStruct();
                                typePStruct.setHtmlMessage(htmlMessage);
                                typePStruct.setImageUrl(imageUrl);
                                typePStruct.setRegPushMessage(patialMessage);
                                typePStruct.setParcelEntity(parcelEntity);
                                typePStruct.setUserId(userId);
                                typePStruct.setPhoneNo(phoneNo);
                                typePStruct.setWholeMsg(wholeMsg);
                                typePStruct.setTitle(title);

                                Message msg = new Message();
                                msg.what = 100;
                                msg.obj = typePStruct;
                                handler.sendMessage(msg);
                                break;
                            }

                            return Unit.INSTANCE;
                        }
                    });
                    // Posted after what = 100, so it arrives once that case has started its work.
                    handler.post(mPending::arriveAndDeregister);
                };

                // register is called before start, so the worker's party is counted even if the
                // thread ends before onMessageReceived reaches its wait. The matching
                // arriveAndDeregister is the one the thread posts to the handler.
                mPending.register();
                new Thread(runnable).start();
            }

            // When either value is null, nothing is registered, so the wait in onMessageReceived
            // does not block on this branch.
            return;
        }
        else if (TextUtils.equals(pushMessage.getType(), "KAKAOGIFT"))
        {
            try
            {
                // The tab event and the notification both target tab 10.
                CommonRxBus.INSTANCE.publish(new CommonRxEvent.GoTab(10));
                // No image is passed, and the HTML message is used as the body text.
                ShoppingDiaryNotificationManager.getInstance(this).createNotificationToTab(TAB_ID, pushMessage.getTitle(), pushMessage.getHtmlMessage(), null, 10);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }

            return;
        }
        else if (TextUtils.equals(pushMessage.getType(), "ALARM"))
        {
            // ALARM only runs bootCompleteAction, with this service as the context.
            CommonFunction.bootCompleteAction(this);
            return;
        }

        // Type I, any type not handled above, and a payload with no type all reach this point.
        // Both the resolved carrier name and the invoice must be non-empty. A carrier lookup that
        // failed and left parcelCompany as "" therefore stores nothing and shows no notification.
        if (!TextUtils.isEmpty(parcelCompany) && !TextUtils.isEmpty(parcelNumber))
        {
            String memo = "";
            String parcelPhoneNo = "";
            String parcelCandidate = "";

            // The message with newlines turned into spaces is what gets parsed, not patialMessage.
            FunneledData fdata = new FunnelWrapper(this).getSmsParsing(parcelMessage);

            // Full SMS parsing is tried first and also yields the estimate. The memo-only parser
            // is the fallback and leaves parcelCandidate empty.
            if (fdata != null)
            {
                memo = fdata.getRefineMemo().getMemo();
                parcelPhoneNo = fdata.getRefineMemo().getPurchase();
                parcelCandidate = fdata.getEstimate();
            }
            else
            {
                RefineMemo memoObj = new FunnelWrapper(this).getParcelMemo(parcelMessage);

                if (memoObj != null)
                {
                    memo = memoObj.getMemo();
                    parcelPhoneNo = memoObj.getPurchase();
                }
            }

            // With no parsed memo, the product name from the payload is used.
            if (TextUtils.isEmpty(memo))
            {
                if (!TextUtils.isEmpty(productName))
                {
                    memo = productName;
                }
            }

            parcelName = memo;

            if (TextUtils.equals(pushMessage.getType(), "I"))
            {
                //--------------------------------------------------------------------------------
                // 타입 I: 택배예약 운송장번호 발급
                //--------------------------------------------------------------------------------
                final String tmpParcelMessage = parcelMessage;
                final String tmpReservedNumber = pushMessage.getRsvrCode();

                SLog.d("택배예약 관련!!");
                SLog.d("전송된 주문번호 : " + orderNum);
                SLog.d("전송된 예약번호 : " + tmpReservedNumber);

                SLog.d("전송된 운송장번호 : " + parcelNumber);

                // 택배사 코드 46은 주문번호를, 그 외에는 예약번호를 키로 사용한다.
                final String keyData;
                if (TextUtils.equals(parcelCompanyCode, "46"))
                {
                    keyData = orderNum;
                }
                else
                {
                    keyData = tmpReservedNumber;
                }

                // The chain is the same as for type O, with reserved type "N" and keyData as the
                // reserved code, plus a favorite update before the result reaches the main thread.
                // For example, carrier "46" with order "A1" and row 5 calls
                // updateFavoriteItem("A1", 5) and then pushNotification(this, 5).
                mCompositeDisposable.add(
                        insertDBRequest(orderNum, tmpParcelMessage, parcelCompanyCode, parcelShoppingCode, parcelNumber, parcelMessage, keyData, "N")
                                .subscribeOn(Schedulers.io())
                                .flatMap(
                                        (Function<Long, Single<Observablevararg>>) aLong -> {
                                            if (aLong > -1)
                                            {
                                                SLog.d("aLong : " + aLong);

                                                ParcelEntity parcelEntity = ParcelDatabaseRepository.Companion.getInstance(FCMMessagingService.this).getParcel(aLong);


                                                if (!TextUtils.isEmpty(parcelEntity.getInvoice()) && !TextUtils.isEmpty(parcelEntity.getParcelCompany()))
                                                {
                                                    String userId = app.getAlarmPreferences().getString("USER_ID", "");
                                                    String phoneNo = com.melmero.commonlibrary.CommonFunction.Companion.getPhoneNo(FCMMessagingService.this);

                                                    return HamaRepository.Companion
                                                            .getInstance()
                                                            .addInvoice(
                                                                    parcelEntity.getParcelCompany(),
                                                                    parcelEntity.getInvoice(),
                                                                    parcelEntity.getShoppingCompany(),
                                                                    aLong,
                                                                    userId,
                                                                    phoneNo
                                                            );
                                                }
                                            }

                                            return Single.just(new Observablevararg());
                                        }
                                )
                                .map(
                                        observablevararg -> {
                                            if (observablevararg.isNotNull())
                                            {
                                                //--------------------------------------------------------------------------------
                                                // 추가정보등록이 성공하면 DB와 연동을 한다.
                                                //--------------------------------------------------------------------------------
                                                ParcelDatabaseRepository.Companion.getInstance(this).updateSuccessAddInvoiceStatus((int) observablevararg.getParam3());

                                                SLog.d("observablevararg : " + observablevararg);

                                                TrackingInfo trackingInfo = (TrackingInfo) observablevararg.getParam();

                                                //--------------------------------------------------------------------------------
                                                // 추가정보 등록에서 성공하면 기존의 추가 함수를 실행한다.
                                                //--------------------------------------------------------------------------------
                                                HamaFunction.Companion.getLastTrackingStatus(
                                                        this,
                                                        (String) observablevararg.getParam4(),
                                                        (String) observablevararg.getParam4(),
                                                        trackingInfo != null ? trackingInfo.getCompleteYN() : "N", (String) observablevararg.getParam2(),
                                                        trackingInfo,
                                                        (long) observablevararg.getParam3()
                                                );

                                                return (long) observablevararg.getParam3();
                                            }

                                            return -1L;
                                        }
                                )
                                .map((Function<Long, Long>) aLong -> {
                                    // Runs on the io thread with keyData and the row id; an id of
                                    // -1 skips the favorite update.
                                    updateFavoriteItem(keyData, aLong);

                                    return aLong;
                                })
                                .observeOn(AndroidSchedulers.mainThread())
                                .doOnSubscribe(d -> mPending.register()).doFinally(mPending::arriveAndDeregister)
                                .subscribe(
                                        aLong -> {
                                            SLog.d("insertDBRequest Result : " + aLong);
                                            handler.sendEmptyMessage(-1);
                                            pushNotification(this, aLong);
                                        },
                                        throwable -> SLog.d("insertDBRequest Throwable : " + throwable)
                                )
                );

                return;
            }

            SLog.e("저장될 메모 :" + memo);

            // The carrier name is resolved again from the remapped code and stored as the name
            // column of the new parcel row.
            final String dateandTime = CommonFunction.getCurrentDateTime();
            final String parcelCompanyName = CommonFunction.convertCodetoParcelCompanyName(this, parcelCompanyCode);

            ParcelDatabaseRepository parcelDatabaseRepository = ParcelDatabaseRepository.Companion.getInstance(this);

            // Stored with patialMessage (newlines kept), flag true, and the source label "푸시등록".
            final long[] insertedId = {-1L};
            // insertedId is a one-element array, so the flatMap lambda can record the row id for
            // the later map while the captured variable stays effectively final. Trace: the insert
            // emits 7, the invoice on row 7 is empty, the empty vararg maps back to 7,
            // insertTrackingAndProduct(7) runs, and the main thread refreshes the lists and
            // notifies.
            mCompositeDisposable.add(
                    parcelDatabaseRepository
                            .insertParcel(
                                    memo,
                                    parcelCompanyCode,
                                    parcelShoppingCode,
                                    parcelNumber,
                                    patialMessage,
                                    parcelCandidate,
                                    dateandTime,
                                    true,
                                    productNum,
                                    productName,
                                    "푸시등록",
                                    parcelCompanyName,
                                    ""
                            )
                            .subscribeOn(Schedulers.io())
                            .flatMap(
                                    (Function<Long, Single<Observablevararg>>) aLong -> {
                                        insertedId[0] = aLong;
                                        if (aLong > -1)
                                        {
                                            ParcelEntity parcelEntity = ParcelDatabaseRepository.Companion.getInstance(FCMMessagingService.this).getParcel(aLong);

                                            if (!TextUtils.isEmpty(parcelEntity.getInvoice()) && !TextUtils.isEmpty(parcelEntity.getParcelCompany()))
                                            {
                                                String userId = app.getAlarmPreferences().getString("USER_ID", "");
                                                String phoneNo = com.melmero.commonlibrary.CommonFunction.Companion.getPhoneNo(FCMMessagingService.this);

                                                return HamaRepository.Companion
                                                        .getInstance()
                                                        .addInvoice(
                                                                parcelEntity.getParcelCompany(),
                                                                parcelEntity.getInvoice(),
                                                                parcelEntity.getShoppingCompany(),
                                                                aLong,
                                                                userId,
                                                                phoneNo
                                                        );
                                            }
                                        }

                                        return Single.just(new Observablevararg());
                                    }
                            )
                            .map(
                                    observablevararg -> {
                                        if (observablevararg.isNotNull())
                                        {
                                            //--------------------------------------------------------------------------------
                                            // 추가정보등록이 성공하면 DB와 연동을 한다.
                                            //--------------------------------------------------------------------------------
                                            ParcelDatabaseRepository.Companion.getInstance(this).updateSuccessAddInvoiceStatus((int) observablevararg.getParam3());

                                            TrackingInfo trackingInfo = (TrackingInfo) observablevararg.getParam();

                                            //--------------------------------------------------------------------------------
                                            // 추가정보 등록에서 성공하면 기존의 추가 함수를 실행한다.
                                            //--------------------------------------------------------------------------------
                                            HamaFunction.Companion.getLastTrackingStatus(
                                                    this,
                                                    (String) observablevararg.getParam4(),
                                                    (String) observablevararg.getParam4(),
                                                    trackingInfo != null ? trackingInfo.getCompleteYN() : "N",
                                                    (String) observablevararg.getParam2(),
                                                    trackingInfo,
                                                    (long) observablevararg.getParam3()
                                            );

                                            return (long) observablevararg.getParam3();
                                        }

                                        return insertedId[0];
                                    }
                            )
                            .map(
                                    (Function<Long, Long>) aLong -> insertTrackingAndProduct(aLong)
                            )
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnSubscribe(d -> mPending.register()).doFinally(mPending::arriveAndDeregister)
                            .subscribe(
                                    aLong -> {
                                        SLog.d("insertParcel Result : " + aLong);
                                        handler.sendEmptyMessage(-1);
                                        // Unlike the reservation paths, this notification always
                                        // uses id 0.
                                        pushNotification(this, 0);
                                    },
                                    throwable -> SLog.d("insertParcel Throwable : " + throwable)
                            )
            );
        }
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();

        // Disposing also runs each held chain's doFinally, which deregisters its mPending party.
        if (!mCompositeDisposable.isDisposed())
        {
            mCompositeDisposable.dispose();
        }
    }

    /**
     * Called once for each incoming message. Everything getFCMMessage starts is awaited at the end
     * of this method.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage)
    {
        super.onMessageReceived(remoteMessage);
        SLog.e("onMessageReceived !!!");
        setLog("onMessageReceived !!!");
        String strMessage = null;

        // Nothing has been registered at this point, so returning before the wait leaves no party
        // behind.
        if (remoteMessage.getData() == null)
        {
            setLog("remoteMessage.getData() == null");
            return;
        }

        SLog.e("remoteMessage : " + remoteMessage);

        // Only the "msg" data key is read; other keys are ignored.
        strMessage = remoteMessage.getData().get("msg");

        // An empty value is logged in the same way as a missing one, and no parsing happens.
        if (strMessage != null && !TextUtils.isEmpty(strMessage))
        {
            SLog.e("fcm message : " + strMessage);
            SLog.e("fcm getPriority : " + remoteMessage.getPriority());
            setLog("strMessage : " + strMessage);
            getFCMMessage(strMessage);
        }
        else
        {
            setLog("strMessage == null");
        }
        // Blocks the calling thread until every party registered in this phase arrives. That
        // includes chains that pushNotification registers from inside an outer chain's success
        // callback, because they register before the outer doFinally deregisters. With nothing
        // registered it returns at once. This must not run on the main thread, which has to
        // deliver the posted deregistration and the main-thread callbacks.
        mPending.arriveAndAwaitAdvance();
    }

    /**
     * Registers the device with the new token and then checks that the device is valid. Like
     * onMessageReceived, it waits for that chain before returning.
     */
    @Override
    public void onNewToken(String s)
    {
        super.onNewToken(s);

        SLog.e("token : " + s);

        SmartParcel application = (SmartParcel) getApplicationContext();

        //--------------------------------------------------------------------------------
        // 새 토큰으로 유저를 등록한다.
        //--------------------------------------------------------------------------------
        String phoneNo = com.melmero.commonlibrary.CommonFunction.Companion.getPhoneNo(this);
        String deviceId = com.melmero.commonlibrary.CommonFunction.Companion.getDeviceID(this);
        String version = CommonFunction.getApplicationVersion(this);

        // sex, birthDay and ci are read from application.i(), with "" as the default for each.
        String sex = application.i().getString("SEX", "");

        String birthDay = application.i().getString("BIRTHDAY", "");
        String ci = application.i().getString("CI", "");

        String userId = com.melmero.commonlibrary.CommonFunction.Companion.getUserId(this);

        // A new use case is built for each token, around
        // MobileInfoRepository.Companion.getInstance().
        AppApiUsecase appApiUsecase = new AppApiUsecase(MobileInfoRepository.Companion.getInstance());

        // The device check starts only after addNewUser emits. The emitted newUserId is not passed
        // on: isValidDevice takes the userId read above and the fixed type "S". Errors from either
        // call only print their stack trace.
        Disposable disposable = appApiUsecase.addNewUser(
                this,
                s,
                phoneNo,
                deviceId,
                version,
                sex,
                birthDay,
                ci
        )
                .flatMapSingle(
                        newUserId -> appApiUsecase.isValidDevice(userId, phoneNo, deviceId, "S", ci)
                )
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(d -> mPending.register()).doFinally(mPending::arriveAndDeregister)
                .subscribe(
                        result -> SLog.d(result),
                        Throwable::printStackTrace
                );

        // Added so that onDestroy disposes the registration chain.
        mCompositeDisposable.add(disposable);
        // Returns only after the registration chain's doFinally has run, whether it succeeded,
        // failed or was disposed.
        mPending.arriveAndAwaitAdvance();
    }

    private void pushNotification(Context context, final long id, final String message, final String imageUrl)
    {

        // Uses the app name as the title and the given message and image. There is no notify-type
        // check, and the status update below uses the instance fields, not id.
        ShoppingDiaryNotificationManager.getInstance(context)
                .createNotification((int) id, getString(R.string.app_name), message, imageUrl);

        //--------------------------------------------------------------------------------
        // 푸시 알림후 상태 업데이트 펑션
        //--------------------------------------------------------------------------------
        ParcelDatabaseRepository parcelDatabaseRepository = ParcelDatabaseRepository.Companion.getInstance(this);

        mCompositeDisposable.add(
                parcelDatabaseRepository
                        .updateShippingStatus(parcelCompanyCode, parcelShoppingCode, parcelNumber, true)
                        .subscribeOn(Schedulers.io())
                        .doOnSubscribe(d -> mPending.register()).doFinally(mPending::arriveAndDeregister)
                        .subscribe(
                                integer -> SLog.d("updateShippingStatus Result : " + integer),
                                throwable -> SLog.d("updateShippingStatus Throwable : " + throwable)
                        )
        );
    }

    /**
     * The parcelNumber parameter shadows the field. Callers pass the key chosen for type I: the
     * order number for carrier 46, the reserved number otherwise. The update itself also uses the
     * orderNum field.
     */
    public Long updateFavoriteItem(String parcelNumber, Long id)
    {
        // 등록에 성공하면 이용내역 DB의 해당 주문 상태를 업데이트한다.
        if (id > -1)
        {
            RequestFavoriteDBAdapter favoriteDBAdapter = RequestManager.getInstance().getFavoriteDBAdapter();

            if (favoriteDBAdapter == null)
            {
                // Falls back to a new adapter when RequestManager has none.
                favoriteDBAdapter = new RequestFavoriteDBAdapter(this);
            }

            SLog.d(TAG, "이용내역 DB 업데이트!!!");
            favoriteDBAdapter.updateItem(orderNum, parcelNumber, 4);
        }

        // id is returned unchanged so that the method fits into a map step of that chain.
        return id;
    }

    public Long insertTrackingAndProduct(Long id)
    {
        // Both product fields must be non-empty, or nothing is written and the id passes through.
        // The tracking row gets the carrier name and the product row the carrier code, both keyed
        // by id.
        if (!TextUtils.isEmpty(productNum) && !TextUtils.isEmpty(productName))
        {
            TrackingDatabaseRepository trackingDatabaseRepository = new TrackingDatabaseRepository(this);
            trackingDatabaseRepository.insertTracking(id, parcelCompany, parcelNumber, parcelShoppingCode, productName);

            ProductDatabaseRepository productDatabaseRepository = new ProductDatabaseRepository(this);
            productDatabaseRepository.insertProduct(id, parcelCompanyCode, parcelNumber, parcelShoppingCode, productNum, productName);
        }

        return id;
    }
}
