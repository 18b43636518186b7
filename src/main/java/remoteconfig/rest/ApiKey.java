package remoteconfig.rest;

/** The API key sent with each fetch, from the setting {@code remoteconfig.api_key}. */
public final class ApiKey {
    /**
     * Read once when the class loads; empty when the property is not set.
     */
    public static final String VALUE = System.getProperty("remoteconfig.api_key", "");
}
