/*
 * Receives a request's outcome, with flag set to one of these three constants.
 */
package com.VeltaVio.safecon.lib.connector;

public interface ISafeConnectCallback
{
	int FLAG_SUCCESS = 0;
	int FLAG_FAIL = 1;
	int FLAG_DISCONNECT = -1;
	void onResult(int flag, String resultUserInfo);
}
