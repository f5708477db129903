/*
 * Drives two kinds of list, chosen by the constructor. Prayer rows show a title over a per-item
 * background and offer refresh, share and copy buttons. Volume rows show and edit a stored volume
 * level. Each prayer-row button gets a PrayerClickListener that calls back into the PrayerHost
 * kept here. Volume rows get a ProgressChangeListener on their seek bar and are filled from a
 * PreferenceStore made by the constructor. The fields context and preferences hold different types
 * in the two modes, so each branch casts them to what its own constructor stored.
 */
package app.prayer.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.connection.PreferenceStore;

import androidx.core.content.res.ResourcesCompat;

import java.util.ArrayList;
import java.util.List;

import model.ListItem;

import host.PrayerHost;
import host.VolumeHost;

import nordemex.mahammad.xxx.nordemex.R;

import viewholders.PrayerViewHolder;
import viewholders.VolumeViewHolder;

public final class PrayerAdapter extends RecyclerView.Adapter {

    public final int viewType;
    /**
     * Holds a VolumeHost in volume mode and a Context in prayer mode. Within this class only the
     * prayer bind branch reads it, as a Context.
     */
    public final Object context;
    public final LayoutInflater inflater;
    public final List items;
    /**
     * Holds a PreferenceStore in volume mode and the PrayerHost in prayer mode.
     * PrayerClickListener casts it to PrayerHost, which holds because those listeners are only
     * created for prayer rows.
     */
    public final Object preferences;

    public PrayerAdapter(Context context, ArrayList items, VolumeHost listener) {
        super();
        viewType = 1;
        inflater = LayoutInflater.from(context);
        this.items = items;
        this.context = listener;
        preferences = new PreferenceStore(context);
    }

    public PrayerAdapter(Context context, ArrayList items, PrayerHost preferences) {
        super();
        viewType = 0;
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);
        this.preferences = preferences;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int type) {
        switch (viewType) {
            case 0: {
                View itemView = inflater.inflate(R.layout.layout_prayer, recyclerView, false);
                final PrayerViewHolder holder = new PrayerViewHolder(itemView);
                // The third argument selects the action: 0 refresh, 1 share, 2 copy. There is one
                // listener per button, and all of them share this adapter and holder.
                final PrayerClickListener refreshClickListener = new PrayerClickListener(this, holder, 0);
                holder.prayerRefreshButton.setOnClickListener(refreshClickListener);
                final PrayerClickListener shareClickListener = new PrayerClickListener(this, holder, 1);
                holder.prayerShareButton.setOnClickListener(shareClickListener);
                final PrayerClickListener copyClickListener = new PrayerClickListener(this, holder, 2);
                holder.prayerCopyButton.setOnClickListener(copyClickListener);
                return holder;
            }
            default: {
                View itemView = inflater.inflate(R.layout.layout_volume, recyclerView, false);
                final VolumeViewHolder holder = new VolumeViewHolder(itemView);

                final ProgressChangeListener progressListener = new ProgressChangeListener(this, holder, 2);
                holder.volumeSeekBar.setOnSeekBarChangeListener(progressListener);
                return holder;
            }
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (viewType) {
            case 0: {
                final PrayerViewHolder myHolder = (PrayerViewHolder) holder;
                final int index = myHolder.getAdapterPosition();
                if (index != -1) {
                    final String title = ((ListItem) this.items.get(index)).title;
                    myHolder.prayerTitle.setText(title);

                    final int effectRes;
                    final int iconRes = ((ListItem) this.items.get(index)).iconRes;
                    // Resource id 0 names no drawable, so a zero iconRes falls back to the shared
                    // background_prayer drawable. Any other value is used as given.
                    if (iconRes != 0) {
                        effectRes = iconRes;
                    } else {
                        effectRes = R.drawable.background_prayer;
                    }
                    // The Context cast matches the prayer-mode constructor, the only mode that
                    // reaches this branch.
                    final Drawable drawable = ResourcesCompat.getDrawable(((Context) this.context).getResources(), effectRes, null);
                    myHolder.prayerLayout.setBackground(drawable);
                }

                break;
            }
            default: {
                final VolumeViewHolder myHolder = (VolumeViewHolder) holder;
                final int index = myHolder.getAdapterPosition();
                if (index != -1) {
                    // Every volume row shows the same stored level; items only decides how many
                    // rows there are. The default is "100" when nothing has been saved.
                    final String volume = ((PreferenceStore) this.preferences).getString("volume_level_copy", "100");
                    myHolder.volumeTitle.setText(volume);
                    // The stored string must parse as an int, or parseInt throws
                    // NumberFormatException. For example, "100" becomes progress 100.
                    myHolder.volumeSeekBar.setProgress(Integer.parseInt(volume));
                }

                break;
            }
        }
    }

    @Override
    public final int getItemCount() {
        switch (viewType) {
            case 0:
                // Both modes count the same list, and null gives zero.
                return (this.items != null) ? this.items.size() : 0;
            default:
                return (this.items != null) ? this.items.size() : 0;
        }
    }

}
