/*
 * Passes a binder, descriptor and code unchanged to BinderProxy.
 */
package app.telemetry;

import android.os.IBinder;

import api.BinderProxy;

public final class ClientProxy extends BinderProxy
{
	public ClientProxy(IBinder b,String descriptor,int code){
		super(b,descriptor,code);
	}
}
