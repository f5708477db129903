/*
 * Handles taps on the three task buttons of a daily row: index 0 and 1 for the first two, and any
 * other index for the third. The first tap on a button counts it once in the adapter's shared
 * progress, marks it done and gives it the right background. Later taps leave the count alone.
 * Whenever progress stands at 3 after a tap, the finish button gets the all-tasks icon and a
 * completed toast appears.
 */
package app.prayer.ui;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import nordemex.mahammad.xxx.nordemex.R;

public final class DailyClickListener implements android.view.View.OnClickListener {
    public final int index;
    /**
     * Progress and the done flags live on the adapter, not on the holder, so every row shares the
     * same three flags.
     */
    public final DailyTasksAdapter adapter;
    public final viewholders.DailyViewHolder holder;

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0: {
                // The done flag stops one task from counting twice, so progress reaches at most 3.
                if (!adapter.firstDone) {
                    adapter.progress++;
                    adapter.firstDone = true;
                    holder.dhikr1Button.setBackground(adapter.rightBackground());
                }

                // Checked outside the flag test, so once all three are done, any further tap
                // repeats the icon and the toast. Example: taps on buttons 1, 2, 1, 3 give
                // progress 1, 2, 2, 3, and only the last tap shows the toast.
                if (adapter.progress == 3) {
                    holder.finishButton.setBackground(adapter.allTasksIcon());
                    Context context = adapter.context;
                    Toast toast = Toast.makeText(context, context.getResources().getString(R.string.completed), Toast.LENGTH_SHORT);
                    toast.show();
                }
                break;
            }
            case 1: {
                if (!adapter.secondDone) {
                    adapter.progress++;
                    adapter.secondDone = true;
                    holder.dhikr2Button.setBackground(adapter.rightBackground());
                }

                // Same completion check as the first button, so finishing in any order ends on the
                // same icon and toast.
                if (adapter.progress == 3) {
                    holder.finishButton.setBackground(adapter.allTasksIcon());
                    Context context = adapter.context;
                    Toast toast = Toast.makeText(context, context.getResources().getString(R.string.completed), Toast.LENGTH_SHORT);
                    toast.show();
                }
                break;
            }
            default: {
                if (!adapter.thirdDone) {
                    adapter.progress++;
                    adapter.thirdDone = true;
                    holder.dhikr3Button.setBackground(adapter.rightBackground());
                }

                // The default branch covers index 2 and any other value, all acting on the third
                // button.
                if (adapter.progress == 3) {
                    holder.finishButton.setBackground(adapter.allTasksIcon());
                    Context context = adapter.context;
                    Toast toast = Toast.makeText(context, context.getResources().getString(R.string.completed), Toast.LENGTH_SHORT);
                    toast.show();
                }
            }
        }
    }

    public DailyClickListener(DailyTasksAdapter adapter, viewholders.DailyViewHolder holder, int index) {
        this.index = index;
        this.adapter = adapter;
        this.holder = holder;
    }
}
