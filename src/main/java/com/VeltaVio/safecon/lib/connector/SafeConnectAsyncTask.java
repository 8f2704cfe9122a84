/*
 * Runs one AsyncJob off the main thread and hands its outcome to that job's result callback on the
 * main thread, with a flag from ISafeConnectCallback. doInBackground sets mJob and mFlag and
 * onPostExecute reads them, so the task must be executed with at least one job.
 */
package com.VeltaVio.safecon.lib.connector;

import android.content.Context;
import android.os.AsyncTask;
import android.os.DeadObjectException;

import com.VeltaVio.safecon.lib.entity.BaseEntity;

import java.net.ConnectException;

public class SafeConnectAsyncTask extends AsyncTask<SafeConnectAsyncTask.AsyncJob, Integer, Object>
{
	private static final String TAG = "SafeConnectAsyncTask";
	
	public interface AsyncJob
	{
		void result(int resultFlag, String userInfo);
		String run() throws Exception;
	}
	
	private Context mContext;
	private AsyncJob mJob;

	private int mFlag;

	public SafeConnectAsyncTask(Context context)
	{
		mContext = context;
	}

	@Override
	protected void onPostExecute(Object rslt)
	{
		super.onPostExecute(rslt);
		
		if (rslt instanceof Exception)
		{
			Exception e = (Exception)rslt;
			mJob.result(mFlag, e.getMessage());
		}
		else
		{
			String userInfo = (String)rslt;
			mJob.result(mFlag, userInfo);
		}
	}
	
	@Override
	protected Object doInBackground(AsyncJob... jobs)
	{
		String userInfo = null;
		Object rtnCd;
		
		// mFlag starts as success and each catch overwrites it; AsyncTask makes this background
		// write visible to onPostExecute.
		mFlag = ISafeConnectCallback.FLAG_SUCCESS;
		
		try
		{
			mJob = jobs[0];
			userInfo = mJob.run();
			
			if (userInfo != null)
			{
				//error check
				BaseEntity base = new BaseEntity();
				base.fromJson(userInfo);
				// A reply whose JSON marks an error becomes a ConnectException, which the generic
				// catch turns into FLAG_FAIL with a fixed message.
				if (base.isError())
					throw new ConnectException(base.getErrorMsg());
			}

			rtnCd = userInfo;
		}
		catch (DeadObjectException e)
		{
			mFlag = ISafeConnectCallback.FLAG_DISCONNECT;
			rtnCd = new Exception("서비스 연결이 종료되었습니다.");
		}
		catch (SafeConnectException e)
		{
			mFlag = ISafeConnectCallback.FLAG_FAIL;
			rtnCd = e;
		}
		catch (Exception e)
		{

			mFlag = ISafeConnectCallback.FLAG_FAIL;
			rtnCd = new Exception("서비스 요청을 확인하세요.");
		}
		return rtnCd;
	}
}
