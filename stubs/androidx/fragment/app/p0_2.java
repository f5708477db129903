// Stand-in for androidx FragmentManager (library, obfuscated name): resumes and pauses the shown fragments.
package androidx.fragment.app;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class p0_2 {
    public final x_2 activity;
    final ArrayList<Fragment> shown = new ArrayList<>();
    boolean resumed;

    public p0_2(x_2 activity) {
        this.activity = activity;
    }

    /** Attaches the fragment to the activity once and creates its view once. */
    public final View viewOf(Fragment fragment, ViewGroup container) {
        if (fragment.host == null) {
            fragment.host = activity;
            fragment.onAttach(activity);
        }
        if (fragment.view == null) {
            fragment.view = fragment.w(LayoutInflater.from(activity), container);
        }
        return fragment.view;
    }

    public final void show(Fragment fragment, boolean visible) {
        if (visible == shown.contains(fragment)) return;
        if (visible) shown.add(fragment); else shown.remove(fragment);
        if (resumed) {
            if (visible) fragment.E(); else fragment.D();
        }
    }

    final void resume(boolean on) {
        if (resumed == on) return;
        resumed = on;
        for (Fragment fragment : new ArrayList<>(shown)) {
            if (on) fragment.E(); else fragment.D();
        }
    }
}
