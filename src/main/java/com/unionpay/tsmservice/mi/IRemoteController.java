/*
 * Declares a Binder remote interface for setting a mode and left/right volume and for start, stop
 * and close; every call can throw RemoteException.
 */
package com.unionpay.tsmservice.mi;

import android.os.IInterface;
import android.os.RemoteException;

public interface IRemoteController extends IInterface {

	void setMode(int mode) throws RemoteException;

	void setVolume(float leftVolume, float rightVolume)
			throws RemoteException;

	void start() throws RemoteException;
	
	void stop() throws RemoteException;
	
	void close() throws RemoteException;

}
