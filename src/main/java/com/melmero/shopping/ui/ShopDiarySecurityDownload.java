/*
 * Shows a security-app install screen. It fills in the join period text from ShoppingDiaryUtils
 * and sends the install button to a store listing. It also turns a phone number inside a guide
 * text into a tappable, coloured link that dials it. The toolbar becomes the action bar before any
 * text work, and the up button closes the screen.
 */
package com.melmero.shopping.ui;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.Spannable;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.melmero.shopping.R;
import com.melmero.shopping.commons.ShoppingDiaryUtils;

public class ShopDiarySecurityDownload  extends BaseWebViewActivity {

	public FrameLayout btnSecurityDownload;

	// 고객센터 클릭 이벤트
	TextView mTextGuide;
	String spannable = "";

	public Toolbar myToolbar;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.shop_security_download);

		myToolbar = findViewById(R.id.toolbar);
		setToolbar(myToolbar);
		setSupportActionBar(myToolbar);
		setMyActionBar(mActionBar = getSupportActionBar());

		// 보호가입 기간
		TextView textViewJoin = (TextView)findViewById(R.id.shop_security_join_guide);
		// The string resource is a format pattern, and the join date from ShoppingDiaryUtils fills
		// its placeholder.
		String securityGuide = String.format(getString(R.string.security_join_guide),
						ShoppingDiaryUtils.getSecurityJoinDate(getApplicationContext()));
		textViewJoin.setText(securityGuide);

		// 애플리케이션 설치 버튼 클릭
		btnSecurityDownload = (FrameLayout)findViewById(R.id.btn_security_down);
		btnSecurityDownload.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setData(Uri.parse("market://details?id=com.VeltaVio.safecon"));
				// When no app handles the market URI, the catch returns before finish(), so the
				// user stays on this screen.
				try {
					startActivity(intent);
				} catch (ActivityNotFoundException e) {
					return;
				}
				finish();
			}
		});

		mTextGuide = findViewById(R.id.security_guide_text03);
		// Setting a movement method makes the TextView keep its text as a Spannable, which the
		// cast below relies on, and it lets taps reach the ClickableSpan.
		mTextGuide.setMovementMethod(LinkMovementMethod.getInstance());
		Spannable text = (Spannable) mTextGuide.getText();

		spannable = "1500-0000";
		String str = text.toString();
		// The guide text must contain the number string. For "Call 1500-0000 now", start is 5 and
		// end is 14. A missing number gives a start of -1, which setSpan rejects.
		int start = str.indexOf(spannable);
		int end = str.indexOf(spannable) + spannable.length();

		text.setSpan(new ClickableSpan() {
			public void onClick(View widget) {
				TelephonyManager tm = (TelephonyManager) ShopDiarySecurityDownload.this.getSystemService(Context.TELEPHONY_SERVICE);

				// The dialer opens only when the SIM reports ready; any other SIM state shows a
				// dialog instead.
				if (tm.getSimState() == TelephonyManager.SIM_STATE_READY) {
					Intent intent = new Intent(Intent.ACTION_DIAL,
							Uri.parse("tel:" + spannable));
					startActivity(intent);
				} else {
					AlertDialog.Builder alt_bld = new AlertDialog.Builder(ShopDiarySecurityDownload.this);

					alt_bld.setMessage("전화 기능이 없습니다")
							.setPositiveButton("확인", null)
							.show();
				}
			}

		}, start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
		text.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.accent_color1)),
				start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The home case has no return, so after finish() the item still falls through to the
		// superclass handler.
		switch(item.getItemId()) {
			case android.R.id.home:{
				finish();
			}
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
}
