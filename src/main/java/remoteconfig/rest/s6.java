package remoteconfig.rest;

/** Logs timed remote-config events to an event sink. */
public class s6 {
    public final e6 b;

    public s6(e6 sink) {
        this.b = sink;
    }

    public final void a(s2 event, u6 metrics) {
        this.b.a(event, metrics);
    }

    /** Makes an event sink for a library. */
    public interface a {
        e6 a(String libraryName);
    }
}
