/*
 * Row holder that looks up a nested RecyclerView once at construction so binding code can reuse
 * it.
 */
package viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import nordemex.mahammad.xxx.nordemex.R;

public final class BodyViewHolder extends RecyclerView.ViewHolder {
    public final RecyclerView bodyRecycler;

    public BodyViewHolder(View view) {
        super(view);
        this.bodyRecycler = view.findViewById(R.id.body_recycler_view);
    }
}
