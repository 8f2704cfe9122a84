/*
 * Turns an incoming SMS, or notification text passed in the intent, into a saved parcel. onReceive
 * checks that a phone number is stored, assembles the text and calls parseMessage. parseMessage
 * handles two verification-code formats in place and sends any other text to FunnelWrapper. A
 * parsed parcel then goes through one RxJava chain: insertParcel on the io scheduler,
 * addInvoiceForParcel, updateTrackingStatus, and finally notifyUpdate on the main thread. The
 * parsed values sit in instance fields that resetFields clears before each message.
 */
package com.melmero.smartparcel.sms;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;
import android.telephony.SmsMessage;
import android.text.TextUtils;
import android.util.Log;

import com.melmero.commonlibrary.Observablevararg;
import com.melmero.commonlibrary.http.ErrorRepository;
import com.melmero.commons.resolver.model.FunneledData;
import com.melmero.commons.resolver.model.TrackingInfo;
import com.melmero.log.SLog;
import com.melmero.parcelrequest.dao.RequestFavoriteDBAdapter;
import com.melmero.shopping.ShoppingDiaryManager;
import com.melmero.shopping.safelogin.SafeLoginManager;
import com.melmero.shopping.ui.ShopDiarySecurityConnect;
import com.melmero.smartparcel.SmartParcel;
import com.melmero.smartparcel.data.HamaRepository;
import com.melmero.smartparcel.data.ParcelCrawlerApiRepository;
import com.melmero.smartparcel.db.MessageDataRepository;
import com.melmero.smartparcel.db.ParcelDatabaseRepository;
import com.melmero.smartparcel.db.TrackingDatabaseRepository;
import com.melmero.smartparcel.db.parcel.ParcelEntity;
import com.melmero.smartparcel.domain.usecase.TrackingUseCase;
import com.melmero.smartparcel.resolver.FunnelWrapper;
import com.melmero.smartparcel.util.CommonFunction;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

@SuppressLint("DefaultLocale")
public class SmsReceiver extends BroadcastReceiver {
    final String logTag = "SmartParcel-SmsReceiver";
    /**
     * Parsed-message fields: resetFields clears them before each message, and they are filled from
     * the FunneledData result.
     */
    private String invoiceNumber;
    private String memo;
    private String purchase;
    private String parcelCompanyCode;
    private String shopCompanyCode;
    private String estimate;
    /**
     * Assigned on every onReceive and parseMessage call; saveParcelAndTrack and
     * addInvoiceForParcel read it later, including from inside the Rx chain.
     */
    private Context mContext;
    /**
     * Collects the insert-and-track subscription that saveParcelAndTrack adds for each parsed
     * parcel.
     */
    private CompositeDisposable disposables;
    private boolean pending;

    public SmsReceiver() {
        disposables = new CompositeDisposable();
        memo = "";
        purchase = "";
        shopCompanyCode = "";
        parcelCompanyCode = "";
        invoiceNumber = "";
        estimate = "";
        pending = false;
    }

    /**
     * Clears only the six parsed fields to empty strings; pending, mContext and disposables keep
     * their values.
     */
    private void resetFields() {
        memo = "";
        purchase = "";
        shopCompanyCode = "";
        parcelCompanyCode = "";
        invoiceNumber = "";
        estimate = "";
    }

    private void saveParcelAndTrack(String memo, String parcelCompanyCode, String shopCompanyCode, String invoiceNumber, String smsMessage, String estimate, String source, String packageName) {
        String currentDateTime = CommonFunction.getCurrentDateTime();
        String convertCodetoParcelCompanyName = CommonFunction.convertCodetoParcelCompanyName(this.mContext, parcelCompanyCode);
        ParcelDatabaseRepository parcelDatabaseRepository = ParcelDatabaseRepository.Companion.getInstance(this.mContext);
        TrackingDatabaseRepository trackingDatabaseRepository = new TrackingDatabaseRepository(this.mContext);
        HamaRepository hamaRepository = HamaRepository.Companion.getInstance();
        TrackingUseCase trackingUseCase = new TrackingUseCase(
                hamaRepository,
                parcelDatabaseRepository,
                trackingDatabaseRepository,
                new MessageDataRepository(this.mContext),
                ShoppingDiaryManager.getPurchaseDBAdapter(),
                ErrorRepository.Companion.getInstance(),
                new ParcelCrawlerApiRepository(),
                new RequestFavoriteDBAdapter(this.mContext)
        );
        // The insert stores empty strings as the third, ninth and tenth arguments and true as the
        // eighth, plus the company name derived from parcelCompanyCode. The emitted row id feeds
        // addInvoiceForParcel, whose result updateTrackingStatus turns into a Boolean that
        // notifyUpdate receives on the main thread. An error at any step ends in logInsertError.
        disposables.add(parcelDatabaseRepository.insertParcel(
                memo,
                parcelCompanyCode,
                "",
                invoiceNumber,
                smsMessage,
                estimate,
                currentDateTime,
                true,
                "",
                "",
                source,
                convertCodetoParcelCompanyName,
                packageName
        )
                .subscribeOn(Schedulers.io())
                .flatMap(parcelId -> (SingleSource<Observablevararg>) addInvoiceForParcel(parcelDatabaseRepository, hamaRepository, parcelId))
                .map(observablevararg -> updateTrackingStatus(parcelDatabaseRepository,
                        trackingUseCase, parcelCompanyCode, invoiceNumber, observablevararg))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(SmsReceiver::notifyUpdate, SmsReceiver::logInsertError));
    }

