/*
 * Shared helpers for the SDK's HTTP calls and app info. getData and sendPostData each build a new
 * AsyncHttpClient and log the URL, parameters and reply when HappyTalkManager reports debug mode.
 * They pass the parsed JSON to an OnJSONResponseCallback along with a success flag.
 * getApplicationVersion reads the version name through StateData.AppContext, which must be set
 * before the call.
 */
package com.melmero.happytalksdk;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import org.apache.http.Header;
import org.json.JSONObject;

class HappyTalkCommonFunction {
    private static final String TAG = "HappyTalkCommonFunction";

    /**
     * 앱 정보 중 버전 정보 가져옴
     */
    static String getApplicationVersion() {
        Context context = StateData.AppContext;

        String version;
        try {
            PackageInfo packageInfo;
            packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            version = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // An unknown package gives an empty string instead of null.
            version = "";
            e.printStackTrace();
        }

        return version;
    }

    static void getData(String url, RequestParams params, final HappyTalkCommonFunction.OnJSONResponseCallback callback) {
        AsyncHttpClient client = new AsyncHttpClient(false, 80, 443);
        if (HappyTalkManager.get().isDebug()) {
            Log.e(TAG, "url : " + url);
            Log.e(TAG, "params : " + params);
        }
        client.get(url, params, new JsonHttpResponseHandler() {
            public void onProgress(int bytesWritten, int totalSize) {

            }

            // A failed GET still reaches the caller, flagged false, together with the error body
            // parsed as JSON.
            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable e, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, e, errorResponse);
                if (HappyTalkManager.get().isDebug()) {
                    Log.e(TAG, "errorResponse : " + errorResponse);
                }

                callback.onJSONResponse(false, errorResponse);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);

                if (HappyTalkManager.get().isDebug()) {
                    Log.e(TAG, "response : " + response);
                }
                callback.onJSONResponse(true, response);
            }
        });
    }

    static void sendPostData(String url, RequestParams params, final HappyTalkCommonFunction.OnJSONResponseCallback callback) {
        AsyncHttpClient client = new AsyncHttpClient(false, 80, 443);

        if (HappyTalkManager.get().isDebug()) {
            Log.e(TAG, "url : " + url);
            Log.e(TAG, "params : " + params);
        }

        // Only onSuccess is overridden, so a failed POST never calls the callback, and the flag
        // passed here is always true.
        client.post(url, params, new JsonHttpResponseHandler() {
            public void onProgress(int bytesWritten, int totalSize) {

            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                if (HappyTalkManager.get().isDebug()) {
                    Log.e(TAG, "response : " + response);
                }
                callback.onJSONResponse(true, response);
            }
        });
    }

    /**
     * The flag is true with the reply on success. False comes only from getData's failure path.
     */
    public interface OnJSONResponseCallback {
        public void onJSONResponse(final boolean response, JSONObject data);
    }
}
