/*
 * Declares no methods; the callbacks SettingsHost extends it.
 */
package callbacks;

public interface ThemeHost {
}
