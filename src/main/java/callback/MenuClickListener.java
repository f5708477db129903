/*
 * Adds nothing to BodyHost: implementers handle the clock tap and menu row taps.
 */
package callback;

public interface MenuClickListener extends callbacks.BodyHost {
}
