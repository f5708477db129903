/*
 * Declares no methods, and neither do SettingsHost and ThemeHost above it.
 */
package callback;

public interface TextColorListener extends callbacks.SettingsHost {
}
