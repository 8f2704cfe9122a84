/*
 * Wraps a secure-connect service so the app can check whether it is ready, set a PIN, and store,
 * update, fetch or remove partner-site logins there. Most public calls first run
 * checkSafeApplication, which reads the cached security status and checks that the secure app and
 * the carrier's SIM app are installed. Problems go back through a Handler.Callback, with a result
 * code in Message.arg1. One static SafeConnectManager is shared by the singleton and the static
 * helpers. getInstance also stores the last Context in a static field that later instance methods
 * read, and the service's asynchronous replies come back through ISafeConnectCallback and are
 * turned into Messages.
 */
package com.melmero.shopping.safelogin;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.content.res.Configuration;
import android.database.Cursor;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import com.VeltaVio.safecon.lib.connector.ISafeConnectCallback;
import com.VeltaVio.safecon.lib.connector.SafeConnectManager;
import com.VeltaVio.safecon.lib.entity.CheckEntity;
import com.VeltaVio.safecon.lib.entity.PartnerEntity;
import com.VeltaVio.safecon.lib.entity.PartnerSiteEntity;
import com.melmero.log.SLog;
import com.melmero.shopping.ShoppingDiaryManager;
import com.melmero.shopping.commons.ShoppingDiaryUtils;
import com.melmero.shopping.safelogin.data.PrefManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Only one instance exists. getInstance creates it lazily, and the private constructor keeps
 * callers from building another.
 */
public class SafeLoginManager {
	private static final String TAG = SafeLoginManager.class.getSimpleName();

	/**
	 * Replaced on every getInstance call by the Context passed last. Methods that take no Context
	 * read it: cancelAdditionalService, isSettingPin and the getAccount overloads without a
	 * Context parameter.
	 */
	public static Context mContext;
	private static SafeLoginManager instance;
	/**
	 * Static so that the singleton and the static startPinSetting share one connection object.
	 * Whichever of the constructor or startPinSetting runs first creates it.
	 */
	private static SafeConnectManager mSafeConnectManager;

	private final PrefManager mPrefManager;

	private SafeLoginManager(Context context) {
		mPrefManager = PrefManager.getInstance(context);
		// Keeps an existing manager, such as one made by startPinSetting, instead of replacing it.
		if (mSafeConnectManager == null) {
			mSafeConnectManager = SafeConnectManager.newInstance(context);
		}
	}

	/**
	 * Gates every Log and System.out call in this class. The SLog calls in safeConnectInit run
	 * regardless of it.
	 */
	public static boolean isLogcat = false;

	public static final String PLATFORM_TYPE_SKT = "SKT";
	public static final String PLATFORM_TYPE_KT = "KT";
	public static final String PLATFORM_TYPE_LGT = "LGT";

	/**
	 * getOperatorAgencyName matches these codes as substrings of the SIM operator string. Three of
	 * them (KT, KT_CDMA, KT_UCDMA) all map to PLATFORM_TYPE_KT.
	 */
	public static final String PLATFORM_TYPE_SKT_CODE = "05";
	public static final String PLATFORM_TYPE_KT_CODE = "08";
	public static final String PLATFORM_TYPE_KT_CDMA_CODE = "02";
	public static final String PLATFORM_TYPE_KT_UCDMA_CODE = "04";
	public static final String PLATFORM_TYPE_LGT_CODE = "06";

	/**
	 * Returns an empty string when nothing needs installing, otherwise the package of the carrier
	 * app to install. For an unrecognised operator, packageName stays empty and both branches
	 * return it, so no install is ever requested.
	 */
	public static String agencyAppCheckAndInstall(Context context) {
		String packageName = "";
		boolean install = false;

		String agencyName = getOperatorAgencyName(context);

		if (PLATFORM_TYPE_SKT.equals(agencyName)) {
			packageName = "com.skp.seio";

		} else if (PLATFORM_TYPE_KT.equals(agencyName)) {
			packageName = "com.kt.ollehusimmanager";
		} else if (PLATFORM_TYPE_LGT.equals(agencyName)) {
			packageName = "com.lguplus.tsmproxy";
		}

		install = ShoppingDiaryUtils.isPackageInstalled(context, packageName);

		if (install) {
			if (isLogcat) {
				Log.d(TAG, "통신사 유심앱이 설치되어 있다!!");
			}
			return "";
		} else {
			if (isLogcat) {
				Log.d(TAG, "통신사 유심앱이 설치되어있지 않다!!!");
			}
			return packageName;
		}
	}

