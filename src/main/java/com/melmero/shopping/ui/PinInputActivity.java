/*
 * Collects a four-digit PIN from an on-screen keypad and, depending on the "type" extra, stores a
 * new PIN hash, checks an entry against the stored hash, replaces it, or removes it. Key taps in
 * onClick only edit the text of edPinText. Its TextWatcher redraws the four dots and, once four
 * digits are present, posts a delayed message to mHandler, which does the real work. Message 0
 * runs the enter-twice confirmation for SET, message 1 compares the hash of the entry with
 * pinHash, and message 2 sets the result and finishes. UPDATE first passes through message 1 and
 * then switches mType to SET, so its next entries follow the SET path.
 */
package com.melmero.shopping.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.melmero.log.SLog;
import com.melmero.shopping.R;
import com.melmero.shopping.commons.AppPreferences;

import device.DeviceInfoHelper2;

public class PinInputActivity extends BaseActionBarActivity implements
		View.OnClickListener {

	/**
	 * One dot image per digit; dot i is shown filled while the entry has more than i digits.
	 */
	private ImageView[] pinDot = new ImageView[4];
	private int requestCode;
	private TextView title, subTitle;
	/**
	 * Slots 0 to 8 are tagged 0 to 8 and type digits 1 to 9, and slot 10 is tagged 10 and types 0.
	 */
	private Button[] btnNum = new Button[11];
	private FrameLayout btnDel;
	private EditText edPinText;
	/**
	 * firstPin holds the first of the two SET entries; type is the raw "type" extra from the
	 * launching intent.
	 */
	private String firstPin = "", type;
	/**
	 * True once the first SET entry has been taken, so the next four-digit entry is compared with
	 * firstPin instead of becoming the first entry.
	 */
	private boolean isFirstInput = false;
	private AppPreferences preference;
	/**
	 * Hash saved under "pin_hash", read once in onCreate; message 1 compares each entry against
	 * this copy.
	 */
	private String pinHash = "";

	/**
	 * Stays null when the extra matches none of the four strings, and the handler then treats the
	 * entry the same way as CHECK.
	 */
	PinType mType;

	enum PinType {
		SET, CHECK, UPDATE, DELETE
	}

	@Override
	public void onBackPressed() {
		// Only SET asks before leaving; on yes the intent carries "password" = false, and
		// requestCode is passed as the result code.
		if (mType == PinType.SET) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setMessage("쇼핑다이어리 비밀번호 설정을 취소하시겠습니까?");
			builder.setPositiveButton(android.R.string.yes,
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							Intent i = new Intent();
							i.putExtra("password", false);
							setResult(requestCode, i);
							finish();
						}
					});
			builder.setNegativeButton(android.R.string.no, null);
			builder.show();
		} else {
			super.onBackPressed();
		}
	}

	@Override
	public void onClick(View v) {
		// Tags are set in onCreate: 0 to 8 for digits, 10 for the zero key and 11 for delete.
		int tag = (int) v.getTag();

		String inputPin = edPinText.getText().toString();

		// Digits are appended only while fewer than four are present, so a fifth tap is ignored;
		// tag 0 types "1" and tag 8 types "9".
		if (edPinText.length() < 4) {
			if (tag < 9) {
				inputPin = inputPin + String.valueOf(tag + 1);
				edPinText.setText(inputPin);
			} else if (tag == 10) {
				inputPin = inputPin + String.valueOf(0);
				edPinText.setText(inputPin);
			}
		}

		// Delete drops the last digit and does nothing on an empty field, so substring never runs
		// on an empty entry.
		if (tag == 11 && edPinText.length() > 0) {
			inputPin = inputPin.substring(0, inputPin.length() - 1);
			edPinText.setText(inputPin);
		}

		// only the length is logged, never the PIN itself
		SLog.e("inputPin" + " Num : " + inputPin.length());
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		getSupportActionBar().hide();
		setContentView(R.layout.shop_activity_pin_input);

		// Defaults to -1 when the extra is absent; it is later passed back as the result code.
		requestCode = getIntent().getIntExtra("requestCode", -1);
		type = getIntent().getStringExtra("type");

		// TextUtils.equals accepts a null type, which simply matches no branch.
		if (TextUtils.equals(type, "set")) {
			mType = PinType.SET;
		} else if (TextUtils.equals(type, "update")) {
			mType = PinType.UPDATE;
		} else if (TextUtils.equals(type, "delete")) {
			mType = PinType.DELETE;
		} else if (TextUtils.equals(type, "check")) {
			mType = PinType.CHECK;
		}

		title = (TextView) findViewById(R.id.title);
		subTitle = (TextView) findViewById(R.id.subTitle);

		pinDot[0] = (ImageView) findViewById(R.id.dot0);
		pinDot[1] = (ImageView) findViewById(R.id.dot1);
		pinDot[2] = (ImageView) findViewById(R.id.dot2);
		pinDot[3] = (ImageView) findViewById(R.id.dot3);

		btnNum[0] = (Button) findViewById(R.id.btn00);
		btnNum[1] = (Button) findViewById(R.id.btn01);
		btnNum[2] = (Button) findViewById(R.id.btn02);
		btnNum[3] = (Button) findViewById(R.id.btn03);
		btnNum[4] = (Button) findViewById(R.id.btn04);
		btnNum[5] = (Button) findViewById(R.id.btn05);
		btnNum[6] = (Button) findViewById(R.id.btn06);
		btnNum[7] = (Button) findViewById(R.id.btn07);
		btnNum[8] = (Button) findViewById(R.id.btn08);
		btnNum[9] = (Button) findViewById(R.id.btn09);

		// Indices 0 to 8 get a tag that onClick turns into the digit tag + 1.
		for (int i = 0; i < 9; i++) {
			btnNum[i].setTag(i);
			btnNum[i].setOnClickListener(this);
		}

		btnNum[10] = (Button) findViewById(R.id.btn10);
		btnNum[10].setTag(10);
		btnNum[10].setOnClickListener(this);

		btnDel = (FrameLayout) findViewById(R.id.btn_del);
		btnDel.setTag(11);
		btnDel.setOnClickListener(this);

		edPinText = (EditText) findViewById(R.id.form);
		edPinText.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

				// Every change goes through setText, which replaces the whole text, so count
				// equals the new length; for example, after "12" is typed, count is 2 and two dots
				// are filled.
				switch (count) {
				case 0:
					pinDot[0].setImageResource(R.drawable.ic_shop_pin_blank);
					pinDot[1].setImageResource(R.drawable.ic_shop_pin_blank);
					pinDot[2].setImageResource(R.drawable.ic_shop_pin_blank);
					pinDot[3].setImageResource(R.drawable.ic_shop_pin_blank);
					break;
				case 1:
					pinDot[0].setImageResource(R.drawable.ic_shop_pin_input);
					pinDot[1].setImageResource(R.drawable.ic_shop_pin_blank);
					pinDot[2].setImageResource(R.drawable.ic_shop_pin_blank);
					pinDot[3].setImageResource(R.drawable.ic_shop_pin_blank);
					break;
				case 2:
					pinDot[0].setImageResource(R.drawable.ic_shop_pin_input);
					pinDot[1].setImageResource(R.drawable.ic_shop_pin_input);
					pinDot[2].setImageResource(R.drawable.ic_shop_pin_blank);
					pinDot[3].setImageResource(R.drawable.ic_shop_pin_blank);
					break;
				case 3:
					pinDot[0].setImageResource(R.drawable.ic_shop_pin_input);
					pinDot[1].setImageResource(R.drawable.ic_shop_pin_input);
					pinDot[2].setImageResource(R.drawable.ic_shop_pin_input);
					pinDot[3].setImageResource(R.drawable.ic_shop_pin_blank);
					break;
				case 4:
					pinDot[0].setImageResource(R.drawable.ic_shop_pin_input);
					pinDot[1].setImageResource(R.drawable.ic_shop_pin_input);
					pinDot[2].setImageResource(R.drawable.ic_shop_pin_input);
					pinDot[3].setImageResource(R.drawable.ic_shop_pin_input);
					// SET waits 500 ms before message 0 and every other mode waits 200 ms before
					// message 1, so the fourth filled dot stays on screen for that time before the
					// handler clears the field or finishes.
					if(mType == PinType.SET) mHandler.sendEmptyMessageDelayed(0, 500);
					else mHandler.sendEmptyMessageDelayed(1, 200);
					break;
				}
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});



		preference = new AppPreferences(this);
		pinHash = preference.getString("pin_hash", "");

		// CHECK keeps the texts from the layout.
		if (mType == PinType.UPDATE)
			title.setText("이전 암호입력");
		else if (mType == PinType.DELETE)
			subTitle.setText("암호 잠금을 해제 하려면 비밀번호 4자리를 입력하세요.");
		else if (mType == PinType.SET)
			subTitle.setText("아이디와 패스워드를 보호할 암호를 입력해 주세요.");
	}

	/**
	 * A Handler built with no arguments posts to the thread that creates the activity, so its
	 * cases can change views; messages 0 and 1 come from the TextWatcher and message 2 from the
	 * handler itself.
	 */
	Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);

			switch (msg.what) {
			case 0:
				String input = edPinText.getText().toString();
				// Second SET entry: a match stores the hash and finishes, while a mismatch
				// vibrates and restarts from the first entry.
				if (isFirstInput) {
					if (TextUtils.equals(firstPin, input)) {
						String pin = DeviceInfoHelper2.hash(edPinText.getText()
								.toString());
						preference.putString("pin_hash", pin);
						// With a non-empty hash the screen closes at once; otherwise it closes
						// after 1000 ms.
						if (!TextUtils.isEmpty(pin))
							mHandler.sendEmptyMessage(2);
						else
							mHandler.sendEmptyMessageDelayed(2, 1000);
					} else {
						Vibrator vibe = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
						vibe.vibrate(1200);
						isFirstInput = false;
						firstPin = "";
						edPinText.setText("");
						subTitle.setText("암호가 일치하지 않습니다\n처음부터 다시 시도해주세요.");
					}
				} else {
					// First SET entry: keep it in firstPin, clear the field and ask for the same
					// digits again.
					firstPin = input;
					edPinText.setText("");
					title.setText("암호 재입력");
					subTitle.setText("확인을 위해 한번 더 입력해 주세요.");
					isFirstInput = true;
				}
				break;

			case 1:
				String value = edPinText.getText().toString();
				String hash = DeviceInfoHelper2.hash(value);

				if (TextUtils.equals(pinHash, hash)) {

					// The old PIN was correct, so the state is reset and mType becomes SET; the
					// next four digits then go through message 0 and its two-entry confirmation.
					if (mType == PinType.UPDATE) {
						isFirstInput = false;
						firstPin = "";
						edPinText.setText("");
						title.setText("암호입력");
						subTitle.setText("아이디와 패스워드를 보호할 암호를 입력해 주세요.");
						mType = PinType.SET;

					} else {
						// DELETE removes the stored hash before finishing, while CHECK just
						// finishes.
						if (mType == PinType.DELETE) {
							preference.remove("pin_hash");
						}
						mHandler.sendEmptyMessage(2);
					}

				} else {
					// Wrong PIN: vibrate for 1200 ms, show the error and clear the field so the
					// user can retry in the same mode.
					Vibrator vibe = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
					vibe.vibrate(1200);
					subTitle.setText("암호가 일치하지 않습니다.\n다시 시도해주세요.");
					edPinText.setText("");
				}

				break;
			case 2:
				// Only a result code is set here, with no data intent.
				setResult(requestCode);
				finish();
				break;
			}

		}
	};

}
