package remoteconfig.rest;

/** A message builder. */
public interface ga extends fa {
}
