package remoteconfig.rest;

import android.util.Log;

/** Sink of a library's logged events: each is written to the log under the library's name. */
public class EventSink {
    public final String libraryName;

    public EventSink(String libraryName) {
        this.libraryName = libraryName;
    }

    public void log(LoggedEvent event, Object details) {
        // The tag is "MLKit " plus the library name; the event and details are written through
        // their toString.
        Log.i("MLKit " + this.libraryName, event + ": " + details);
    }

    /** Makes the sink of a library; {@code EventSink::new} is one. */
    public interface Factory {
        EventSink create(String libraryName);
    }
}
