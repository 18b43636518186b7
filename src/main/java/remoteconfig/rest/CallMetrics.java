/*
 * Measures how long one call took and collects the error codes it met. start and stop read the
 * elapsed time since boot, and toString reports their difference together with the errors.
 */
package remoteconfig.rest;

import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;

/** Times one call and collects the errors it met. */
public final class CallMetrics {
    public final List<FetchReport.ErrorCode> errors = new ArrayList<>();
    private long startMillis;
    private long stopMillis;

    public void start() {
        // Elapsed time since boot isn't changed when the wall clock is set, so the difference
        // stays a true duration.
        this.startMillis = SystemClock.elapsedRealtime();
    }

    public void stop() {
        this.stopMillis = SystemClock.elapsedRealtime();
    }

    @Override
    public String toString() {
        // Gives 0 ms if neither start nor stop ran, and a negative figure if only start ran.
        return (this.stopMillis - this.startMillis) + " ms, errors " + this.errors;
    }
}
