package host;

// Host of the volume seek-bar row (PrayerAdapter).
public interface VolumeHost extends callbacks.VolumeHost {
}
