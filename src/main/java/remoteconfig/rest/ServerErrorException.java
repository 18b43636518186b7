package remoteconfig.rest;

/** The remote-config server answered a fetch with an error status. */
public class ServerErrorException extends RemoteConfigException {
    public final int status;

    public ServerErrorException(int status, String message) {
        super("Server answered " + status + ": " + message, null);
        // The status is kept apart from the message so callers can branch on the code.
        this.status = status;
    }
}
