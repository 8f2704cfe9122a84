/*
 * Collects a name, address and phone numbers for a parcel request, in one of three modes chosen by
 * the "inputType" extra: sender, recipient, or any other value, which is handled as an
 * address-book entry. onCreate reads the launch extras and binds the views, setInitInfo shows or
 * hides parts per mode, and onResume fills the form once from a JSON extra through
 * setModifyUserInfo. Address search and address-list picks return through onActivityResult, which
 * stores zipcode, prcju and full address in fields that setUserInfo later requires. setUserInfo
 * validates the form, builds a RequestInputUserInfo and posts it to mHandler, which saves it and
 * returns it as JSON before finishing.
 */
package com.melmero.parcelrequest.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.nispok.snackbar.Snackbar;
import com.nispok.snackbar.enums.SnackbarType;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.melmero.log.SLog;
import com.melmero.parcelrequest.R;
import com.melmero.parcelrequest.RequestManager;
import com.melmero.parcelrequest.adapter.AddressInfo;
import com.melmero.parcelrequest.commons.RequestPreference;
import com.melmero.parcelrequest.model.RequestInputUserInfo;
import com.melmero.parcelrequest.presentation.addresslist.AddressListActivity;
import com.melmero.parcelrequest.ui.widget.TagLayout;
import com.melmero.parcelrequest.util.CommonFunction;

import java.util.ArrayList;
import java.util.concurrent.ExecutionException;

/**
 * 보내는 분, 받는 분 정보를 입력 + 보내는 분은 기본 정보 등록, 받는 분은 최근 발송지 선택 기능 지원
 **/
public class RequestInputUserInfoActivity extends RequestBaseActivity implements View.OnClickListener {
	private String TAG = getClass().getSimpleName();
	/**
	 * Set to this activity in onCreate and used for preferences, dialogs and inflating the
	 * recent-entry buttons.
	 */
	Context  ctx;

	/**
	 * Dialog ids for onCreateDialog; this one is shown when the cell number in editPhone2 fails
	 * validation.
	 */
	protected static final int HP_NUMBER_CHECK = 100;

	/**
	 * Dialog id shown when the general number in editPhone1 fails validation.
	 */
	protected static final int P_NUMBER_CHECK = 200;

	/**
	 * Compared against literal strings in setInitInfo and setUserInfo to pick the mode; any
	 * unmatched value takes the address-book path.
	 */
	public String inputType = "";
	public LinearLayout lately_parent;
	public TextView lately_title;
	public TagLayout lately_content;
	public
	EditText editName;
	public
	EditText editAddr1;
	public
	EditText editAddr2;
	public
	EditText editPhone1;
	public
	EditText editPhone2;
	public
	Button btnSearchAddr;
	public
	ImageView btnFaddress;

	public
	TextView txtTitle;

	public Button btnRegistration;

	/**
	 * Taken from the "requestCode" extra (default -1) and sent back as the result code when a
	 * sender or recipient entry completes.
	 */
	public int fRequestCode = 0;
	public int requestCode = 0;
	public String userInfo;

	/**
	 * Record index from a loaded entry; stays 0 for a new entry and is passed into the
	 * RequestInputUserInfo constructor.
	 */
	public int nIdx = 0;
	public boolean isModify = false;

	public LinearLayout checkRegLayout;
	public CheckBox chkUserInfo;
	/**
	 * These three address fields are never typed; they come only from an address search, a
	 * recent-entry button or a loaded entry, and setUserInfo rejects an empty zipcode or prcju.
	 */
	public String strZipcode = "";
	public String strPrcju = "";
	public String strFullAddr = "";

	/**
	 * Filled by makeLatelyButton; each recent button's tag is its index into this list.
	 */
	public ArrayList<RequestInputUserInfo> requestInputUserInfos = new ArrayList<RequestInputUserInfo>();
	public RequestInputUserInfo info;
	public boolean baseModify = false;

	public FrameLayout frameSpinner;
	public Spinner spinnerPayType;
	/**
	 * Spinner position; 0 is the default and means no payment method was chosen.
	 */
	public int payType = 0;

	public String company = "";

	/**
	 * Opens the address list with request code 0; its result code 1000 is routed in
	 * onActivityResult to setModifyUserInfo.
	 */
	public void goAddress(View v) {
		Intent intent = new Intent(this, AddressListActivity.class);
		intent.putExtra("type", 1000);
		startActivityForResult(intent, 0);

		CommonFunction.gAnalytics("택배예약", "주소록", "", getApplicationContext());
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_input, menu);

