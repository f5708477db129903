package app.prayer.ui;

import androidx.fragment.app.p0_2;
import androidx.lifecycle.s_2;
import androidx.viewpager2.adapter.d_2;

import java.util.List;

/**
 * items may be null, and then it counts as empty.
 */
public final class ScreenPagerAdapter extends d_2 {

    public final List items;

    public ScreenPagerAdapter(p0_2 fragmentManager, s_2 lifecycle, List items) {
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
