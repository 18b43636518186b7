package remoteconfig.rest;

/** A message or a message builder. */
public interface fa {
}
