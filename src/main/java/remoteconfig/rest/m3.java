package remoteconfig.rest;

/** Verifier of an enum field of DeviceInfo. */
public final class m3 implements z8 {
    /**
     * A single shared instance; it has no state.
     */
    public static final z8 a = new m3();
}
