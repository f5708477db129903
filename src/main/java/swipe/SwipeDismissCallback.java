/*
 * Drives a horizontal swipe-to-dismiss through ViewDragHelper on behalf of a SwipeDismissBehavior.
 * Capture records the pointer and the child's starting left edge. Each move clamps the child
 * horizontally and fades its alpha by how far it has moved. On release, it settles the child
 * either one width off to a side or back to the start, and posts a SettleRunnable told which it
 * was.
 */
package swipe;

import android.view.View;
import android.view.ViewParent;

import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

import com.google.android.material.behavior.SwipeDismissBehavior;

import java.util.WeakHashMap;

import viewsupport.ViewSupport;

public final class SwipeDismissCallback extends ViewDragHelper.Callback {
    public int originalLeft;
    public final SwipeDismissBehavior swipeBehavior;
    /**
     * -1 means no pointer holds the drag. It is set on capture and reset to -1 on release.
     */
    public int activePointerId = -1;

    @Override // androidx.customview.widget.ViewDragHelper.Callback
    public final boolean tryCaptureView(View child, int activePointerId) {
        int i2 = this.activePointerId;
        // A view is captured when no pointer holds the drag or the same pointer asks again, and
        // the behavior also agrees.
        return (i2 == -1 || i2 == activePointerId) && this.swipeBehavior.canSwipeDismissView(child);
    }

    @Override // androidx.customview.widget.ViewDragHelper.Callback
    public final void onViewCaptured(View capturedChild, int activePointerId) {
        this.activePointerId = activePointerId;
        this.originalLeft = capturedChild.getLeft();
        ViewParent parent = capturedChild.getParent();
        if (parent != null) {
            SwipeDismissBehavior swipeDismissBehavior = this.swipeBehavior;
            // c is true only while the parent is asked to stop intercepting touches, and it is
            // false again right after.
            swipeDismissBehavior.c = true;
            parent.requestDisallowInterceptTouchEvent(true);
            swipeDismissBehavior.c = false;
        }
    }

    @Override // androidx.customview.widget.ViewDragHelper.Callback
    public final void onViewDragStateChanged(int state) {
        this.swipeBehavior.getClass();
    }

    @Override // androidx.customview.widget.ViewDragHelper.Callback
    public final void onViewPositionChanged(View child, int left, int top, int dx, int dy) {
        float width = child.getWidth();
        SwipeDismissBehavior swipeDismissBehavior = this.swipeBehavior;
        // For example, with width 200, f 0.1 and g 0.6, the thresholds are 20 and 120. A 70 px
        // offset gives f3 = 50 / 100, so alpha is 0.5. Offsets up to 20 stay opaque, and offsets
        // of 120 or more are fully transparent.
        float f = width * swipeDismissBehavior.f;
        float f2 = child.getWidth() * swipeDismissBehavior.g;
        float abs = Math.abs(left - this.originalLeft);
        if (abs <= f) {
            child.setAlpha(1.0f);
            return;
        }
        if (abs >= f2) {
            child.setAlpha(0.0f);
            return;
        }
        float f3 = (abs - f) / (f2 - f);
        child.setAlpha(Math.min(Math.max(0.0f, 1.0f - f3), 1.0f));
    }

    @Override // androidx.customview.widget.ViewDragHelper.Callback
    public final void onViewReleased(View child, float xvel, float yvel) {
        boolean z;
        int iRound;
        boolean z2 = true;
        this.activePointerId = -1;
        int width = child.getWidth();
        SwipeDismissBehavior swipeDismissBehavior = this.swipeBehavior;
        // A nonzero fling velocity decides by sign alone. When d is 2, any fling dismisses. When d
        // is 0 or 1, the required sign is flipped for right-to-left layout. Any other d never
        // dismisses on a fling.
        if (xvel != 0.0f) {
            WeakHashMap weakHashMap = ViewSupport.viewMap;
            boolean z3 = ViewCompat.getLayoutDirection(child) == 1;
            int i2 = swipeDismissBehavior.d;
            // Dismiss only when the fling goes in an allowed swipe direction
            if (i2 == 2) {
                z = true;
            } else if (i2 == 0) {
                z = z3 ? xvel < 0.0f : xvel > 0.0f;
            } else if (i2 == 1) {
                z = z3 ? xvel > 0.0f : xvel < 0.0f;
            } else {
                z = false;
            }
        } else {
            // Without a fling, the child dismisses once it has moved at least width times e. For
            // example, width 200 and e 0.5 need 100 px either way.
            int i4 = child.getLeft() - this.originalLeft;
            float width2 = child.getWidth();
            iRound = Math.round(width2 * swipeDismissBehavior.e);
            if (Math.abs(i4) < iRound) {
                z = false;
            } else {
                z = true;
            }
        }
        if (z) {
            // With originalLeft 0 and width 200, a leftward fling targets -200. Otherwise the side
            // the child currently sits on picks 200 or -200.
            if (xvel < 0.0f) {
                iRound = this.originalLeft - width;
            } else if (child.getLeft() >= this.originalLeft) {
                iRound = this.originalLeft + width;
            } else {
                iRound = this.originalLeft - width;
            }
        } else {
            // Not dismissed: the view snaps back and SettleRunnable receives false.
            iRound = this.originalLeft;
            z2 = false;
        }
        // The runnable is posted only when settleCapturedViewAt returns true.
        if (swipeDismissBehavior.a.settleCapturedViewAt(iRound, child.getTop())) {
            SwipeDismissBehavior.SettleRunnable settleRunnable = swipeDismissBehavior.new SettleRunnable(child, z2);
            WeakHashMap weakHashMap2 = ViewSupport.viewMap;
            ViewCompat.postOnAnimation(child, settleRunnable);
        }
    }

    @Override // androidx.customview.widget.ViewDragHelper.Callback
    public final int clampViewPositionHorizontal(View child, int left, int dx) {
        WeakHashMap weakHashMap = ViewSupport.viewMap;
        boolean z = ViewCompat.getLayoutDirection(child) == 1;
        int i2 = this.swipeBehavior.d;
        if (i2 == 0) {
            if (z) {
                return Math.min(Math.max(this.originalLeft - child.getWidth(), left), this.originalLeft);
            }
            return Math.min(Math.max(this.originalLeft, left), this.originalLeft + child.getWidth());
        }
        if (i2 == 1) {
            if (z) {
                return Math.min(Math.max(this.originalLeft, left), this.originalLeft + child.getWidth());
            }
            return Math.min(Math.max(this.originalLeft - child.getWidth(), left), this.originalLeft);
        }
        return Math.min(Math.max(this.originalLeft - child.getWidth(), left), this.originalLeft + child.getWidth());
    }

    @Override // androidx.customview.widget.ViewDragHelper.Callback
    public final int clampViewPositionVertical(View child, int top, int dy) {
        // Returning the current top keeps every drag purely horizontal.
        return child.getTop();
    }

    @Override // androidx.customview.widget.ViewDragHelper.Callback
    public final int getViewHorizontalDragRange(View child) {
        // The child's width is reported as its horizontal drag range.
        return child.getWidth();
    }

    public SwipeDismissCallback(SwipeDismissBehavior swipeDismissBehavior) {
        this.swipeBehavior = swipeDismissBehavior;
    }
}
