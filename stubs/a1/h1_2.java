// Stand-in for androidx RecyclerView.ViewHolder (library, obfuscated name; c() = adapter position), called members only.
package a1;

import android.view.View;

public class h1_2 {
    public final View itemView;
    public int position = -1;

    public h1_2(View itemView) {
        if (itemView == null) throw new IllegalArgumentException("itemView may not be null");
        this.itemView = itemView;
    }

    public final int c() {
        return position;
    }
}
