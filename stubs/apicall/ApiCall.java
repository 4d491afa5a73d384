package apicall;

import features.ApiFeature;
import remote.TelemetryLogCall;

/**
 * Stand-in for Google Play services' client framework: one call to a service, as CallBuilder
 * built it.
 */
public final class ApiCall {
    public final ApiFeature[] features;
    public final boolean autoResolveFeatures;
    public final TelemetryLogCall operation;

    public ApiCall(ApiFeature[] features, boolean autoResolveFeatures, TelemetryLogCall operation) {
        this.features = features;
        this.autoResolveFeatures = autoResolveFeatures;
        this.operation = operation;
    }
}
