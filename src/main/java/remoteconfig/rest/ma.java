package remoteconfig.rest;

/** Parser of a message type. */
public interface ma<T> {
}
