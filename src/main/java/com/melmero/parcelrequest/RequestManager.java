/*
 * Holds shared state for the parcel-request code. A lazily created singleton owns a preference
 * store and two database adapters, which init opens. Caller-supplied settings are kept in static
 * fields that can be read without the instance: handler, phone number, user id, analytics key,
 * promo link and the two carrier flags. init should run before the getters. Each getter rebuilds
 * its object if it is still null, and the database getters do so only once a context is set.
 * getTracker is a separate static helper for Google Analytics.
 */
package com.melmero.parcelrequest;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.melmero.log.SLog;
import com.melmero.parcelrequest.commons.RequestPreference;
import com.melmero.parcelrequest.dao.FAddressDBAdapter;
import com.melmero.parcelrequest.dao.RequestFavoriteDBAdapter;

public class RequestManager {

    public static String TAG = "RequestManager";

    private static RequestManager mRequestManager;
    private RequestFavoriteDBAdapter requestFavoriteDBAdapter;
    private FAddressDBAdapter fAddressDBAdapter;
    private RequestPreference pref;

    private Context mCtx;

    private String mCupostNotice;
    private String mHanjinNotice;

    public static Handler mHandler;

    public static String mPhoneNumber;
    public static String mUserId;
    public static String analyticsRequestUA = "";

    public static String REQUEST_CU_PROMO_URL = "";
    public static boolean isHanjin = false;
    public static boolean isCUpost = false;
    public static boolean isDebug = false;

    /**
     * Synchronized on the class, so concurrent first calls cannot each see null and build two
     * instances. The instance holds nothing useful until init is called.
     */
    synchronized public static RequestManager getInstance(){
        if(mRequestManager == null){
            mRequestManager = new RequestManager();
        }
        return mRequestManager;
    }

    // google analytics
    synchronized public static Tracker getTracker(Context context, String trackingId) {
        // Builds a new Tracker on every call instead of caching one, and sets the local dispatch
        // period to 30 seconds each time. A caller that wants one tracker should keep the returned
        // object.
        GoogleAnalytics analytics = GoogleAnalytics.getInstance(context);
        analytics.setLocalDispatchPeriod(30);
        Tracker tracker = analytics.newTracker(trackingId);
        // Advertising id collection is enabled only on a non-null tracker. A null tracker is still
        // returned to the caller.
        if(tracker != null) {
            tracker.enableAdvertisingIdCollection(true);
        }
        return tracker;
    }

    /**
     * Stores ctx so the getters can rebuild objects later, and opens both adapters right away.
     * Fields such as mHandler, mPhoneNumber and analyticsRequestUA are static even though they are
     * written through this, so every caller shares the values passed here.
     */
    public void init(Context ctx, Handler handler, String phoneNumber, String userId, String analyticsKey, String cu_promo_link, boolean isHanjin, boolean isCUpost) {
        this.mCtx = ctx;
        this.pref = new RequestPreference(ctx);
        this.mHandler = handler;
        this.requestFavoriteDBAdapter = new RequestFavoriteDBAdapter(mCtx);
        this.requestFavoriteDBAdapter.open();
        this.fAddressDBAdapter = new FAddressDBAdapter(mCtx);
        this.fAddressDBAdapter.open();
        this.mPhoneNumber = phoneNumber;
        mUserId = userId;
        this.analyticsRequestUA = analyticsKey;

        // TextUtils.equals treats two nulls as equal. When the saved link differs from the new
        // one, the new link is saved and the request_cupost_event flag is reset to false. Example:
        // saved "A", new "B" saves "B" and sets the flag to false; saved "B", new "B" writes
        // nothing, so the flag keeps its value.
        if( !TextUtils.equals(pref.getValue("request_cupost_event_url", ""), cu_promo_link ) ) {
            pref.put("request_cupost_event_url", cu_promo_link);
            pref.put("request_cupost_event", false);
        }

        REQUEST_CU_PROMO_URL = cu_promo_link;

        // The parameters shadow the static flags of the same name, so "this." is required. Without
        // it each parameter would be assigned to itself and the static flags would stay false.
        this.isHanjin = isHanjin;
        this.isCUpost = isCUpost;

        SLog.d( "isHanjin : " + this.isHanjin);
        SLog.d( "isCuPost : " + this.isCUpost);
        SLog.d( "cupost Promotion img URL : " + cu_promo_link );
    }

    /**
     * Unlike the database getters, this does not check mCtx. Before init, it builds the store from
     * a null context.
     */
    public RequestPreference getPref() {
        if(pref == null) {
            pref = new RequestPreference(mCtx);
        }
        return pref;
    }

    /**
     * Returns null when neither init nor the setter has run, because there is no context to build
     * from. A rebuilt adapter is opened before it is returned.
     */
    public RequestFavoriteDBAdapter getFavoriteDBAdapter() {
        if(requestFavoriteDBAdapter == null && mCtx != null) {
            requestFavoriteDBAdapter = new RequestFavoriteDBAdapter(mCtx);
            requestFavoriteDBAdapter.open();
        }
        return requestFavoriteDBAdapter;
    }
    /**
     * Swaps the reference without opening or closing either adapter. The caller is responsible for
     * the open state of the adapter it passes. Passing null lets the next getter rebuild one from
     * mCtx.
     */
    public void setFavoriteDBAdapter(RequestFavoriteDBAdapter favoriteDBAdapter) {
        this.requestFavoriteDBAdapter = favoriteDBAdapter;
    }

    /**
     * Follows the same rules as getFavoriteDBAdapter: it returns null without a context and opens
     * an adapter only when it builds one itself.
     */
    public FAddressDBAdapter getfAddressDBAdapter() {
        if(fAddressDBAdapter == null && mCtx != null) {
            fAddressDBAdapter = new FAddressDBAdapter(mCtx);
            fAddressDBAdapter.open();
        }
        return fAddressDBAdapter;
    }

    public void setfAddressDBAdapter(FAddressDBAdapter fAddressDBAdapter) {
        this.fAddressDBAdapter = fAddressDBAdapter;
    }

    /**
     * The notices are per-instance, are not set by init, and stay null until these setters run.
     */
    public void setHanjinNotice(String hanjinNotice){this.mHanjinNotice=hanjinNotice;}
    public void setCuPostNotice(String cupostNotice){this.mCupostNotice=cupostNotice;}

    public String getHanjinNotice(){return mHanjinNotice;}
    public String getCupostNotice(){return mCupostNotice;}
}
