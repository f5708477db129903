/*
 * Joins PrayerHost and OverlayHost: card refresh, share and copy, plus the overlay reset.
 */
package callbacks;

public interface PrayerAdapterListener extends host.PrayerHost, host.OverlayHost {
}
