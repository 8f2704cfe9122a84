/*
 * A RemoteException with an optional message: getMessage returns that message when one is set,
 * otherwise the superclass message, so the no-argument form yields the default.
 */
package com.VeltaVio.safecon.lib.connector;

import android.os.RemoteException;

public class SafeConnectException extends RemoteException
{
	private static final long serialVersionUID = -9113731128602009845L;
	private String message;
	
	public SafeConnectException()
	{
		
	}
	
	public SafeConnectException(String message)
	{
		this.message = message;
	}
	
	@Override
	public String getMessage()
	{
		return message == null ? super.getMessage() : message;
	}
}
