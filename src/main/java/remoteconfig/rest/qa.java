package remoteconfig.rest;

/** A message's info: its default instance, schema and field objects. */
public final class qa {
    public final v8<?, ?> a;
    public final String b;
    public final Object[] c;

    /**
     * Keeps the arrays as given; objects is not copied.
     */
    public qa(v8<?, ?> defaultInstance, String schema, Object[] objects) {
        this.a = defaultInstance;
        this.b = schema;
        this.c = objects;
    }
}
