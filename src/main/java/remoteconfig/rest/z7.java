package remoteconfig.rest;

/** Fields of a message that its type doesn't know. */
public final class z7 {
}
