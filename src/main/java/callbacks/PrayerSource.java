package callbacks;

// Host of the reminder-interval list (OptionAdapter mode 0).
public interface PrayerSource {
    void onOptionSelected(int position);
}
