/*
 * Shows a screen where the user types a six-character security code, whether or not the device is
 * locked. The "isRestore" extra picks the prompt: re-enter the code set at backup, or create a new
 * six-digit code. The OK button's background turns active only while the trimmed text is six
 * characters long, but the click check uses the untrimmed length. A valid tap returns the code and
 * the same isRestore flag with RESULT_OK. Cancel just finishes, so the caller gets the default
 * cancelled result.
 */
package com.melmero.smartparcel.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.melmero.shopping.ui.BaseWebViewActivity;
import com.melmero.smartparcel.R;

public class InputKeyActivity extends BaseWebViewActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND, WindowManager.LayoutParams.FLAG_BLUR_BEHIND);

		setContentView(R.layout.activity_input_key);
		Intent intent = getIntent();

		TextView information_txt = findViewById(R.id.information_txt);

		// getExtras() is dereferenced directly, so the launching intent must carry extras; if the
		// "isRestore" key is absent, the create-code wording is shown.
		final boolean isRestore = intent.getExtras().getBoolean("isRestore", false);

		if(isRestore){
			information_txt.setText("백업 시 입력한 보안코드번호를\r\n입력하세요.\r\n\r\n백업된 정보를 복원할 때, 보안코드\r\n번호를 입력하셔야 복원이 가능합니다.\r\n\r\n보안코드번호를 분실한 경우 백업된 정보의\r\n복원이 불가능하며, 그에 따른 책임은\r\n사용자에게 있습니다.");
		}else{
			information_txt.setText("복원 시 사용할 보안코드 번호\r\n(숫자 6자리)를 생성해주세요.\r\n\r\n백업된 정보를 복원할 때, 생성하신\r\n보안코드 번호를 입력하셔야\r\n복원이 가능합니다.\r\n\r\n분실 및 유출에 각별한 주의가 필요합니다.\r\n보안코드번호를 분실한 경우 백업된 정보의\r\n복원이 불가능하며, 그에 따른 책임은\r\n사용자에게 있습니다.");
		}

		final EditText codeEdit = findViewById(R.id.code);
		final TextView okButton = findViewById(R.id.ok_btn);
		// Starts inactive because the field begins empty; the text watcher below swaps the
		// drawable as the user types.
		okButton.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_backup_ok_non_active));
		okButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				String key = codeEdit.getText().toString();
				// Exactly six characters are required; input such as "12345" or "1234567" is
				// ignored silently and the screen stays open.
				if(TextUtils.isEmpty(key) || key.length() != 6){
					return;
				} else {
					Intent intent = new Intent();
					intent.putExtra("key",key);
					// The mode is echoed back so the caller's result handler can tell a restore
					// code from a newly created one.
					intent.putExtra("isRestore",isRestore);
					setResult(Activity.RESULT_OK, intent);
					InputKeyActivity.this.finish();
				}
			}
		});

		TextView canceltButton = findViewById(R.id.cancel_btn);
		canceltButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// No result is set here, so the caller sees a cancelled result with no data.
				InputKeyActivity.this.finish();
			}
		});

		codeEdit.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Trimming makes " 123456" look active, yet its untrimmed length of 7 makes the OK
				// click do nothing.
				if(s.toString().trim().length() == 6){
					okButton.setBackground(ContextCompat.getDrawable(InputKeyActivity.this, R.drawable.bg_backup_ok_btn));
				}else {
					okButton.setBackground(ContextCompat.getDrawable(InputKeyActivity.this, R.drawable.bg_backup_ok_non_active));
				}
			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});

	}
}
