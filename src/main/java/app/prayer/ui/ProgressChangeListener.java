/*
 * Turns seek bar movement into stored window or volume settings and mirrors the value in the row's
 * views. Every progress change writes to preferences, because fromUser is never checked. Each
 * branch first confirms the holder still has an adapter position. It then reaches the activity by
 * casting the owner adapter's context, converts progress into the setting's unit, writes it and
 * updates the labels.
 */
package app.prayer.ui;

import android.content.SharedPreferences;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.connection.PreferenceStore;

import callbacks.VolumeHost;
import callbacks.WindowHostA;
import callbacks.WindowHostB;

import viewholders.SizeViewHolder;
import viewholders.SecondViewHolder;
import viewholders.VolumeViewHolder;

import nordemex.mahammad.xxx.nordemex.application.activity.PrayerWindowActivity;
import nordemex.mahammad.xxx.nordemex.application.activity.SettingsActivity;

/**
 * One seek bar listener shared by three settings. Modes 0 and 1 need a SettingsItemAdapter and a
 * PrayerWindowActivity behind it, and other modes need a PrayerAdapter and a SettingsActivity. The
 * holder must be the type the mode expects.
 */
public final class ProgressChangeListener
        implements SeekBar.OnSeekBarChangeListener {

    // 0: window interval, 1: window text size, otherwise volume level
    public final int mode;
    /**
     * Cast to SettingsItemAdapter or PrayerAdapter according to mode, only to reach its context.
     */
    public final RecyclerView.Adapter owner;
    public final RecyclerView.ViewHolder holder;

    public ProgressChangeListener(RecyclerView.Adapter owner, RecyclerView.ViewHolder holder, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.holder = holder;
    }
    @Override
    public void onProgressChanged(SeekBar seekBar, final int progress, boolean fromUser) {
        switch (mode) {
            case 0:{
                SecondViewHolder viewHolder = (SecondViewHolder) holder;

                int pos = viewHolder.getAdapterPosition();
                if (pos != RecyclerView.NO_POSITION) {
                    PrayerWindowActivity activity =
                            (PrayerWindowActivity) ((WindowHostA) ((SettingsItemAdapter) owner).context);
                    // Maps progress linearly to milliseconds: progress 0 gives 5000 ms and
                    // progress 30 gives 8000, shown as "8000ms". One progress step equals the 100
                    // ms step used by StepClickListener, so the two stay in line.
                    long second = 5000 + (progress * 100L);
                    activity.preferenceStore.putLong(
                            "window_second_key", second);
                    String seconds = second + "ms";
                    // The raw progress is stored alongside the millisecond value under its own
                    // key.
                    activity.preferenceStore.putInt(
                            "window_second_progress_key", progress);

                    viewHolder.secondText.setText(seconds);
                    viewHolder.secondSeekBar.setProgress(progress);
                }
                break;
            }
            case 1:{
                SizeViewHolder viewHolder = (SizeViewHolder) holder;

                int pos = viewHolder.getAdapterPosition();
                if (pos != RecyclerView.NO_POSITION) {
                    PrayerWindowActivity activity =
                            (PrayerWindowActivity) ((WindowHostB) ((SettingsItemAdapter) owner).context);
                    PreferenceStore store = activity.preferenceStore;
                    // Maps progress linearly to a text size: progress 0 gives 12.0 and progress 10
                    // gives 14.0, shown as "14.0sp".
                    float size = 12F + (progress * 0.200F);
                    // The float is written through a fresh editor taken directly from the store's
                    // SharedPreferences. That editor is first assigned to store.editor, so the
                    // apply call on store.editor commits this same edit asynchronously.
                    SharedPreferences.Editor editor = store.preferences.edit();
                    store.editor = editor;
                    editor.putFloat("window_text_size_key", size);
                    store.editor.apply();
                    activity.preferenceStore.putInt("window_text_progress_key", progress);
                    String sizeCopy = size + "sp";
                    viewHolder.sizeTitle.setText(sizeCopy);
                    // The sample text is resized to the chosen size so the row previews it.
                    viewHolder.sizeTest.setTextSize(size);
                    viewHolder.sizeSeekBar.setProgress(progress);
                }

                break;
            }
            default:{
                VolumeViewHolder viewHolder = (VolumeViewHolder) holder;

                int pos = viewHolder.getAdapterPosition();
                if (pos != RecyclerView.NO_POSITION) {
                    SettingsActivity activity =
                            (SettingsActivity) ((VolumeHost) ((PrayerAdapter) owner).context);
                    // Volume is kept as the decimal string of progress, such as "7", and is
                    // written under two keys with the same text.
                    String level = String.valueOf(progress);
                    activity.prefs.putString("volume_level", level);
                    TextView volumeText = viewHolder.volumeTitle;
                    volumeText.setText(level);
                    String levelCopy = String.valueOf(progress);
                    activity.prefs.putString("volume_level_copy", levelCopy);
                    // The label is set twice to identical text; the second call leaves it
                    // unchanged.
                    volumeText.setText(levelCopy);
                }

                break;
            }
        }
    }
    /**
     * Touch start and stop need no handling, because every progress change is saved as it happens.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {}
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {}
}
