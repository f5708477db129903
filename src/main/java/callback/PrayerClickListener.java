/*
 * Adds nothing to PrayerHost: implementers handle refresh, share and copy.
 */
package callback;

public interface PrayerClickListener extends host.PrayerHost {
}
