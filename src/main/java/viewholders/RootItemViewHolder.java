/*
 * Holder with a single title text, cached once from the row view for repeated binding.
 */
package viewholders;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.TextView;

import nordemex.mahammad.xxx.nordemex.R;

public final class RootItemViewHolder extends RecyclerView.ViewHolder {
    public final TextView itemTitle;

    public RootItemViewHolder(View view) {
        super(view);
        this.itemTitle = view.findViewById(R.id.root_item_title);
    }
}