    /**
     * Registers the invoice with HamaRepository only when the row id is not negative, the row can
     * be read back, and both its invoice and parcel company are non-empty. Every other case emits
     * a new empty Observablevararg, so the chain still reaches updateTrackingStatus; for example,
     * an id of -1 skips the lookup entirely. The user id comes from the USER_ID alarm preference
     * and defaults to empty.
     */
    private SingleSource addInvoiceForParcel(ParcelDatabaseRepository parcelDatabaseRepository, HamaRepository hamaRepository, Long parcelId) {
        if (parcelId > -1L) {
            ParcelEntity parcel = parcelDatabaseRepository.getParcel(parcelId);
            if (parcel == null) {
                return Single.just(new Observablevararg());
            } else {
                if (!TextUtils.isEmpty(parcel.getInvoice()) && !TextUtils.isEmpty(parcel.getParcelCompany())) {
                    return hamaRepository.addInvoice(
                            parcel.getParcelCompany(),
                            parcel.getInvoice(),
                            parcel.getShoppingCompany(),
                            parcelId.longValue(),
                            ((SmartParcel) mContext.getApplicationContext()).getAlarmPreferences().getString("USER_ID", ""),
                            com.melmero.commonlibrary.CommonFunction.Companion.getPhoneNo(this.mContext));
                } else {
                    return Single.just(new Observablevararg());
                }
            }
        }
        return Single.just(new Observablevararg());
    }

    /**
     * Returns true only when the result passes isNotNull. In that case it first marks the parcel's
     * invoice as added, then asks the TrackingUseCase for the latest status, reading getParam as
     * the TrackingInfo and getParam2 as a String.
     */
    private static Boolean updateTrackingStatus(ParcelDatabaseRepository parcelDatabaseRepository, TrackingUseCase trackingUseCase, String parcelCompanyCode, String invoiceNumber, Observablevararg observablevararg) {
        long lParcelId;
        SLog.e("observablevararg : " + observablevararg);
        if (observablevararg.isNotNull()) {
            // The third parameter may arrive boxed as either Integer or Long, so both are widened
            // to long; an Integer 42 becomes 42L. Any other type throws ClassCastException, which
            // ends in logInsertError.
            lParcelId = observablevararg.getParam3() instanceof Integer
                    ? (long) (Integer) observablevararg.getParam3()
                    : (long) (Long) observablevararg.getParam3();

            parcelDatabaseRepository.updateSuccessAddInvoiceStatus(lParcelId);

            TrackingInfo trackingInfo = (TrackingInfo) observablevararg.getParam();
            trackingUseCase.getLastTrackingStatus(
                    parcelCompanyCode,
                    invoiceNumber,
                    trackingInfo.getCompleteYN(),
                    (String) observablevararg.getParam2(),
                    trackingInfo,
                    lParcelId
            );
            return true;
        }
        return false;
    }

    /**
     * Posts message 0 to the app's refresh handler only when tracking ran; false leaves it
     * untouched.
     */
    private static void notifyUpdate(Boolean tracked) {
        if (tracked) {
            SmartParcel.refreshHandler.sendEmptyMessage(0);
        }
    }

