package callbacks;

// Host of the window-frequency chooser (SettingsAdapter mode 3).
public interface WindowHost {
}
