/*
 * Tracks in-app item purchases through a shared billing helper and stores the result as dated
 * entitlement data in the application's alarm preferences. A purchase is started with
 * launchPurchaseFlow. Its callback saves the order, purchase date, day count and limit date, then
 * consumes the item and tells an optional outside listener. The inventory listeners query owned
 * items, consume the first one found, and clear the stored data for items that are not in the
 * purchased state. InAppInit_U sets up the helper and, if a purchase is already stored, recomputes
 * the day count and limit date. The other methods are yyyyMMdd date helpers and mappings between
 * product ids, day counts and item strings.
 */
package com.melmero.smartparcel.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.android.vending.listener.OnPurchaseFinishedListener;
import com.android.vending.util.IabResult;
import com.android.vending.util.Inventory;
import com.android.vending.util.NewIabHelper;
import com.android.vending.util.Purchase;
import com.melmero.log.SLog;
import com.melmero.smartparcel.R;
import com.melmero.smartparcel.SmartParcel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class InAppBillingHelper {
    /**
     * Lazily created single instance, guarded by the class lock in getInstance.
     */
    private static volatile InAppBillingHelper mInstance = null;
    private static String TAG = "inAppBillingHelper";
    /**
     * The context from the first getInstance call; used to read string resources and cast to
     * SmartParcel to reach the alarm preferences.
     */
    private Context mContext;
    /**
     * Null until InAppInit_U or launchPurchaseFlow creates it; initIabHelper sets it back to null
     * so the next of those calls builds a new one.
     */
    private NewIabHelper mIabHelper;
    /**
     * Set only by InAppInit_U; it gates the android Log output and helper debug logging, while
     * SLog calls run regardless.
     */
    private boolean isDebug = false;

    private InAppBillingHelper(Context context) {
        mContext = context;
    }

    public void initIabHelper() {
        // Drops the current helper; the inventory callbacks and GotInventorySendConsume call
        // mIabHelper directly, so one of the creating methods must run before they are used again.
        mIabHelper = null;
    }

    public void setPurchaseFinishedListener(OnPurchaseFinishedListener listener) {
        mOnPurchaseFinishedListener = listener;
    }

    /**
     * Any context passed after the first call is ignored, because the instance keeps the context
     * it was created with.
     */
    public static InAppBillingHelper getInstance(final Context context) {
        synchronized (InAppBillingHelper.class) {
            if (mInstance == null) {
                mInstance = new InAppBillingHelper(context);
            }

            return mInstance;
        }
    }

    /**
     * Optional outside listener; when null the purchase callback only saves and consumes.
     */
    private OnPurchaseFinishedListener mOnPurchaseFinishedListener;
	/**
     * * Callback that notifies when a purchase is finished.
     */
    public NewIabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener = new NewIabHelper.OnIabPurchaseFinishedListener() {
        // Receives the outcome of launchPurchaseFlow, which passes this listener to the helper
        // with request code 1001.
        @Override
        public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
        	SLog.d(TAG, "Purchase finished: " + result + ", purchase: " + purchase);

            // The purchase data is saved before the consume request, so the stored entitlement
            // does not depend on the consume succeeding.
            if (result.isSuccess()) {
                if (purchase != null) {
                    setInAppPurchaseDataSave(purchase);
                    mIabHelper.consumePurchase(purchase.getPurchaseToken());
                }
            } else {
            	SLog.d(TAG, "아이템 구매 실패 !!!");
            	SLog.d(TAG, "실패 이유 : " + result.getResponse());
            	// The cases match the BILLING_RESPONSE_RESULT constants below (1 canceled through
            	// 8 not owned); other codes only get the generic log lines above.
            	switch (result.getResponse()) {
            	case 1:
            		SLog.d(TAG, "실패 이유 : 사용자 취소");
            		break;
            	case 2:
            		SLog.d(TAG, "실패 이유 : 네트워크 연결 다운");
            		break;
            	case 3:
            		SLog.d(TAG, "실패 이유 : 결재 API 버전 오류");	
            		break;
            	case 4:
            		SLog.d(TAG, "실패 이유 : 상품 구입 실패");
            		break;
            	case 5:
            		SLog.d(TAG, "실패 이유 : API 잘못된 정보 오류 (구글 플레이 인앱결제 설정, 권한)");
            		break;
            	case 6:
            		SLog.d(TAG, "실패 이유 : API 처리 오류");
            		break;
            	case 7:
            		SLog.d(TAG, "실패 이유 : 이미 소유한 아이템에 대한 구입 요청");
            		break;
            	case 8:
            		SLog.d(TAG, "실패 이유 : 소비되지 않은 아이템에 대한 구입 요청");
            		break;
            	}
            }
            
            // The fourth argument changes meaning: with no purchase it is the billing response
            // code and the time is -1L, otherwise it is the purchase state, for example 0 with the
            // real purchase time.
            if (mOnPurchaseFinishedListener != null) {
                if (purchase == null) {
                    mOnPurchaseFinishedListener.onFinish(null, null, -1L, result.getResponse());
                } else {
                    mOnPurchaseFinishedListener.onFinish(purchase.getOrderId(), purchase.getSku(), purchase.getPurchaseTime(), purchase.getPurchaseState());
                }
            }
        }
    };
    /**
     * * 구매 내역을 가져와서 구매한 아이템이 있으면 소진 해주는 클래스
     */
    public NewIabHelper.QueryInventoryFinishedListener mGotInventoryListenerConfirm = new NewIabHelper.QueryInventoryFinishedListener() {
        // Looks for a purchase among the owned in-app SKUs plus the product id stored in itemName.
        @Override
        public void onQueryInventoryFinished(IabResult result, Inventory inventory) {

            if (result.isFailure()) {
            	if (isDebug) {
            		Log.d(TAG, "구매내역 결과 가져오기 실패 result : " + result);
            	}
            	// On a failed query no purchase exists, so only the result code is passed on.
            	SendConsumeResult(null, result);
            } else {        	
            	List<String> productIds = inventory.getAllOwnedSkus("inapp");
            	// itemName is appended so the requested product is checked even if it is missing
            	// from the owned list; a duplicate entry is harmless because the loop stops at the
            	// first purchase.
            	productIds.add(itemName);
            	for (String productId : productIds) {
                	Purchase purchase = inventory.getPurchase(productId);  
                	SLog.d(TAG, "찾아온 아이템 : " + productId);
                	if (purchase != null) {
	                	SLog.d(TAG, "아이템 : " + purchase.toString());
	                	SLog.d(TAG, "orderId : " + purchase.getOrderId());
	                	SLog.d(TAG, "packageName : " + purchase.getPackageName());
	                	SLog.d(TAG, "sku : " + purchase.getSku());
	                	SLog.d(TAG, "purchaseTime : " + purchase.getPurchaseTime());
	                	SLog.d(TAG, "purchaseState : " + purchase.getPurchaseState());
	                	SLog.d(TAG, "developerPayload : " + purchase.getDeveloperPayload());
	                	SLog.d(TAG, "purchaseToken : " + purchase.getToken());
	                	
	                	// Only the first purchase found is consumed per query; the return skips
	                	// the rest and the final log line.
	                	mIabHelper.consumeAsync(purchase, mConsumeFinishedListener);
	                	if (isDebug) {
		                	Log.d(TAG, "아이템 소진 처리 완료!!!");
	                	}
	                	
	                	return;
                	}
            	}
            	
            	if (isDebug) {
            		Log.d(TAG, "구매결과 조회 및 아이템 소진 처리 완료!!!");
            	}
            }
        }
    };
    /**
     * * 구매 내역을 가져와서 아이템을 소진 해주는 클래스
     */
    public NewIabHelper.QueryInventoryFinishedListener mGotInventoryListener = new NewIabHelper.QueryInventoryFinishedListener() {
        // The inventory callback queued by GotInventorySendConsume; it checks the owned in-app
        // SKUs plus the item01 and item02 resource ids.
        @Override
        public void onQueryInventoryFinished(IabResult result, Inventory inventory) {

            if (result.isFailure()) {
            	if (isDebug) {
            		Log.d(TAG, "구매내역 결과 가져오기 실패 result : " + result);
            	}
            	SendConsumeResult(null, result);
            } else {
            	List<String> productIds = inventory.getAllOwnedSkus("inapp");
            	productIds.add(mContext.getString(R.string.item01));
            	productIds.add(mContext.getString(R.string.item02));
            	for (String productId : productIds) {
                	Purchase purchase = inventory.getPurchase(productId);
                	if (isDebug) {
	                	Log.d(TAG, "찾아온 아이템 : " + productId);
                	}
                	if (purchase != null) {
                		if (isDebug) {
                    	Log.d(TAG, "아이템 : " + purchase.toString());
                    	Log.d(TAG, "orderId : " + purchase.getOrderId());
                    	Log.d(TAG, "packageName : " + purchase.getPackageName());
                    	Log.d(TAG, "sku : " + purchase.getSku());
                    	Log.d(TAG, "purchaseTime : " + purchase.getPurchaseTime());
                    	Log.d(TAG, "purchaseState : " + purchase.getPurchaseState());
                    	Log.d(TAG, "developerPayload : " + purchase.getDeveloperPayload());
                    	Log.d(TAG, "purchaseToken : " + purchase.getToken());
                		}
	                	
	                	// State 0 is consumed and ends the scan; any other state clears the stored
	                	// entitlement and the loop continues to the next SKU.
	                	if (purchase.getPurchaseState() == 0) {
		                	mIabHelper.consumeAsync(purchase, mConsumeFinishedListener);
		                	return;
	                	} else { // 구매 상태가 아니면 등록된 정보 모두 제거
	                		setInAppPurchaseDataInit();
	                	}
                	} 
            	}
            	
            	if (isDebug) {
            		Log.d(TAG, "구매결과 조회 및 아이템 소진 처리 완료!!!");
            	}
            }
        }
    };

    /**
     * * Verifies the developer payload of a purchase.
     * 구매시 사용할 임의의 문자열
     *
     * @param p Purchase p
     * @return - true(정당한 결재), false(정당하지 않은 결재)
     */
    boolean verifyDeveloperPayload(Purchase p) {
        String payload = p.getDeveloperPayload();

        // TextUtils.equals compares null-aware, so a purchase without a payload fails against the
        // non-null resource string.
        return TextUtils.equals(mContext.getString(R.string.develop_payload), payload);
    }

    // 선포한 프로퍼티 반환함
    public int getItemType(String ProductId) {
    	// Maps a product id to the day count stored as INAPP_USE_DATE: item01 is 365, item02 is
    	// 730, item03 is 1, and any other id gives 0.
    	int dType = 0;
    	if (TextUtils.equals(mContext.getString(R.string.item01), ProductId)) {
    		dType = 365;
    	} else if (TextUtils.equals(mContext.getString(R.string.item02), ProductId)) {
    		dType = 730;
    	} else if (TextUtils.equals(mContext.getString(R.string.item03), ProductId)) {
    		dType = 1;
    	}
    	
    	return dType;
    }

    // 타임정보 전달받음
    public String getDateTimeFromTime(long tgtTime) {
        // Formats an epoch-millisecond time as yyyyMMdd in the device's default time zone, the
        // date form used by all stored keys.
        @SuppressLint("SimpleDateFormat") SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
        Date date = new Date(tgtTime);
        return dateFormatter.format(date);
    }

    @SuppressLint("SimpleDateFormat")
	public String getDateTimeFromTimeGuide(String tgtDate) {
        // yyyyMMdd 형식을 yyyy/MM/dd 형식으로 변환
        String resultValue;
        // Converts an 8-digit yyyyMMdd string to yyyy/MM/dd; a string that cannot be parsed yields
        // an empty string.
        SimpleDateFormat dfSource = new SimpleDateFormat("yyyyMMdd");
        try {
            Date date = dfSource.parse(tgtDate);
            resultValue = new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault()).format(date);
        } catch (ParseException e) {
            e.printStackTrace();

            resultValue = "";
        }

        return resultValue;
    }

    @SuppressLint("SimpleDateFormat")
	public String getLimitPurchaseDate(String tgtDate, int AddDAte) {
        // Parses yyyyMMdd, adds AddDAte days through Calendar so month and year rollover are
        // handled, and formats back to yyyyMMdd; with 0 days the input date comes back unchanged.
        SimpleDateFormat dfSource = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
        String dateText = "";
        try {
            java.util.Date date = dfSource.parse(tgtDate);

            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            cal.add(Calendar.DATE, AddDAte);
            dateText = getDateTimeFromTime(cal.getTimeInMillis());

        } catch (ParseException e) {
            if (isDebug) {
            	Log.d(TAG, "인앱 아이템 사용일자 가져오기 실패 err : " + e.getStackTrace());
            }

            // A parse failure returns an empty string rather than null.
            return "";
        }

        if (isDebug) {
        	Log.d(TAG, "인앱 아이템 사용일자 : " + dateText);
        }
        return dateText;
    }

    public String getLimitPurchaseDate(String tgtDate) {
        // Parses the spaced year, month and day pattern and re-emits it as yyyyMMdd without adding
        // days; unparseable input gives an empty string.
        SimpleDateFormat dfSource = new SimpleDateFormat("yyyy년 MM월 dd일", Locale.getDefault());
        String dateText = "";
        try {
            java.util.Date date = dfSource.parse(tgtDate);

            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            dateText = getDateTimeFromTime(cal.getTimeInMillis());

        } catch (ParseException e) {
            if (isDebug) {
            	Log.d(TAG, "인앱 아이템 사용일자 가져오기 실패 err : " + e.getStackTrace());
            }

            return "";
        }

        if (isDebug) {
        	Log.d(TAG, "인앱 아이템 사용일자 : " + dateText);
        }
        return dateText;
    }

    @SuppressLint("SimpleDateFormat")
	public Date getDateStringFromDate(String tgtDate) {
        // Returns the parsed Date, or null when the string is empty or not yyyyMMdd, so callers
        // must check for null.
        SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
        Date dateText = null;
        try {
            dateText = dateFormatter.parse(tgtDate);
        } catch (ParseException e) {
            if (isDebug) {
            	Log.d(TAG, "날짜값 Date 변환 err : " + e.getStackTrace());
            }

            dateText = null;
        }

        return dateText;
    }

    /**
     * * 인앱 결과를 인앱정보로 변환해서 저장한다.
     *
     * @param data 인앱결과값
     */
    public void setInAppPurchaseDataSave(final Purchase data) {
        // The SKU picks the day count, so an unknown SKU stores 0 days and a limit date equal to
        // the purchase date.
        String tgtSku = data.getSku();
        int tgtDay = getItemType(tgtSku);

        String tgtOrderId = data.getOrderId();

        long tgtMiliseconds = data.getPurchaseTime();
        String tgtDate = getDateTimeFromTime(tgtMiliseconds);
        // The limit date is the purchase date plus the day count, for example purchase day D with
        // item01 gives D plus 365 days in yyyyMMdd form.
        String tgtLimitDate = getLimitPurchaseDate(tgtDate, tgtDay);

        ((SmartParcel) mContext.getApplicationContext()).getAlarmPreferences().edit().putString("INAPP_ORDERNO", tgtOrderId).apply();
        ((SmartParcel) mContext.getApplicationContext()).getAlarmPreferences().edit().putString("INAPP_PURCHASEDATE", tgtDate).apply();
        ((SmartParcel) mContext.getApplicationContext()).getAlarmPreferences().edit().putString("INAPP_LIMIT_PURCHASEDATE", tgtLimitDate).apply();
        ((SmartParcel) mContext.getApplicationContext()).getAlarmPreferences().edit().putInt("INAPP_USE_DATE", tgtDay).apply();
        ((SmartParcel) mContext.getApplicationContext()).getAlarmPreferences().edit().putBoolean("INAPP_RESULT", true).apply();

		// Reads the five keys back so the debug log shows what was stored.
		if (isDebug) {
        	String inappOrderNo = ((SmartParcel) mContext.getApplicationContext()).getAlarmPreferences().getString("INAPP_ORDERNO", "");
        	String inappPurchaseDate = ((SmartParcel) mContext.getApplicationContext()).getAlarmPreferences().getString("INAPP_PURCHASEDATE", "");
        	String inappLimitPurchaseDate = ((SmartParcel) mContext.getApplicationContext()).getAlarmPreferences().getString("INAPP_LIMIT_PURCHASEDATE", "");
        	int inappUseDate = ((SmartParcel) mContext.getApplicationContext()).getAlarmPreferences().getInt("INAPP_USE_DATE", 0);
        	boolean inappResult = ((SmartParcel) mContext.getApplicationContext()).getAlarmPreferences().getBoolean("INAPP_RESULT", false);
        	
        	Log.d(TAG, "인앱 주문번호 : " + inappOrderNo);
        	Log.d(TAG, "인앱 구매 일자 : " + inappPurchaseDate);
        	Log.d(TAG, "인앱 아이템 사용 일자 : " + inappLimitPurchaseDate);
        	Log.d(TAG, "인앱 사용 일자 : " + inappUseDate);
        	Log.d(TAG, "인앱 사용 상태 : " + inappResult);
		}
    }

    /**
     * Resets every entitlement key to empty, 0 or false, so isInAppResult reports false
     * afterwards.
     */
    public void setInAppPurchaseDataInit() {
        ((SmartParcel) mContext.getApplicationContext()).getAlarmPreferences().edit().putString("INAPP_ORDERNO", "").apply();
        ((SmartParcel) mContext.getApplicationContext()).getAlarmPreferences().edit().putString("INAPP_PURCHASEDATE", "").apply();
        ((SmartParcel) mContext.getApplicationContext()).getAlarmPreferences().edit().putString("INAPP_LIMIT_PURCHASEDATE", "").apply();
        ((SmartParcel) mContext.getApplicationContext()).getAlarmPreferences().edit().putInt("INAPP_USE_DATE", 0).apply();
        ((SmartParcel) mContext.getApplicationContext()).getAlarmPreferences().edit().putBoolean("INAPP_RESULT", false).apply();
        
        if (isDebug) {
        	String inappOrderNo = ((SmartParcel) mContext.getApplicationContext()).getAlarmPreferences().getString("INAPP_ORDERNO", "");
        	String inappPurchaseDate = ((SmartParcel) mContext.getApplicationContext()).getAlarmPreferences().getString("INAPP_PURCHASEDATE", "");
        	String inappLimitPurchaseDate = ((SmartParcel) mContext.getApplicationContext()).getAlarmPreferences().getString("INAPP_LIMIT_PURCHASEDATE", "");
        	int inappUseDate = ((SmartParcel) mContext.getApplicationContext()).getAlarmPreferences().getInt("INAPP_USE_DATE", 0);
        	boolean inappResult = ((SmartParcel) mContext.getApplicationContext()).getAlarmPreferences().getBoolean("INAPP_RESULT", false);

        	Log.d(TAG, "초기화된 인앱 주문번호 : " + inappOrderNo);
        	Log.d(TAG, "초기화된 인앱 구매 일자 : " + inappPurchaseDate);
        	Log.d(TAG, "초기화된 인앱 아이템 사용 일자 : " + inappLimitPurchaseDate);
        	Log.d(TAG, "초기화된 인앱 사용 일자 : " + inappUseDate);
        	Log.d(TAG, "초기화된 인앱 사용 상태 : " + inappResult);
        }
    }
	
    
    /**
     * Product id set by GotInventorySendConsume and read by mGotInventoryListenerConfirm; starts
     * empty.
     */
    private String itemName = "";
	/**
	 * Requires mIabHelper to exist; the query result goes to mGotInventoryListener, and any
	 * exception thrown while queuing it is only printed.
	 */
	public void GotInventorySendConsume(String productId) {
		try {
			itemName = productId;
			mIabHelper.queryInventoryAsync(mGotInventoryListener);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The helper is created only when none exists, with productId passed as its key argument, so a
	 * second call keeps the first helper but still runs setup again.
	 */
	public void InAppInit_U(String productId, boolean isDebug, Handler.Callback cb) {
        this.isDebug = isDebug;
        if (isDebug) {
            Log.d(TAG, "IAB helper. 생성"+isDebug);
        }
        // init IabHelper
        if (mIabHelper == null) {
        	String base64EncodedPublicKey = productId;
            mIabHelper = new NewIabHelper(mContext, base64EncodedPublicKey);
        }

        // verbose 여부
        if (this.isDebug) {
            mIabHelper.enableDebugLogging(true, "IAB");
        }

        try {
            // The setup callback only acts on success, and only when INAPP_RESULT is already true.
            mIabHelper.startSetup(result -> {
                    SLog.d("++onIabSetupFinished++");
                    boolean bInit = result.isSuccess();

                    SLog.d("bInit : " + bInit);
                    SLog.d(TAG, "IAB 초기화 " + bInit + result.getMessage());

                    if (bInit) {
                        SLog.d(TAG, "인앱 인벤토리 쿼리 호출");
                        
                        // 인앱 상태 확인
                        boolean InAppRestult = isInAppResult();
                        
                        if (InAppRestult) {
                        	SLog.d(TAG, "인앱 아이템 구매 활성화 상태!!");
                        	changeInAppUseDateAndLimitPurchaseDate();
                        } else {
                        	SLog.d(TAG, "인앱 아이템 구매 전 상태!!");
                        }
                    }
            });
        } catch (Exception e) {

        }
    }

	/**
	 * Reads the flag written true by setInAppPurchaseDataSave and false by
	 * setInAppPurchaseDataInit; it defaults to false when never written.
	 */
	public boolean isInAppResult() {
		boolean inappResult = ((SmartParcel) mContext.getApplicationContext()).getAlarmPreferences().getBoolean("INAPP_RESULT", false);
    	if (isDebug) {
            Log.d(TAG, "인앱 아이템 구매 유무 확인 : " + inappResult);
    	}
    	return inappResult;
	}

	/**
	 * Expects INAPP_PURCHASEDATE to hold a yyyyMMdd date, because the parsed Date is used without
	 * a null check.
	 */
	public void changeInAppUseDateAndLimitPurchaseDate() {
    	// 1. 사용일자가 증정이면 변경해준다.
		int inappUseDate = ((SmartParcel) mContext.getApplicationContext()).getAlarmPreferences().getInt("INAPP_USE_DATE", 0);
		
		// Rewrites the older day counts 90 and 180 to 365 and 730; other values are written back
		// as they are, using commit so the value is stored before the limit date is recomputed.
		if (inappUseDate == 90) {
			inappUseDate = 365;
		} else if (inappUseDate == 180) {
			inappUseDate = 730;
		}
		
		((SmartParcel) mContext.getApplicationContext()).getAlarmPreferences().edit().putInt("INAPP_USE_DATE", inappUseDate).commit();
		
		// 2. 구매일자가 있어야 종료일자를 구함
		String inappPurchaseDate = ((SmartParcel) mContext.getApplicationContext()).getAlarmPreferences().getString("INAPP_PURCHASEDATE", "");
		
		Date pDate = getDateStringFromDate(inappPurchaseDate);
		if (isDebug) {
        	Log.d(TAG, "change UseDate : " + inappUseDate);
        	Log.d(TAG, "change purhchaseDate : " + inappPurchaseDate);
        	Log.d(TAG, "change pDate : " + pDate.toLocaleString());
        }
		// The limit date is recomputed from the stored purchase date and the possibly changed day
		// count, for example 90 becomes 365 days after the purchase date.
		String inappLimitPurchaseDate = changeLimitPurchaseDate(pDate, inappUseDate);
		((SmartParcel) mContext.getApplicationContext()).getAlarmPreferences().edit().putString("INAPP_LIMIT_PURCHASEDATE", inappLimitPurchaseDate).commit();
    }

	// 끝나는 일자 가져오기
	public String changeLimitPurchaseDate(Date tgtDate, int AddDAte) {
        // Same day arithmetic as getLimitPurchaseDate, but taking a parsed Date, so there is no
        // parse failure path.
        SimpleDateFormat dfSource = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
        String dateText = "";
        java.util.Date date = tgtDate;
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.add(Calendar.DATE, AddDAte);
        dateText = getDateTimeFromTime(cal.getTimeInMillis());

        if (isDebug) {
        	Log.d(TAG, "인앱 아이템 사용일자 : " + dateText);
        }
        return dateText;
    }

    /**
     * Billing response codes matched by the switch in the purchase callback.
     */
    static final int BILLING_RESPONSE_RESULT_OK = 0; // success
    static final int BILLING_RESPONSE_RESULT_USER_CANCELED = 1; // user pressed back or canceled a dialog
    static final int BILLING_RESPONSE_RESULT_SERVICE_UNAVAILABLE = 2; // network connection is down
    static final int BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE = 3; // billing API version is not supported for the type requested
    static final int BILLING_RESPONSE_RESULT_ITEM_UNAVAILABLE = 4; // requested product is not available for purchase
    // invalid arguments provided to the API. This error can also indicate that the application was not correctly signed or properly set up for in-app billing in Google Play, or does not have the necessary permissions in its manifest
    static final int BILLING_RESPONSE_RESULT_DEVELOPER_ERROR = 5;
    static final int BILLING_RESPONSE_RESULT_ERROR = 6; // fatal error during the API action
    static final int BILLING_RESPONSE_RESULT_ITEM_ALREADY_OWNED = 7; // Failure to purchase since item is already owned
    static final int BILLING_RESPONSE_RESULT_ITEM_NOT_OWNED = 8; // Failure to consume since item is not owned

    /**
     * @param fragment 이 fragment 에서 결제가 호출된다.
     * @param productId     구매할 아이템 아이디
     * @param developPayload 구글인앱에서 사용자별로 구분할수 있는 레코드값
     */
    public void launchPurchaseFlow(Activity fragment, String productId, String developPayload) {
        // If no helper exists yet, one is created with the license key resource; an existing
        // helper is reused as it is.
        if (mIabHelper == null) {
            String base64EncodedPublicKey = mContext.getString(R.string.application_license_key);
            mIabHelper = new NewIabHelper(mContext, base64EncodedPublicKey);
        }
        // Request code 1001 tags this purchase flow, and the result goes to
        // mPurchaseFinishedListener.
        mIabHelper.launchPurchaseFlow(fragment, productId, 1001, mPurchaseFinishedListener, developPayload);
    }

    protected void SendConsumeResult(Purchase data, IabResult result) {
        // Builds a JSON object with the result code and, when a purchase is given, its order id,
        // SKU, original JSON and signature; a JSON error is only printed.
        JSONObject resultjson = new JSONObject();
        try {
            resultjson.put("Result", result.getResponse());
            if (data != null) {
                resultjson.put("OrderId", data.getOrderId());
                resultjson.put("Sku", data.getSku());
                resultjson.put("purchaseData", data.getOriginalJson());
                resultjson.put("signature", data.getSignature());
                if (isDebug) {
	                Log.d(TAG, "아이템 소모 결과 상세내역");
	                Log.d(TAG, "OrderId"+data.getOrderId());
	                Log.d(TAG, "Sku"+data.getSku());
	                Log.d(TAG, "purchaseData"+data.getOriginalJson());
	                Log.d(TAG, "signature"+data.getSignature());
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * * Callback for when a consumption is finished
     */
    public NewIabHelper.OnConsumeFinishedListener mConsumeFinishedListener = new NewIabHelper.OnConsumeFinishedListener() {
        // Called by the helper after each consumeAsync started by the inventory listeners, with
        // the consumed purchase and its result.
        @Override
        public void onConsumeFinished(Purchase purchase, IabResult result) {
        	if (isDebug) {
            Log.d(TAG, "아이템 소모 결과. Purchase: " + purchase + ", result: " + result);
        	}
        	SendConsumeResult(purchase, result);
            }
    };

    // ProductId 에 해당하는 가격가져오기
    public String getProductItemPrice(String productId) {
        // Before a helper exists there is no price to look up, so an empty string is returned.
        if (mIabHelper == null) return "";

        return mIabHelper.getProductItemPrice(productId);
    }

    // 선포한 프로퍼티 반환함
    public String getItemString(int ItemType) {
        // Both 90 and 365 map to ad_block_90 and both 180 and 730 to ad_block_180; any other value
        // falls back to ad_block_90.
        String returnString = "ad_block_90";
        if (ItemType == 90) {
            returnString = "ad_block_90";
        } else if (ItemType == 180) {
            returnString = "ad_block_180";
        } else if (ItemType == 365) {
            returnString = "ad_block_90";
        } else if (ItemType == 730) {
            returnString = "ad_block_180";
        }
        return returnString;
    }

    public boolean isActiveInAppItem(Date limitDate, Date curDate) {
        if (isDebug) {
        	Log.d(TAG, "limit Date : " + limitDate.toLocaleString());
        	Log.d(TAG, "cur Date : " + curDate.toLocaleString());
        }
        boolean bActive = false;
        // compareTo returns 0 for equal instants, so the item is still active at the exact limit
        // time and only becomes inactive after it.
        int compareResult = limitDate.compareTo(curDate);
        if (compareResult >= 0) {
            bActive = true;
        }

        if (isDebug) {
        	Log.d(TAG, "인앱 아이템 기간 유효성 : " + bActive);
        }
        return bActive;
    }

    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Reports true for every request code without reading the arguments.
        return true;
    }
}
