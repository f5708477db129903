/*
 * Wraps one private preference file and reuses a single editor for every write. Reads go straight
 * to the SharedPreferences, and each put calls apply, which updates memory at once and writes to
 * disk in the background.
 */
package app.connection;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings in the shared-preferences file "main_key". Each put applies at once, so a
 * value can be read back right after it is written.
 */
public class PreferenceStore {

    public SharedPreferences preferences;
    /**
     * Created once in the constructor and shared by all eight put methods.
     */
    public SharedPreferences.Editor editor;

    public PreferenceStore(Context context) {
        preferences = context.getSharedPreferences("main_key", Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    /**
     * Returns defValue when the key is absent; a key stored with another type makes the platform
     * throw ClassCastException.
     */
    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public int getInt(String key, int defValue) {
        return preferences.getInt(key, defValue);
    }

    public long getLong(String key, long defValue) {
        return preferences.getLong(key, defValue);
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        editor.putBoolean(key, value).apply();
    }

    public void putInt(String key, int value) {
        editor.putInt(key, value).apply();
    }

    public void putLong(String key, long value) {
        editor.putLong(key, value).apply();
    }

    public void putString(String key, String value) {
        editor.putString(key, value).apply();
    }
}
