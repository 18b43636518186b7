package app.watchface.model;

/**
 * Listener that receives single bytes.
 */

public interface ByteListener {


    /**
     * Called once per byte; the value may be negative since Java bytes are signed.
     */
    void onByte(byte output);

}
