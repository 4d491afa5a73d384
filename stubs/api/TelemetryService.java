package api;

import android.os.Binder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

import telemetrydata.TelemetryRecord;

/**
 * Stand-in for Google Play services' telemetry service, in this process: a Binder that checks the
 * interface token of each record it is sent, reads the record and keeps it.
 */
public final class TelemetryService extends Binder {
    public static final String DESCRIPTOR = "com.google.android.gms.common.internal.service.IClientTelemetryService";
    public static final int TRANSACTION_LOG = 1;
    private static final TelemetryService INSTANCE = new TelemetryService();

    public final List<TelemetryRecord> records = new ArrayList<>();

    public static TelemetryService bind() {
        return INSTANCE;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != TRANSACTION_LOG) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(DESCRIPTOR);
        synchronized (records) {
            records.add(TelemetryRecord.CREATOR.createFromParcel(data));
        }
        reply.writeNoException();
        return true;
    }
}
