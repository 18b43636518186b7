package remoteconfig.rest;

import android.util.Log;

/** Sink of a library's logged events: each is written to the log under the library's name. */
public class e6 {
    public final String b;

    public e6(String libraryName) {
        this.b = libraryName;
    }

    public void a(s2 event, Object details) {
        Log.i("MLKit " + this.b, event + ": " + details);
    }

    /** Makes the sink of a library; {@code e6::new} is one. */
    public interface a {
        e6 a(String libraryName);
    }
}
