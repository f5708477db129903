package host;

// Host of the alarm-time rows (SettingsItemAdapter); a tap opens its time picker.
public interface ScreenHost extends callbacks.TimeHost {
}
