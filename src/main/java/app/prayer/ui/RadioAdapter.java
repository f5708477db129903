/*
 * Shows a single-choice list. Each row has a title and a radio icon, and the row whose index
 * equals the int stored under type_position_key is drawn checked. The stored index is read from a
 * PreferenceStore made here on every bind, so this adapter redraws the marks only when rows are
 * bound again. Taps on a whole row go to IndexedClickListener with code 10.
 */
package app.prayer.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.activity.listener.IndexedClickListener;
import app.connection.PreferenceStore;

import androidx.core.content.res.ResourcesCompat;

import java.util.ArrayList;
import java.util.List;

import model.ListItem;

import host.RadioHost;

import nordemex.mahammad.xxx.nordemex.R;

import viewholders.RadioItemViewHolder;

public final class RadioAdapter extends RecyclerView.Adapter {

    public final Context context;
    public final LayoutInflater inflater;
    public final List items;
    public final RadioHost listener;
    /**
     * Preference key for the selected row index. With nothing stored the default is 0, so the
     * first row shows as checked.
     */
    public final String key;
    public final PreferenceStore preferences;

    public RadioAdapter(Context context, ArrayList items, RadioHost listener) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.items = items;
        this.listener = listener;
        key = "type_position_key";
        preferences = new PreferenceStore(context);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        View itemView = inflater.inflate(R.layout.layout_radio, recyclerView, false);
        final RadioItemViewHolder holder = new RadioItemViewHolder(itemView);
        itemView.setOnClickListener(new IndexedClickListener(this, 10, holder));

        return holder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final RadioItemViewHolder myHolder = (RadioItemViewHolder) holder;
        final int index = myHolder.getAdapterPosition();
        if (index != -1) {
            final String title = ((ListItem) this.items.get(index)).title;
            myHolder.radioItemTitle.setText(title);

            final int radioOnRes;
            // Example: a stored 2 checks the third row and unchecks all others. A stored value
            // outside the list leaves every row unchecked.
            final int pos = preferences.getInt(key, 0);
            if (pos == index) {
                radioOnRes = R.drawable.ic_baseline_radio_button_checked_24;
            } else {
                radioOnRes = R.drawable.ic_baseline_radio_button_unchecked_24;
            }

            final Drawable radioOnDrawable = ResourcesCompat.getDrawable(this.context.getResources(), radioOnRes, null);
            myHolder.radioItemButton.setBackground(radioOnDrawable);
        }

    }

    @Override
    public final int getItemCount() {
        return (this.items != null) ? this.items.size() : 0;
    }

}
