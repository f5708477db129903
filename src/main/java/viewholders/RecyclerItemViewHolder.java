/*
 * Holder for a row that combines an icon button and a title with a nested RecyclerView, all three
 * cached from the row view at construction.
 */
package viewholders;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import nordemex.mahammad.xxx.nordemex.R;

public final class RecyclerItemViewHolder extends RecyclerView.ViewHolder {
    public final Button recyclerIcon;
    public final RecyclerView recyclerView;
    public final TextView recyclerTitle;

    public RecyclerItemViewHolder(View view) {
        super(view);
        this.recyclerIcon = view.findViewById(R.id.root_recycler_icon);
        this.recyclerTitle = view.findViewById(R.id.root_recycler_title);
        this.recyclerView = view.findViewById(R.id.root_recycler_view);
    }
}
