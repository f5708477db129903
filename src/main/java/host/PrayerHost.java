package host;

import viewholders.PrayerViewHolder;

// Host of PrayerAdapter prayer cards: refresh, share and copy buttons.
public interface PrayerHost {
    void refresh(PrayerViewHolder holder);

    void share(PrayerViewHolder holder);

    void copy(PrayerViewHolder holder);
}
