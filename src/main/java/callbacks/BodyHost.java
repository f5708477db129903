package callbacks;

// Main screen header and menu grid (SettingsAdapter modes 0 and 1).
public interface BodyHost extends SettingsCallback, host.SettingsHost {
}
