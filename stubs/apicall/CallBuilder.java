package apicall;

import features.ApiFeature;
import remote.TelemetryLogCall;

/**
 * Stand-in for Google Play services' client framework: builds one call from the features it
 * needs and the operation that it runs against the service.
 */
public final class CallBuilder {
    public ApiFeature[] features;
    public boolean autoResolveFeatures = true;
    public TelemetryLogCall operation;

    public ApiCall build() {
        return new ApiCall(features, autoResolveFeatures, operation);
    }
}
