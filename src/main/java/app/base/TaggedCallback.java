package app.base;

import com.google.android.gms.ads.LoadAdError;

/**
 * Load callback base of the ads stand-in; tag names the ad format (3 = app-open ad). The loader
 * calls onAdLoaded with the ad or onAdFailedToLoad with the failure.
 */
public abstract class TaggedCallback {
    public final int tag;

    public TaggedCallback(int tag) {
        this.tag = tag;
    }

    public void onAdLoaded(Object ad) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
