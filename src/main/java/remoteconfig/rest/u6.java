package remoteconfig.rest;

import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;

/** Times one call and collects the errors it met. */
public final class u6 {
    public final List<k1.a> e = new ArrayList<>();
    private long startMillis;
    private long stopMillis;

    public void a() {
        this.startMillis = SystemClock.elapsedRealtime();
    }

    public void b() {
        this.stopMillis = SystemClock.elapsedRealtime();
    }

    @Override
    public String toString() {
        return (this.stopMillis - this.startMillis) + " ms, errors " + this.e;
    }
}
