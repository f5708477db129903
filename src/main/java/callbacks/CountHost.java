package callbacks;

import viewholders.RootCountViewHolder;

// Host of CountAdapter rows: row tap, share button, long press.
public interface CountHost {
    void onCountClick(RootCountViewHolder holder, int position);

    void shareCounter(RootCountViewHolder holder);

    void onCountLongClick(RootCountViewHolder holder, int position);
}
