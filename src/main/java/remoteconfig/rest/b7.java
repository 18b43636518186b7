package remoteconfig.rest;

/** The answer to a fetch. */
public final class b7 {
    public final z6 a;

    public b7(z6 config) {
        this.a = config;
    }
}
