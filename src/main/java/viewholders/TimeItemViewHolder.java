/*
 * Holder for a time setting item with two text views, a title and a second text, both found once
 * by id.
 */
package viewholders;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.TextView;

import nordemex.mahammad.xxx.nordemex.R;

public final class TimeItemViewHolder extends RecyclerView.ViewHolder {
    public final TextView timeItemSet;
    public final TextView timeItemTitle;

    public TimeItemViewHolder(View view) {
        super(view);
        this.timeItemTitle = view.findViewById(R.id.time_item_title);
        this.timeItemSet = view.findViewById(R.id.time_item_set);
    }
}
