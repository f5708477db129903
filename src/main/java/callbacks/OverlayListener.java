package callbacks;

import viewholders.OverlayViewHolder;

// Refresh button of the overlay counter row (ItemListAdapter, OverlayHost rows).
public interface OverlayListener {
    void resetOverlay(OverlayViewHolder holder);
}
