// Stand-in for the Google Mobile Ads app-open load callback binder (library, obfuscated name), called members only.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.appopen.AppOpenAd;

import app.ads2.AppOpenAdBase;

public class xa {
    public final AppOpenAdBase callback;
    public xa(AppOpenAdBase callback, String adUnitId) {
        this.callback = callback;
    }

    public void a(AppOpenAd ad) {
        callback.onAdLoaded(ad);
    }
}
