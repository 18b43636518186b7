package remoteconfig.rest;

/** Verifier of an enum field's values, named in a message's info. */
public interface z8 {
}