	public static boolean checkSafeApplication(Context context, Handler.Callback callback) {
		Message msg = new Message();
		boolean isCheck = false;

		if (isLogcat) {
			Log.d(TAG, "checkSafeApplication!!!!");
		}

		String loginStatus = ShoppingDiaryUtils.getSecurityStatusCached(context);
		if (TextUtils.equals("N", loginStatus)) {
			if (isLogcat) {
				Log.d(TAG, "전화번호 안심로그인 서비스 가입이 안되어 있습니다!!");
			}
			return isCheck;
		} else if (TextUtils.equals("I", loginStatus) || TextUtils.equals("Y", loginStatus)) {
			if (isLogcat) {
				Log.d(TAG, "안심로그인 서비스 가입은 되어 있지만 앱이 설치되어 있지 않거나 핀세팅이 안되어있습니다.");
			}
			boolean isInstall = ShoppingDiaryUtils.isPackageInstalled(context, "com.VeltaVio.safecon");
			if (isInstall) {
				String agencyPackage = agencyAppCheckAndInstall(context);
				if (TextUtils.isEmpty(agencyPackage)) {
					if (TextUtils.equals("I", loginStatus)) {
						msg.arg1 = 0;
						callback.handleMessage(msg);
					} else {
						isCheck = true;
					}
				} else {
					msg.arg1 = 4;
					msg.obj = agencyPackage;
					callback.handleMessage(msg);
				}

			} else {
				if (isLogcat) {
					Log.e(TAG, "isNoApplication");
				}
				msg.arg1 = 3;
				callback.handleMessage(msg);
			}
		}

		if (isLogcat) {
			Log.d(TAG, "isCheck : " + isCheck);
		}
		return isCheck;
	}

	/**
	 * Each call replaces mContext. When the shared manager is not connected, it starts a
	 * connection whose callbacks only log, and the instance is returned before that connection
	 * completes.
	 */
	public static SafeLoginManager getInstance(Context context) {
		mContext = context;

		if (instance == null) {
			instance = new SafeLoginManager(context);
		}

		if (isLogcat)
			Log.d(TAG, "SafeLoginManager getInstance !!!     " + ShoppingDiaryUtils.isSecurityUsed(context));

		if (isLogcat) {
			Log.e(TAG, "mSafeConnectManager.isConnected() : " + mSafeConnectManager.isConnected());
			System.out.println("mSafeConnectManager.isConnected() : " + mSafeConnectManager.isConnected());
		}

		// Connecting is asynchronous. Until it finishes, setSafeAccount returns without calling
		// back.
		if (!mSafeConnectManager.isConnected()) {
			if (isLogcat) {
				Log.w(TAG, "connect!!!  시작!");
			}

			mSafeConnectManager.connect(new ServiceConnection() {

				@Override
				public void onServiceDisconnected(ComponentName name) {
					if (isLogcat) {
						Log.e(TAG, "disconnenct !!!!! " + name.getClassName());
						Log.w(TAG, "disconnenct !!!!! " + name.getClassName());
						System.out.println("disconnenct !!!!! " + name.getClassName());
					}

				}

				@Override
				public void onServiceConnected(ComponentName name, IBinder service) {
					if (isLogcat) {
						Log.e(TAG, "connenct !!!!! " + name.getClassName());
						Log.w(TAG, "connenct !!!!! " + name.getClassName());
						System.out.println("connenct !!!!! " + name.getClassName());
					}
				}
			});
		}

		return instance;
	}

