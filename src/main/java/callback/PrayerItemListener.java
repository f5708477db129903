/*
 * Adds nothing to CountHost: implementers handle row tap, share and long press.
 */
package callback;

public interface PrayerItemListener extends callbacks.CountHost {
}
