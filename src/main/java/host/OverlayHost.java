/*
 * Adds nothing to OverlayListener: implementers reset the overlay counter row.
 */
package host;

public interface OverlayHost extends callbacks.OverlayListener {
}