	public void disconnect() {
		mSafeConnectManager.disconnect();
	}

	public SafeConnectManager getSafeConnectManager() {
		return mSafeConnectManager;
	}

	/**
	 * Returns one of the three platform names, or an empty string. With no SIM operator, it
	 * concatenates the configuration mcc and mnc instead. The tests run in order, so a string such
	 * as "0508" matches PLATFORM_TYPE_SKT_CODE first and yields SKT, even though it also contains
	 * the KT code.
	 */
	public static String getOperatorAgencyName(Context context) {
		if (context != null) {
			TelephonyManager telManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			if (telManager != null) {
				String simOperator = telManager.getSimOperator();
				if (TextUtils.isEmpty(simOperator)) {
					Configuration conf = context.getResources().getConfiguration();
					simOperator = String.valueOf(conf.mcc) + String.valueOf(conf.mnc);
				}
				if (!TextUtils.isEmpty(simOperator)) {
					if (simOperator.indexOf(PLATFORM_TYPE_SKT_CODE) != -1) {
						return PLATFORM_TYPE_SKT;
					} else if (simOperator.indexOf(PLATFORM_TYPE_KT_CDMA_CODE) != -1 || simOperator.indexOf(PLATFORM_TYPE_KT_UCDMA_CODE) != -1 || simOperator.indexOf(PLATFORM_TYPE_KT_CODE) != -1) {
						return PLATFORM_TYPE_KT;
					} else if (simOperator.indexOf(PLATFORM_TYPE_LGT_CODE) != -1) {
						return PLATFORM_TYPE_LGT;
					}
				}
			}
		}
		return "";
	}

	/**
	 * Reports arg1 0 once the shared manager is connected, or at once if it already is, and arg1 1
	 * if the service disconnects. When checkSafeApplication fails, only the messages that check
	 * sent reach the caller.
	 */
	public static void startPinSetting(Context context, final Handler.Callback callback) {
		if (!checkSafeApplication(context, callback)) {
			return;
		}

		// This static method can run before getInstance, so the shared manager may still be null
		// here.
		if (mSafeConnectManager == null) {
			mSafeConnectManager = SafeConnectManager.newInstance(context);
		}

		if (!mSafeConnectManager.isConnected()) {
			if (isLogcat) {
				Log.w(TAG, "connect!!!  시작!");
			}
			mSafeConnectManager.connect(new ServiceConnection() {

				@Override
				public void onServiceDisconnected(ComponentName name) {
					if (isLogcat) {
						Log.d(TAG, "핀세팅을 위한 서비스 연결 실패!!");
					}

					Message msg = new Message();
					msg.arg1 = 1;
					callback.handleMessage(msg);
				}

				@Override
				public void onServiceConnected(ComponentName name, IBinder service) {
					if (isLogcat) {
						Log.d(TAG, "핀세팅을 위한 서비스 연결 완료!! 핀세팅 호출!!");
					}

					Message msg = new Message();
					msg.arg1 = 0;
					callback.handleMessage(msg);

				}
			});
		} else {
			if (isLogcat) {
				Log.d(TAG, "핀세팅을 위한 서비스 연결 완료!! 핀세팅 호출!!");
			}

			Message msg = new Message();
			msg.arg1 = 0;
			callback.handleMessage(msg);
		}

	}

	/**
	 * Reads the static mContext, so getInstance must have run first. Reports arg1 1 only when the
	 * service answers with flag 0 and the parsed CheckEntity is ok; any other result gives 0.
	 */
	public void cancelAdditionalService(final Handler.Callback callback) {
		if (!checkSafeApplication(mContext, callback)) {
			return;
		}

		mSafeConnectManager.cancelAdditionalService(new ISafeConnectCallback() {

			@Override
			public void onResult(int flag, String message) {

				Message msg = new Message();
				if (isLogcat) {
					Log.e(TAG, "flag : " + flag);
					Log.e(TAG, "message : " + message);
				}

				if (flag == 0) {
					CheckEntity entity = new CheckEntity();
					entity.fromJson(message);
					if (isLogcat) {
						Log.e(TAG, "전화번호안심로그인 해지 성공여부 : " + entity.isOk());
					}
					msg.arg1 = entity.isOk() ? 1 : 0;
					callback.handleMessage(msg);
				} else {
					msg.arg1 = 0;
					callback.handleMessage(msg);
				}
			}
		});
	}

