/*
 * Holder for a reminder list item that exposes its title and radio button; the row view is
 * searched once here.
 */
package viewholders;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import nordemex.mahammad.xxx.nordemex.R;

public final class ReminderItemViewHolder extends RecyclerView.ViewHolder {
    public final Button reminderItemRadio;
    public final TextView reminderItemTitle;

    public ReminderItemViewHolder(View view) {
        super(view);
        Button icon = view.findViewById(R.id.reminder_item_icon);
        this.reminderItemTitle = view.findViewById(R.id.reminder_item_title);
        this.reminderItemRadio = view.findViewById(R.id.reminder_item_radio);
    }
}
