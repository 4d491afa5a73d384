package api;

/**
 * Stand-in for Google Play services' client framework: an API's options. The telemetry API has
 * none.
 */
public final class ApiOptions {
}
