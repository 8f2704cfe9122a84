package com.melmero.shopping.sms;

import android.content.Context;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.melmero.commons.shopping.model.FunneledData;
import com.melmero.commons.shopping.model.ShopDiaryCompany;
import com.melmero.shopping.ShoppingDiaryManager;
import com.melmero.shopping.commons.ShoppingDiaryNotificationManager;
import com.melmero.shopping.commons.ShoppingDiaryUtils;
import com.melmero.shopping.commons.AppPreferences;
import listener.LoginResultListener;
import com.melmero.shopping.model.LoginInfo;
import com.melmero.shopping.model.PurchaseInfo;
import com.melmero.shopping.model.ShopDiaryNotiInfo;
import com.melmero.shopping.model.ShoppingDiaryStatus;
import com.melmero.shopping.resolver.ShoppingFunnelWrapper;
import com.melmero.shopping.safelogin.PartnerInfo;
import com.melmero.shopping.safelogin.SafeLoginManager;
import com.melmero.shopping.ui.ChameleonWrapper;
import com.melmero.shopping.ui.ShoppingDiaryAgent;

import java.util.Calendar;
import java.util.Map;

import org.json.JSONException;

public class SMSUtils {
  private static SMSUtils mSMSUtils;
  private ShoppingDiaryAgent mWebView;
  private Context mContext;
  Handler shoppingHandler = new Handler() {

    @Override
    public void handleMessage (Message msg) {
      super.handleMessage(msg);
      final int what = msg.what;
      switch (what) {
        case 5000:
          PurchaseInfo response = (PurchaseInfo) msg.obj;
          int responseType = msg.arg1;
          String type = "SUCCESS";
          if (responseType == 1)
            type = "SUCCESS";
          else if (responseType == 2) type = "UPDATE";

          ShoppingDiaryManager.getInstance().notifyPurchaseResult(response, type);
          break;
        case 5010:
          ShopDiaryNotiInfo notiInfo = (ShopDiaryNotiInfo) msg.obj;
          ShoppingDiaryNotificationManager.getInstance(mContext).showDiaryNotification(notiInfo);
        default:
          break;
      }

    }
  };

  public SMSUtils (Context ctx) {
    mContext = ctx;
  }

  public synchronized static SMSUtils getInstance (Context ctx) {
    if (mSMSUtils == null) {
      mSMSUtils = new SMSUtils(ctx);
    }

    return mSMSUtils;
  }

  final void goGathering (LoginInfo loginInfo) {
    boolean isAutoSleepMode = ShoppingDiaryManager.isWifiOnly();
    if (isAutoSleepMode) {
      ConnectivityManager manager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
      NetworkInfo networkInfo = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
      Calendar calendar = Calendar.getInstance();
      int hour = calendar.get(Calendar.HOUR_OF_DAY);
      if (networkInfo.isConnected() || hour == 8 || hour == 15 || hour == 19 || hour == 23) {
        Map<String, ShoppingDiaryStatus> shoppingDiaryStatusMap = ShoppingDiaryManager.getInstance().getShopStatusMap();
        ShoppingDiaryStatus status = shoppingDiaryStatusMap.get(loginInfo.getShopDiaryCompany().getCode());
        mWebView = new ChameleonWrapper(mContext, loginInfo);
        mWebView.setLoginInfo(loginInfo);
        mWebView.variableInitialize(loginInfo.getShopDiaryCompany());

        if (!ShoppingDiaryManager.getInstance().hasGatherHandler()) {
          ShoppingDiaryManager.setGatherHandler(shoppingHandler);
        }

        new GatheringAsyncTask().execute(loginInfo);
      }
    } else {
      mWebView = new ChameleonWrapper(mContext, loginInfo);
      mWebView.setLoginInfo(loginInfo);
      mWebView.variableInitialize(loginInfo.getShopDiaryCompany());

      if (!ShoppingDiaryManager.getInstance().hasGatherHandler()) {
        ShoppingDiaryManager.setGatherHandler(shoppingHandler);
      }

      new GatheringAsyncTask().execute(loginInfo);
    }
  }

