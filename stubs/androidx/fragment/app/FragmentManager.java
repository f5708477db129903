// Stand-in for androidx FragmentManager (library): resumes and pauses the shown fragments.
package androidx.fragment.app;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class FragmentManager {
    final FragmentActivity activity;
    final ArrayList<Fragment> shown = new ArrayList<>();
    boolean resumed;

    FragmentManager(FragmentActivity activity) {
        this.activity = activity;
    }

    /** Attaches the fragment to the activity once and creates its view once. */
    public final View viewOf(Fragment fragment, ViewGroup container) {
        if (fragment.host == null) {
            fragment.host = activity;
            fragment.onAttach(activity);
        }
        if (fragment.view == null) {
            fragment.view = fragment.onCreateView(LayoutInflater.from(activity), container, null);
        }
        return fragment.view;
    }

    public final void show(Fragment fragment, boolean visible) {
        if (visible == shown.contains(fragment)) return;
        if (visible) shown.add(fragment); else shown.remove(fragment);
        if (resumed) {
            if (visible) fragment.onResume(); else fragment.onPause();
        }
    }

    /**
     * Calls onResume or onPause on each shown fragment at once, without the staged created and
     * started moves androidx makes.
     */
    final void resume(boolean on) {
        if (resumed == on) return;
        resumed = on;
        for (Fragment fragment : new ArrayList<>(shown)) {
            if (on) fragment.onResume(); else fragment.onPause();
        }
    }
}
