// Stand-in for Material SwipeDismissBehavior (library), called members only; single-letter fields are the library's non-public ones.
package com.google.android.material.behavior;

import android.view.View;

import androidx.customview.widget.ViewDragHelper;

public class SwipeDismissBehavior {
    /** The drag helper. */
    public ViewDragHelper a;
    public boolean c;
    public int d = 2;
    public float e = 0.5f;
    public float f = 0f;
    public float g = 0.5f;

    public boolean canSwipeDismissView(View view) {
        return true;
    }

    /** Hides the view once a dismissing settle ends. */
    public class SettleRunnable implements Runnable {
        final View view;
        final boolean dismiss;

        public SettleRunnable(View view, boolean dismiss) {
            this.view = view;
            this.dismiss = dismiss;
        }

        @Override
        public void run() {
            if (dismiss) view.setVisibility(View.GONE);
        }
    }
}
