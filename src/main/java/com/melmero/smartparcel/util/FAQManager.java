/*
 * Keeps the FAQ text stored in the "faq_pref" SharedPreferences current. checkFAQVersion takes a
 * JSON reply holding "version" and "url" and compares that version with the stored one. When they
 * differ, getFAQData downloads the JSON at the url on a background thread and stores its "data"
 * and "version". One instance is shared through getInstance.
 */
package com.melmero.smartparcel.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import com.melmero.smartparcel.SmartParcel;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

/**
 * 서버에서 전달받은 FAQ Data 를 불러와서 FAQ 시트의 데이터와 비교후 버전이 다른다면,
 * FAQ 시트의 데이터를 서버에서 전달받은 내용으로 변경한다.
 */
public class FAQManager {
  private final static String TAG = "FAQManager";

  public static String FAQ_PREF = "faq_pref";
  public static String FAQ_DATA = "faq_data";
  public static String FAQ_VERSION = "faq_version";

  private static FAQManager manager;
  private Context ctx;

  /**
   * Double-checked locking. The instance keeps the first Context passed in, and later arguments
   * are ignored.
   */
  public static FAQManager getInstance(Context ctx) {
    if(manager == null) {
      synchronized(FAQManager.class) {
        if(manager == null) {
          manager = new FAQManager(ctx);
          return manager;
        }
      }
    }
    return manager;
  }

  private FAQManager(Context ctx) {
    this.ctx = ctx;
  }

  /**
   * Malformed JSON or missing keys are printed and ignored. With nothing stored yet, the stored
   * version is "", so a server version of "3" differs and a download starts; equal strings skip
   * it.
   */
  public void checkFAQVersion(String result) {
    try {
      JSONObject json = new JSONObject(result);
      String version = json.getString("version");
      String url = json.getString("url");
      if(!TextUtils.equals(getFAQVersion(ctx), version)) {
        getFAQData(ctx, url);
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

  public void getFAQData(final Context ctx, final String url) {
    new AsyncTask<Void, Void, String>() {
      @Override
      protected String doInBackground(Void... voids) {
        String result = "";
        try {
          // ignoreContentType makes Jsoup accept a non-HTML response such as JSON. text() then
          // returns the body text, which is parsed as JSON after the download.
          Document doc = Jsoup.connect(url)
              .ignoreContentType(true)
              .get();
          result = doc.text();
        } catch (IOException e) {
          e.printStackTrace();
        }
        // Stays empty when the download fails, which makes onPostExecute skip the update.
        return result;
      }

      @Override
      protected void onPostExecute(String result) {
        super.onPostExecute(result);
        if(SmartParcel.isDebugBuild) {
          Log.e(TAG, "FAQ result : " + result);
        }
        try {
          if(!TextUtils.isEmpty(result)) {
            JSONObject json = new JSONObject(result);
            SharedPreferences faqPref = ctx.getSharedPreferences(FAQ_PREF, Context.MODE_PRIVATE);
            SharedPreferences.Editor faqEditor = faqPref.edit();
            // Data is committed before the version. If reading "version" then throws, the old
            // version stays, and the next check downloads again.
            faqEditor.putString(FAQ_DATA, json.getString("data")).commit();
            faqEditor.putString(FAQ_VERSION, json.getString("version")).commit();
          }
        } catch (JSONException e) {
          e.printStackTrace();
        }
      }
    }.execute();
  }

  /**
   * Returns "" when nothing is stored, so the first check differs from any non-empty server
   * version.
   */
  private String getFAQVersion(Context ctx) {
    SharedPreferences pref = getPreference(ctx);
    return pref.getString(FAQ_VERSION, "");
  }

  private SharedPreferences getPreference(Context ctx) {
    return ctx.getSharedPreferences(FAQ_PREF, Context.MODE_PRIVATE);
  }
}
