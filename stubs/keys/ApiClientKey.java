package keys;

/**
 * Stand-in for Google Play services' client framework: the key that names an API's client.
 */
public final class ApiClientKey {
}
