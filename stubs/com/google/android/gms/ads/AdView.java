// Stand-in for Google Mobile Ads AdView (library), called members only: a banner that loads nothing visible.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    public AdRequest request;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** No network, no content: the banner keeps the request and stays empty. */
    public void loadAd(AdRequest request) {
        this.request = request;
    }
}