  public class GatheringAsyncTask extends AsyncTask<LoginInfo, Void, Void> {
    private final ShoppingDiaryAgent mTaskWebView = mWebView;

    @Override
    protected Void doInBackground (LoginInfo... loginInfo) {
      Map<String, ShoppingDiaryStatus> shoppingDiaryStatusMap = ShoppingDiaryManager.getInstance().getShopStatusMap();
      ShoppingDiaryStatus status = null;
      if (shoppingDiaryStatusMap != null) status = shoppingDiaryStatusMap.get(loginInfo[0].getShopDiaryCompany().getCode());

      AppPreferences prefsManager = new AppPreferences(mContext);
      String cookie = null;
      if (loginInfo[0] != null && loginInfo[0].getShopDiaryCompany() != null) cookie = prefsManager.getString("CM_SHOP_DIARY_COOKIE_" + loginInfo[0].getShopDiaryCompany().getCode(), "");

      if (status != null && (status.isChameleonV2() || loginInfo[0].getSNSType().equals("sns"))) {
        if (!TextUtils.isEmpty(cookie)) {
          mTaskWebView.doLoginWithCookie(cookie);
        }
      } else {
        mTaskWebView.gathering(false);
      }

      return null;
    }

    @Override
    protected void onPostExecute (Void aVoid) {
      super.onPostExecute(aVoid);
    }
  }

  private void processShoppingDiary (Context ctx, FunneledData data) {
    final ShopDiaryCompany shopDiaryCompany = data.getShopDiaryCompany();
    final String shop = shopDiaryCompany.getCode();
    final String shopName = shopDiaryCompany.getName();
    final Enum<?> statusCode = data.getStatus();
    final boolean isAutoLogin = ShoppingDiaryManager.getAccountDBAdapter().checkAutoLogin(shop) == 1 ? true : false;
    final String status = statusCode.toString();
    final String date = ShoppingDiaryUtils.getCurrentDateTime();
    if (ShoppingDiaryManager.isDebug) System.out.println("isAutoLogin : " + isAutoLogin);
    if (!isAutoLogin) {
      ShopDiaryNotiInfo shopDiaryNotiInfo = new ShopDiaryNotiInfo(shop, shopName, "", "", date, true, status, "", "", "", "", isAutoLogin, false, false, false, false, "", "", "");
      if (ShoppingDiaryManager.getNotiDao().insertNotification(shopDiaryNotiInfo)) {
        Message msg = new Message();
        msg.what = 5010;
        msg.obj = shopDiaryNotiInfo;
        ShoppingDiaryManager.getHandler().sendMessage(msg);
      }
      return;
    }

    Cursor cursor = ShoppingDiaryManager.getAccountDBAdapter().fetchAccountsByShop(shop);
    if (cursor.getCount() <= 0) {
      cursor.close();
      return;
    }

    if (cursor.moveToNext()) {
      final String userId = cursor.getString(1);
      final String userPwd = cursor.getString(2);
      final boolean autoLogin = cursor.getInt(3) == 1 ? true : false;
      final String origin = cursor.getString(6);
      final boolean isSafe = cursor.getInt(8) == 1 ? true : false;
      if (cursor.getInt(4) == 1) {
        try {
          SafeLoginManager.getInstance(ctx).getAccount(ctx, origin, new Handler.Callback() {

            @Override
            public boolean handleMessage (Message msg) {
              int resultCode = msg.arg1;
              if (resultCode == 1) {
                PartnerInfo partnerInfos = (PartnerInfo) msg.obj;
                if (SafeLoginManager.isLogcat) Log.w("TAG", "partnerInfos " + partnerInfos);

                String userId = partnerInfos.getUserId();
                String userPwd = partnerInfos.getUserPwd();
                LoginInfo paramLoginInfo = new LoginInfo(userId, userPwd, autoLogin, shopDiaryCompany, false, isSafe);
                ShoppingDiaryManager.getInstance().login(ctx, paramLoginInfo, new LoginResultListener() {

                  @Override
                  public void onFinished (LoginInfo loginInfo) {
                    if (loginInfo == null || loginInfo.getException() != null) {
                      ShopDiaryNotiInfo shopDiaryNotiInfo = new ShopDiaryNotiInfo(shop, shopName, "", "", date, true, loginInfo == null ? status : loginInfo.getStatus(), "", "", "", "", autoLogin, false, false, false, false, "", "", "");
                      if (ShoppingDiaryManager.getNotiDao().insertNotification(shopDiaryNotiInfo)) {
                        Message newNotiMsg = new Message();
                        newNotiMsg.what = 5010;
                        newNotiMsg.obj = shopDiaryNotiInfo;
                        ShoppingDiaryManager.getHandler().sendMessage(newNotiMsg);
                      }
                    } else {
                      goGathering(loginInfo);
                    }
                  }

                });
              } else if (resultCode == 3) {
                Log.d("TAG", "SMSUtils not install SafeApplication!!");
              }
              return false;
            }
          });
        } catch (JSONException e) {
          e.printStackTrace();
        }
      } else {
        LoginInfo paramLoginInfo = new LoginInfo(userId, userPwd, autoLogin, shopDiaryCompany, false, isSafe);
        ShoppingDiaryManager.getInstance().login(ctx, paramLoginInfo, new LoginResultListener() {

          @Override
          public void onFinished (LoginInfo loginInfo) {
            if (loginInfo == null || loginInfo.getException() != null) {
              ShopDiaryNotiInfo shopDiaryNotiInfo = new ShopDiaryNotiInfo(shop, shopName, "", "", date, true, loginInfo == null ? status : loginInfo.getStatus(), "", "", "", "", autoLogin, false, false, false, false, "", "", "");
              if (ShoppingDiaryManager.getNotiDao().insertNotification(shopDiaryNotiInfo)) {
                Message msg = new Message();
                msg.what = 5010;
                msg.obj = shopDiaryNotiInfo;
                ShoppingDiaryManager.getHandler().sendMessage(msg);
              }
            } else {
              goGathering(loginInfo);
            }
          }

        });
      }
    }
    cursor.close();

  }

