package app.activity.listener;

import android.app.Activity;
import android.os.RemoteException;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.internal.ads.el;
import com.google.android.gms.internal.ads.ie;
import com.google.android.gms.internal.ads.lf;
import com.google.android.gms.internal.ads.me;
import com.google.android.gms.internal.ads.sr;
import com.google.android.gms.internal.ads.xa;

import java.util.Date;

import adsinternal.AdLoaderClient;
import adclient.AdRequestParams;
import x2.q_2;
import adsinternal.ClientRegistry;
import display.DisplaySettings;
import adsinternal.LoaderBuilder;
import log.AdsLogger;
import app.prayer.PrayerHelper;
import app.manager.ThreadChecker;
import app.ads2.AppOpenAdLoader;

/**
 * Holds at most one loaded app-open ad and its load time in milliseconds. The public fields are
 * written by AppOpenLoadCallback and AppOpenFullScreenCallback.
 */
public final class AppOpenManager {
    public AppOpenAd appOpenAd = null;
    public boolean isLoadingAd = false;
    public boolean isShowingAd = false;
    public long loadTime = 0L;

    /** Check if ad exists and can be shown.  */
    public final boolean isAdAvailable() {
        // An ad is only usable for 4 hours after loading.
        return appOpenAd != null && new Date().getTime() - loadTime < 14400000L;
    }

    public final void loadAd(final Activity activity) {
        // Do not load ad if there is an unused ad or one is already loading.
        if (isLoadingAd || isAdAvailable()) {
            return;
        }
        // Set before any other work, so a second call during the request returns early.
        // AppOpenLoadCallback clears it on success or failure, and so does a request never sent.
        isLoadingAd = true;

        final AdRequest request = new AdRequest.Builder().build();

        final AppOpenLoadCallback loadCallback = new AppOpenLoadCallback(this);

        // Must be called on the main thread with a non-null activity; otherwise this throws.
        if (activity == null) {
            throw new NullPointerException("Context cannot be null.");
        }
        ThreadChecker.checkMainThread("#008 Must be called on the main UI thread.");
        me.a(activity);
        // When both flags are on, loading runs on the background executor and the direct path
        // below is skipped.
        if ((Boolean) lf.d.l()) {
            ie flag = me.O8;
            if ((Boolean) q_2.d.c.a(flag)) {
                sr.b.execute(new AppOpenAdLoader(activity, "ca-app-pub-0000000000000000/0000000000", request, loadCallback));
                return;
            }
        }
        AdRequestParams requestData = request.info;
        el adapterCreator = new el();
        try {
            DisplaySettings displaySettings = DisplaySettings.create();
            android.support.v4.media.b_2 factory = ClientRegistry.instance.factory;
            AdLoaderClient loader = (AdLoaderClient) new LoaderBuilder(factory, activity, displaySettings,
                    "ca-app-pub-0000000000000000/0000000000", adapterCreator)
                    .build(activity, false);
            // If no loader is built, no request is sent and a later call may load again.
            if (loader != null) {
                loader.setLoadCallback(new xa(loadCallback, "ca-app-pub-0000000000000000/0000000000"));
                loader.loadAd(PrayerHelper.buildAdRequest(activity, requestData));
            } else {
                isLoadingAd = false;
            }
        } catch (RemoteException e) {
            // A remote failure is only logged and not rethrown to the caller; a later call may
            // load again.
            AdsLogger.error("#007 Could not call remote method.", e);
            isLoadingAd = false;
        }
    }
}
