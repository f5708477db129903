package callbacks;

import viewholders.RootCheckViewHolder;

// Host of AlarmsAdapter check-box rows: a row tap toggles its setting.
public interface AlarmsHost {
    void onItemClicked(RootCheckViewHolder holder, int position);
}
