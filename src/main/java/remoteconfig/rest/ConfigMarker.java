/*
 * Empty interface: it declares no methods for implementers to provide.
 */
package remoteconfig.rest;

public interface ConfigMarker {
}
