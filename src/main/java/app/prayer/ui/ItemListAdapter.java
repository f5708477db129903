/*
 * Shows a list of ListItem titles in one of two row styles, fixed when the adapter is built. The
 * constructor overload picks the style. An ItemHost gives plain rows whose whole view is
 * clickable. An OverlayHost gives overlay rows where only the refresh button gets a listener. Each
 * click is handed to IndexedClickListener together with this adapter, the holder and a code for
 * the style, and the host is kept in listener. The same items list feeds both the title text and
 * the row count.
 */
package app.prayer.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.activity.listener.IndexedClickListener;

import java.util.ArrayList;
import java.util.List;

import model.ListItem;

import host.ItemHost;
import host.OverlayHost;

import nordemex.mahammad.xxx.nordemex.R;

import viewholders.OverlayViewHolder;
import viewholders.RootItemViewHolder;

public final class ItemListAdapter extends RecyclerView.Adapter {

    /**
     * Set only by the constructors, to 0 or 1. Every method switches on it instead of the type
     * argument RecyclerView passes. Since getItemViewType is not overridden, that argument is
     * always 0, so one instance never mixes the two styles.
     */
    public final int viewType;
    public final LayoutInflater inflater;
    /**
     * Elements are read as ListItem when binding. A null list is allowed and counts as zero rows.
     */
    public final List items;
    public final Object listener;

    public ItemListAdapter(Context context, ArrayList items, ItemHost listener) {
        super();
        viewType = 0;
        inflater = LayoutInflater.from(context);
        this.items = items;
        this.listener = listener;
    }

    public ItemListAdapter(Context context, ArrayList items, OverlayHost listener) {
        super();
        viewType = 1;
        inflater = LayoutInflater.from(context);
        this.items = items;
        this.listener = listener;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int type) {
        switch (viewType) {
            case 0: {
                View itemView = inflater.inflate(R.layout.layout_item, recyclerView, false);
                RootItemViewHolder holder = new RootItemViewHolder(itemView);
                // The whole row is the click target in this style, registered with code 6.
                itemView.setOnClickListener(new IndexedClickListener(this, 6, holder));
                return holder;
            }
            default: {
                View itemView = inflater.inflate(R.layout.layout_overlay, recyclerView, false);
                OverlayViewHolder holder = new OverlayViewHolder(itemView);
                final IndexedClickListener clickListener = new IndexedClickListener(this, 9, holder);
                // Only the refresh button gets the listener (code 9); the rest of the overlay row
                // gets none here.
                holder.refreshButton.setOnClickListener(clickListener);
                return holder;
            }
        }

    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (viewType) {
            case 0: {
                final RootItemViewHolder myHolder = (RootItemViewHolder) holder;
                // The holder's current adapter position is used instead of the position argument.
                // It is -1 while the row is not tied to data, and then the row is left as it was.
                final int index = myHolder.getAdapterPosition();
                if (index != -1) {
                    final String title = ((ListItem) this.items.get(index)).title;
                    myHolder.itemTitle.setText(title);

                }

                break;
            }
            default: {
                final OverlayViewHolder myHolder = (OverlayViewHolder) holder;
                final int index = myHolder.getAdapterPosition();
                if (index != -1) {
                    final String title = ((ListItem) this.items.get(index)).title;
                    myHolder.overlayTitle.setText(title);

                }

                break;
            }
        }
    }

    @Override
    public final int getItemCount() {
        switch (viewType) {
            case 0:
                // Both styles count the same list.
                return (this.items != null) ? this.items.size() : 0;
            default:
                return (this.items != null) ? this.items.size() : 0;
        }
    }

}
