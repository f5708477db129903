// Stand-in for Material SwipeDismissBehavior (library, obfuscated members), called members only.
package com.google.android.material.behavior;

import android.view.View;

public class SwipeDismissBehavior {
    /** The drag helper (settleAt = settleCapturedViewAt). */
    public DragHelper a;
    public boolean c;
    public int d = 2;
    public float e = 0.5f;
    public float f = 0f;
    public float g = 0.5f;

    public boolean r(View view) {
        return true;
    }

    public abstract static class DragHelper {
        public abstract boolean settleAt(int left, int top);
    }
}
