/*
 * Holder caching the nested RecyclerView of a main row so the adapter can bind it without
 * searching the view each time.
 */
package viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import nordemex.mahammad.xxx.nordemex.R;

public final class MainRecyclerViewHolder extends RecyclerView.ViewHolder {
    public final RecyclerView mainRecycler;

    public MainRecyclerViewHolder(View view) {
        super(view);
        this.mainRecycler = view.findViewById(R.id.root_main_recycler);
    }
}
