package remoteconfig.rest;

/** Remote-config fetch reports. */
public final class k1 {
    /** Errors of a fetch. */
    public enum a {
        RPC_RETURNED_MALFORMED_RESULT
    }
}
