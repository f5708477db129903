/*
 * Holder for a list item made of a title and a button, both found once by id when the row view is
 * wrapped.
 */
package viewholders;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import nordemex.mahammad.xxx.nordemex.R;

public final class RadioItemViewHolder extends RecyclerView.ViewHolder {
    public final Button radioItemButton;
    public final TextView radioItemTitle;

    public RadioItemViewHolder(View view) {
        super(view);
        this.radioItemTitle = view.findViewById(R.id.radio_item_title);
        this.radioItemButton = view.findViewById(R.id.radio_item_btn);
    }
}
