/*
 * Shows an ID/password form and sends the entered account to SafeConnectManager, either as a new
 * partner account or as an update of the PartnerInfo passed in the launching intent. onCreate
 * connects the manager, fills the fields and reads that PartnerInfo. doClickLogin builds a
 * one-element PartnerEntity, picks add or update by whether that PartnerInfo is null, and handles
 * the callback. onDestroy disconnects. After a successful add, the account list kept in
 * PrefManager under PrefKeys.PREF_SPIDS is extended with the returned list, and each success path
 * sets RESULT_OK and finishes once the user dismisses the notice dialog.
 */
package com.melmero.shopping.safelogin;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import com.VeltaVio.safecon.lib.connector.ISafeConnectCallback;
import com.VeltaVio.safecon.lib.connector.SafeConnectManager;
import com.VeltaVio.safecon.lib.entity.CheckEntity;
import com.VeltaVio.safecon.lib.entity.PartnerEntity;
import com.VeltaVio.safecon.lib.entity.PartnerSiteEntity;
import com.melmero.shopping.R;
import com.melmero.shopping.safelogin.data.PrefKeys;
import com.melmero.shopping.safelogin.data.PrefManager;
import com.melmero.shopping.safelogin.util.DialogUtil;

import java.util.ArrayList;
import java.util.List;

/** 제휴사 등록/수정 화면  */
public class SiteAddModifyActivity extends Activity {
	
	private static final String TAG = SiteAddModifyActivity.class.getSimpleName();
	/** 제휴사 정보를 intent 파라미터로 전달 */
	public static final String INTENT_AFFILIATED_INFO = "intent_affiliated_info";
	
	/** SharedPreference 정보 */
	private PrefManager mPrefManager;
	/** Safe Connection 서비스 접근 관리자 */
	private SafeConnectManager mSafeConnectManager;

	private EditText mIdText;
	private EditText mPwText;
	/** 제휴사 정보 */
	private PartnerInfo mInfo;