	/**
	 * Skips the status and secure-app checks and reports only on the carrier app: arg1 0 when it
	 * is present, or 4 with the package in obj when it is missing.
	 */
	public void chkApplication(Context context, Handler.Callback callback) {
		String agencyPackage = agencyAppCheckAndInstall(context);
		Message msg = new Message();
		if (TextUtils.isEmpty(agencyPackage)) {
			msg.arg1 = 0;
		} else {
			msg.arg1 = 4;
			msg.obj = agencyPackage;
		}

		callback.handleMessage(msg);
	}

	/**
	 * Builds {"spIdList":[{"spId":spid}]} and forwards it to the String overload, then narrows a
	 * successful reply. For arg1 1 with a non-empty list, obj carries only the first PartnerInfo;
	 * an empty list and every other code pass through unchanged.
	 */
	public void getAccount(Context context, String spid, Handler.Callback callback) throws JSONException {

		if (!checkSafeApplication(context, callback)) {
			return;
		}

		JSONArray array = new JSONArray();
		JSONObject object = new JSONObject();
		object.put("spId", spid);

		array.put(object);

		JSONObject result = new JSONObject();
		result.put("spIdList", array);
		if (isLogcat) {
			Log.e(TAG, "request : " + result.toString());
		}

		getAccount(result.toString(), new Handler.Callback() {

			@Override
			public boolean handleMessage(Message msg) {

				if (msg.arg1 == 1) {
					ArrayList<PartnerInfo> info = (ArrayList<PartnerInfo>) msg.obj;

					if (info.size() > 0) {
						msg.obj = info.get(0);
						callback.handleMessage(msg);
					} else {
						callback.handleMessage(msg);
					}

				} else {
					callback.handleMessage(msg);
				}

				return false;
			}
		});
	}

	/**
	 * Reports arg1 1 when the service says a PIN is set. A failed call and a non-ok answer both
	 * give 0.
	 */
	public void isSettingPin(final Handler.Callback callback) {

		if (!checkSafeApplication(mContext, callback)) {
			return;
		}

		mSafeConnectManager.isSettingPin(new ISafeConnectCallback() {

			@Override
			public void onResult(int flag, String message) {

				Message msg = new Message();
				if (isLogcat) {
					Log.e(TAG, "flag : " + flag);
					Log.e(TAG, "message : " + message);
				}

				if (flag == 0) {
					CheckEntity entity = new CheckEntity();
					entity.fromJson(message);
					msg.arg1 = entity.isOk() ? 1 : 0;
					callback.handleMessage(msg);
				} else {
					msg.arg1 = 0;
					callback.handleMessage(msg);
				}

			}
		});
	}

