package api;

/**
 * Stand-in for Google Play services' client framework: a client's settings. The stand-in needs
 * none.
 */
public final class ApiSettings {
}
