/*
 * Adds nothing to LanguageHost: implementers handle a row's share button.
 */
package callback;

public interface NameClickListener extends host.LanguageHost {
}