	/**
	 * Sends every account not yet under safe login to the service in one encrypted request. It
	 * then marks each returned site as safe in the account DB and saves the reply JSON under
	 * pref_spids.
	 */
	public void safeConnectInit(Context context, final Handler.Callback callback) {

		if (!checkSafeApplication(context, callback)) {
			return;
		}

		// Cleared first, so pref_spids does not keep an earlier reply once a new sync starts. It
		// is written again only on a successful reply.
		mPrefManager.remove("pref_spids");

		List<PartnerSiteEntity> linkedPartnerInfo = new ArrayList<PartnerSiteEntity>();
		Cursor mSpCursor;

		mSpCursor = ShoppingDiaryManager.getAccountDBAdapter().fetchNonSafeLoginAccounts();

		// With no rows, no request is sent and the callback is never called.
		if (mSpCursor.getCount() != 0) {
			while (mSpCursor.moveToNext()) {
				/* 제휴사 정보 조회 */
				if (isLogcat) {
					Log.e(TAG, "****************************************************************");
					int i = 0;
					while (i < mSpCursor.getColumnCount()) {
						System.out.println(mSpCursor.getColumnName(i) + "::::" + mSpCursor.getString(i));
						i++;
					}
				}

				// Columns 0, 1, 2 and 5 are read into spid, id, pw and code, which build the site
				// entry below.
				String spid = mSpCursor.getString(0);
				String id = mSpCursor.getString(1);
				String pw = mSpCursor.getString(2);
				String code = mSpCursor.getString(5);

				PartnerSiteEntity info = new PartnerSiteEntity();
				info.setUserID(id);
				info.setUserPW(pw);
				// Site ids take the form PARTNER_ID_<spid>_<code>. The reply handler splits them
				// on underscores to recover one field.
				info.setSiteId("PARTNER_ID_" + spid + "_" + code);
				linkedPartnerInfo.add(info);

			}

			PartnerEntity entity = new PartnerEntity();
			entity.setSpIdList(linkedPartnerInfo);
			String reqMessage = entity.toJson();

			if (isLogcat) {
				Log.d(TAG, "reqMessage : " + reqMessage);
			}

			// 마지막 파라미터 값은 암호 적용 여부 입니다.
			boolean isEncrypt = true;
			mSafeConnectManager.addPartnerInfos(reqMessage, isEncrypt, new ISafeConnectCallback() {
				@Override
				public void onResult(int flag, String message) {
					Message msg = new Message();
					if (flag == 0) {
						PartnerEntity entity = new PartnerEntity();
						entity.fromJson(message);
						if (entity.getSpIdList() != null) {
							for (PartnerSiteEntity userEntity : entity.getSpIdList()) {
								SLog.w("userEntity : " + userEntity.toJson());
								SLog.i("getSPID():" + userEntity.getSpId());
								SLog.i("getSiteId():" + userEntity.getSiteId());

								String spid = userEntity.getSpId();
								// Each entry missing a site id or spid sends its own arg1 0
								// message and is skipped. A final message still follows the loop,
								// so one call can reach the callback several times with the same
								// Message object.
								if (TextUtils.isEmpty(userEntity.getSiteId()) || TextUtils.isEmpty(spid)) {
									msg.arg1 = 0;
									msg.obj = "제휴사 계정정보 저장에 문제가 발생했습니다.";
									callback.handleMessage(msg);
									continue;
								}
								String site_id = userEntity.getSiteId();
								// For a site id "PARTNER_ID_12_7", split gives [PARTNER, ID, 12,
								// 7], so the local named code receives 12, the third field. This
								// holds only when that field contains no underscore.
								String[] split = site_id.split("_");
								String code = split[2];
								boolean isSuccess = ShoppingDiaryManager.getAccountDBAdapter().resetAccount(code, spid, true);
								if (isLogcat) {
									Log.d(TAG, "스마트택배 DB 보안연결 유무 업데이트!!" + isSuccess);
								}
							}

							mPrefManager.setString("pref_spids", entity.toJson());
							msg.arg1 = 1;
							msg.obj = "제휴사 계정정보가 안전하게 저장되었습니다.";
						} else {
							msg.arg1 = 0;
							msg.obj = "제휴사 계정정보 저장에 문제가 발생했습니다.";
						}
					} else {
						msg.arg1 = 0;
						msg.obj = message;
					}

					callback.handleMessage(msg);

				}
			});
		}
		// Closed right after the loop. The request built from the cursor is already serialised, so
		// the asynchronous reply never reads it.
		mSpCursor.close();
	}

