/*
 * Holds no fields or methods and carries no configuration data.
 */
package langid;

public final class EmptyConfig {
}
