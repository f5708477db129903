/*
 * Binds a list of model.ListItem rows to check-box rows. Each row shows the item's title and a
 * checked or empty check-box icon, read from the boolean preference named by the item's key, with
 * false when unset. Rows are inflated from layout_check, and each gets an IndexedClickListener
 * built with this adapter, index 4 and its holder. The PreferenceStore is created once in the
 * constructor and read on every bind, so a stored change shows once the row is rebound.
 */
package app.prayer.ui;

import android.content.res.Resources;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import nordemex.mahammad.xxx.nordemex.R;

public final class AlarmsAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final LayoutInflater inflater;
    /**
     * May be null; getItemCount then reports 0 and no row is bound.
     */
    public final List items;
    public final callbacks.AlarmsHost callback;
    /**
     * Opened from the adapter's context and queried on each bind rather than cached per row.
     */
    public final app.connection.PreferenceStore preferences;

    @Override
    public final int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Drawable icon;
        viewholders.RootCheckViewHolder checkHolder = (viewholders.RootCheckViewHolder) holder;
        // The position argument is replaced by the holder's adapter position. A value of -1 skips binding
        // entirely.
        position = checkHolder.getAdapterPosition();
        if (position != -1) {
            String title = ((model.ListItem) items.get(position)).title;
            checkHolder.title.setText(title);
            boolean enabled;
            // Every key counts as disabled when unset, as toggleSetting and the service read them.
            if (((model.ListItem) items.get(position)).key.equals("morning_alarm_enabled_key")) {
                enabled = preferences.getBoolean(((model.ListItem) items.get(position)).key, false);
            } else {
                String key;
                enabled = ((model.ListItem) items.get(position)).key.equals("evening_alarm_enabled_key");
                if (!enabled) {
                    key = ((model.ListItem) items.get(position)).key;
                    enabled = preferences.getBoolean(key, false);
                } else {
                    key = ((model.ListItem) items.get(position)).key;
                    enabled = preferences.getBoolean(key, false);
                }
            }

            // Example: an item whose key is stored as true gets ic_baseline_check_box_24; a key
            // never written gets the blank outline.
            int iconRes;
            if (enabled) {
                iconRes = R.drawable.ic_baseline_check_box_24;
            } else {
                iconRes = R.drawable.ic_baseline_check_box_outline_blank_24;
            }

            Resources resources = context.getResources();
            ThreadLocal cache = app.prayer.ThreadLocalHolder.local;
            // Loaded with no theme on every bind and set as the button's background, replacing
            // whatever icon the recycled row showed before.
            icon = ResourcesCompat.getDrawable(resources, iconRes, null);
            checkHolder.checkButton.setBackground(icon);
        }

    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching, because RecyclerView adds the row to the parent itself.
        View rowView = inflater.inflate(R.layout.layout_check, parent, false);
        viewholders.RootCheckViewHolder viewHolder = new viewholders.RootCheckViewHolder(rowView);
        app.activity.listener.IndexedClickListener clickListener = new app.activity.listener.IndexedClickListener(this, 4, viewHolder);
        rowView.setOnClickListener(clickListener);
        return viewHolder;
    }

    /**
     * The ArrayList is kept by reference, so the adapter shows later changes to it once notified.
     */
    public AlarmsAdapter(Context context, ArrayList list, callbacks.AlarmsHost host) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.items = list;
        this.callback = host;
        this.preferences = new app.connection.PreferenceStore(context);
    }
}
