// Stand-in for androidx ViewPager2 (library): shows the current page's fragment and resumes only that one.
package androidx.viewpager2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

public class ViewPager2 extends FrameLayout {
    final List<OnPageChangeCallback> callbacks = new ArrayList<>();
    FragmentStateAdapter adapter;
    Fragment current;
    int currentItem = -1;

    public ViewPager2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(FragmentStateAdapter adapter) {
        if (this.adapter != null) this.adapter.pager = null;
        this.adapter = adapter;
        if (adapter != null) adapter.pager = this;
        reload();
    }

    public FragmentStateAdapter getAdapter() {
        return adapter;
    }

    /** Shows the adapter's pages again (after its data changed), keeping the current index when it still exists. */
    public void reload() {
        int item = currentItem;
        hide();
        currentItem = -1;
        if (adapter == null || adapter.getItemCount() == 0) return;
        setCurrentItem(item < 0 ? 0 : Math.min(item, adapter.getItemCount() - 1));
    }

    public void setCurrentItem(int item) {
        if (adapter == null || item < 0 || item >= adapter.getItemCount() || item == currentItem) return;
        hide();
        // A new fragment is created on each selection and the previous one is only paused, unlike
        // androidx, which reuses the fragments it still holds.
        Fragment fragment = adapter.createFragment(item);
        View page = adapter.fragmentManager.viewOf(fragment, this);
        if (page != null) {
            if (page.getParent() != null) ((ViewGroup) page.getParent()).removeView(page);
            addView(page);
        }
        current = fragment;
        currentItem = item;
        adapter.fragmentManager.show(fragment, true);
        for (OnPageChangeCallback callback : new ArrayList<>(callbacks)) callback.onPageSelected(item);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    void hide() {
        if (current == null) return;
        adapter.fragmentManager.show(current, false);
        current = null;
        removeAllViews();
    }

    public void registerOnPageChangeCallback(OnPageChangeCallback callback) {
        callbacks.add(callback);
    }

    public abstract static class OnPageChangeCallback {
        public void onPageSelected(int position) {
        }
    }
}
