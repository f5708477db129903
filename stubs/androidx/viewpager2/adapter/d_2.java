// Stand-in for androidx FragmentStateAdapter (library, obfuscated name; a() = item count), called members only.
package androidx.viewpager2.adapter;

import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.p0_2;
import androidx.lifecycle.s_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import a1.g0_2;
import a1.h1_2;
import recycler.RowHolder;

public abstract class d_2 extends g0_2 {
    public final p0_2 fragmentManager;
    public ViewPager2 pager;

    public d_2(p0_2 fragmentManager, s_2 lifecycle) {
        this.fragmentManager = fragmentManager;
    }

    public abstract Fragment createFragment(int position);

    /** As a list adapter each row is a frame holding the page's fragment view. */
    @Override
    public h1_2 f(RecyclerView parent) {
        return new RowHolder(new FrameLayout(parent.getContext()));
    }

    @Override
    public void e(h1_2 holder, int position) {
        FrameLayout frame = (FrameLayout) holder.itemView;
        frame.removeAllViews();
        android.view.View page = fragmentManager.viewOf(createFragment(position), frame);
        if (page.getParent() != null) ((android.view.ViewGroup) page.getParent()).removeView(page);
        frame.addView(page);
    }

    @Override
    protected void changed() {
        super.changed();
        if (pager != null) pager.reload();
    }
}
