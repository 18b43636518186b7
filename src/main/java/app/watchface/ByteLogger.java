/*
 * Implements ByteListener by writing each byte to the debug log as signed decimal text, tagged
 * with the activity's local class name; for example, byte 0xFF logs as -1.
 */
package app.watchface;

import android.util.Log;

import androidx.annotation.NonNull;

import app.watchface.model.ByteListener;

import dev.galrolor.gts2_watchface.MainActivity;

/**
 * Logs every received byte under the activity's class name.
 */

public final class ByteLogger implements ByteListener {

    @NonNull
    public final MainActivity activity;

    public ByteLogger(@NonNull MainActivity activity) {
        this.activity = activity;
    }


    @Override
    public final void onByte(byte output) {
        Log.d(activity.getLocalClassName(), Byte.toString(output));
    }

}
