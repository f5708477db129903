/*
 * Passes each selected ViewPager2 page index to an activity, with the integer kind deciding both
 * the action and how target is cast.
 */
package nordemex.mahammad.xxx.nordemex.application.activity;

import androidx.viewpager2.widget.ViewPager2;

import nordemex.mahammad.xxx.nordemex.application.activity.OtherReminderActivity;
import nordemex.mahammad.xxx.nordemex.application.activity.StartActivity;

/**
 * Page change callbacks by kind: 2 keeps OtherReminderActivity's tab in step with its pager,
 * 3 records StartActivity's current page.
 */
public final class PageSelectedCallback extends ViewPager2.OnPageChangeCallback {
    public final int kind;
    public final Object target;

    public PageSelectedCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onPageSelected(int position) {
        if (kind == 2) {
            // target must be the activity type that matches kind, or the cast throws
            // ClassCastException here. Any other kind ignores the page.
            OtherReminderActivity activity = (OtherReminderActivity) target;
            activity.tabLayout.selectTab(activity.tabLayout.getTabAt(position));
        } else if (kind == 3) {
            ((StartActivity) target).currentPage = position;
        }
    }
}
