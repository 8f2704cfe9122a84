/*
 * Lets the user choose one of two carriers and returns the choice to the caller. onCreate loads
 * the stored choice into companyType and fills each carrier's description from RequestConfig when
 * one is set. A click on a carrier button is refused with a notice dialog or a snackbar when
 * RequestManager marks that carrier unavailable; otherwise companyType becomes 1 or 2, the
 * selection images swap, and selectComany saves the choice and finishes. Every exit uses result
 * code 300: a choice carries "info", while back and the toolbar home carry "isFinish" set to true.
 */
package com.melmero.parcelrequest.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.melmero.commonlibrary.RequestConfig;
import com.melmero.parcelrequest.R;
import com.melmero.parcelrequest.RequestManager;
import com.melmero.parcelrequest.util.CommonFunction;

import com.nispok.snackbar.Snackbar;
import com.nispok.snackbar.enums.SnackbarType;

public class RequestCompanySelectActivity extends RequestBaseActivity implements
		View.OnClickListener {

	String TAG = RequestCompanySelectActivity.class.getSimpleName();
	public ImageView imgHanjin;
	public ImageView imgCupost;

	/**
	 * Holds 0 until onCreate loads the stored value; a successful click sets 1 or 2.
	 */
	public int companyType = 0;

	@Override
	public void onBackPressed() {
		// Reuses the launching intent as result data, so its extras come back with isFinish added.
		Intent intent = getIntent();
		intent.putExtra("isFinish", true);
		setResult(300, intent);
		finish();
		super.onBackPressed();
	}

	/**
	 * ACTION_DIAL only opens the dialer with the number filled in; the user still places the call.
	 */
	public void onCallCupost(View view) {
		String uri = String.format("tel:%s", "0000-0001");
		startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse(uri)));
	}

	public void onCallhanjin(View view) {
		String uri = String.format("tel:%s", "0000-0002");
		startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse(uri)));
	}

	@Override
	public void onClick(View view) {

		if (view.getId() == R.id.btn_hanjin) {

			// An unavailable carrier shows its configured notice, or a generic in-preparation
			// snackbar when none is set, and returns without changing companyType or finishing.
			if (RequestManager.isHanjin == false) {

				if (!TextUtils.isEmpty(RequestManager.getInstance().getHanjinNotice())) {

					AlertDialog alert = new AlertDialog.Builder(this)
							.setMessage(RequestManager.getInstance().getHanjinNotice())
							.setPositiveButton("확인", null)
							.create();
					alert.show();
				} else {
					Snackbar.with(RequestCompanySelectActivity.this)
							.type(SnackbarType.MULTI_LINE)
							.text("서비스 준비중입니다.").show(this);
				}
				return;
			}

			companyType = 1;

			imgHanjin.setBackgroundResource(R.drawable.ic_company_select);
			imgCupost.setBackgroundResource(R.drawable.ic_company_unselect);
		} else if (view.getId() == R.id.btn_cupost) {

			if (RequestManager.isCUpost == false) {

				if (!TextUtils.isEmpty(RequestManager.getInstance().getCupostNotice())) {
					AlertDialog alert = new AlertDialog.Builder(this)
							.setMessage(RequestManager.getInstance().getCupostNotice())
							.setPositiveButton("확인", null)
							.create();
					alert.show();
				} else {
					Snackbar.with(RequestCompanySelectActivity.this)
							.type(SnackbarType.MULTI_LINE)
							.text("서비스 준비중입니다.").show(this);
				}

				return;
			}

			companyType = 2;
			imgHanjin.setBackgroundResource(R.drawable.ic_company_unselect);
			imgCupost.setBackgroundResource(R.drawable.ic_company_select);
		}

		// Reached only after a successful selection, since both refusal paths return early.
		selectComany();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		companyType = CommonFunction.getRequestCompany();
		setContentView(R.layout.activity_company_select);

		mToolbar = (Toolbar) findViewById(R.id.toolbar);
		setToolbar(mToolbar);

		FrameLayout btn_hanjin = (FrameLayout) findViewById(R.id.btn_hanjin);
		btn_hanjin.setOnClickListener(this);

		FrameLayout btn_cupost = (FrameLayout) findViewById(R.id.btn_cupost);
		btn_cupost.setOnClickListener(this);

		imgHanjin = (ImageView) findViewById(R.id.img_hanjin);
		imgCupost = (ImageView) findViewById(R.id.img_cupost);

		// Descriptions are looked up by key; an empty result leaves the layout's own text in
		// place.
		String strDescrip = RequestConfig.Companion.getInstance().getDescription("05");

		if(!TextUtils.isEmpty(strDescrip)){
			((TextView) findViewById(R.id.txt_hanjin_description)).setText(strDescrip);
		}

		strDescrip = RequestConfig.Companion.getInstance().getDescription("46");

		if(!TextUtils.isEmpty(strDescrip)){
			((TextView) findViewById(R.id.txt_cupost_description)).setText(strDescrip);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		switch (item.getItemId()) {
			case android.R.id.home:
				// Same result as the back button: code 300 with isFinish true on the launching
				// intent.
				Intent intent = getIntent();
				intent.putExtra("isFinish", true);
				setResult(300, intent);
				finish();
				break;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	/**
	 * Saves companyType as the carrier setting that the address search reads, then returns it as a
	 * string under info, for example "2" after choosing the second button.
	 */
	public void selectComany() {
		CommonFunction.setRequestCompany(companyType);

		Intent intent = new Intent();
		intent.putExtra("info", String.valueOf(companyType));
		setResult(300, intent);
		finish();
	}
}
