/*
 * Holds one shared INSTANCE of z8; the class adds no members.
 */
package remoteconfig.rest;

import remoteconfig.rest.z8;

public final class NullMarker implements z8 {
    public static final z8 INSTANCE = new NullMarker();
}
