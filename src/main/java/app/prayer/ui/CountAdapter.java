/*
 * Shows a list of model.PrayerItem rows, each with its text, its number on a button, and a share
 * button. Row clicks, long clicks and share clicks go to the CountHost with the row's holder,
 * through RowClickListener and RowLongClickListener. These read the holder's current position and
 * skip -1. The text size applied on every bind is baseTextSize, captured from the first inflated
 * row.
 */
package app.prayer.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import nordemex.mahammad.xxx.nordemex.R;

public final class CountAdapter extends RecyclerView.Adapter {
    public final LayoutInflater inflater;
    public final List items;
    /**
     * Receives onCountClick, onCountLongClick and shareCounter from the row listeners.
     */
    public final callbacks.CountHost callback;
    /**
     * All three sizes are taken from the first inflated row in onCreateViewHolder.
     */
    public float baseTextSize;
    /**
     * Stays 0 until the first row is created; onCreateViewHolder treats 0 as sizes not yet
     * captured.
     */
    public float defaultTextSize;
    public float selectedTextSize;

    @Override
    public final int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        viewholders.RootCountViewHolder prayerHolder = (viewholders.RootCountViewHolder) holder;
        position = prayerHolder.getAdapterPosition();
        if (position != -1) {
            String prayer = ((model.PrayerItem) items.get(position)).text;
            prayerHolder.prayerText.setText(prayer);
            String number = ((model.PrayerItem) items.get(position)).number;
            prayerHolder.numberButton.setText(number);
            // Pixel units, matching what getTextSize returned, so no density conversion is
            // applied. Every bind resets the row to baseTextSize.
            prayerHolder.prayerText.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, baseTextSize);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rowView = inflater.inflate(R.layout.layout_count, parent, false);
        viewholders.RootCountViewHolder viewHolder = new viewholders.RootCountViewHolder(rowView);
        TextView prayer = viewHolder.prayerText;
        // Taken once, from the first row, so later rows keep a changed size.
        if (defaultTextSize == 0f) {
            baseTextSize = prayer.getTextSize();
            defaultTextSize = prayer.getTextSize();
            // Example: a first row at 42 px gives base and default 42 and selected 67.
            selectedTextSize = prayer.getTextSize() + 25f;
        }

        // Index 0 sends a whole-row click with the position to onCountClick.
        RowClickListener rowClickListener = new RowClickListener(this, viewHolder, 0);
        rowView.setOnClickListener(rowClickListener);
        RowLongClickListener longClickListener = new RowLongClickListener(this, viewHolder);
        rowView.setOnLongClickListener(longClickListener);
        // Index 1 on the share button calls shareCounter with only the holder.
        RowClickListener shareListener = new RowClickListener(this, viewHolder, 1);
        viewHolder.shareButton.setOnClickListener(shareListener);
        return viewHolder;
    }

    public CountAdapter(Context context, ArrayList list, callbacks.CountHost host, int mode) {
        this.inflater = LayoutInflater.from(context);
        this.items = list;
        this.callback = host;
    }
}
