package app.prayer.ui;

import android.view.View;

public final class RowLongClickListener implements android.view.View.OnLongClickListener {
    public final CountAdapter adapter;
    public final viewholders.RootCountViewHolder holder;

    @Override
    public final boolean onLongClick(View view) {
        int position = holder.getAdapterPosition();
        if (position != -1) {
            adapter.callback.onCountLongClick(holder, position);
        }
        // Consumed, so the row's click listener does not also fire when the finger lifts.
        return true;
    }

    public RowLongClickListener(CountAdapter adapter, viewholders.RootCountViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }
}
