// Stand-in for androidx RecyclerView.Adapter under its obfuscated names (a = getItemCount, e = bind, f = create, c = notifyDataSetChanged).
package a1;

import androidx.recyclerview.widget.RecyclerView;

import recycler.BaseAdapter;
import recycler.RowHolder;

public abstract class g0_2 extends BaseAdapter {
    /** The adapter's data observer (notifyItemRemoved = d, notifyItemRangeChanged = c / notifyRangeChanged). */
    public final Observable a = new Observable(), notifier = a, observable = a;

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

    public final class Observable {
        public void d(int position) {
            notifyDataSetChanged();
        }

        public void c(int start, int count) {
            notifyDataSetChanged();
        }

        public void notifyRangeChanged(int start, int count) {
            notifyDataSetChanged();
        }
    }
}