	/**
	 * Does nothing while the manager is not connected or either field is empty. Otherwise v stays
	 * disabled until a callback branch re-enables it, so a second tap cannot send a second request
	 * meanwhile.
	 */
	public void doClickLogin(View v) {

		if(!mSafeConnectManager.isConnected()) {
			return;
		}
		if(mIdText.length() == 0 || mPwText.length() == 0) {
			return;
		} else {
			v.setEnabled(false);
		}

		PartnerSiteEntity entity = new PartnerSiteEntity();
		entity.setUserID(mIdText.getText().toString());
		entity.setUserPW(mPwText.getText().toString());
		entity.setSiteId("PARTNER_ID14");

		// The service receives a PartnerEntity whose list holds just this one account.
		List<PartnerSiteEntity> list = new ArrayList<PartnerSiteEntity>();
		list.add(entity);
		PartnerEntity partnerEntity = new PartnerEntity();
		partnerEntity.setSpIdList(list);

		if(mInfo == null) {
			final String json = partnerEntity.toJson();
			mSafeConnectManager.addPartnerInfos(json, new ISafeConnectCallback() {
				@Override
				public void onResult(final int error, final String message) {
					if(error == 0) {
						String saveMessage = null;
						// An absent or empty stored value skips the merge and leaves saveMessage
						// null, which sends control to the first-save branch below. For example,
						// two stored accounts plus one returned account are saved back as one JSON
						// list of three, with no duplicate check.
						String saved = mPrefManager.getString(PrefKeys.PREF_SPIDS, null);
						if(!TextUtils.isEmpty(saved)) {
							// 기존에 저장된 목록에 응답으로 받은 목록을 추가
							PartnerEntity entity = new PartnerEntity();
							entity.fromJson(saved);
							List<PartnerSiteEntity> list = entity.getSpIdList();
							// The stored JSON may carry no list, so an empty one is attached to
							// give the appends below a target.
							if(list == null) {
								list = new ArrayList<PartnerSiteEntity>();
								entity.setSpIdList(list);
							}
							PartnerEntity resEntity = new PartnerEntity();
							resEntity.fromJson(message);
							if(resEntity.getSpIdList() != null) {
								for(PartnerSiteEntity clist : resEntity.getSpIdList()) {
									list.add(clist);
								}
							}
							
							if(SafeLoginManager.isLogcat) {
								Log.e(TAG, "save : " + entity.toJson());
								Log.e(TAG, "res  : " + resEntity.toJson());
							}
							saveMessage = entity.toJson();
							if(SafeLoginManager.isLogcat) {
								Log.e("", "saveMessage  : " + saveMessage);
								Log.e("", "resEntity ; " + resEntity.toJson());
							}
							mPrefManager.setString(PrefKeys.PREF_SPIDS, saveMessage);
						}
						// Reached only when nothing was stored yet. In that case the response
						// list is saved as the first list.
						if(saveMessage == null) {
							PartnerEntity resEntity = new PartnerEntity();
							resEntity.fromJson(message);
							mPrefManager.setString(PrefKeys.PREF_SPIDS, resEntity.toJson());
						}

						DialogUtil.showDialog(SiteAddModifyActivity.this, "알림", "제휴사 계정정보가 안전하게 저장되었습니다.", new DialogInterface.OnDismissListener() {
							@Override
							public void onDismiss(DialogInterface dialog) {
								// The result reuses the launching intent, with the raw service
								// response added under "message".
								Intent intent = getIntent();
								intent.putExtra("message", message);
								setResult(RESULT_OK, intent);
								finish();
							}
						});
					} else {
						DialogUtil.showDialog(SiteAddModifyActivity.this, "알림", message);
					}
					v.setEnabled(true);
				}
			});
		} else {
			
			// An update carries the spid and site id of the passed PartnerInfo, and that site id
			// replaces the fixed one set above.
			entity.setSpId(mInfo.getSpid());
			entity.setSiteId(mInfo.getSiteId());
			
			final String json = partnerEntity.toJson();
			mSafeConnectManager.setPartnerInfos(json, new ISafeConnectCallback() {
				@Override
				public void onResult(final int error, final String message) {
					if(error == 0) {
						// A successful reply is parsed as a CheckEntity, and its isOk flag is
						// shown as the text true or false.
						CheckEntity entity = new CheckEntity();
						entity.fromJson(message);
						DialogUtil.showDialog(SiteAddModifyActivity.this, "알림", entity.isOk() + "", new DialogInterface.OnDismissListener() {
							@Override
							public void onDismiss(DialogInterface dialog) {
								dialog.dismiss();
								setResult(RESULT_OK);
								finish();
							}
						});
					} else {
						DialogUtil.showDialog(SiteAddModifyActivity.this, "알림", message);
					}
					v.setEnabled(true);
				}
			});
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.site_add_modify_main);
		mPrefManager = PrefManager.getInstance(getApplicationContext());
		// Each activity gets its own manager. Connect is given no callback, so a click made before
		// the connection is up is simply ignored by doClickLogin.
		mSafeConnectManager = SafeConnectManager.newInstance(this);
		if(!mSafeConnectManager.isConnected()) {
			mSafeConnectManager.connect(null);
		}
		mIdText  = (EditText)findViewById(R.id.id_text);
		mPwText  = (EditText)findViewById(R.id.pw_text);

		mIdText.setText("5Wcfkf41875/8UQBvj27EEWqFxctp/tfS1ZNMtvFACY=");
		mPwText.setText("BpYY23N927nlzOmvijXUIg==");

		// With no PartnerInfo extra, mInfo stays null, the fields keep their preset text, and a
		// click adds rather than updates.
		mInfo = getIntent().getParcelableExtra(INTENT_AFFILIATED_INFO);
		if(mInfo != null) {
			mIdText.setText(mInfo.getUserId());
			mPwText.setText(mInfo.getUserPwd());
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();

		// Pairs with the connect started in onCreate.
		mSafeConnectManager.disconnect();
	}
}
