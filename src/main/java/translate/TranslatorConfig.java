/*
 * Has no members; TranslatorModel's constructor takes one without storing it.
 */
package translate;

public final class TranslatorConfig {
}
