package remoteconfig.rest;

/** One fetch; true when a config was read. */
public interface Fetcher {
    /**
     * False means the fetch finished without reading a config.
     */
    boolean fetch() throws FetchException, ServerErrorException;
}
