package app.telemetry;

import android.os.IBinder;

import com.google.android.gms.internal.ads.xa;

public final class ClientProxy extends xa
{
	/**
	 * Adds nothing; every argument goes straight to the superclass constructor.
	 */
	public ClientProxy(IBinder b,String descriptor,int code){
		super(b,descriptor,code);
	}
}
