package keys;

/**
 * Stand-in for Google Play services' client framework: the key that names an API's client.
 */
public final class ApiClientKey {
    public final int id;

    public ApiClientKey(int id) {
        this.id = id;
    }
}
