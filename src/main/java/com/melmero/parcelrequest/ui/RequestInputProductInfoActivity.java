/*
 * Collects the description of a parcel's contents (name, declared price, type, box count, notes)
 * and returns it as JSON to the calling screen. onCreate reads the incoming intent and builds the
 * form in setInitInfo. If an "info" extra is present, it then refills the form through
 * setModifyProductInfo. Recently sent items are loaded from the favourite database into
 * productInfos and shown as tap-to-fill buttons. The form depends on companyType: below 2 it is a
 * simple form with a web guide, and otherwise it adds a product-type spinner, a box count and an
 * agreement checkbox. setProductInfo validates the form and finishes with the JSON in the result
 * intent.
 */
package com.melmero.parcelrequest.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.nispok.snackbar.Snackbar;
import com.melmero.log.SLog;
import com.melmero.parcelrequest.R;
import com.melmero.parcelrequest.RequestManager;
import com.melmero.parcelrequest.adapter.LatelyItemAdapter;
import com.melmero.parcelrequest.model.RequestInputProductInfo;
import com.melmero.parcelrequest.ui.widget.TagLayout;
import com.melmero.parcelrequest.util.CommonFunction;

import com.nispok.snackbar.enums.SnackbarType;

import java.util.ArrayList;

public class RequestInputProductInfoActivity extends RequestBaseActivity implements View.OnClickListener {
	String TAG = RequestInputProductInfo.class.getSimpleName();
	Context ctx;
	/**
	 * JSON of an earlier entry passed in the "info" extra; an empty or absent value means a fresh
	 * form.
	 */
	public String productInfo;
	public TextView lately_title;
	public TagLayout lately_content;
	public LatelyItemAdapter latelyItemAdapter;
	/**
	 * Entries decoded from the recent-items query; each lately button's tag is its index into this
	 * list.
	 */
	public ArrayList<RequestInputProductInfo> productInfos = new ArrayList<RequestInputProductInfo>();
	/**
	 * Ids passed to showDialog and mapped to notice dialogs in onCreateDialog.
	 */
	protected static final int MAX_PRICE_DIALOG = 100;
	protected static final int MIN_PRICE_DIALOG = 200;
	protected static final int MIN_PRODUCT_COUNT = 300;

	public LinearLayout linear_guide_layout;
	public LinearLayout linear_guide_layout_cu;
	public FrameLayout frameSpinner;
	public FrameLayout imgProductGuide;
	public Spinner spinnerProductType;
	public FrameLayout btnGuide;
	public FrameLayout btnGuideCu;
	public EditText editProductCount;
	public EditText editProductEtc;
	public EditText editProductName;
	public EditText editProductPrice;
	public FrameLayout productGuideLayout;
	/**
	 * Company code from CommonFunction; values below 2 select the simple form, and 2 and above
	 * select the form with type, count and agreement.
	 */
	int companyType;
	/**
	 * Sent back as the result code in setProductInfo; it is -1 when the caller passed none.
	 */
	int requestCode;
	public int productType = 0; // 0은 설정되지 않았을때. java객체로 사용할때
	public LinearLayout linear_product_agree;
	public CheckBox chk_product_agree;
	public TextView txt_product_agree;
	/**
	 * Agreement texts indexed by spinner position; an empty entry means that type needs no
	 * agreement.
	 */
	public String[] productAgreeTexts;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ctx = this;
		productInfo = getIntent().getStringExtra("info");
		companyType = CommonFunction.getRequestCompany();
		requestCode = getIntent().getIntExtra("requestCode", -1);

		SLog.d("productInfo : " + productInfo);
		SLog.d("companyType : " + companyType);
		SLog.d("requestCode : " + requestCode);

		setContentView(R.layout.request_input_product_info);
		mToolbar = (Toolbar) findViewById(R.id.toolbar);
		setToolbar(mToolbar);
		// setInitInfo must run first because it finds the form views that setModifyProductInfo
		// writes into.
		setInitInfo();

