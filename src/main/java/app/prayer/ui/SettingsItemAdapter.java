/*
 * Backs several settings lists with one adapter class, where the constructor overload fixes a
 * mode. Mode 0 gives navigation rows, 1 a window duration with step buttons and a seek bar, 2 rows
 * each holding a nested list, 3 a text size with a seek bar and sample, and 4 alarm time rows.
 * Each bind branch reads either the items list or values saved in a PreferenceStore the
 * constructor made. Clicks, step buttons and seek bars are wired at creation to
 * IndexedClickListener, StepClickListener or ProgressChangeListener, with this adapter, the holder
 * and a code. Because context and preferences change type by mode, each branch casts them to what
 * its own constructor stored.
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

import host.SettingsHost;
import host.WindowTimeHost;
import host.WindowTextSizeHost;
import host.ScreenHost;

import nordemex.mahammad.xxx.nordemex.R;

import viewholders.MainViewHolder;
import viewholders.RecyclerItemViewHolder;
import viewholders.SecondViewHolder;
import viewholders.SizeViewHolder;
import viewholders.TimeItemViewHolder;

public final class SettingsItemAdapter extends RecyclerView.Adapter {

    /**
     * Ranges from 0 to 4 and is set only by the constructors. The type argument RecyclerView
     * passes to onCreateViewHolder is not used.
     */
    public final int viewType;
    /**
     * Holds a Context in modes 0 and 2, and the host object otherwise. Within this class only the
     * mode 0 and 2 bind branches read it, as a Context.
     */
    public final Object context;
    public final LayoutInflater inflater;
    public final List items;
    /**
     * Holds a PreferenceStore in modes 1, 3 and 4, the list of inner adapters in mode 2, and the
     * SettingsHost in mode 0.
     */
    public final Object preferences;

    public SettingsItemAdapter(Context context, ArrayList items, WindowTimeHost listener) {
        super();
        viewType = 1;
        inflater = LayoutInflater.from(context);
        this.items = items;
        this.context = listener;
        preferences = new PreferenceStore(context);
    }

    public SettingsItemAdapter(Context context, ArrayList items, WindowTextSizeHost listener) {
        super();
        viewType = 3;
        inflater = LayoutInflater.from(context);
        this.items = items;
        this.context = listener;
        preferences = new PreferenceStore(context);
    }

    public SettingsItemAdapter(Context context, ArrayList items, ScreenHost listener) {
        super();
        viewType = 4;
        inflater = LayoutInflater.from(context);
        this.items = items;
        this.context = listener;
        preferences = new PreferenceStore(context);
    }

    /**
     * The preferences list is read at the same index as items, so it needs an adapter at every
     * index that items has.
     */
    public SettingsItemAdapter(Context context, ArrayList items, ArrayList preferences) {
        super();
        viewType = 2;
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.items = items;
        this.preferences = preferences;
    }

    public SettingsItemAdapter(Context context, List items, SettingsHost listener) {
        super();
        viewType = 0;
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.items = items;
        this.preferences = listener;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int type) {
        switch (viewType) {
            case 0: {
                View itemView = inflater.inflate(R.layout.layout_next, recyclerView, false);
                final MainViewHolder holder = new MainViewHolder(itemView);
                // The whole row is the click target, registered with code 8.
                itemView.setOnClickListener(new IndexedClickListener(this, 8, holder));
                return holder;
            }
            case 1: {
                View itemView = inflater.inflate(R.layout.layout_second, recyclerView, false);
                final SecondViewHolder holder = new SecondViewHolder(itemView);
                // The step listeners get codes 0 and 1, one per button, and the seek bar listener
                // below gets code 0. All of them share this adapter and holder.
                final StepClickListener upClickListener = new StepClickListener(this, holder, 0);
                holder.secondUpButton.setOnClickListener(upClickListener);
                final StepClickListener downClickListener = new StepClickListener(this, holder, 1);
                holder.secondDownButton.setOnClickListener(downClickListener);

                final ProgressChangeListener progressListener = new ProgressChangeListener(this, holder, 0);
                holder.secondSeekBar.setOnSeekBarChangeListener(progressListener);
                return holder;
            }
            case 2: {
                View itemView = inflater.inflate(R.layout.layout_recycler, recyclerView, false);
                // No listeners are attached; the inner RecyclerView gets its adapter at bind time.
                return new RecyclerItemViewHolder(itemView);
            }
            case 3: {
                View itemView = inflater.inflate(R.layout.layout_size, recyclerView, false);
                final SizeViewHolder holder = new SizeViewHolder(itemView);

                // The text size seek bar is registered with code 1, while the duration seek bar
                // uses 0.
                final ProgressChangeListener progressListener = new ProgressChangeListener(this, holder, 1);
                holder.sizeSeekBar.setOnSeekBarChangeListener(progressListener);
                return holder;
            }
            default: {
                View itemView = inflater.inflate(R.layout.layout_time, recyclerView, false);
                final TimeItemViewHolder holder = new TimeItemViewHolder(itemView);
                // The whole row is clickable, registered with code 14.
                itemView.setOnClickListener(new IndexedClickListener(this, 14, holder));
                return holder;
            }
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (viewType) {
            case 0: {
                final MainViewHolder myHolder = (MainViewHolder) holder;
                final int index = myHolder.getAdapterPosition();
                if (index != -1) {
                    final String title = ((ListItem) this.items.get(index)).title;
                    myHolder.mainTitle.setText(title);

                    final int iconRes = ((ListItem) this.items.get(position)).iconRes;
                    // Unlike PrayerAdapter there is no fallback for 0 here, so every item in this
                    // mode needs a real drawable id in iconRes.
                    final Drawable drawable = ResourcesCompat.getDrawable(((Context) this.context).getResources(), iconRes, null);
                    myHolder.mainIcon.setBackground(drawable);
                }

                break;
            }
            case 1: {
                final SecondViewHolder myHolder = (SecondViewHolder) holder;
                final int index = myHolder.getAdapterPosition();
                if (index != -1) {
                    // Stored as a long in milliseconds. The default 5000 is shown as "5000ms".
                    final String timer = ((PreferenceStore) this.preferences).getLong("window_second_key", 5000L) + "ms";
                    myHolder.secondText.setText(timer);

                    // The seek bar position is kept under its own key, apart from the duration
                    // value, and defaults to 0.
                    final int progress = ((PreferenceStore) this.preferences).getInt("window_second_progress_key", 0);
                    myHolder.secondSeekBar.setProgress(progress);
                }

                break;
            }
            case 2: {
                final RecyclerItemViewHolder myHolder = (RecyclerItemViewHolder) holder;
                final int index = myHolder.getAdapterPosition();
                if (index != -1) {
                    final String title = ((ListItem) this.items.get(index)).title;
                    myHolder.recyclerTitle.setText(title);

                    final int iconRes = ((ListItem) this.items.get(index)).iconRes;
                    // iconRes must be a valid drawable id here too, as in mode 0.
                    final Drawable drawable = ResourcesCompat.getDrawable(((Context) this.context).getResources(), iconRes, null);
                    myHolder.recyclerIcon.setBackground(drawable);

                    // In this mode preferences is the list of adapters from the mode 2
                    // constructor, read at the same index as the row.
                    RecyclerView.Adapter adapter = (RecyclerView.Adapter) ((List) this.preferences).get(index);
                    myHolder.recyclerView.setAdapter(adapter);

                }

                break;
            }
            case 3: {
                final SizeViewHolder myHolder = (SizeViewHolder) holder;
                final int index = myHolder.getAdapterPosition();
                if (index != -1) {

                    // Read with getFloat through PreferenceStore's own preferences field. The
                    // default 12.0 gives the label "12.0sp".
                    final float size = ((PreferenceStore) this.preferences).preferences.getFloat("window_text_size_key", 12.0F);
                    final String textSize = size + "sp";
                    myHolder.sizeTitle.setText(textSize);
                    // TextView.setTextSize(float) takes sp, so the sample text matches the number
                    // in the label.
                    myHolder.sizeTest.setTextSize(size);

                    // As in mode 1, progress has its own key and defaults to 0.
                    final int progress = ((PreferenceStore) this.preferences).getInt("window_text_progress_key", 0);
                    myHolder.sizeSeekBar.setProgress(progress);
                }

                break;
            }
            default: {
                final TimeItemViewHolder myHolder = (TimeItemViewHolder) holder;
                final int index = myHolder.getAdapterPosition();
                if (index != -1) {
                    final String title = ((ListItem) this.items.get(index)).title;
                    myHolder.timeItemTitle.setText(title);

                    final String alarmKEY;
                    final String alarm_default;
                    // The row index picks the key and default. 0 is stop (23:00), 1 is start
                    // (8:00), 2 is evening (19:00), and any other index is morning (9:00), the
                    // defaults SettingsActivity arms. Row order in items must match this.
                    if (index == 0) {
                        alarmKEY = "stop_alarm_time_key";
                        alarm_default = "23:00";
                    } else if (index == 1) {
                        alarmKEY = "start_alarm_time_key";
                        alarm_default = "8:00";
                    } else if (index == 2) {
                        alarmKEY = "evening_alarm_time_key";
                        alarm_default = "19:00";
                    } else {
                        alarmKEY = "morning_alarm_time_key";
                        alarm_default = "9:00";
                    }

                    // Example: the row at index 2 with nothing stored shows "19:00", and index 5
                    // falls into the last branch and shows the morning value.
                    final String time = ((PreferenceStore) this.preferences).getString(alarmKEY, alarm_default);
                    myHolder.timeItemSet.setText(time);
                }

                break;
            }
        }
    }

    @Override
    public final int getItemCount() {
        switch (viewType) {
            case 0:
                // All five modes count the items list, with null giving zero. In modes 1 and 3,
                // items only decides how many identical rows appear.
                return (this.items != null) ? this.items.size() : 0;
            case 1:
                return (this.items != null) ? this.items.size() : 0;
            case 2:
                return (this.items != null) ? this.items.size() : 0;
            case 3:
                return (this.items != null) ? this.items.size() : 0;
            default:
                return (this.items != null) ? this.items.size() : 0;
        }
    }

}
