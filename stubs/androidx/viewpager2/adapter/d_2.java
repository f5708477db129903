// Stand-in for androidx FragmentStateAdapter (library, obfuscated name), called members only.
package androidx.viewpager2.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.p0_2;
import androidx.lifecycle.s_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

public abstract class d_2 extends RecyclerView.Adapter {
    public final p0_2 fragmentManager;
    public ViewPager2 pager;

    public d_2(p0_2 fragmentManager, s_2 lifecycle) {
        this.fragmentManager = fragmentManager;
    }

    public abstract Fragment createFragment(int position);

    /** ViewPager2 shows the pages itself (createFragment); they are never list rows. */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        throw new UnsupportedOperationException();
    }

    @Override
    protected void changed() {
        if (pager != null) pager.reload();
    }
}
