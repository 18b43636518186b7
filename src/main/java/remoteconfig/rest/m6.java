package remoteconfig.rest;

/** The API key sent with each fetch, from the setting {@code remoteconfig.api_key}. */
public final class m6 {
    public static final String a_4 = System.getProperty("remoteconfig.api_key", "");
}
