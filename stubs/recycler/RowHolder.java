// Stand-in for androidx RecyclerView.ViewHolder (library, renamed; the readable names of a1.h1_2).
package recycler;

import android.view.View;

import a1.h1_2;

public class RowHolder extends h1_2 {
    public RowHolder(View itemView) {
        super(itemView);
    }

    public final int getAdapterPosition() {
        return c();
    }

    public final int position() {
        return c();
    }
}
