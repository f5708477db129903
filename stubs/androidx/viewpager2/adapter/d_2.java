// Stand-in for androidx FragmentStateAdapter (library, obfuscated name; a() = item count), called members only.
package androidx.viewpager2.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.p0_2;
import androidx.lifecycle.s_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import a1.g0_2;
import a1.h1_2;

public abstract class d_2 extends g0_2 {
    public final p0_2 fragmentManager;
    public ViewPager2 pager;

    public d_2(p0_2 fragmentManager, s_2 lifecycle) {
        this.fragmentManager = fragmentManager;
    }

    public abstract Fragment createFragment(int position);

    /** ViewPager2 shows the pages itself (createFragment); they are never list rows. */
    @Override
    public h1_2 f(RecyclerView parent) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void e(h1_2 holder, int position) {
        throw new UnsupportedOperationException();
    }

    @Override
    protected void changed() {
        if (pager != null) pager.reload();
    }
}
