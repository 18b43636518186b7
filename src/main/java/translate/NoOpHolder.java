/*
 * Declares no fields or methods and holds no state.
 */
package translate;

public final class NoOpHolder {
}