		if (!TextUtils.isEmpty(productInfo)) {
			setModifyProductInfo(productInfo);
		}
	}

	/**
	 * <p>최근에 보낸 물품정보에 대한 메소드</p>
	 */
	public View.OnClickListener onLatelyButtonClickLisenter = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// The tag is the productInfos index that makeLatelyButton set on this button.
			int index = (Integer) v.getTag();

			RequestInputProductInfo info = productInfos.get(index);
			editProductName.setText(info.getProductName());
			editProductPrice.setText(info.getProductPrice());
			productType = info.getProductType();
			editProductCount.setText(info.getProductCount());
			// Changing the spinner selection can fire its item-selected listener, which stores
			// productType again and refreshes the agreement row; the notes field is left as it
			// was.
			spinnerProductType.setSelection(productType);

		}
	};

	@Override
	protected Dialog onCreateDialog(int id) {
		// The activity builds each managed dialog once per id and reuses it on later showDialog
		// calls.
		switch (id) {
			/**
			 * <p> 가격초과 공지
			 */
			case MAX_PRICE_DIALOG: {
				return new AlertDialog.Builder(this).setMessage("50만원 이하의 물품만 발송할 수 있습니다.").setPositiveButton("확인", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Returns focus to the price field so the value can be corrected.
						editProductPrice.requestFocus();
					}
				}).create();
			}
			case MIN_PRICE_DIALOG: {
				return new AlertDialog.Builder(this).setMessage("분실, 파손의 보상 기준이 되오니 정확히 입력바랍니다.").setPositiveButton("확인", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						editProductPrice.requestFocus();
					}
				}).create();
			}
			case MIN_PRODUCT_COUNT: {
				return new AlertDialog.Builder(this).setMessage("택배예약은 예약 1건 당 박스 1개로 예약됩니다. 여러 박스를 보내실 분은 박스 수만큼 택배예약 해주세요.").setPositiveButton("확인", null).create();
			}
		}
		// Ids not handled above fall back to the base class.
		return super.onCreateDialog(id);

	}

	/**
	 * <p>최근에 보낸 물품정보 아이템 만들기 메소드</p>
	 */
	public void makeLatelyButton() {
		Gson gson = new GsonBuilder().create();
		// Each row holds a saved product entry as JSON in column 3.
		Cursor cursor = RequestManager.getInstance().getFavoriteDBAdapter().selectLately();
		if (cursor.getCount() > 0) {
			while (cursor.moveToNext()) {
				RequestInputProductInfo info = gson.fromJson(cursor.getString(3), RequestInputProductInfo.class);
				// Entries are appended to productInfos, and the button loop below uses their
				// positions as tags.
				productInfos.add(info);
			}
		}
		cursor.close();
		// Clears old buttons before the row is rebuilt.
		lately_content.removeAllViews();

		if (productInfos.size() > 0) {
			for (int i = 0; i < productInfos.size(); i++) {
				String text = productInfos.get(i).getProductName();
				LinearLayout latelyView = (LinearLayout) LayoutInflater.from(ctx).inflate(R.layout.request_lately_button, null);
				FrameLayout latelyButton = (FrameLayout) latelyView.findViewById(R.id.latelyButton);
				TextView textView = (TextView) latelyButton.getChildAt(0);
				textView.setText(text);
				// The position tag lets one shared listener find the matching entry.
				latelyButton.setTag(i);
				latelyButton.setOnClickListener(onLatelyButtonClickLisenter);
				lately_content.addView(latelyView);
			}
		} else {
			// With no history, a single placeholder button is shown with no click listener.
			LinearLayout latelyView = (LinearLayout) LayoutInflater.from(ctx).inflate(R.layout.request_lately_button, null);
			FrameLayout latelyButton = (FrameLayout) latelyView.findViewById(R.id.latelyButton);
			TextView textView = (TextView) latelyButton.getChildAt(0);
			textView.setText("없음");
			lately_content.addView(latelyView);
		}
	}

	@Override
	public void onClick(View v) {
		// btn_guide_cu opens the in-page guide overlay, and tapping the overlay
		// (product_guide_layout) hides it again.
		if (v.getId() == R.id.btn_guide_cu) {
			productGuideLayout.setVisibility(View.VISIBLE);
		}
		else if (v.getId() == R.id.btn_registration) {
			setProductInfo();
		}
		else if(v.getId() == R.id.product_guide_layout){
			productGuideLayout.setVisibility(View.GONE);
		}
		else if (v.getId() == R.id.btn_guide) {
			// The general guide is a web page shown inside an alert dialog; its OK button only
			// dismisses it.
			WebView guideView = new WebView(RequestInputProductInfoActivity.this);
			guideView.loadUrl("https://img.melmero.net/image/smartparcel/parcel_request/hanjin.html");
			new AlertDialog.Builder(RequestInputProductInfoActivity.this).setView(guideView).setPositiveButton("확인", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int whichButton) {
				}
			}).create().show();
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_input, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			finish();
		} else if (item.getItemId() == R.id.send) {
			// The send menu item runs the same validation and return as the registration button.
			setProductInfo();
		}
		return super.onOptionsItemSelected(item);
	}

	public void setInitInfo() {
		lately_title = (TextView) findViewById(R.id.lately_title);
		lately_title.setText("최근 보낸 물품");
		lately_content = (TagLayout) findViewById(R.id.lately_content);
		// Must run after lately_content is found, since it fills that layout.
		makeLatelyButton();

		linear_guide_layout = (LinearLayout) findViewById(R.id.guide_layout);

		frameSpinner = (FrameLayout) findViewById(R.id.frame_spinner);
		spinnerProductType = (Spinner) findViewById(R.id.spinner_productType);

		editProductCount = (EditText) findViewById(R.id.editProductCount);
		editProductEtc = (EditText) findViewById(R.id.editProductEtc);

		btnGuide = (FrameLayout) findViewById(R.id.btn_guide);
		btnGuide.setOnClickListener(this);
		btnGuideCu = (FrameLayout) findViewById(R.id.btn_guide_cu);
		btnGuideCu.setOnClickListener(this);

		productGuideLayout = (FrameLayout) findViewById(R.id.product_guide_layout);
		productGuideLayout.setOnClickListener(this);

		imgProductGuide = (FrameLayout) findViewById(R.id.img_product_guide);

		linear_guide_layout_cu = (LinearLayout) findViewById(R.id.guide_layout_cu);

		linear_product_agree = (LinearLayout) findViewById(R.id.linear_product_agree);
		chk_product_agree = (CheckBox) findViewById(R.id.chk_product_agree);
		txt_product_agree = (TextView) findViewById(R.id.txt_product_agree);

		// For example, companyType 1 hides the spinner, count, CU guide and agreement, shows the
		// general guide and pops it up at once. companyType 2 shows the guide overlay, hides the
		// notes field and shows the CU guide.
		if (companyType < 2) {
			frameSpinner.setVisibility(View.GONE);
			spinnerProductType.setVisibility(View.GONE);
			editProductCount.setVisibility(View.GONE);
			linear_guide_layout_cu.setVisibility(View.GONE);
			linear_product_agree.setVisibility(View.GONE);

			linear_guide_layout.setVisibility(View.VISIBLE);
			WebView guideView = new WebView(this);
			guideView.loadUrl("https://img.melmero.net/image/smartparcel/parcel_request/hanjin.html");
			new AlertDialog.Builder(this).setView(guideView).setPositiveButton("확인", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int whichButton) {
				}
			}).create().show();
		} else {
			productGuideLayout.setVisibility(View.VISIBLE);
			editProductEtc.setVisibility(View.GONE);
			linear_guide_layout.setVisibility(View.GONE);
			linear_guide_layout_cu.setVisibility(View.VISIBLE);
			imgProductGuide.setBackgroundResource(R.drawable.bg_caution_cu);
		}

		// Spinner entries come from R.array.product, and the selected position is used directly as
		// productType.
		ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(RequestInputProductInfoActivity.this, R.array.product, R.layout.spinner_custom_item);
		adapter.setDropDownViewResource(R.layout.spinner_custom_item);
		spinnerProductType.setAdapter(adapter);

		spinnerProductType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				productType = position;
				// Positions 0 and 5 never show an agreement. For other positions the row shows
				// only when that index of productAgreeTexts is non-empty; for example, position 3
				// with text shows the text and the checkbox.
				if (productType == 0 || productType == 5) {
					linear_product_agree.setVisibility(View.GONE);
					txt_product_agree.setText("");
				} else {
					linear_product_agree.setVisibility(View.VISIBLE);
					// productAgreeTexts is loaded further down in this method, and
					// R.array.product_agree needs an entry at each spinner position.
					String productAgreeText = productAgreeTexts[productType];

					if (TextUtils.isEmpty(productAgreeText)) {
						linear_product_agree.setVisibility(View.GONE);
						// Clearing the text matters because setProductInfo treats a non-empty
						// agreement text as meaning the checkbox is required.
						txt_product_agree.setText("");
					} else {
						txt_product_agree.setText(productAgreeText);
					}


				}



			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});

		productAgreeTexts = getResources().getStringArray(R.array.product_agree);
		if (RequestManager.isDebug) {
			for (int i = 0; i < productAgreeTexts.length; i++) {
				SLog.d("product Agree Text : " + productAgreeTexts[i].toString());
			}
		}

		editProductName = (EditText) findViewById(R.id.editProductName);
		editProductPrice = (EditText) findViewById(R.id.editProductPrice);
		// Checks the price when the field loses focus; this only shows a notice and does not block
		// submission.
		editProductPrice.setOnFocusChangeListener(new View.OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (!hasFocus) {

					if (!TextUtils.isEmpty(editProductPrice.getText().toString())) {
						double dPrice;
						try {
							dPrice = Double.parseDouble(editProductPrice.getText().toString());
						} catch (NumberFormatException e) {
							// Text that is not a number shows no dialog.
							return;
						}
						if (companyType < 2) {
							// The value is truncated to int before comparing: "600000" shows the
							// maximum notice, "999.9" becomes 999 and shows the minimum notice,
							// and "1000" shows nothing.
							if ((int) dPrice > 500000) {
								showDialog(MAX_PRICE_DIALOG);
							} else if ((int) dPrice < 1000) {
								showDialog(MIN_PRICE_DIALOG);
							}
						} else {
							// Companies 2 and above have no upper limit here, only the 1000
							// minimum.
							if ((int) dPrice < 1000) {
								showDialog(MIN_PRICE_DIALOG);
							}
						}
					}

				}
			}
		});
	}

	/**
	 * Decodes a JSON RequestInputProductInfo and fills the form from it.
	 */
	public void setModifyProductInfo(String product) {
		Gson gson = new GsonBuilder().create();
		RequestInputProductInfo info = gson.fromJson(product, RequestInputProductInfo.class);

		editProductName.setText(info.getProductName());
		editProductPrice.setText(info.getProductPrice());

		editProductEtc.setText(info.getProductEtc());

		// companyType is replaced by the saved value, which setProductInfo then uses for
		// validation; the view visibility chosen in setInitInfo is not redone.
		companyType = info.getCompanyType();
		productType = info.getProductType();
		editProductCount.setText(info.getProductCount());
		spinnerProductType.setSelection(productType);
	}

	public void setProductInfo() {
		String productName = editProductName.getText().toString();
		String productPrice = editProductPrice.getText().toString();
		// Weight is fixed at "1", so its emptiness check below always passes.
		String productWeight = "1";
		String productCount = editProductCount.getText().toString();
		String productEtc = editProductEtc.getText().toString();

		if (!TextUtils.isEmpty(productName) && !TextUtils.isEmpty(productPrice) && !TextUtils.isEmpty(productWeight)) {
			// Companies 2 and above also need a box count and a spinner choice other than position
			// 0; for example, productType 0 shows the not_all_input message.
			if (companyType >= 2 && (TextUtils.isEmpty(productCount) || productType < 1)) {
				Snackbar.with(ctx.getApplicationContext()).type(SnackbarType.MULTI_LINE).text(getResources().getString(R.string.not_all_input)).show((Activity) ctx);
				return;
			}
			
			// A non-empty agreement text means the chosen type needs consent, so the box must be
			// ticked.
			if (!TextUtils.isEmpty(txt_product_agree.getText().toString()) && companyType >= 2 && chk_product_agree.isChecked() == false) {

				Snackbar.with(ctx.getApplicationContext()).type(SnackbarType.MULTI_LINE).text(getResources().getString(R.string.not_product_agree)).show((Activity) ctx);
				return;
			}

			RequestInputProductInfo info = new RequestInputProductInfo(productName, productPrice, productWeight, productEtc, companyType, productType, productCount, "");
			String productInfoJson = CommonFunction.getProductInfoToJson(info);
			if (RequestManager.isDebug) {
				Log.d(TAG, "product info json String : " + productInfoJson);
			}

			Intent intentProduct = new Intent();
			intentProduct.putExtra("info", productInfoJson);
			// The caller's requestCode is used as the result code, and the JSON goes in the "info"
			// extra, the same key onCreate reads.
			setResult(requestCode, intentProduct);
			finish();
		} else {
			Snackbar.with(ctx.getApplicationContext()).type(SnackbarType.MULTI_LINE).text(getResources().getString(R.string.not_all_input)).show((Activity) ctx);
			return;
		}

	}

	public void closeGuide(View v) {
		// Has the same effect as tapping the overlay in onClick.
		productGuideLayout.setVisibility(View.GONE);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
}
