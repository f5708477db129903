package app.prayer.ui;

import android.view.View;

/**
 * Position 0 handles a click on the whole row and passes the index. Any other value handles the
 * share button. Both are ignored when the adapter position is -1.
 */
public final class RowClickListener implements android.view.View.OnClickListener {
    public final int position;
    public final CountAdapter adapter;
    public final viewholders.RootCountViewHolder holder;

    @Override
    public final void onClick(View view) {
        switch (this.position) {
            case 0: {
                int holderPosition = holder.getAdapterPosition();
                if (holderPosition != -1) {
                    adapter.callback.onCountClick(holder, holderPosition);
                }
                break;
            }
            default: {
                int holderPosition = holder.getAdapterPosition();
                if (holderPosition != -1) {
                    adapter.callback.shareCounter(holder);
                }
            }
        }
    }

    public RowClickListener(CountAdapter adapter, viewholders.RootCountViewHolder holder, int position) {
        this.position = position;
        this.adapter = adapter;
        this.holder = holder;
    }
}