	/**
	 * Returns without calling back when the manager is not connected or when id or pw is empty.
	 * Without duplicateCheck, it adds the site and marks the returned accounts safe. With
	 * duplicateCheck, it looks up the stored spid for spName and sends setPartnerInfos instead.
	 */
	public void setSafeAccount(Context context, String spName, String id, String pw, String code, boolean duplicateCheck, final Handler.Callback callback) {
		if (!checkSafeApplication(context, callback)) {
			return;
		}

		if (!mSafeConnectManager.isConnected()) {
			if (isLogcat) {
				Log.d(TAG, "mSafeConnectManager DisConnect!!!");
			}
			return;
		}

		// id and pw must be non-null, because their lengths are read here.
		if (id.length() == 0 || pw.length() == 0) {// 입력 체크
			if (isLogcat) {
				Log.d(TAG, "입력 체크!! id , pw  없다");
			}
			return;
		}

		PartnerSiteEntity partnerSite = new PartnerSiteEntity();
		partnerSite.setUserID(id);
		partnerSite.setUserPW(pw);
		partnerSite.setSiteId("PARTNER_ID_" + spName + "_" + code);

		List<PartnerSiteEntity> partnerSiteArray = new ArrayList<PartnerSiteEntity>();
		partnerSiteArray.add(partnerSite);
		PartnerEntity partnerInfo = new PartnerEntity();
		partnerInfo.setSpIdList(partnerSiteArray);

		if (!duplicateCheck) { // SPID 조회 생략함, 처음 보안 등록 시

			String reqMessage = partnerInfo.toJson();
			mSafeConnectManager.addPartnerInfos(reqMessage, new ISafeConnectCallback() {
				@Override
				public void onResult(int flag, String message) {
					Message msg = new Message();
					if (flag == 0) {
						SLog.i("addUserInfos():saveMessage=" + message);

						PartnerEntity entity = new PartnerEntity();
						entity.fromJson(message);

						if (entity.getSpIdList() != null) {
							for (PartnerSiteEntity userEntity : entity.getSpIdList()) {
								String spid = userEntity.getSpId();
								String site_id = userEntity.getSiteId();

								// Same split as in safeConnectInit. For
								// PARTNER_ID_<spName>_<code>, split[2] is spName.
								String[] split = site_id.split("_");
								String code = split[2];

								ShoppingDiaryManager.getAccountDBAdapter().resetAccount(code, spid, true);
							}
						}

						msg.arg1 = 1;
						msg.obj = "제휴사 계정정보가 안전하게 저장되었습니다.";
						callback.handleMessage(msg);
					} else {
						msg.arg1 = 0;
						msg.obj = message;
						callback.handleMessage(msg);
					}

				}
			});
		} else {
			try {
				// A RuntimeException from the lookup or the request is caught below and only
				// printed, and the callback is not called.
				String spid = ShoppingDiaryManager.getAccountDBAdapter().fetchSafeLoginSpid(spName);
				if (isLogcat) {
					Log.d(TAG, "setPartnerInfos spid : " + spid);
				}
				// An empty spid means no safe-login entry is stored for spName. In that case no
				// request is sent and no callback follows.
				if (!TextUtils.isEmpty(spid)) {
					partnerSite.setSpId(spid);
					partnerSite.setUserID(id);
					partnerSite.setUserPW(pw);

					List<PartnerSiteEntity> linkedPartnerInfo = new ArrayList<PartnerSiteEntity>();
					linkedPartnerInfo.add(partnerSite);

					PartnerEntity entity = new PartnerEntity();
					entity.setSpIdList(linkedPartnerInfo);

					String siteInfo = entity.toJson();
					if (isLogcat) {
						Log.d(TAG, "setPartnerInfos send message : " + siteInfo);
					}

					mSafeConnectManager.setPartnerInfos(siteInfo, new ISafeConnectCallback() {

						@Override
						public void onResult(int flag, String message) {

							Message msg = new Message();
							if (flag == 0) {

								CheckEntity entity = new CheckEntity();
								entity.fromJson(message);

								msg.arg1 = 1;
								msg.obj = "제휴사 계정정보가 안전하게 수정되었습니다.";
								callback.handleMessage(msg);
							} else {
								msg.arg1 = 0;
								msg.obj = message;
								callback.handleMessage(msg);
							}

						}
					});

				}
			} catch (RuntimeException e) {
				e.printStackTrace();
			}
		}

	}

