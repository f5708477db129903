/*
 * Declares no methods, and neither do ScreenHost and TimeHost above it.
 */
package callback;

public interface SettingsOwner extends host.ScreenHost {
}
