/*
 * Adds nothing to the callbacks PrayerSource: implementers receive the chosen interval index.
 */
package callback;

public interface PrayerSource extends callbacks.PrayerSource {
}
