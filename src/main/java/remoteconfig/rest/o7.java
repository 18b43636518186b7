package remoteconfig.rest;

/** The remote-config server answered a fetch with an error status. */
public class o7 extends k7 {
    public final int a;

    public o7(int status, String message) {
        super("Server answered " + status + ": " + message, null);
        this.a = status;
    }
}
