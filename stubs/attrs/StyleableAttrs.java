// Stand-in for the generated R.styleable arrays (build output, renamed), called members only.
package attrs;

import nordemex.mahammad.xxx.nordemex.R;

public final class StyleableAttrs {
    public static final int[] HEAD_CLOCK = R.styleable.HeadClock;
    public static final int[] OVERLAY_VIEW = R.styleable.OverlayView;
}