    /**
     * The message must be non-null, since it is trimmed before any check.
     */
    public void parseMessage(String message, Context context, String source, String originatingAddress, String packageName) {
        this.resetFields();
        this.mContext = context;
        String trimmed = message.trim();
        // body drops the bracketed web-sender tag in any of six spacing and case variants. compact
        // keeps the tag but removes spaces, so the marker checks below ignore spacing.
        String body = trimmed.replace("[Web 발신]", "").replace("[Web발신]", "").replace("[web 발신]", "").replace("[web발신]", "").replace("[WEB 발신]", "").replace("[WEB발신]", "").trim();
        String compact = trimmed.replace(" ", "");
        // First marker: debug builds log the raw text, then the bracketed part of the space-free
        // body is looked up.
        if (compact.contains("스마트택배인증번호")) {
            if (SmartParcel.isDebugBuild) {
                Log.d("", trimmed);
            }
            compact = body.replace(" ", "");
            // The greedy group spans from the first opening bracket to the last closing one, so
            // "[a]x[b]" gives group 1 as "a]x[b".
            Matcher matcher = Pattern.compile("\\[(.+)\\]").matcher(compact);
            if (matcher.find()) {
                SLog.v("group(0)" + matcher.group(0).trim());
                matcher.group(1).trim();
            }
        } else if (trimmed.replace(" ", "").contains("[전화번호안심로그인]인증번호")) {
            if (SafeLoginManager.isLogcat) {
                Log.d("TAG", "안심연결 가입 인증번호 문자 : " + trimmed);
            }
            // Every digit in the tag-free body is kept in order, so "code 12 34" becomes "1234".
            compact = body.replace(" ", "").replaceAll("[^0-9]", "");
            Matcher m = Pattern.compile("(^[0-9]*$)").matcher(compact);
            if (m.find()) {
                SLog.v("검증된 인증번호 : " + compact);
                // The static field may be null; the check skips the write in that case.
                if (ShopDiarySecurityConnect.input_auth_num != null) {
                    ShopDiarySecurityConnect.input_auth_num.setText(compact);
                }
            }
        } else {
            try {
                // A new FunnelWrapper per message reloads the company list; a null result means
                // nothing is saved.
                FunneledData smsParsing = new FunnelWrapper(this.mContext).getSmsParsing(body);
                if (smsParsing != null) {
                    if (smsParsing.getRefineMemo() != null) {
                        this.memo = smsParsing.getRefineMemo().getMemo();
                    }
                    this.invoiceNumber = smsParsing.getInvoiceNumber();
                    // This line has no null check, so a missing mining company throws and the
                    // catch below prints the trace without saving.
                    this.parcelCompanyCode = smsParsing.getMiningCompany().getParcel().getCode();

                    if (smsParsing.getShopCompany() != null) {
                        this.shopCompanyCode = smsParsing.getShopCompany().getCode();
                    }
                    if (smsParsing.getRefineMemo() != null) {
                        this.purchase = smsParsing.getRefineMemo().getPurchase();
                    }
                    this.estimate = smsParsing.getEstimate();
                    // The raw message, not the tag-free body, is what gets stored as the SMS text.
                    saveParcelAndTrack(
                            this.memo,
                            this.parcelCompanyCode,
                            this.shopCompanyCode,
                            this.invoiceNumber,
                            message,
                            this.estimate,
                            source,
                            packageName
                    );
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        SLog.e("++SmsReceiver onReceive++");
        BaseBundle extras = intent.getExtras();
        this.mContext = context;
        // Stops at once when no phone number is stored, so nothing is parsed for such users.
        if (TextUtils.isEmpty(com.melmero.commonlibrary.CommonFunction.Companion.getPhoneNo(context))) {
            SLog.e("No Auth User");
            return;
        }
        // Notification text in the notiMsg extra wins over any SMS PDUs in the same intent. Its
        // package name is mapped through getNotiAccessPackageName, or left empty when absent.
        String notiMessage = intent.getStringExtra("notiMsg");
        String packageName = intent.getStringExtra("packageName");
        if (!TextUtils.isEmpty(packageName)) {
            packageName = CommonFunction.getNotiAccessPackageName(packageName);
        } else {
            packageName = "";
        }

        if (!TextUtils.isEmpty(notiMessage)) {
            parseMessage(notiMessage, context, "NOTI", "", packageName);
        } else if (extras != null) {
            // The PDUs of a multipart SMS are joined in order into one body, and the originating
            // address is taken from the last part. A single part with a null body drops the whole
            // message.
            Object[] pdus = (Object[]) extras.get("pdus");
            if (pdus == null || pdus.length == 0) {
                return;
            }
            SmsMessage[] messages = new SmsMessage[pdus.length];
            StringBuilder fullBody = new StringBuilder();
            String originatingAddress = "";
            for (int i = 0; i != messages.length; i++) {
                messages[i] = SmsMessage.createFromPdu((byte[]) pdus[i]);
                String messageBody = messages[i].getMessageBody();
                originatingAddress = messages[i].getOriginatingAddress();
                if (messageBody == null) {
                    return;
                }
                fullBody.append(messageBody);
            }
            parseMessage(fullBody.toString(), context, "SMS", originatingAddress, "");
        }

    }

    /**
     * Logs any error from the insert chain, including failures in the invoice and tracking steps.
     */
    private static void logInsertError(Throwable th) {
        SLog.e("++insertParcel Throwalbe : " + th);
    }
}
