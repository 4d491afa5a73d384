/*
 * Builds the telemetry service's client by wrapping the given IBinder in a ClientProxy, together
 * with the service interface descriptor and the value 1.
 */
package app.telemetry;

import android.os.IBinder;

import api.ClientBuilder;

/**
 * Makes the telemetry service's client, a ClientProxy over the service's IBinder.
 */
public final class TelemetryClientBuilder extends ClientBuilder {
    @Override
    public final ClientProxy build(IBinder service) {
        return new ClientProxy(service, "com.google.android.gms.common.internal.service.IClientTelemetryService", 1);
    }
}
