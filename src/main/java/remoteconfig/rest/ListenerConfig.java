package remoteconfig.rest;

/** A config handed to a ConfigListener's callback. */
public final class ListenerConfig {
}
