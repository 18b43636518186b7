package remoteconfig.rest;

/** The answer to a fetch. */
public final class FetchResponse {
    public final FetchedConfig config;

    public FetchResponse(FetchedConfig config) {
        this.config = config;
    }
}
