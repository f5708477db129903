package callbacks;

// Main screen header: a tap on the clock.
public interface SettingsCallback {
    void openNameActivity();
}
