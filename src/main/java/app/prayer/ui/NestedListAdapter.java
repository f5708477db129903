/*
 * Builds a two-level list. Each outer row inflates a layout holding its own RecyclerView, and on
 * bind hands that inner view the adapter stored at the row's index. The viewType given to the
 * constructor fixes which layout and holder every row uses, main or screen, for the whole life of
 * the adapter. The row count is the size of the same list.
 */
package app.prayer.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import nordemex.mahammad.xxx.nordemex.R;

import viewholders.MainRecyclerViewHolder;
import viewholders.ScreenViewHolder;

/**
 * Rows that each host a child RecyclerView. items holds one adapter per row, and the row at an
 * index gets the adapter at the same index.
 */
public final class NestedListAdapter extends RecyclerView.Adapter {

    /**
     * Chosen by the caller. 0 gives layout_main rows with mainRecycler, and any other value gives
     * layout_screen rows with screenRecycler. RecyclerView's own type argument is not used.
     */
    public final int viewType;
    public final LayoutInflater inflater;
    public final List items;

    public NestedListAdapter(Context context, ArrayList items, int viewType) {
        super();
        this.viewType = viewType;
        inflater = LayoutInflater.from(context);
        this.items = items;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int type) {
        switch (viewType) {
            case 0: {
                View itemView = inflater.inflate(R.layout.layout_main, recyclerView, false);
                return new MainRecyclerViewHolder(itemView);
            }
            default: {
                View itemView = inflater.inflate(R.layout.layout_screen, recyclerView, false);
                return new ScreenViewHolder(itemView);
            }
        }

    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (viewType) {
            case 0: {
                final MainRecyclerViewHolder myHolder = (MainRecyclerViewHolder) holder;
                // Live position. At -1 the inner view keeps whatever adapter it already had.
                final int index = myHolder.getAdapterPosition();
                if (index != -1) {
                    // An element that is not a RecyclerView.Adapter throws ClassCastException here.
                    RecyclerView.Adapter adapter = (RecyclerView.Adapter) this.items.get(index);
                    // setAdapter runs on every bind, so a recycled row swaps its inner adapter for
                    // the one at its new index.
                    myHolder.mainRecycler.setAdapter(adapter);
                }

                break;
            }
            default: {
                final ScreenViewHolder myHolder = (ScreenViewHolder) holder;
                final int index = myHolder.getAdapterPosition();
                if (index != -1) {
                    // Same index rule as the main branch, applied to screenRecycler.
                    RecyclerView.Adapter adapter = (RecyclerView.Adapter) this.items.get(index);
                    myHolder.screenRecycler.setAdapter(adapter);
                }

                break;
            }
        }
    }

    @Override
    public final int getItemCount() {
        switch (viewType) {
            case 0:
                // A null list gives zero rows in either mode.
                return (this.items != null) ? this.items.size() : 0;
            default:
                return (this.items != null) ? this.items.size() : 0;
        }
    }

}
