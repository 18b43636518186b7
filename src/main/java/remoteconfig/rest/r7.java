package remoteconfig.rest;

/** One fetch; true when a config was read. */
public interface r7 {
    boolean zza() throws l7, o7;
}
