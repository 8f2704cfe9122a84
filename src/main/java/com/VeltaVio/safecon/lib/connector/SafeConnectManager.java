package com.VeltaVio.safecon.lib.connector;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.DeadObjectException;
import android.os.IBinder;

import com.VeltaVio.safecon.lib.entity.BaseEntity;
import com.VeltaVio.safecon.lib.util.CryptUtil;
import com.melmero.log.SLog;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.net.ConnectException;

import mireza.MireZa;

/**
 * Binds to the MireZa service in another package and runs encrypted requests on RxJava io
 * threads. Every result reaches the listener on the main thread.
 */
public class SafeConnectManager
{
	private static final String TAG = "SafeConnectManager";
	private static final String SAFE_CONNECTOR_ACTION = "com.VeltaVio.safecon.SAFE_CONNECTOR";
	private static final String SAFE_CONNECTOR_PKG = "com.VeltaVio.safecon";

	public static boolean isLogcat = false;

	private Context mContext;
	private MireZa mMireZa;
	private ServiceConnection mServiceCallback;
	private boolean mBinding;
	private boolean mBindFailed;

	public static final synchronized SafeConnectManager newInstance(Context context)
	{
		SafeConnectManager smgr = new SafeConnectManager();
		// Keeps only the application context, so a manager that outlives an Activity doesn't hold
		// on to it. Binding and unbinding both use this context.
		smgr.mContext = context.getApplicationContext();
		return smgr;
	}

	private ServiceConnection mServiceConnection = new ServiceConnection()
	{
		@Override
		public void onServiceConnected(ComponentName name, IBinder service)
		{
			SLog.i("onServiceConnected");
			// Set before the caller's callback runs, so a retry made from that callback sees
			// isConnected() as true and doesn't bind again.
			mMireZa = MireZa.Stub.asInterface(service);
			mBinding = false;
			if (mServiceCallback != null)
				mServiceCallback.onServiceConnected(name, service);
		}

		@Override
		public void onServiceDisconnected(ComponentName name)
		{
			SLog.i("onServiceDisconnected");
			// The platform calls this only when the service is lost unexpectedly. Clearing the
			// proxy makes the next request bind again.
			mMireZa = null;
			if (mServiceCallback != null)
				mServiceCallback.onServiceDisconnected(name);
		}
	};

	/**
	 * MireZa Module과 Connect 하는 함수<br>
	 *
	 * @param serviceCallback 연결 상태를 전달받을 콜백
	 */
	public void connect(ServiceConnection serviceCallback)
	{
		// A connect() made while an earlier binding is still pending keeps the earlier callback as
		// well, so every waiting retry runs once the binding arrives.
		final ServiceConnection pendingCallback = mBinding ? mServiceCallback : null;
		mServiceCallback = (pendingCallback == null) ? serviceCallback : new ServiceConnection()
		{
			@Override
			public void onServiceConnected(ComponentName name, IBinder service)
			{
				pendingCallback.onServiceConnected(name, service);
				if (serviceCallback != null)
					serviceCallback.onServiceConnected(name, service);
			}

			@Override
			public void onServiceDisconnected(ComponentName name)
			{
				pendingCallback.onServiceDisconnected(name);
				if (serviceCallback != null)
					serviceCallback.onServiceDisconnected(name);
			}
		};
		boolean bound = false;

		SLog.d("SafeConnectManager connect Start1!!!!");

		Intent intent = new Intent(SAFE_CONNECTOR_ACTION);
		// An explicit package is required; bindService rejects implicit service intents on Android
		// 5.0 and later.
		intent.setPackage(SAFE_CONNECTOR_PKG);

		SLog.d("SafeConnectManager connect Start2!!!!");

		try
		{
			if (isLogcat)
				System.out.println("connect!!!!!");

			// BIND_AUTO_CREATE starts the service if it isn't running. A failed bind is recorded in
			// mBindFailed so the waiting request can answer its listener.
			bound = mContext.bindService(intent, mServiceConnection, Context.BIND_AUTO_CREATE);
		}
		catch (Exception e)
		{
			mMireZa = null;
			if (isLogcat)
				System.out.println("connect err!!!! : " + e.toString());
		}
		mBindFailed = !bound;
		if (bound)
			mBinding = true;
		else
			mServiceCallback = pendingCallback;
	}

	/**
	 * MireZa Module과 Disconnect 하는 함수<br>
	 */
	public void disconnect()
	{
		try
		{
			// Throws IllegalArgumentException when this connection isn't bound. mMireZa is cleared
			// either way, since onServiceDisconnected isn't called after a normal unbind.
			mContext.unbindService(mServiceConnection);
			mMireZa = null;
			mBinding = false;
		}
		catch (Exception e)
		{
			mMireZa = null;
			SLog.e("disconnect" + e.getMessage());
		}
	}

	/**
	 * 현재 SafeConnect와 연결 되어있는지 상태를 리턴한다.<br>
	 *
	 * @return ture / false
	 */
	public boolean isConnected()
	{
		return (mMireZa != null);
	}

