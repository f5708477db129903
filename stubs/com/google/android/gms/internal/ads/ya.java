// Stand-in for the Google Mobile Ads AppOpenAd (library, obfuscated name), called members only: a blank ad.
package com.google.android.gms.internal.ads;

import android.app.Activity;

import app.receiver.ScreenCallbackBase;

public class ya {
    public ScreenCallbackBase callback;

    public void setFullScreenContentCallback(ScreenCallbackBase callback) {
        this.callback = callback;
    }

    /** Shows nothing: the registered callbacks hear it shown and then dismissed. */
    public void show(Activity activity) {
        if (callback != null) {
            callback.onAdShowedFullScreenContent();
            callback.onAdDismissedFullScreenContent();
        }
    }
}
