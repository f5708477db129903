// Stand-in for androidx RecyclerView.Adapter under its obfuscated names (a = getItemCount, e = bind, f = create, c = notifyDataSetChanged).
package a1;

import androidx.recyclerview.widget.RecyclerView;

import recycler.BaseAdapter;
import recycler.RowHolder;

public abstract class g0_2 extends BaseAdapter {
    /** The adapter's data observer (notifyItemRemoved = d, notifyItemRangeChanged = c / notifyRangeChanged). */
    public final Observable a = new Observable(this), notifier = a, observable = a;

    public abstract int a();

    public abstract void e(h1_2 holder, int position);

    public abstract h1_2 f(RecyclerView parent);

    @Override
    public final int getItemCount() {
        return a();
    }

    @Override
    public final RowHolder onCreateViewHolder(RecyclerView parent) {
        return (RowHolder) f(parent);
    }

    @Override
    public final void onBindViewHolder(RowHolder holder, int position) {
        e(holder, position);
    }

    public final void c() {
        notifyDataSetChanged();
    }

    public static final class Observable {
        final BaseAdapter adapter;

        Observable(BaseAdapter adapter) {
            this.adapter = adapter;
        }

        public void d(int position) {
            adapter.notifyDataSetChanged();
        }

        public void c(int start, int count) {
            adapter.notifyDataSetChanged();
        }

        public void notifyRangeChanged(int start, int count) {
            adapter.notifyDataSetChanged();
        }
    }
}