	/**
	 * 기기에 SafeConnect Module 설치 상태를 boolean으로 리턴
	 *
	 * @return ture / false
	 */
	public boolean isInstalledSafecon()
	{
		PackageManager manager = mContext.getPackageManager();
		boolean installed = false;

		try
		{
			// NameNotFoundException means the package is absent; the returned info is not used.
			manager.getPackageInfo(SAFE_CONNECTOR_PKG, PackageManager.GET_ACTIVITIES);
			installed = true;
		}
		catch (PackageManager.NameNotFoundException e)
		{
			installed = false;
		}
		return installed;
	}

	/**
	 * MireZa Module에게 사용자 정보를 기록요청하기 위한 함수,<br>
	 * RxJava2 사용<br>
	 *
	 * @param userInfos 사용자 정보(JSON type의 String)
	 * @param connectListener 콜백 리스너
	 */
	public void setPartnerInfos(final String userInfos, final ISafeConnectCallback connectListener)
	{
		// When not bound, binds first and repeats this same call from onServiceConnected. If
		// binding never completes, connectListener is never called.
		if (!isConnected())
		{
			//연결 상태에 따라.. 콜백 갱신 한다... 신중히 다루어야 한다....
			connect(new ServiceConnection()
			{

				@Override
				public void onServiceConnected(ComponentName name, IBinder service)
				{
					setPartnerInfos(userInfos, connectListener);
				}

				@Override
				public void onServiceDisconnected(ComponentName name)
				{
				}
			});
			if (mBindFailed)
				connectListener.onResult(ISafeConnectCallback.FLAG_DISCONNECT, "서비스 연결이 종료되었습니다.");

		}
		else
		{
			safeConnectTask(updateUserInfoStream(userInfos), connectListener);
		}
	}

	/**
	 * isFirst를 false로 하여 사용자 정보를 추가 요청한다.<br>
	 */
	public void addPartnerInfos(final String userInfos, final ISafeConnectCallback connectListener)
	{
		SLog.d("addPartnerInfos!!");
		addPartnerInfos(userInfos, false, connectListener);
	}

	/**
	 * MireZa Module에게 사용자 정보를 기록요청하기 위한 함수,<br>
	 * RxJava2 사용<br>
	 *
	 * @param userInfos 사용자 정보(JSON type의 String)
	 * @param connectListener 콜백 리스너
	 */
	public void addPartnerInfos(final String userInfos, boolean isFirst, final ISafeConnectCallback connectListener)
	{
		if (!isConnected())
		{
			connect(new ServiceConnection()
			{
				@Override
				public void onServiceConnected(ComponentName name, IBinder service)
				{
					SLog.d("addPartnerInfos Service Connected!!");
					SLog.d("addPartnerInfos userInfos requested");
					addPartnerInfos(userInfos, isFirst, connectListener);
				}

				@Override
				public void onServiceDisconnected(ComponentName name)
				{
					SLog.d("addPartnerInfos Service Disconnected!!");
				}
			});
			if (mBindFailed)
				connectListener.onResult(ISafeConnectCallback.FLAG_DISCONNECT, "서비스 연결이 종료되었습니다.");
		}
		else
		{
			safeConnectTask(addUserInfoStream(userInfos), connectListener);
		}
	}

	/**
	 * SafeConect Module에게 사용자 정보를 요청하기 위한함수.<br>
	 * RxJava2 사용
	 *
	 * @param spidInfos 유저 식별자(요청자 정보)
	 * @param connectListener 콜백 리스너
	 */
	public void getPartnerInfos(final String spidInfos, final ISafeConnectCallback connectListener)
	{
		if (!isConnected())
		{
			connect(new ServiceConnection()
			{
				@Override
				public void onServiceConnected(ComponentName name, IBinder service)
				{
					getPartnerInfos(spidInfos, connectListener);
				}

				@Override
				public void onServiceDisconnected(ComponentName name)
				{
				}
			});
			if (mBindFailed)
				connectListener.onResult(ISafeConnectCallback.FLAG_DISCONNECT, "서비스 연결이 종료되었습니다.");
		}
		else
		{
			safeConnectTask(getUserInfoStream(spidInfos), connectListener);
		}
	}

	public void removePartnerInfos(final String partnerInfos, final ISafeConnectCallback connectListener)
	{
	}

	public void cancelAdditionalService(final ISafeConnectCallback connectListener)
	{
	}

	public void isExistOtherInfos(final ISafeConnectCallback connectListener)
	{
	}

	public void isSettingPin(final ISafeConnectCallback connectListener)
	{
	}

	public void isSafeConnectUse(final ISafeConnectCallback connectListener)
	{

	}

	public void initializeAppletData(final ISafeConnectCallback connectListener)
	{
	}

	public void getPartnerInfosFromBG(String spidInfos, ISafeConnectCallback connectListener)
	{
	}

	public void isJoinAdditionalService(final ISafeConnectCallback connectListener)
	{

	}

