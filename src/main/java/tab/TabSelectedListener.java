package tab;

import com.google.android.material.tabs.TabLayout;

import nordemex.mahammad.xxx.nordemex.application.activity.OtherReminderActivity;

/**
 * A selected tab shows the pager page of the same index.
 */
public final class TabSelectedListener implements TabLayout.OnTabSelectedListener {
    public final OtherReminderActivity activity;

    public TabSelectedListener(OtherReminderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        activity.viewPager.setCurrentItem(tab.getPosition());
    }
}
