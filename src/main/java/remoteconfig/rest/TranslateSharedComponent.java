package remoteconfig.rest;

/** The shared component that translation's model manager and dispatcher are built with. */
public final class TranslateSharedComponent {
}
