/*
 * Adds nothing to PrayerHost: implementers handle refresh, share and copy.
 */
package callbacks;

public interface PrayerShareListener extends host.PrayerHost {
}
