package host;

// Host of the popup text-size row (SettingsItemAdapter).
public interface WindowTextSizeHost extends callbacks.WindowHostB {
}
