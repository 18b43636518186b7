package remoteconfig.rest;

/** Access tag of the sorted map's entry set and iterator. */
public final class SortedMapAccessTag {
}
