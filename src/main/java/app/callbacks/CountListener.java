/*
 * Adds nothing to CountHost: implementers handle row tap, share and long press.
 */
package app.callbacks;

public interface CountListener extends callbacks.CountHost {
}
