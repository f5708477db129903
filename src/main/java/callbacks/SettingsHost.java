package callbacks;

// Host of the theme list (SettingsAdapter mode 2).
public interface SettingsHost extends ThemeHost {
}
