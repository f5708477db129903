package host;

// Host of SettingsItemAdapter menu rows: the tapped row index.
public interface SettingsHost {
    void openActivityAt(int index);
}
