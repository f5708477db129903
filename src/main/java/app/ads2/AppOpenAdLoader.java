/*
 * Loads an app-open ad as a Runnable. The constructor captures the context, ad unit id, request
 * and callback. run() then builds an AdLoaderClient through LoaderBuilder and sets its request
 * type. It attaches an xa load callback wrapping the caller's AppOpenAdBase, and starts the load
 * with a request built by PrayerHelper from the AdRequest's info. A RemoteException is logged. An
 * IllegalStateException from any step is caught at the outer level, labelled "AppOpenAd.load".
 */
package app.ads2;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.internal.ads.bo;
import com.google.android.gms.internal.ads.el;
import com.google.android.gms.internal.ads.xa;

import app.prayer.PrayerHelper;

import adclient.AdRequestParams;
import display.DisplaySettings;
import app.adclient.RequestTypeOption;
import adsinternal.LoaderBuilder;
import adsinternal.AdLoaderClient;
import adsinternal.ClientRegistry;

import log.AdsLogger;

public final class AppOpenAdLoader implements Runnable {

    public final Context context;
    public final String adUnitId;
    public final AdRequest request;
    public final int requestType;
    public final AppOpenAdBase callback;

    public AppOpenAdLoader(Context context, String adUnitId, AdRequest request, AppOpenAdBase callback) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.request = request;
        // The constructor fixes this at 1, so the != 3 check in run() always passes and
        // setRequestType is always called.
        this.requestType = 1;
        this.callback = callback;
    }

    @Override
    public final void run() {
        Context context = this.context;
        String adUnitId = this.adUnitId;
        AdRequest request = this.request;
        AppOpenAdBase callback = this.callback;

        try {

            AdRequestParams resolvedRequest = request.info;

            el el = new el();

            try {
                AdLoaderClient nativeManager = (AdLoaderClient) (new LoaderBuilder(ClientRegistry.instance.factory, context, DisplaySettings.create(), adUnitId, el).build(context, false));

                // A null client ends run() without touching the callback, so the caller gets no
                // result from this attempt.
                if (nativeManager == null) return;

                int type = this.requestType;

                if (type != 3) {
                    nativeManager.setRequestType(new RequestTypeOption(type));
                }

                // The callback is set before loadAd, so the load already has its callback when it
                // starts.
                nativeManager.setLoadCallback(new xa(callback, adUnitId));
                nativeManager.loadAd(PrayerHelper.buildAdRequest(context, resolvedRequest));

            } catch (RemoteException e) {
                AdsLogger.error("#007 Could not call remote method.", e);
            }

        } catch (IllegalStateException e) {
            // Catches an IllegalStateException from building the client or from any later step,
            // including the inner block. The load is then abandoned, and this code does not notify
            // the callback.
            bo.a(context).i("AppOpenAd.load", e);
        }
    }

}
