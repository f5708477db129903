/*
 * Adds nothing to OverlayHost: implementers reset the overlay counter row.
 */
package callback;

public interface OverlayClickListener extends host.OverlayHost {
}
