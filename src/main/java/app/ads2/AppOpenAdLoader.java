package app.ads2;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.bo;
import com.google.android.gms.internal.ads.ec0;
import com.google.android.gms.internal.ads.el;
import com.google.android.gms.internal.ads.xa;

import app.prayer.PrayerHelper;

import app.adsapi.LoadRequest;

import app.adclient.RequestInfo;
import app.adclient.DisplaySettings;
import app.adclient.RequestTypeOption;
import app.adclient.ManagerCreator;
import app.adclient.AdManager;
import app.adclient.ClientRegistry;

import app.adlog.AdLogger;

/**
 * Runnable that builds an ad manager for adUnitId and starts one load, reporting results through
 * callback.
 */
public final class AppOpenAdLoader implements Runnable {

    public final Context context;
    public final String adUnitId;
    public final LoadRequest request;
    public final int requestType;
    public final AppOpenAdBase callback;

    public AppOpenAdLoader(Context context, String adUnitId, LoadRequest request, ec0 callback) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.request = request;
        // requestType is always 1 here, so the request-type option is always set in run().
        this.requestType = 1;
        this.callback = callback;
    }

    @Override
    public final void run() {
        Context context = this.context;
        String adUnitId = this.adUnitId;
        LoadRequest request = this.request;
        AppOpenAdBase callback = this.callback;

        try {

            RequestInfo resolvedRequest = request.info;

            el el = new el();

            try {
                AdManager nativeManager = (AdManager) (new ManagerCreator(ClientRegistry.instance.factory, context, DisplaySettings.getDefault(), adUnitId, el).create(context, false));

                // A null manager ends the run without any call to callback.
                if (nativeManager == null) return;

                int type = this.requestType;

                // Only the value 3 skips setRequestType.
                if (type != 3) {
                    nativeManager.setRequestType(new RequestTypeOption(type));
                }

                // The listener is attached before load() so it is already in place when the load
                // reports back.
                nativeManager.setLoadListener(new xa(callback, adUnitId));
                nativeManager.load(PrayerHelper.buildAdRequest(context, resolvedRequest));

            } catch (RemoteException e) {
                // A failed remote call is logged and not rethrown, so callback hears nothing from
                // it.
                AdLogger.error("#007 Could not call remote method.", e);
            }

        } catch (IllegalStateException e) {
            // An IllegalStateException from anywhere above is reported under the tag
            // "AppOpenAd.load" instead of propagating to the thread running this.
            bo.a(context).i("AppOpenAd.load", e);
        }
    }

}
