package api;

import keys.ApiClientKey;

/**
 * Stand-in for Google Play services' client framework: an API, by its name, the builder that makes
 * the client of its service, and its key.
 */
public final class Api {
    public final String name;
    public final ClientBuilder builder;
    public final ApiClientKey key;

    public Api(String name, ClientBuilder builder, ApiClientKey key) {
        this.name = name;
        this.builder = builder;
        this.key = key;
    }
}
