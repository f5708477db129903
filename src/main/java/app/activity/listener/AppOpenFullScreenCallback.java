/*
 * Resets the shared AppOpenManager when an app-open ad leaves the screen. Whether the ad is
 * dismissed or fails to show, it drops the stored ad and clears isShowingAd, so isAdAvailable
 * turns false and the next loadAd call is not skipped.
 */
package app.activity.listener;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import callback.EmptyCallback;

public final class AppOpenFullScreenCallback extends FullScreenContentCallback {
    public final AppOpenManager manager;
    public final EmptyCallback showListener;

    public AppOpenFullScreenCallback(AppOpenManager manager, EmptyCallback showListener) {
        this.manager = manager;
        this.showListener = showListener;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        // Called when fullscreen content is dismissed.
        Log.d("APP_OPEN_AD_TAG", "Ad dismissed fullscreen content.");
        // With the ad cleared, isAdAvailable returns false and loadAd can fetch a fresh one.
        manager.appOpenAd = null;
        manager.isShowingAd = false;

        Log.d("APP_OPEN_AD_TAG", "onShowAdCompeted");
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        // Called when fullscreen content failed to show.
        Log.d("APP_OPEN_AD_TAG", adError.getMessage());
        // Same reset as on dismissal, so a failed show does not leave the manager thinking an ad
        // is still on screen.
        manager.appOpenAd = null;
        manager.isShowingAd = false;

        Log.d("APP_OPEN_AD_TAG", "onShowAdCompeted");
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        // Called when fullscreen content is shown.
        Log.d("APP_OPEN_AD_TAG", "Ad showed fullscreen content.");
    }
}
