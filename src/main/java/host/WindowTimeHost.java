package host;

// Host of the popup show-time row (SettingsItemAdapter).
public interface WindowTimeHost extends callbacks.WindowHostA {
}
