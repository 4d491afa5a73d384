package app.telemetry;

import android.os.IBinder;

import api.ClientBuilder;

/**
 * Makes the telemetry service's client, a ClientProxy over the service's IBinder. kind names, in
 * the shrunk original, which client it makes.
 */
public final class TelemetryClientBuilder extends ClientBuilder {
    public final int kind;

    public TelemetryClientBuilder(int kind) {
        this.kind = kind;
    }

    @Override
    public final ClientProxy build(IBinder service) {
        return new ClientProxy(service, "com.google.android.gms.common.internal.service.IClientTelemetryService", 1);
    }
}
