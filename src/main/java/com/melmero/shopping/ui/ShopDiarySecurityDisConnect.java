/*
 * Screen for ending the secure-connection service: it shows guide text with highlighted phrases, a
 * tappable number that opens the dialer, and the user's phone number with join date, then runs the
 * cancellation when the user confirms a button press. Cancellation asks SafeLoginManager for the
 * account state and branches on the result code in msg.arg1. Each handled code (1, 3, 4, 5) ends
 * in a SafeLoginUtils.serviceJoin call with false, and codes 3 and 4 first need a second
 * confirmation. Results arrive through nested Handler.Callback objects, which share the progress
 * dialog created in cancelProcess. On success the stored security flags are cleared once the
 * result dialog is dismissed, just before the activity finishes.
 */
package com.melmero.shopping.ui;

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
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.melmero.shopping.R;
import com.melmero.shopping.ShoppingDiaryManager;
import com.melmero.shopping.commons.ShoppingDiaryUtils;
import com.melmero.shopping.safelogin.SafeLoginManager;
import com.melmero.shopping.safelogin.util.SafeLoginUtils;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.json.JSONException;

/**
 * 안심연결 해지
 */
public class ShopDiarySecurityDisConnect extends BaseWebViewActivity {

	/**
	 * View references are filled in onCreate after setContentView and stay null before that.
	 */
	public FrameLayout btnSecurityDisconnect;
	public TextView joinInfo;
    public TextView mTextGuide01, mTextGuide02, mTextGuide03;
    public Toolbar myToolbar;
    /**
     * Holds the phrase most recently highlighted in onCreate; the dial click handler reads this
     * field when tapped, so it dials whatever the field holds at that moment.
     */
    String spannable = "";

