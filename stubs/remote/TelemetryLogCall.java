package remote;

import android.os.Parcel;
import android.os.RemoteException;

import api.BinderProxy;

import telemetrydata.TelemetryRecord;

/**
 * Stand-in for Google Play services: the operation that sends one telemetry record through the
 * service's client.
 */
public final class TelemetryLogCall {
    public final TelemetryRecord record;

    public TelemetryLogCall(TelemetryRecord record) {
        this.record = record;
    }

    public void run(BinderProxy client) throws RemoteException {
        Parcel data = client.obtainData();
        record.writeToParcel(data, 0);
        client.transact(data);
    }
}
