/*
 * Holder caching a screen's nested RecyclerView, found once by id when the holder is built.
 */
package viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import nordemex.mahammad.xxx.nordemex.R;

public final class ScreenViewHolder extends RecyclerView.ViewHolder {
    public final RecyclerView screenRecycler;

    public ScreenViewHolder(View view) {
        super(view);
        this.screenRecycler = view.findViewById(R.id.screen_recycler);
    }
}
