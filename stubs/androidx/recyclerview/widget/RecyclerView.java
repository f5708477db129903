// Stand-in for androidx RecyclerView (library): a vertical LinearLayout holding one adapter-made holder per item.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;

import a1.q0_2;
import recycler.BaseAdapter;
import recycler.RowHolder;

public class RecyclerView extends LinearLayout {
    public static final int NO_POSITION = -1;
    BaseAdapter adapter;
    q0_2 layoutManager;
    final ArrayList<RowHolder> holders = new ArrayList<>();
    BaseAdapter built;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setAdapter(BaseAdapter adapter) {
        if (this.adapter != null && this.adapter.view == this) this.adapter.view = null;
        this.adapter = adapter;
        if (adapter != null) adapter.view = this;
        rebuild();
    }

    public void setLayoutManager(q0_2 layoutManager) {
        this.layoutManager = layoutManager;
        if (layoutManager != null) layoutManager.recyclerView = this;
        rebuild();
    }

    public q0_2 getLayoutManager() {
        return layoutManager;
    }

    /** Drops the old rows (their holders lose their position) and binds one holder per item; like RecyclerView's
     *  recycling, the same adapter's old holders are bound again before new ones are created. */
    public void rebuild() {
        ArrayList<RowHolder> spare = adapter == built ? new ArrayList<>(holders) : new ArrayList<>();
        for (RowHolder holder : holders) holder.position = NO_POSITION;
        holders.clear();
        removeAllViews();
        for (RowHolder holder : spare) if (holder.itemView.getParent() != null) ((ViewGroup) holder.itemView.getParent()).removeView(holder.itemView);
        built = adapter;
        if (adapter == null) return;
        int span = layoutManager instanceof GridLayoutManager ? ((GridLayoutManager) layoutManager).spanCount : 1;
        LinearLayout row = null;
        int count = adapter.getItemCount();
        for (int i = 0; i < count; i++) {
            RowHolder holder = i < spare.size() ? spare.get(i) : adapter.onCreateViewHolder(this);
            holder.position = i;
            holders.add(holder);
            adapter.onBindViewHolder(holder, i);
            if (span <= 1) {
                addView(holder.itemView);
                continue;
            }
            if (i % span == 0) {
                row = new LinearLayout(getContext());
                row.setWeightSum(span);
                addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            row.addView(holder.itemView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (layoutManager != null) layoutManager.o = getHeight();
    }
}
