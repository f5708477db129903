/*
 * Receives the result of an app-open ad request and records it in the shared AppOpenManager. It
 * clears isLoadingAd on both success and failure, so loadAd can run again.
 */
package app.activity.listener;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

import app.ads2.AppOpenAdBase;

public final class AppOpenLoadCallback extends AppOpenAdBase {
    public final AppOpenManager manager;

    public AppOpenLoadCallback(AppOpenManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        Log.d("APP_OPEN_AD_TAG", adError.getMessage());
        manager.isLoadingAd = false;
    }

    @Override
    public final void onAdLoaded(Object appOpenAd) {
        // onAdLoaded takes an Object, so the ad is cast back to AppOpenAd; any other type would
        // throw ClassCastException.
        AppOpenAd loadedAd = (AppOpenAd) appOpenAd;
        Log.d("APP_OPEN_AD_TAG", "Ad was loaded.");
        manager.appOpenAd = loadedAd;
        manager.isLoadingAd = false;
        // Epoch milliseconds; isAdAvailable treats the ad as expired 14400000 ms (4 hours) after
        // this stamp.
        manager.loadTime = new Date().getTime();
    }
}