  private void startMessageParshing (Context ctx, FunneledData data) {
    if (data == null) return;

    if (ShoppingDiaryManager.isDebug) System.out.println(data.toString());

    if (ShoppingDiaryManager.getInstance().getShopStatusMap() != null) {
      if (ShoppingDiaryManager.getInstance().getShopStatusMap().get(data.getShopDiaryCompany().getCode()).isEnable()) {
        if (!ShoppingDiaryManager.getInstance().getShopStatusMap().get(data.getShopDiaryCompany().getCode()).isConstruct()) {
          processShoppingDiary(ctx, data);
        }
      }

    }

    if (data.getRefineMemo() != null && TextUtils.equals(data.getShopDiaryCompany().getCode(), "08") && !TextUtils.isEmpty(data.getRefineMemo().getMemo()) && !TextUtils.isEmpty(data.getOrderNumber())) {
      Message msg = new Message();
      msg.what = 8000;
      msg.obj = data;
      ShoppingDiaryManager.getHandler().sendMessage(msg);
    }
  }

  public void makeShoppingMessage (String body, String originAddress) {
    Context ctx = ShoppingDiaryManager.getContext();
    if (ctx == null) {
      ShoppingDiaryManager.getInstance().initialize(mContext);
    }
    FunneledData funneledData = null;
    if (funneledData == null) {
      String smsContent = body.replace("[Web \ubc1c\uc2e0]", "").replace("[Web\ubc1c\uc2e0]", "").replace("[web \ubc1c\uc2e0]", "").replace("[web\ubc1c\uc2e0]", "").replace("[WEB \ubc1c\uc2e0]", "").replace("[WEB\ubc1c\uc2e0]", "");
      ShoppingFunnelWrapper shoppingFunnelWrapper = ShoppingFunnelWrapper.getInstance(false);
      funneledData = shoppingFunnelWrapper.getSmsParsing(smsContent);
    }

    if (funneledData == null) {
      return;
    }

    if (funneledData.getShopDiaryCompany() == null) {
      return;
    }

    final FunneledData finalFunneledData = funneledData;
    new Handler(Looper.getMainLooper()).post(new Runnable() {

      @Override
      public void run () {
        startMessageParshing(mContext, finalFunneledData);
      }

    });
  }
}
