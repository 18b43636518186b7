package remoteconfig.rest;

/** Logs timed remote-config events to an event sink. */
public class EventLogger {
    public final EventSink sink;

    public EventLogger(EventSink sink) {
        this.sink = sink;
    }

    public final void log(LoggedEvent event, CallMetrics metrics) {
        // The metrics are passed as the sink's details, so the log shows the time and errors.
        this.sink.log(event, metrics);
    }

    /** Makes an event sink for a library. */
    public interface SinkFactory {
        EventSink create(String libraryName);
    }
}
