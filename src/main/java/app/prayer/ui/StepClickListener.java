/*
 * Steps the window interval up or down by 100 ms per button click, within 5000 to 15000 ms. The
 * current interval is read from the activity's preferences, defaulting to 5000, and the current
 * progress is taken from the seek bar. After a step, the new milliseconds, the matching progress,
 * the label and the bar are all updated together. This uses the same 100 ms per progress unit that
 * ProgressChangeListener uses for the bar.
 */
package app.prayer.ui;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import nordemex.mahammad.xxx.nordemex.application.activity.PrayerWindowActivity;

import callbacks.WindowHostA;

import viewholders.SecondViewHolder;

public final class StepClickListener implements View.OnClickListener {

    public final SettingsItemAdapter owner;
    public final SecondViewHolder holder;
    // 0: increase the interval, otherwise decrease it
    public final int mode;

    /**
     * The owner's context must be a PrayerWindowActivity.
     */
    public StepClickListener(SettingsItemAdapter owner, SecondViewHolder holder, int mode) {
        this.owner = owner;
        this.holder = holder;
        this.mode = mode;
    }
    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:{
                // A holder that has no adapter position ignores the click.
                int pos = holder.getAdapterPosition();
                if (pos != RecyclerView.NO_POSITION) {
                    PrayerWindowActivity activity =
                            (PrayerWindowActivity) ((WindowHostA) owner.context);
                    long second = activity.preferenceStore.getLong(
                            "window_second_key", 5000L);
                    ProgressBar seekBar = holder.secondSeekBar;
                    int progress = seekBar.getProgress();
                    // Only steps while below 15000, so 14900 becomes 15000 and the next click does
                    // nothing. A value off the 100 ms grid could pass 15000 once.
                    if (15000L > second) {
                        second += 100L;
                        activity.preferenceStore.putLong(
                                "window_second_key", second);
                        String seconds = second + "ms";
                        activity.preferenceStore.putInt(
                                "window_second_progress_key", ++progress);

                        holder.secondText.setText(seconds);
                        seekBar.setProgress(progress);
                    }
                }
                break;
            }
            default:{
                int pos = holder.getAdapterPosition();
                if (pos != RecyclerView.NO_POSITION) {
                    PrayerWindowActivity activity =
                            (PrayerWindowActivity) ((WindowHostA) owner.context);
                    long second = activity.preferenceStore.getLong(
                            "window_second_key", 5000L);
                    ProgressBar seekBar = holder.secondSeekBar;
                    int progress = seekBar.getProgress();
                    // Only steps while above 5000, so 5100 becomes 5000, and further clicks leave
                    // it there.
                    if (5000L < second) {
                        second -= 100L;
                        activity.preferenceStore.putLong(
                                "window_second_key", second);
                        String seconds = second + "ms";
                        activity.preferenceStore.putInt(
                                "window_second_progress_key", --progress);

                        holder.secondText.setText(seconds);
                        seekBar.setProgress(progress);
                    }
                }
                break;
            }
        }
    }
}
