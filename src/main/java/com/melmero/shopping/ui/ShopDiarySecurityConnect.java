/*
 * Runs the sign-up screen for a paid secure-connection login service: the user must tick four
 * terms boxes, confirm a dialog, and then either join directly or, for one carrier code, pass an
 * SMS code check first. After a successful join, the code opens PIN setup in a separate login app;
 * that app's result decides whether preferences record the service as in use. onResume asks the
 * server for the join status on every visit and may start PIN setup right away. Shared state ties
 * these together: isAgree gates the join button, and the static isPinSettingChek flag stops PIN
 * setup from being launched twice. The static mContext and input_auth_num give static code access
 * to this screen, and mHandler drives the SMS countdown.
 */
package com.melmero.shopping.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import com.melmero.shopping.R;
import com.melmero.shopping.commons.AppPreferences;
import com.melmero.shopping.commons.ShoppingDiaryUtils;
import com.melmero.shopping.safelogin.SafeLoginManager;
import com.melmero.shopping.safelogin.util.SafeLoginUtils;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import app.binding.SingleTextBinding;

import org.json.JSONException;

public class ShopDiarySecurityConnect extends BaseWebViewActivity implements CompoundButton.OnCheckedChangeListener, View.OnClickListener{

	public CheckBox chk01;
	public CheckBox chk02;
	public CheckBox chk03;
	public CheckBox chk04;
	public FrameLayout btnSecurityJoin;
	TextView mTextGuide01, mTextGuide02, mTextGuide03;
	public CheckBox allChk;
	
	/**
	 * Becomes true only when all four terms boxes are ticked at once; onCheckedChanged recomputes
	 * it on every tick or untick.
	 */
	public boolean isAgree = false;
	String spannable = "";

	/**
	 * Static, so it outlives this instance; set to true when the PIN-setup activity is launched
	 * and read in onResume to close the screen on the way back.
	 */
	public static boolean isPinSettingChek = false;
	
	// sms 인증 관련 views
	public static Context mContext;
	public AppPreferences pref;
	public String operation;
	public LinearLayout verify_auth_num_layout;
	public LinearLayout req_auth_num_layout;
	public FrameLayout parent_sms_auth_layout;
	/**
	 * Static so that setInput_auth_num can reach the code field without an instance; onDestroy
	 * clears it together with mContext.
	 */
	public static EditText input_auth_num;
	public TextView txt_auth_timer;
	public ProgressBar auth_progressbar;