		// The delete item appears only when editing an entry that is not the base sender info; the
		// delete handler removes the record by info.getIdx().
		if (isModify && !baseModify) {
			menu.findItem(R.id.delete).setVisible(true);
		}

		return super.onCreateOptionsMenu(menu);
	}

	/**
	 * Must run after onCreate has bound lately_parent and frameSpinner, because it changes their
	 * visibility.
	 */
	public void setInitInfo() {
		setTitle(inputType);

		editName = (EditText) findViewById(R.id.editName);
		btnFaddress = (ImageView) findViewById(R.id.btn_faddress);


		if (isModify || TextUtils.equals(inputType, "주소록 등록")) {//주소록 등록 또는 수정일 때는 주소록 버튼과 최근 발송지를 숨김
			btnFaddress.setVisibility(View.GONE);
			lately_parent.setVisibility(View.GONE);
		}

		editAddr1 = (MaterialEditText) findViewById(R.id.editAddres1);

		editAddr1.setOnKeyListener(new View.OnKeyListener() {

			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {

				// Enter in the address field acts as a search-button press; returning false still
				// lets the key event reach the field's default handling.
				if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
					btnSearchAddr.performClick();

				}

				return false;
			}
		});

		btnSearchAddr = (Button) findViewById(R.id.btn_AddrSearch);

		editAddr2 = (EditText) findViewById(R.id.editAddres2);
		editPhone1 = (EditText) findViewById(R.id.editPhone1);
		editPhone1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				// Checked only on focus loss; an empty general number is skipped because
				// setUserInfo treats it as optional.
				if (!hasFocus) {
					String strTel = editPhone1.getText().toString();

					if (TextUtils.isEmpty(strTel)) return;

					if (!CommonFunction.isValidPhoneNumber(strTel)) {
						showDialog(P_NUMBER_CHECK);
					}
				}
			}
		});

		editPhone2 = (EditText) findViewById(R.id.editPhone2);

		editPhone2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (!hasFocus) {
					String strTel = editPhone2.getText().toString();

					// Empty is skipped here, but setUserInfo still refuses to continue without a
					// cell number.
					if (TextUtils.isEmpty(strTel)) return;

					if (!CommonFunction.isValidCellPhoneNumber(strTel)) {
						showDialog(HP_NUMBER_CHECK);
					}
				}
			}
		});

		checkRegLayout = (LinearLayout) findViewById(R.id.checkRegLayout);
		chkUserInfo = (CheckBox) findViewById(R.id.chk_base_info);

		if (TextUtils.equals(inputType, "보내는 분")) {

			checkRegLayout.setVisibility(View.VISIBLE);

			// With no base info saved yet the box starts checked, so the first sender entry is
			// stored as base info unless the user unchecks it.
			String strInfo = RequestManager.getInstance().getPref().getValue("base_user_info", "");
			if (TextUtils.isEmpty(strInfo)) {
				chkUserInfo.setChecked(true);//기본정보가 등록되어있지 않으면 체크해놓음.
			} else {
				chkUserInfo.setChecked(false);
			}

			lately_parent.setVisibility(View.GONE);

			// The payment spinner is shown only when getRequestCompany() is 2 or more, matching
			// the payment check in setUserInfo.
			if (CommonFunction.getRequestCompany() >= 2) {
				frameSpinner.setVisibility(View.VISIBLE);
			}


		} else if (TextUtils.equals(inputType, "받는 분")) {

			frameSpinner.setVisibility(View.GONE);
			// In recipient mode the same checkbox means adding the entry to the address book.
			chkUserInfo.setText("주소록에 추가");

			makeLatelyButton();

		} else {

			// For any other mode the checkbox row is hidden.
			checkRegLayout.setVisibility(View.GONE);

		}
	}


	/**
	 * Builds one button per recent entry, whose JSON is read from column 2 of the cursor; with no
	 * rows a single placeholder button is shown instead.
	 */
	public void makeLatelyButton() {

		Gson gsonObj = new GsonBuilder().create();

		Cursor c = RequestManager.getInstance().getFavoriteDBAdapter().selectLately();

		if (c.getCount() > 0) {
			while (c.moveToNext()) {

				RequestInputUserInfo info = gsonObj.fromJson(c.getString(2), RequestInputUserInfo.class);
				requestInputUserInfos.add(info);

			}
		}


		// The cursor is closed once the rows are parsed, before any views are built.
		c.close();

		lately_content.removeAllViews();

		if (requestInputUserInfos.size() > 0) {
			for (int i = 0; i < requestInputUserInfos.size(); i++) {

				String name = requestInputUserInfos.get(i).getUserName();

				LayoutInflater inflater = LayoutInflater.from(ctx);
				LinearLayout view = (LinearLayout) inflater.inflate(R.layout.request_lately_button, null);

				FrameLayout btn = (FrameLayout) view.findViewById(R.id.latelyButton);

				TextView tv = (TextView) btn.getChildAt(0);
				tv.setText(name);

				// The tag carries the list index that onLatelyButtonClickLisenter uses to look the
				// entry back up.
				btn.setTag(i);
				btn.setOnClickListener(onLatelyButtonClickLisenter);
				lately_content.addView(view);

			}
		} else {

			// The placeholder gets no click listener, so tapping it does nothing.
			LayoutInflater inflater = LayoutInflater.from(ctx);
			LinearLayout view = (LinearLayout) inflater.inflate(R.layout.request_lately_button, null);

			FrameLayout btn = (FrameLayout) view.findViewById(R.id.latelyButton);

			TextView tv = (TextView) btn.getChildAt(0);
			tv.setText("없음");
			lately_content.addView(view);
		}
	}

	/**
	 * Copies a recent entry into the form and the hidden address fields, so setUserInfo passes its
	 * zipcode and prcju checks without a new search; nIdx, company and payType are left unchanged.
	 */
	public View.OnClickListener onLatelyButtonClickLisenter = new View.OnClickListener() {

		@Override
		public void onClick(View v) {

			int nIdx = (int) v.getTag();

			RequestInputUserInfo info = requestInputUserInfos.get(nIdx);

			editName.setText(info.getUserName());
			editAddr1.setText(info.getUserAddr1());
			editAddr2.setText(info.getUserAddr2());
			editPhone1.setText(info.getUserPhone1());
			editPhone2.setText(info.getUserPhone2());

			strZipcode = info.getUserZipcode();
			strPrcju = info.getSendAddr();
			strFullAddr = info.getAddrFull();

		}
	};

	/**
	 * what 0 shows the searched full address, what 1 completes a sender or recipient entry, and
	 * what 2 saves an address-book entry.
	 */
	public Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {

			super.handleMessage(msg);

			switch (msg.what) {
				case 0:

					// Only the base address field is filled; the detail address in editAddr2 is
					// left to the user.
					editAddr1.setText(strFullAddr);

					break;

				case 1:

					final RequestInputUserInfo info = msg.getData().getParcelable("userInfo");

					final String userInfo = CommonFunction.getUserInfoToJson(info);

					if (chkUserInfo.isChecked()) {//체크시에만 해당 정보를 저장(등록)

						// A sender entry is stored both as the "base_user_info" preference and as
						// an address row with flag 0; a recipient entry is stored with flag 1.
						if (TextUtils.equals(inputType, "보내는 분")) {
							RequestPreference pref = new RequestPreference(ctx);
							pref.put("base_user_info", userInfo);

							runOnUiThread(new Runnable() {

								@Override
								public void run() {

									RequestManager.getInstance().getfAddressDBAdapter().insertItem(info, 0);
								}
							});

						} else {
							runOnUiThread(new Runnable() {

								@Override
								public void run() {

									RequestManager.getInstance().getfAddressDBAdapter().insertItem(info, 1);
								}
							});

						}

					}

					// The result code echoes the caller's requestCode extra, and the entry travels
					// as JSON under "info" whether or not it was saved.
					Intent intent = new Intent();
					intent.putExtra("info", userInfo);
					setResult(fRequestCode, intent);
					finish();

					break;

				case 2:

					RequestInputUserInfo info2 = msg.getData().getParcelable("userInfo");

					String userInfo2;

					// Editing updates the existing row by index; when the edited row is the base
					// sender info, the preference copy is rewritten as well so both match.
					if (isModify) {
						RequestManager.getInstance().getfAddressDBAdapter().updateItem(info2.getIdx(), info2);

						if (baseModify) {
							userInfo2 = CommonFunction.getUserInfoToJson(info2);
							RequestPreference pref = new RequestPreference(ctx);
							pref.put("base_user_info", userInfo2);
						}

					} else {
						RequestManager.getInstance().getfAddressDBAdapter().insertItem(info2, 1);
					}

					userInfo2 = CommonFunction.getUserInfoToJson(info2);

					Intent intent1 = new Intent();
					intent1.putExtra("info", userInfo2);
					// Address-book saves always return the fixed result code 700.
					setResult(700, intent1);
					finish();

					break;

				default:
					break;
			}
		}
	};


	/**
	 * Parses the JSON entry and fills the form; both branches fill the same fields, but editing
	 * also sets the title to the name, while a pick from the address list may first trigger a
	 * background region check.
	 */
	public void setModifyUserInfo(final String user) {

		Gson gsonObj = new GsonBuilder().create();
		RequestInputUserInfo info = gsonObj.fromJson(user, RequestInputUserInfo.class);
		this.info = info;


		if (isModify) {

			setTitle(info.getUserName());
			nIdx = this.info.getIdx();
			editName.setText(this.info.getUserName());
			editAddr1.setText(this.info.getUserAddr1());
			editAddr2.setText(this.info.getUserAddr2());
			editPhone1.setText(this.info.getUserPhone1());
			editPhone2.setText(this.info.getUserPhone2());

			strZipcode = this.info.getUserZipcode();
			strPrcju = this.info.getSendAddr();
			strFullAddr = this.info.getAddrFull();

			company = this.info.getCompany();

			// The stored pay type is a numeric string that becomes the spinner position, e.g. "2"
			// selects the third item.
			spinnerPayType.setSelection(Integer.valueOf(this.info.getPayType()));

		} else {

			if (CommonFunction.getRequestCompany() == 1 && TextUtils.equals(this.info.getCompany(), "2")) {//주소록 정보의 택배사 구분이 다르면 한진택배 예약 가능 지역인지 다시 확인

				// Runs the region check off the UI thread because it waits on a result and can
				// throw InterruptedException or ExecutionException.
				Thread t = new Thread(new Runnable() {

					@Override
					public void run() {

						boolean isHanjinAddr = false;

						InterruptedException ie = null;
						ExecutionException ee = null;

						try {
							isHanjinAddr = CommonFunction.isHanjinAddr(info.getSendAddr());
						} catch (InterruptedException e) {
							if (RequestManager.isDebug) e.printStackTrace();

							ie = e;
						} catch (ExecutionException e) {
							if (RequestManager.isDebug) e.printStackTrace();

							ee = e;
						}

						// Three outcomes: a completed check with a negative answer shows the
						// unsupported-region dialog, a failure shows a retry dialog, and a
						// positive answer shows nothing.
						if (ie == null && ee == null && !isHanjinAddr) {
							runOnUiThread(new Runnable() {
								@Override
								public void run() {
									AlertDialog.Builder ad = new AlertDialog.Builder(ctx);
									ad.setTitle("택배예약");
									ad.setMessage("한진 택배에서 택배 예약을 지원하지 않는 지역입니다. 택배 예약 지역에 대한 질문은 한진 택배 (1588-0011)로 문의해주시기 바랍니다.");
									ad.setPositiveButton("확인", null);
									ad.show();
								}
							});

							return;
						}

						if (ie != null || ee != null) {
							runOnUiThread(new Runnable() {
								@Override
								public void run() {
									AlertDialog.Builder ad = new AlertDialog.Builder(ctx);
									ad.setTitle("택배예약");
									ad.setMessage("정보를 가져오지 못하였습니다. 잠시후 다시 시도해 주시기 바랍니다.");
									ad.setPositiveButton("확인", null);
									ad.show();
								}
							});

							return;
						}

					}
				});
				// start() executes the Runnable on a new thread, and the dialogs above are posted
				// to the UI thread. Its early returns leave only run(); the fields below are filled either way.
				t.start();

			}

			nIdx = this.info.getIdx();
			editName.setText(this.info.getUserName());
			editAddr1.setText(this.info.getUserAddr1());
			editAddr2.setText(this.info.getUserAddr2());
			editPhone1.setText(this.info.getUserPhone1());
			editPhone2.setText(this.info.getUserPhone2());

			strZipcode = this.info.getUserZipcode();
			strPrcju = this.info.getSendAddr();
			strFullAddr = this.info.getAddrFull();

			company = this.info.getCompany();

			spinnerPayType.setSelection(Integer.valueOf(this.info.getPayType()));

		}

	}


	/**
	 * Reads the form; name, both address fields, zipcode, prcju and cell number are required, and
	 * the general number is optional.
	 */
	public void setUserInfo() {

		String strName = editName.getText().toString();
		String strAddr1 = editAddr1.getText().toString();
		String strAddr2 = editAddr2.getText().toString();
		String strTel1 = editPhone1.getText().toString();
		String strHp = editPhone2.getText().toString();

		// For example, typing an address without running a search leaves strZipcode empty, so only
		// the snackbar appears and nothing is saved.
		if (TextUtils.isEmpty(strName) ||
				TextUtils.isEmpty(strZipcode) ||
				TextUtils.isEmpty(strPrcju) ||
				TextUtils.isEmpty(strAddr1) ||
				TextUtils.isEmpty(strAddr2) ||
				TextUtils.isEmpty(strHp)) {

			Snackbar.with(ctx.getApplicationContext())
					.type(SnackbarType.MULTI_LINE)
					.text(getResources().getString(R.string.not_all_input))
					.show((Activity) ctx);

			return;
		}

		// The general number falls back to the cell number, so an entry with only "01012345678"
		// stores it in both phone fields.
		String strPhone = strTel1;
		if (TextUtils.isEmpty(strTel1)) {
			strPhone = strHp;
		}

		/**
		 * 결제방식을 선택했는지 체크(0=기본값)
		 */
		if (payType <= 0 &&
				CommonFunction.getRequestCompany() >= 2 &&
				TextUtils.equals(inputType, "보내는 분")) {

			AlertDialog.Builder ad = new AlertDialog.Builder(RequestInputUserInfoActivity.this);
			ad.setTitle("택배예약");
			ad.setMessage("지불방법을 선택해 주세요.");
			ad.setPositiveButton("확인", null);
			ad.show();

			return;
		}

		final RequestInputUserInfo info = new RequestInputUserInfo(
				nIdx,
				strName,
				strZipcode,
				strPrcju,
				strAddr1,
				strAddr2,
				strPhone,
				strHp,
				"",
				strFullAddr,
				String.valueOf(payType),
				company
		);

		Bundle b = new Bundle();
		b.putParcelable("userInfo", info);
		Message msg = new Message();
		msg.what = 1;
		msg.setData(b);

		// Sender and recipient both use what 1; only the address-book mode switches the message to
		// what 2.
		if (TextUtils.equals(inputType, "보내는 분")) {
			mHandler.sendMessage(msg);
		} else if (TextUtils.equals(inputType, "받는 분")) {
			mHandler.sendMessage(msg);
		} else {

			msg.what = 2;
			mHandler.sendMessage(msg);

		}

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			finish();

		} else if (item.getItemId() == R.id.send) {
			setUserInfo();

		} else if (item.getItemId() == R.id.delete) {

			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setMessage("현재 저장된 정보를 삭제하시겠습니까?");
			builder.setNegativeButton("아니오", null);
			builder.setPositiveButton("예", new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {

					// The screen closes only if deleteItem reports success; otherwise the dialog
					// just dismisses and the form stays.
					if (RequestManager.getInstance().getfAddressDBAdapter().deleteItem(info.getIdx())) {

						Toast.makeText(getApplicationContext(), "해당 데이터를 정상적으로 삭제하였습니다.", Toast.LENGTH_SHORT).show();
						finish();

					}

				}
			});
			builder.show();
		}

		return super.onOptionsItemSelected(item);
	}

	/**
	 * Address search also uses request code 0; onActivityResult tells it apart from the address
	 * list by result code, 0 for search and 1000 for the list.
	 */
	public void onSearch(View view) {
		Intent intent = new Intent(ctx, RequestAddressSearchActivity.class);
		startActivityForResult(intent, 0);
	}

	@Override
	public void startActivityForResult(Intent intent, int requestCode) {
		// Every launch from this activity, including goAddress and onSearch, carries its request
		// code as the "requestCode" extra.
		intent.putExtra("requestCode", requestCode);
		super.startActivityForResult(intent, requestCode);
	}




	@Override
	protected void onActivityResult(int requestCode, final int resultCode, final Intent data) {

		this.requestCode = requestCode;

		switch (requestCode) {

			case 0:

				// 0 is also Activity.RESULT_CANCELED, so backing out of a child screen usually
				// arrives here with null data and returns at the null check.
				if (resultCode == 0) {

					if (data == null) return;

					AddressInfo addressInfo = data.getExtras().getParcelable("addressSeq");

					strZipcode = addressInfo.getCode();
					strPrcju = addressInfo.getPrcju();
					strFullAddr = addressInfo.getFull();
					// A fresh search stamps the entry with the current request company.
					company = String.valueOf(CommonFunction.getRequestCompany());

					SLog.d("주소 검색 zipcode : " + strZipcode);
					SLog.d("주소 검색 strPrcju : " + strPrcju);
					SLog.d("주소 검색 결과 풀주소 : " + strFullAddr);
					SLog.d("주소 검색 택배사 구분 : " + company);


					// If any of the three address parts is missing, a failure message is shown;
					// otherwise message 0 copies the full address into the form.
					if (TextUtils.isEmpty(strZipcode) || TextUtils.isEmpty(strPrcju) || TextUtils.isEmpty(strFullAddr)) {

						CommonFunction.sendFaileMessage(this, "주소 정보를 불러오는 중 필수 항목을 가져오지 못하였습니다.");

					} else {

						mHandler.sendEmptyMessage(0);
					}
				} else if (resultCode == 1000) {

					if (data == null) return;

					String strInfo = data.getStringExtra("info");

					// An address-list pick loads the entry as if it had been passed in at launch,
					// which includes the region check for a non-edit load.
					setModifyUserInfo(strInfo);

				}


				break;
			default:
				break;
		}
		super.onActivityResult(requestCode, resultCode, data);

	}

	/**
	 * No view ids are handled, so clicks routed here do nothing.
	 */
	@Override
	public void onClick(View v) {

		switch (v.getId()) {

			default:
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		ctx=this;

		// Extras are read before setContentView and setInitInfo, because setInitInfo branches on
		// inputType and isModify.
		inputType = getIntent().getStringExtra("inputType");
		// Defaults to -1 when the caller passed no request code.
		fRequestCode = getIntent().getIntExtra("requestCode", -1);
		userInfo = getIntent().getStringExtra("info");
		isModify = getIntent().getBooleanExtra("ismodify", false);
		baseModify = getIntent().getBooleanExtra("baseModify", false);

		setContentView(R.layout.request_input_user_info);

		mToolbar = (Toolbar) findViewById(R.id.toolbar);
		setToolbar(mToolbar);

		lately_parent = (LinearLayout) findViewById(R.id.lately_parent);

		lately_title = (TextView) findViewById(R.id.lately_title);
		lately_title.setText("최근 발송지");

		lately_content = (TagLayout) findViewById(R.id.lately_content);

		frameSpinner = (FrameLayout) findViewById(R.id.frame_spinner);
		spinnerPayType = (Spinner) findViewById(R.id.spinner_payType);
		ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this,
				R.array.pay_type, R.layout.spinner_custom_item);
		adapter.setDropDownViewResource(R.layout.spinner_custom_item);
		spinnerPayType.setAdapter(adapter);
		spinnerPayType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
				// payType mirrors the spinner position directly.
				payType = position;
			}

			@Override
			public void onNothingSelected(AdapterView<?> adapterView) {
			}
		});

		// Runs last because it uses lately_parent, lately_content and frameSpinner, which are
		// bound above.
		setInitInfo();
	}

	@Override
	protected void onResume() {
		super.onResume();

		// The launch entry is loaded once and then cleared, so returning from search or the
		// address list does not overwrite the form again.
		if (!TextUtils.isEmpty(userInfo)) {
			setModifyUserInfo(userInfo);
			userInfo = "";
		}

	}

	@Override
	protected Dialog onCreateDialog(int id) {
		// Each OK button moves focus back to the field that failed validation.
		switch (id) {
			case HP_NUMBER_CHECK:
				return new AlertDialog.Builder(this)
						.setMessage("정확한 핸드폰 번호를 입력해 주셔야 합니다.")
						.setPositiveButton("확인", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int whichButton) {
								editPhone2.requestFocus();
							}
						})
						.create();
			case P_NUMBER_CHECK:
				return new AlertDialog.Builder(this)
						.setMessage("정확한 번호를 입력해 주셔야 합니다.")
						.setPositiveButton("확인", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int whichButton) {
								editPhone1.requestFocus();
							}
						})
						.create();
		}

		return super.onCreateDialog(id);
	}
}
