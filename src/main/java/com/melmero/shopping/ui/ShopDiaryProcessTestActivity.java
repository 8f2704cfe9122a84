/*
 * Hosts the shared web view to run either a shop login or a purchase-data gathering pass, chosen
 * by the "type" intent extra. onCreate resolves the login info, prepares and shows the web view,
 * and hands handler to setHandler. Message 2 carries an int array of new item and tracking-number
 * counts. These are shown in a toast, then the shop's gathering state is cleared and the purchase
 * list reloaded. Whenever the activity is destroyed it posts code 5004 to the manager's handler.
 */
package com.melmero.shopping.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.melmero.shopping.ShoppingDiaryManager;
import com.melmero.shopping.commons.ShoppingDiaryUtils;
import com.melmero.shopping.model.LoginInfo;
import com.melmero.shopping.model.ShoppingDiaryStatus;

import java.util.HashMap;
import java.util.Map;

import status.GatheringStatus;

public class ShopDiaryProcessTestActivity  extends BaseWebViewActivity {

    /**
     * Set to RESULT once a gathering result message has been handled.
     */
    GatheringStatus mGatheringStatus;
    /**
     * Login for the shop being processed, taken from the "login" extra or, when that is absent,
     * from the static copy in BaseWebViewActivity.
     */
    LoginInfo loginInfo;
    private String type;

    /**
     * Only what == 2 is handled; its obj must be an int array with at least two entries, new items
     * first, then new tracking numbers.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what == 2) {
                int newCount = ((int[])msg.obj)[0];
                int newTransportCount = ((int[])msg.obj)[1];
                String message = "";
                String transportMessage = "";
                // For example, counts {3, 0} give only the line with 3 products, while {0, 2} give
                // the no-new-items line followed by a second line with 2 tracking numbers.
                if(newCount > 0) {
                    message += String.format("총 %d건의 상품이 등록되었습니다.", newCount);
                } else {
                    message += "신규 등록된 상품이 없습니다.";
                }
                if(newTransportCount > 0) {
                    transportMessage +=String.format("\n총 %d건의 운송장번호가 등록되었습니다.", newTransportCount);
                }
                Toast.makeText(ShopDiaryProcessTestActivity.this, message + transportMessage, Toast.LENGTH_LONG).show();
                mGatheringStatus = GatheringStatus.RESULT;
                // Clears the gathering flag for this shop's company code after the result is
                // shown, then reloads the list.
                ShoppingDiaryManager.setGatheringState(ShopDiaryProcessTestActivity.this, loginInfo.getShopDiaryCompany().getCode(), false);
                FragmentShopDiaryList.getPurchaseList();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        loginInfo = getIntent().getParcelableExtra("login");
        // A fresh extra overwrites the static login, otherwise the last one is reused; loginInfo
        // must end up non-null or the company lookups below throw.
        if(loginInfo != null) {
            BaseWebViewActivity.loginInfo = loginInfo;
        } else {
            loginInfo = BaseWebViewActivity.loginInfo;
        }
        Map<String, ShoppingDiaryStatus> map = ShoppingDiaryManager.getInstance().getShopStatusMap();
        ShoppingDiaryStatus status = map.get(loginInfo.getShopDiaryCompany().getCode());
        makeChameleon();
        variableInitialize(loginInfo.getShopDiaryCompany());
        // Attached only after makeChameleon and variableInitialize have run with the resolved
        // company.
        setContentView(shoppingWebView.mWebView);
        type = getIntent().getStringExtra("type");
        setHandler(handler);

        // Any other type, including a missing one, only shows the web view.
        if(TextUtils.equals(type, "login")) {
            login();
        } else if (TextUtils.equals(type, "gathering")) {
            // Wi-Fi only lookups: ask before gathering over mobile data
            if(ShoppingDiaryManager.isWifiOnly()) {
                ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
                NetworkInfo mWifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                // Gathers at once on Wi-Fi; otherwise the user must confirm mobile data use, and
                // cancelling closes the activity.
                if(mWifi.isConnected()) {
                    gathering();
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setMessage("WiFi에서 조회로 설정되어있으나 사용자 요청에 따라 데이터를 사용합니다.");
                    builder.setPositiveButton("확인", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            gathering();
                        }
                    });
                    builder.setNegativeButton("취소", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                            finish();
                        }
                    });
                    builder.show();
                }
            } else {
                gathering();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Sent on every destroy, whether login, gathering or neither ran.
        ShoppingDiaryManager.getHandler().sendEmptyMessage(5004);
    }

    public void onLogin(View view) {
        // Reopens login in "choice" mode for the same company, passed as JSON, and closes this
        // screen.
        String json = ShoppingDiaryUtils.shopDiaryCompanyToJson(loginInfo.getShopDiaryCompany());
        Intent intent = new Intent(this, NewLoginActivity.class);
        intent.putExtra("type", "choice");
        intent.putExtra("shopDiaryCompany", json);
        startActivity(intent);
        finish();
    }

    public void onDone(View view) {
        finish();
    }

}
