package remoteconfig.rest;

/** A remote-config fetch failed on this side. */
public class FetchException extends RemoteConfigException {
    public FetchException(String message) {
        // Has no cause, the same as passing null.
        super(message, null);
    }

    public FetchException(String message, Throwable cause) {
        super(message, cause);
    }
}