    /**
     * Builds the screen in order: layout, toolbar, guide texts with colored or clickable spans,
     * the join-info line, then the cancel button. Each span step finds a fixed phrase inside the
     * layout text with indexOf, so the layout strings must contain those phrases exactly.
     */
    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.shop_security_disconnect);


        // The toolbar is given to both the base class and the support action bar, and the
        // ActionBar that results is then stored through setMyActionBar.
        myToolbar = findViewById(R.id.toolbar);
        setToolbar(myToolbar);
        setSupportActionBar(myToolbar);
        mActionBar = getSupportActionBar();
        setMyActionBar(mActionBar);


		mTextGuide01 = (TextView) findViewById(R.id.security_guide_text01);
		// Setting a movement method makes TextView keep its text as a Spannable, which is what
		// lets the casts of getText() below succeed, so these calls must stay ahead of those
		// casts.
		mTextGuide01.setMovementMethod(LinkMovementMethod.getInstance());
		mTextGuide02 = (TextView) findViewById(R.id.security_guide_text02);
		mTextGuide02.setMovementMethod(LinkMovementMethod.getInstance());

		Spannable span1;
		int spanBegin;
		int spanEnd;
		span1 = (Spannable) mTextGuide01.getText();
		String text = span1.toString();
		spannable = "아무도 접근할 수 없는";
		// The span runs from the phrase start to the start plus its length, 12 characters here: if
		// the phrase began at index 5 the color would cover 5 to 17. The end comes from a second
		// indexOf on the same string, so both values refer to the first occurrence.
		spanBegin = text.indexOf("아무도 접근할 수 없는");
		spanEnd = text.indexOf(spannable) + spannable.length();
		span1.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.accent_color1)), spanBegin, spanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		span1 = (Spannable) mTextGuide02.getText();
		text = span1.toString();
		spannable = "월 1,100원";
		// Same pattern: the 8-character phrase found at, say, index 20 is colored from 20 to 28
		// with the second accent color.
		spanBegin = text.indexOf("월 1,100원");
		spanEnd = text.indexOf(spannable) + spannable.length();
		span1.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.accent_color2)), spanBegin, spanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		joinInfo = (TextView) findViewById(R.id.connect_info);
		// The phone number is joined into the format string, then %s is replaced by the stored
		// join date, giving three lines: the number, the in-use notice, and the join date in
		// parentheses.
		String joinDate = ShoppingDiaryUtils.getSecurityJoinDate(getApplicationContext());
		String joinInfoText = ShoppingDiaryUtils.getPhoneNumber(ShopDiarySecurityDisConnect.this)+"\n안심연결 사용중입니다.\n(%s 가입)";
		joinInfoText = String.format(joinInfoText, joinDate);
		joinInfo.setText(joinInfoText);


		mTextGuide03 = (TextView) findViewById(R.id.security_guide_text03);
		mTextGuide03.setMovementMethod(LinkMovementMethod.getInstance());
		span1 = (Spannable) mTextGuide03.getText();
		text = span1.toString();
		// Last assignment to the shared spannable field in onCreate; the click handler below reads
		// the field only when tapped, so it dials this text as long as nothing reassigns the field
		// afterward.
		spannable = "0000-0000";
		spanBegin = text.indexOf("0000-0000");
		spanEnd = text.indexOf(spannable) + spannable.length();
		// Tapping the number opens the dialer prefilled with tel: plus the text, but only when the
		// SIM reports SIM_STATE_READY; any other SIM state shows a notice dialog instead.
		ClickableSpan clickableSpan = new ClickableSpan() {
			@Override
			public void onClick(View widget) {
				TelephonyManager manager = (TelephonyManager) ShopDiarySecurityDisConnect.this.getSystemService(Context.TELEPHONY_SERVICE);
				if (manager.getSimState() == TelephonyManager.SIM_STATE_READY) {
					Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + spannable));
					startActivity(intent);
				} else {
					showAlertDialog("전화 기능이 없습니다");
				}
			}
		};
		// Both spans cover the same range. The clickable span is inclusive at both ends while the
		// color span is exclusive, which only matters for text inserted at the edges.
		span1.setSpan(clickableSpan, spanBegin, spanEnd, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
		span1.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.accent_color1)), spanBegin, spanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		btnSecurityDisconnect = (FrameLayout) findViewById(R.id.btn_security_disconnect);
		// A confirmation dialog guards cancellation: only the positive button starts
		// cancelProcess, and the negative button just closes the dialog.
		btnSecurityDisconnect.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				new AlertDialog.Builder(ShopDiarySecurityDisConnect.this).setMessage("안심연결 서비스를 해지하시겠습니까?").setPositiveButton("확인", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						cancelProcess();
					}
				}).setNegativeButton("취소", null).show();
			}
		});

	}

    /**
     * Home (up) finishes the activity but still passes the item to super, so the base class sees
     * every item.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Opens ShoppingWebActivity with a fixed page address in the url extra; the View argument is
     * not used.
     */
    public void onSafeConnectToon(View view)
    {
        Intent intent = new Intent(this, ShoppingWebActivity.class);
        intent.putExtra("url", "http://service.example/safelogin/toon.html");
        startActivity(intent);
    }

	/**
	 * Shows a progress dialog, then asks SafeLoginManager for the account list and continues in
	 * its callback, where msg.arg1 picks the branch. Codes 1 and 5 go straight to the cancel
	 * request, while 3 and 4 first ask the user to confirm; any other code matches no case. The
	 * dialog is final so the nested callbacks can close it.
	 */
	private void cancelProcess() {
		try {
			final ProgressDialog dialog = ProgressDialog.show(ShopDiarySecurityDisConnect.this, "", "안심연결서비스 해지 처리중입니다", false);
			SafeLoginManager.getInstance(getApplicationContext()).getAccount(new Handler.Callback() {
				@Override
				public boolean handleMessage(Message msg) {
					// Log output is produced only while SafeLoginManager.isLogcat is set.
					if (SafeLoginManager.isLogcat) {
						Log.e("log", "msg.arg1 : " + msg.arg1);
						Log.e("log", "msg.arg1 : " + msg.arg1);
					}
                    switch (msg.arg1) {

                        // The account list arrives in msg.obj as a raw ArrayList and is synced to
                        // the local account store first; the cancel request starts only after
                        // syncPartners calls back.
                        case 1:
                            // 계정 목록을 받은 경우
                            ArrayList usimAccount = (ArrayList) msg.obj;
                            if (SafeLoginManager.isLogcat) {
                                Log.e("log", usimAccount.toString());
                            }
                            ShoppingDiaryManager.getAccountDBAdapter().syncPartners(usimAccount, new Handler.Callback() {
                                @Override
                                public boolean handleMessage(Message msg) {
                                    try {
                                        // serviceJoin gets the phone number and false, and reports
                                        // through another callback where arg1 of 1 means success;
                                        // any checked crypto or JSON exception it throws is only
                                        // printed.
                                        SafeLoginUtils.serviceJoin(getApplicationContext(), ShoppingDiaryUtils.getPhoneNumber(getApplicationContext()), false, new Handler.Callback() {
                                            @Override
                                            public boolean handleMessage(Message msg) {
                                                // The progress dialog is closed on every result,
                                                // success or failure, before the next dialog
                                                // appears; the isShowing check avoids dismissing it
                                                // twice.
                                                if (dialog.isShowing()) {
                                                    dialog.dismiss();
													}

                                                if (msg.arg1 == 1) { // 성공
                                                    if (SafeLoginManager.isLogcat)
                                                        Log.d("TAG", "전화번호 안심로그인 서비스 해지 아날리틱스 보고!!!");
                                                    // The analytics event is sent before the success
                                                    // dialog appears, however the user then closes it.
                                                    ShoppingDiaryUtils.trackScreen("광고", "안심연결", "해지완료", 1);
                                                    // Flags are cleared only after the user dismisses
                                                    // the success dialog, in this order and before
                                                    // finish. Unlike the branches for codes 3, 4 and 5,
                                                    // this path does not call resetAccount.
                                                    new AlertDialog.Builder(ShopDiarySecurityDisConnect.this).setMessage("안심연결서비스 해지가 정상처리 되었습니다.").setPositiveButton("확인", null).setOnDismissListener(new DialogInterface.OnDismissListener() {
                                                        @Override
                                                        public void onDismiss(DialogInterface dialog) {
                                                            ShoppingDiaryUtils.setSecurityUsed(ShopDiarySecurityDisConnect.this, false);

                                                            ShoppingDiaryUtils.setSecurityStatus(ShopDiarySecurityDisConnect.this, "N");

                                                            finish();
                                                        }
                                                    }).show();
                                                } else {
                                                    // Failure text comes from msg.obj. Null or empty
                                                    // falls back to a generic message. Text containing a
                                                    // pipe keeps only the piece after the first pipe,
                                                    // with each '. ' turned into a period and a line
                                                    // break, so 'E1|Try again. Later.' is shown as 'Try
                                                    // again.' and 'Later.' on two lines.
                                                    String message = (String) msg.obj;
                                                    if (TextUtils.isEmpty(message)) {
                                                        message = "오류가 발생하였습니다\n잠시 후 다시 이용 부탁드립니다.";
                                                    }else{
                                                        if(message.contains("|"))
                                                            message = message.split("\\|")[1].replace(". ","." +"\n");
                                                    }
                                                    showAlertDialog(message);
                                                }
                                                // Returning false tells the Handler the message is
                                                // not fully handled, so the Handler's own
                                                // handleMessage may also run.
                                                return false;
                                            }
                                        });
										} catch (NoSuchPaddingException | InvalidKeyException | IllegalBlockSizeException | UnsupportedEncodingException | InvalidAlgorithmParameterException | JSONException |
                                             BadPaddingException | NoSuchAlgorithmException e) {
                                        e.printStackTrace();
                                    }


                                    return false;
                                }
                            });
                            break;
                        // The secure-login app is missing. The user is warned that cancelling
                        // resets the account and must confirm before the cancel request is sent.
                        case 3:
                            // 안심로그인 앱 미설치
                            if (SafeLoginManager.isLogcat)
                                Log.d("TAG", "보안연결 해지 not install SafeApplication!!");
                            new AlertDialog.Builder(ShopDiarySecurityDisConnect.this).setMessage("전화번호 안심로그인 앱이 설치 되지 않았습니다.\n\n서비스 가입 해지 하시면 계정이 초기화 됩니다. \n지금 서비스 가입 해지를 진행 하시겠습니까?").setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int which) {
									try {
                                        SafeLoginUtils.serviceJoin(getApplicationContext(), ShoppingDiaryUtils.getPhoneNumber(getApplicationContext()), false, new Handler.Callback() {
                                            @Override
                                            public boolean handleMessage(Message msg) {
                                                if (msg.arg1 == 1) { // 성공
                                                    if (SafeLoginManager.isLogcat)
                                                        Log.d("TAG", "전화번호 안심로그인 서비스 해지 아날리틱스 보고!!!");
													ShoppingDiaryUtils.
                                                            trackScreen("광고", "보안연결", "해지완료", 1);
                                                    new AlertDialog.Builder(ShopDiarySecurityDisConnect.this).setMessage("안심연결서비스 해지가 정상처리 되었습니다.").setPositiveButton("확인", null).setOnDismissListener(new DialogInterface.OnDismissListener() {
														@Override
														public void onDismiss(DialogInterface dialog) {
                                                            ShoppingDiaryUtils.setSecurityUsed(ShopDiarySecurityDisConnect.this, false);

                                                            ShoppingDiaryUtils.setSecurityStatus(ShopDiarySecurityDisConnect.this, "N");

                                                            // This path also resets the stored account before
                                                            // the activity finishes.
                                                            ShoppingDiaryManager.getInstance().resetAccount();
                                                            finish();
														}
													}).show();
                                                } else {
                                                    String message = (String) msg.obj;
                                                    if (TextUtils.isEmpty(message)) {
                                                        message = "오류가 발생하였습니다\n잠시 후 다시 이용 부탁드립니다.";
                                                    }else{
                                                        if(message.contains("|"))
                                                            message = message.split("\\|")[1].replace(". ","." +"\n");
                                                    }
                                                    showAlertDialog(message);
                                                }
                                                return false;
                                            }
                                        });
                                    } catch (NoSuchPaddingException | InvalidKeyException | IllegalBlockSizeException | UnsupportedEncodingException | InvalidAlgorithmParameterException | JSONException |
                                             BadPaddingException | NoSuchAlgorithmException e) {
                                        e.printStackTrace();
                                    }

                                }
                            }).setNegativeButton(android.R.string.cancel, null).create().show();
                            // The progress dialog is cancelled as soon as the confirmation is
                            // shown, so the result callbacks of codes 3 and 4 never touch it.
                            dialog.cancel();
                            break;
                        // Same flow as code 3, but the warning names the carrier USIM app instead.
                        case 4:
                            // 유심앱 미설치
                            if (SafeLoginManager.isLogcat)
                                Log.d("TAG", "보안연결 해지 not install USIM App!!");

                            new AlertDialog.Builder(ShopDiarySecurityDisConnect.this).setMessage("통신사 유심앱이 설치 되지 않았습니다.\n\n서비스 가입 해지 하시면 계정이 초기화 됩니다. \n지금 서비스 가입 해지를 진행 하시겠습니까?").setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    try {
                                        SafeLoginUtils.serviceJoin(getApplicationContext(), ShoppingDiaryUtils.getPhoneNumber(getApplicationContext()), false, new Handler.Callback() {
                                            @Override
                                            public boolean handleMessage(Message msg) {
                                                if (msg.arg1 == 1) { // 성공
                                                    if (SafeLoginManager.isLogcat)
                                                        Log.d("TAG", "전화번호 안심로그인 서비스 해지 아날리틱스 보고!!!");
                                                    ShoppingDiaryUtils.trackScreen("광고", "보안연결", "해지완료", 1);
                                                    new AlertDialog.Builder(ShopDiarySecurityDisConnect.this).setMessage("안심연결서비스 해지가 정상처리 되었습니다.").setPositiveButton("확인", null).setOnDismissListener(new DialogInterface.OnDismissListener() {
                                                        @Override
                                                        public void onDismiss(DialogInterface dialog) {
                                                            ShoppingDiaryUtils.setSecurityUsed(ShopDiarySecurityDisConnect.this, false);

                                                            ShoppingDiaryUtils.setSecurityStatus(ShopDiarySecurityDisConnect.this, "N");

                                                            ShoppingDiaryManager.getInstance().resetAccount();
                                                            finish();
                                                        }
                                                    }).show();
                                                } else {
                                                    String message = (String) msg.obj;
                                                    if (TextUtils.isEmpty(message)) {
                                                        message = "오류가 발생하였습니다\n잠시 후 다시 이용 부탁드립니다.";
                                                    }else{
                                                        if(message.contains("|"))
                                                            message = message.split("\\|")[1].replace(". ","." +"\n");
                                                    }
                                                    showAlertDialog(message);
                                                }
                                                return false;
                                            }
                                        });
                                    } catch (NoSuchPaddingException | InvalidKeyException | IllegalBlockSizeException | UnsupportedEncodingException | InvalidAlgorithmParameterException | JSONException |
                                             BadPaddingException | NoSuchAlgorithmException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }).setNegativeButton(android.R.string.cancel, null).create().show();
                            dialog.cancel();
                            break;
                        case 5:

                            try {
                                // Case 5 needs no confirmation. The progress dialog is closed
                                // when the result arrives.
                                SafeLoginUtils.serviceJoin(getApplicationContext(), ShoppingDiaryUtils.getPhoneNumber(getApplicationContext()), false, new Handler.Callback() {
                                    @Override
                                    public boolean handleMessage(Message msg) {
                                        if (dialog.isShowing()) {
                                            dialog.dismiss();
                                        }
                                        // Success clears the flags and resets the account on
                                        // dismissal, as for codes 3 and 4, and failures use the
                                        // same pipe-splitting message rule.
                                        if (msg.arg1 == 1) { // 성공
                                            if (SafeLoginManager.isLogcat)
                                                Log.d("TAG", "전화번호 안심로그인 서비스 해지 아날리틱스 보고!!!");
                                            ShoppingDiaryUtils.trackScreen("광고", "보안연결", "해지완료", 1);
                                            new AlertDialog.Builder(ShopDiarySecurityDisConnect.this).setMessage("안심연결서비스 해지가 정상처리 되었습니다.").setPositiveButton("확인", null).setOnDismissListener(new DialogInterface.OnDismissListener() {
                                                @Override
                                                public void onDismiss(DialogInterface dialog) {
                                                    ShoppingDiaryUtils.setSecurityUsed(ShopDiarySecurityDisConnect.this, false);

                                                    ShoppingDiaryUtils.setSecurityStatus(ShopDiarySecurityDisConnect.this, "N");

                                                    ShoppingDiaryManager.getInstance().resetAccount();
                                                    finish();
                                                }
                                            }).show();
                                        } else {
                                            String message = (String) msg.obj;
                                            if (TextUtils.isEmpty(message)) {
                                                message = "오류가 발생하였습니다\n잠시 후 다시 이용 부탁드립니다.";
                                            }else{
                                                if(message.contains("|"))
                                                    message = message.split("\\|")[1].replace(". ","." +"\n");
                                            }
                                            showAlertDialog(message);
                                        }
                                        return false;
                                    }
                                });
                            } catch (NoSuchPaddingException | InvalidKeyException | IllegalBlockSizeException | UnsupportedEncodingException | InvalidAlgorithmParameterException | JSONException |
                                     BadPaddingException | NoSuchAlgorithmException e) {
                                e.printStackTrace();
                            }
                            break;
                    }

					// The outer callback returns false for every code, including those without a
					// case.
					return false;
				}
			});

		} catch (JSONException e) {
			// Reached only when getAccount throws JSONException; exceptions from the nested cancel
			// requests are caught inside their own callbacks.
			e.printStackTrace();
		}
	}

	/**
	 * Shows a message with a single confirm button that only closes the dialog; used for the SIM
	 * notice and cancel-failure messages.
	 */
	public void showAlertDialog(String message) {
		new AlertDialog.Builder(ShopDiarySecurityDisConnect.this).setMessage(message).setPositiveButton("확인", null).show();
	}

	/**
	 * Adds nothing to the base onResume.
	 */
	@Override
	protected void onResume() {
		super.onResume();

	}
}
