// Stand-in for androidx RecyclerView.LayoutManager (library, obfuscated name; o = height, D() = bottom padding).
package a1;

import androidx.recyclerview.widget.RecyclerView;

public class q0_2 {
    public RecyclerView recyclerView;
    public int o;

    public final int D() {
        return recyclerView != null ? recyclerView.getPaddingBottom() : 0;
    }
}
