package remoteconfig.rest;

/** Remote-config fetch reports. */
public final class FetchReport {
    /** Errors of a fetch. */
    public enum ErrorCode {
        RPC_RETURNED_MALFORMED_RESULT
    }
}