	public Toolbar myToolbar;
	/**
	 * Handler() binds to the looper of the thread that builds the activity, so ticks run on the UI
	 * thread; messages with what 0 are countdown ticks carrying the deadline Date.
	 */
	public Handler mHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);

			if(msg.what == 0){
				
				// Each tick carries the same absolute deadline, so a late tick does not make the
				// countdown drift.
				Date reSendDate = (Date)msg.obj;
				if (SafeLoginManager.isLogcat) Log.d("TAG","reSendDate : " + reSendDate);
				Date currentDate = new Date();
				// For example, with 125000 ms left, new Date(125000) formatted as mm:ss shows
				// 02:05; only minutes and seconds are shown, so the formatted value depends only
				// on the remainder within one hour.
				long diffTime = reSendDate.getTime() - currentDate.getTime();
				SimpleDateFormat dateFormat = new SimpleDateFormat("mm:ss");
				String reSendTime = String.format("%s" , dateFormat.format(new Date(diffTime)));
				if (SafeLoginManager.isLogcat) Log.d("TAG","reSendTime : " + reSendTime);

				// The loop ends once the deadline has passed or the timer view is gone; the last
				// text shown is left in place.
				if(txt_auth_timer != null && diffTime > 0){
					txt_auth_timer.setText(reSendTime);
					if(mHandler != null){
						// A new Message has what 0 by default, so the next tick comes back into
						// this branch and can be cancelled with removeMessages(0).
						Message nextMsg = new Message();
						nextMsg.obj = reSendDate;
						mHandler.sendMessageDelayed(nextMsg,1000);
					}
				}

			}
		}
	};



	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Static reference used by joinProcess and setInput_auth_num; onDestroy clears it only if
		// it still points to this instance.
		mContext = this;
		setContentView(R.layout.shop_security_connect);

		pref = new AppPreferences(this);


		// 휴대전화 번호 인증 : SMS 인증 관련 설정..

		parent_sms_auth_layout = (FrameLayout)findViewById(R.id.parent_sms_auth);
		// An empty click listener makes the overlay clickable, so taps on it are consumed and do
		// not reach the terms screen underneath.
		parent_sms_auth_layout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

			}
		});

		// The SMS overlay stays hidden until the join dialog is confirmed for the carrier that
		// needs SMS verification.
		parent_sms_auth_layout.setVisibility(View.GONE);

		verify_auth_num_layout = (LinearLayout)findViewById(R.id.verifyAuthNum);
		req_auth_num_layout = (LinearLayout)findViewById(R.id.reqAuthNum);
		input_auth_num = (EditText)findViewById(R.id.edit_auth_num);
		txt_auth_timer= (TextView)findViewById(R.id.textTimer);
		auth_progressbar = (ProgressBar)findViewById(R.id.sms_auth_progressbar);




		myToolbar = (Toolbar) findViewById(R.id.toolbar);
		setToolbar(myToolbar);
		setSupportActionBar(myToolbar);


		mActionBar = getSupportActionBar();
		setMyActionBar(mActionBar);
		
		

		mTextGuide01 = (TextView)findViewById(R.id.security_guide_text01);
		// Setting a movement method first makes the TextView hold its text as a Spannable, which
		// the cast below relies on.
		mTextGuide01.setMovementMethod(LinkMovementMethod.getInstance());
		
		mTextGuide02 = (TextView)findViewById(R.id.security_guide_text02);
		mTextGuide02.setMovementMethod(LinkMovementMethod.getInstance());
		


		Spannable spannableText01 = (Spannable) mTextGuide01.getText();
		String spText01 = spannableText01.toString();
		spannable = "아무도 접근할 수 없는";
		// The layout text must contain this phrase; otherwise indexOf returns -1 and setSpan gets
		// an invalid range.
		int accent_pos = spText01.indexOf(spannable);
		
		spannableText01.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.accent_color1)), spText01.indexOf(spannable), accent_pos + spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		
		Spannable spannableText02 = (Spannable) mTextGuide02.getText();
		String spText02 = spannableText02.toString();
		spannable = "월 1,100원";
		int accent_pos2 = spText02.indexOf(spannable);
		
		spannableText02.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.accent_color2)), spText02.indexOf(spannable), accent_pos2 + spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		

		
		chk01 = findViewById(R.id.shop_security_chk01);
		chk01.setOnCheckedChangeListener(this);
		chk02 = findViewById(R.id.shop_security_chk02);
		chk02.setOnCheckedChangeListener(this);
		chk03 = findViewById(R.id.shop_security_chk03);
		chk03.setOnCheckedChangeListener(this);
		chk04 = findViewById(R.id.shop_security_chk04);
		chk04.setOnCheckedChangeListener(this);
		
		
		findViewById(R.id.shop_security_term01).setOnClickListener(this);
		findViewById(R.id.shop_security_term02).setOnClickListener(this);
		findViewById(R.id.shop_security_term03).setOnClickListener(this);
		findViewById(R.id.shop_security_term04).setOnClickListener(this);

		// 제 3자 제공 동의 처리(SKT, KT, LGT)
		
		operation = SafeLoginUtils.getCarrier(getApplicationContext());
		// For one carrier code, the fourth terms row (third-party consent) is hidden; for the
		// others, its label is prefixed with the carrier code.
		if (TextUtils.equals("LGT", operation)) {
			findViewById(R.id.shop_security_term04).setVisibility(View.GONE);
		} else {
			findViewById(R.id.shop_security_term04).setVisibility(View.VISIBLE);
			chk04.setText(String.format("%s 개인정보 제3자 제공동의",SafeLoginUtils.getCarrier(getApplicationContext())));
		}		
		
		
		
		allChk = findViewById(R.id.shop_security_allChk);
		// Setting each child box fires onCheckedChanged on this activity, so isAgree follows the
		// all-agree box; checking it also scrolls to the bottom, where the join button is.
		allChk.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
				
				if(allChk.isChecked()){
					chk01.setChecked(true);
					chk02.setChecked(true);
					chk03.setChecked(true);
					chk04.setChecked(true);
					
					ScrollView scrollView = findViewById(R.id.scrollView);
					scrollView.fullScroll(View.FOCUS_DOWN);					
				}else{
					chk01.setChecked(false);
					chk02.setChecked(false);
					chk03.setChecked(false);
					chk04.setChecked(false);
				}
			}
		});
	
		
		btnSecurityJoin = (FrameLayout) findViewById(R.id.btn_security_join);
		btnSecurityJoin.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The confirmation dialog opens only after every terms box is ticked; otherwise an
				// alert asks the user to agree to all terms.
				if(isAgree) {
					SingleTextBinding dialogBinding = DataBindingUtil.inflate(LayoutInflater.from(ShopDiarySecurityConnect.this), R.layout.layout_security_login_dialog, null,false);
					AlertDialog dialog = new AlertDialog.Builder(ShopDiarySecurityConnect.this)
							.setView(dialogBinding.getRoot())
							.setPositiveButton("확인", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialogInterface, int i) {


									// SKT 인 경우에는 휴대전화 인증 프로세스 태움

									if (TextUtils.equals("SKT", operation)) {
										// For this carrier, the join waits for SMS verification:
										// the overlay opens on the request step, and
										// onClickVerifyAuth calls joinProcess after the code is
										// accepted.
										if(parent_sms_auth_layout != null){
											parent_sms_auth_layout.setVisibility(View.VISIBLE);
											req_auth_num_layout.setVisibility(View.VISIBLE);
										}
									}else{

										// Every other carrier code joins at once, without SMS
										// verification.
										joinProcess();
									}
								}
							}).setNegativeButton("취소",null).create();
					dialog.show();
				}else{
					showAlertDialog("모든 약관에 동의 하지 않았습니다!!!");
				}
			}
		});
		
		



		mTextGuide03 = (TextView)findViewById(R.id.security_guide_text03);
		mTextGuide03.setMovementMethod(LinkMovementMethod.getInstance());
		Spannable spannableText03 = (Spannable) mTextGuide03.getText();
		String spText03 = spannableText03.toString();
		spannable = "1500-0000";
		int accent_pos3 = spText03.indexOf(spannable);
		// The click handler reads the spannable field when tapped, not when the span is made, so
		// it dials the last value stored in that field in onCreate.
		spannableText03.setSpan(new ClickableSpan() {
			@Override public void onClick(View v) {
				TelephonyManager manager = (TelephonyManager)getSystemService(TELEPHONY_SERVICE);
				// Dialing is offered only when the SIM reports ready; otherwise an alert says the
				// device cannot place calls.
				if(manager.getSimState() == TelephonyManager.SIM_STATE_READY) {
					Intent i = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+spannable));
					startActivity(i);
				} else {
					showAlertDialog("전화 기능이 없습니다");
				}
			}
		}, spText03.indexOf(spannable), accent_pos3 + spannable.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
		spannableText03.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.accent_color1)), spText03.indexOf(spannable), accent_pos3 + spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


	}

	@Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		if (SafeLoginManager.isLogcat) Log.d("TAG","ShopDiarySecurityConnect requestCode :"+requestCode);
		if (SafeLoginManager.isLogcat) Log.d("TAG","ShopDiarySecurityConnect resultCode :"+resultCode);


		//이 시점에도 요 부분의 성공여부 값을 받아서 최종적으로 셋팅 성공건에 대해서 설정값과 재판단을 해야 확실하게 되는 부분...
		if(requestCode == 512){

			// 512 is the request code used whenever PIN setup is launched. The service is marked
			// as used, and its join date updated, only when the result is OK and the "result"
			// extra equals "success". Any non-OK result closes the screen, while an OK result with
			// another value leaves it open.
			if(resultCode == Activity.RESULT_OK){
				String success = data.getStringExtra("result");

				// 실제 SET_PIN을 성공 한 경우에만 최종확인이 되고...
				if (SafeLoginManager.isLogcat) System.out.println("전화번호 안심 로그인 SET_PIN 성공 여부 : "+ success);

				// SUCCESS가 아닌경우에는 아무것도 넘어 가지 않음.
				if(TextUtils.equals("success",success)){
					ShoppingDiaryUtils.setSecurityUsed(this , true);
					ShoppingDiaryUtils.updateSecurityJoinDate(this,true);

					finish();
				}

			}else{
				// SET_PIN이 정상적으로 처리 되지 않은 경우 종료
				finish();
			}

		}
	}

	// 모든 약관의 체크 여부 확인
	@Override
	public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
		
		// All four boxes are required, including the fourth even when its row is hidden for one
		// carrier.
		if (chk01.isChecked() && chk02.isChecked() && chk03.isChecked()&& chk04.isChecked()) {
			isAgree = true;
		}else{
			isAgree = false;
		}
	}


	@Override
	public void onClick(View view) {
		// The terms page address is built from a fixed prefix plus the lowercased carrier code,
		// then one of four page names chosen by the tapped row.
		String STRING_URL_PREFFIX = String.format("http://terms.shop.example/safelogin/%s/", SafeLoginUtils.getCarrier(getApplicationContext()).toLowerCase());

		String title = "";
		String url = "";
		
		// Only the four terms rows register this activity as their click listener; the row's
		// checkbox label becomes the web page title.
		if (view.getId() == R.id.shop_security_term01) {
			title = (String) chk01.getText();
			url = String.format("%s%s", STRING_URL_PREFFIX, "01.html");
		}else if (view.getId() == R.id.shop_security_term02) {
			title = (String) chk02.getText();
			url = String.format("%s%s", STRING_URL_PREFFIX, "02.html");
		}else if (view.getId() == R.id.shop_security_term03) {
			title = (String) chk03.getText();
			url = String.format("%s%s", STRING_URL_PREFFIX, "03.html");
		} else if (view.getId() == R.id.shop_security_term04) {
			title = (String)chk04.getText();
			url = String.format("%s%s", STRING_URL_PREFFIX, "04.html");
		}
		
		Intent intent = new Intent(this, ShoppingWebActivity.class);
		intent.putExtra("url", url);
		intent.putExtra("title",title);
		startActivity(intent);
	}
	
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home:
				finish();
				break;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onDestroy() {
		// A newer instance may already have replaced the static references, so they are cleared
		// only if this instance still owns them.
		if (mContext == this) {
			mContext = null;
			input_auth_num = null;
		}
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();

		if (SafeLoginManager.isLogcat) Log.d("TAG","서비스 가입 화면에서의 onResume!!!");
		if (SafeLoginManager.isLogcat) Log.d("TAG","onResume 에서의 isPinSetting chek : " + isPinSettingChek);
		// Returning here after PIN setup was launched closes the screen and resets the flag, so
		// the next visit runs the status check again. onActivityResult is delivered before
		// onResume, so the success path has already finished by then.
		if(isPinSettingChek){
			finish();
			isPinSettingChek = false;
			return;
		}

		try {
			// Queries the join status for the stored phone number; the callback gets the status
			// string in msg.obj.
			SafeLoginUtils.serviceCheck(this, ShoppingDiaryUtils.getPhoneNumber(this), new Handler.Callback() {
				@Override
				public boolean handleMessage(Message msg) {
					if (SafeLoginManager.isLogcat) Log.d("TAG","보안연결 서비스 가입 여부 : " + (String) msg.obj);

					// The raw status is saved before branching, so getSecurityStatus reflects the
					// latest server answer.
					ShoppingDiaryUtils.setSecurityStatus(ShopDiarySecurityConnect.this, (String) msg.obj);
					// 서비스 가입 상태 체크
					final String serviceJoinStatus = (String) msg.obj;
					if (SafeLoginManager.isLogcat) Log.d("TAG","현재 서비스 가입 상태 : "+serviceJoinStatus );

					// 서비스 가입이 아닌경우
					if (TextUtils.equals("N", serviceJoinStatus)) {
						// 서비스 사용 불가로 바꾸어 줌
						ShoppingDiaryUtils.setSecurityUsed(ShopDiarySecurityConnect.this, false);
					}else{
						if(TextUtils.equals("Y", serviceJoinStatus)){
							if (SafeLoginManager.isLogcat) Log.d("TAG","서비스 사용 가능!!!");
							ShoppingDiaryUtils.setSecurityUsed(ShopDiarySecurityConnect.this, true);
						}

						// Any status other than "N" goes on to PIN setup. Callback codes: 0
						// launches the PIN activity once, 1 closes the screen, and 3 and 4 offer
						// to install a missing app.
						SafeLoginManager.startPinSetting(ShopDiarySecurityConnect.this, new Handler.Callback() {
							@Override public boolean handleMessage(Message msg) {
								switch (msg.arg1) {
									case 0:
										if (SafeLoginManager.isLogcat) Log.d("TAG","가입화면에서 핀세팅 호출!!!");
										if (SafeLoginManager.isLogcat) Log.d("TAG", "inPinSettingCheck : " + isPinSettingChek);

										// If PIN setup was already started, the screen closes
										// instead of launching the PIN activity a second time.
										if(isPinSettingChek){
											finish();
										}else{
											Intent settingPinInt = new Intent("com.VeltaVio.safecon.SET_PIN");
											startActivityForResult(settingPinInt, 512);
											isPinSettingChek = true;
										}


										break;
									case 1:
										finish();
										break;
									case 3:

										// 전화번호 안심로그인 앱 설치 안내 팝업


										AlertDialog.Builder checkConnectServiceDialog = new AlertDialog.Builder(ShopDiarySecurityConnect.this);
										checkConnectServiceDialog.setMessage( "안심연결(유료) 서비스에 가입하셨습니다.\n("+ShoppingDiaryUtils.getSecurityJoinDate(ShopDiarySecurityConnect.this)+"가입)\n\n전화번호 안심로그인 앱을 설치하셔야 안심연결 기능을 이용하실 수 있습니다. \n지금 앱을 설치하시겠습니까?" )
												.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
													@Override
													public void onClick(DialogInterface dialogInterface, int i) {
														Intent intent = new Intent(Intent.ACTION_VIEW);
														intent.setData(Uri.parse("market://details?id=com.VeltaVio.safecon"));
														startActivity(intent);
													}
												})
												.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
													@Override
													public void onClick(DialogInterface dialogInterface, int i) {
														// Cancelling keeps the screen open only for a user
														// whose stored status is "N"; anyone else leaves the
														// screen.
														if(TextUtils.equals("N",ShoppingDiaryUtils.getSecurityStatus(ShopDiarySecurityConnect.this))){
															// 서비스 미가입 사용자
														}else{
															finish();
														}

													}
												})
												.create()
												.show();

										break;
									case 4:
										checkConnectServiceDialog = new AlertDialog.Builder(ShopDiarySecurityConnect.this);
										checkConnectServiceDialog.setMessage( "안심연결(유료) 서비스에 가입하셨습니다.\n("+ShoppingDiaryUtils.getSecurityJoinDate(ShopDiarySecurityConnect.this)+"가입)\n\n통신사 유심앱을 설치하셔야 안심연결 기능을 이용하실 수 있습니다. \n지금 앱을 설치하시겠습니까?" )
												.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
													@Override
													public void onClick(DialogInterface dialogInterface, int i) {
														Intent intent = new Intent(Intent.ACTION_VIEW);
														// msg here is this inner callback's own parameter,
														// which hides the outer one, so the store package id
														// comes from the PIN-setting callback's msg.obj.
														intent.setData(Uri.parse(String.format("market://details?id=%s", (String) msg.obj)));
														startActivity(intent);
													}
												})
												.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
													@Override
													public void onClick(DialogInterface dialogInterface, int i) {
														if(TextUtils.equals("N",ShoppingDiaryUtils.getSecurityStatus(ShopDiarySecurityConnect.this))){
															// 서비스 미가입 사용자
														}else{
															finish();
														}

													}
												})
												.create()
												.show();
										break;
								}
								return false;
							}
						});
					}
					return false;
				}
			});
		} catch (NoSuchPaddingException | InvalidKeyException | IllegalBlockSizeException | UnsupportedEncodingException
			| InvalidAlgorithmParameterException | JSONException | BadPaddingException | NoSuchAlgorithmException e) {
			// A failure while preparing the encrypted request is only printed; the screen stays as
			// it is with no message to the user.
			e.printStackTrace();
		}

		
	}


	public void onSafeConnectToon(View v){
		// 안심연결 안내(toon) 웹 화면 열기
		Intent intent = new Intent(this, ShoppingWebActivity.class);
		intent.putExtra("url", "http://terms.shop.example/safelogin/toon.html");
		startActivity(intent);
		

	}

	/**
	 * SMS 인증번호 요청 버튼 클릭 이벤트
	 * @param view
	 */
	public void onClickReqAuth(View view){

		// Cancels any countdown still running before a new code is requested, so two tick loops
		// never update the timer together.
		mHandler.removeMessages(0);
		req_auth_num_layout.setVisibility(View.GONE);
		input_auth_num.setText("");
		reqSmsNo();
	}

	/**
	 * SMS 인증번호 재요청 버튼 클릭 이벤트
	 * @param view
	 */
	public void onClickReReqAuth(View view){
		// Clears the old timer text and input, then reuses the normal request path, which cancels
		// ticks again and hides the request layout.
		mHandler.removeMessages(0);
		txt_auth_timer.setText("");
		if(input_auth_num != null){
			input_auth_num.setText("");
		}

		onClickReqAuth(view);
	}

	public void onClickCancle(View view){
		// Resets the whole SMS overlay: it hides all three layouts, stops the countdown and clears
		// the input and timer.
		if(parent_sms_auth_layout != null){
			parent_sms_auth_layout.setVisibility(View.GONE);
			req_auth_num_layout.setVisibility(View.GONE);
			verify_auth_num_layout.setVisibility(View.GONE);
			mHandler.removeMessages(0);
			input_auth_num.setText("");
			txt_auth_timer.setText("");
		}
	}

	public void onClickVerifyAuth(final View v){
		// An empty code never reaches the server; a toast asks for input instead.
		if(input_auth_num.getText().length() > 0){
			try {
				SafeLoginUtils.verifySmsNo(this,  input_auth_num.getText().toString() , new Handler.Callback() {
					@Override
					public boolean handleMessage(Message msg) {
						if (SafeLoginManager.isLogcat) System.out.println("verifySmsNo result message : " + (String) msg.obj);
						// arg1 1 means the code was accepted; the join runs and the overlay is
						// reset. Other values carry an error text in msg.obj.
						if(msg.arg1 == 1){ 
							//서버에서 전화번호 안심로그인 가입처리....
							joinProcess();				
							onClickCancle(v);					
						}else{
							String resultTxt = (String) msg.obj;
							if (TextUtils.isEmpty(resultTxt)) {
								resultTxt = "오류가 발생하였습니다\n잠시 후 다시 이용 부탁드립니다.";
							} else if (resultTxt.contains("|")) {
								// A text containing a pipe keeps only its second part and breaks
								// the line after each sentence, so "E1|Wrong code. Retry" becomes
								// "Wrong code.\nRetry".
								resultTxt = resultTxt.split("\\|")[1].replace(". ", ".\n");
							}

							if (SafeLoginManager.isLogcat) Log.d("TAG","SMS 인증번호 검증 결과 TEXT :"+resultTxt);
							
							// arg1 2 shows a brief toast; any other failure code shows a dialog
							// that must be dismissed.
							if(msg.arg1 == 2){
								Toast.makeText(ShopDiarySecurityConnect.this,resultTxt,Toast.LENGTH_SHORT).show();
							}else{
								showAlertDialog(resultTxt);
							}
						}

						return false;
					}
				});
			} catch (NoSuchPaddingException | InvalidKeyException | IllegalBlockSizeException | UnsupportedEncodingException
					| InvalidAlgorithmParameterException | JSONException | BadPaddingException | NoSuchAlgorithmException e) {
				e.printStackTrace();
			}
		}else{
			Toast.makeText(ShopDiarySecurityConnect.this,"인증번호를 입력해 주세요.",Toast.LENGTH_SHORT).show();
		}
	}

	private void joinProcess(){
		try {
			// Uses the static mContext rather than this, so it depends on onCreate having set it
			// and on onDestroy not having cleared it yet.
			final ProgressDialog dialog = android.app.ProgressDialog.show(mContext, "", "안심연결서비스에 가입중입니다",false);
			SafeLoginUtils.serviceJoin(mContext.getApplicationContext(), ShoppingDiaryUtils.getPhoneNumber(mContext.getApplicationContext()),true ,new Handler.Callback() {
				@Override
				public boolean handleMessage(Message msg) {
					// The progress dialog is closed before either outcome shows its own dialog.
					if(dialog.isShowing()){
						dialog.dismiss();
					}

					if(msg.arg1 == 1) {
						if (SafeLoginManager.isLogcat) Log.d("TAG", "전화번호 안심로그인 서비스 가입 아날리틱스 보고 !!!");
						ShoppingDiaryUtils.trackScreen("광고", "안심연결", "가입완료", 1);

						AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
						builder.setMessage("안심연결서비스 가입이 정상처리 되었습니다.")
								.setPositiveButton("확인", new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog, int id) {
									}
								}).setOnDismissListener(new DialogInterface.OnDismissListener() {
							// Runs after the success dialog closes, however it is dismissed. If
							// the login app is missing, the download screen opens; otherwise the
							// app is checked and PIN setup may start. Either way, today's date is
							// then saved as the join date.
							@Override
							public void onDismiss(DialogInterface dialog) {


								//전화번호 안심로그인 패키지체크
								if (!ShoppingDiaryUtils.isPackageInstalled(mContext, "com.VeltaVio.safecon")) {
									Intent intent = new Intent(mContext, ShopDiarySecurityDownload.class);
									mContext.startActivity(intent);
								}else{


									// arg1 0 from the app check starts PIN setup; arg1 4 offers
									// the store page for the package id in msg.obj. Other codes do
									// nothing here.
									SafeLoginManager.getInstance(mContext).chkApplication(mContext, new Handler.Callback() {
										@Override
										public boolean handleMessage(Message msg) {

											if(msg.arg1 == 0){
												// Same one-launch rule as in onResume: if PIN setup
												// was already started, the activity is closed
												// instead.
												if(isPinSettingChek){
													((Activity)mContext).finish();
												}else {
													if (SafeLoginManager.isLogcat) Log.d("TAG","가입 이후 핀세팅 호출!!");
													Intent settingPinInt = new Intent("com.VeltaVio.safecon.SET_PIN");
													((Activity)mContext).startActivityForResult(settingPinInt, 512);
													isPinSettingChek = true;
													if (SafeLoginManager.isLogcat) Log.d("TAG","가입 이후 핀세팅 체크 : " + isPinSettingChek);
												}
											}
											//미설치상태
											else if(msg.arg1 == 4){
												AlertDialog.Builder checkConnectServiceDialog = new AlertDialog.Builder(mContext);
												checkConnectServiceDialog.setMessage( "안심연결(유료) 서비스에 가입하셨습니다.\n("+ShoppingDiaryUtils.getSecurityJoinDate(mContext)+"가입)\n\n통신사 유심 앱을 설치하셔야 안심연결 기능을 이용하실 수 있습니다. \n지금 앱을 설치하시겠습니까?" )
														.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
															@Override
															public void onClick(DialogInterface dialogInterface, int i) {
																// The store listing is opened with request code 700;
																// onActivityResult acts only on 512, so this result
																// is not handled further.
																Intent intent = new Intent(Intent.ACTION_VIEW);
																intent.setData(Uri.parse(String.format("market://details?id=%s", (String) msg.obj)));
																((Activity)mContext).startActivityForResult(intent, 700);
															}
														})
														.setNegativeButton(android.R.string.cancel, null)
														.create()
														.show();
											}
											return false;
										}
									});

								}
								if (SafeLoginManager.isLogcat) Log.d("TAG", "가입일자 저장 !!!");

								// 가입일자를 오늘 날짜로 저장
								SimpleDateFormat srvdf = new SimpleDateFormat("yyyy-MM-dd");
								// The join date is today's date as returned by getTodayDate,
								// parsed as yyyy-MM-dd; a parse failure only logs, and no date is
								// saved.
								try {
									Date serverDate = srvdf.parse(ShoppingDiaryUtils.getTodayDate());
									ShoppingDiaryUtils.saveSecurityJoinDate(mContext.getApplicationContext(),serverDate);
								} catch (ParseException e) {
									if (SafeLoginManager.isLogcat) Log.d("TAG", "가입일자 저장 실패!!!");
								}
							}
						}).show();
					}else {
						// A failed join shows its server message, formatted like the SMS errors:
						// empty becomes a generic text, and a piped text keeps its second part.
						String smsConfirmMsgText = (String) msg.obj;
						if (TextUtils.isEmpty(smsConfirmMsgText)) {
							smsConfirmMsgText = "오류가 발생하였습니다\n잠시 후 다시 이용 부탁드립니다.";
						} else if(smsConfirmMsgText.contains("|")){
							smsConfirmMsgText= smsConfirmMsgText.split("\\|")[1].replace(". " , ".\n");
						}
						// 에러 메세지 표시
						showAlertDialog(smsConfirmMsgText);
					}
					return false;
				}
			});
		} catch (NoSuchPaddingException e) {
			e.printStackTrace();
		} catch (InvalidKeyException e) {
			e.printStackTrace();
		} catch (IllegalBlockSizeException e) {
			e.printStackTrace();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (InvalidAlgorithmParameterException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (BadPaddingException e) {
			e.printStackTrace();
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
	}

	public void reqSmsNo() {
		// The spinner stays visible until the server reply arrives; the callback hides it only if
		// it is still shown.
		if(auth_progressbar != null){
			auth_progressbar.setVisibility(View.VISIBLE);
		}
		try {
			SafeLoginUtils.reqSmsNo(this, new Handler.Callback() {

				@Override
				public boolean handleMessage(Message msg) {
					if (SafeLoginManager.isLogcat) System.out.println("reqSmsNo result : message : "+ (String) msg.obj);

					if(auth_progressbar != null && auth_progressbar.isShown()){
						auth_progressbar.setVisibility(View.GONE);
					}

					// Only arg1 1 moves on to the code-entry step.
					if(msg.arg1 == 1){
						showVerifyAuthNum();
					}else{
						// On a failed request the error text is formatted but only logged, and the
						// overlay stays on its current step.
						String smsConfirmMsgText = (String) msg.obj;
						if (TextUtils.isEmpty(smsConfirmMsgText)) {
							smsConfirmMsgText = "오류가 발생하였습니다\n잠시 후 다시 이용 부탁드립니다.";
						} else if(smsConfirmMsgText.contains("|")){
							smsConfirmMsgText= smsConfirmMsgText.split("\\|")[1].replace(". " , ".\n");
						}

						if (SafeLoginManager.isLogcat) Log.d("TAG","SMS 인증번호 요청 결과 TEXT :"+smsConfirmMsgText);


					}

					return false;
				}
			});
		} catch (NoSuchPaddingException e) {
			e.printStackTrace();
		} catch (InvalidKeyException e) {
			e.printStackTrace();
		} catch (IllegalBlockSizeException e) {
			e.printStackTrace();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (InvalidAlgorithmParameterException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (BadPaddingException e) {
			e.printStackTrace();
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
	}




	public void showAlertDialog(String message){
		AlertDialog.Builder alerDialog = new AlertDialog.Builder(this);

		alerDialog.setMessage(message)
				.setPositiveButton("확인", null).show();
	}


	public void showVerifyAuthNum(){
		if(req_auth_num_layout != null){
			req_auth_num_layout.setVisibility(View.GONE);
		}
		verify_auth_num_layout.setVisibility(View.VISIBLE);

		//요부분 인증번호 제약 시간 3분 180000

		Date reSendDate = new Date();
		// The deadline is 180000 ms (three minutes) from now, so the first tick shows 03:00.
		reSendDate.setTime(reSendDate.getTime() + 180000);
		Message timerMsg = new Message();
		timerMsg.what =0;
		timerMsg.obj = reSendDate;
		// The first tick is sent without delay; each later tick reschedules itself one second
		// apart.
		mHandler.sendMessage(timerMsg);
	}

	/**
	 * Posts to the UI thread of the current mContext, so it needs a live instance; after onDestroy
	 * both mContext and input_auth_num are null.
	 */
	public static void setInput_auth_num(final String value){
		((Activity)mContext).runOnUiThread(new Runnable() {
			@Override
			public void run() {
				input_auth_num.setText(value);
			}
		});
	}
}