	/**
	 * Checks, in order, the secure app (arg1 3), the carrier app (arg1 4, with no package in obj)
	 * and an empty request (arg1 5), then queries the service. The returned list is the same
	 * object that the reply later clears, fills and passes as obj with arg1 1, so it holds entries
	 * only after that reply arrives.
	 */
	public ArrayList<PartnerInfo> getAccount(String reqMessage, final Handler.Callback callback) {

		if (isLogcat) {
			Log.w(TAG, "reqMessage : " + reqMessage);
			System.out.println("reqMessage : " + reqMessage);
		}

		final ArrayList<PartnerInfo> mPartnerList = new ArrayList<PartnerInfo>();

		boolean isInstall = ShoppingDiaryUtils.isPackageInstalled(mContext, "com.VeltaVio.safecon");
		if (!isInstall) {
			Message msg = new Message();
			msg.arg1 = 3;
			callback.handleMessage(msg);
			return mPartnerList;
		}

		String chkAgencyAppForInstall = agencyAppCheckAndInstall(mContext);

		if (!TextUtils.isEmpty(chkAgencyAppForInstall)) {
			Message msg = new Message();
			msg.arg1 = 4;
			callback.handleMessage(msg);
			return mPartnerList;
		}

		if (TextUtils.isEmpty(reqMessage)) {
			Message msg = new Message();
			msg.arg1 = 5;
			callback.handleMessage(msg);
			return mPartnerList;
		}

		mSafeConnectManager.getPartnerInfos(reqMessage, new ISafeConnectCallback() {

			@Override
			public void onResult(int flag, String message) {
				Message msg = new Message();
				// If the reply fires more than once, clearing first keeps entries from piling up
				// on the shared list.
				mPartnerList.clear();
				if (isLogcat) {
					Log.d(TAG, "flag : " + flag);
					Log.d(TAG, "message : " + message);
				}

				if (flag == 0) {
					PartnerEntity entity = new PartnerEntity();
					entity.fromJson(message);
					if (entity.getSpIdList() != null) {
						for (PartnerSiteEntity userEntity : entity.getSpIdList()) {
							mPartnerList.add(new PartnerInfo(userEntity.getSpId(), userEntity.getSiteId(), userEntity.getUserID(), userEntity.getUserPW()));
						}
					}
					msg.arg1 = 1;
					msg.obj = mPartnerList;
					if (isLogcat)
						Log.w(TAG, "mPartnerList : " + mPartnerList.toString());
					callback.handleMessage(msg);
				} else {
					msg.arg1 = 0;
					msg.obj = message;
					callback.handleMessage(msg);
				}
			}
		});
		return mPartnerList;
	}

	/**
	 * Uses the spid list stored in the account DB as the request. With status Y and no stored
	 * spids it answers at once. With an empty list and any other status, the String overload
	 * reports arg1 5 after its install checks.
	 */
	public ArrayList<PartnerInfo> getAccount(final Handler.Callback callback) throws JSONException {
		String spidInfs = ShoppingDiaryManager.getAccountDBAdapter().fetchSafeLoginSpIds();

		if (isLogcat) {
			Log.e(TAG, "spidInfs : " + spidInfs);
		}

		String loginStatus = ShoppingDiaryUtils.getSecurityStatusCached(mContext);

		Message msg = new Message();

		// With no stored spids while connected, an empty success is the only answer: no request
		// is sent.
		if (TextUtils.isEmpty(spidInfs) && TextUtils.equals("Y", loginStatus)) {
			msg.arg1 = 1;
			msg.obj = new ArrayList<PartnerInfo>();
			callback.handleMessage(msg);
			return new ArrayList<PartnerInfo>();
		}

		final ArrayList<PartnerInfo> mPartnerList = getAccount(spidInfs, callback);

		return mPartnerList;

	}

	public PrefManager getmPrefManager() {
		return mPrefManager;
	}

}
