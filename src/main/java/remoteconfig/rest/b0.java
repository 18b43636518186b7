package remoteconfig.rest;

/** Access tag of the builders, and the case of each dynamic method number. */
public final class b0 {
    /**
     * Index n - 1 holds n, so each method number reaches the case of the same number.
     */
    public static final int[] a = {1, 2, 3, 4, 5, 6, 7};
}
