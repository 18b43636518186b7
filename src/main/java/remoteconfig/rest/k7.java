package remoteconfig.rest;

/** A remote-config call failed. */
public class k7 extends Exception {
    public k7(String message, Throwable cause) {
        super(message, cause);
    }
}
