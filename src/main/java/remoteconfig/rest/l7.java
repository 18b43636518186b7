package remoteconfig.rest;

/** A remote-config fetch failed on this side. */
public class l7 extends k7 {
    public l7(String message) {
        super(message, null);
    }

    public l7(String message, Throwable cause) {
        super(message, cause);
    }
}
