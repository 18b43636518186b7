package remoteconfig.rest;

/** Status of a logged translation. */
public enum r2 {
    NO_ERROR,
    UNKNOWN_ERROR
}
