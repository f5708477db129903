/*
 * Builds daily-task rows from layout_daily and wires the three task buttons of each row to
 * DailyClickListener with indexes 0, 1 and 2. The adapter owns the completion state those
 * listeners update: progress, plus one done flag per task, shared by every row. Its two helpers
 * load drawables with no theme for the listeners to apply.
 */
package app.prayer.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import nordemex.mahammad.xxx.nordemex.R;

public final class DailyTasksAdapter extends RecyclerView.Adapter {
    /**
     * Counts finished tasks from 0 to 3; DailyClickListener raises it once per flag.
     */
    public int progress = 0;
    /**
     * Each flag turns true on the first tap of its button and keeps that button from counting
     * again.
     */
    public boolean firstDone = false;
    public boolean secondDone = false;
    public boolean thirdDone = false;
    public final Context context;
    public final LayoutInflater inflater;
    /**
     * May be null, in which case no rows are shown; binding reads nothing from the items.
     */
    public final List items;

    @Override
    public final int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        viewholders.DailyViewHolder dailyHolder = (viewholders.DailyViewHolder) holder;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rowView = inflater.inflate(R.layout.layout_daily, parent, false);
        viewholders.DailyViewHolder viewHolder = new viewholders.DailyViewHolder(rowView);
        // Indexes 0, 1 and 2 pick which flag and button the listener updates; all three share this
        // holder.
        DailyClickListener firstListener = new DailyClickListener(this, viewHolder, 0);
        viewHolder.dhikr1Button.setOnClickListener(firstListener);
        DailyClickListener secondListener = new DailyClickListener(this, viewHolder, 1);
        viewHolder.dhikr2Button.setOnClickListener(secondListener);
        DailyClickListener thirdListener = new DailyClickListener(this, viewHolder, 2);
        viewHolder.dhikr3Button.setOnClickListener(thirdListener);
        return viewHolder;
    }

    /**
     * Shown on the finish button when progress reaches 3.
     */
    public final Drawable allTasksIcon() {
        Resources resources = context.getResources();
        ThreadLocal cache = app.prayer.ThreadLocalHolder.local;
        return ResourcesCompat.getDrawable(resources, R.drawable.icon_task_all, null);
    }

    /**
     * Applied to a task button the first time it is tapped.
     */
    public final Drawable rightBackground() {
        Resources resources = context.getResources();
        ThreadLocal cache = app.prayer.ThreadLocalHolder.local;
        return ResourcesCompat.getDrawable(resources, R.drawable.background_right, null);
    }

    public DailyTasksAdapter(Context context, ArrayList list) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.items = list;
    }
}
