/*
 * Adds nothing to LanguageHost: implementers handle a row's share button.
 */
package callbacks;

public interface NameShareListener extends host.LanguageHost {
}
