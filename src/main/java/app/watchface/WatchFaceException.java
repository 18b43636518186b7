/*
 * Unchecked exception holding only a message, so throwers need no throws clause.
 */
package app.watchface;

public class WatchFaceException extends RuntimeException {

    public WatchFaceException(String description) {
        super(description);
    }


}
