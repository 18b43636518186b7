package remoteconfig.rest;

import java.io.IOException;

/** Output that a message is written to. */
public abstract class i8 {
    /** Thrown when the output has no room left. */
    public static final class a extends IOException {
    }
}
