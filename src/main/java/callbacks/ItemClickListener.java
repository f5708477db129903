/*
 * Adds nothing to host SettingsHost: implementers receive the tapped menu row index.
 */
package callbacks;

public interface ItemClickListener extends host.SettingsHost {
}
