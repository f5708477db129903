/*
 * Serves ready-made Fragment objects to a ViewPager2. The page count is the list size, or zero for
 * null, and page n returns the element at index n cast to Fragment, so every element must be a
 * Fragment.
 */
package app.prayer.ui;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

public final class ScreenPagerAdapter extends FragmentStateAdapter {

    public final List items;

    public ScreenPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle, List items) {
        super(fragmentManager, lifecycle);
        this.items = items;

    }

    @Override
    public final int getItemCount() {
        return (this.items != null) ? this.items.size() : 0;
    }

    @Override
    public final androidx.fragment.app.Fragment createFragment(int position) {
        return (androidx.fragment.app.Fragment) this.items.get(position);
    }

}
