/*
 * Base activity that forwards login, logout, data gathering and status queries to a
 * ShoppingDiaryAgent held in shoppingWebView. Login details come from a static LoginInfo shared by
 * every instance. onCreate captures the application context. makeChameleon then builds the agent
 * from that context and the current loginInfo, and must run before any forwarding method, since
 * each of them dereferences the agent. Action bar helpers and a screen-relative bitmap scaler sit
 * alongside.
 */
package com.melmero.shopping.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.melmero.commons.shopping.model.ShopDiaryCompany;
import com.melmero.shopping.model.LoginInfo;
import com.melmero.shopping.safelogin.SafeLoginManager;

import status.AgentStatus;
import status.GatheringStatus;
import status.LoginStatus;

public class BaseWebViewActivity extends AppCompatActivity {

	/**
	 * Static, so a value set by one screen is seen by every instance of this class.
	 */
	public static LoginInfo loginInfo;

	public ActionBar mActionBar;

	Toolbar mToolbar;

	protected ShoppingDiaryAgent shoppingWebView;

    private Context mCtx;

	public void gathering() {
        // Debug logging happens only when the SafeLoginManager flag is set.
        if(SafeLoginManager.isLogcat) {
			Log.d("TAG", "gathering()!!");
			Log.d("TAG", "loginInfo : " + loginInfo);
        }
        // Gathering starts only when login info and its company are both present; otherwise the
        // call does nothing.
        if(null != loginInfo && null != loginInfo.getShopDiaryCompany()) {
			shoppingWebView.setLoginInfo(loginInfo);
			shoppingWebView.gathering(false);
		}
	}

	public GatheringStatus getGatheringStatus() {
		return shoppingWebView.getGatheringStatus();
	}

	public LoginStatus getLoginStatus() {
		return shoppingWebView.getLoginStatus();
	}

	public AgentStatus getStatus() {
		return shoppingWebView.getStatus();
	}

	public void login() {
		shoppingWebView.setLoginInfo(loginInfo);
	}

	public void loginWithCookie(String page) {
		shoppingWebView.doLoginWithCookie(page);
	}

	public void logout() {
		// The agent receives the current shared login info before logging out.
		shoppingWebView.setLoginInfo(loginInfo);
		shoppingWebView.logout();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}


	public void release() {

	}

	protected void setAccount() {
		shoppingWebView.setLoginInfo(loginInfo);
	}

	public void setActionBarBackground(ShopDiaryCompany company) {

	}

	protected void makeChameleon() {
		// Needs mCtx, so it must run after onCreate; earlier it would pass null.
		shoppingWebView = new ChameleonWrapper(mCtx, loginInfo);
		shoppingWebView.isCycle(false);
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The application context is stored here for makeChameleon to hand to the agent.
		mCtx = getApplicationContext();
	}

	public Bitmap resizeBitmapImageFn(Bitmap bmpSource){
		int iWidth = bmpSource.getWidth();      //비트맵이미지의 넓이
		int iHeight = bmpSource.getHeight();     //비트맵이미지의 높이

		WindowManager windowManager = (WindowManager)this.getSystemService(WINDOW_SERVICE);
		Display display = windowManager.getDefaultDisplay();

		float disWidth = display.getWidth();
		float disHeight = display.getHeight();

		// scale each side against a 720x1280 reference screen
		float widthRate = disWidth != 720.0f ? disWidth / 720.0f : 1.0f;
		float heightRate = disHeight != 1280.0f ? disHeight / 1280.0f : 1.0f;

		// The sizes are scaled to 80% and truncated to int. On a 1080x1920 display both rates are
		// 1.5, so a 200x100 bitmap becomes 240x120. On 720x1280 it becomes 160x80.
		return Bitmap.createScaledBitmap(bmpSource, (int) (iWidth * widthRate * 0.8f), (int) (iHeight * heightRate * 0.8f), true);
	}

	public void setActionBar(){
        // Requires mActionBar to have been set through setMyActionBar.
        mActionBar.setDisplayHomeAsUpEnabled(true);
        mActionBar.setIcon(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
    }

    public void setMyActionBar(ActionBar actionbar) {
        mActionBar = actionbar;
        mActionBar.setDisplayUseLogoEnabled(false);
        mActionBar.setDisplayShowTitleEnabled(true);
        mActionBar.setDisplayHomeAsUpEnabled(true);
        mActionBar.setDisplayShowHomeEnabled(true);
        mActionBar.setIcon(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
    }

	public void setActivity(Activity activity){
		shoppingWebView.setActivity(activity);
	}

	public void variableInitialize(ShopDiaryCompany company){
		shoppingWebView.variableInitialize(company);
	}

	public void setHomeShopping(ShopDiaryCompany company){
    }

	public void setLoginInfo(LoginInfo loginInfo){
        // The parameter shadows the static field, so only the agent is updated and the shared
        // loginInfo stays unchanged.
        shoppingWebView.setLoginInfo(loginInfo);
	}

	public void setHandler(Handler handler){
        shoppingWebView.setHandler(handler);
	}

    public void setHomeButton(){
    	mActionBar.setDisplayShowHomeEnabled(true);
    }

    public void setToolbar(Toolbar mToolbar){
        this.mToolbar = mToolbar;
    }
}