	private void safeConnectTask(Single<String> stream, final ISafeConnectCallback connectListener)
	{
		// subscribeOn(io) keeps the binder call and the crypto off the main thread.
		// observeOn(mainThread) delivers onResult on the main thread.
		stream.subscribeOn(Schedulers.io())
			.map(responseData -> {
				// A ConnectException thrown here ends in the generic FLAG_FAIL message, not in the
				// service's error text.
				if (responseData != null)
				{
					//error check
					BaseEntity base = new BaseEntity();
					base.fromJson(responseData);
					if (base.isError())
						throw new ConnectException(base.getErrorMsg());
				}
				return responseData;
			})
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(userInfo -> {
				connectListener.onResult(ISafeConnectCallback.FLAG_SUCCESS, userInfo);
			}, err -> {
				err.printStackTrace();

				int flag;
				String errMsg;
				// A binder call to a dead service throws DeadObjectException inside Single.create,
				// which routes it here. Dropping the proxy makes the next request bind again.
				if (err instanceof DeadObjectException)
				{
					mMireZa = null;
					errMsg = "서비스 연결이 종료되었습니다.";
					flag = ISafeConnectCallback.FLAG_DISCONNECT;
				}
				else if (err instanceof SafeConnectException)
				{
					// Carries either a MireZaError constant or the error message decoded
					// from the service reply.
					errMsg = err.getMessage();
					flag = ISafeConnectCallback.FLAG_FAIL;
				}
				else
				{
					errMsg = "서비스 요청을 확인하세요.";
					flag = ISafeConnectCallback.FLAG_FAIL;
				}

				connectListener.onResult(flag, errMsg);
			});
	}

	/**
	 * 유저 정보 추가 stream
	 */
	private Single addUserInfoStream(String userInfo)
	{
		// Runs on subscription, on an io thread, and reads mMireZa at that moment. The
		// request is encrypted and the reply decrypted; a null reply becomes ERROR_DATA_SET_FAIL.
		return Single.create(emitter -> {
			SLog.i("addUserInfos()");

			String requestData = CryptUtil.encrypt(userInfo);

			String safeResponseData = mMireZa.fetchConfig(requestData, false);

			if (null == safeResponseData)
			{
				//데이터를 저장하는데 실패하였습니다.
				emitter.onError(new SafeConnectException(MireZaError.ERROR_DATA_SET_FAIL));
			}
			else
			{
				String responseData = CryptUtil.decrypt(safeResponseData);

				//error check
				BaseEntity rtnObj = new BaseEntity();
				rtnObj.fromJson(responseData);
				if (!rtnObj.isError())
				{
					//재조회 데이터 콜백 따로 없음, 받아서 바로 사용한다.
					emitter.onSuccess(responseData);
				} else {
					emitter.onError(new SafeConnectException(rtnObj.getErrorMsg()));
				}
			}
		});
	}

	/**
	 * 유저 정보 조회 stream
	 */
	private Single getUserInfoStream(String userInfo)
	{
		// Same shape as addUserInfoStream, but it calls fetchStatus and reports
		// ERROR_DATA_GET_FAIL on a null reply.
		return Single.create(emitter -> {
			SLog.i("getUserInfos():spidInfos=" + userInfo);

			String requestData = CryptUtil.encrypt(userInfo);
			String safeResponseData = mMireZa.fetchStatus(requestData);

			if (null == safeResponseData)
			{
				//데이터를 조회하는데 실패하였습니다.
				emitter.onError(new SafeConnectException(MireZaError.ERROR_DATA_GET_FAIL));
			}
			else
			{
				String responseData = CryptUtil.decrypt(safeResponseData);

				//error check
				BaseEntity rtnObj = new BaseEntity();
				rtnObj.fromJson(responseData);
				if (!rtnObj.isError())
				{
					//재조회 데이터 콜백 따로 없음, 받아서 바로 사용한다.
					emitter.onSuccess(responseData);
				} else {
					emitter.onError(new SafeConnectException(rtnObj.getErrorMsg()));
				}
			}
		});
	}

	/**
	 * 유저 정보 쓰기 stream
	 */
	private Single updateUserInfoStream(String userInfo)
	{
		// Calls fetchStatus, like the read stream; a null reply reports ERROR_DATA_SET_FAIL.
		return Single.create(emitter -> {
			SLog.i("setUserInfos()");

			String requestData = CryptUtil.encrypt(userInfo);

			String safeResponseData = mMireZa.fetchStatus(requestData);

			if (null == safeResponseData)
			{
				//데이터를 저장하는데 실패하였습니다.
				emitter.onError(new SafeConnectException(MireZaError.ERROR_DATA_SET_FAIL));
			}
			else
			{
				String responseData = CryptUtil.decrypt(safeResponseData);
				//error check
				BaseEntity rtnObj = new BaseEntity();
				rtnObj.fromJson(responseData);
				if (!rtnObj.isError())
				{
					//재조회 데이터 콜백 따로 없음, 받아서 바로 사용한다.
					emitter.onSuccess(responseData);
				}
				else
				{
					emitter.onError(new SafeConnectException(rtnObj.getErrorMsg()));
				}
			}
		});
	}
}
