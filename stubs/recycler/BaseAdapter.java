// Stand-in for androidx RecyclerView.Adapter (library, renamed), called members only. Every notify rebuilds the list.
package recycler;

import android.os.Handler;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseAdapter {
    public RecyclerView view;
    boolean pending;

    public abstract int getItemCount();

    public abstract RowHolder onCreateViewHolder(RecyclerView parent);

    public abstract void onBindViewHolder(RowHolder holder, int position);

    /** Like RecyclerView, the rows are rebuilt on the main thread's next pass, once for all notifies before it. */
    public final void notifyDataSetChanged() {
        if (pending) return;
        pending = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            pending = false;
            changed();
        });
    }

    protected void changed() {
        if (view != null) view.rebuild();
    }

    public final void refresh() {
        notifyDataSetChanged();
    }

    public final void notifyChanged() {
        notifyDataSetChanged();
    }

    public final void notifyDataChanged() {
        notifyDataSetChanged();
    }
}
