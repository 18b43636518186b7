package remoteconfig.rest;

/** Capacity growth of the arrays behind immutable collections. */
public final class ArrayCapacity {
    /** A capacity of at least {@code required}: one and a half times the old one, or the next power of two. */
    public static int expandedCapacity(int oldCapacity, int required) {
        int capacity = oldCapacity + (oldCapacity >> 1) + 1;
        if (capacity < required) {
            // E.g. old 10, required 40: 16 is too small, so highestOneBit(39) << 1 gives 64.
            capacity = Integer.highestOneBit(required - 1) << 1;
        }
        // An overflow comes out negative and is capped.
        return capacity < 0 ? Integer.MAX_VALUE : capacity;
    }
}
