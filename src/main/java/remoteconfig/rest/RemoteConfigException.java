/*
 * Base checked exception for remote-config failures; it keeps a message and a cause, which may be
 * null.
 */
package remoteconfig.rest;

/** A remote-config call failed. */
public class RemoteConfigException extends Exception {
    public RemoteConfigException(String message, Throwable cause) {
        super(message, cause);
    }
}
