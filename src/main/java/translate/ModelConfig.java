/*
 * Has no members; LanguagePair's constructor takes one without storing it.
 */
package translate;

public final class ModelConfig {
}
