package featureset;

import features.ApiFeature;

/**
 * Stand-in for Google Play services: the features that calls can ask for.
 */
public final class Features {
    public static final ApiFeature TELEMETRY = new ApiFeature("CLIENT_TELEMETRY", 1);
}
