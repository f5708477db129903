// Stand-in for androidx GridLayoutManager (library), called members only. The code builds it without a span count: 2.
package androidx.recyclerview.widget;

import a1.q0_2;

public class GridLayoutManager extends q0_2 {
    public final int spanCount;

    public GridLayoutManager() {
        spanCount = 2;
    }
}
