package api;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Stand-in for Google Play services: a binder proxy that writes the interface token and
 * transacts with one transaction code to the service behind its IBinder.
 */
public class BinderProxy implements IInterface {
    private final IBinder remote;
    private final String descriptor;
    private final int code;

    public BinderProxy(IBinder remote, String descriptor, int code) {
        this.remote = remote;
        this.descriptor = descriptor;
        this.code = code;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    public final Parcel obtainData() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }

    public final void transact(Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            if (!remote.transact(code, data, reply, 0)) {
                throw new RemoteException("transaction " + code + " unknown to " + descriptor);
            }
            reply.readException();
        } finally {
            data.recycle();
            reply.recycle();
        }
    }
}
