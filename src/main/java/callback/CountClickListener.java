/*
 * Adds nothing to CountHost: implementers handle row tap, share and long press.
 */
package callback;

public interface CountClickListener extends callbacks.CountHost {
}
