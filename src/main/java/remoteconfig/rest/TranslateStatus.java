package remoteconfig.rest;

/** Status of a logged translation. */
public enum TranslateStatus {
    /**
     * TranslateStats.setStatus stores the ordinal, so keep this order and add new constants at the
     * end.
     */
    NO_ERROR,
    UNKNOWN_ERROR
}
