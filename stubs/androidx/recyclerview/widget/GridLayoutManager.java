// Stand-in for androidx GridLayoutManager (library), called members only: lays out spanCount holders in a row.
package androidx.recyclerview.widget;

import android.content.Context;

import a1.q0_2;

public class GridLayoutManager extends q0_2 {
    public final int spanCount;

    public GridLayoutManager(Context context, int spanCount) {
        this.spanCount = spanCount;
    }
}
