/*
 * Drives a RecyclerView list of single-choice rows in one of two modes, chosen by which
 * constructor is called. A PrayerSource selects mode 0, which shows reminder rows. A
 * ReminderSource selects mode 1, which shows sound rows. Each row shows its ListItem title and a
 * radio drawable. The drawable is checked when the row's position equals the int stored under the
 * given key in a PreferenceStore built from the context. Row clicks are handed to an
 * IndexedClickListener, which receives this adapter, a mode code and the holder.
 */
package app.prayer.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.activity.listener.IndexedClickListener;
import app.connection.PreferenceStore;

import model.ListItem;

import callbacks.PrayerSource;
import callbacks.ReminderSource;

import java.util.ArrayList;
import java.util.List;

import nordemex.mahammad.xxx.nordemex.R;
import viewholders.ReminderItemViewHolder;
import viewholders.SoundItemViewHolder;

public final class OptionAdapter extends RecyclerView.Adapter {

    /**
     * Typed as Object because it holds either a PrayerSource or a ReminderSource, depending on the
     * constructor used.
     */
    public final Object source;
    public final Context context;
    public final List items;
    public final LayoutInflater inflater;
    /**
     * Each adapter builds its own PreferenceStore from the context, and binding reads the
     * selection from it each time a row is bound.
     */
    public final PreferenceStore prefs;
    /**
     * The preference key holding the selected row position; it is compared against adapter
     * positions when binding.
     */
    public final String key;
    // 0: reminder list, 1: sound list whose first entry is the "add" item
    public final int mode;

    public OptionAdapter(Context context, ArrayList items, PrayerSource source, String key) {
        mode = 0;
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.items = items;
        this.source = source;
        this.key = key;
        this.prefs = new PreferenceStore(context);
    }
    public OptionAdapter(Context context, List items, ReminderSource source, String key) {
        mode = 1;
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.items = items;
        this.source = source;
        this.key = key;
        this.prefs = new PreferenceStore(context);
    }
    @Override
    public final int getItemCount() {
        // Both modes count the same way: a null list gives zero rows, so onBindViewHolder is never
        // called for it.
        switch (mode) {
            case 0: return items != null ? items.size() : 0;
            default: return items != null ? items.size() : 0;
        }
    }
    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        switch (mode) {
            case 0:{
                final ReminderItemViewHolder viewHolder = (ReminderItemViewHolder) holder;

                // The holder's current adapter position is used instead of the position argument.
                // A holder with no position, such as one whose row is being removed, is left
                // unbound.
                int pos = viewHolder.getAdapterPosition();
                if (pos != RecyclerView.NO_POSITION) {
                    // Every element must be a ListItem, otherwise binding throws
                    // ClassCastException.
                    String title = ((ListItem)items.get(pos)).title;
                    viewHolder.reminderItemTitle.setText(title);
                    // With nothing saved yet the default is 0, so the first reminder row shows as
                    // checked.
                    int image = pos == prefs.getInt(key, 0) ?
                            R.drawable.ic_baseline_radio_button_checked_24 : R.drawable.ic_baseline_radio_button_unchecked_24;
                    viewHolder.reminderItemRadio.setBackground(ResourcesCompat.getDrawable(context.getResources(),
                                    image, null));
                }

                break;
            }
            default:{
                SoundItemViewHolder viewHolder = (SoundItemViewHolder) holder;

                int pos = viewHolder.getAdapterPosition();
                if (pos != RecyclerView.NO_POSITION) {
                    String title = ((ListItem)items.get(pos)).title;
                    viewHolder.soundItemTitle.setText(title);
                    // Position 0 in the sound list is the add entry and always shows the add icon,
                    // never a radio, even if the stored selection is 0.
                    if (pos == 0) {
                        viewHolder.soundItemRadio.setBackground(ResourcesCompat.getDrawable(context.getResources(),
                                R.drawable.icon_add, null));
                    } else {
                        // The default is 4, so with no saved value the row at position 4 is
                        // checked. If the list has five or fewer entries, no row is checked.
                        int image = pos == prefs.getInt(key, 4) ?
                                R.drawable.ic_baseline_radio_button_checked_24 : R.drawable.ic_baseline_radio_button_unchecked_24;
                        viewHolder.soundItemRadio.setBackground(ResourcesCompat.getDrawable(context.getResources(),
                                image, null));
                    }
                }

                break;
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        View view;
        switch (mode){
            case 0:{
                view = inflater.inflate(R.layout.layout_reminder, parent, false);
                holder = new ReminderItemViewHolder(view);
                // Code 11 marks a reminder-row click for the shared IndexedClickListener; the
                // sound branch passes 12 instead.
                view.setOnClickListener(new IndexedClickListener(this, 11, holder));

                break;
            }
            default:{
                view = inflater.inflate(R.layout.layout_sound, parent, false);
                holder = new SoundItemViewHolder(view);
                view.setOnClickListener(new IndexedClickListener(this, 12, holder));
                break;
            }
        }
        return holder;
    }
}
