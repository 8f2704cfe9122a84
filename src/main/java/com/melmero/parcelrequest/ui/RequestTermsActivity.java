/*
 * Shows the parcel-service terms in a WebView and returns the user's consent to the caller.
 * Ticking the checkbox opens a confirmation dialog. Its OK button calls onAgree, which sets
 * "termsAgree" on the launching intent and finishes with RESULT_OK, while Cancel unticks the box.
 * Back and the home button finish without setting a result.
 */
package com.melmero.parcelrequest.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.melmero.commonlibrary.WebLinksConfig;
import com.melmero.parcelrequest.R;

public class RequestTermsActivity extends RequestBaseActivity implements CompoundButton.OnCheckedChangeListener {
	public CheckBox chk_Terms;
	public WebView webView_Terms;
	/**
	 * Id passed to showDialog and handled in onCreateDialog.
	 */
	final int DIALOG_AGREE = 1024;
	public Context ctx;

	public void onAgree(){
		Intent intentInputUserInfo = getIntent();
		// The launching intent is reused, so its existing extras go back with the result.
		intentInputUserInfo.putExtra("termsAgree", true);
		setResult(Activity.RESULT_OK, intentInputUserInfo);
		finish();
	}

	@Override
	public void onBackPressed() {
		// onRefuse calls finish and super then handles back as usual; no result is set, so the
		// caller gets RESULT_CANCELED.
		onRefuse();
		super.onBackPressed();
	}

	public void onRefuse(){
		finish();
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Only ticking opens the dialog; the Cancel button's setChecked(false) comes back here
		// unticked and does nothing.
		if(chk_Terms.isChecked()){
			showDialog(DIALOG_AGREE);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		ctx = this;
		setContentView(R.layout.request_terms_activity);
		mToolbar = (Toolbar) findViewById(R.id.toolbar);
		setToolbar(mToolbar);
		chk_Terms = (CheckBox) findViewById(R.id.chk_terms);
		chk_Terms.setOnCheckedChangeListener(this);

		webView_Terms = (WebView) findViewById(R.id.webview_request_terms);
		webView_Terms.setWebViewClient(new WebViewClient(){
			@Override
			public void onReceivedError(WebView webView, int errorCode,
					String description, String failingUrl) {
				super.onReceivedError(webView, errorCode, description, failingUrl);
				// Any load error replaces the page with an error page bundled in the app's assets.
				webView_Terms.loadUrl("file:///android_asset/errorPage.html");
			}
		});
		webView_Terms.loadUrl(WebLinksConfig.Companion.getInstance().getParcelRequestHanJinTermOfUseUrl());
		webView_Terms.setOnTouchListener(webViewTouchListener);
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		switch(id){
		case DIALOG_AGREE:{
			return new AlertDialog.Builder(ctx)
			.setTitle(getString(R.string.request_terms_title))
			.setMessage(getString(R.string.request_terms_agree_message))
			.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					onAgree();
				}
			})
			.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					chk_Terms.setChecked(false);
				}
			}).create();
		}
		}
		return super.onCreateDialog(id);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if(item.getItemId() == android.R.id.home){
			onRefuse();
		}
		return super.onOptionsItemSelected(item);
	}

	public View.OnTouchListener webViewTouchListener = new View.OnTouchListener() {

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			((WebView) v).requestDisallowInterceptTouchEvent(true);
			// Asks parent views not to intercept touches so the terms page can scroll inside a
			// scrolling layout; returning false lets the WebView handle the event itself.
			return false;
		}
	};
}
