// Stand-in for Material SwipeDismissBehavior.SettleRunnable (library, obfuscated name), called members only.
package androidx.lifecycle;

import android.view.View;

import com.google.android.material.behavior.SwipeDismissBehavior;

public class i0_2 implements Runnable {
    final View view;
    final boolean dismiss;

    public i0_2(SwipeDismissBehavior behavior, View view, boolean dismiss) {
        this.view = view;
        this.dismiss = dismiss;
    }

    @Override
    public void run() {
        if (dismiss) view.setVisibility(View.GONE);
    }
}
