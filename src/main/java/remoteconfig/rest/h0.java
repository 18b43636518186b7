package remoteconfig.rest;

/** A part of a ConfigBundle; nothing here builds or reads one. */
public final class h0 {
}
