// Stand-in for androidx ViewDragHelper (library), called members only.
package androidx.customview.widget;

import android.view.View;

/**
 * Abstract here, with no create factory, unlike androidx, where ViewDragHelper is concrete and
 * made through ViewDragHelper.create.
 */
public abstract class ViewDragHelper {
    public abstract boolean settleCapturedViewAt(int finalLeft, int finalTop);

    public abstract static class Callback {
        public abstract boolean tryCaptureView(View child, int pointerId);

        public void onViewCaptured(View capturedChild, int activePointerId) {
        }

        public void onViewDragStateChanged(int state) {
        }

        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
        }

        public void onViewReleased(View releasedChild, float xvel, float yvel) {
        }

        public int clampViewPositionHorizontal(View child, int left, int dx) {
            return 0;
        }

        public int clampViewPositionVertical(View child, int top, int dy) {
            return 0;
        }

        public int getViewHorizontalDragRange(View child) {
            return 0;
        }
    }
}
