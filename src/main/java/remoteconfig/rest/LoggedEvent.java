package remoteconfig.rest;

/** Events that are logged. */
public enum LoggedEvent {
    /**
     * Reordering these constants changes their ordinal() values.
     */
    REMOTE_CONFIG_FETCH,
    REMOTE_CONFIG_FRC_FETCH,
    ON_DEVICE_TRANSLATOR_TRANSLATE
}
